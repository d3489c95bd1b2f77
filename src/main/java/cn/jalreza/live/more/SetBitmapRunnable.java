/*
 * Sets the downloaded Bitmap on the matched view on the UI thread.
 */
package cn.jalreza.live.more;

import android.graphics.Bitmap;
import android.widget.ImageView;

class SetBitmapRunnable implements Runnable {
   final ImageResponseCallback callback;
   private final Object bitmap;
   private final ImageView target;

   SetBitmapRunnable(ImageResponseCallback callback, ImageView target, Object bitmap) {
      this.callback = callback;
      this.target = target;
      this.bitmap = bitmap;
   }

   @Override
   public void run() {
      this.target.setImageBitmap((Bitmap)this.bitmap);
      // Clearing the tag means later lookups with the same key no longer match this view.
      this.target.setTag("");
   }
}
