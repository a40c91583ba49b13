/*
 * Fetches the logged-in user's info with GET from the /lw/user/info.do path; unlike the other
 * requests here it has no public fields and reads the user number and token from the App singleton
 * when parameters are built.
 */
package com.telnelia.lwgk.entity.user;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class UserInfoReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return UserInfoResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/info.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp=new ReqParams();
        // Read on each getRequestParams call rather than stored in the request.
        rp.put("userNo",App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<UserInfoResp> _gmApiHandler)
    {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }



}
