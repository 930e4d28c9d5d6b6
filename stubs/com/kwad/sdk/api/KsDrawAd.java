// Stand-in for a Kuaishou SDK draw (full-screen feed) ad.
package com.kwad.sdk.api;

public class KsDrawAd {
}
