/*
 * Fetches the sign list by GET with the user number and token; the handler type SignGetListResp
 * matches the class from getJsonCls, and no other parameters are sent.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class SignGetListReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return SignGetListResp.class;
    }


    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/sign/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        // Values come from the App singleton at the moment the map is built, so the current login
        // is used.
        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());

        return map;
    }

    public void httpData(Context _context, GMApiHandler<SignGetListResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
