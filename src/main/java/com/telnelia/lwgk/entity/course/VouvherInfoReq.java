/*
 * Loads one voucher's details. The caller sets voucherNo, then httpData sends a GET with the
 * logged-in user's userNo and token and delivers a VouvcherInfoResp to the handler.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 代金券详情
 */
public class VouvherInfoReq extends AbsGMRequest {

    public int voucherNo;

    @Override
    public Class getJsonCls() {
        // Returns the response class; the handler in httpData is typed on the same class, so
        // changing one means changing the other.
        return VouvcherInfoResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/voucher/info.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());
        reqParams.put("voucherNo",voucherNo);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<VouvcherInfoResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }

}
