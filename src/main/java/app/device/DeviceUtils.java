package app.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.App;
import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.UpgradeActivity;
import com.veldalor.bravonix.helpers.PermissionCheckReceiver;
import com.veldalor.bravonix.helpers.StartupLauncherActivity;
import com.veldalor.bravonix.model.ChineseGuide;
import com.veldalor.bravonix.model.Download;
import com.veldalor.bravonix.model.UserRegDetails;
import com.veldalor.bravonix.model.UserSettings;
import com.veldalor.bravonix.services.AccessService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.cache.SharedState;
import app.tasks.TaskRunnable;
import mdm.invoke.FunctionInvoker;
import cardview.CardViewImpl;

/**
 * The device's state (registration, variant markers, preferences), its log, and the app's server
 * services.
 */
public final class DeviceUtils {
    public static final String TAG = "Bravonix";

    /** The payment page that the last payment request opened. */
    public static String paymentUrl;
    /** The subscription end date shown while a renewal is due. */
    public static String renewDate;

    private static final String KEY_DEVICE_ID = "sp_key_device_id";
    /** The server's "active" value for this device, -1 until checkDeviceActive has answered. */
    private static final String KEY_ACTIVE_STATE = "sp_key_device_active_state";
    private static final String KEY_NEED_UPGRADE = "SP_KEY_NEED_PGRADE";
    private static final String KEY_CHROME_NEED_UPGRADE = "SP_KEY_CHROME_NEED_PGRADE";
    private static final String KEY_DEALER = "SHARED_PREFRENCES_DEALER_KEY";
    private static final String KEY_RENEW_VISIBLE = "sp_key_renew_monster_visible";

    private static final String MARKER_DIR = "/system/etc";
    private static final String KNOX_PLUGIN = "com.kosherplay.knox";
    private static final String MIUI_PLUGIN = "com.kosherplay.xiaomiplugin.demo";
    private static final String CHROME = "com.android.chrome";
    private static final String FIREFOX = "org.mozilla.firefox";
    private static final String FILE_PROVIDER_SUFFIX = ".com.veldalor.fileprovider";
    private static final String LAUNCHER_PREFIX = "com.veldalor.bravonix.bootact.";
    private static final String[] LAUNCHER_ALIASES = {
            "LoadingActivityDefault", "LoadingActivityKPLite", "LoadingActivityFixKosher1777",
            "LoadingActivityEmHakosharot", "LoadingActivityGold", "LoadingActivityShow"};
    private static final int PERMISSION_CHECK_REQUEST_CODE = 13110;
    private static final long RECENT_MILLIS = 30L * 24 * 60 * 60 * 1000;

    private static String deviceId;
    private static ApiService apiService;
    private static RivhitService rivhitService;

    private DeviceUtils() {
    }

    public static SharedPreferences getPrefs() {
        return App.context.getSharedPreferences("sp_keyu_uni2322", Context.MODE_PRIVATE);
    }

