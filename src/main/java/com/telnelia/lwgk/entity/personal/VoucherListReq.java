/*
 * Fetches the voucher list by GET with the user number and token and a fixed window, typing the
 * reply as VocherResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class VoucherListReq extends AbsGMRequest {

    @Override
    public Class getJsonCls() {
        return VocherResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/voucher/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        // page is sent as the string "0" and length as the int 200; neither can be set by the
        // caller.
        map.put("page", "0");
        map.put("length", 200);

        return map;
    }



    public void httpData(Context _context, GMApiHandler<VocherResp> _gmApiHandler) {

        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
