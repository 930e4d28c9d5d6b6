/*
 * Runs the reward-video gate for one ad position. load checks a stored last-show time against an
 * interval, then sends an encoded switch request with this object as the callback. The switch
 * response fills switchData, uuid and source, and passes source to applySource. Failures go to
 * adListener and to rewardListener.error, which reports an exception and, when switchData exists,
 * retries through the spare type and spare app id. Because rewardListener reads switchData and
 * uuid, its reports carry real values only after a switch response has arrived.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;

import base.common.util.helper.Global;

import com.google.gson.Gson;
import com.bravonor.adsdk.Interface.RewardStateListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Utils.ParamBuilder;
import com.bravonor.adsdk.Utils.ParamEncoder;
import com.bravonor.adsdk.Utils.PrefsUtils;
import com.bravonor.adsdk.Utils.TimeUtils;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.request.RequestSender;
import com.bravonor.adsdk.bean.SwitchData;
import com.bravonor.adsdk.center.AdCenter;

public class KjRewardVideoADSw implements ReqCallBack {
    public SwitchData switchData;
    public String source;
    public Activity activity;
    public String posId;
    public String uuid;
    public RewardVideoADListener adListener;
    /**
     * Attempt counter sent with exception reports; load resets it to 1, and each
     * rewardListener.error call made while switchData is set adds one.
     */
    public int retryCount = 1;
    public KjRewardVideoADSw(Activity activity, String posId, RewardVideoADListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
    }

    public void load() {
        long lastShowTime = PrefsUtils.getLong(activity, "lastVideoShowTime");
        // fall back to 30 when no interval is stored
        int interval = PrefsUtils.getInt(activity, "");
        if (interval == 0) {
            interval = 30;
        }


        // A switch request is sent only when TimeUtils says the interval has passed since
        // lastVideoShowTime, and each new request starts from retryCount 1.
        if (TimeUtils.isIntervalPassed(lastShowTime, System.currentTimeMillis(), interval)) {

            retryCount = 1;
            RequestSender.requestSwitch(activity, ParamEncoder.encode(ParamBuilder.buildSwitchParams(activity, "switch", posId, "rewardVideo")), this);
        }else{
            // The failure message is the interval itself, so a stored 0 gives interval 30 and
            // videoAdFailed("30").
            adListener.videoAdFailed(interval + "");

        }

    }

    @Override
    public void onReqFailed(int type, String msg) {
        // Only type 1 is handled; failures with any other type are ignored here.
        if (type == 1) {
            //switch请求失败
            uuid = Global.concat("","");
            // The exception is reported before adListener hears of the failure, and if an earlier
            // response set switchData, this also starts the spare-source retry.
            rewardListener.error("switch",msg,"","","",retryCount);
            adListener.videoAdFailed(msg);

        }
    }

    @Override
    public void onReqSuccess(int type, Object data) {
        if (type == 1) {
            // A null parse result ends the flow with videoAdFailed and no exception report.
            switchData = (SwitchData) Global.parseJson(data, new Gson(), SwitchData.class);
            if (switchData != null) {
                String uuids = switchData.getUuid();
                // An empty uuid from the server is replaced by the result of Global.concat, so
                // later reports still carry a uuid.
                if ("".equals(uuids)) {
                    uuid = Global.concat("","");
                } else {
                    uuid = switchData.getUuid();
                }

                // Only code "200" counts as success; any other code, including null, takes the
                // failure path with defaults msg "", code "0" and spareType "".
                if ("200".equals(switchData.getCode())) {
                    source = switchData.getSource();
                    // sparePosId is passed as "", so here applySource only records source and does
                    // not start the spare SDK.
                    applySource(source, "", switchData.getSpareType(), switchData.getAppID(), switchData.getCodeZoneId(), retryCount);

                } else {

                    String msg = "";
                    if (switchData.getMsg() != null) {
                        msg = switchData.getMsg();
                    }

                    String code = "0";
                    if (switchData.getCode() != null) {
                        code = switchData.getCode();
                    }

                    String spareType = "";
                    if (switchData.getSpareType() != null) {
                        spareType = switchData.getSpareType();
                    }

                    adListener.videoAdFailed(msg);
                    rewardListener.error("switch", msg, spareType, "", code, retryCount);
                }
            } else {
                adListener.videoAdFailed("switch data is null");
            }
        }
    }

    /**
     * Stores source and calls initSWSDK with appID only when source is empty and sparePosId is
     * not. For example, source "" with sparePosId "x" starts the SDK, while any non-empty source
     * does nothing more. sparePosId must not be null.
     */
    private void applySource(String source, String sparePosId, String spareType, String appID, String codeZoneId, int count) {

        this.source = source;
        if ("".equals(source)) {
            if (!sparePosId.equals("")) {
                AdCenter.getInstance(activity).initSWSDK(activity, appID);
            }
        }

    }

    /**
     * Builds event parameters with this object's uuid field, encodes them and sends them with this
     * class as the callback.
     */
    private void sendEvent(String eventType, String source, String posId, int price, String tuuid, String spareType, String sid) {

        RequestSender.reportEvent(activity, ParamEncoder.encode(ParamBuilder.buildEventParams(activity, eventType, posId, price, uuid, source, "", spareType, sid,"")), this);
    }


    /**
     * Shared state listener: click and show become event reports, and error becomes an exception
     * report plus a spare-source retry.
     */
    public RewardStateListener rewardListener = new RewardStateListener() {
        @Override
        public void click(String source, String spareType, String sid) {
            sendEvent("click", source, posId, 0, "0", spareType, sid);
        }

        @Override
        public void show(String source, String spareType, String sid) {
            sendEvent("show", source, posId, 0, "0", spareType, sid);
        }

        @Override
        public void readyShow(boolean click, Object ad, String err) {

        }

        @Override
        public void error(String source, String msg, String spareType, String posId, String code, int retryCount) {

            RequestSender.reportException(activity, ParamEncoder.encode(ParamBuilder.buildExceptionParams(activity, "exception", KjRewardVideoADSw.this.posId, source, msg, code, posId, uuid, retryCount)), KjRewardVideoADSw.this);
            if (switchData != null) {
                KjRewardVideoADSw.this.retryCount++;
                // Retries with the roles swapped: spareType becomes the new source and the failing
                // source becomes sparePosId. For example, error("switch", ...) with spareType ""
                // reaches initSWSDK with the spare app id.
                applySource(spareType, source, "", switchData.getSpareAppID(), switchData.getSpareCodeZoneId(), retryCount + 1);
            }

        }
    };

}
