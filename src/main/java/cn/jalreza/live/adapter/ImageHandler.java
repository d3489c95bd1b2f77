/*
 * Applies a loaded image to its ImageView on the Looper thread of this handler, for
 * MSG_IMAGE_LOADED messages only.
 */
package cn.jalreza.live.adapter;

import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler {
    final LiveListAdapter adapter;

    ImageHandler(LiveListAdapter liveListAdapter) {
        adapter = liveListAdapter;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // a list item image has been loaded
            case LiveListAdapter.MSG_IMAGE_LOADED:
                ImageMessage obj = (ImageMessage) msg.obj;
                obj.view.setImageBitmap(obj.bitmap);
                // Replacing the url tag means a later callback for the same url no longer finds
                // this view.
                obj.view.setTag("");
                break;
            default:
                break;
        }
    }
}
