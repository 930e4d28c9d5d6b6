/*
 * Robolectric tests that drive the record list on a fresh GameActivity. open(mode) shows
 * RecordFragment with that mode and returns its list, tap clicks a row, and hero reads the live
 * hero data. The test uses mode 1 to save and mode 0 to load. Each test clears the config
 * preferences first so values stored by earlier tests do not carry over. The checks cover two
 * things: a save and load restore the hero, map and info text, and a renamed slot keeps its name
 * after the list is reopened.
 */
package com.melvomex.game.fragment;

import static org.junit.Assert.*;

import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.GameInformation;
import com.melvomex.game.bean.ImageInfoBean;
import com.melvomex.game.dialog.CommInputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    GameActivity a;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().clear().commit();
        a = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    ListView open(int mode) {
        GameActivity.getFragmentController(a).show(RecordFragment.class, "mode", mode);
        // Fragment transactions and posted work run only when the main looper is idled, so without
        // this the list view may not exist yet.
        ShadowLooper.idleMainLooper();
        return a.findViewById(R.id.record_list);
    }

    void tap(ListView list, int pos) {
        // A null view still reaches the list's item click listener with the given position, and
        // the id passed equals the position.
        list.performItemClick(null, pos, pos);
        ShadowLooper.idleMainLooper();
    }

    GameInformation hero() {
        return GameActivity.getGameData(a).getGameMain();
    }

    @Test
    public void saveThenLoadGivesBackHero() {
        // Traced path: save in slot 0, step left so x becomes x - 1, then swap floor 0 and 1 with
        // 1 - floor. Loading slot 1 is expected to leave x as it is. Loading slot 0 must bring
        // back x, the floor, the drawn map and the info text.
        int x = hero().x, floor = hero().floor;
        tap(open(1), 0);
        assertEquals(a.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertNull(a.getSupportFragmentManager().findFragmentByTag(RecordFragment.class.getName()));

        a.findViewById(R.id.btn_left).performClick();
        hero().floor = 1 - floor;
        // Redrawing and refreshing with the changed floor puts the views out of step with the
        // save, so the final checks need the load itself to update them.
        a.mapView.redraw();
        a.infoView.refresh();
        assertEquals(x - 1, hero().x);

        tap(open(0), 1);
        assertEquals(x - 1, hero().x);
        // A placeholder npc is set here so the test can check that loading a slot clears it.
        a.gameScreen.npc = new ImageInfoBean();
        tap(open(0), 0);
        assertNull(a.gameScreen.npc);
        assertEquals(x, hero().x);
        assertEquals(floor, hero().floor);
        assertEquals(floor, a.mapView.map.floor);
        assertTrue(a.infoView.getText().toString().startsWith("第" + floor + "层"));
        assertNull(a.getSupportFragmentManager().findFragmentByTag(RecordFragment.class.getName()));
    }

    @Test
    public void renameShowsAndSurvivesReopening() {
        ListView list = open(1);
        // The long-click listener is called directly on row 2 and is expected to open a
        // CommInputDialog, tagged by its class name.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        ShadowLooper.idleMainLooper();
        DialogFragment input = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(CommInputDialog.class.getName());
        ((EditText) input.getView().findViewById(R.id.input)).setText("Boss");
        input.getView().findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(input.isAdded());
        assertEquals("Boss", ((TextView) list.getChildAt(2)).getText().toString());

        a.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        list = open(0);
        assertEquals("Boss", list.getAdapter().getItem(2).toString());
        // Index 0 shows the slot title formatted with 1, so shown slot numbers start at 1 and the
        // rename touched only row 2.
        assertEquals(a.getString(R.string.record_slot, 1), list.getAdapter().getItem(0).toString());
    }
}
