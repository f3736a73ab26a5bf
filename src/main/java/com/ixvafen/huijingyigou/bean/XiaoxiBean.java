/*
 * Message with title, content and creation time, Serializable so it can be passed whole.
 */
package com.ixvafen.huijingyigou.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class XiaoxiBean implements Serializable {
    public String title;
    public String content;
    public String create_time;
}
