/*
 * Wraps a non-cancelable AlertDialog that is created on first show and reused by later calls.
 */
package cn.jalreza.live.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.jalreza.live.R;

public class LoadingDialog {
	private AlertDialog dialog;
	private Context context;

	public LoadingDialog(Context context) {
		super();
		this.context = context;
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	public void show(String action) {
		// Non-cancelable, so the back key cannot close it; only dismiss does.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(context).create();
			dialog.setCancelable(false);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// Fresh content is set on each call, so calling show again while the dialog is open
		// changes its text.
		View text = View.inflate(context, R.layout.view_dialog_loading, null);
		TextView tv = (TextView) text.findViewById(R.id.dialog_loading_content_tv);
		// A null or empty action hides the text line.
		if (action != null && !"".equals(action)) {
			tv.setText(action);
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
		Window window = dialog.getWindow();
		window.setContentView(text);
	}
}
