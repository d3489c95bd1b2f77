/*
 * Empties registerUsernameEdit on click by setting its text to the empty string; the clicked view
 * itself is not used.
 */
package cn.jalreza.live.more;

import android.view.View;

class UserManageRegisterClearListener implements View.OnClickListener {

	final UserManageActivity activity;

	UserManageRegisterClearListener(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
		activity.registerUsernameEdit.setText("");
	}
}
