/*
 * Posts to the sign add endpoint with just the user number and token, and types the reply as
 * BaseBeanResp, the shared reply class also used by the address and test update requests.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class SinginAddReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return BaseBeanResp.class;
    }


    @Override
    public String getUrl() {
        return  BaseUrl + "/lw/user/sign/add.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());

        return map;
    }

    public void httpData(Context _context, GMApiHandler<BaseBeanResp> _gmApiHandler) {
        // This request uses post, while the sign list request uses get.
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
