/*
 * Deletes one message by POST. It sends msgNo plus the logged-in user id and token, and maps the
 * reply to the shared BaseBeanResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class DeleteMessagerReq extends AbsGMRequest{


    /**
     * userNo : 1
     * token : 1
     * msgNo : 2
     */

    public int msgNo;

    @Override
    public Class getJsonCls() {
        return BaseBeanResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/msg/del.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp = new ReqParams();

        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        // msgNo is a primitive int, so an unset request sends 0.
        rp.put("msgNo",msgNo);
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<BaseBeanResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
