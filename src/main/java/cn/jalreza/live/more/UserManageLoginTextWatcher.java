package cn.jalreza.live.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon while the login username field is focused and holds text, as its focus
 * listener does.
 */
class UserManageLoginTextWatcher implements TextWatcher {

	final UserManageActivity activity;

	UserManageLoginTextWatcher(UserManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Focus is checked as well, so text set while the field is unfocused, for example from
		// code, leaves the icon hidden.
		if (activity.loginUsernameEdit.hasFocus() && s.length() > 0) {
			activity.loginUsernameClearIcon.setVisibility(View.VISIBLE);
		} else {
			activity.loginUsernameClearIcon.setVisibility(View.GONE);
		}
	}
}
