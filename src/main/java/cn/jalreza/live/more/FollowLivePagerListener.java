package cn.jalreza.live.more;

/**
 * 关注的直播间翻页
 *
 */
class FollowLivePagerListener implements OnTabSelectListener {

	final FollowLiveActivity activity;

	FollowLivePagerListener(FollowLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int position) {
		activity.viewPager.setCurrentItem(position);
	}
}
