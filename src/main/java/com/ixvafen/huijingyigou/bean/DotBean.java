/*
 * Marks one indicator dot as checked or not.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 指示点
 */
public class DotBean {
    public boolean isChecked;

    public DotBean(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
