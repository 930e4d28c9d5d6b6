// Stand-in for the Kuaishou SDK's ad template helper.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateHelper {
    public static AdInfo getAdInfo(AdTemplate t) { return t.adInfo; }

    public static String getAppIconUrl(AdTemplate t) { return t.adInfo.adBaseInfo.appIconUrl; }
}
