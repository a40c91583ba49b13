/*
 * Posts code and codeUUID with the user number and token to the phone-code endpoint; the reply is
 * typed as UserPhoneCodeResp, a class with no fields.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class UserPhoneCodeReq extends AbsGMRequest {

    public String code;
    /**
     * codeUUID is sent alongside code under its own key, and both stay null until the caller
     * assigns them.
     */
    public String codeUUID;

    @Override
    public Class getJsonCls() {
        return UserPhoneCodeResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/phoneCode.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        map.put("code", code);
        map.put("codeUUID", codeUUID);

        return map;
    }

    public void httpData(Context _context, GMApiHandler<UserPhoneCodeResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
