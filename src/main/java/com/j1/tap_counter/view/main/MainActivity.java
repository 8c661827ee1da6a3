/*
 * Main counter screen, acting as the view half of a presenter pair. It builds the layout and
 * menus, forwards taps and menu picks to the presenter, and carries out the screen changes and
 * intents the presenter asks for. The isWindows flag is set when a share, mail or store screen is
 * launched, and it suppresses the exit popup until the activity resumes or gets a result. A
 * performance trace runs from onCreate to onDestroy and counts user actions by name. Counter data
 * is saved through the presenter when the activity is destroyed.
 */
package com.j1.tap_counter.view.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.j1.tap_counter.R;
import com.j1.tap_counter.config.AdmobeConfig;
import com.j1.tap_counter.config.AppConfig;
import com.j1.tap_counter.databinding.ActivityMainBinding;
import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.util.Utils;
import com.j1.tap_counter.view.counter_list.CounterListActivity;
import com.j1.tap_counter.view.dialog.ExitDialog;
import com.j1.tap_counter.view.setup.SetupActivity;

public class MainActivity extends AppCompatActivity implements MainConstants.View {
    /**
     * Request codes passed to startActivityForResult, then matched in onActivityResult to tell the
     * setup screen and the counter list screen apart.
     */
    static int SETUP_INTENT = 0;
    static int COUNTERLIST_INTENT = 1;

    ActivityMainBinding mainBinding;
    Menu actionMenu;
    Trace myTrace;

    MainConstants.Presenter mainPresenter;

    /**
     * True while an app or chooser launched from here may be in front. While it is true, back
     * presses are ignored.
     */
    private boolean isWindows = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The trace collects per-action counters through incrementMetric from here until it is
        // stopped in onDestroy.
        myTrace = FirebasePerformance.getInstance().newTrace("test_trace");
        myTrace.start();

        // Must run before the presenter is built, because the presenter constructor pulls the
        // database, the preferences and the current counter from this singleton.
        CounterRepository.getInstance().initCounterRepository(getApplicationContext());
        mainPresenter = new MainPresenter(this, this);

        // initScene calls back into drawScene, which sets the content view; mainBinding stays null
        // until then.
        mainPresenter.initScene();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        actionMenu = menu;

        // AppConfig.storeOption decides which of two menu resources is inflated.
        if (AppConfig.storeOption) {
            getMenuInflater().inflate(R.menu.actionbar_actions, actionMenu);
        } else {
            getMenuInflater().inflate(R.menu.actionbar_actions_no_store_option, actionMenu);
        }
        // The support library's MenuBuilder hides icons on overflow items by default, and this
        // call forces them to show.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each known item is handed to the presenter and reported as handled with true.
            // Unknown ids go to the superclass.
            case R.id.action_counter_list:
                mainPresenter.onSubCounterList();
                return true;
            case R.id.action_share_value:
                mainPresenter.onSubShareValue();
                return true;
            case R.id.action_setup:
                mainPresenter.onSubSetup();
                return true;
            case R.id.action_share_app:
                mainPresenter.onSubShareApp();
                return true;
            case R.id.action_rate:
                mainPresenter.onSubRateApp();
                return true;
            case R.id.action_feedback:
                mainPresenter.onSubFeedBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Setup returns its values as extras. A missing "starting" defaults to 0 and a missing
        // "increse" defaults to 1. A result with no data skips the update but still recreates the
        // activity.
        if (requestCode == SETUP_INTENT) {
            if (data != null) {
                int startingValue = data.getIntExtra("starting", 0);
                int increseValue = data.getIntExtra("increse", 1);

                mainPresenter.setDefaultValue(startingValue);
                mainPresenter.setIncreseValue(increseValue);
            }
            // recreate destroys this instance, so onDestroy saves the counter with the values just
            // set. The new instance then runs initScene, which reapplies the theme read from
            // preferences.
            recreate();
        } else if (requestCode == COUNTERLIST_INTENT) {
            // Returning from the counter list re-reads the repository's current counter and
            // redraws its name and value.
            mainPresenter.resetMain();
        }

