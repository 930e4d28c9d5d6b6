// Stand-in for the ad aggregator SDK's listener of reward videos.
package com.bravonor.adsdk.Interface;

public interface RewardVideoADListener {
    void videoADClick();
    void videoADShow();
    void videoAdClose();
    void videoAdFailed(String error);
    void videoCached();
    void videoLoadSuccess();
    void videoPlayComplete();
    void videoRewardVerify();
}
