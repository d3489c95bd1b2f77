/*
 * Lists the six themes that ThemeResources maps to resource ids and colors.
 */
package cn.jalreza.live.common;

/**
 * 主题皮肤
 */
public enum ThemeStyle {
    WHITE,
    BLACK,
    RED,
    YELLOW,
    ORANGE,
    PURPLE
}
