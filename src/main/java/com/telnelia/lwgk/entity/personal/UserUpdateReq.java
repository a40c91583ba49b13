/*
 * Posts profile changes to the user update endpoint: state, declaration, sex, nickName and icon
 * strings go with the user number and token, and the reply is typed as UserUpdateResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class UserUpdateReq extends AbsGMRequest {

    public String state;
    public String declaration;
    public String sex;
    public String nickName;
    public String icon;

    @Override
    public Class getJsonCls() {
        return  UserUpdateResp.class;
    }


    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/update.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        // All five fields are put every time, so any left unset are passed to ReqParams as null
        // rather than omitted here.
        map.put("state", state);
        map.put("declaration", declaration);
        map.put("sex", sex);
        map.put("nickName", nickName);
        map.put("icon", icon);

        return map;
    }

    public void httpData(Context _context, GMApiHandler<UserUpdateResp> _gmApiHandler) {

        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
