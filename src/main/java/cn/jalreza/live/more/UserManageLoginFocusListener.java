/*
 * Shows the username clear icon only when the field gains focus and already holds text; losing
 * focus, or gaining it while empty, hides the icon with GONE.
 */
package cn.jalreza.live.more;

import android.view.View;

/**
 * 用户名输入框焦点变化时显示或隐藏清除图标
 *
 */
class UserManageLoginFocusListener implements View.OnFocusChangeListener {

	final UserManageActivity activity;

	UserManageLoginFocusListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onFocusChange(View view, boolean hasFocus){
		if (hasFocus) {
			if (activity.loginUsernameEdit.getText()
					.toString().length() > 0) {
				activity.loginUsernameClearIcon.setVisibility(View.VISIBLE);
			} else {
				activity.loginUsernameClearIcon.setVisibility(View.GONE);
			}
		} else {
			activity.loginUsernameClearIcon.setVisibility(View.GONE);
		}
	}
}
