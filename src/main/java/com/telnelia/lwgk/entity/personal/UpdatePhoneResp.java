package com.telnelia.lwgk.entity.personal;

/**
 * 修改手机号 的 返回实体類 (resultCode / message only).
 */
public class UpdatePhoneResp extends BaseBeanResp {
}
