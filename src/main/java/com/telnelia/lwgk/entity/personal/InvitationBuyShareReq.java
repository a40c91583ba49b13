/*
 * Fetches share information for one invite-to-buy activity by GET. It sends the activity id with
 * the logged-in user id and token, and maps the reply to InvitationShareResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * Function: 拼团购买当前活动信息
 */

public class InvitationBuyShareReq extends AbsGMRequest {


    @Override
    public Class getJsonCls() {
        return InvitationShareResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/inviteBuy/share.do";
    }


    /**
     * Activity id set by the caller; a primitive int, so it is sent as 0 if left unset.
     */
    public int id;
    @Override
    public ReqParams getRequestParams() {
        ReqParams rp = new ReqParams();

        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        rp.put("id",id);
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<InvitationShareResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
