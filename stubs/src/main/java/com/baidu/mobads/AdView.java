package com.baidu.mobads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the banner ad view: a plain view that shows the word for an ad and loads nothing.
 */
public class AdView extends TextView {
	private AdViewListener listener;

	public AdView(Context context) {
		super(context);
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(0xFF333333);
		setBackgroundColor(0xFFE0E0E0);
		setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
	}

	/** A banner takes the whole width that its layout gives it. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
				heightMeasureSpec);
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onAdShow();
		}
	}

	@Override
	public boolean performClick() {
		if (listener != null) {
			listener.onAdClick();
		}
		return super.performClick();
	}
}
