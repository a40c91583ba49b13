/*
 * Fetches the user's message list by GET with only the user number and token as parameters; the
 * handler is typed to MessagerResp, the class also returned by getJsonCls.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class MessagerReq extends  AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return MessagerResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/msg/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        // Both values are read from the App singleton each time the parameters are built, not
        // stored on the request.
        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());

        return map;
    }

    public void httpData(Context _context, GMApiHandler<MessagerResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
