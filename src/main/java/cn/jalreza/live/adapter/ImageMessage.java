/*
 * Carries a decoded bitmap together with the ImageView it goes into, as handler message payload.
 */
package cn.jalreza.live.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.Serializable;

public class ImageMessage implements Serializable {
    public Bitmap bitmap;
    public ImageView view;
}
