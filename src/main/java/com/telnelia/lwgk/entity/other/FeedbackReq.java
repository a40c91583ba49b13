/*
 * Posts user feedback. The caller fills feedback, url and phone, and getRequestParams adds the
 * logged-in user id and token from App each time it runs. The reply is mapped to FeedbackResp.
 */
package com.telnelia.lwgk.entity.other;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class FeedbackReq extends AbsGMRequest{

    /**
     * userNo : 1
     * token : 1
     * feedback : a
     */

    public String feedback;
    public String url;
    public String phone;

    @Override
    public Class getJsonCls() {
        return FeedbackResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/feedback/add.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp = new ReqParams();

        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        // Each field is put as set, so a url or phone left unset goes in as null; nothing here
        // checks them.
        rp.put("feedback",feedback);
        rp.put("url",url);
        rp.put("phone",phone);
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<FeedbackResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
