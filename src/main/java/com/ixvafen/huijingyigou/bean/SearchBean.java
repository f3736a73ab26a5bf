/*
 * Carries one string, content, which is null until set.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 搜索关键字
 */
public class SearchBean {
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
