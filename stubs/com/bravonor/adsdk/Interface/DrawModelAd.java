// Stand-in for the ad aggregator SDK's draw ad.
package com.bravonor.adsdk.Interface;

public interface DrawModelAd {
}
