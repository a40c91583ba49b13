package com.telnelia.lwgk.entity.personal;

/**
 * 修改用户信息 的 返回实体類 (resultCode / message only).
 */
public class UserUpdateResp extends BaseBeanResp {
}
