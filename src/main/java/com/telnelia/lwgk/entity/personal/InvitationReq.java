/*
 * Posts a request for the logged-in user's invitation details, sending only the user id and token
 * from App. The reply is mapped to InvitationResp, which carries the invitation activity, an
 * invite code and the listed users.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class InvitationReq extends AbsGMRequest {


    @Override
    public Class getJsonCls() {
        return InvitationResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/invitation.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp = new ReqParams();

        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<InvitationResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
