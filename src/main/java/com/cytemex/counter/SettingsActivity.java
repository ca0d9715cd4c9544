/*
 * Shows five switches, each checked from the value AppSettings holds under the "jishuqi" name, and
 * writes a switch's new value back through the matching setter as soon as it flips. The activity
 * is the one listener shared by every switch, so onCheckedChanged tells them apart by view id. The
 * back view only finishes the activity.
 */
package com.cytemex.counter;

import app.AppSettings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * 设置页：每个开关显示保存的值，改动立即保存；计数页再次显示时生效。
 */
public class SettingsActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    private AppSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The add, modify and delete dialogs and the tests open AppSettings under the same
        // "jishuqi" name, so all of them read and write one set of values.
        settings = new AppSettings(this, "jishuqi");

        TextView titleView = findViewById(R.id.title);
        titleView.setText("设置");
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bind(R.id.switch_keepon, settings.getKeepOn());
        bind(R.id.switch_shake, settings.getShake());
        bind(R.id.switch_sound, settings.getSound());
        bind(R.id.switch_click, settings.getClick());
        bind(R.id.switch_hardware, settings.getHardware());
    }

    private void bind(int switchId, boolean stored) {
        Switch toggle = findViewById(switchId);
        // setChecked runs before the listener is attached, so loading the stored value does not
        // fire onCheckedChanged and write the value straight back.
        toggle.setChecked(stored);
        toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // An id not listed here is ignored; a new switch needs both a bind call in onCreate and a
        // case here.
        switch (button.getId()) {
            case R.id.switch_keepon:
                settings.setKeepOn(checked);
                break;
            case R.id.switch_shake:
                settings.setShake(checked);
                break;
            case R.id.switch_sound:
                settings.setSound(checked);
                break;
            case R.id.switch_click:
                settings.setClick(checked);
                break;
            case R.id.switch_hardware:
                settings.setHardware(checked);
                break;
        }
    }
}
