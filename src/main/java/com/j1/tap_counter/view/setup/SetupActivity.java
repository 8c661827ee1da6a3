/*
 * Settings screen where the user picks one of nine color themes spread over three radio groups,
 * and where a banner ad may show. onCreate builds a SetupPresenter, which calls back drawScene and
 * then drawAd. drawScene must run first because it creates setupBinding, which drawAd and
 * initControls use. A radio pick goes to the presenter's setTheme, which stores it and calls
 * changeTheme, and that recreates the activity so the new theme applies. The up button goes
 * through the presenter to moveMain, which returns the counter's starting and increment values to
 * the caller.
 */
package com.j1.tap_counter.view.setup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.j1.tap_counter.R;
import com.j1.tap_counter.config.AppConfig;
import com.j1.tap_counter.databinding.ActivitySetupBinding;
import com.j1.tap_counter.repository.preference.model.SettingInfo;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.util.Utils;

public class SetupActivity extends AppCompatActivity implements SetupConstants.View {
    /**
     * Theme index now drawn, 0 to 8 for the known themes; set in drawScene and compared in
     * changeTheme and initControls.
     */
    int currentTheme = 0;

    ActivitySetupBinding setupBinding;

    SetupConstants.Presenter setupPresenter;

    /**
     * Kept as fields so each listener can reattach the other groups' listeners after clearing
     * them.
     */
    RadioGroup.OnCheckedChangeListener raListener1, raListener2, raListener3;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setupPresenter = new SetupPresenter(this, this);
        // initScene calls drawScene, which sets the content view, so the layout does not exist
        // until this returns.
        setupPresenter.initScene();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem _item) {
        switch (_item.getItemId()) {
            // The action bar up arrow goes through the presenter, which ends in moveMain and so
            // sets a result before closing; the hardware back key uses the onBackPressed override
            // directly.
            case android.R.id.home:
                setupPresenter.onBackPressed();
            return true;

            default:
                return super.onOptionsItemSelected(_item);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Plays the slide animations as this screen closes back to the previous one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void drawScene(int _theme) {
        currentTheme = _theme;
        // setTheme has to come before setContentView below, since a theme only applies to views
        // inflated after it is set.
        setTheme(Utils.getTheme(_theme));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.action_setup);

        setupBinding = DataBindingUtil.setContentView(this, R.layout.activity_setup);
        initControls();
    }

    @Override
    public void drawAd(boolean _live) {
        // Both the presenter's flag and the AppConfig.AdLive switch must be true to load an ad;
        // otherwise the banner is removed from the layout with GONE.
        if(_live && AppConfig.AdLive){
            MobileAds.initialize(this);
            AdRequest adRequest = new AdRequest.Builder().build();

            setupBinding.adView.loadAd(adRequest);
        }else{
            setupBinding.adView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void moveMain(CounterInfo _counterInfo, SettingInfo _settingInfo) {
        Intent backIntent = new Intent();
        backIntent.putExtra("starting", _counterInfo.getStarting_value());
        backIntent.putExtra("increse", _counterInfo.getIncrese_value());
        // The caller gets the starting and increse values in the extras, under result code
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED, backIntent);

        // Calls the superclass directly, skipping this class's onBackPressed override, so the
        // transition is applied here as well.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void changeTheme(int _theme) {
        // recreate restarts the activity so onCreate reads the stored theme again; the check
        // prevents a restart when the listener fires for the theme already shown, as happens when
        // initControls checks the current button.
        if(currentTheme != _theme)
            recreate();
    }

    // The three radio groups act as one: checking a button in one group clears the other two.
    void initControls() {
        raListener1 = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.d("Tap_counter", "" + setupBinding.rgTheme.getCheckedRadioButtonId() + "," + i + "," + radioGroup.getId());
                // Clearing a group with check(-1) fires its listener with -1, which this guard
                // ignores; the other groups' listeners are also detached while they are cleared,
                // so they don't run at all.
                if(i != -1){
                    setupBinding.rgTheme2.setOnCheckedChangeListener(null);
                    setupBinding.rgTheme2.check(-1);
                    setupBinding.rgTheme2.setOnCheckedChangeListener(raListener2);

                    setupBinding.rgTheme3.setOnCheckedChangeListener(null);
                    setupBinding.rgTheme3.check(-1);
                    setupBinding.rgTheme3.setOnCheckedChangeListener(raListener3);

                    // This group maps to themes 0 to 2; an unknown id falls back to 0.
                    switch (i) {
                        case R.id.ra_default:
                            setupPresenter.setTheme(0);
                            break;

                        case R.id.ra_blue:
                            setupPresenter.setTheme(1);
                            break;

                        case R.id.ra_gray:
                            setupPresenter.setTheme(2);
                            break;

                        default:
                            setupPresenter.setTheme(0);
                            break;
                    }
                }
            }
        };

        raListener2 = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.d("Tap_counter", "" + setupBinding.rgTheme2.getCheckedRadioButtonId() + "," + i + "," + radioGroup.getId());
                if(i != -1){
                    setupBinding.rgTheme.setOnCheckedChangeListener(null);
                    setupBinding.rgTheme.check(-1);
                    setupBinding.rgTheme.setOnCheckedChangeListener(raListener1);

                    setupBinding.rgTheme3.setOnCheckedChangeListener(null);
                    setupBinding.rgTheme3.check(-1);
                    setupBinding.rgTheme3.setOnCheckedChangeListener(raListener3);

                    // This group maps to themes 3 to 5, so for example ra_orange gives 4.
                    switch (i) {
                        case R.id.ra_green:
                            setupPresenter.setTheme(3);
                            break;

                        case R.id.ra_orange:
                            setupPresenter.setTheme(4);
                            break;

                        case R.id.ra_red:
                            setupPresenter.setTheme(5);
                            break;

                        default:
                            setupPresenter.setTheme(0);
                            break;
                    }
                }
            }
        };

        raListener3 = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.d("Tap_counter", "" + setupBinding.rgTheme3.getCheckedRadioButtonId() + "," + i + "," + radioGroup.getId());
                if(i != -1){
                    setupBinding.rgTheme.setOnCheckedChangeListener(null);
                    setupBinding.rgTheme.check(-1);
                    setupBinding.rgTheme.setOnCheckedChangeListener(raListener1);

                    setupBinding.rgTheme2.setOnCheckedChangeListener(null);
                    setupBinding.rgTheme2.check(-1);
                    setupBinding.rgTheme2.setOnCheckedChangeListener(raListener2);

                    // This group maps to themes 6 to 8, with the same fallback to 0.
                    switch (i) {
                        case R.id.ra_teal:
                            setupPresenter.setTheme(6);
                            break;

                        case R.id.ra_black:
                            setupPresenter.setTheme(7);
                            break;

                        case R.id.ra_gold:
                            setupPresenter.setTheme(8);
                            break;

                        default:
                            setupPresenter.setTheme(0);
                            break;
                    }
                }
            }
        };

        // Listeners are attached before the initial check below, so that check runs a listener,
        // clearing the other groups and calling setTheme with the current theme, which the
        // presenter skips when its setting already holds that value.
        setupBinding.rgTheme.setOnCheckedChangeListener(raListener1);
        setupBinding.rgTheme2.setOnCheckedChangeListener(raListener2);
        setupBinding.rgTheme3.setOnCheckedChangeListener(raListener3);

        // Selects the button for currentTheme: 0 to 2 in rgTheme, 3 to 5 in rgTheme2, 6 to 8 in
        // rgTheme3; for example 7 checks raBlack, and any other value leaves every group
        // unchecked.
        if(currentTheme == 0)
            setupBinding.rgTheme.check(setupBinding.raDefault.getId());
        else if(currentTheme == 1)
            setupBinding.rgTheme.check(setupBinding.raBlue.getId());
        else if(currentTheme == 2)
            setupBinding.rgTheme.check(setupBinding.raGray.getId());
        else if(currentTheme == 3)
            setupBinding.rgTheme2.check(setupBinding.raGreen.getId());
        else if(currentTheme == 4)
            setupBinding.rgTheme2.check(setupBinding.raOrange.getId());
        else if(currentTheme == 5)
            setupBinding.rgTheme2.check(setupBinding.raRed.getId());
        else if(currentTheme == 6)
            setupBinding.rgTheme3.check(setupBinding.raTeal.getId());
        else if(currentTheme == 7)
            setupBinding.rgTheme3.check(setupBinding.raBlack.getId());
        else if(currentTheme == 8)
            setupBinding.rgTheme3.check(setupBinding.raGold.getId());
    }
}
