/*
 * Posts an address number to the update-default endpoint along with the user number and token,
 * typing the reply as BaseBeanResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class UpdataDefaultReq extends AbsGMRequest {
    /**
     * Set addressNo before the request is sent; as an int it defaults to 0 and is sent as 0 if
     * never assigned.
     */
    public int addressNo;


    @Override
    public Class getJsonCls() {
        return BaseBeanResp.class;
    }


    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/address/updateDefault.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        map.put("addressNo", addressNo);

        return map;
    }

    public void httpData(Context _context, GMApiHandler<BaseBeanResp> _gmApiHandler) {

        // Sent with post, unlike the list requests that use get.
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
