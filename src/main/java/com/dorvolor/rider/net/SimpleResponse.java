package com.dorvolor.rider.net;

import java.io.Serializable;

/**
 * description: 服务器返回的数据实体
 */
public class SimpleResponse<T> implements Serializable {

    /**
     * 错误码 判断结果
     */
    public String code;
    /**
     * 服务器返回是否成功请求
     */
    public boolean success;

    /**
     * 服务器对本次请求的描述
     */
    public String message;

    /**
     * 服务器返回的数据
     */
    public T data;
}
