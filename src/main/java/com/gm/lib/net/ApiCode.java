/*
 * Server resultCode values that GMApiHandler compares against.
 */
package com.gm.lib.net;

public class ApiCode {
    /**
     * 登录已经失效
     */
    public static final int TOKEN_FAILURE = 104;

    /**普通接口业务逻辑错误**/
    public static final int GETINFO_FAILURE = 1;


    public static final int CODE_SUCCESS=200;
}
