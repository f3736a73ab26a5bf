package com.ixvafen.huijingyigou.bean;

/**
 * 成功
 *
 */
public class SuccessBean {
}
