// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which no registry serves
// here. No share platform screen is ever opened, so there is no result to pass on and nothing to
// release.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
