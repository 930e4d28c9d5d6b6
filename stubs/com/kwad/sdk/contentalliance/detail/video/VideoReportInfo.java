// Stand-in for the Kuaishou SDK's video report info.
package com.kwad.sdk.contentalliance.detail.video;

import com.kwad.sdk.core.response.model.AdTemplate;

public class VideoReportInfo {
    public AdTemplate adTemplate;

    public VideoReportInfo(AdTemplate adTemplate, long createTime) {
        this.adTemplate = adTemplate;
    }
}
