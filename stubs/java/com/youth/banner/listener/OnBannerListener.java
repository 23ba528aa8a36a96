// Stand-in for youth Banner (com.youth.banner:banner), which no registry serves.
// Written from the app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The page at {@code position} (index into the images) was tapped. */
    void OnBannerClick(int position);
}
