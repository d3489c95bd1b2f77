/*
 * Holds the attribute id array for a circular image view, with each attribute's index in that
 * array.
 */
package cn.jalreza.live;

public final class StyleableIds {
    public static final int[] CircleImageView = {0x7f010000, 0x7f010001};

    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;
}
