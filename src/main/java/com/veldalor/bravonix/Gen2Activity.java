/*
 * Hosts the main home screen. onCreate registers the activity on the default EventBus; when a
 * license is active it also warms the SharedState caches, starts background tasks and broadcasts
 * the license state to two receivers, then builds the toolbar, search, three-page tab pager and
 * navigation drawer and starts a MenuLoadTask. createMenuFromRawApps sorts a raw app list into
 * four static SharedState fields and into folder contents, and onBackPressed clears those same
 * four fields. The @Subscribe handlers react to bus events: they fetch channels, show a renewal
 * dialog or restart, reopen the what's-new dialog, or reload the menu. Views looked up in
 * initSearch, setupViewPager and setupDrawerMenu must exist before showProgress, showTryAgain and
 * onCreateOptionsMenu touch them.
 */
package com.veldalor.bravonix;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.core.MultiRoleAdapter;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.veldalor.bravonix.model.AppFolder;
import com.veldalor.bravonix.model.EventRefreshApps;
import com.veldalor.bravonix.model.EventSecurityLoadFinished;
import com.veldalor.bravonix.model.EventUserSettingsRefreshed;
import com.veldalor.bravonix.model.EventWhatsNewSPCleared;
import com.veldalor.bravonix.model.G2App;
import com.veldalor.bravonix.receivers.ActivationCheckReceiver;
import com.veldalor.bravonix.receivers.VersionCheckWorker;
import com.veldalor.bravonix.services.AccessService;
import com.veldalor.bravonix.tabsnavigator.customViews.ScrimInsetsFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.profile.dispatch.ProfileDispatcher;

import app.cache.DialogActionListener;
import app.cache.DialogClickListener;
import app.cache.DrawerMenuClickListener;
import app.cache.DrawerToggleListener;
import app.cache.ItemActionClickListener;
import app.cache.MenuLoadTask;
import app.cache.SharedState;
import app.cache.UniRegLaunchRunnable;

import io.github.lorvalia.libmdm.DpmManagerImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import dialogs.InfoDialogFragment;
import dialogs.WhatsNewDialogFragment;

import app.device.DeviceUtils;
import app.device.StoreRunnable;

import mdm.invoke.FunctionInvoker;

import app.holder.CardRef;

import app.adapters.AppModel;

import app.ui.tabs.FixedCountStateAdapter;
import app.ui.tabs.TabTitleStrategy;

import app.bravonix.support.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * View and state fields stay null until onCreate's setup steps assign them, so methods such as
 * showProgress, showTryAgain and onBackPressed assume onCreate got past those steps.
 */
