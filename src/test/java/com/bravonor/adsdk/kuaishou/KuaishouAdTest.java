package com.bravonor.adsdk.kuaishou;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravonor.adsdk.Interface.*;
import com.bravonor.adsdk.TTAd.DrawModelAdData;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.NativeModelData;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.config.SdkConfigManager;
import com.kwad.sdk.core.download.helper.AppDownloadListener;
import com.kwad.sdk.core.page.widget.TextProgressBar;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerController.VideoPlayCallback;
import com.kwad.sdk.interstitial.InterstitialPagePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdTest {
    List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    Map<String, Object[]> args = new ConcurrentHashMap<>();
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    <T> T rec(Class<T> c) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, m, a) -> {
            calls.add(m.getName());
            args.put(m.getName(), a == null ? new Object[0] : a);
            return null;
        }));
    }

    InterstitialAdLoader interstitial() {
        return new InterstitialAdLoader(act, "9", "", rec(KjInterstitialFullScreenVideoADListener.class), rec(AdStateListener.class), 0);
    }

    void shows(String text, int progress, TextProgressBar... bars) {
        for (TextProgressBar t : bars) {
            assertEquals(text, t.getText().toString());
            assertEquals(progress, t.progress);
        }
    }

    @Test
    public void drawAdsOrError() {
        new DrawAdLoader(act, "9", new DrawSlot(2), rec(DrawModelListener.class), rec(NativeListener.class));
        List<?> ads = (List<?>) args.get("onNativeDrawAdLoad")[0];
        assertEquals(2, ads.size());
        assertNotEquals(((DrawModelAdData) ads.get(0)).nativeUuid, ((DrawModelAdData) ads.get(1)).nativeUuid);
        new DrawAdLoader(act, "0", new DrawSlot(2), rec(DrawModelListener.class), rec(NativeListener.class));
        assertTrue(calls.contains("onError") && calls.contains("error"));
    }

    @Test
    public void feedAdsReportShowAndClick() {
        new FeedAdLoader(act, "9", rec(NativeModelListener.class), rec(ModelListener.class), 2, "", 0);
        List<?> ads = (List<?>) args.get("reqSuccess")[0];
        assertEquals(2, ads.size());
        for (Object o : ads) {
            assertNotNull(((NativeModelData) o).view);
            assertEquals(32, ((NativeModelData) o).nativeUuid.length());
        }
        NativeModelData ad = (NativeModelData) ads.get(0);
        act.addContentView(ad.view, new ViewGroup.LayoutParams(-1, -2));
        assertEquals(1, Collections.frequency(calls, "onAdShow"));
        assertEquals(1, Collections.frequency(calls, "show"));
        assertEquals(ad.nativeUuid, args.get("show")[6]);
        assertFalse(calls.contains("onAdClick"));
        ad.view.performClick();
        assertSame(ad.view, args.get("onAdClick")[0]);
        assertEquals(ad.nativeUuid, args.get("click")[6]);
    }

    @Test
    public void fullScreenLoadedThenCached() throws Exception {
        new FullScreenVideoLoader(act, "9", rec(KjFullScreenVideoAdInteractionListener.class), rec(RewardStateListener.class), "", 0);
        for (int i = 0; i < 50 && !calls.contains("onFullVideoCached"); i++) Thread.sleep(100);
        int loaded = calls.indexOf("onAdLoadSuccess");
        assertTrue(loaded >= 0 && loaded < calls.indexOf("onFullVideoCached"));
    }

    @Test
    public void fullScreenErrorLeavesNoTimerThread() {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        new FullScreenVideoLoader(act, "0", rec(KjFullScreenVideoAdInteractionListener.class), rec(RewardStateListener.class), "", 0);
        assertTrue(calls.contains("onFailed") && calls.contains("error"));
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            assertFalse(t.getName(), t.getName().startsWith("Timer") && !before.contains(t));
        }
    }

    @Test
    public void interstitialWithNoAdFails() throws Exception {
        InterstitialAdLoader loader = interstitial();
        calls.clear();
        // the load listener that loadAd hands to the SDK, answered with no ads
        Constructor<?> c = Class.forName(InterstitialAdLoader.class.getName() + "$2").getDeclaredConstructor(InterstitialAdLoader.class);
        c.setAccessible(true);
        ((KsLoadManager.InterstitialAdListener) c.newInstance(loader)).onInterstitialAdLoad(new ArrayList<KsInterstitialAd>());
        assertEquals(Arrays.asList("onFailed", "error"), calls);
    }

    @Test
    public void interstitialImageShows() {
        InterstitialAdLoader loader = interstitial();
        assertTrue(calls.contains("onAdLoadComplete"));
        loader.showAd();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(View.INVISIBLE, d.findViewById(R.id.ksad_video_container).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ksad_interstitial_close).getVisibility());
        assertEquals("可爱的广告君", ((TextView) d.findViewById(R.id.ksad_app_title)).getText().toString());
        ImageView still = d.findViewById(R.id.ksad_video_first_frame_container);
        assertEquals(View.VISIBLE, still.getVisibility());
        assertNotNull(still.getDrawable());
        assertFalse(calls.contains("onAdClick"));
        still.performClick();
        assertTrue(calls.contains("onAdClick") && calls.contains("click"));
    }

    @Test
    public void interstitialVideoControls() {
        InterstitialAdLoader loader = interstitial();
        KsInterstitialAd ad = loader.interstitialAd;
        AdInfo info = ad.adTemplate.adInfo;
        info.materialFeature.featureType = 1;
        info.materialFeature.materialUrl = "v.mp4";
        info.materialFeature.videoDuration = 15;
        info.playReportTimes.addAll(Arrays.asList(3, 5));
        info.adBaseInfo.adOperationType = 1;
        loader.showAd();
        View root = ad.page.rootView;
        VideoPlayCallback cb = ad.page.videoPlayerView.controller.callback;
        TextView count = root.findViewById(R.id.ksad_interstitial_count_down);
        View behind = count;
        while (behind.getBackground() == null) behind = (View) behind.getParent();
        int dark = ((ColorDrawable) behind.getBackground()).getColor();
        assertTrue(Color.red(dark) + Color.green(dark) + Color.blue(dark) < 200);
        View close = root.findViewById(R.id.ksad_interstitial_close);
        cb.onVideoPlayProgress(4300);
        assertEquals("11", count.getText().toString());
        count.performClick();
        assertEquals(View.GONE, close.getVisibility());
        cb.onVideoPlayProgress(5200);
        cb.onVideoPlayProgress(7000);
        assertEquals(SdkConfigManager.getSkipText() + " 8", count.getText().toString());
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("AdReportManager")) if (i.msg.startsWith("videoPlayProgress")) reports.add(i.msg);
        assertEquals("[videoPlayProgress 5, videoPlayProgress 6]", reports.toString());
        count.performClick();
        assertTrue(ad.page.videoPlayerView.stopped);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ksad_interstitial_play_end).getVisibility());

        ImageView mute = root.findViewById(R.id.ksad_interstitial_mute);
        assertEquals(R.drawable.ksad_interstitial_mute, shadowOf(mute.getDrawable()).getCreatedFromResId());
        mute.performClick();
        assertTrue(ad.page.videoPlayerView.soundEnable);
        assertEquals(R.drawable.ksad_interstitial_unmute, shadowOf(mute.getDrawable()).getCreatedFromResId());

        AppDownloadListener dl = ((InterstitialPagePresenter) ad.presenters[1]).downloadHelper.listener;
        TextProgressBar a = root.findViewById(R.id.ksad_interstitial_download_btn), b = root.findViewById(R.id.ksad_app_download_btn);
        dl.onPaused(30);
        shows("继续下载 30%", 30, a, b);
        dl.onIdle();
        shows("立即下载", 0, a, b);
        dl.onProgressUpdate(40);
        shows("40%", 40, a, b);
        dl.onDownloadFailed();
        shows("立即下载", 0, a, b);
        dl.onDownloadFinished();
        shows("立即安装", 0, a, b);
        dl.onInstalled();
        shows("立即打开", 0, a, b);

        close.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ad.page.dialog.isShowing());
        assertTrue(calls.contains("onAdDismiss"));
    }
}
