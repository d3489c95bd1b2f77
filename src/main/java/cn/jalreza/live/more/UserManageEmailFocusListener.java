/*
 * Shows the register email clear icon only while the field has focus and holds text; losing focus
 * always hides it, and gaining focus on an empty field keeps it hidden.
 */
package cn.jalreza.live.more;

import android.view.View;

class UserManageEmailFocusListener implements View.OnFocusChangeListener {

	final UserManageActivity activity;

	UserManageEmailFocusListener(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			if (activity.registerEmailEdit.getText().toString().length() > 0) {
				activity.registerEmailClearIcon.setVisibility(View.VISIBLE);
			} else {
				activity.registerEmailClearIcon.setVisibility(View.GONE);
			}
		} else {
			activity.registerEmailClearIcon.setVisibility(View.GONE);
		}
	}
}
