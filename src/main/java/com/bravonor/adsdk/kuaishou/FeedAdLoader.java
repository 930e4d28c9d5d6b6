/*
 * Loads Kuaishou feed ads for one numeric position during construction. It wraps each returned
 * ad's view in a NativeModelData with a fresh id and delivers the list through
 * NativeModelListener.reqSuccess. Each ad gets an interaction listener that forwards click, show
 * and dislike to NativeModelListener and reports click and show to ModelListener with the ad's id.
 * Failures always go to ModelListener.error with source and retryCount, but they reach
 * NativeModelListener.reqError only when source is empty.
 */
package com.bravonor.adsdk.kuaishou;

import android.content.Context;
import android.view.View;

import base.common.util.helper.Global;

import com.bravonor.adsdk.Interface.ModelListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.NativeModelData;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FeedAdLoader {
    public String posId;
    public Context context;
    public NativeModelListener nativeListener;
    /**
     * Raw list of NativeModelData that each successful load appends to; the whole list is passed
     * to reqSuccess.
     */
    public ArrayList feedAds = new ArrayList();
    public int adNum;
    public int retryCount;
    public String source;

    public ModelListener modelListener;

    /**
     * adNum, source and retryCount are stored before loadFeedAds runs, because the request and its
     * callbacks read them.
     */
    public FeedAdLoader(Context context, String posId, NativeModelListener nativeListener, ModelListener modelListener, int adNum, String source, int retryCount) {
        this.context = context;
        this.posId = posId;
        this.nativeListener = nativeListener;
        this.modelListener = modelListener;
        this.adNum = adNum;
        this.source = source;
        this.retryCount = retryCount;
        loadFeedAds();
    }

    private void loadFeedAds() {
        // posId must parse as a long, otherwise NumberFormatException escapes from the
        // constructor.
        long feedPosId = Long.parseLong(posId);
        KsScene scene = new KsScene.Builder(feedPosId)
                .adNum(adNum)
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // With a non-empty source the failure goes only to modelListener.error; an empty
                // source also tells the native listener.
                if("".equals(source)){
                    nativeListener.reqError(msg);
                }

                modelListener.error("",msg,source,posId,Global.kjErrorCodeMsg(code, ""),retryCount);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        NativeModelData feedAdData = new NativeModelData();

                        View feedView = list.get(i).getFeedView(context);
                        KsFeedAd ksFeedAd = list.get(i);
                        feedAdData.setView(feedView);
                        feedAdData.setNativeUuid(UUID.randomUUID().toString().replaceAll("-", ""));

                        // setupFeedAd runs before the data is added, so every delivered ad already
                        // has its muted config and interaction listener.
                        setupFeedAd(ksFeedAd, feedAdData);
                        feedAds.add(feedAdData);
                    }
                    nativeListener.reqSuccess(feedAds);
                } else {
                    if("".equals(source)){
                        nativeListener.reqError("ad is null!");
                    }
                    // An empty result reports an empty code string rather than a converted SDK
                    // code.
                    modelListener.error("","ad is null!",source,posId,"",retryCount);
                }

            }

        });


    }

    /**
     * Turns sound and data-flow autostart off, then attaches a listener that passes the view from
     * getFeedView to nativeListener and the ad's uuid to modelListener.
     */
    private void setupFeedAd(KsFeedAd ksFeedAd, NativeModelData nativeModelData) {
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .dataFlowAutoStart(false)
                .build();
        ksFeedAd.setVideoPlayConfig(videoPlayConfig);
        View view = ksFeedAd.getFeedView(context);

        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                nativeListener.onAdClick(view);

                modelListener.click("",0,"","",posId,"",nativeModelData.getNativeUuid());
            }

            @Override
            public void onAdShow() {
                nativeListener.onAdShow(view);

                modelListener.show("",0,"","",posId,"",nativeModelData.getNativeUuid());
            }

            @Override
            public void onDislikeClicked() {
                // Dislike is forwarded only as a close; modelListener gets no report for it.
                nativeListener.onAdClose(view);
            }
        });
    }

}
