package tv.douyu.misc.util;

public class TextUtil {

    /**
     * Reply text with its HTML-escaped ampersands ("&amp;") turned back into "&".
     */
    public static String clean(String text) {
        if (text == null) {
            return null;
        }
        // Only "&amp;" is undone, and other entities such as "&lt;" stay as they are.
        return text.replace("&amp;", "&");
    }
}
