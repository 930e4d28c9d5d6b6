/*
 * Robolectric tests of the script language. eval parses a string with ExpressionParser and
 * evaluates each node in order against scope, returning the last node's value, so statements
 * joined by semicolons run in sequence. The cases cover assignment and compound assignment on hero
 * fields and keyed maps, and map[n] floor loading. They also cover operator precedence with
 * numbers returned as floats, and a GameScope subclass with private, digit-suffixed and array
 * fields. The last case checks the message for bad scripts.
 */
package game.expression;

import static org.junit.Assert.*;

import com.melvomex.game.bean.GameInformation;
import com.melvomex.game.bean.MapBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.core.config.AppConfig;
import app.game.engine.data.GameScope;
import app.game.engine.map.MapLoader;
import app.game.engine.map.MapPool;

@RunWith(RobolectricTestRunner.class)
public class ExpressionTest {
    GameScope scope;

    @Before
    public void setUp() {
        AppConfig.init(RuntimeEnvironment.getApplication());
        scope = GameScope.getInstance();
    }

    Object eval(String s) {
        // A script that parses to no nodes returns null.
        Object r = null;
        for (Expression e : new ExpressionParser(s).nodes) {
            r = e.evaluate(scope);
        }
        return r;
    }

    @Test
    public void scriptRaisesKeyAndAttack() {
        GameInformation hero = scope.getGameMain();
        int keys = hero.keys.get("yellow"), damage = hero.damage;
        eval("gameMain.keys[yellow]+=1;gameMain.damage+=10");
        assertEquals(keys + 1, (int) hero.keys.get("yellow"));
        assertEquals(damage + 10, hero.damage);
    }

    @Test
    public void mapIndexLoadsFloorAndRecyclesIt() {
        // map[1] is expected to load floor 1 and leave its MapBean in MapPool, where obtain
        // returns it. The test data hold 2 floors.
        eval("gameMain.floor=map[1].floor");
        assertEquals(1, scope.getGameMain().floor);
        MapBean recycled = MapPool.obtain();
        assertEquals(1, recycled.floor);
        assertEquals("wall", recycled.tiles[0][0].type);
        assertEquals("enemy", recycled.tiles[4][4].type);
        assertEquals(2, MapLoader.getFloorCount());
    }

    @Test
    public void operatorsEvaluate() {
        assertEquals(3f, eval("7%4"));
        // % and * bind tighter than + and -. Here 7%4 is 3, times 2 is 6, and plus 1 gives 7.
        // Likewise 10-2*3+1 is 10-6+1 = 5, taken left to right.
        assertEquals(7f, eval("1+7%4*2"));
        assertEquals(5f, eval("10-2*3+1"));
        assertEquals(true, eval("3<4"));
        assertEquals(false, eval("2>=3"));
        assertEquals(false, eval("3<4&&2>3"));
        assertEquals(true, eval("3<4||2>3"));
        assertEquals(true, eval("\"ab\"==\"ab\""));
        assertEquals(true, eval("\"ab\"!=\"b\""));
    }

    public static class Scope extends GameScope {
        private int secret;
        public int item2;
        public int[] slots = new int[2];
    }

    @Test
    public void scriptsAssignNegativesNumberedNamesPrivateFieldsAndIntArrays() {
        Scope s = new Scope();
        // Replacing scope makes eval resolve names on the subclass instance instead of the
        // singleton.
        scope = s;
        // Traced: secret is -4, item2 is -4*2 = -8, slots[1] is 3, then 3 + -8 = -5.
        eval("secret=-4;item2=secret*2;slots[1]=3;slots[1]+=item2");
        assertEquals(-4, s.secret);
        assertEquals(-8, s.item2);
        assertEquals(-5, s.slots[1]);
        assertEquals(true, eval("item2==-8"));
    }

    @Test
    public void badScriptsThrowSyntaxError() {
        // Each script must fail: an unknown name, an unknown field, < on strings, + of a number
        // and a boolean, and assignment to a literal. All must carry the same message.
        for (String s : new String[]{"nobody", "gameMain.nobody+=1", "\"a\"<\"b\"", "1+true", "3=4"}) {
            RuntimeException e = assertThrows(RuntimeException.class, () -> eval(s));
            assertEquals(s, "语法不正确", e.getMessage());
        }
    }
}
