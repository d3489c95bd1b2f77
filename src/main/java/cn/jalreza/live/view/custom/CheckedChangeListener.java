/*
 * Callback that JCheckBox calls from setChecked with itself and the new state.
 */
package cn.jalreza.live.view.custom;

import android.view.View;

public interface CheckedChangeListener {
	/**
	 * 选中状态改变事件
	 */
	void onCheckedChanged(View checkBox, boolean checked);
}
