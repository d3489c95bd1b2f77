/*
 * Callbacks a title view reports to: one for a click, one for when a touch on it is released.
 */
package cn.jalreza.live.view.custom;

import android.view.View;

public interface TitleActionListener {

    public void onTitleClick(View view);

    public void onTitleRelease(View view);

}
