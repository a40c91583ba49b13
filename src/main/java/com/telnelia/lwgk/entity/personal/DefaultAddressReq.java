/*
 * Fetches the logged-in user's default address by GET. It sends just the user id and token from
 * App and maps the reply to DefaultAddressResp, whose data is a single address object.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class DefaultAddressReq extends AbsGMRequest{


    /**
     * userNo : 1
     * token : 1
     */

    @Override
    public Class getJsonCls() {
        return DefaultAddressResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/address/defaultAddress.do";
    }

    @Override
    public ReqParams getRequestParams() {
        // User id and token are read each time getRequestParams runs, not stored on the request.
        ReqParams rp = new ReqParams();

        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<DefaultAddressResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
