/*
 * Loads Kuaishou draw ads for one numeric position as soon as it is constructed and hands them to
 * the caller as DrawModelAd wrappers. Each wrapper gets a fresh dash-free UUID and the shared
 * NativeListener for later events. Load errors go to both listeners, while an empty result goes
 * only to drawListener.
 */
package com.bravonor.adsdk.kuaishou;

import android.content.Context;

import base.common.util.helper.Global;

import com.bravonor.adsdk.Interface.DrawModelAd;
import com.bravonor.adsdk.Interface.DrawModelListener;
import com.bravonor.adsdk.Interface.NativeListener;
import com.bravonor.adsdk.TTAd.DrawModelAdData;
import com.bravonor.adsdk.bean.DrawSlot;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DrawAdLoader {
    public DrawSlot drawSlot;
    public String posId;
    public Context context;
    public DrawModelListener drawListener;
    public NativeListener nativeListener;

    /**
     * All arguments are needed before loadDrawAds runs, since the request starts inside the
     * constructor and drawSlot supplies the ad count.
     */
    public DrawAdLoader(Context context, String posId, DrawSlot drawSlot, DrawModelListener drawListener, NativeListener nativeListener) {
        this.context = context;
        this.posId = posId;
        this.drawSlot = drawSlot;
        this.drawListener = drawListener;
        this.nativeListener = nativeListener;

        loadDrawAds();

    }

    private void loadDrawAds() {

        // posId must be a decimal long; anything else throws NumberFormatException out of the
        // constructor.
        long verticalPosId = Long.parseLong(posId);
        KsScene scene = new KsScene.Builder(verticalPosId)
                .adNum(drawSlot.getAdNum()).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                drawListener.onError(msg);

                // The SDK error code is converted by Global.kjErrorCodeMsg before it is reported.
                nativeListener.error("",msg,posId, Global.kjErrorCodeMsg(code, ""));
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                if (list != null && !list.isEmpty()) {
                    List<DrawModelAd> drawModelAdList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        DrawModelAdData drawModelAdData = new DrawModelAdData(context, null, list.get(i), posId, 1);
                        // A random UUID without dashes is 32 hex characters and identifies this ad
                        // in later events.
                        drawModelAdData.setNativeUuid(UUID.randomUUID().toString().replaceAll("-", ""));
                        drawModelAdData.setNativeListener(nativeListener);
                        drawModelAdList.add(drawModelAdData);
                    }

                    drawListener.onNativeDrawAdLoad(drawModelAdList);
                } else {
                    // An empty or null list is reported to drawListener only; nativeListener hears
                    // nothing.
                    drawListener.onError("未匹配到合适的广告，请稍后再试");
                }
            }
        });

    }
}
