/*
 * Binds an interstitial ad's layout to its ad data and manages what the user sees around playback.
 * onBind looks up the views under the page's root view and fills the title, description and action
 * area, adding a download-state listener for app-download ads. It defers the main media binding
 * until the page reports it is ready. For video material, the page's shared player view is moved
 * into a ratio-sized container, and a playback callback runs the countdown, enables skipping and
 * swaps to the end-of-play panel. Clicks on the root view, buttons and media all go to
 * page.handleAdClick.
 */
package com.kwad.sdk.interstitial;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.config.SdkConfigManager;
import com.kwad.sdk.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.download.helper.AppDownloadListener;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.page.widget.TextProgressBar;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerController;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;
import com.kwad.sdk.feed.widget.base.RatioFrameLayout;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.utils.DisplayUtils;
import com.kwad.sdk.widget.KsLogoView;

import org.json.JSONObject;

public class InterstitialPagePresenter extends Presenter implements View.OnClickListener {
    public InterstitialPage page;
    public ImageView firstFrameView;
    public RatioFrameLayout videoContainer;
    public KsLogoView logoView;
    public AdVideoPlayerView videoView;

    public ViewGroup playingContainer;
    public ViewGroup playEndContainer;
    public TextProgressBar downloadButton;
    public ImageView closeButton;

    public AdInfo adInfo;
    public ImageView muteButton;
    /**
     * Local copy of the mute state. It is seeded from the page's play config in bindAdContent and
     * flipped by the mute button, which updates the player and the icon from it on each toggle.
     */
    public boolean soundEnabled;
    public ImageView playButton;
    public TextView countDownView;

    public ImageView logoImage;
    public TextView descView;
    public TextProgressBar appDownloadButton;
    /**
     * Set once playback passes the configured skip-show time, not when the video actually ends.
     * The countdown view ignores taps until this is true.
     */
    public boolean playEnded = false;
    /**
     * Created only for download ads, in bindAppInfo. Its listener mirrors the download state onto
     * both action buttons.
     */
    public ApkDownloadHelper downloadHelper;

    public AdTemplate adTemplate;


    @Override
    public void onBind() {
        // The root view, ad template, player view, dialog and listeners all come from the
        // InterstitialPage caller context. Every lookup below therefore requires page.rootView to
        // be inflated already.
        page = (InterstitialPage) getCallerContext();
        videoContainer = page.rootView.findViewById(R.id.ksad_video_container);
        firstFrameView = page.rootView.findViewById(R.id.ksad_video_first_frame_container);
        logoView = page.rootView.findViewById(R.id.ksad_ad_interstitial_logo);

        //视频播放的容器
        playingContainer = page.rootView.findViewById(R.id.ksad_interstitial_playing);
        playEndContainer = page.rootView.findViewById(R.id.ksad_interstitial_play_end);
        downloadButton = page.rootView.findViewById(R.id.ksad_interstitial_download_btn);
        closeButton = page.rootView.findViewById(R.id.ksad_interstitial_close);
        // The label size is converted from 10 dp to pixels, so it scales with screen density.
        downloadButton.setTextDimen(DisplayUtils.dpToPx(getContext(), 10));
        downloadButton.setTextColor(Color.WHITE);
        muteButton = page.rootView.findViewById(R.id.ksad_interstitial_mute);
        playButton = page.rootView.findViewById(R.id.ksad_interstitial_play);

        //倒计时
        countDownView = page.rootView.findViewById(R.id.ksad_interstitial_count_down);

        logoImage = page.rootView.findViewById(R.id.ksad_interstitial_logo);
        descView = page.rootView.findViewById(R.id.ksad_interstitial_desc);
        appDownloadButton = page.rootView.findViewById(R.id.ksad_app_download_btn);
        adTemplate = page.adTemplate;
        adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        logoView.bindAdTemplate(page.adTemplate);
        // Download ads are titled with the app name and get a download-state listener. Other ads
        // use the product name and a static action label.
        if (AdInfoHelper.isDownloadAd(adInfo)) {
            bindAppInfo();
        } else {
            bindProductInfo();
        }

        // A tap anywhere on the root view counts as a non-download ad click through onClick below.
        page.rootView.setOnClickListener(this);
        // Media binding is not done here. It is deferred to the page-ready callback, so
        // bindAdContent runs only after the page signals readiness.
        page.addPageCallback(new InterstitialPage.PageCallback() {
            @Override
            public void onPageReady() {
                refreshAdContent();
            }
        });
    }

