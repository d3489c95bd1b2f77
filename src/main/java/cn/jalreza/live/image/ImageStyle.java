package cn.jalreza.live.image;

/**
 * Fixed set of five image style values, from NULL to SHADOW.
 */
public enum ImageStyle {NULL, CIRCLE, ROUND, REFLECTION, SHADOW};
