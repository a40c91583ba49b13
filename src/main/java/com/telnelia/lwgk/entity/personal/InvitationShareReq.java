/*
 * Builds a GET request for the invitation share endpoint, sending the logged-in user's number and
 * token plus a caller-set id; the reply is typed as InvitationShareResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class InvitationShareReq extends AbsGMRequest {
    public int id;


    @Override
    public Class getJsonCls() {
        return InvitationShareResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/invitation/share.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        // id is an int field that defaults to 0, so a request built without setting it still sends
        // id 0.
        map.put("id", id);

        return map;
    }

    public void httpData(Context _context, GMApiHandler<InvitationShareResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
