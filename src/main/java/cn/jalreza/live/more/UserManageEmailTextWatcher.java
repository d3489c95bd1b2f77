package cn.jalreza.live.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon while the register email field is focused and holds text, as its focus
 * listener does.
 */
class UserManageEmailTextWatcher implements TextWatcher {

	final UserManageActivity activity;

	UserManageEmailTextWatcher(UserManageActivity activity) {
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
		if (activity.registerEmailEdit.hasFocus() && s.length() > 0) {
			activity.registerEmailClearIcon.setVisibility(View.VISIBLE);
		} else {
			activity.registerEmailClearIcon.setVisibility(View.GONE);
		}
	}
}
