/*
 * Requests a captch for a phone: httpData sends phone and state to the getCaptch.do path with GET
 * rather than POST, and the handler receives a SendscodeResp.
 */
package com.telnelia.lwgk.entity.user;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class SendcodeReq  extends AbsGMRequest{
    public  String phone,state;
    @Override
    public Class getJsonCls() {
        return SendscodeResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl+"/lwgk/getCaptch.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp=new ReqParams();
        rp.put("phone", phone);
        // No value of state is checked here; the caller chooses it.
        rp.put("state", state);
        return rp;
    }
    public void httpData(Context _context, GMApiHandler<SendscodeResp> _gmApiHandler)
    {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
