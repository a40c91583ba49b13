/*
 * Requests the app-share data by GET from the startup-page share path, sending no parameters and
 * no user id or token. The reply is mapped to AppShareResp.
 */
package com.telnelia.lwgk.entity.other;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class AppShareReq extends AbsGMRequest {


    @Override
    public Class getJsonCls() {
        return AppShareResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/startupPage/appShare.do";
    }

    @Override
    public ReqParams getRequestParams() {
        // Returns null rather than an empty ReqParams, so nothing is attached to the request.
        return null;
    }

    public void httpData(Context _context, GMApiHandler<AppShareResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