        // Any returning result clears the flag, so back presses reach the exit popup again.
        isWindows = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shares, rating and mail start with startActivity and return no result: clear it here.
        isWindows = false;
    }

    @Override
    protected void onDestroy() {
        // The data is saved before the trace stops and the activity goes. This also runs during
        // the recreate that follows setup.
        if (mainPresenter != null)
            mainPresenter.saveDataToDb();
        myTrace.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // super is never called, so back never closes the activity directly. It only opens the
        // exit dialog, whose Yes button finishes the activity.
        if (!isWindows) {
            mainPresenter.onBackPressed();
        }

    }

    ///// ********** MainView interface override ********** /////
    private void initControls() {
        mainBinding.textNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPresenter.onTapNum();
            }
        });
        mainBinding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPresenter.onActionbarPlusNum();
            }
        });
        mainBinding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPresenter.onActionbarMinusNum();
            }
        });
        mainBinding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPresenter.onResetNum();
            }
        });

    }

    @Override
    public void drawScene(int theme) {
        // The theme must be set before setContentView so that the inflated views take its
        // attributes.
        setTheme(Utils.getTheme(theme));

        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The button bar color comes from the same theme index, through Utils.getThemeColor.
        mainBinding.conButtonGroup.setBackgroundColor(ContextCompat.getColor(this, Utils.getThemeColor(theme)));
        initControls();

        // The SDK is initialized here, before drawAd loads the banner, because initScene calls
        // drawScene before drawAd.
        MobileAds.initialize(this, AdmobeConfig.ADMOB_ID);

    }

    @Override
    public void drawAd() {
        // With ads off, the banner view is set to GONE, so it takes no space in the layout instead
        // of leaving a blank area.
        if (AppConfig.AdLive) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mainBinding.adView.loadAd(adRequest);
        } else {
            mainBinding.adView.setVisibility(View.GONE);
        }

    }

    @Override
    public void drawActionbar(String name) {
        ActionBar actionBar = getSupportActionBar();
        // A counter named exactly "counter" shows no subtitle, and any other name is shown. name
        // must not be null, since equals is called on it.
        if (!name.equals("counter")) {
            actionBar.setSubtitle(name);
        } else {
            actionBar.setSubtitle("");
        }
    }

    @Override
    public void drawCurrentValue(int current_value) {
        mainBinding.textNum.setText(Utils.getDecimalFormatIntToStringType1(current_value));
    }

    @Override
    public void openMail() {
        // Set before launching, so a back press that arrives while the mail app opens does not
        // trigger the exit popup.
        isWindows = true;

        myTrace.incrementMetric("mail", 1);

        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.developer_email)});
        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.action_feedback_subject));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No email app: nothing opened, so back presses must work again.
            isWindows = false;
        }

    }

    @Override
    public void openShareValue() {
        isWindows = true;

        myTrace.incrementMetric("shareValue", 1);

        // Shares the text as it is displayed, after Utils formatting, not the raw int.
        String message = mainBinding.textNum.getText().toString();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.action_share_value)));
    }

    @Override
    public void openShareApp() {
        isWindows = true;

        myTrace.incrementMetric("shareApp", 1);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared link depends on the configured store. A store value not listed here adds no
        // text to the intent.
        if (AppConfig.store == AppConfig.Store.GooglePlay) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_url_googleplay));
        } else if (AppConfig.store == AppConfig.Store.OneStore) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_url_onestore));
        } else if (AppConfig.store == AppConfig.Store.GalaxyStore) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_url_galaxystore));
        } else if (AppConfig.store == AppConfig.Store.AmazonStore) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_url_amazonstore));
        }
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.action_share_app)));
    }

    @Override
    public void openRateScene() {
        isWindows = true;

        myTrace.incrementMetric("openRateScene", 1);

        Uri goStore;
        // The store's own URI scheme is tried first. An unlisted store falls back to the market
        // details URI for this package.
        if (AppConfig.store == AppConfig.Store.GooglePlay) {
            goStore = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        } else if (AppConfig.store == AppConfig.Store.OneStore) {
            goStore = Uri.parse("onestore://common/product/0000751566");
        } else if (AppConfig.store == AppConfig.Store.GalaxyStore) {
            goStore = Uri.parse("samsungapps://AppRating/" + getApplicationContext().getPackageName());
        } else if (AppConfig.store == AppConfig.Store.AmazonStore) {
            goStore = Uri.parse("amzn://apps/android?p=" + getApplicationContext().getPackageName());
        } else {
            goStore = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        }

        Intent goMarket = new Intent(Intent.ACTION_VIEW, goStore);
        // NO_HISTORY keeps the store screen out of the back stack once it is left. MULTIPLE_TASK
        // together with NEW_DOCUMENT opens it as a separate task rather than on top of this one.
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            // Without the store app, the store's web page opens instead.
            if (AppConfig.store == AppConfig.Store.GooglePlay) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            } else if (AppConfig.store == AppConfig.Store.OneStore) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://onestore.co.kr/userpoc/apps/view?pid=0000751566")));
            } else if (AppConfig.store == AppConfig.Store.GalaxyStore) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://galaxystore.samsung.com/detail/" + getApplicationContext().getPackageName())));
            } else if (AppConfig.store == AppConfig.Store.AmazonStore) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + getApplicationContext().getPackageName())));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        }

    }

    @Override
    public void openExitPopup() {
        // Each back press builds a fresh dialog, and its constructor starts its own ad request.
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.showExitDialog();
    }

    @Override
    public void moveSetup() {
        myTrace.incrementMetric("setup", 1);
        // The result comes back in onActivityResult under SETUP_INTENT, with a slide animation on
        // the transition.
        startActivityForResult(new Intent(getApplicationContext(), SetupActivity.class), SETUP_INTENT);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void moveCounterList() {
        myTrace.incrementMetric("controllist", 1);
        // The presenter has already saved the counter before calling this, so the list screen
        // opens after the current value is stored.
        startActivityForResult(new Intent(getApplicationContext(), CounterListActivity.class), COUNTERLIST_INTENT);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
