/*
 * Handles the reply to the avatar image load that MoreFragment.refreshUserInfo starts. It records
 * the current source type in liveType, then on the UI thread shows the loaded bitmap for an OK
 * reply with a body, or the stock head image otherwise.
 */
package cn.jalreza.live.main;

import android.app.Activity;
import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.prefs.AppConfig;

class AvatarLoadCallback implements ResultCallback {

    final MoreFragment fragment;
    private final String avatarTag;

    AvatarLoadCallback(MoreFragment fragment, String avatarUrl) {
        this.fragment = fragment;
        this.avatarTag = avatarUrl;
    }

    @Override
    public void onResult(Object body, String resultCode, int resultType) {
        this.fragment.liveType = AppConfig.getInstance(this.fragment.getActivity()).getSourceType();
        // The lookup uses the URL tag that refreshUserInfo set on the avatar view. If that tag has
        // changed since, this is null and the reply is dropped.
        ImageView avatarView = (ImageView) this.fragment.userCenterView.findViewWithTag(this.avatarTag);
        // A result that arrives after the fragment left its activity is dropped too.
        Activity activity = this.fragment.getActivity();
        if (avatarView != null && activity != null) {
            if (body != null && "http_resp_ok".equals(resultCode)) {
                activity.runOnUiThread(new SetAvatarBitmapTask(this, body));
            } else {
                activity.runOnUiThread(new SetDefaultAvatarTask(this));
            }
        }
    }
}
