/*
 * Posts a new shipping address. The caller sets province, city, address, phone, nickName and
 * zipCode. getRequestParams adds the logged-in user id and token from the App singleton, read when
 * the parameters are built rather than when the request is created. The reply is mapped to
 * AddressAddResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class AddressAddReq extends AbsGMRequest{


    /**
     * userNo : 1
     * token : 1
     * province : a
     * city : ad
     * address : a
     * phone : a
     * nickName : a
     * zipCode : af
     */

    public String province;
    public String city;
    public String address;
    public String phone;
    public String nickName;
    public String zipCode;

    @Override
    public Class getJsonCls() {
        return AddressAddResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/address/add.do";
    }

    @Override
    public ReqParams getRequestParams() {
        // No field is checked here; empty or null values are put unchanged.
        ReqParams rp = new ReqParams();
        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        rp.put("province",province);
        rp.put("city",city);
        rp.put("address",address);
        rp.put("phone",phone);
        rp.put("nickName",nickName);
        rp.put("zipCode",zipCode);

        return rp;
    }

    public void httpData(Context _context, GMApiHandler<AddressAddResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