    private void refreshAdContent() {
        bindAdContent();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onUnbind() {

    }


    /**
     * Chooses between the image and video layouts. Image ads show the picture at once, with the
     * close button visible. Video ads show the cover until the first frame, keep close hidden, and
     * reveal it only when playback completes or the user skips.
     */
    private void bindAdContent() {
        if (AdInfoHelper.isImageMaterial(adInfo)) {
            String url = AdInfoHelper.getImageMaterialFeature(adInfo).materialUrl;
            KSImageLoader.loadImage(firstFrameView, url, adTemplate, KSImageLoader.IMGOPTION_NORMAL);
            firstFrameView.setClickable(true);
            firstFrameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.handleAdClick(firstFrameView, false);
                }
            });
            playingContainer.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        } else {
            playingContainer.setVisibility(View.VISIBLE);
            // The cover fills the first-frame view until onVideoPlaying hides it. Clearing the
            // drawable first stops an earlier image from showing while the new one loads.
            String coverUrl = AdInfoHelper.getVideoCover(adInfo).getUrl();

            if (!TextUtils.isEmpty(coverUrl)) {
                firstFrameView.setImageDrawable(null);
                KSImageLoader.loadImage(firstFrameView, coverUrl, adTemplate, KSImageLoader.IMGOPTION_NORMAL);
                firstFrameView.setVisibility(View.VISIBLE);
            } else {
                firstFrameView.setVisibility(View.GONE);
            }

            videoView = page.videoPlayerView;

            // The player view is shared through the page and may already sit in another parent,
            // because the video presenter adds it to a container. Android throws if a view that
            // has a parent is added again, so it is detached first.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            if (AdInfoHelper.isVideoMaterial(adInfo)) {
                // The ratio is height over width. For example, 1280 / 720 gives about 1.78 for a
                // portrait video. The float casts avoid integer division, which would give 1.
                float ratio = (float) AdInfoHelper.getVideoMaterialFeature(adInfo).height / (float) AdInfoHelper.getVideoMaterialFeature(adInfo).width;
                videoContainer.setRatio(ratio);
                videoContainer.addView(videoView);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
                // The player fills the ratio-sized container.
                layoutParams.topMargin = 0;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoView.setLayoutParams(layoutParams);
            }
            videoContainer.setClickable(true);
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.handleAdClick(videoView, false);
                }
            });

            // The initial mute state comes from the page's play config. The toggle below changes
            // the player and the icon together, so the two stay in step.
            soundEnabled = page.videoPlayConfig.isVideoSoundEnable();
            muteButton.setImageResource(soundEnabled ? R.drawable.ksad_interstitial_unmute : R.drawable.ksad_interstitial_mute);
            muteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    soundEnabled = !soundEnabled;
                    videoView.setVideoSoundEnable(soundEnabled);
                    muteButton.setImageResource(soundEnabled ? R.drawable.ksad_interstitial_unmute : R.drawable.ksad_interstitial_mute);
                }
            });

            countDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the skip threshold, taps on the countdown do nothing. After it, a
                    // skip stops the player unless it has already finished, reports the skip, and
                    // shows the same end panel and close button as a natural completion.
                    if (playEnded) {

                        if (!videoView.isPlayCompleted()) {
                            videoView.stopPlay();
                        }

                        AdReportManager.reportVideoSkip(page.adTemplate, null);

                        playingContainer.setVisibility(View.GONE);
                        playEndContainer.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The duration is used as seconds, set against played milliseconds divided by 1000.
            final int duration = AdInfoHelper.getVideoDuration(adInfo);
            page.addVideoPlayCallback(new AdVideoPlayerController.VideoPlayCallback() {
                @Override
                public void onVideoPlayStart() {
                    playButton.setVisibility(View.GONE);
                    playingContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onVideoPlaying() {
                    if (firstFrameView.getVisibility() == View.VISIBLE) {
                        firstFrameView.setVisibility(View.GONE);
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onVideoPlayProgress(long playedDuration) {

                    // Worked case: a duration of 15 with 4500 ms played gives 15 - 4 = 11, since
                    // integer division drops the fraction. If getSkipShowTime is 5, progress under
                    // 5000 ms shows just 11. From 5000 ms on, the skip text is prefixed and
                    // playEnded enables the skip tap.
                    int remain = duration - (int) (playedDuration / 1000);
                    if (playedDuration < SdkConfigManager.getSkipShowTime() * 1000L) {
                        countDownView.setText(String.valueOf(remain));
                    } else {
                        playEnded = true;
                        countDownView.setText(SdkConfigManager.getSkipText() + " " + remain);
                    }


                }

                @Override
                public void onVideoPlayCompleted() {
                    // The player is hidden and released here, so nothing in this presenter can
                    // resume it after completion.
                    videoView.setVisibility(View.GONE);
                    videoView.releasePlayer();

                    playingContainer.setVisibility(View.GONE);

                    playEndContainer.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                }
            });
            // Both branches show the default icon first and replace it once loading finishes; only
            // the source of the icon URL differs.
            if (AdInfoHelper.isDownloadAd(adInfo)) {
                logoImage.setVisibility(View.VISIBLE);
                logoImage.setImageResource(R.drawable.ksad_default_app_icon);
                KSImageLoader.loadAppIcon(logoImage, adInfo.adBaseInfo.appIconUrl, adTemplate, 8);
            } else {
                logoImage.setVisibility(View.VISIBLE);
                logoImage.setImageResource(R.drawable.ksad_default_app_icon);
                KSImageLoader.loadAppIcon(logoImage, AdTemplateHelper.getAppIconUrl(adTemplate), adTemplate, 8);
            }

            descView.setText(adInfo.adBaseInfo.adDescription);
            // This second action button starts at zero progress. For download ads, the listener
            // from bindAppInfo keeps it in step with downloadButton.
            appDownloadButton.setTextAndProgress(AdInfoHelper.getActionText(adInfo), 0);
            appDownloadButton.setOnClickListener(this);

            // These steps set the starting state for video ads: close and play are hidden, and the
            // playing container stays shown until completion or a skip.
            closeButton.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            playingContainer.setVisibility(View.VISIBLE);
        }

        // Used by both branches. It dismisses the dialog, reports the close, then notifies the
        // host listener if one is set.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page.dialog.dismiss();
                AdReportManager.reportAdClose(adTemplate, 1, (JSONObject) null);
                if (page.adInteractionListener != null) {
                    page.adInteractionListener.onAdClosed();
                }
            }
        });
    }

    /**
     * Fills the info area for non-download ads. The icon is hidden for portrait material (for
     * example a 720 x 1280 video) and when the ad has no app icon URL. The title falls back from
     * the product name to the advertiser text, then to a fixed string.
     */
    private void bindProductInfo() {
        ImageView appIconView = page.rootView.findViewById(R.id.ksad_app_icon);
        boolean isHiddenIcon;

        if (AdInfoHelper.isVideoMaterial(adInfo)) {
            isHiddenIcon = AdInfoHelper.getVideoMaterialFeature(adInfo).height > AdInfoHelper.getVideoMaterialFeature(adInfo).width;

        } else {
            isHiddenIcon = AdInfoHelper.getImageMaterialFeature(adInfo).height > AdInfoHelper.getImageMaterialFeature(adInfo).width;
        }

        if (!isHiddenIcon && !TextUtils.isEmpty(adInfo.adBaseInfo.appIconUrl)) {
            appIconView.setVisibility(View.VISIBLE);
            appIconView.setImageResource(R.drawable.ksad_default_app_icon);
            KSImageLoader.loadAppIcon(appIconView, AdTemplateHelper.getAppIconUrl(adTemplate), adTemplate, 8);
        } else {
            appIconView.setVisibility(View.GONE);
        }

        TextView appTitle = page.rootView.findViewById(R.id.ksad_app_title);
        TextView appDesc = page.rootView.findViewById(R.id.ksad_app_desc);
        String appTitleText = !TextUtils.isEmpty(adInfo.adBaseInfo.productName) ? adInfo.adBaseInfo.productName : !TextUtils.isEmpty(adInfo.advertiserInfo.adAuthorText) ? adInfo.advertiserInfo.adAuthorText : "可爱的广告君";
        appTitle.setText(appTitleText);
        appTitle.setVisibility(View.VISIBLE);
        appDesc.setText(adInfo.adBaseInfo.adDescription);
        // No download helper is created on this path, so the label stays at the action text with
        // zero progress.
        downloadButton.setTextAndProgress(AdInfoHelper.getActionText(adInfo), 0);

        downloadButton.setOnClickListener(this);

    }

    /**
     * Uses the same info layout as bindProductInfo, but titles it with the app name. It also
     * creates an ApkDownloadHelper whose listener turns each download state into text and progress
     * on both download buttons.
     */
    private void bindAppInfo() {
        ImageView appIconView = page.rootView.findViewById(R.id.ksad_app_icon);
        TextView appTitle = page.rootView.findViewById(R.id.ksad_app_title);
        TextView appDesc = page.rootView.findViewById(R.id.ksad_app_desc);

        String appTitleText = !TextUtils.isEmpty(adInfo.adBaseInfo.appName) ? adInfo.adBaseInfo.appName : !TextUtils.isEmpty(adInfo.advertiserInfo.adAuthorText) ? adInfo.advertiserInfo.adAuthorText : "可爱的广告君";
        appTitle.setText(appTitleText);
        appTitle.setVisibility(View.VISIBLE);

        boolean isHiddenIcon;

        if (AdInfoHelper.isVideoMaterial(adInfo)) {
            isHiddenIcon = AdInfoHelper.getVideoMaterialFeature(adInfo).height > AdInfoHelper.getVideoMaterialFeature(adInfo).width;
        } else {
            isHiddenIcon = AdInfoHelper.getImageMaterialFeature(adInfo).height > AdInfoHelper.getImageMaterialFeature(adInfo).width;
        }

        if (!isHiddenIcon && !TextUtils.isEmpty(adInfo.adBaseInfo.appIconUrl)) {
            appIconView.setImageResource(R.drawable.ksad_default_app_icon);
            KSImageLoader.loadAppIcon(appIconView, adInfo.adBaseInfo.appIconUrl, adTemplate, 8);
            appIconView.setVisibility(View.VISIBLE);
        } else {
            appIconView.setVisibility(View.GONE);
        }
        appDesc.setText(adInfo.adBaseInfo.adDescription);

        downloadButton.setTextAndProgress(AdInfoHelper.getActionText(adInfo), 0);

        downloadButton.setOnClickListener(this);

        // The paused and downloading states keep the reported progress on the bar. The idle,
        // failed, finished and installed states reset the bar to 0 and change only the text.
        downloadHelper = new ApkDownloadHelper(adTemplate, null, new AppDownloadListener() {
            @Override
            public void onIdle() {
                downloadButton.setTextAndProgress(AdInfoHelper.getActionText(adInfo), 0);
                appDownloadButton.setTextAndProgress(AdInfoHelper.getActionText(adInfo), 0);
            }

            @Override
            public void onPaused(int progress) {
                downloadButton.setTextAndProgress(AdInfoHelper.getPausedText(progress), progress);
                appDownloadButton.setTextAndProgress(AdInfoHelper.getPausedText(progress), progress);
            }

            @Override
            public void onProgressUpdate(int progress) {
                downloadButton.setTextAndProgress(AdInfoHelper.getDownloadingText(progress), progress);
                appDownloadButton.setTextAndProgress(AdInfoHelper.getDownloadingText(progress), progress);
            }

            @Override
            public void onDownloadFailed() {
                downloadButton.setTextAndProgress(AdInfoHelper.getActionText(adInfo), 0);
                appDownloadButton.setTextAndProgress(AdInfoHelper.getActionText(adInfo), 0);
            }

            @Override
            public void onDownloadFinished() {
                String status = AdInfoHelper.getDownloadFinishedText(adTemplate);
                downloadButton.setTextAndProgress(status, 0);
                appDownloadButton.setTextAndProgress(status, 0);
            }

            @Override
            public void onInstalled() {
                downloadButton.setTextAndProgress(AdInfoHelper.getInstalledText(adInfo), 0);
                appDownloadButton.setTextAndProgress(AdInfoHelper.getInstalledText(adInfo), 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The second argument is true only for the two download buttons. This lets the page tell
        // an action-button click from a tap on the media or the background.
        page.handleAdClick(v, v == downloadButton || v == appDownloadButton);
    }
}
