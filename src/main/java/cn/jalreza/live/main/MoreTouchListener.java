/*
 * Touch handler shared by MoreFragment's seven menu rows. It paints the pressed colour on down and
 * restores the normal colour on up, cancel and other actions. On up it also starts the screen for
 * the touched row. While the fragment's loggedOut is true, the follow, user info and history rows
 * only show a login toast.
 */
package cn.jalreza.live.main;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.more.AboutActivity;
import cn.jalreza.live.more.FollowLiveActivity;
import cn.jalreza.live.more.HistoryLiveActivity;
import cn.jalreza.live.more.SettingActivity;
import cn.jalreza.live.more.SkinActivity;
import cn.jalreza.live.more.SourceActivity;
import cn.jalreza.live.more.UserCenterActivity;

class MoreTouchListener implements View.OnTouchListener {

    final MoreFragment fragment;
    
    MoreTouchListener(MoreFragment fragment){
    	this.fragment = fragment;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			v.setBackgroundResource(ThemeResources.getInstance(fragment.getActivity())
					.getLightContentPressedColor());

			break;
		}
		// A move keeps the pressed colour, and the later up still opens the row even if the finger
		// has left it.
		case MotionEvent.ACTION_MOVE: {

			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			v.setBackgroundResource(ThemeResources.getInstance(fragment.getActivity()).getLightContentColor());
			break;
		}
		case MotionEvent.ACTION_UP: {
			v.setBackgroundResource(ThemeResources.getInstance(fragment.getActivity()).getLightContentColor());
			// Uses the fragment's lastClickTime, so an up within 2000 ms of the last accepted one
			// only restores the colour. For example, two ups 800 ms apart open one screen.
			if ((System.currentTimeMillis() - fragment.lastClickTime) > 2000) {
				fragment.lastClickTime = System.currentTimeMillis();
				// Rows are matched by identity against the fragment's fields; any other view opens
				// nothing.
				if (v == fragment.userInfoView) {
					if (!fragment.loggedOut) {
						// MoreFragment.userCenterRequestCode is how
						// the result triggers refreshUserInfo.
						fragment.startActivityForResult(new Intent(fragment.getActivity(),
								UserCenterActivity.class), fragment.userCenterRequestCode);
					} else {
						Toast.makeText(fragment.getActivity(), R.string.str_tips_tologin, android.widget.Toast.LENGTH_SHORT).show();
					}
				} else if (v == fragment.myFollowView) {
					if (!fragment.loggedOut) {
						fragment.startActivity(new Intent(fragment.getActivity(), FollowLiveActivity.class));
					} else {
						Toast.makeText(fragment.getActivity(), R.string.str_tips_tologin, android.widget.Toast.LENGTH_SHORT).show();
					}
				} else if (v == fragment.liveHistoryView) {
					if (!fragment.loggedOut) {
						fragment.startActivity(new Intent(fragment.getActivity(), HistoryLiveActivity.class));
					} else {
						Toast.makeText(fragment.getActivity(), R.string.str_tips_tologin, android.widget.Toast.LENGTH_SHORT).show();
					}
				} else if (v == fragment.skinView) {
					fragment.startActivity(new Intent(fragment.getActivity(), SkinActivity.class));
				} else if (v == fragment.settingView) {
					fragment.startActivity(new Intent(fragment.getActivity(), SettingActivity.class));
				} else if (v == fragment.sourceView) {
					fragment.startActivity(new Intent(fragment.getActivity(), SourceActivity.class));
				} else if (v == fragment.aboutView) {
					fragment.startActivity(new Intent(fragment.getActivity(), AboutActivity.class));
				}
			}
			break;
		}
		// Any other action, such as a second pointer going down, restores the normal colour.
		default: {
			v.setBackgroundResource(ThemeResources.getInstance(fragment.getActivity()).getLightContentColor());
			break;
		}
		}
		return true;
	}

}
