package com.bravonor.adsdk.Tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KjRewardVideoADSwTest {
    @Test
    public void switchFailureThenLoadInsideIntervalFails() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failed = new ArrayList<>();
        RewardVideoADListener l = (RewardVideoADListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardVideoADListener.class}, (p, m, args) -> {
                    if (m.getName().equals("videoAdFailed")) failed.add((String) args[0]);
                    return null;
                });
        KjRewardVideoADSw ad = new KjRewardVideoADSw(a, "1", l);
        ad.load();
        assertEquals(Arrays.asList("no ad server"), failed);

        PrefsUtils.prefs(a).edit().putLong("lastVideoShowTime", System.currentTimeMillis()).putInt("", 60).commit();
        ad.load();
        assertEquals(Arrays.asList("no ad server", "60"), failed);
    }
}
