// Stand-in for the ad aggregator SDK's draw ad data.
package com.bravonor.adsdk.TTAd;

import android.content.Context;

import com.bravonor.adsdk.Interface.DrawModelAd;
import com.bravonor.adsdk.Interface.NativeListener;
import com.kwad.sdk.api.KsDrawAd;

public class DrawModelAdData implements DrawModelAd {
    public KsDrawAd ksDrawAd;
    public String nativeUuid;
    public NativeListener nativeListener;

    public DrawModelAdData(Context context, Object ad, KsDrawAd ksDrawAd, String posId, int type) {
        this.ksDrawAd = ksDrawAd;
    }

    public void setNativeUuid(String nativeUuid) { this.nativeUuid = nativeUuid; }
    public void setNativeListener(NativeListener nativeListener) { this.nativeListener = nativeListener; }
}
