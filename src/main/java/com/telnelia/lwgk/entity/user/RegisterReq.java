/*
 * Carries a registration: the caller fills phone, password, captch and inviteCode, then httpData
 * POSTs them to the reg.do path and the handler receives a RegisterResp.
 */
package com.telnelia.lwgk.entity.user;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class RegisterReq  extends AbsGMRequest{
    /**
     * Any field left unset is passed to rp.put as null; none of the four is checked here.
     */
    public String phone,password,captch,inviteCode;
    @Override
    public Class getJsonCls() {
        return RegisterResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl+"/lwgk/reg.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp=new ReqParams();
        rp.put("phone", phone);
        rp.put("password", password);
        rp.put("captch", captch);
        rp.put("inviteCode", inviteCode);
        return rp;
    }

    /**
     * 注册
     * @param _context
     * @param _gmApiHandler
     */
    public void httpData(Context _context, GMApiHandler<RegisterResp> _gmApiHandler)
    {
        // Sends with POST; the handler's type parameter matches the class that getJsonCls returns.
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
