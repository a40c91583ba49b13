/*
 * Fetches the banner list from /lw/startupPage/bannerList.do with no parameters. It selects the
 * CACHE_FIRST mode and names CourseBannerResp as the response class.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.gm.lib.cache.CacheMode;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 *
 轮播图
 */

public class CourseBannerReq extends AbsGMRequest {
    public int courseNo;
    @Override
    public Class getJsonCls() {
        return CourseBannerResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/startupPage/bannerList.do";
    }

    @Override
    public CacheMode getCacheMode() {
        return CacheMode.CACHE_FIRST;
    }

    /**
     * Returns null rather than an empty ReqParams, so this method sends no courseNo.
     */
    @Override
    public ReqParams getRequestParams() {
        return null;
    }

    public void httpData(Context context, GMApiHandler<CourseBannerResp> gmApiHandler) {
        GMNetRequest.getInstance().get(context, this, gmApiHandler);
    }
}
