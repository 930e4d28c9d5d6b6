// Stand-in for the ad aggregator SDK's native (feed) ad data.
package com.bravonor.adsdk.bean;

import android.view.View;

public class NativeModelData {
    public View view;
    public String nativeUuid;

    public void setView(View view) { this.view = view; }
    public void setNativeUuid(String nativeUuid) { this.nativeUuid = nativeUuid; }
    public String getNativeUuid() { return nativeUuid; }
}
