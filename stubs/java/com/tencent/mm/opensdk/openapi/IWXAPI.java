// Stand-in for the WeChat OpenSDK's IWXAPI (com.tencent.mm.opensdk.openapi), which no registry
// serves here: the app's link to WeChat.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
