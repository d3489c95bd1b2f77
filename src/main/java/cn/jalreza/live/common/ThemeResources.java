/*
 * Maps the theme stored in AppConfig to the drawable and color resources the UI should use. Every
 * getter reads AppConfig.getInstance(context).getTheme() again when it is called, so a theme
 * change shows up on the next call without rebuilding the singleton. Some getters return raw
 * R.color or R.drawable ids that the caller must still resolve. Others return resolved color ints
 * or ColorStateList objects loaded through the context's Resources. In most getters WHITE gets the
 * "blue" or unsuffixed resources, while BLACK, RED, YELLOW, ORANGE and PURPLE share the black
 * ones. getPrimaryColor gives each theme its own color, and the two translucent getters ignore the
 * theme.
 */
package cn.jalreza.live.common;

import android.content.Context;
import android.content.res.ColorStateList;

import cn.jalreza.live.R;
import cn.jalreza.live.prefs.AppConfig;

/**
 * 主题资源管理类
 */
public class ThemeResources {
    /**
     * Lazily created and never replaced; it keeps the application context of its first caller.
     */
    private static ThemeResources instance=null;
    /**
     * Application context from getInstance; it is used both to reach AppConfig and to look up
     * resources in every getter.
     */
    private Context context;

    /**
     * Private, so getInstance is the only way in and the stored context is always an application
     * context.
     */
    private ThemeResources(Context context) {
        this.context=context;
    }

    /**
     * Not synchronized; two threads calling this at the same time on first use could each build an
     * instance. The context argument is only used to create the instance.
     */
    public static ThemeResources getInstance(Context context) {
        if (instance == null)
            instance = new ThemeResources(context.getApplicationContext());
        return instance;
    }

