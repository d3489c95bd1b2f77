/*
 * Serves MainActivity's fixed list of page fragments to the ViewPager by index, with the page
 * count equal to the list size.
 */
package cn.jalreza.live.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;
	private ArrayList fragments;

	public MainPagerAdapter(MainActivity activity, FragmentManager manager, ArrayList fragments) {
		super(manager);
		this.activity = activity;
		this.fragments=fragments;
		
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

}
