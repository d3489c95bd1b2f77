/*
 * Turns a tab selection from NavigationBar into a ViewPager page change with the same index.
 */
package cn.jalreza.live.main;

class TabSelectListener  implements OnTabSelectListener {
	final MainActivity activity;

	TabSelectListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int position) {
		activity.viewPager.setCurrentItem(position);
	}
}
