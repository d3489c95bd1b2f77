/*
 * Empties loginUsernameEdit on click by setting its text to the empty string; the clicked view is
 * not used.
 */
package cn.jalreza.live.more;

import android.view.View;

class UserManageLoginClearListener implements View.OnClickListener {

	final UserManageActivity activity;

	UserManageLoginClearListener(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
		activity.loginUsernameEdit.setText("");
	}
}
