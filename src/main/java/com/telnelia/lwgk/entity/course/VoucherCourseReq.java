/*
 * Asks for the course tied to a voucher and its state. The caller sets voucherNo, then httpData
 * sends a GET with the logged-in user's userNo and token and delivers a VoucherCourseResp to the
 * handler.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 代金券的课程是否有课
 */
public class VoucherCourseReq extends AbsGMRequest {


    /**
     * voucherNo
     */
    public int voucherNo;

    @Override
    public Class getJsonCls() {
        return VoucherCourseResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/voucher/voucherCourse.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());
        // voucherNo is 0 if never set and is sent unchecked.
        reqParams.put("voucherNo",voucherNo);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<VoucherCourseResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }

}
