/*
 * Plain public fields with no logic; each call picks T to say what type data holds.
 */
package com.ixvafen.huijingyigou.network;

/**
 * Envelope of every server answer: {"code":200,"message":"...","data":...}. A code other than 200
 * is a refusal, and message then says why.
 */
public class BaseEntityRes<T> {
    public int code;
    public String message;
    public T data;
}
