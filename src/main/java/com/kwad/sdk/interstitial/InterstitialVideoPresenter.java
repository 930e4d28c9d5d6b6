package com.kwad.sdk.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.feed.widget.base.RatioFrameLayout;
import com.kwad.sdk.mvp.Presenter;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Prepares the shared player and its controller, picks the video URL by cache type, and forwards
 * playback events to the page's callbacks.
 */
public class InterstitialVideoPresenter extends Presenter {

    public Context context;
    public Dialog dialog;
    public RatioFrameLayout container;
    public RatioFrameLayout videoContainer;
    public ImageView firstFrameView;

    public InterstitialPage page;
    public KsAdVideoPlayConfig playConfig;
    public AdTemplate adTemplate;
    public AdInfo adInfo;
    public com.kwad.sdk.core.video.videoview.AdVideoPlayerView videoView;
    public com.kwad.sdk.interstitial.widget.InterstitialVideoController playerController;
    public List<Integer> skipTimes;
    public boolean soundEnabled = false;
    public com.kwad.sdk.core.download.helper.ApkDownloadHelper downloadHelper;

    @Override
    public void onBind() {
        page = (InterstitialPage) getCallerContext();
        dialog = page.dialog;
        playConfig = page.videoPlayConfig;
        adTemplate = page.adTemplate;
        adInfo = com.kwad.sdk.core.response.helper.AdTemplateHelper.getAdInfo(adTemplate);
        skipTimes = com.kwad.sdk.core.response.helper.AdInfoHelper.getPlayReportTimes(adInfo);
        videoView = page.videoPlayerView;
        // The tag holds the same list object reportPlayProgress removes from, so removals are
        // visible through the tag.
        videoView.setTag(skipTimes);
        // context and the view fields are assigned in onCreate. If bound before onCreate they are
        // null here.
        playerController = new com.kwad.sdk.interstitial.widget.InterstitialVideoController(context, adTemplate, videoView);
        playerController.setDataFlowAutoStart(true);
        playerController.prepare();
        downloadHelper = page.downloadHelper;
        initVideoPlayer();
    }

    @Override
    public void onCreate() {
        container = (RatioFrameLayout) getRootView().findViewById(R.id.ksad_container);
        videoContainer = (RatioFrameLayout) getRootView().findViewById(R.id.ksad_video_container);
        firstFrameView = (ImageView) getRootView().findViewById(R.id.ksad_video_first_frame_container);
        // INVISIBLE keeps the container's layout space, unlike GONE.
        videoContainer.setVisibility(View.INVISIBLE);
        context = getContext();
    }

    @Override
    public void onUnbind() {

    }

    @Override
    public void onDestroy() {

    }

    private void initVideoPlayer() {
        soundEnabled = playConfig.isVideoSoundEnable();

        String coverUrl = com.kwad.sdk.core.response.helper.AdInfoHelper.getVideoCover(adInfo).getUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            firstFrameView.setImageDrawable(null);
            KSImageLoader.loadImage(firstFrameView, coverUrl, adTemplate, KSImageLoader.IMGOPTION_NORMAL);
            firstFrameView.setVisibility(View.VISIBLE);
        } else {
            firstFrameView.setVisibility(View.GONE);
        }

        String videoUrl = null;

        // Negative means local cache only, and an uncached file leaves videoUrl null. 0 means the
        // direct URL. Positive means the proxy URL.
        int videoCacheType = com.kwad.sdk.core.config.SdkConfigManager.getVideoCacheType();
        if (videoCacheType < 0) {
            File videoFile = com.kwad.sdk.core.diskcache.helper.DiskCacheHelper.getInstance().getCachedFile(com.kwad.sdk.core.response.helper.AdInfoHelper.getVideoUrl(adInfo));
            if (videoFile != null && videoFile.exists()) {
                videoUrl = videoFile.getAbsolutePath();
            }
        } else if (videoCacheType == 0) {
            videoUrl = com.kwad.sdk.core.response.helper.AdInfoHelper.getVideoUrl(adInfo);
        } else {
            videoUrl = com.kwad.sdk.core.videocache.proxy.VideoCacheProxy.getInstance(context).getProxyUrl(com.kwad.sdk.core.response.helper.AdInfoHelper.getVideoUrl(adInfo));
        }

