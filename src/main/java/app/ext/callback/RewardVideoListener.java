/*
 * Reacts to reward-video ad events by keeping counters and flags on the ExtActivity in step. A
 * cached video raises the reward count and clears the retry count. A failure retries loading up to
 * three times. A verified reward credits 100 coins and refreshes the money text.
 */
package app.ext.callback;

import android.util.Log;
import android.widget.Toast;

import com.melvomex.game.ext.ExtActivity;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import app.game.core.config.AppConfig;

public class RewardVideoListener implements RewardVideoADListener {

    public final ExtActivity activity;

    public RewardVideoListener(ExtActivity activity) {
        this.activity = activity;
    }


    @Override
    public void videoADClick() {
        Log.i("ADstate","激励视频被点击");
    }

    @Override
    public void videoADShow() {
        Log.i("ADstate","激励视频展示");
        // Loading the next video starts as soon as one is shown, so another can be cached before
        // it is requested.
        ExtActivity.getRewardVideo(activity).load();
    }

    @Override
    public void videoAdClose() {
        // Only a count of exactly 1 is reset to 0; any other value is left as it is.
        if (ExtActivity.getRewardCount(activity) == 1) {//重新减一
            ExtActivity.setRewardCount(activity, 0);
        }
        Log.i("ADstate","激励视频关闭");
    }

    @Override
    public void videoAdFailed(String error) {
        ExtActivity.setRewardCount(activity, 0);
        Log.i("ADstate","激励视频错误："+error);
        // Play count tracks consecutive failures: at 0, 1 and 2 it is raised and a reload is
        // tried, so at most three retries follow the first failure; at 3 the else branch runs.
        // videoCached sets it back to 0.
        if (ExtActivity.getPlayCount(activity) < 3) {
            ExtActivity.incrementPlayCount(activity);
            ExtActivity.getRewardVideo(activity).load();
        } else {
            // Clearing the loaded flag before the toast means a pending request reports the
            // failure once.
            if (ExtActivity.isAdLoaded(activity)) {
                ExtActivity.setAdLoaded(activity, false);
                Toast.makeText(activity, "视频播放失败，请重新播放", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void videoCached() {
        ExtActivity.incrementRewardCount(activity);
        ExtActivity.setPlayCount(activity, 0);
        Log.i("ADstate","激励视频缓存完成" + ExtActivity.getRewardCount(activity));
        // The video is shown only when both flags mark a waiting request; clearing the loaded flag
        // first stops a later cache event from showing it again.
        if (ExtActivity.isAdLoaded(activity) && ExtActivity.isVideoRequested(activity)) {
            ExtActivity.setAdLoaded(activity, false);
            ExtActivity.getRewardVideo(activity).show();
        }
    }

    @Override
    public void videoLoadSuccess() {
        Log.i("ADstate","激励视频加载成功");
    }

    @Override
    public void videoPlayComplete() {
        Log.i("ADstate","激励视频播放完成");
        if (ExtActivity.getRewardCount(activity) == 1) {
            ExtActivity.setRewardCount(activity, 0);
        }
    }

    @Override
    public void videoRewardVerify() {
        Log.i("ADstate","激励视频奖励发放");
        if (ExtActivity.getRewardCount(activity) == 1) {
            ExtActivity.setRewardCount(activity, 0);
        }

        Toast.makeText(activity, "恭喜，奖励100魔币!", Toast.LENGTH_SHORT).show();
        // Coins are credited before the refresh so the shown balance includes the 100.
        AppConfig.addCoins(100);

        ExtActivity.refreshMoneyText(activity);
    }

}
