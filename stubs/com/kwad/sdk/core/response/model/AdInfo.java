// Stand-in for the Kuaishou SDK's ad info: the fields the interstitial presenters and helpers read.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();
    public AdvertiserInfo advertiserInfo = new AdvertiserInfo();
    public MaterialFeature materialFeature = new MaterialFeature();
    public List<Integer> playReportTimes = new ArrayList<>();

    public static class AdBaseInfo {
        public int adOperationType; // 1: app download
        public String appName, appIconUrl, productName, adDescription, adActionDescription;
    }

    public static class AdvertiserInfo { public String adAuthorText; }

    public static class MaterialFeature {
        public int featureType; // 1: video, 2: image
        public int width, height, videoDuration;
        public String materialUrl;
        public Cover cover = new Cover();
    }

    public static class Cover {
        public String url;

        public String getUrl() { return url; }
    }
}
