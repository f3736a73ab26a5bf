package com.ixvafen.huijingyigou.bean;

/**
 * 加入购物车成功
 *
 */
public class AddCartSuccessBean {
}
