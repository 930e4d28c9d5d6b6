// Stand-in for the ad aggregator SDK's switch answer (filled by Gson).
package com.bravonor.adsdk.bean;

public class SwitchData {
    private String code, msg, uuid, source, spareType, appID, codeZoneId, spareAppID, spareCodeZoneId;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getUuid() { return uuid; }
    public String getSource() { return source; }
    public String getSpareType() { return spareType; }
    public String getAppID() { return appID; }
    public String getCodeZoneId() { return codeZoneId; }
    public String getSpareAppID() { return spareAppID; }
    public String getSpareCodeZoneId() { return spareCodeZoneId; }
}
