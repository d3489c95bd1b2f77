/*
 * Receives a downloaded image and passes it to SetBitmapRunnable on the UI thread when the request
 * succeeded and a view under logoView still matches the tag.
 */
package cn.jalreza.live.more;

import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;

class ImageResponseCallback implements ResultCallback {
   final LiveInfoUpdateRunnable owner;
   private final String tag;

   ImageResponseCallback(LiveInfoUpdateRunnable owner, String tag) {
      this.owner = owner;
      this.tag = tag;
   }

   @Override
   public void onResult(Object result, String status, int code) {
      // Only applies the bitmap if the view is still tagged with this image key
      ImageView view = (ImageView)this.owner.owner.owner.logoView.findViewWithTag(this.tag);
      // Success means code 0, status "http_resp_ok" and a non-null result; anything else drops the
      // image.
      if(view != null && result != null && code == 0 && "http_resp_ok".equals(status)) {
         this.owner.owner.owner.runOnUiThread(new SetBitmapRunnable(this, view, result));
      }

   }
}
