/*
 * Builds a POST request that places an order, sending externalNo, addressNo, type, isVouchers and
 * vouchersId with the logged-in user's id and token, and reads the reply as CourseOrderAddResp.
 * Unlike the list and detail requests, it goes through post.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * @描述： {课程下单}
 */

public class CourseOrderAddReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseOrderAddResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/order/add.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("externalNo", externalNo);
        params.put("addressNo", addressNo);
        params.put("type", type);
        params.put("isVouchers", isVouchers);
        params.put("vouchersId", vouchersId);
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        return params;
    }


    public int externalNo;
    /**
     * type and isVouchers start at 1, so a caller that sets neither sends 1 for both; addressNo
     * and vouchersId start as null.
     */
    public int type = 1;
    public String addressNo;
    public int isVouchers = 1;
    public String vouchersId;



    public void httpData(Context _context, GMApiHandler<CourseOrderAddResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