    /**
     * 获取Tabhost 的icon
     */
    public int[] getTabIcons() {
        // Holds a freshly allocated array on every call, so a caller may change its copy without
        // affecting later calls.
        int[] result;
        // If getTheme returned null, switching on it would throw NullPointerException; the same
        // holds for every getter below.
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                // Four selector ids in tab order: home, game, live and more.
                result = new int[]{R.drawable.selector_tab_home_blue, R.drawable.selector_tab_game_blue, R.drawable.selector_tab_live_blue, R.drawable.selector_tab_more_blue};
                break;
            case BLACK:
                result = new int[]{R.drawable.selector_tab_home_black, R.drawable.selector_tab_game_black, R.drawable.selector_tab_live_black, R.drawable.selector_tab_more_black};
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            // No current constant reaches default, but without it the compiler would not treat
            // result as definitely assigned after the switch.
            default:
                result = new int[]{R.drawable.selector_tab_home_black, R.drawable.selector_tab_game_black, R.drawable.selector_tab_live_black, R.drawable.selector_tab_more_black};
        }
        return result;

    }

    /**
     * Returns an R.color id rather than a color value, so callers must resolve it themselves.
     */
    public int getPrimaryColor() {
        // BLACK's empty case relies on this starting value; for example, ORANGE replaces it with
        // theme_orange and WHITE with theme_blue.
        int result = R.color.theme_black;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result = R.color.theme_blue;
                break;
            case BLACK:
                break;
            case RED:
                result = R.color.theme_red;
                break;
            case YELLOW:
                result = R.color.theme_yellow;
                break;
            case ORANGE:
                result = R.color.theme_orange;
                break;
            case PURPLE:
                result = R.color.theme_purple;
                break;
        }
        return result;

    }

    /**
     * Builds a state-dependent text color for the tab labels from a selector resource; WHITE uses
     * the blue selector and every other theme uses the black one.
     */
    public ColorStateList getTabTextColors() {
        ColorStateList result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result = context.getResources().getColorStateList(R.drawable.selector_tv_tab_blue);
                break;
            case BLACK:
                result = context.getResources().getColorStateList(R.drawable.selector_tv_tab_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result = context.getResources().getColorStateList(R.drawable.selector_tv_tab_black);
        }
        return result;
    }

    /**
     * 标题栏背景色
     */
    public int getNavbarBackground(){
        // Color id whose default, navbarbg_black, survives every empty case, so only WHITE changes
        // it (to navbarbg_blue).
        int result=R.color.navbarbg_black;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=R.color.navbarbg_blue;
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }


    /**
     * 通用标题栏的情况 字顏色
     */

    public int getNavbarTextColor(){
        // Resolves the color through Resources.getColor, so the result is a color value and not an
        // id, unlike getNavbarBackground.
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=context.getResources().getColor(R.color.navbartv_blue);
                break;
            case BLACK:
                result=context.getResources().getColor(R.color.navbartv_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColor(R.color.navbartv_black);
                break;
        }
        return result;
    }

    /**
     * Pressed-state partner of getNavbarTextColor, with the same split: a blue color for WHITE and
     * a black color otherwise.
     */
    public int getNavbarPressedTextColor() {
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=context.getResources().getColor(R.color.navbartvpre_blue);
                break;
            case BLACK:
                result=context.getResources().getColor(R.color.navbartvpre_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColor(R.color.navbartvpre_black);
        }
        return result;
    }

    /**
     * 通用的界面分隔线
     */
    public int getDividerColor(){
        // Color id for divider lines; WHITE switches to the unsuffixed disline, and all other
        // themes keep disline_black.
        int result=R.color.disline_black;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=R.color.disline;
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }


    /**
     * 内容区背景
     */

    public int getContentBackground(){
        // Color id; WHITE gives contentbg, and every other theme falls through the empty cases to
        // contentbg_black.
        int result=R.color.contentbg_black;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=R.color.contentbg;
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }

    /**
     * 内容标签文字颜色
     */

    public int getContentTagColor(){
        // Resolved tag text color: contenttag for WHITE, contenttag_black for BLACK and the
        // remaining themes.
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=context.getResources().getColor(R.color.contenttag);
                break;
            case BLACK:
                result=context.getResources().getColor(R.color.contenttag_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColor(R.color.contenttag_black);
        }
        return result;
    }

    /**
     * 浅色内容颜色
     */

    public int getLightContentColor() {
        // Color id paired with getLightContentPressedColor; both switch only for WHITE.
        int result=R.color.lightcontent_black;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=R.color.lightcontent;
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }

    /**
     * 浅色内容按下时的颜色
     */

    public int getLightContentPressedColor() {
        // Pressed-state id for the light content color; defaults to lightcontentpre_black unless
        // the theme is WHITE.
        int result=R.color.lightcontentpre_black;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=R.color.lightcontentpre;
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }

    /**
     * 标题文字颜色
     */
    public int getTitleTextColor() {
        // Resolved title text color, following the same WHITE-versus-rest split as the navbar text
        // getters.
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=context.getResources().getColor(R.color.titletext_blue);
                break;
            case BLACK:
                result=context.getResources().getColor(R.color.titletext_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColor(R.color.titletext_black);
                break;
        }
        return result;
    }

    /**
     * 跟随主题变化的文字颜色
     */
    public int getLightTextColor() {
        // Resolved color: lighttext for WHITE, lighttext_black for every other theme.
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=context.getResources().getColor(R.color.lighttext);
                break;
            case BLACK:
                result=context.getResources().getColor(R.color.lighttext_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColor(R.color.lighttext_black);
        }
        return result;
    }

    /**
     * 标题栏编辑框按下时的颜色
     */
    public int getTitleEditPressedColor() {

        // Yields the same color as element 0 of getTitleEditColors for the same theme, since both
        // read titletvedtpre_blue or titletvedtpre_black.
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case BLACK:
                result=context.getResources().getColor(R.color.titletvedtpre_black);
                break;
            case WHITE:
                result=context.getResources().getColor(R.color.titletvedtpre_blue);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColor(R.color.titletvedtpre_black);
        }
        return result;
    }

    /**
     * 搜索框 背景
     */
    public int getMenuSearchBackground() {
        // Drawable id, not a color; only WHITE moves off the black search background.
        int result= R.drawable.bg_menu_search_black;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result = R.drawable.bg_menu_search_blue;
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }

    /**
     * 编辑框 背景
     */
    public int getEditBackground() {
        // Drawable id for edit box backgrounds; the black one is kept for every theme but WHITE.
        int result=R.drawable.bg_edt_black;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=R.drawable.bg_edt_blue;
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }

    /**
     * 编辑框 文字提示 及 默认文字
     */
    public int getEditHintColor() {
        // Resolved color used for both hint and default text in edit boxes.
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=context.getResources().getColor(R.color.edthint);
                break;
            case BLACK:
                result=context.getResources().getColor(R.color.edthint_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColor(R.color.edthint_black);
        }
        return result;
    }

    /**
     * 通用文字颜色
     */
    public int getNormalTextColor() {
        // Resolved general text color; WHITE maps to normaltext, and the rest map to
        // normaltext_black.
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=context.getResources().getColor(R.color.normaltext);
                break;
            case BLACK:
                result=context.getResources().getColor(R.color.normaltext_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColor(R.color.normaltext_black);
                break;
        }
        return result;
    }

    /**
     * 标题栏左侧 返回按钮 的背景图片（按下、常态）
     */
    public int[] getReturnButtonIcons() {
        // Two drawable ids in a new array: index 0 is the pressed image and index 1 the normal
        // one.
        int[] result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case BLACK:
                result=new int[]{R.drawable.res_black_return_btn_pre,R.drawable.res_black_return_btn_nor};
                break;
            case WHITE:
                result=new int[]{R.drawable.res_blue_return_btn_pre,R.drawable.res_blue_return_btn_nor};
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=new int[]{R.drawable.res_black_return_btn_pre,R.drawable.res_black_return_btn_nor};
                break;
        }
        return result;
    }

    /**
     * 返回按钮的背景
     */
    public int getReturnButtonBackground() {
        // Drawable id behind the back button; defaults to the black background, and WHITE uses the
        // blue one.
        int result=R.drawable.bg_black_return_btn;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=R.drawable.bg_blue_return_btn;
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }

    /**
     * 标题栏上的 编辑框 及其文字颜色
     */
    public int[] getTitleEditColors() {
        // Two resolved colors in a new array: index 0 is the pressed color and index 1 the normal
        // one.
        int[] result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=new int[]{context.getResources().getColor(R.color.titletvedtpre_blue),context.getResources().getColor(R.color.titletvedt_blue)};
                break;
            case BLACK:
                result=new int[]{context.getResources().getColor(R.color.titletvedtpre_black),context.getResources().getColor(R.color.titletvedt_black)};
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=new int[]{context.getResources().getColor(R.color.titletvedtpre_black),context.getResources().getColor(R.color.titletvedt_black)};
                break;
        }
        return result;
    }
    /**
     * 标题栏上的 文字颜色
     */
    public ColorStateList getTitleTextColorStates(){
        // State-dependent title text color loaded from a selector; black selector for every theme
        // except WHITE.
        ColorStateList result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result=context.getResources().getColorStateList(R.drawable.selector_titletv_blue);
                break;
            case BLACK:
                result=context.getResources().getColorStateList(R.drawable.selector_titletv_black);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result=context.getResources().getColorStateList(R.drawable.selector_titletv_black);
                break;
        }
        return result;
    }

    /**
     * 输入框 及 文字颜色
     */
    public int[] getEditColors() {
        // Same pressed-then-normal order as getTitleEditColors, but it uses the tvedt colors for
        // edit boxes outside the title bar.
        int[] result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case BLACK:
                result = new int[]{context.getResources().getColor(R.color.tvedtpre_black), context.getResources().getColor(R.color.tvedt_black)};
                break;
            case WHITE:
                result = new int[]{context.getResources().getColor(R.color.tvedtpre_blue), context.getResources().getColor(R.color.tvedt_blue)};
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result = new int[]{context.getResources().getColor(R.color.tvedtpre_black), context.getResources().getColor(R.color.tvedt_black)};
                break;
        }
        return result;
    }

    /**
     * State-dependent general text color from a selector: blue for WHITE, black for every other
     * theme.
     */
    public ColorStateList getTextColorStates() {
        ColorStateList result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case BLACK:
                result = context.getResources().getColorStateList(R.drawable.selector_tv_black);
                break;
            case WHITE:
                result = context.getResources().getColorStateList(R.drawable.selector_tv_blue);
                break;
            case RED:
            case YELLOW:
            case ORANGE:
            case PURPLE:
            default:
                result = context.getResources().getColorStateList(R.drawable.selector_tv_black);
                break;
        }
        return result;
    }


    /**
     * 半透明背景
     */
    public int getTranslucentBackground() {
        // Every case leaves the starting id, so each theme gets translucentbg; the switch only
        // reads the theme.
        int result= R.color.translucentbg;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                break;
            case BLACK:
                break;
            case RED:
                break;
            case YELLOW:
                break;
            case ORANGE:
                break;
            case PURPLE:
                break;
        }
        return result;
    }

    /**
     * 半透明背景上的文字 的 颜色
     */
    public int getTranslucentTextColor() {
        // All three branches resolve translucenttv, so the result does not depend on the theme;
        // default covers RED through PURPLE.
        int result;
        ThemeStyle s=AppConfig.getInstance(context).getTheme();
        switch (s) {
            case WHITE:
                result = context.getResources().getColor(R.color.translucenttv);
                break;
            case BLACK:
                result = context.getResources().getColor(R.color.translucenttv);
                break;
            default:
                result = context.getResources().getColor(R.color.translucenttv);
                break;
        }
        return result;
    }
}
