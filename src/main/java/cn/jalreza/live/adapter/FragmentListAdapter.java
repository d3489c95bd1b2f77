/*
 * Feeds a fixed ArrayList of Fragment objects to a ViewPager by position; FragmentPagerAdapter
 * calls getItem only for a position it has no stored fragment for.
 */
package cn.jalreza.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 管理 Fragment 列表 Adapter
 * @ClassName: FragmentListAdapter
 **/
public class FragmentListAdapter extends FragmentPagerAdapter {

	private ArrayList	fragments;

	public FragmentListAdapter(FragmentManager supportFragmentManager, ArrayList fragments) {
		super(supportFragmentManager);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		// fragments must be non-null, and every element must be a Fragment or the cast in getItem
		// fails.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged keeps fragments that
		// were already created at their positions.
		return super.getItemPosition(object);
	}

}
