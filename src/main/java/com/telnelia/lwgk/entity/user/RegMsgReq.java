/*
 * Describes a POST to the regMsg.do path that carries only userNo, with the reply typed as
 * BaseBeanResp; the caller sets userNo and then calls httpData.
 */
package com.telnelia.lwgk.entity.user;

import android.content.Context;

import com.telnelia.lwgk.entity.personal.BaseBeanResp;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class RegMsgReq  extends AbsGMRequest{
    /**
     * If the caller never sets it, it stays at zero and is sent as 0.
     */
    public int userNo;

    @Override
    public Class getJsonCls() {
        return BaseBeanResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl+"/lwgk/regMsg.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams rp=new ReqParams();
        rp.put("userNo",userNo);
        return rp;
    }
    public void httpData(Context _context, GMApiHandler<BaseBeanResp> _gmApiHandler)
    {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }

}
