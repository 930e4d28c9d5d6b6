/*
 * Runs the in-game extra shop screen, where coin purchases, a rewarded video ad, a store-rating
 * bonus and a paid order all start from one click handler. onCreate wires every button to onClick,
 * caches the coin label and the shared GameScope, and starts loading the ad. Coin purchases debit
 * AppConfig coins and write stats or keys into GameScope. The rating button records a flag and a
 * timestamp that onResume checks when the user returns. The paid order is built and signed on the
 * UI thread, then handed to PayRunnable on a new thread.
 */
package com.melvomex.game.ext;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.main.MainActivity;
import app.game.core.config.AppConfig;
import app.game.engine.data.GameScope;
import app.ext.callback.ExitClickListener;
import app.ext.callback.PayRunnable;
import app.ext.callback.PayResultHandler;
import app.ext.callback.RewardVideoListener;
import app.ext.util.Base64Codec;

import com.itwonder.mota21g.R;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ExtActivity extends MainActivity implements View.OnClickListener {
    /**
     * Label showing the current coin count; it is assigned in onCreate and rewritten by
     * updateMoneyText, so it must be set before that method first runs.
     */
    public TextView moneyText;

    public KjRewardVideoAD rewardVideo;//激励视频广告

    public int rewardCount;//可直接播放的视频数
    /**
     * Read and changed only through the static getters and setters below; this class never uses it
     * otherwise.
     */
    public int playCount;
    /**
     * Set when the rating button opens the store; onResume acts on it once and then clears it, so
     * only the first return after that click can grant keys.
     */
    public boolean OP=false;
    public GameScope rewardStore;//游戏数据，用于发放钥匙和属性
    /**
     * Wall-clock millis when the store was opened; onResume subtracts it to get the time spent
     * away.
     */
    public long time=0;
    /**
     * Elapsed millis, recomputed on every resume; it only matters when OP is set.
     */
    public long time2=0;
    /**
     * Built at construction with a reference to this activity and exposed through getHandler.
     */
    public Handler mHandler = new PayResultHandler(this);
    /**
     * Starts true, so a video click with no ready video only records a request until this flag is
     * changed.
     */
    public boolean isAdLoaded = true;
    /**
     * Set by the video button when no video is ready; this class never clears it.
     */
    public boolean isVideoRequested = false;
    /**
     * Created during construction, so it is ready to pass to the ad constructor in onCreate.
     */
    public RewardVideoADListener rewardListener = new RewardVideoListener(this);

    /**
     * Static accessors give any code holding an ExtActivity access to the label refresh, ad
     * counters and flags.
     */
    public static void refreshMoneyText(ExtActivity activity) {
        activity.updateMoneyText();
    }

    public static Handler getHandler(ExtActivity activity) {
        return activity.mHandler;
    }

    public static int getRewardCount(ExtActivity activity) {
        return activity.rewardCount;
    }

    // 返回自增前的值
    public static int incrementRewardCount(ExtActivity activity) {
        // Post-increment: a caller that gets 0 has just raised the count to 1.
        return activity.rewardCount++;
    }

    public static int getPlayCount(ExtActivity activity) {
        return activity.playCount;
    }

    // 返回自增前的值
    public static int incrementPlayCount(ExtActivity activity) {
        return activity.playCount++;
    }

    public static KjRewardVideoAD getRewardVideo(ExtActivity activity) {
        return activity.rewardVideo;
    }

    public static boolean isAdLoaded(ExtActivity activity) {
        return activity.isAdLoaded;
    }

    public static boolean isVideoRequested(ExtActivity activity) {
        return activity.isVideoRequested;
    }

    /**
     * Each setter returns the value it stored, so it can be used inside an expression.
     */
    public static int setRewardCount(ExtActivity activity, int rewardCount) {
        activity.rewardCount = rewardCount;
        return rewardCount;
    }

    public static int setPlayCount(ExtActivity activity, int playCount) {
        activity.playCount = playCount;
        return playCount;
    }

    public static boolean setAdLoaded(ExtActivity activity, boolean isAdLoaded) {
        activity.isAdLoaded = isAdLoaded;
        return isAdLoaded;
    }

    /**
     * The video button is split off first; every other id goes through the switch, and an unlisted
     * id only triggers the label refresh at the end.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.btn_video) {
            switch (id) {
                //给予用户10点攻击，若用户金币少于100，则提示金币不足
                case R.id.ext_payButton6:
                    // The check and the debit use the same price; for example, with 120 coins this
                    // leaves 20 and adds 10 damage, while with 90 coins nothing changes and the
                    // long toast shows.
                    if (AppConfig.getCoins() >= 100) {
                        AppConfig.addCoins(-100);
                        rewardStore.addDamage(10);
                        Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.ext_payButton2:
                    payWithAlipay();
                    break;

                //给予用户一把红钥匙，若用户金币少于100，则提示金币不足
                case R.id.ext_payButton3:
                    if (AppConfig.getCoins() >= 100) {
                        AppConfig.addCoins(-100);
                        rewardStore.addRedKey(1);
                        Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                    }
                    break;
                //给予用户一把蓝钥匙，若用户金币少于100，则提示金币不足
                case R.id.ext_payButton4:
                    if (AppConfig.getCoins() >= 100) {
                        AppConfig.addCoins(-100);
                        rewardStore.addBlueKey(1);
                        Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                    }
                    break;
                //给予用户一把黄钥匙，若用户金币少于100，则提示金币不足
                case R.id.ext_payButton5:
                    if (AppConfig.getCoins() >= 100) {
                        AppConfig.addCoins(-100);
                        rewardStore.addYellowKey(1);
                        Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                    }
                    break;
                //给予用户10点防御，若用户金币少于100，则提示金币不足
                case R.id.ext_payButton7:
                    if (AppConfig.getCoins() >= 100) {
                        AppConfig.addCoins(-100);
                        rewardStore.addDefense(10);
                        Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                    }
                    break;
                //给予用户20点攻击，若用户金币少于150，则提示金币不足
                case R.id.ext_payButton8:
                    // The price here is 150, so with 120 coins this tier fails even though the
                    // 100-coin tiers above would succeed.
                    if (AppConfig.getCoins() >= 150) {
                        AppConfig.addCoins(-150);
                        rewardStore.addDamage(20);
                        Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                    }
                    break;
                //给予用户20点防御，若用户金币少于150，则提示金币不足
                case R.id.ext_payButton9:
                    if (AppConfig.getCoins() >= 150) {
                        AppConfig.addCoins(-150);
                        rewardStore.addDefense(20);
                        Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                    }
                    break;
                //跳转至应用商店评价，返回后在onResume中发放钥匙
                case R.id.ext_payButton10:
                    // The flag and timestamp are recorded before launching so that onResume can
                    // measure how long the user stayed away.
                    OP=true;
                    time=System.currentTimeMillis();
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A market URI needs an installed app that handles it; if none does,
                        // startActivity throws ActivityNotFoundException, which the catch below
                        // reports.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "无法打开应用商店，请手动打开", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        } else {
            //有可播放的视频时直接展示，否则重新加载或等待加载完成
            if (rewardCount >= 1) {
                // rewardCount is not decremented anywhere in this class.
                rewardVideo.show();//展示广告视频内容
            } else {
                if (!isAdLoaded){
                    Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
                    // A reload happens only while isAdLoaded is false; otherwise the click is just
                    // recorded in isVideoRequested.
                    rewardVideo.load();
                }
                else{
                    isVideoRequested=true;
                }
            }
        }
        // Runs after every click, including failed purchases and the payment started on another
        // thread, so it shows coins as they stand right now.
        updateMoneyText();
    }

    /**
     * Order matters: moneyText must be found before updateMoneyText runs, and rewardStore must be
     * set before a click can reach the purchase branches.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext);

        findViewById(R.id.ext_payButton2).setOnClickListener(this);
        findViewById(R.id.ext_payButton3).setOnClickListener(this);
        findViewById(R.id.ext_payButton4).setOnClickListener(this);
        findViewById(R.id.ext_payButton5).setOnClickListener(this);
        findViewById(R.id.ext_payButton6).setOnClickListener(this);
        findViewById(R.id.ext_payButton7).setOnClickListener(this);
        findViewById(R.id.ext_payButton8).setOnClickListener(this);
        findViewById(R.id.ext_payButton9).setOnClickListener(this);
        findViewById(R.id.ext_payButton10).setOnClickListener(this);
        findViewById(R.id.btn_video).setOnClickListener(this);

        moneyText = findViewById(R.id.ext_moneyText);
        rewardStore = GameScope.getInstance();
        updateMoneyText();
        // The ad is built with rewardListener and loaded at once, so a video may be ready before
        // the user first taps the button.
        rewardVideo = new KjRewardVideoAD(this, "", rewardListener, false);
        rewardVideo.load();
    }

    /**
     * 创建订单信息并签名，然后异步发起支付宝支付
     */
    public void payWithAlipay() {
        // Configuration guard: when it trips, a dialog with an ExitClickListener is shown and the
        // method returns before any order is built.
        if (TextUtils.isEmpty("") || TextUtils.isEmpty("")
                || TextUtils.isEmpty("")) {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("需要配置PARTNER |" +
                            " RSA_PRIVATE| SELLER")
                    .setPositiveButton("",
                            new ExitClickListener(this)).show();
            return;
        }

        // 订单号：时间加随机数，取前15位
        String date = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
        Random random = new Random();
        // Keeps the first 15 characters of the formatted time followed by a random int, which may
        // be negative and add a minus sign; the combined string must have at least 15 characters
        // or substring throws.
        String outTradeNo = (date + random.nextInt()).substring(0, 15);

        // Each field is a key="value" pair joined with &; the signature below covers exactly this
        // string, so any field change must happen before signing.
        String orderInfo = "partner=\"YOUR_PARTNER_ID\"" + ""
                + "&out_trade_no=\"" + outTradeNo + "\"" + ""
                + "&body=\"2元600魔币\""
                + "&total_fee=\"2.0\""
                + "&notify_url=\"http://notify.msp.hk/notify.htm\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\""
                + "&return_url=\"m.alipay.com\"";


        // 对订单做RSA 签名
        String sign;
        try {
            // The key bytes are Base64-decoded into a PKCS#8 spec; any failure while decoding,
            // building the key or signing is caught here and leaves sign null.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(""));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("");
            signature.initSign(privateKey);
            signature.update(orderInfo.getBytes("UTF-8"));
            sign = Base64Codec.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
            sign = null;
        }
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";


        // PayRunnable receives this activity and the full payInfo string.
        Runnable payRunnable = new PayRunnable(this, payInfo);

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Payment runs on its own thread so the UI thread is not blocked while it works.
        payThread.start();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        // Example: the store opened at 1000 ms and the user returned at 13500 ms, so time2 is
        // 12500 and s is 12, which passes the >10 check. Exactly 10 s fails, and integer division
        // drops the fraction, so 10.9 s fails too.
        time2=System.currentTimeMillis() - time;
        long l=time2/1000;
        int s=(int)l;
        if (OP){
            if (s>10) {
                // The isVip flag in the VIP preferences allows the key reward only once while the
                // app data is kept; clear() wipes any other keys in that file before the flag is
                // written, and commit() writes synchronously.
                SharedPreferences preferences = getSharedPreferences("VIP", MODE_PRIVATE);
                Boolean vip = preferences.getBoolean("isVip", false);
                if (vip) {
                    Toast.makeText(this, "您已经兑换过，请勿重复兑换哦!", Toast.LENGTH_SHORT).show();
                } else {
                    rewardStore.addRedKey(1);
                    rewardStore.addBlueKey(1);
                    rewardStore.addYellowKey(1);
                    Toast.makeText(this, "恭喜，兑换成功!", Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor editor = getSharedPreferences("VIP", MODE_PRIVATE).edit();
                    editor.clear();
                    editor.putBoolean("isVip", true);
                    editor.commit();
                }
            }else{
               Toast.makeText(this,"兑换失败!五星好评带文字就可以免费兑换哦！",Toast.LENGTH_LONG).show();
            }
        }
        // Cleared on every resume, whether or not a reward was granted, so later resumes without a
        // new click do nothing.
        OP=false;
        super.onResume();
    }

    /**
     * Reads the coins from AppConfig on each call instead of caching them, so it reflects changes
     * made anywhere; moneyText must already be set.
     */
    public final void updateMoneyText() {
        int money = AppConfig.getCoins();
        moneyText.setText("" + money);
    }
}
