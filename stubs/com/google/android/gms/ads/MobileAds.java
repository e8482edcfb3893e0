// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no network, blank ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
