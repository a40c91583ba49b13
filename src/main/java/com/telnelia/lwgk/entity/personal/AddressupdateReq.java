/*
 * Posts an edit to an existing address. It sends the same fields and user id and token as adding
 * one, plus addressNo to pick the record, and maps the reply to the shared BaseBeanResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class AddressupdateReq extends AbsGMRequest{


    /**
     * userNo : 1
     * token : 1
     * province : 1111
     * city : ddd
     * address : 111
     * phone : 111
     * nickName : aaa
     * zipCode : 333
     * addressNo : 2
     */

    public String province;
    public String city;
    public String address;
    public String phone;
    public String nickName;
    public String zipCode;
    /**
     * Primitive int: if the caller never sets it, 0 is sent rather than a missing key.
     */
    public int addressNo;

    @Override
    public Class getJsonCls() {
        return BaseBeanResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/address/update.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp = new ReqParams();

        rp.put("userNo", App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        // All six address fields are put on every call, whether or not the caller changed them;
        // unset ones go in as null.
        rp.put("province",province);
        rp.put("city",city);
        rp.put("address",address);
        rp.put("phone",phone);
        rp.put("nickName",nickName);
        rp.put("zipCode",zipCode);
        rp.put("addressNo",addressNo);
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<BaseBeanResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
