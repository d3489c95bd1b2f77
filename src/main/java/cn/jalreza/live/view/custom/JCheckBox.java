/*
 * Checkbox view that shows its state only through its background drawable and reports every
 * setChecked call to a single CheckedChangeListener. The view has no touch handling of its own, so
 * its state changes only when setChecked is called.
 */
package cn.jalreza.live.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/*******************************************************************
 * 提供给外部以CheckBox的状态和事件，以实现人类法则的CheckBox的功能
 * 参数：
 * 1. 选中图片
 * 2. 未选中图片
 * 3. 选择状态改变
 ******************************************************************/
public class JCheckBox extends View {
	// 已选中背景
	private int checkedDrawableRes = android.R.drawable.checkbox_on_background;
	// 未选中背景
	private int uncheckedDrawableRes = android.R.drawable.checkbox_off_background;
	// 事件监听
	private CheckedChangeListener listener;
	// 是否选中
	private boolean checked = false;
	
	public JCheckBox(Context context) {
		super(context);
	}
	public JCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public JCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置背景图片
	 * @param checked 代表选中时的背景
	 * @param unchecked 代表未选中时的背景
	 */
	public void setDrawableResources(int checked, int unchecked) {
		// New drawables take effect at the next setChecked call; the background on screen stays as
		// it is until then.
		this.checkedDrawableRes = checked;
		this.uncheckedDrawableRes = unchecked;
	}
	
	/**
	 * 选中状态
	 */
	public boolean isChecked(){
		return this.checked;
	}
	/**
	 * 设置选中状态
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		// The background is set only here, so until setChecked is first called the view shows no
		// checkbox image at all.
		if(checked) {
			setBackgroundDrawable(getResources().getDrawable(checkedDrawableRes));
		} else {
			setBackgroundDrawable(getResources().getDrawable(uncheckedDrawableRes));
		}
		// The listener fires on every call, even when the state does not change and when the
		// change comes from code rather than the user.
		if(listener != null) {
			listener.onCheckedChanged(this, checked);
		}
	}
	/** 
	 * 选中状态切换事件监听
	 */
	public void setOnCheckBoxChangedListener(CheckedChangeListener listener) {
		// Replaces any earlier listener; null turns notifications off.
		this.listener = listener;
	};
}
