/*
 * Posts the stored user number and token to the isLogin endpoint and types the reply as
 * UserHasLoginResp, whose data is an untyped Object.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class UserHasLoginReq extends AbsGMRequest {


    @Override
    public Class getJsonCls() {
        return UserHasLoginResp.class;
    }

    @Override
    public String getUrl() {
        return  BaseUrl + "/lw/user/isLogin.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        // Only these two values are sent, both read from the App singleton when the map is built.
        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());

        return map;

    }

    public void httpData(Context _context, GMApiHandler<UserHasLoginResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
