/*
 * Two counters with no constructor, so both stay 0 until the fields are assigned.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 下载进度（已下载 / 总量）
 */
public class ProgressEvent {
    public int progress;
    public int total;
}
