/*
 * Fetches the startup-page list by GET with no parameters and maps the reply to SplishResp. It is
 * the only request among these that overrides getCacheMode.
 */
package com.telnelia.lwgk.entity.other;

import android.content.Context;

import com.gm.lib.cache.CacheMode;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class SplisheReq extends AbsGMRequest {

    @Override
    public Class getJsonCls() {
        return SplishResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/startupPage/startupList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        return null;
    }


    @Override
    public CacheMode getCacheMode() {
        // Selects the library's CACHE_FIRST mode for this request, instead of the inherited
        // default the other requests use.
        return CacheMode.CACHE_FIRST;
    }

    public void httpData(Context _context, GMApiHandler<SplishResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
