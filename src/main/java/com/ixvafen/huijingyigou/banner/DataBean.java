/*
 * Holds one MultipleTypesAdapter entry: a media path, caption text and the page type number.
 */
package com.ixvafen.huijingyigou.banner;

public class DataBean {
    public String imageUrl;
    public String title;
    public Integer viewType;
}
