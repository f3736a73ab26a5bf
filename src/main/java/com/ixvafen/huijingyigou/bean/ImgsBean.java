/*
 * Image record: int id, owner id and creation time, plus a pic string.
 */
package com.ixvafen.huijingyigou.bean;

import java.io.Serializable;

/**
 * 图片
 */
public class ImgsBean  implements Serializable {
    public int id;
    public int belong_id;
    public int create_time;
    public String pic;
}
