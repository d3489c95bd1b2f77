package cn.jalreza.live.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Carries a loaded bitmap and its target ImageView from GameImageCallback to GameListHandler.
 */
public class GameImageMessage implements Serializable {
    public Bitmap bitmap;
    public ImageView view;
}
