/*
 * Saves each settings checkbox toggle to the shared AppConfig preferences under a key picked by
 * the checkbox view id. Each write uses commit, so it is on disk before the method goes on. Only
 * the background music box also takes effect at once, starting or stopping the fragment's music
 * player when one exists. The other boxes only store their value, and ids not listed are ignored.
 */
package app.fragment.listener;

import android.content.SharedPreferences;

import app.game.core.config.AppConfig;
import com.melvomex.game.fragment.SettingFragment;
import com.melvomex.game.widget.SettingCheckBox;
import com.itwonder.mota21g.R;

public class SettingCheckBoxListener implements SettingCheckBox.OnValueChangeListener {

    public final SettingFragment fragment;

    public SettingCheckBoxListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingChanged(SettingCheckBox checkBox, boolean isChecked) {
        // Each case opens its own editor inside its own braces, so the same variable name can be
        // reused without clashing.
        switch (checkBox.getId()) {
            case R.id.game_sound: {
                SharedPreferences.Editor editor = AppConfig.preferences.edit();
                editor.putBoolean("game_sound", isChecked);
                // commit writes synchronously and blocks until done, unlike apply.
                editor.commit();
            }
            break;
            case R.id.background_music: {
                SharedPreferences.Editor editor = AppConfig.preferences.edit();
                editor.putBoolean("background_music", isChecked);
                editor.commit();

                // With no music player, only the preference changes; the player is checked before
                // use.
                if (SettingFragment.getMusicPlayer(fragment) != null) {
                    if (isChecked) {
                        SettingFragment.getMusicPlayer(fragment).play();
                    } else {
                        // Unchecking stops playback through the player's onStop rather than
                        // pausing it.
                        SettingFragment.getMusicPlayer(fragment).onStop();
                    }
                }
            }
            break;
            case R.id.shop_shortcut: {
                SharedPreferences.Editor editor = AppConfig.preferences.edit();
                editor.putBoolean("shop_shortcut", isChecked);
                editor.commit();
            }
            break;
            case R.id.show_fight_dialog: {
                SharedPreferences.Editor editor = AppConfig.preferences.edit();
                // The stored key differs from the view id: it is show_fight_view, not
                // show_fight_dialog, so code reading it must use this key.
                editor.putBoolean("show_fight_view", isChecked);
                editor.commit();
            }
            break;
            case R.id.open_all_function: {
                SharedPreferences.Editor editor = AppConfig.preferences.edit();
                // Stored like the others; nothing else happens here when this box changes.
                editor.putBoolean("open_all_function", isChecked);
                editor.commit();
            }
            break;
        }
    }
}
