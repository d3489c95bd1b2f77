/*
 * Switches the login password field between visible and masked input when the checkbox changes,
 * then puts the cursor at the end of the text.
 */
package cn.jalreza.live.more;

import android.text.InputType;
import android.view.View;

import cn.jalreza.live.view.custom.CheckedChangeListener;

/**
 * 密码可见监听
 *
 */
class UserManageLoginPwVisibilityListener implements CheckedChangeListener {

	final UserManageActivity activity;

	UserManageLoginPwVisibilityListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onCheckedChanged(View view, boolean checked) {
		if (checked) {
			activity.loginPwEdit.setInputType(
					InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			// Setting the input type can reset the cursor, so in both branches it is placed after
			// the last character; for example, a 6-character entry gets selection 6.
			activity.loginPwEdit.setSelection(
					activity.loginPwEdit.getText().length());
		} else {
			activity.loginPwEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.loginPwEdit.setSelection(
					activity.loginPwEdit.getText().length());
		}
	}
}
