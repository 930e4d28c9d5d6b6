// Stand-in for the Kuaishou SDK's ad loader: answers each request with stand-in ads, no network.
package com.kwad.sdk.api;

import com.kwad.sdk.api.loader.Loader;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    public interface ErrorListener { void onError(int code, String msg); }

    public interface DrawAdListener extends ErrorListener { void onDrawAdLoad(List<KsDrawAd> list); }

    public interface FeedAdListener extends ErrorListener { void onFeedAdLoad(List<KsFeedAd> list); }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        List<KsDrawAd> ads = ads(scene, KsDrawAd.class, l);
        if (ads != null) l.onDrawAdLoad(ads);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        List<KsFeedAd> ads = ads(scene, KsFeedAd.class, l);
        if (ads != null) l.onFeedAdLoad(ads);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        List<KsFullScreenVideoAd> ads = ads(scene, KsFullScreenVideoAd.class, l);
        if (ads == null) return;
        l.onRequestResult(ads.size());
        l.onFullScreenVideoAdLoad(ads);
        // the stand-in video is empty, so it is cached as soon as it is handed over
        for (KsFullScreenVideoAd ad : ads) ad.cached = true;
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        List<KsInterstitialAd> ads = ads(scene, KsInterstitialAd.class, l);
        if (ads == null) return;
        l.onRequestResult(ads.size());
        l.onInterstitialAdLoad(ads);
    }

    /**
     * Every load method answers its listener on the caller's thread before it returns, unlike the
     * real loader, which answers only after its network request has finished.
     */
    private static <T> List<T> ads(KsScene scene, Class<T> cls, ErrorListener l) {
        if (scene.posId <= 0) {
            l.onError(40003, "invalid posId " + scene.posId);
            return null;
        }
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(Loader.get().newInstance(cls));
        return ads;
    }
}
