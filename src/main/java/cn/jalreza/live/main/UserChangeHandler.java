/*
 * Login listener created by MoreFragment.onResume. When login finishes it posts a RefreshUserTask
 * to the UI thread, unless the fragment has left its activity.
 */
package cn.jalreza.live.main;

import cn.jalreza.live.cast.LoginListener;

class UserChangeHandler implements LoginListener {

    final MoreFragment fragment;

    UserChangeHandler(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new RefreshUserTask(this));
        }
    }
}
