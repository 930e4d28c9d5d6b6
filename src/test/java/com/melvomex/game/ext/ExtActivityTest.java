package com.melvomex.game.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import app.ext.callback.PayRunnable;
import app.game.core.config.AppConfig;
import com.alipay.sdk.app.PayTask;
import com.itwonder.mota21g.R;
import com.melvomex.game.bean.GameInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtActivityTest {
    static final String UNPAID = PayTask.answer;
    ActivityController<ExtActivity> c;
    ExtActivity a;
    GameInformation hero;

    @Before
    public void start() {
        c = Robolectric.buildActivity(ExtActivity.class).setup();
        a = c.get();
        hero = a.rewardStore.gameMain;
        coins(250);
    }

    void coins(int n) { AppConfig.addCoins(n - AppConfig.getCoins()); }

    void click(int id) { a.findViewById(id).performClick(); ShadowLooper.idleMainLooper(); }

    int key(String k) { return hero.keys.getOrDefault(k, 0); }

    int stat(String s) { return "damage".equals(s) ? hero.damage : "defense".equals(s) ? hero.defense : key(s); }

    void check(int coins, String toast) {
        assertEquals(coins, AppConfig.getCoins());
        assertEquals("" + coins, ((TextView) a.findViewById(R.id.ext_moneyText)).getText().toString());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coinButtonsBuyAtTheirPrice() {
        int dmg = hero.damage;
        click(R.id.ext_payButton6);
        check(150, a.getString(R.string.str_ext1));
        assertEquals(dmg + 10, hero.damage);
        coins(50);
        click(R.id.ext_payButton6);
        check(50, a.getString(R.string.str_ext2));
        assertEquals(dmg + 10, hero.damage);

        Object[][] buttons = {{R.id.ext_payButton3, 100, "red", 1}, {R.id.ext_payButton4, 100, "blue", 1},
                {R.id.ext_payButton5, 100, "yellow", 1}, {R.id.ext_payButton7, 100, "defense", 10},
                {R.id.ext_payButton8, 150, "damage", 20}, {R.id.ext_payButton9, 150, "defense", 20}};
        for (Object[] t : buttons) {
            int before = stat((String) t[2]);
            coins(1000);
            click((int) t[0]);
            check(1000 - (int) t[1], a.getString(R.string.str_ext1));
            assertEquals((String) t[2], before + (int) t[3], stat((String) t[2]));
        }
    }

    @Test
    public void videoButtonGivesHundred() {
        click(R.id.btn_video);
        check(350, "恭喜，奖励100魔币!");
    }

    void rate(long ago) { click(R.id.ext_payButton10); a.time -= ago; c.pause().resume(); }

    @Test
    public void ratingRewardsOnceAfterTenSeconds() {
        int r = key("red"), b = key("blue"), y = key("yellow");
        rate(11000);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        check(250, "恭喜，兑换成功!");
        rate(11000);
        check(250, "您已经兑换过，请勿重复兑换哦!");
        rate(0);
        check(250, "兑换失败!五星好评带文字就可以免费兑换哦！");
        assertEquals(r + 1, key("red"));
        assertEquals(b + 1, key("blue"));
        assertEquals(y + 1, key("yellow"));
        shadowOf(a.getApplication()).checkActivities(true);
        click(R.id.ext_payButton10);
        assertEquals("无法打开应用商店，请手动打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayStopsAtConfigDialog() {
        click(R.id.ext_payButton2);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    void pay(String answer) { PayTask.answer = answer; new PayRunnable(a, "order").run(); ShadowLooper.idleMainLooper(); }

    @Test
    public void payResultsOnlyPaidAddsCoins() {
        pay("resultStatus={9000};memo={};result={}");
        check(850, "支付成功");
        pay("resultStatus={8000};memo={};result={}");
        check(850, "支付结果确认中");
        pay(UNPAID);
        check(850, "支付失败");
    }
}
