/*
 * Saves the orientation picked in the radio group as a platform ActivityInfo constant under
 * screen_orientation, then asks the fragment to apply it. Portrait and landscape are the only
 * handled ids; any other checked id changes nothing.
 */
package app.fragment.listener;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.widget.RadioGroup;

import app.game.core.config.AppConfig;
import com.melvomex.game.fragment.SettingFragment;
import com.itwonder.mota21g.R;

public class SettingOrientationListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingFragment fragment;

    public SettingOrientationListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.orientation_port: {
                SharedPreferences.Editor editor = AppConfig.preferences.edit();
                editor.putInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The value is committed synchronously before updateOrientation runs, so the
                // preference already holds it by then.
                editor.commit();

                SettingFragment.updateOrientation(fragment);
            }
            break;
            case R.id.orientation_land: {
                SharedPreferences.Editor editor = AppConfig.preferences.edit();
                // Landscape here is the fixed landscape constant, not a sensor-based one.
                editor.putInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                editor.commit();

                SettingFragment.updateOrientation(fragment);
            }
            break;
        }
    }
}
