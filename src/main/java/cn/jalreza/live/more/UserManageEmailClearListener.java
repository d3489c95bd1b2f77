/*
 * Empties the registration email field when its clear button is clicked.
 */
package cn.jalreza.live.more;

import android.view.View;

/**
 * 清空按钮
 *
 */
class UserManageEmailClearListener implements View.OnClickListener {

	final UserManageActivity activity;

	UserManageEmailClearListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.registerEmailEdit.setText("");
	}
}
