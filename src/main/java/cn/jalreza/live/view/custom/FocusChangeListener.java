package cn.jalreza.live.view.custom;

import android.view.View;

/**
 * JCheckBox.setChecked calls this with the new state on every call, even when the state is
 * unchanged.
 */
public interface FocusChangeListener {
	/**
	 * 选中状态改变事件
	 */
	void onFocusChange(View checkBox, boolean checked);
}
