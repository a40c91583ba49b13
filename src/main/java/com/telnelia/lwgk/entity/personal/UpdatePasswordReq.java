/*
 * Posts the password and newPwd strings, together with the user number and token, to the
 * update-password endpoint; the reply is typed as BaseBeanResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class UpdatePasswordReq extends AbsGMRequest {
    public String newPwd ;
    public String password;

    @Override
    public Class getJsonCls() {
        return BaseBeanResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/updatePassword.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        // Neither string is checked here; a null or empty value is handed to ReqParams as it is.
        map.put("newPwd", newPwd);
        map.put("password", password);

        return map;
    }

    public void httpData(Context _context, GMApiHandler<BaseBeanResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
