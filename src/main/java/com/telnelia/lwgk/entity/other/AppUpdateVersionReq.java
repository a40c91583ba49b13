/*
 * Asks the server whether a newer app version exists, by POST with no parameters, so the check
 * sends no login data. The reply is mapped to AppUpdateVersionResp.
 */
package com.telnelia.lwgk.entity.other;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class AppUpdateVersionReq extends AbsGMRequest {


    @Override
    public Class getJsonCls() {
        return AppUpdateVersionResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/version/isNew.do";
    }

    @Override
    public ReqParams getRequestParams() {

        // No installed version is sent; any comparison with the installed version has to be made
        // on the reply.
        return null;
    }

    public void httpData(Context _context, GMApiHandler<AppUpdateVersionResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }

}
