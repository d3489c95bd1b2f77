package cn.jalreza.live.more;

import android.view.View;

/**
 * 清空按钮
 *
 */
class UserManageClearListener implements View.OnClickListener {

	final UserManageActivity activity;

	UserManageClearListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.registerEmailEdit.setText("");
	}
}
