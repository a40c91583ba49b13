/*
 * Claims a voucher for the logged-in user. The caller sets voucherNo, then calls httpData, which
 * posts userNo, token and voucherNo and delivers a GetVoucherResp to the handler.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 领取代金券
 */
public class GetVouvherInfoReq extends AbsGMRequest {

    public int voucherNo;

    @Override
    public Class getJsonCls() {
        return GetVoucherResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/voucher/add.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        // Login values come from the App singleton each time getRequestParams runs, not from
        // fields on this request.
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());
        reqParams.put("voucherNo",voucherNo);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<GetVoucherResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }

}
