/*
 * Fetches the logged-in user's address list by GET. It sends only the user id and token, read from
 * App when the parameters are built, and maps the reply to AddressGetListResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class AddressGetListReq extends AbsGMRequest{

    @Override
    public Class getJsonCls() {
        return AddressGetListResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/address/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp = new ReqParams();
        // Unlike the order list, no page or length is sent.
        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<AddressGetListResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
