package com.solroto.clean.ui.main.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.CleanModule;
import com.suke.widget.SwitchButton;

import app.net2.AppUtils;
import app.util.StringDecoder;

/**
 * Power-saving message settings (nothing in the code opens this screen): its message switch and its power
 * switch store whether each is on.
 */
public class PhoneSuperPowerMessageActivity extends AppCompatActivity {

    public static void onMessageSwitchChanged(SwitchButton button, boolean checked) {
        AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode("")).edit()
                .putBoolean(StringDecoder.decode(""), checked).apply();
    }

    public static void onPowerSwitchChanged(SwitchButton button, boolean checked) {
        AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode("")).edit()
                .putBoolean(StringDecoder.decode(""), checked).apply();
    }
}
