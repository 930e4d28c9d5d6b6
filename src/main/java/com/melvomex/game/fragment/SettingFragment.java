/*
 * Settings panel: five check boxes bound to boolean preferences that default to true, a portrait
 * or landscape radio group bound to screen_orientation, and a share button. Each change goes first
 * to a helper listener and then to the host's settingListener as onSettingChanged. callback.onStop
 * fires when the close view is tapped, or when the fragment stops while it is not being removed.
 */
package com.melvomex.game.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import app.fragment.listener.SettingCheckBoxListener;
import app.fragment.listener.SettingOrientationListener;
import app.fragment.listener.ShareClickListener;
import app.game.core.config.AppConfig;
import app.game.listeners.MusicPlayer;
import com.itwonder.mota21g.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.widget.SettingCheckBox;

public class SettingFragment extends BaseFragment {

    public Callback callback;

    /**
     * Reached through the host activity, so this works only while attached to GameActivity.
     */
    public static MusicPlayer getMusicPlayer(SettingFragment fragment) {
        return ((GameActivity) fragment.getActivity()).musicPlayer;
    }

    public static void updateOrientation(SettingFragment fragment) {
        // Uses the same key and portrait default as GameActivity.applySettings.
        fragment.getActivity().setRequestedOrientation(
                AppConfig.preferences.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = ((GameActivity) context).settingListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        final SettingCheckBoxListener boxListener = new SettingCheckBoxListener(this);
        int[] ids = {R.id.game_sound, R.id.background_music, R.id.shop_shortcut, R.id.show_fight_dialog, R.id.open_all_function};
        // Keys pair with ids by index, so both arrays must keep the same length and order; the
        // show_fight_dialog box is stored under show_fight_view.
        String[] keys = {"game_sound", "background_music", "shop_shortcut", "show_fight_view", "open_all_function"};
        for (int i = 0; i < ids.length; i++) {
            SettingCheckBox box = view.findViewById(ids[i]);
            // A key that was never stored shows as checked.
            box.setChecked(AppConfig.preferences.getBoolean(keys[i], true));
            box.setOnValueChangeListener(new SettingCheckBox.OnValueChangeListener() {
                @Override
                public void onSettingChanged(SettingCheckBox checkBox, boolean isChecked) {
                    // The helper runs before the host hears the change.
                    boxListener.onSettingChanged(checkBox, isChecked);
                    callback.onSettingChanged();
                }
            });
        }
        RadioGroup orientation = view.findViewById(R.id.orientation);
        // Any stored value other than landscape checks the portrait button.
        orientation.check(AppConfig.preferences.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? R.id.orientation_land : R.id.orientation_port);
        final SettingOrientationListener orientationListener = new SettingOrientationListener(this);
        orientation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As with the check boxes, the helper handles the change before the host is told.
                orientationListener.onCheckedChanged(group, checkedId);
                callback.onSettingChanged();
            }
        });
        view.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        return view;
    }

    @Override
    public void handleClick() {
        // Replaces the base behaviour: tapping close only tells the host and does not remove the
        // fragment here; GameActivity.closeSetting can remove it.
        callback.onStop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skipped while the fragment is being removed; it fires for other stops, such as the
        // activity going to the background.
        if (!isRemoving()) {
            callback.onStop();
        }
    }

    public interface Callback {
        void onSettingChanged();

        void onStop();
    }
}