        // With no URL the method returns early: no config, no callbacks, and the player is never
        // added to the container.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        com.kwad.sdk.contentalliance.detail.video.VideoPlayConfig config = new com.kwad.sdk.contentalliance.detail.video.VideoPlayConfig.Builder()
                .videoUrl(videoUrl)
                .manifest(adTemplate.photoInfo.videoInfo.manifest)
                .videoPlayerStatus(adTemplate.mVideoPlayerStatus)
                .reportInfo(new com.kwad.sdk.contentalliance.detail.video.VideoReportInfo(adTemplate, System.currentTimeMillis()))
                .build();

        videoView.setVideoConfig(config, null);
        videoView.setVideoSoundEnable(soundEnabled);
        playerController.setVideoPlayCallback(new com.kwad.sdk.core.video.videoview.AdVideoPlayerController.VideoPlayCallback() {
            // Held per callback instance, so the first frame is reported once per player setup.
            boolean playReported = false;

            @Override
            public void onVideoPlayStart() {
                com.kwad.sdk.core.report.AdReportManager.reportVideoPlayStart(adTemplate, null);
                KsInterstitialAd.AdInteractionListener interactionListener = page.adInteractionListener;
                if (interactionListener != null) {
                    interactionListener.onVideoPlayStart();
                }
                // The report and the listener go first, then the page's callbacks, including those
                // added by InterstitialPagePresenter.
                for (com.kwad.sdk.core.video.videoview.AdVideoPlayerController.VideoPlayCallback callback : page.videoPlayCallbacks) {
                    callback.onVideoPlayStart();
                }
            }

            @Override
            public void onVideoPlaying() {
                if (!playReported) {
                    playReported = true;
                    com.kwad.sdk.core.report.VideoPlayReporter.reportFirstFrame(adTemplate, System.currentTimeMillis(), 0);
                }

                for (com.kwad.sdk.core.video.videoview.AdVideoPlayerController.VideoPlayCallback callback : page.videoPlayCallbacks) {
                    callback.onVideoPlaying();
                }

            }

            @Override
            public void onVideoPlayCompleted() {
                playerController.onVideoEnd();
                com.kwad.sdk.core.report.AdReportManager.reportVideoPlayEnd(adTemplate, null);
                KsInterstitialAd.AdInteractionListener interactionListener = page.adInteractionListener;
                if (interactionListener != null) {
                    interactionListener.onVideoPlayEnd();
                }
                for (com.kwad.sdk.core.video.videoview.AdVideoPlayerController.VideoPlayCallback callback : page.videoPlayCallbacks) {
                    callback.onVideoPlayCompleted();
                }
            }

            @Override
            public void onVideoPlayProgress(long playDuration) {
                reportPlayProgress(playDuration);
                for (com.kwad.sdk.core.video.videoview.AdVideoPlayerController.VideoPlayCallback callback : page.videoPlayCallbacks) {
                    callback.onVideoPlayProgress(playDuration);
                }
            }
        });
        videoView.setController(playerController);
        videoContainer.setClickable(true);
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page.handleAdClick(v, false);
            }
        });
        videoContainer.addView(videoView);
    }

    private void reportPlayProgress(long playTime) {
        // Rounds up: 1001 ms gives 2 and 0 ms gives 0. At most one time point is removed per call.
        // The value reported is the current second, not the point, e.g. points [3,5] at 5.2 s
        // report 6 and drop 3, and 5 goes on the next call.
        int seconds = (int) Math.ceil((float) playTime / 1000);
        // A null or empty list means nothing is left to report.
        if (skipTimes == null || skipTimes.isEmpty()) {
            return;
        }
        // report the first reached time point once, then drop it from the list
        Iterator<Integer> iterator = skipTimes.iterator();
        while (iterator.hasNext()) {
            int time = iterator.next();
            if (seconds >= time) {
                com.kwad.sdk.core.report.AdReportManager.reportVideoPlayProgress(adTemplate, seconds, null);
                iterator.remove();
                break;
            }
        }
    }

}
