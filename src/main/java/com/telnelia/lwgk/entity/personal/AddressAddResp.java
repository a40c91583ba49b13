package com.telnelia.lwgk.entity.personal;

/**
 * 新增地址 的 返回实体類 (resultCode / message only).
 */
public class AddressAddResp extends BaseBeanResp {
}
