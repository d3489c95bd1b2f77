/*
 * Handles an avatar load result: it finds the avatar view by its request tag and posts either the
 * bitmap or the default image to the UI thread.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.cast.ResultCallback;
import cn.jalreza.live.view.custom.CircleImageView;

class AvatarLoadCallback implements ResultCallback {

    final LiveInfoUpdateRunnable owner;

    /** 图片请求标志 */
    private final String imageTag;

    AvatarLoadCallback(LiveInfoUpdateRunnable liveInfoUpdateRunnable, String imageTag) {
        owner = liveInfoUpdateRunnable;
        this.imageTag = imageTag;
    }

    @Override
    public void onResult(Object result, String error, int state) {
        CircleImageView imageView = (CircleImageView) owner.owner.owner.mainLayout
                .findViewWithTag(imageTag);
        // Once a result has cleared the tag, no view carries it any more, so a stale or repeated
        // result changes nothing.
        if (imageView != null) {
            // A result counts as loaded only with state 0, the http_resp_ok code and a non-null
            // result.
            if (result != null && state == 0 && "http_resp_ok".equals(error)) {
                owner.owner.owner.runOnUiThread(new AvatarSetRunnable(this, imageView, result));
            }
            else {
                owner.owner.owner.runOnUiThread(new AvatarDefaultRunnable(this, imageView));
            }
        }

    }
}
