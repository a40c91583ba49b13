/*
 * Fetches the vouchers offered for one course. The caller sets courseNo, then httpData sends a GET
 * with the logged-in user's userNo and token plus fixed paging, and the reply is parsed as
 * PayVoucherResp.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 购买课程代金券可用领取的列表
 */
public class PayVoucherReq extends AbsGMRequest {

    public int courseNo;

    @Override
    public Class getJsonCls() {
        return PayVoucherResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/voucher/payVoucher.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());
        // Paging is hard-coded to page 0 with length 999 rather than taken from fields, so callers
        // cannot ask for a later page.
        reqParams.put("page", 0);
        reqParams.put("length", 999);
        reqParams.put("courseNo",courseNo);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<PayVoucherResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }

}
