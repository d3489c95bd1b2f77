/*
 * Switches both registration fields, the password and the repeat, together between visible and
 * masked input so that they always share one state. After each change, every field's cursor is
 * moved to the end of its text.
 */
package cn.jalreza.live.more;

import android.text.InputType;
import android.view.View;

import cn.jalreza.live.view.custom.CheckedChangeListener;

/**
 * 密码可见监听
 *
 */
class UserManageRegisterPwVisibilityListener implements CheckedChangeListener {

	final UserManageActivity activity;

	UserManageRegisterPwVisibilityListener(UserManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onCheckedChanged(View view, boolean checked) {
		if (checked) {
			activity.registerPwEdit.setInputType(
					InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.registerRepwEdit.setInputType(
					InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			// Setting the input type can reset the cursor, so each field gets its cursor after the
			// last character; for example, an 8-character entry gets selection 8.
			activity.registerPwEdit.setSelection(
					activity.registerPwEdit.getText().length());
			activity.registerRepwEdit.setSelection(
					activity.registerRepwEdit.getText().length());
		} else {
			activity.registerPwEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.registerRepwEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.registerPwEdit.setSelection(
					activity.registerPwEdit.getText().length());
			activity.registerRepwEdit.setSelection(
					activity.registerRepwEdit.getText().length());
		}
	}
}
