/*
 * Requests one page of the invite-buy list by GET, combining the user's number and token from the
 * App singleton with a caller-chosen page and a fixed length; the handler receives InvitaBuyResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class InviteBuyReq extends AbsGMRequest {
    public int page;

    @Override
    public Class getJsonCls() {
        return InvitaBuyResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/inviteBuy/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        map.put("page", page);
        // Length is fixed at 16 whatever the page, so setting page to 2 sends page 2 with length
        // 16.
        map.put("length", 16 );

        return map;
    }

    public void httpData(Context _context, GMApiHandler<InvitaBuyResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
