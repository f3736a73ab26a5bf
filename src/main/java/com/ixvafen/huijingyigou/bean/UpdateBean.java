/*
 * Has getters only, so assigning the public fields is the only way to set the two strings.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 版本更新
 */
public class UpdateBean {
    public String android_banben;   // 最新版本号
    public String android_url;      // 安装包下载地址

    public String getAndroid_banben() {
        return android_banben;
    }

    public String getAndroid_url() {
        return android_url;
    }
}
