// Stand-in for the ad service's banner view: the ad service is not rebuilt here. It is an empty
// view that loads nothing and makes no network call, so the settings page runs without ads.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

    /**
     * placementId and adSize are ignored here, whereas the SDK view uses them to request its
     * banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
