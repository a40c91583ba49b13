/*
 * Builds the paged order-list request. getRequestParams reads the logged-in user id and token from
 * the App singleton each time it runs, and adds the page the caller set. httpData hands this
 * request, with a handler typed to OrderListResp, to the shared GMNetRequest as a GET.
 */
package com.telnelia.lwgk.entity.order;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class OrderListReq extends AbsGMRequest{

    /**
     * userNo : 1
     * token : 1
     * page : 1
     * length : 16
     */

    public int page;

    @Override
    public Class getJsonCls() {
        return OrderListResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/order/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp = new ReqParams();

        rp.put("userNo",App.getInstance().getLoginUserId());
        rp.put("token",App.getInstance().getToken());
        // page is sent exactly as set. It is a primitive int, so a request whose page was never
        // assigned sends 0.
        rp.put("page",page);
        // Page size is fixed at 16 per call. For example, page 3 sends page=3 and length=16.
        rp.put("length",16);
        return rp;
    }

    public void httpData(Context _context, GMApiHandler<OrderListResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }

}
