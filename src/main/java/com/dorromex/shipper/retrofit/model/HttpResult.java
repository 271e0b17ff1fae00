/*
 * Generic envelope that Gson fills for every response, with T as the data type of the endpoint.
 */
package com.dorromex.shipper.retrofit.model;

/**
 * 服务器统一返回格式：{"code":200,"msg":"...","data":[...]}
 */
public class HttpResult<T> {

    /**
     * The only code that RxHelper and AddressManagerUtils treat as success.
     */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
