// Stand-in for the youth Banner's OnBannerListener (com.youth.banner.listener), which no registry
// serves here: a tap on a banner page, by its 0-based index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
