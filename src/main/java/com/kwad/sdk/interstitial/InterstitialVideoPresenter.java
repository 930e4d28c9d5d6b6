/*
 * Prepares and runs the interstitial's video player. onCreate finds the container views and stores
 * the context. onBind then takes the shared player view, the ad and the play config from the page,
 * builds an InterstitialVideoController and configures playback. The player's callback reports
 * start, first frame, progress points and end, and notifies the host listener. It also forwards
 * each event to every callback in page.videoPlayCallbacks. If no playable URL can be resolved, the
 * player is left unconfigured and is never added to the layout.
 */
package com.kwad.sdk.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.contentalliance.detail.video.VideoPlayConfig;
import com.kwad.sdk.contentalliance.detail.video.VideoReportInfo;
import com.kwad.sdk.core.config.SdkConfigManager;
import com.kwad.sdk.core.diskcache.helper.DiskCacheHelper;
import com.kwad.sdk.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.report.VideoPlayReporter;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerController;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;
import com.kwad.sdk.core.videocache.proxy.VideoCacheProxy;
import com.kwad.sdk.feed.widget.base.RatioFrameLayout;
import com.kwad.sdk.interstitial.widget.InterstitialVideoController;
import com.kwad.sdk.mvp.Presenter;

import java.io.File;
import java.util.Iterator;
import java.util.List;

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
    public AdVideoPlayerView videoView;
    public InterstitialVideoController playerController;
    /**
     * Holds the progress points still to be reported, in seconds. Entries are removed as they are
     * reported, and the same list is set as the player view's tag.
     */
    public List<Integer> skipTimes;
    public boolean soundEnabled = false;
    public ApkDownloadHelper downloadHelper;

    @Override
    public void onBind() {
        page = (InterstitialPage) getCallerContext();
        dialog = page.dialog;
        playConfig = page.videoPlayConfig;
        adTemplate = page.adTemplate;
        adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        skipTimes = AdInfoHelper.getPlayReportTimes(adInfo);
        videoView = page.videoPlayerView;
        videoView.setTag(skipTimes);
        // context is assigned in onCreate, so this constructor call depends on onCreate having run
        // before onBind.
        playerController = new InterstitialVideoController(context, adTemplate, videoView);
        playerController.setDataFlowAutoStart(true);
        playerController.prepare();
        downloadHelper = page.downloadHelper;
        initVideoPlayer();
    }

    @Override
    public void onCreate() {
        container = getRootView().findViewById(R.id.ksad_container);
        videoContainer = getRootView().findViewById(R.id.ksad_video_container);
        firstFrameView = getRootView().findViewById(R.id.ksad_video_first_frame_container);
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

        String coverUrl = AdInfoHelper.getVideoCover(adInfo).getUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            firstFrameView.setImageDrawable(null);
            KSImageLoader.loadImage(firstFrameView, coverUrl, adTemplate, KSImageLoader.IMGOPTION_NORMAL);
            firstFrameView.setVisibility(View.VISIBLE);
        } else {
            firstFrameView.setVisibility(View.GONE);
        }

        String videoUrl = null;

        // The cache type selects the video source. A negative type uses only a file already in the
        // disk cache. Zero streams the remote URL directly. A positive type goes through the local
        // caching proxy. With a negative type and no cached file, videoUrl stays null and setup
        // stops below.
        int videoCacheType = SdkConfigManager.getVideoCacheType();
        if (videoCacheType < 0) {
            File videoFile = DiskCacheHelper.getInstance().getCachedFile(AdInfoHelper.getVideoUrl(adInfo));
            if (videoFile != null && videoFile.exists()) {
                videoUrl = videoFile.getAbsolutePath();
            }
        } else if (videoCacheType == 0) {
            videoUrl = AdInfoHelper.getVideoUrl(adInfo);
        } else {
            videoUrl = VideoCacheProxy.getInstance(context).getProxyUrl(AdInfoHelper.getVideoUrl(adInfo));
        }

        // Returning here skips setController and addView. The video container then stays empty,
        // and no playback callbacks are ever delivered.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        VideoPlayConfig config = new VideoPlayConfig.Builder()
                .videoUrl(videoUrl)
                .manifest(adTemplate.photoInfo.videoInfo.manifest)
                .videoPlayerStatus(adTemplate.mVideoPlayerStatus)
                .reportInfo(new VideoReportInfo(adTemplate, System.currentTimeMillis()))
                .build();

        videoView.setVideoConfig(config, null);
        videoView.setVideoSoundEnable(soundEnabled);
        playerController.setVideoPlayCallback(new AdVideoPlayerController.VideoPlayCallback() {
            // This flag belongs to this callback instance. The first-frame report is therefore
            // sent once per initVideoPlayer call, even though onVideoPlaying fires repeatedly.
            boolean playReported = false;

            @Override
            public void onVideoPlayStart() {
                AdReportManager.reportVideoPlayStart(adTemplate, null);
                KsInterstitialAd.AdInteractionListener interactionListener = page.adInteractionListener;
                if (interactionListener != null) {
                    interactionListener.onVideoPlayStart();
                }
                for (AdVideoPlayerController.VideoPlayCallback callback : page.videoPlayCallbacks) {
                    callback.onVideoPlayStart();
                }
            }

            @Override
            public void onVideoPlaying() {
                if (!playReported) {
                    playReported = true;
                    VideoPlayReporter.reportFirstFrame(adTemplate, System.currentTimeMillis(), 0);
                }

                for (AdVideoPlayerController.VideoPlayCallback callback : page.videoPlayCallbacks) {
                    callback.onVideoPlaying();
                }

            }

            @Override
            public void onVideoPlayCompleted() {
                playerController.onVideoEnd();
                AdReportManager.reportVideoPlayEnd(adTemplate, null);
                KsInterstitialAd.AdInteractionListener interactionListener = page.adInteractionListener;
                if (interactionListener != null) {
                    interactionListener.onVideoPlayEnd();
                }
                for (AdVideoPlayerController.VideoPlayCallback callback : page.videoPlayCallbacks) {
                    callback.onVideoPlayCompleted();
                }
            }

            @Override
            public void onVideoPlayProgress(long playDuration) {
                reportPlayProgress(playDuration);
                for (AdVideoPlayerController.VideoPlayCallback callback : page.videoPlayCallbacks) {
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
        // The view is added last, after the config and controller are set. The page presenter may
        // later detach it and move it into its own ratio-sized container.
        videoContainer.addView(videoView);
    }

    /**
     * Rounds up to whole seconds, so 2100 ms becomes 3. The value reported is the current second,
     * not the matched point. Because of the break, several points passed at once are drained over
     * later calls.
     */
    private void reportPlayProgress(long playTime) {
        int seconds = (int) Math.ceil((float) playTime / 1000);
        if (skipTimes == null || skipTimes.isEmpty()) {
            return;
        }
        // report the first reached time point once, then drop it from the list
        Iterator<Integer> iterator = skipTimes.iterator();
        while (iterator.hasNext()) {
            int time = iterator.next();
            if (seconds >= time) {
                AdReportManager.reportVideoPlayProgress(adTemplate, seconds, null);
                iterator.remove();
                break;
            }
        }
    }

}
