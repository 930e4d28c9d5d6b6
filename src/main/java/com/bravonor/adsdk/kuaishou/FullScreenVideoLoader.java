/*
 * Loads one Kuaishou full-screen video ad during construction and forwards its lifecycle to two
 * listeners: KjFullScreenVideoAdInteractionListener for the app and RewardStateListener for
 * reporting. On load, the first ad is kept, readyShow and onAdLoadSuccess fire, interaction
 * callbacks are attached, and a Timer polls isAdEnable. When that returns true, the Timer signals
 * onFullVideoCached and stops. Errors always reach stateListener.error with source and retryCount,
 * and reach onFailed only when source is empty.
 */
package com.bravonor.adsdk.kuaishou;

import android.content.Context;

import base.common.util.helper.Global;

import com.bravonor.adsdk.Interface.KjFullScreenVideoAdInteractionListener;
import com.bravonor.adsdk.Interface.RewardStateListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.loader.Loader;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FullScreenVideoLoader {
    /**
     * A new Timer is created for each successful load, and its own task cancels it once the ad
     * reports itself enabled.
     */
    public Timer cacheTimer;
    public KsFullScreenVideoAd fullScreenAd;
    public String posId;
    public int retryCount;
    public KjFullScreenVideoAdInteractionListener fullVideoListener;
    public RewardStateListener stateListener;
    public String source;

    /**
     * The load starts here, so both listeners must be non-null, because the callbacks call them
     * directly.
     */
    public FullScreenVideoLoader(Context context, String posId, KjFullScreenVideoAdInteractionListener fullVideoListener, RewardStateListener stateListener, String source, int retryCount) {

        this.posId = posId;
        this.fullVideoListener = fullVideoListener;
        this.stateListener = stateListener;
        this.source = source;
        this.retryCount = retryCount;
        loadFullScreenAd();

    }

    private void loadFullScreenAd() {
        // Cleared so that a failed load leaves no earlier ad in the field.
        fullScreenAd = null;
        long kuaishouPosId = Long.parseLong(posId);
        // The scene comes from the SDK Loader instead of a builder, and posId must parse as a
        // long.
        KsScene scene = Loader.get().newInstance(KsScene.class);

        scene.setPosId(kuaishouPosId);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager, no request is made and neither listener is called.
        if (loadManager != null) {
            loadManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onRequestResult(int adNumber) {

                }

                @Override
                public void onError(int code, String msg) {

                    if ("".equals(source)) {
                        fullVideoListener.onFailed(msg);
                    }
                    stateListener.error("", msg, source, posId, Global.kjErrorCodeMsg(code, ""), retryCount);
                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                    if (list != null && list.size() > 0) {
                        // Only the first ad of the list is used.
                        fullScreenAd = list.get(0);

                        bindFullScreenAd(fullScreenAd);
                    } else {
                        // Same source rule as onError; stateListener gets a fixed code for an
                        // empty result instead of a converted SDK code.
                        if ("".equals(source)) {
                            fullVideoListener.onFailed("未匹配到合适广告，请稍后再试");
                        }
                        stateListener.error("", "未匹配到合适广告，请稍后再试", source, posId, "40409", retryCount);
                    }
                }
            });
        }
    }

    private void bindFullScreenAd(KsFullScreenVideoAd fullScreenAd) {

        if (fullScreenAd != null) {
            // readyShow gets the ad object before the app hears onAdLoadSuccess, and only then are
            // the interaction callbacks attached.
            stateListener.readyShow(true, fullScreenAd, "");
            fullVideoListener.onAdLoadSuccess();
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    fullVideoListener.onAdVideoClick();

                    // Click and show are reported with the type "fullscreenvideo"; dismiss, video
                    // end and skip go only to the app listener.
                    stateListener.click("", posId, "fullscreenvideo");
                }

                @Override
                public void onPageDismiss() {
                    fullVideoListener.onAdClose();
                }

                @Override
                public void onVideoPlayError(int i, int i1) {

                }

                @Override
                public void onVideoPlayEnd() {
                    fullVideoListener.onVideoComplete();
                }

                @Override
                public void onVideoPlayStart() {
                    fullVideoListener.onAdShow();

                    stateListener.show("", posId, "fullscreenvideo");
                }

                @Override
                public void onSkippedVideo() {
                    fullVideoListener.onSkippedVideo();
                }
            });

            // poll once a second until the video is cached
            cacheTimer = new Timer();
            cacheTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, so onFullVideoCached arrives off the
                    // main thread. The first check is one second after loading and then every
                    // second, so an ad that becomes usable at 2.5 s is signalled at the 3 s check.
                    if (FullScreenVideoLoader.this.fullScreenAd.isAdEnable()) {
                        fullVideoListener.onFullVideoCached();
                        cacheTimer.cancel();
                    }
                }
            },1000,1000);
        }
    }
}
