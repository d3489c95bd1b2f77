/*
 * Computes pixel sizes as fixed fractions of the screen's short and long edges, once, and hands
 * them out through a lazily created singleton. The constructor orders width and height, so the
 * results do not depend on the orientation at creation time. The getDp methods scale small sizes
 * against longEdge each time they are called.
 */
package cn.jalreza.live.prefs;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenMetrics {
    private Context context;
    private static ScreenMetrics instance;
    private int shortEdge, longEdge;
    private int longEdge30, longEdge28, longEdge24, longEdge20;

    private int longEdge12;
    private int shortEdge30, shortEdge06, longEdge06, longEdge07, longEdge09, longEdge04;

    private final float largeRatio30 = 0.3f;
    private final float smallRatio06 = 0.06f;
    private final float smallRatio07 = 0.07f;
    private final float mediumRatio09 = 0.09f;
    private final float tinyRatio04 = 0.04f;
    private final float ratio30 = 0.3f;
    private final float ratio20 = 0.2f;
    private final float ratio12 = 0.12f;
    private final float ratio24 = 0.24f;
    private final float ratio28 = 0.28f;
    private final float ratio06 = 0.06f;

    /**
     * Values come from the display metrics at creation only. A later change in display size is not
     * picked up, because getInstance keeps returning this same instance.
     */
    private ScreenMetrics(Context context) {
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Edges are swapped as needed, so a 1920x1080 landscape screen and a 1080x1920 portrait
        // one both give shortEdge 1080 and longEdge 1920. With equal sides, either branch gives
        // the same result.
        if (dm.widthPixels > dm.heightPixels) {
            shortEdge = dm.heightPixels;
            longEdge = dm.widthPixels;
        } else {
            shortEdge = dm.widthPixels;
            longEdge = dm.heightPixels;
        }

        // Each size is the edge times its ratio, cut toward zero by the int cast. For longEdge
        // 1920, longEdge30 is 576, longEdge28 is 537 (from 537.6) and longEdge24 is 460 (from
        // 460.8).
        longEdge30 = (int) (longEdge * ratio30);
        longEdge28 = (int) (longEdge * ratio28);
        longEdge24 = (int) (longEdge * ratio24);
        longEdge20 = (int) (longEdge * ratio20);
        // For shortEdge 1080, shortEdge30 is 324 and shortEdge06 is 64 (from 64.8). The same 0.06
        // ratio on longEdge 1920 gives 115.
        shortEdge30 = (int) (shortEdge * largeRatio30);
        shortEdge06 = (int) (shortEdge * smallRatio06);
        longEdge06 = (int) (longEdge * smallRatio06);
        longEdge07 = (int) (longEdge * smallRatio07);
        longEdge09 = (int) (longEdge * mediumRatio09);
        longEdge04 = (int) (longEdge * tinyRatio04);

        longEdge12 = (int) (longEdge * ratio12);
    }

    /**
     * The application context is used, so the instance does not hold on to whatever context was
     * passed in. Only the first call's context matters.
     */
    public static ScreenMetrics getInstance(Context context) {
        if (instance == null)
            instance = new ScreenMetrics(context.getApplicationContext());
        return instance;
    }

    public int getLongEdge07() {
        return longEdge07;
    }

    public int getLongEdge09() {
        return longEdge09;
    }

    public int getLongEdge04() {
        return longEdge04;
    }

    public int getLongEdge30() {
        return longEdge30;
    }

    public int getLongEdge28() {
        return longEdge28;
    }

    public int getLongEdge24() {
        return longEdge24;
    }

    public int getLongEdge20() {
        return longEdge20;
    }

    public int getLongEdge12() {
        return longEdge12;
    }

    public int getShortEdge30() {
        return shortEdge30;
    }

    public int getShortEdge06() {
        return shortEdge06;
    }

    public int getLongEdge06() {
        return longEdge06;
    }

    /**
     * Scales a size given for a long edge of 320 units to the actual long edge.
     */
    public int getDp6() {
        // For longEdge 1920 this returns 6 * 1920 / 320 = 36. The float product is cast to int, so
        // fractions are dropped.
        float DENSITY = 320f;
        float dp6 = 6f;
        return (int) (dp6 * longEdge / DENSITY);
    }

    /**
     * Same scaling: 5 * 1920 / 320 = 30.
     */
    public int getDp5() {
        float DENSITY = 320f;
        float dp5 = 5f;
        return (int) (dp5 * longEdge / DENSITY);
    }

    /**
     * On a 1920 long edge this gives 27.6, which is cut to 27.
     */
    public int getDp46() {
        float DENSITY = 320f;
        float dp46 = 4.6f;
        return (int) (dp46 * longEdge / DENSITY);
    }

    /**
     * On a 1920 long edge this gives 24.
     */
    public int getDp4() {
        float DENSITY = 320f;
        float dp4 = 4f;
        return (int) (dp4 * longEdge / DENSITY);
    }

    /**
     * On a 1920 long edge this gives 21.6, which is cut to 21.
     */
    public int getDp36() {
        float DENSITY = 320f;
        float dp36 = 3.6f;
        return (int) (dp36 * longEdge / DENSITY);
    }

}
