/*
 * Deletes one address by POST. It sends addressNo together with the logged-in user id and token,
 * and maps the reply to the shared BaseBeanResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class AddressDelReq extends AbsGMRequest{

    /**
     * userNo : 1
     * token : 1
     * addressNo : 2
     */

    public int addressNo;

    @Override
    public Class getJsonCls() {
        return BaseBeanResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/address/del.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp = new ReqParams();
        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        // addressNo is a primitive int, so an unset request sends 0 rather than leaving the key
        // out.
        rp.put("addressNo",addressNo);

        return rp;
    }

    public void httpData(Context _context, GMApiHandler<BaseBeanResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
