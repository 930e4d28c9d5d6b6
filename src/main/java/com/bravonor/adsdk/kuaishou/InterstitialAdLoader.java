/*
 * Loads one Kuaishou interstitial ad at construction, keeps the first returned ad, attaches
 * interaction callbacks and tells the app listener onAdLoadComplete. showAd later displays the ad
 * muted in the stored activity. Click and show go to both the app listener and AdStateListener
 * with the type "interstitial", while dismiss and video end go only to the app. Load errors always
 * reach AdStateListener.error with source and retryCount, and reach onFailed only when source is
 * empty.
 */
package com.bravonor.adsdk.kuaishou;

import android.app.Activity;

import base.common.util.helper.Global;

import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.loader.Loader;

import java.util.List;

public class InterstitialAdLoader {
    public Activity activity;
    public String posId;
    public String source;
    public KjInterstitialFullScreenVideoADListener interstitialListener;
    public AdStateListener stateListener;
    public int retryCount;
    public KsInterstitialAd interstitialAd;
    /**
     * loadAd runs inside the constructor, so the ad may still be loading when the caller gets the
     * instance.
     */
    public InterstitialAdLoader(Activity activity, String posId, String source, KjInterstitialFullScreenVideoADListener interstitialListener, AdStateListener stateListener, int retryCount){

        this.activity = activity;
        this.posId = posId;
        this.source = source;
        this.interstitialListener = interstitialListener;
        this.stateListener = stateListener;
        this.retryCount = retryCount;
        loadAd();
    }


    /**
     * Does nothing without a loaded ad; the load callback calls it so the listener is attached
     * before onAdLoadComplete reaches the app.
     */
    public void bindInteractionListener() {
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                interstitialListener.onAdClick();

                stateListener.click("",posId,"interstitial");
            }

            @Override
            public void onPageDismiss() {
                interstitialListener.onAdDismiss();
            }

            @Override
            public void onVideoPlayError(int i, int i1) {

            }

            @Override
            public void onVideoPlayEnd() {
                // The app's onAdLoadComplete fires here at video end as well as after loading, so
                // it can arrive twice for one ad.
                interstitialListener.onAdLoadComplete();
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShow() {
                interstitialListener.onAdShow();

                stateListener.show("",posId,"interstitial");
            }

            @Override
            public void onSkippedAd() {
            }
        });
    }

    /**
     * Shows the ad with sound off; a call before a successful load does nothing.
     */
    public void showAd(){
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
        if(interstitialAd != null){
            interstitialAd.showInterstitialAd(activity,videoPlayConfig);
        }
    }

    public void loadAd(){
        // posId must parse as a long, otherwise NumberFormatException escapes from the
        // constructor.
        long kuaishouPosId = Long.parseLong(posId);

        KsScene scene = Loader.get().newInstance(KsScene.class);
        scene.setPosId(kuaishouPosId);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager, nothing is requested and no listener is called, so interstitialAd
        // stays null.
        if (loadManager != null) {

            loadManager.loadInterstitialAd(scene,new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if("".equals(source)){
                        interstitialListener.onFailed(msg);
                    }

                    stateListener.error("",msg,source,posId,Global.kjErrorCodeMsg(code, ""),retryCount);
                }

                @Override
                public void onRequestResult(int adNumber) {

                }

                @Override
                public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                    if(list != null && list.size() > 0){
                         // Only the first ad is kept, and a later loadAd call replaces it.
                         interstitialAd = list.get(0);
                         bindInteractionListener();
                         interstitialListener.onAdLoadComplete();
                    } else {
                        if ("".equals(source)) {
                            interstitialListener.onFailed("未匹配到合适广告，请稍后再试");
                        }
                        // An empty result uses a fixed code instead of a converted SDK error code.
                        stateListener.error("", "未匹配到合适广告，请稍后再试", source, posId, "40409", retryCount);
                    }

                }
            });
        }
    }

}
