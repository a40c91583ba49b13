/*
 * Posts a new phone number and the captch value to the update-phone endpoint with the user number
 * and token; the reply is typed as UpdatePhoneResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class UpdatePhoneReq extends AbsGMRequest {

    public String phone;
    /**
     * captch is sent under the key captch, spelled the same way, so renaming the field must leave
     * the key string as it is.
     */
    public String captch;

    @Override
    public Class getJsonCls() {
        return  UpdatePhoneResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/updatePhone.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        map.put("phone", phone);
        map.put("captch", captch);

        return map;
    }

    public void httpData(Context _context, GMApiHandler<UpdatePhoneResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
