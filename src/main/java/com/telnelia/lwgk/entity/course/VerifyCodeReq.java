/*
 * Checks an invite code with the server. The caller sets inviteCode, then httpData sends it by GET
 * and delivers a VerifyCodeResp.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 验证邀请码
 */
public class VerifyCodeReq extends AbsGMRequest {

    /**
     * inviteCode:
     */

    public String  inviteCode;

    @Override
    public Class getJsonCls() {
        return VerifyCodeResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lwgk/isInvite.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        // Only inviteCode is sent and no userNo or token is read, so this check does not depend on
        // a login.
        reqParams.put("inviteCode", inviteCode);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<VerifyCodeResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }

}
