// Stand-in for the ad aggregator SDK's reward video (plays an empty video at once).
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bravonor.adsdk.Interface.RewardVideoADListener;

public class KjRewardVideoAD {
    public final RewardVideoADListener listener;
    final Handler main = new Handler(Looper.getMainLooper());

    public KjRewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            public void run() { listener.videoLoadSuccess(); listener.videoCached(); }
        });
    }

    public void show() {
        main.post(new Runnable() {
            public void run() {
                listener.videoADShow();
                listener.videoPlayComplete();
                listener.videoRewardVerify();
                listener.videoAdClose();
            }
        });
    }
}
