package com.melvomex.game.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.itwonder.mota21g.R;
import com.melvomex.game.bean.GameInformation;
import com.melvomex.game.dialog.BattleDialog;
import com.melvomex.game.ext.ExtActivity;
import com.melvomex.game.fragment.*;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

import app.game.core.config.AppConfig;
import app.game.engine.data.GameScope;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
    ActivityController<GameActivity> ctl;
    GameActivity a;

    @Before
    public void setUp() throws Exception {
        Field f = GameScope.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        ctl = Robolectric.buildActivity(GameActivity.class).setup();
        a = ctl.get();
    }

    void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    void walk(int... ids) {
        for (int id : ids) click(a.findViewById(id));
    }

    GameInformation hero() {
        return a.gameData.getGameMain();
    }

    Fragment shown(Class<?> c) {
        return a.getSupportFragmentManager().findFragmentByTag(c.getName());
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    void upToRow4() {
        walk(R.id.btn_up, R.id.btn_up, R.id.btn_up, R.id.btn_up, R.id.btn_up);
    }

    @Test
    public void showsFloorHeroInfoAndController() {
        assertEquals(0, a.mapView.map.floor);
        Bitmap b = Bitmap.createBitmap(a.mapView.getWidth(), a.mapView.getHeight(), Bitmap.Config.ARGB_8888);
        a.mapView.draw(new Canvas(b));
        int s = Math.min(b.getWidth(), b.getHeight()) / 11;
        assertEquals(0xFFFF0000, b.getPixel(5 * s + s / 2, 9 * s + s / 2));
        assertEquals(0xFF804000, b.getPixel(s / 2, s / 2));
        assertEquals(0xFF00C800, b.getPixel(4 * s + s / 2, 4 * s + s / 2));
        assertEquals(0xFF0000FF, b.getPixel(6 * s + s / 2, 4 * s + s / 2));
        assertEquals("第0层 生命1000 攻击10 防御10 金币0 黄钥匙1 蓝钥匙0 红钥匙0", a.infoView.getText().toString());
        assertTrue(a.controller.isShown());
        ctl.pause();
        assertEquals(MobclickAgent.EScenarioType.E_UM_GAME.toValue(),
                a.getSharedPreferences("umeng_general_config", 0).getInt("vt", -1));
    }

    @Test
    public void arrowsMoveHeroAndWallBlocks() {
        walk(R.id.btn_up, R.id.btn_right, R.id.btn_right);
        assertEquals(7, hero().x);
        assertEquals(8, hero().y);
        walk(R.id.btn_right);
        assertEquals(7, hero().x);
        walk(R.id.btn_down, R.id.btn_down);
        assertEquals(9, hero().y);
        hero().x = 0;
        walk(R.id.btn_left);
        assertEquals(0, hero().x);
    }

    @Test
    public void enemyOpensBattleDialogAndPlaysFight() {
        upToRow4();
        walk(R.id.btn_left);
        BattleDialog d = (BattleDialog) shown(BattleDialog.class);
        assertEquals("绿史莱姆 生命50 攻击20 防御1", text(d.getView(), R.id.enemy_stats));
        assertEquals("勇士 生命1000 攻击10 防御10", text(d.getView(), R.id.hero_stats));
        assertEquals(5, hero().x);
        assertTrue(shadowOf(a.soundPlayer).wasResourcePlayed(R.raw.sound_fight));
    }

    @Test
    public void npcRunsScriptAndDialogueClosesOnTap() {
        upToRow4();
        walk(R.id.btn_right);
        assertTrue(a.infoView.getText().toString().contains("黄钥匙2"));
        Fragment f = shown(DialogueFragment.class);
        assertEquals("勇士，这把黄钥匙给你。", text(f.getView(), R.id.dialogue_text));
        click(f.getView());
        assertNull(shown(DialogueFragment.class));
    }

    @Test
    public void payButtonFollowsCoinsAndOpensCoinShop() {
        View pay = a.findViewById(R.id.pay);
        AppConfig.addCoins(199);
        ctl.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, pay.getVisibility());
        AppConfig.addCoins(1);
        ctl.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, pay.getVisibility());
        click(pay);
        assertEquals(ExtActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        walk(R.id.btn_menu, R.id.menu_coin_shop);
        assertEquals(ExtActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensRecordsAndSettings() {
        walk(R.id.btn_menu, R.id.menu_load);
        assertEquals(0, shown(RecordFragment.class).getArguments().getInt("mode"));
        walk(R.id.btn_menu, R.id.menu_save);
        assertEquals(1, shown(RecordFragment.class).getArguments().getInt("mode"));
        walk(R.id.btn_menu, R.id.menu_settings);
        assertNotNull(shown(SettingFragment.class));
        assertNull(shown(MenuFragment.class));
    }

    @Test
    public void backgroundMusicLoopsOnceLoadedAndStops() {
        ShadowSoundPool sp = shadowOf(a.soundPlayer);
        sp.notifyResourceLoaded(R.raw.music_background, true);
        assertEquals(-1, sp.getResourcePlaybacks(R.raw.music_background).get(0).loop);
        ctl.pause();
        sp.clearPlayed();
        sp.notifyResourceLoaded(R.raw.music_background, true);
        assertFalse(sp.wasResourcePlayed(R.raw.music_background));
    }
}
