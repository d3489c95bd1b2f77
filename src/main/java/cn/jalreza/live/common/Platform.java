package cn.jalreza.live.common;

/**
 * Each constant names one live streaming platform the app can pull from.
 */
public enum Platform {
    DOUYU,//斗鱼TV
    ZHANQI//战旗TV
}
