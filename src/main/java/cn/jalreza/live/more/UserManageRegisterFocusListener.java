/*
 * Shows the register username clear icon only while the field has focus and holds text; losing
 * focus always hides it, and gaining focus on an empty field keeps it hidden.
 */
package cn.jalreza.live.more;

import android.view.View;

class UserManageRegisterFocusListener implements View.OnFocusChangeListener {

	final UserManageActivity activity;

	UserManageRegisterFocusListener(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			if (activity.registerUsernameEdit.getText().toString().length() > 0) {
				activity.registerUsernameClearIcon.setVisibility(View.VISIBLE);
			} else {
				activity.registerUsernameClearIcon.setVisibility(View.GONE);
			}
		} else {
			activity.registerUsernameClearIcon.setVisibility(View.GONE);
		}
	}
}
