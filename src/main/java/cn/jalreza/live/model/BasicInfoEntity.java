/*
 * Plain holder of six public String fields, with no accessors or logic.
 */
package cn.jalreza.live.model;

public class BasicInfoEntity {
    public String title;
    public String desc;
    public String id;
    public String picUrl;
    public String url;
    public String name;
}
