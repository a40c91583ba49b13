/*
 * Posts a chosen test number to the test update endpoint with the user number and token; the reply
 * is typed as BaseBeanResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class UpdataDistrictListReq extends AbsGMRequest {
    /**
     * testNo is an int defaulting to 0, which is what gets posted if the caller never sets it.
     */
    public int  testNo ;


    @Override
    public Class getJsonCls() {
        return BaseBeanResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/test/update.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        map.put("testNo", testNo);

        return map;
    }

    public void httpData(Context _context, GMApiHandler<BaseBeanResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
