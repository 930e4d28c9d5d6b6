package app.game.engine.data;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.core.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class GameScopeTest {
    @Before
    public void setUp() {
        AppConfig.init(RuntimeEnvironment.getApplication());
        AppConfig.preferences.edit().clear().commit();
    }

    @Test
    public void coinsSurviveReinit() {
        AppConfig.addCoins(150);
        AppConfig.addCoins(-50);
        AppConfig.init(RuntimeEnvironment.getApplication());
        assertEquals(100, RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getInt("coins", 0));
    }

    @Test
    public void readRecordGivesSavedHero() {
        GameScope scope = GameScope.getInstance();
        int damage = scope.gameMain.damage, red = scope.gameMain.keys.get("red");
        assertTrue(scope.save("x"));
        scope.addDamage(5);
        scope.addRedKey(2);
        scope.readRecord("none");
        assertEquals(damage + 5, scope.gameMain.damage);
        scope.readRecord("x");
        assertEquals(damage, scope.gameMain.damage);
        assertEquals(red, (int) scope.gameMain.keys.get("red"));
    }
}
