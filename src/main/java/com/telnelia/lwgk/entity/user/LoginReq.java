/*
 * Builds a login request: the caller sets phone and password on the public fields, and httpData
 * POSTs them with a fixed isApp flag to the login.do path, with the reply typed as LoginBean2.
 */
package com.telnelia.lwgk.entity.user;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class LoginReq  extends AbsGMRequest {
    public String phone,password;

    @Override
    public Class getJsonCls() {
       return LoginBean2.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl+"/lwgk/login.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp=new ReqParams();
        rp.put("phone", phone);
        rp.put("password", password);
        // Sent with the value "1" on every login, whatever the caller sets.
        rp.put("isApp", "1");
        return rp;
    }
    public void httpData(Context _context, GMApiHandler<LoginBean2> _gmApiHandler)
    {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
