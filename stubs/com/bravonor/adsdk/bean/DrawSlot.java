// Stand-in for the ad aggregator SDK's draw ad request slot.
package com.bravonor.adsdk.bean;

public class DrawSlot {
    public int adNum;

    public DrawSlot(int adNum) { this.adNum = adNum; }

    public int getAdNum() { return adNum; }
}
