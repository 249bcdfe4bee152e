/*
 * Generic response envelope of a code, a message and a payload of type T; this class has no
 * setters or constructor that assign them.
 */
package com.lib.core.data.entity;

/**
 * Description : 接口返回数据的外层结构 {"respCode":0,"respMsg":"...","data":...}
 */
public class DataResponse<T> {
    private int respCode;
    private String respMsg;
    private T data;

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public T getData() {
        return data;
    }
}
