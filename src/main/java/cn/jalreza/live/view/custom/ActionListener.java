package cn.jalreza.live.view.custom;

/*******************************************************************
 * 刷新点击监听器
 ******************************************************************/
public interface ActionListener {
	/**
	 * 重新刷新
	 */
	void onRefresh();
}
