/*
 * Declares an empty final class with no fields or methods, so nothing here can be subclassed.
 */
package cn.jalreza.live.common;

public final class Constants {}