public class Gen2Activity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public MaterialSearchView searchView;
    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    public ProgressBar progressBar;
    public ViewPager2 viewPager;
    public FixedCountStateAdapter pagerAdapter;

    public RecyclerView searchResultsRecycler;
    public View searchResultsContainer; // The main container Layout of the search results
    public TabLayout tabLayout;
    // App Bar
    public Toolbar toolbar;
    public BootstrapButton tryAgainButton;
    public ScrimInsetsFrameLayout navigationDrawerRoot;
    /**
     * Page count handed to FixedCountStateAdapter; setupViewPager then opens index 1, the middle
     * of the three pages.
     */
    public final int pageCount = 3;
    public AppModel dataStore;
    /**
     * One-shot flag consumed by the next EventUserSettingsRefreshed: the handler resets it to
     * false before deciding whether to start StoreRunnable(10), so one refresh acts on it at most
     * once.
     */
    public boolean pendingVpnCheck = false;
    public boolean initialized = false;


    /**
     * Static so a caller holding any Gen2Activity can open the demo page dialog; the page variant
     * follows DeviceUtils.isKeyboardMode(). It differs from the demo dialog built in onCreate by
     * its button text (toRegister rather than toRegister1) and by the second UniRegLaunchRunnable
     * argument (1 rather than 0). Any exception while building or showing it is recorded to
     * Crashlytics and swallowed.
     */
    public static void showDemoDialog(Gen2Activity mainActivity) {
        try {
            InfoDialogFragment info;
            info = new InfoDialogFragment();
            info.url = (DeviceUtils.isKeyboardMode())
                    ? "https://market.example/mobile/demo_keyboard.html" :
                    "https://market.example/mobile/demo.html";
            info.buttonText = mainActivity.getString(R.string.toRegister);
            info.registerAction = new UniRegLaunchRunnable(mainActivity,1);
            info.show(mainActivity.getFragmentManager(), null);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * When the search overlay is open, back only closes it and the activity stays. Otherwise the
     * four static SharedState lists filled by createMenuFromRawApps are set to null before the
     * default back handling runs, so they do not keep this screen's app data after it is left.
     */
    @Override
    public final void onBackPressed() {
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            SharedState.screenBlocks = null;
            SharedState.storedItems = null;
            SharedState.appFolders = null;
            SharedState.g2Apps = null;
            super.onBackPressed();
        }
    }

    /**
     * Distributes one raw app list into the SharedState lists and into the given folders. Returns
     * false and changes nothing when folders is null; g2Apps is iterated without a check, so it
     * must not be null. Inputs are mutated: each app's date is rewritten, and apps are appended to
     * folder.g2Apps, which is only created when null and never cleared, so calling again with the
     * same folder objects adds every app a second time. folders may gain a personal folder, so it
     * must be a modifiable list.
     */
    public static boolean createMenuFromRawApps(Gen2Activity activity, List<G2App> g2Apps, List<AppFolder> folders) {
        if (folders == null) {
            DeviceUtils.log("createMenuFromRawApps: failed");
            return false;
        }
        ArrayList<G2App> matchedDeviceTypeApps = new ArrayList<>();
        ArrayList<G2App> chromeApps = new ArrayList<>();
        ArrayList<G2App> newApps = new ArrayList<>();
        ArrayList<G2App> personalApps = new ArrayList<>();
        // Despite the variable name, the value is DeviceUtils.isFreeMode(). In free mode an app is
        // matched when its free field is positive, otherwise when its home field is positive; for
        // example free 1 and home 0 is matched only in free mode, and an app with both at zero is
        // matched in neither.
        boolean isDeviceOwner = DeviceUtils.isFreeMode();
        for (G2App app : g2Apps) {
            if (isDeviceOwner && app.free > 0)
                matchedDeviceTypeApps.add(app);
            else if (!isDeviceOwner && app.home > 0)
                matchedDeviceTypeApps.add(app);
            // Both recency tests run before app.date is shortened below, so isRecentDate sees the
            // original full-year date; lastUpdate is never reformatted.
            if (DeviceUtils.isRecentDate(app.date)) {
                newApps.add(app);
            }
            if (DeviceUtils.isRecentDate(app.lastUpdate)) {
                chromeApps.add(app);
            }

            String releaseDate = app.date; // Shorter yet standard format for date display
            // A date in yyyy-MM-dd form is re-emitted as yy-MM-dd, keeping only the last two year
            // digits. If parsing throws, for example on an unparseable string, the exception is
            // printed and app.date is written back unchanged, so one bad date never stops the
            // loop.
            try {
                SimpleDateFormat fullYearFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = fullYearFormat.parse(releaseDate);
                SimpleDateFormat shortYearFormat = new SimpleDateFormat("yy-MM-dd");
                releaseDate = shortYearFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            app.date = releaseDate;

            // Only a personal value of exactly 1 counts. A personal app is still placed in its
            // numbered folder below, so it can appear both there and in the personal folder.
            if (app.personal == 1)
                personalApps.add(app);
            // Linear search for the folder whose number equals app.folder; break keeps an app in
            // the first match only. An app whose number matches no folder is left out of every
            // folder but still appears in the other lists.
            for (AppFolder folder : folders) {
                if (folder.number == app.folder) {
                    if (folder.g2Apps == null)
                        folder.g2Apps = new ArrayList<>();
                    folder.g2Apps.add(app);
                    break;
                }
            }
        }
        // appFolders gets the device-type matches, g2Apps the apps with a recent lastUpdate,
        // screenBlocks the input list itself with its rewritten dates, and storedItems the folders
        // below; onBackPressed clears all four.
        SharedState.appFolders = matchedDeviceTypeApps;
        SharedState.g2Apps = chromeApps;
        SharedState.screenBlocks = g2Apps;
        // The personal folder, numbered -1, is created only when at least one app has personal 1.
        // It is inserted at index 0 so it comes before the caller's folders; the folder loop has
        // already finished, so no app is ever matched against -1.
        if (personalApps.size() > 0) {
            AppFolder personalFolder = new AppFolder(-1, activity
                    .getString(R.string.customApps));
            personalFolder.g2Apps = personalApps;
            folders.add(0, personalFolder);
        }
        SharedState.storedItems = folders;
        return true;
    }

    /**
     * Static so it can be called with any Context. The device id is the only argument, and the
     * call is queued with its response going to MultiRoleAdapter. Only exceptions thrown while
     * getting the id or queuing the call reach this catch, where they are logged, printed and
     * recorded to Crashlytics rather than thrown.
     */
    public static void fetchMdmCommands(Context context) {
        try {
            String deviceImei = DeviceUtils.getDeviceId();
            DeviceUtils.getApiService().getMdmCommands(deviceImei).enqueue(new MultiRoleAdapter(7, context));
        } catch (Exception ex) {
            DeviceUtils.log("API General Error fetching MDM commands: "
                    + ex.getMessage());
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Returns the AssetManager of whatever Resources getResources() yields for this activity.
     */
    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * The whole setup sits in one try block, so an exception at any step skips every later step.
     * Views, listeners, the alarm and the version check that come after that point stay unset,
     * while the activity itself is still shown. Only the final log line runs regardless.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            DeviceUtils.log("wc onCreate");

            // Send details to the Crash management system
            FirebaseCrashlytics.getInstance().log(DeviceUtils.getDeviceId());
            // Save a unique identifier in the crash report to identify the device
            FirebaseCrashlytics.getInstance().setUserId(DeviceUtils.getDeviceId());

            setContentView(R.layout.activity_main_gen2);
            // Registration comes before the cache loads and MenuLoadTask below are started and
            // lasts until onDestroy, so the @Subscribe handlers can receive events during the rest
            // of setup.
            EventBus.getDefault().register(this);

            // Free mode combined with keyboard mode skips all licensed setup below; outside that
            // combination, that setup still runs only when DeviceUtils.isLicenseActive() is true.
            if (DeviceUtils.isFreeMode() && DeviceUtils.isKeyboardMode()) {
                DeviceUtils.log("onCreate: no access service mode");
            } else {
                if (DeviceUtils.isLicenseActive()) {
                    SharedState.getUserSettings(true, true);

                    SharedState.getSpecialBlockPkgs(true);
                    SharedState.getCachedList();

                    SharedState.getChromeFilters(true);
                    SharedState.getSecLines(true);

                    DeviceUtils.setupBackgroundTasks(this);

                    SharedState.getGeneralSettings(true);

                    // Picasso fetch() only downloads the chosen logo into Picasso's cache, without
                    // a target; the gold flavor is checked before the show version.
                    if (DeviceUtils.isGoldFlavor())
                        Picasso.get().load("https://market.example/gold/logo.png").fetch();
                    else if (DeviceUtils.isShowVersion())
                        Picasso.get().load("https://market.example/show/logo.png").fetch();
                    else
                        Picasso.get().load("https://market.example/mobile1/1.png").fetch();

                    // Free mode additionally queues a profile request handled by
                    // ProfileDispatcher.
                    if (DeviceUtils.isFreeMode()) {
                        DeviceUtils.getApiService().getProfile().enqueue(new ProfileDispatcher(20));
                    }

                    // The license state goes as a broadcast to a named receiver in two packages,
                    // one plain and one with a .beta suffix. Each send has its own try, so a
                    // failure for one package does not stop the other. Inside this branch the
                    // extra evaluates to active unless isLicenseActive() changed since the check
                    // above.
                    try {
                        Intent telegramIntent = DeviceUtils.createComponentIntent("org.kp.hodaot",
                                "org.telegram.messenger.KpLicenceReceiver");
                        telegramIntent.putExtra("telegram.active",
                                DeviceUtils.isLicenseActive() ? "active" : "");

                        sendBroadcast(telegramIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    try {
                        Intent telegramIntent = DeviceUtils.createComponentIntent("org.kp.hodaot.beta",
                                "org.telegram.messenger.KpLicenceReceiver");
                        telegramIntent.putExtra("telegram.active",
                                DeviceUtils.isLicenseActive() ? "active" : "");
                        sendBroadcast(telegramIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }

            DeviceUtils.log("eeee Activity OnCreate: " + DeviceUtils.isWhatsNewShown());

            // Shown only until DeviceUtils.isWhatsNewShown() reports true, and never in keyboard
            // mode; a failure to show is recorded and setup continues.
            if (!DeviceUtils.isWhatsNewShown() && !DeviceUtils.isKeyboardMode()) {
                try {
                    new WhatsNewDialogFragment().show(getFragmentManager(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            // In free mode outside keyboard mode the demo dialog is shown on every onCreate,
            // possibly together with the what's-new dialog above.
            if (DeviceUtils.isFreeMode() && !DeviceUtils.isKeyboardMode()) {
                try {
                    InfoDialogFragment info;
                    info = new InfoDialogFragment();
                    info.url = "https://market.example/mobile/demo.html";
                    info.buttonText = getString(R.string.toRegister1);
                    info.registerAction = new UniRegLaunchRunnable(this,0);
                    info.show(getFragmentManager(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            // get toolbar and progress bar
            progressBar = findViewById(R.id.prg);
            toolbar = findViewById(R.id.tool_bar);
            tryAgainButton = findViewById(R.id.btnTryAgain); // get try-again button
            // The toolbar is handed to setSupportActionBar() before setupDrawerMenu, which reads getSupportActionBar().
            setSupportActionBar(toolbar);

            // Wired here so that showTryAgain(true) exposes a button that already has its
            // DrawerMenuClickListener.
            tryAgainButton.setOnClickListener(new DrawerMenuClickListener(this,16));

            // Must run before the options menu is created, because onCreateOptionsMenu calls
            // searchView.setMenuItem and onBackPressed reads searchView.
            initSearch();

            // setupViewPager catches and records its own failures, so a pager error does not abort
            // the rest of onCreate, unlike an exception from setupDrawerMenu.
            setupViewPager();

            (new MenuLoadTask(this, true)).execute();

            // drawer
            setupDrawerMenu();

            DeviceUtils.checkPendingUpgrade(this, null);

            // hourly activation check
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // An explicit intent to ActivationCheckReceiver with a fixed action; together with
            // request code 13109 it identifies this alarm's PendingIntent.
            Intent alarmIntent = new Intent(Gen2Activity.this, ActivationCheckReceiver.class);
            alarmIntent.setAction("com.android.ActivationCheckReceiver");
            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request code
            // and matching intent before a new one is created; FLAG_IMMUTABLE keeps receivers of
            // the PendingIntent from changing its intent.
            PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(Gen2Activity.this,
                    13109,
                    alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

            // ELAPSED_REALTIME does not wake a sleeping device, and inexact repetition lets the
            // system batch deliveries. The first trigger is one hour from now: with
            // elapsedRealtime at 5,000 ms it is scheduled near 3,605,000 ms, then roughly every
            // 3,600,000 ms.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                    AlarmManager.INTERVAL_HOUR, pendingAlarmIntent);

            // schedule new version check
            scheduleVersionCheck(false);

            try {
                // The application context is passed so the static FunctionInvoker.dpmManager
                // reference does not keep this activity alive; it is assigned before the policy
                // and settings calls below.
                FunctionInvoker.dpmManager = DpmManagerImpl.getInstance(getApplicationContext());
                DeviceUtils.applyDevicePolicies(this);
                DeviceUtils.syncDeviceSettings(this,true);
                // When the helper package is installed, its named activity is started. A missing
                // activity throws, and that error is caught together with any policy failure,
                // recorded, and does not abort onCreate.
                if (DeviceUtils.isPackageInstalled("com.android.helper.aa"))
                    startActivity(new Intent()
                            .setClassName("com.android.helper.aa",
                                    "com.android.helper.aa.ActivityA"));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Anything thrown in onCreate ends up here and is only recorded, so the activity is
            // not finished on a setup failure.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        DeviceUtils.log("wc onCreate end");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // searchView comes from initSearch in onCreate; if onCreate failed before that, this line
        // throws NullPointerException. Returning true makes the inflated menu visible.
        MenuItem item = menu.findItem(R.id.action_search); // Gets the search button
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Unregister from the event bus
        super.onDestroy();
        // Runs after super.onDestroy(); pairs with the registration in onCreate and stops bus
        // events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventSecurityLoadFinished event) {
        // Without a threadMode the handler runs on whichever thread posts the event. Channels are
        // queued for download only while SharedState.channelFlag is set; otherwise the event is
        // ignored.
        if (SharedState.channelFlag) {
            DeviceUtils.getApiService().getChannels().enqueue(new AppUtils(23,false));
        }
    }

    /**
     * Queues the daily version check work. immediate replaces a queued one, otherwise it is kept. Failures are logged and
     * never thrown.
     */
    public final void scheduleVersionCheck(boolean immediate) {
        try {
            // The one-day period is keyed by the unique name versionCheck. With KEEP, repeated
            // calls from onCreate leave an already queued request and its timing untouched;
            // REPLACE cancels it and queues this request with a fresh period.
            PeriodicWorkRequest versionCheckRequest =
                    new PeriodicWorkRequest.Builder(VersionCheckWorker.class, 1, TimeUnit.DAYS)
                            .build();

            WorkManager.getInstance(this).enqueueUniquePeriodicWork("versionCheck", immediate ? ExistingPeriodicWorkPolicy.REPLACE : ExistingPeriodicWorkPolicy.KEEP,
                    versionCheckRequest);
            DeviceUtils.log("versionCheckRequest work manager set");
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public final void initSearch() {
        searchView = findViewById(R.id.search_view);
        searchResultsRecycler = findViewById(R.id.search_results_recycler_view);
        searchResultsContainer = findViewById(R.id.rl_search_results);

        searchView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // set the search mode to SOFTWARE (from HARDWARE)
        // set the recycler view layout manager
        searchResultsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // CardRef receives query text changes and is given this activity, whose
        // searchResultsRecycler and searchResultsContainer fields are assigned above.
        searchView.setOnQueryTextListener(new CardRef(this));
    }

    /**
     * Fills the drawer header, item visibility and click listeners, the drawer toggle, the drawer
     * width and the toolbar title. It reads getSupportActionBar(), so setSupportActionBar must
     * already have run. There is no try block here: an exception propagates to onCreate's catch
     * and leaves drawerToggle and later steps unset. One example is a device id shorter than five
     * characters, which makes the substring call for tv_device_id throw.
     */
    public final void setupDrawerMenu() {

        // setup drawer and action bar toggling


        if (DeviceUtils.isGoldVersion()) {
            // The first chain picks at most one header logo: gold version, then show version, then
            // two dealer codes. Objects.equals keeps a null dealer from throwing.
            RequestCreator request = Picasso.get().load(R.drawable.ic_launcher_gold);
            request.noFade();
            request.into((CircleImageView)
                    findViewById(R.id.navigation_drawer_user_account_picture_profile), null);
        } else if (DeviceUtils.isShowVersion()) {
            RequestCreator request = Picasso.get().load(R.drawable.ic_launcher_show);
            request.noFade();
            request.into((CircleImageView)
                    findViewById(R.id.navigation_drawer_user_account_picture_profile), null);
        } else if (java.util.Objects.equals(SharedState.getUserSettings(false, false).dealer, "1777")) {
            RequestCreator request = Picasso.get().load(R.drawable.launcher_fix_kosher_1777);
            request.noFade();
            request.into((CircleImageView)
                    findViewById(R.id.navigation_drawer_user_account_picture_profile), null);
        } else if (java.util.Objects.equals(SharedState.getUserSettings(false, false).dealer, "1851")) {
            RequestCreator request = Picasso.get().load(R.drawable.vendor_em_hakosharot);
            request.noFade();
            request.into((CircleImageView)
                    findViewById(R.id.navigation_drawer_user_account_picture_profile), null);
        }

        // This second chain runs independently of the first. Picasso cancels an earlier request
        // when into() targets the same view again, so a logo chosen here replaces any logo chosen
        // above.
        if (java.util.Objects.equals(SharedState.getUserSettings(false, false).dealer, "1835")) {
            RequestCreator request = Picasso.get().load(R.drawable.magen_eyes);
            request.noFade();
            request.into((CircleImageView)
                    findViewById(R.id.navigation_drawer_user_account_picture_profile), null);
        } else if (DeviceUtils.getPrefs().getBoolean("sp_key_iskpLite", false)) {
            RequestCreator request = Picasso.get().load(R.drawable.kp_lite_logo);
            request.noFade();
            request.into((CircleImageView)
                    findViewById(R.id.navigation_drawer_user_account_picture_profile), null);
        }

        ((TextView) findViewById(R.id.tv_username)).setText(SharedState.getUserSettings(false, false).name
                + "  " + SharedState.getUserSettings(false, false).phone);
        ((TextView) findViewById(R.id.tv_device_id)).setText(DeviceUtils.getDeviceId().substring(0, 5));
        ((TextView) findViewById(R.id.tv_version_code)).setText("Ver. " + DeviceUtils.getVersionName(this));
        drawerLayout = findViewById(R.id.main_activity_DrawerLayout);
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.primaryDark));
        navigationDrawerRoot = findViewById(R.id.main_activity_navigation_drawer_rootLayout);

        //setup navigation drawer click listeners

        // Account details
        if (DeviceUtils.isFreeMode() || DeviceUtils.isFreeMode()) {
            // Shown and wired only in free mode; otherwise the item keeps the layout's visibility
            // and gets no listener.
            findViewById(R.id.navigation_drawer_items_list_linearLayout_upgrade)
                    .setVisibility(View.VISIBLE);
            findViewById(R.id.navigation_drawer_items_list_linearLayout_upgrade)
                    .setOnClickListener(new DrawerMenuClickListener(this,17));
        }
        // refresh
        findViewById(R.id.navigation_drawer_items_list_linearLayout_refresh).
                setOnClickListener(new DrawerMenuClickListener(this,0));
        // update
        View updateView = findViewById(R.id.navigation_drawer_items_list_linearLayout_update);
        // Update availability is checked once while the drawer is set up; the item is not
        // refreshed if that changes later.
        if (DeviceUtils.isUpdateAvailable(this)) {
            updateView.setVisibility(View.VISIBLE);
            updateView.setOnClickListener(new DrawerMenuClickListener(this,1));
        } else {
            updateView.setVisibility(View.GONE);
        }
        // report
        View reportView = findViewById(R.id.navigation_drawer_items_list_linearLayout_report);
        Context appContext = App.context;
        // Free mode hides report, wallpaper, refer-a-friend, terms, guide and help and gives them
        // no listener. Outside free mode, report, wallpaper, friend, terms and help keep the
        // layout's visibility, while guide is made visible explicitly.
        if (DeviceUtils.isFreeMode()) {
            reportView.setVisibility(View.GONE);
        } else
            reportView.setOnClickListener(new DrawerMenuClickListener(this,2));
        // settings
        findViewById(R.id.navigation_drawer_items_list_linearLayout_settings).
                setOnClickListener(new DrawerMenuClickListener(this,3));
        // wallpaper
        View wallpaperView = findViewById(R.id.navigation_drawer_items_list_linearLayout_wallpaper);
        if (DeviceUtils.isFreeMode()) {
            wallpaperView.setVisibility(View.GONE);
        } else
            wallpaperView.setOnClickListener(new DrawerMenuClickListener(this,4));
        // support
        View supportView = findViewById(R.id.navigation_drawer_items_list_linearLayout_support);
        // Support is forced visible and wired in every mode, as are the iv_support, service points
        // and safe browser listeners further down.
        supportView.setVisibility(View.VISIBLE);
        supportView.setOnClickListener(new DrawerMenuClickListener(this,5));
        // refer a friend
        View friendView = findViewById(R.id.navigation_drawer_items_list_linearLayout_friend);
        if (DeviceUtils.isFreeMode()) {
            friendView.setVisibility(View.GONE);
        } else
            friendView.setOnClickListener(new DrawerMenuClickListener(this,6));

        // whatsapp
        View whatsappView = findViewById(R.id.navigation_drawer_items_list_linearLayout_whatsapp);
        // Shown and wired for the gold flavor or the show version, hidden otherwise.
        if (DeviceUtils.isGoldFlavor() || DeviceUtils.isShowVersion()) {
            whatsappView.setVisibility(View.VISIBLE);
            whatsappView.setOnClickListener(new DrawerMenuClickListener(this,7));
        } else
            whatsappView.setVisibility(View.GONE);

        // support
        findViewById(R.id.iv_support).setOnClickListener(new DrawerMenuClickListener(this,8));

        // terms of services
        View tosView = findViewById(R.id.navigation_drawer_items_list_linearLayout_tos);
        if (DeviceUtils.isFreeMode()) {
            tosView.setVisibility(View.GONE);
        } else
            tosView.setOnClickListener(new DrawerMenuClickListener(this,9));

        // guide view
        View guideView = findViewById(R.id.navigation_drawer_items_list_linearLayout_guide);
        if (DeviceUtils.isFreeMode()) {
            guideView.setVisibility(View.GONE);
        } else {
            guideView.setVisibility(View.VISIBLE);
            guideView.setOnClickListener(new DrawerMenuClickListener(this, 10));
        }

        findViewById(R.id.navigation_drawer_items_list_linearLayout_service_points).setOnClickListener(new DrawerMenuClickListener(this, 11));

        // help view
        View helpView = findViewById(R.id.navigation_drawer_items_list_linearLayout_help);
        if (DeviceUtils.isFreeMode())
            helpView.setVisibility(View.GONE);
        else
            helpView.setOnClickListener(new DrawerMenuClickListener(this,12));

        findViewById(R.id.navigation_drawer_items_list_linearLayout_safe_browser).
                setOnClickListener(new DrawerMenuClickListener(this,13));

        View llLogs = findViewById(R.id.navigation_drawer_items_list_ll_logs);
        // When logs is zero or less, the item is hidden and logToFile is forced off.
        // Otherwise the label follows that flag.
        if (SharedState.getUserSettings(false, false).logs <= 0) {
            llLogs.setVisibility(View.GONE);
            SharedState.logToFile = false;
        } else {
            llLogs.setVisibility(View.VISIBLE);

            TextView tvLogs = findViewById(R.id.navigation_drawer_items_textView_logs);
            if (SharedState.logToFile)
                tvLogs.setText(R.string.sendLogs);
            else
                tvLogs.setText(R.string.activeLogs);

            llLogs.setOnClickListener(new ItemActionClickListener(this, 0, tvLogs));
        }

        View xiaomiKnoxView = findViewById(R.id.navigation_drawer_items_list_ll_xiaomi_knox);
        // Each of the two plugin items is shown and wired only when its package is installed at
        // setup time; otherwise it is hidden.
        if (DeviceUtils.isPackageInstalled("com.kosherplay.xiaomiplugin.demo")) {
            xiaomiKnoxView.setVisibility(View.VISIBLE);
            xiaomiKnoxView.setOnClickListener(new DrawerMenuClickListener(this,14));
        } else {
            xiaomiKnoxView.setVisibility(View.GONE);
        }

        View knoxView = findViewById(R.id.navigation_drawer_items_list_ll_samsung_knox);
        if (DeviceUtils.isPackageInstalled("com.kosherplay.knox")) {
            knoxView.setVisibility(View.VISIBLE);
            knoxView.setOnClickListener(new DrawerMenuClickListener(this,15));
        } else {
            knoxView.setVisibility(View.GONE);
        }

        // drawer Toggle
        drawerToggle = new DrawerToggleListener(this, drawerLayout , toolbar);
        // Installs drawerToggle as the drawer's listener, replacing any earlier one.
        drawerLayout.setDrawerListener(drawerToggle);

        // Without an action bar the up and title settings are skipped, but setTitle at the end is
        // still called.
        if (getSupportActionBar() != null) {  // Show back arrow at app bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        drawerToggle.syncState();

        int widthPixels = getResources().getDisplayMetrics().widthPixels; // get device width
        TypedArray styledAttributes = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBarSize;
        try {
            // Falls back to 0 when the theme lacks actionBarSize, which makes the drawer as wide
            // as the screen before the cap. The finally block recycles the TypedArray even if this
            // call throws.
            actionBarSize = styledAttributes.getDimensionPixelSize(0, 0);
        } finally {
            styledAttributes.recycle();
        }
        // Example: a 1080 px screen with a 168 px action bar gives 912 px, and with a 960 px
        // maximum the drawer stays 912 px wide. A 1440 px screen would give 1272 px and be capped
        // at 960.
        int externalMaxWidth = getResources().getDimensionPixelSize(R.dimen.navigation_drawer_max_width);
        navigationDrawerRoot.getLayoutParams().width = Math.min(widthPixels - actionBarSize, externalMaxWidth);  // drawer width: screen width minus the action bar size, capped at the max drawer width
        // The base title follows the sp_key_iskpLite preference. The overrides below are tried in
        // order (gold version, show version, then three dealer codes), and the first match wins.
        String title = DeviceUtils.getPrefs().getBoolean("sp_key_iskpLite", false) ? getString(R.string.toolbar_title_kp_lite) : getString(R.string.toolbar_title_home);
        if (DeviceUtils.isGoldVersion())
            title = getString(R.string.gold);
        else if (DeviceUtils.isShowVersion())
            title = "Show";
        else if (java.util.Objects.equals(SharedState.getUserSettings(false, false).dealer, "1777"))
            title = "ספק ראשון";
        else if (java.util.Objects.equals(SharedState.getUserSettings(false, false).dealer, "1835"))
            title = "ספק שני";
        else if (java.util.Objects.equals(SharedState.getUserSettings(false, false).dealer, "1851"))
            title = "ספק שלישי";
        getSupportActionBar().setTitle(title);
    }


    /**
     * Failures anywhere in pager setup are recorded and swallowed, leaving the remaining pager
     * fields unset.
     */
    public final void setupViewPager() {
        try {
            pagerAdapter = new FixedCountStateAdapter(getSupportFragmentManager(), getLifecycle(), pageCount);
            viewPager = findViewById(R.id.pager);
            viewPager.setAdapter(pagerAdapter);
            // With only three pages, this limit keeps every page created.
            viewPager.setOffscreenPageLimit(3); // keep 3 pages cached
            tabLayout = findViewById(R.id.tabs);
            tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
            tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
            // Forced left-to-right, so page order and swipe direction do not flip under a
            // right-to-left locale.
            viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            // Must follow setAdapter, because TabLayoutMediator.attach() throws
            // IllegalStateException when the ViewPager2 has no adapter yet.
            new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(this)).attach();
            // Starts on the middle of the three pages.
            viewPager.setCurrentItem(1);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * showProgress(true) and showTryAgain(true) each hide the other view, so at most one is
     * visible after either call. The calls cannot loop, because the hiding side is always called
     * with false and neither method calls back on false. Both need the views assigned in onCreate.
     */
    public final void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(10);
            showTryAgain(false);
        } else {
            DeviceUtils.log("showProgress: prg.setVisibility(View.GONE);");
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void showTryAgain(boolean show) {
        if (show) {
            tryAgainButton.setVisibility(View.VISIBLE);
            showProgress(false);
        } else
            tryAgainButton.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(EventUserSettingsRefreshed eventUserSettingsRefreshed) {
        DeviceUtils.log("onEvent: EventMenuReady");
        // Cleared before its conditions are tested, so the check is attempted at most once per
        // setting of the flag. StoreRunnable(10) runs on its own single-thread executor only when
        // AccessService has an instance, its vpnState is 2 and the refreshed settings report VPN
        // enabled.
        if (pendingVpnCheck) {
            pendingVpnCheck = false;
            if (AccessService.instance != null &&
                    AccessService.vpnState == 2 &&
                    eventUserSettingsRefreshed.vpnEnabled) {
                Executors.newSingleThreadExecutor().execute(new StoreRunnable(10));
            }
        }
        // When renewal is close, an alert with the subscription end date is shown and
        // SharedState.startAppNotification is called. Otherwise notification 7839 is cancelled,
        // which does nothing if it is not showing.
        if (SharedState.getUserSettings(false, false).isRenewClose()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.subsTimeSoonEnds);
            String message = getString(R.string.dearCust) + "\n" +
                    getString(R.string.fyi_subs_ends) + SharedState.getUserSettings(false, false).getEndSubDate() + ".\n" +
                    getString(R.string.subsEnd1) + "\n" +
                    getString(R.string.subsEnd2) + "\n" +
                    getString(R.string.subsEnd3) + "\n\n" +
                    getString(R.string.withRegards) + "\n" +
                    getString(R.string.the_team);

            // 1. Pass your message to alert builder.
            builder.setMessage(message);

            // Handling of the positive button is delegated to DialogClickListener(0).
            DialogClickListener clickListener =new DialogClickListener(0);
            builder.setPositiveButton(R.string.toPayAndRenew, clickListener);

            // This button just closes the dialog.
            builder.setNegativeButton(R.string.notNow, null);

            // If it is trial, then we add a button to cancel it
            if (SharedState.getUserSettings(false, false).address.contains("ניסיון")) {
                DialogActionListener actionListener = new DialogActionListener(0,this);
                builder.setNeutralButton(R.string.cancelTrial, actionListener);
            }

            builder.show();
            SharedState.startAppNotification(this);
        } else {
            // Close the notification
            NotificationManager nm = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            nm.cancel(7839);
        }

        // The restart check runs last, after any renewal dialog has been shown; finish() ends this
        // activity before DeviceUtils.relaunchPackage is called for the app's own package.
        if (eventUserSettingsRefreshed.restartActivity) {
            finish();
            DeviceUtils.relaunchPackage("com.veldalor.bravonix",
                    false);
        }
    }

    /**
     * Unlike onCreate, this path shows the what's-new dialog even in keyboard mode, and a failure
     * is only printed, not recorded to Crashlytics.
     */
    @Subscribe
    public void onEvent(EventWhatsNewSPCleared eventWhatsNewSPCleared) {
        DeviceUtils.log("eeee EventWhatsNewSPCleared Event: " + DeviceUtils.isWhatsNewShown());
        if (!DeviceUtils.isWhatsNewShown()) {
            try {
                new WhatsNewDialogFragment().show(getFragmentManager(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each refresh event starts a new MenuLoadTask, passing false where onCreate passes true.
     */
    @Subscribe
    public void onEvent(EventRefreshApps eventRefreshApps) {
        DeviceUtils.log("EventRefreshApps Event ");
        (new MenuLoadTask(this, false)).execute();
    }

}
