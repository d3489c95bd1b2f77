/*
 * Declares an empty final class that has no fields or methods.
 */
package cn.jalreza.live;

public final class ResourceIds {
}