    public static void log(String message) {
        Log.i(TAG, message);
        appendLogFile(message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
        appendLogFile(message);
    }

    /** While the drawer's logs toggle is on, each line also goes, with its time, to the ksLogs.txt it shares. */
    private static void appendLogFile(String message) {
        if (SharedState.logToFile) {
            try (FileWriter writer = new FileWriter(App.context.getExternalCacheDir() + "/ksLogs.txt", true)) {
                writer.write(new Date() + " " + message + "\n");
            } catch (IOException e) {
                Log.w(TAG, e);
            }
        }
    }

    /** A random id made on first use and kept in the preferences, so it stays the same. */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences prefs = getPrefs();
            deviceId = prefs.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_DEVICE_ID, deviceId).commit();
            }
        }
        return deviceId;
    }

    /** Drops the copy in memory: the next getDeviceId() reads the preferences again. */
    public static synchronized void clearDeviceId() {
        deviceId = null;
    }

    /** The app server; its base URL is the system property bravonix.api.url. */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = buildRetrofit(System.getProperty("bravonix.api.url", "http://127.0.0.1:8080/"))
                    .create(ApiService.class);
        }
        return apiService;
    }

    /** The payment service; its base URL is the system property bravonix.rivhit.url. */
    public static synchronized RivhitService getRivhitService() {
        if (rivhitService == null) {
            rivhitService = buildRetrofit(System.getProperty("bravonix.rivhit.url", "http://127.0.0.1:8081/"))
                    .create(RivhitService.class);
        }
        return rivhitService;
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        // The answers are handled on the main thread, where their handlers update the screens.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }

    // Device variants, each marked by a file under /system/etc.

    private static boolean hasMarkerFile(String name) {
        return new File(MARKER_DIR, name).exists();
    }

    public static boolean hasKeyboardFile() {
        return hasMarkerFile("fk") || hasMarkerFile("fk2");
    }

    public static boolean hasKeyboard2() {
        return hasMarkerFile("keyboard2");
    }

    public static boolean hasVendorFile() {
        return hasMarkerFile("vendor");
    }

    /** The free-store marker: such a device may run the basic (free) version. */
    public static boolean hasKpfsFile() {
        return hasMarkerFile("kpfs");
    }

    public static boolean hasNovaFile() {
        return hasMarkerFile("nova");
    }

    public static boolean hasProsserFile() {
        return hasMarkerFile("prosser");
    }

    public static boolean hasFkUsaFile() {
        return hasMarkerFile("fkusa");
    }

    public static boolean hasFkLiteFile() {
        return hasMarkerFile("fklite");
    }

    // Editions and modes.

    /** A keypad device: either keyboard marker. */
    public static boolean isKeyboardMode() {
        return hasKeyboardFile() || hasKeyboard2();
    }

    /** A free-store device that the server has not activated runs the free version. */
    public static boolean isFreeMode() {
        return hasKpfsFile() && !isDeviceActive();
    }

    public static boolean isGoldVersion() {
        return hasKeyboard2();
    }

    /** The gold edition by marker, or by the gold dealer code that the server reports. */
    public static boolean isGoldFlavor() {
        return isGoldVersion() || "6000".equals(getPrefs().getString(KEY_DEALER, null));
    }

    public static boolean isShowVersion() {
        return hasVendorFile();
    }

    /** A device whose dealer is fixed by its marker, so registration takes no referral. */
    public static boolean isRestrictedDevice() {
        return hasKeyboard2() || hasFkUsaFile() || hasFkLiteFile();
    }

    public static boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSamsungKnoxEnabled() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    // Registration and activation.

    /** The filter is active once registration has marked the device as registered. */
    public static boolean isFilterActive() {
        return getPrefs().getBoolean("sp_key_is_regd_uni", false);
    }

    /** The server counts the device as active (state 1, or 4 which never needs renewal). */
    public static boolean isDeviceActive() {
        int state = getPrefs().getInt(KEY_ACTIVE_STATE, -1);
        return state == 1 || state == 4;
    }

    /** Registered on this device, or activated on the server (e.g. registered by a vendor). */
    public static boolean isLicenseActive() {
        return isFilterActive() || isDeviceActive();
    }

    /**
     * Asks the server for the device's state and keeps it for isDeviceActive(). When the state
     * changes, the Telegram builds are told the licence state and the given activity (may be null)
     * is recreated for it.
     */
    public static void checkDeviceActive(Context context, final Activity activity) {
        final Context appContext = context.getApplicationContext();
        getApiService().getUserSettings(getDeviceId()).enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
                UserSettings settings = response.body();
                if (settings == null) {
                    log("checkDeviceActive: no settings, code " + response.code());
                    return;
                }
                boolean wasActive = isDeviceActive();
                getPrefs().edit().putInt(KEY_ACTIVE_STATE, settings.active).apply();
                if (wasActive == isDeviceActive()) {
                    return;
                }
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        sendLicenceState(appContext);
                        if (activity != null && !activity.isFinishing()) {
                            activity.recreate();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                log("checkDeviceActive failed: " + t);
            }
        });
    }

    private static void sendLicenceState(Context context) {
        for (String telegram : new String[]{"org.kp.hodaot", "org.kp.hodaot.beta"}) {
            Intent intent = createComponentIntent(telegram, "org.telegram.messenger.KpLicenceReceiver");
            intent.putExtra("telegram.active", isLicenseActive() ? "active" : "");
            context.sendBroadcast(intent);
        }
    }

    /**
     * Sends the device's registration details (id, model, OS and app version) to the server, then
     * runs onDone (may be null) on the main thread, whether the call succeeded or not.
     */
    public static void registerUser(Context context, final Runnable onDone) {
        UserRegDetails details = new UserRegDetails(getDeviceId()).setVersion(getVersionCode(context));
        getApiService().registerUser(details).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                log("registerUser: " + response.body());
                runOnMainThread(onDone);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                log("registerUser failed: " + t);
                runOnMainThread(onDone);
            }
        });
    }

    /**
     * Starts what a registered device runs (the permission service and the background checks),
     * refreshes the server state, then runs onDone (may be null).
     */
    public static void afterRegistration(Activity activity, Runnable onDone) {
        Context context = activity.getApplicationContext();
        startPermissionService(context);
        setupBackgroundTasks(context);
        checkDeviceActive(context, null);
        if (onDone != null) {
            onDone.run();
        }
    }

    /** After a failed registration: a device that is not registered starts registration over. */
    public static boolean shouldResetRegistration() {
        return !isFilterActive();
    }

    /**
     * After a failed registration: the device is marked registered here, but the server has
     * answered that it is not active, so the stored registration is stale.
     */
    public static boolean shouldForceResetRegistration() {
        return isFilterActive() && getPrefs().getInt(KEY_ACTIVE_STATE, -1) != -1 && !isDeviceActive();
    }

    public static boolean isWhatsNewShown() {
        return getPrefs().getBoolean("sp_key_whats_new", false);
    }

    /** Records whether the renewal reminder is shown; commitNow writes it synchronously. */
    public static void setRenewMonsterVisible(boolean visible, boolean commitNow) {
        SharedPreferences.Editor editor = getPrefs().edit().putBoolean(KEY_RENEW_VISIBLE, visible);
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    // Services and background work.

    public static void startPermissionService(Context context) {
        new TaskRunnable(27, context).run();
    }

    /**
     * Starts the permission service and a repeating (about every 15 minutes) check that keeps the
     * accessibility service alive (PermissionCheckReceiver).
     */
    public static void setupBackgroundTasks(Context context) {
        startPermissionService(context);
        Intent check = new Intent(context, PermissionCheckReceiver.class);
        PendingIntent pendingCheck = PendingIntent.getBroadcast(context, PERMISSION_CHECK_REQUEST_CODE, check,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingCheck);
    }

    /** The app's accessibility service is enabled and bound by the system right now. */
    public static boolean isAccessServiceRecentlyActive() {
        AccessibilityManager manager =
                (AccessibilityManager) App.context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return false;
        }
        List<AccessibilityServiceInfo> services =
                manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo service : services) {
            ServiceInfo info = service.getResolveInfo().serviceInfo;
            if (info.packageName.equals(App.context.getPackageName())
                    && info.name.endsWith(".AccessService")) {
                return true;
            }
        }
        return false;
    }

    public static boolean canDrawOverlay(Activity activity) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(activity);
    }

    // App versions and upgrades.

    public static int getVersionCode(Context context) {
        return (int) versionCodeOf(context, context.getPackageName());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The version code of the Samsung Knox add-on, or -1 if it is not installed. */
    public static long getKnoxVersionCode() {
        return versionCodeOf(App.context, KNOX_PLUGIN);
    }

    @SuppressWarnings("deprecation")
    private static long versionCodeOf(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** The server's newest version (stored by the version check) is above the installed one. */
    public static boolean isUpdateAvailable(Context context) {
        return getPrefs().getInt(KEY_NEED_UPGRADE, 0) > getVersionCode(context);
    }

    /** An update is waiting and the upgrade screen may be shown now. */
    public static boolean needsUpgrade(Context context) {
        return isUpdateAvailable(context) && canShowUpgradeScreen(context);
    }

    /** The user is at the device: the screen is on and not locked. */
    public static boolean canShowUpgradeScreen(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return power != null && power.isInteractive() && (keyguard == null || !keyguard.isKeyguardLocked());
    }

    public static void clearUpgradeFlag() {
        getPrefs().edit().remove(KEY_NEED_UPGRADE).apply();
    }

    /**
     * Opens the upgrade screen for a waiting app update, else for a waiting Chrome update; with
     * neither, runs onNoUpgrade (may be null).
     */
    public static void checkPendingUpgrade(Activity activity, Runnable onNoUpgrade) {
        if (isUpdateAvailable(activity)) {
            openUpgradeScreen(activity, false);
        } else if (getPrefs().getInt(KEY_CHROME_NEED_UPGRADE, 0) > versionCodeOf(activity, CHROME)
                && isPackageInstalled(CHROME)) {
            openUpgradeScreen(activity, true);
        } else if (onNoUpgrade != null) {
            onNoUpgrade.run();
        }
    }

    private static void openUpgradeScreen(Context context, boolean chrome) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("upgrade_type_arg_key", chrome);
        context.startActivity(intent);
    }

    /** Installs an APK silently through root; false when root is missing or the install fails. */
    public static boolean installApkAsRoot(File apk) {
        try {
            java.lang.Process install = Runtime.getRuntime().exec(
                    new String[]{"su", "-c", "pm install -r '" + apk.getAbsolutePath() + "'"});
            return install.waitFor() == 0;
        } catch (IOException e) {
            log("installApkAsRoot: " + e);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** This app is installed as a system app (or as an update of one). */
    public static boolean isSystemBravonixApp(Context context) {
        int flags = context.getApplicationInfo().flags;
        return (flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    // Other apps, launchers and intents.

    public static boolean isPackageInstalled(String packageName) {
        try {
            App.context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package is installed but switched off; false when it is not installed. */
    public static boolean isPackageDisabled(String packageName) {
        try {
            int state = App.context.getPackageManager().getApplicationEnabledSetting(packageName);
            return state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static Intent createComponentIntent(String packageName, String className) {
        return new Intent().setComponent(new ComponentName(packageName, className));
    }

    /** Starts a package's launcher activity as a fresh task; killProcess then ends this process. */
    public static void relaunchPackage(String packageName, boolean killProcess) {
        Intent intent = App.context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            log("relaunchPackage: no launcher entry for " + packageName);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.context.startActivity(intent);
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }

    /** The app's page in the Play Store app, or on the web when webOnly or the app is missing. */
    public static void openPlayStoreApp(Context context, String packageName, boolean webOnly) {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                webOnly ? web : Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, web).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The safe browser that the user settings choose is Chrome (browser_type not Firefox). */
    public static boolean isNotFirefoxBrowser() {
        if (StoreInit.store == null) {
            return true;
        }
        List<UserSettings> stored = StoreInit.store.boxFor(UserSettings.class).getAll();
        String browser = stored.isEmpty() ? null : stored.get(0).browser_type;
        return browser == null || !browser.toLowerCase(Locale.ROOT).contains("firefox");
    }

    /** Opens the safe browser: Chrome, or Firefox when the user settings choose it. */
    public static void launchDefaultBrowser() {
        String browser = isNotFirefoxBrowser() ? CHROME : FIREFOX;
        Intent intent = App.context.getPackageManager().getLaunchIntentForPackage(browser);
        if (intent == null) {
            log("launchDefaultBrowser: " + browser + " is not installed");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    public static void activateGoldLauncher() {
        activateLauncher("LoadingActivityGold");
    }

    public static void activateShowVendorLauncher() {
        activateLauncher("LoadingActivityShow");
    }

    /** Enables one launcher alias, then disables the others (only if the enable worked). */
    private static void activateLauncher(String alias) {
        PackageManager packageManager = App.context.getPackageManager();
        String packageName = App.context.getPackageName();
        try {
            packageManager.setComponentEnabledSetting(
                    new ComponentName(packageName, LAUNCHER_PREFIX + alias),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException e) {
            log("activateLauncher: no launcher entry " + alias);
            return;
        }
        for (String other : LAUNCHER_ALIASES) {
            if (other.equals(alias)) {
                continue;
            }
            try {
                packageManager.setComponentEnabledSetting(
                        new ComponentName(packageName, LAUNCHER_PREFIX + other),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            } catch (IllegalArgumentException e) {
                log("activateLauncher: no launcher entry " + other);
            }
        }
    }

    /** Opens the Samsung Knox add-on to switch its protection on or off (extra "enable"). */
    public static void toggleKnox(Activity activity, boolean enable) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(KNOX_PLUGIN);
        if (intent == null) {
            log("toggleKnox: the Knox add-on is not installed");
            return;
        }
        intent.putExtra("enable", enable);
        activity.startActivity(intent);
    }

    /** Opens the Xiaomi add-on, which asks MIUI for the protection it needs. */
    public static void requestMiuiKnox(Activity activity) {
        Intent intent = isXiaomiDevice()
                ? activity.getPackageManager().getLaunchIntentForPackage(MIUI_PLUGIN) : null;
        if (intent == null) {
            log("requestMiuiKnox: not a Xiaomi device with the add-on");
            return;
        }
        activity.startActivity(intent);
    }

    // Files, URLs and dates.

    /** Opens a downloaded file in the app that handles its type. */
    public static void openFile(Context context, File file, String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX,
                            file)
                    : Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type != null ? type : "*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            log("openFile " + fileName + ": " + e);
        }
    }

    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** The lower-case host of a URL ("http://" is assumed when it has no scheme); "" if none. */
    public static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String withScheme = url.contains("://") ? url.trim() : "http://" + url.trim();
        String host = Uri.parse(withScheme).getHost();
        return host == null ? "" : host.toLowerCase(Locale.ROOT);
    }

    /** A yyyy-MM-dd date within the last 30 days (or in the future). */
    public static boolean isRecentDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return System.currentTimeMillis() - parsed.getTime() <= RECENT_MILLIS;
        } catch (ParseException e) {
            return false;
        }
    }

    // Network and certificates.

    @SuppressWarnings("deprecation")
    public static boolean hasValidatedNetwork(Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = connectivity.getActiveNetwork();
            NetworkCapabilities capabilities =
                    network == null ? null : connectivity.getNetworkCapabilities(network);
            return capabilities != null
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A user-installed CA certificate whose subject names the local VPN ("localvpn"). */
    public static boolean isLocalVpnCertInstalled() {
        try {
            KeyStore store = KeyStore.getInstance("AndroidCAStore");
            store.load(null, null);
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (!alias.startsWith("user:")) {
                    continue;
                }
                Certificate certificate = store.getCertificate(alias);
                if (certificate instanceof X509Certificate && ((X509Certificate) certificate)
                        .getSubjectX500Principal().getName().toLowerCase(Locale.ROOT).contains("localvpn")) {
                    return true;
                }
            }
        } catch (GeneralSecurityException | IOException e) {
            log("isLocalVpnCertInstalled: " + e);
        }
        return false;
    }

    private static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Opens the renewal payment page: the prices answer sends the payment request. */
    public static void openPaymentPage() {
        getApiService().getPrices().enqueue(new CardViewImpl(0, false));
    }

    /**
     * Downloads url into the app's file folder through DownloadManager and returns the download id,
     * under which DownloadCompleteReciever finds it when it ends. The bar shows the progress;
     * onDone runs once the download has ended, successfully or not.
     */
    public static long startDownload(String url, final ProgressBar bar, final Runnable onDone, String title, String description) {
        String fileName = url.substring(url.lastIndexOf('/') + 1).split("\\?")[0];
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription(description)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(new File(SharedState.getAppFilePath(), fileName)));
        final DownloadManager manager = (DownloadManager) App.context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long id = manager.enqueue(request);
        if (SharedState.g2AppsById == null) {
            SharedState.g2AppsById = new HashMap<>();
        }
        SharedState.g2AppsById.put(id, new Download(fileName, url));
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                int status = DownloadManager.STATUS_FAILED;
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    if (bar != null && total > 0) {
                        bar.setProgress((int) (done * 100 / total));
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    if (onDone != null) {
                        onDone.run();
                    }
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        });
        return id;
    }

    /**
     * Applies the settings that the server keeps for this device: the Knox add-on on or off, and
     * whether the app's home screen stand-in (StartupLauncherActivity) is offered.
     */
    public static void syncDeviceSettings(Activity activity, boolean sync) {
        UserSettings settings = SharedState.getUserSettings(sync, false);
        if (isPackageInstalled("com.kosherplay.knox")) {
            toggleKnox(activity, settings.knoxOn == 1);
        }
        activity.getPackageManager().setComponentEnabledSetting(
                new ComponentName(activity, StartupLauncherActivity.class),
                settings.disable_launcher == 1 ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Opens the app of the Chinese-device guide's next step (the lowest step number above the one
     * reached); AccessService shows the step's message when its screen is in front.
     */
    public static void showNextGuideStep() {
        List steps = AccessService.guideSteps;
        Activity activity = AccessService.guideActivity;
        if (steps == null || activity == null) {
            return;
        }
        ChineseGuide next = null;
        for (Object o : steps) {
            ChineseGuide step = (ChineseGuide) o;
            if (step.seder > AccessService.lastGuideStep && (next == null || step.seder < next.seder)) {
                next = step;
            }
        }
        if (next == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(next.pkg);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** On a device where the app is device owner, runs the MDM commands that the server holds for it. */
    public static void applyDevicePolicies(Activity activity) {
        if (FunctionInvoker.dpmManager != null && FunctionInvoker.dpmManager.isDeviceOwner()) {
            Gen2Activity.fetchMdmCommands(activity);
        }
    }
}
