/*
 * Asks how many of a voucher remain. The caller sets voucherNo, then httpData posts it and
 * delivers a VoucherSurplusResp whose data is the count.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 查询代金券还剩余多少张
 */
public class VoucherSurplusReq extends AbsGMRequest {

    public int voucherNo;

    @Override
    public Class getJsonCls() {
        return VoucherSurplusResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/voucher/surplus.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        // Only voucherNo is sent; unlike the other voucher requests, no userNo or token is added.
        reqParams.put("voucherNo",voucherNo);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<VoucherSurplusResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }

}
