package cn.jalreza.live.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon while the register username field is focused and holds text, as its focus
 * listener does.
 */
class UserManageRegisterTextWatcher implements TextWatcher {

	final UserManageActivity activity;

	UserManageRegisterTextWatcher(UserManageActivity activity) {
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
		if (activity.registerUsernameEdit.hasFocus() && s.length() > 0) {
			activity.registerUsernameClearIcon.setVisibility(View.VISIBLE);
		} else {
			activity.registerUsernameClearIcon.setVisibility(View.GONE);
		}
	}
}
