/*
 * Shows the app's settings: three preference switches and a fixed version label, with each switch
 * writing its ProjectCommon preference as soon as it changes. The autologin flag set here is the
 * one LoginActivity reads after permissions are granted.
 */
package co.kr.bririmex.stockinfoline.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.databinding.ActivitySettingBinding;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;

public class SettingActivity extends AppCompatActivity {

    public static final String PREF_SHAKY = "shakyActive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        binding.settingBack.setOnClickListener(v -> finish());

        // Stored values are loaded before the listeners are attached, so restoring the switches
        // doesn't write the same values back.
        binding.settingCheckAutoLogin.setChecked(ProjectCommon.getBooleanInfoWithTagInPref(SettingActivity.this, "autologin"));
        binding.settingCheckWatchData.setChecked(ProjectCommon.getBooleanInfoWithTagInPref(SettingActivity.this, "watchdata"));
        binding.settingCheckShakyActive.setChecked(ProjectCommon.getBooleanInfoWithTagInPref(SettingActivity.this, PREF_SHAKY));

        binding.settingAppVersion.setText("1.5.0");

        binding.settingCheckAutoLogin.setOnCheckedChangeListener((buttonView, isChecked) ->
                ProjectCommon.putBooleanInfoWithTagInPref(SettingActivity.this, "autologin", isChecked));

        binding.settingCheckWatchData.setOnCheckedChangeListener((buttonView, isChecked) ->
                ProjectCommon.putBooleanInfoWithTagInPref(SettingActivity.this, "watchdata", isChecked));

        binding.settingCheckShakyActive.setOnCheckedChangeListener((buttonView, isChecked) ->
                ProjectCommon.putBooleanInfoWithTagInPref(SettingActivity.this, PREF_SHAKY, isChecked));
    }
}
