// Stand-in for the Kuaishou SDK's ad info helper: answers from the AdInfo's fields.
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdInfoHelper {
    public static boolean isDownloadAd(AdInfo i) { return i.adBaseInfo.adOperationType == 1; }

    public static boolean isVideoMaterial(AdInfo i) { return i.materialFeature.featureType == 1; }

    public static boolean isImageMaterial(AdInfo i) { return i.materialFeature.featureType == 2; }

    public static AdInfo.MaterialFeature getVideoMaterialFeature(AdInfo i) { return i.materialFeature; }

    public static AdInfo.MaterialFeature getImageMaterialFeature(AdInfo i) { return i.materialFeature; }

    public static AdInfo.Cover getVideoCover(AdInfo i) { return i.materialFeature.cover; }

    public static String getVideoUrl(AdInfo i) { return isVideoMaterial(i) ? i.materialFeature.materialUrl : null; }

    public static int getVideoDuration(AdInfo i) { return i.materialFeature.videoDuration; }

    public static List<Integer> getPlayReportTimes(AdInfo i) { return new ArrayList<>(i.playReportTimes); }

    public static String getActionText(AdInfo i) {
        String text = i.adBaseInfo.adActionDescription;
        return !TextUtils.isEmpty(text) ? text : isDownloadAd(i) ? "立即下载" : "查看详情";
    }

    public static String getPausedText(int progress) { return "继续下载 " + progress + "%"; }

    public static String getDownloadingText(int progress) { return progress + "%"; }

    public static String getDownloadFinishedText(AdTemplate t) { return "立即安装"; }

    public static String getInstalledText(AdInfo i) { return "立即打开"; }
}
