/*
 * Serializable pair of failure code and message, set in the constructor but still publicly
 * writable.
 */
package com.gm.lib.model;

import java.io.Serializable;

/***
 * 失败结果：返回码和提示信息
 *
 */
public class ResultModel implements Serializable {
    public int code;
    public String message;

    public ResultModel(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
