/*
 * Pages through a caller-supplied list of Views in a ViewPager. Each page object is the View
 * itself: instantiateItem adds and returns it, isViewFromObject compares by identity, and
 * destroyItem detaches it again.
 */
package cn.jalreza.live.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPager 视图列表适配器
 */
public class BannerPagerAdapter extends PagerAdapter {

    private List views;

    public BannerPagerAdapter(List views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so instantiateItem is never asked to index into
        // it.
        if (views != null && !views.isEmpty()) {
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) views.get(position));
    }
}
