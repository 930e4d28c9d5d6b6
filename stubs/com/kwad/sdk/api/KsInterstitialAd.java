// Stand-in for a Kuaishou SDK interstitial ad: shows the interstitial page in a Dialog.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;
import com.kwad.sdk.interstitial.InterstitialPage;
import com.kwad.sdk.interstitial.InterstitialPagePresenter;
import com.kwad.sdk.interstitial.InterstitialVideoPresenter;
import com.kwad.sdk.mvp.Presenter;

public class KsInterstitialAd {
    public AdTemplate adTemplate = new AdTemplate();
    public AdInteractionListener listener;
    public InterstitialPage page;
    public Presenter[] presenters;

    { // the stand-in ad is an image ad
        adTemplate.adInfo.materialFeature.featureType = 2;
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onAdClosed();
        void onAdShow();
        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        page = new InterstitialPage();
        page.rootView = LayoutInflater.from(activity).inflate(R.layout.ksad_interstitial, null);
        page.adTemplate = adTemplate;
        page.dialog = new Dialog(activity);
        page.dialog.setContentView(page.rootView);
        page.videoPlayConfig = config;
        page.videoPlayerView = new AdVideoPlayerView(activity);
        page.adInteractionListener = listener;
        presenters = new Presenter[]{new InterstitialVideoPresenter(), new InterstitialPagePresenter()};
        for (Presenter p : presenters) p.create(page.rootView);
        // the video presenter has nothing to play for image material, and would hide its still
        if (AdInfoHelper.isVideoMaterial(adTemplate.adInfo)) presenters[0].bind(page);
        presenters[1].bind(page);
        page.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) listener.onPageDismiss();
            }
        });
        page.dialog.show();
        if (listener != null) listener.onAdShow();
        for (InterstitialPage.PageCallback c : page.pageCallbacks) c.onPageReady();
    }
}
