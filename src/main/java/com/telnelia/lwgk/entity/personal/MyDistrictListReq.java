/*
 * Requests the user's test list by GET, sending only the user number and token; the reply is typed
 * as MyDistrictListResp, which keeps the full list apart from a default entry.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class MyDistrictListReq extends AbsGMRequest {

    @Override
    public Class getJsonCls() {
        return MyDistrictListResp.class;
    }

    @Override
    public String getUrl() {
        // The path is in the same test group as UpdataDistrictListReq, which posts to the update
        // path.
        return BaseUrl + "/lw/user/test/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());

        return map;
    }

    public void httpData(Context _context, GMApiHandler<MyDistrictListResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
