// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api), which no registry serves
// here. There is no push service: setting an alias and tags is answered with code 0 (success)
// through the callback.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
