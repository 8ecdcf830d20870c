/*
 * Several getters follow one pattern: when asked to sync they queue an asynchronous server fetch,
 * then return the cached field without waiting. On first use they load that field from the object
 * store and fall back to an empty list or a default object. processSecLines turns a raw list of
 * security lines into the secLines and whiteLines caches plus three flags, then links each delayed
 * line to the lines it starts and stops. The class also posts ongoing notifications, starts
 * upgrade downloads and picks the app's file directory by Android version.
 */
package app.cache;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UpgradeActivity;
import com.veldalor.bravonix.chromereg.ChromeRenewActivity;
import com.veldalor.bravonix.model.AppFolder;
import com.veldalor.bravonix.model.ChineseDevice;
import com.veldalor.bravonix.model.ChromeFilterItem;
import com.veldalor.bravonix.model.Download;
import com.veldalor.bravonix.model.G2App;
import com.veldalor.bravonix.model.GeneralSettings;
import com.veldalor.bravonix.model.Prices;
import com.veldalor.bravonix.model.RegDetails;
import com.veldalor.bravonix.model.ScreenBlock;
import com.veldalor.bravonix.model.SecLine;
import com.veldalor.bravonix.model.SecLineDelayedBlocks;
import com.veldalor.bravonix.model.SpecialBlockPkg;
import com.veldalor.bravonix.model.TelegramFilterItem;
import com.veldalor.bravonix.model.UserSettings;
import com.veldalor.bravonix.model.VPNProtectedUrl;
import com.veldalor.bravonix.model.WebWordsClass;

import java.util.Arrays;

import app.device.DeviceUtils;
import app.device.StoreInit;
import app.bravonix.support.AppUtils;
import app.profile.dispatch.ProfileDispatcher;
import app.device.VpnUrlsCallback;
import cardview.CardViewImpl;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide static caches shared by the whole app, with no locking. Getters fill fields lazily
 * from the local store, and ChineseDevicesCallback and WebViewBlockersCallback also write fields here
 * from network responses.
 */
public abstract class SharedState {

    /**
     * Nothing in this class assigns it; getCachedList returns it as it stands.
     */
    public static List cachedList;
    public static List specialBlockPkgs;
    public static List chromeFilters;
    public static List telegramFilters;
    public static ArrayList editTextWords;
    /**
     * Set by WebViewBlockersCallback. Its non-null state, together with chineseDevices, tells each
     * response callback that the other list has already arrived.
     */
    public static List webViewBlockers;

    /**
     * getScreenBlocks reads and fills this field, not screenBlocks.
     */
    public static List screenBlockCache;
    public static List screenBlocks;
    public static List storedItems;

    /**
     * Filled by loadChineseDevices from the store, apart from chineseDevices, which the network
     * callback sets.
     */
    public static List chineseDeviceCache;
    public static List chineseDevices;

    public static ArrayList allBurls;
    public static ArrayList webWords;
    public static ArrayList whatsappChannelWords;
    public static UserSettings userSettings;
    public static boolean logToFile;
    public static long lastDownloadTime = 0;
    public static Prices prices;
    public static RegDetails regDetails;
    public static boolean channelFlag = false;
    public static boolean delayedFlag = false;
    public static boolean stopFlag = false;
    /**
     * Keyed by download id; G2AppClickListener removes an entry on its kind 0 click.
     */
    public static HashMap<Long, Download> g2AppsById;
    public static ArrayList g2Apps;
    public static ArrayList appFolders;
    public static ArrayList whiteLines;
    public static GeneralSettings generalSettings;
    /**
     * Rebuilt only by processSecLines, which lower-cases pkg, cls and words in every entry it
     * keeps.
     */
    public static ArrayList<SecLine> secLines;
    public static List vpnUrls;
    public static Integer lastCount;
    /**
     * These defaults are replaced by the comma-split auto_click field of the id 152250 line
     * whenever processSecLines sees one. They are not reset when that line is absent.
     */
    public static String[] autoClickIds = new String[]{"install", "open", "uninstall"};
    public static String pendingText;


    /**
     * From Android 10 (Q) on, the app-specific external files dir is used. Below that, devices
     * whose manufacturer string contains the tested text (case-sensitive) get internal storage.
     * All others get a folder at the external storage root, created when missing.
     */
    public static File getAppFilePath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return App.instance.getExternalFilesDir(null);
        } else if (Build.MANUFACTURER
                .contains("duoqin")) {
            return App.instance.getFilesDir();
        } else {
            File kosherTempDir = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/KosherTemp");
            if (!kosherTempDir.exists()) {
                kosherTempDir.mkdirs();
            }
            return kosherTempDir;
        }
    }

    /**
     * An empty list counts as unset, so the two defaults are put back whenever the cache is empty;
     * a non-empty list is returned untouched.
     */
    public static List getEditTextWords() {
        if (editTextWords == null || editTextWords.size() == 0) {
            editTextWords = new ArrayList<>();
            editTextWords.add(new WebWordsClass("android.widget.edittext"));
            editTextWords.add(new WebWordsClass("android.widget.textview"));
        }
        return editTextWords;
    }

    /**
     * Same refill-on-empty rule as getEditTextWords.
     */
    public static List getWebWords() {
        if (webWords == null || webWords.size() == 0) {
            webWords = new ArrayList<>();
            webWords.add(new WebWordsClass("webview"));
            webWords.add(new WebWordsClass("view.view"));
        }
        return webWords;
    }

    /**
     * The fetch is only queued, so even a first call with sync true returns the stored or empty
     * list. A store failure is reported and gives an empty list. Once a list, even an empty one,
     * is cached, the store is not read again.
     */
    public static List getChromeFilters(boolean sync) {
        if (sync) {
            DeviceUtils.getApiService().getChromeFilters(DeviceUtils.getDeviceId())
                    .enqueue(new CardViewImpl(18, false));
        }
        if (chromeFilters == null) {
            try {
                chromeFilters = StoreInit.store.boxFor(ChromeFilterItem.class)
                        .getAll();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        if (chromeFilters == null) {
            chromeFilters = new ArrayList<>();
        }
        return chromeFilters;
    }

    /**
     * Same sync-then-cache pattern and empty fallback as getChromeFilters.
     */
    public static List getTelegramFilters(boolean refreshOnline) {

        if (refreshOnline) {
            DeviceUtils.getApiService().getTelegramFilters(DeviceUtils.getDeviceId())
                    .enqueue(new ProfileDispatcher(19));
        }

        if (telegramFilters == null) {
            try {
                telegramFilters = StoreInit.store.boxFor(TelegramFilterItem.class)
                        .getAll();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        if (telegramFilters == null) {
            telegramFilters = new ArrayList<>();
        }
        return telegramFilters;
    }

    /**
     * There is no empty fallback here: after a failed store read this returns null, and the next
     * call tries the store again.
     */
    public static List getScreenBlocks(boolean refreshOnline) {
        if (refreshOnline) {
            DeviceUtils.getApiService().getScreenBlocks(DeviceUtils.getDeviceId())
                    .enqueue(new AppUtils(20, false));
        }
        if (screenBlockCache == null) {
            try {
                screenBlockCache = StoreInit.store.boxFor(ScreenBlock.class)
                        .getAll();

            } catch (Exception e) {


                FirebaseCrashlytics.getInstance().recordException(e);

            }
        }
        return screenBlockCache;
    }

    /**
     * Returns null until cachedList is assigned elsewhere, and queues another fetch on every call
     * made while it is null.
     */
    public static List getCachedList() {
        try {
            if (cachedList == null) {
                DeviceUtils.getApiService().getCachedList()
                        .enqueue(new ProfileDispatcher(18));
            }
            return cachedList;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    /**
     * Devices that pass hasKeyboard2 or hasVendorFile fetch the keypad variant of the lines.
     */
    public static List getSecLines(boolean sync) {
        try {
            if (sync) {
                String deviceId = DeviceUtils.getDeviceId();
                (DeviceUtils.hasKeyboard2() || DeviceUtils.hasVendorFile() ?
                        DeviceUtils.getApiService().getKeypadSecLines(deviceId) :
                        DeviceUtils.getApiService().getSecLines(deviceId))
                        .enqueue(new CardViewImpl(20, false));
            }
            // The store is read again whenever the cache is empty, because processSecLines leaves
            // every field untouched for empty input.
            if (secLines == null || secLines.size() == 0) {
                processSecLines(StoreInit.store.boxFor(SecLine.class).getAll());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // A store failure leaves secLines null until here. The empty list set here is re-checked
        // against the store on the next call.
        if (secLines == null) {
            secLines = new ArrayList<>();
        }
        return secLines;
    }

    /**
     * Null or empty input is ignored, so the earlier caches and flags stay. Otherwise secLines,
     * whiteLines, whatsappChannelWords and the three flags are reset first, so a line missing from
     * this input loses its effect.
     */
    public static void processSecLines(List<SecLine> secLinesFromUrl) {
        if (secLinesFromUrl == null || secLinesFromUrl.size() == 0) {
            return;
        }

        secLines = new ArrayList<>();
        whiteLines = new ArrayList<>();
        whatsappChannelWords = new ArrayList<>();
        channelFlag = false;

        delayedFlag = false;
        stopFlag = false;

        ArrayList<SecLine> delayedLinesDependendOnOtherLines = new ArrayList<>();

        for (SecLine sl : secLinesFromUrl) {
            // lines with these ids carry flags or settings rather than block rules
            if (sl.id == 20000 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                // Below Android 6 (M) the id 20000 line is dropped. From M on it falls through the
                // chain and is kept as an ordinary line.
                continue;
            } else if (sl.id == 60) {

                channelFlag = true;
                continue;
            } else if (sl.id == 152250) {


                // This line's auto_click must be non-null. A null ends the method with a
                // NullPointerException part way through the rebuild.
                autoClickIds = sl.auto_click.split(",");

                continue;
            } else if (sl.id == 430) {

                delayedFlag = true;
                continue;
            } else if (sl.id == 152855) {

                stopFlag = true;
                continue;
            } else if ("whatsapp channel block".equals(sl.cls)) {


                // cls is compared before lower-casing, so only the exact lower-case text matches.
                // Only the words are kept, and the line does not enter secLines.
                whatsappChannelWords.add(sl.words);
                continue;

            } else if ("vpn auto reg".equals(sl.cls)) {

                // A control line like the ones above: it carries no block rule.
                continue;

            }

            // A line with white above zero goes into both whiteLines and secLines. It is the same
            // object, so the lower-casing below shows in both.
            if (sl.white > 0) {
                if (whiteLines == null) {
                    whiteLines = new ArrayList<>();
                }
                whiteLines.add(sl);
            }
            if (sl.pkg != null) {
                sl.pkg = sl.pkg.toLowerCase();
            }
            if (sl.cls != null) {
                sl.cls = sl.cls.toLowerCase();
            }
            if (sl.words != null) {
                sl.words = sl.words.toLowerCase();
            }
            secLines.add(sl);
            // A start_block or stop_block that is neither empty nor "0" marks the line as delayed.
            // Such lines are resolved in a second pass, once secLines is complete, so their ids
            // may point at lines later in the input.
            if ((!TextUtils.isEmpty(sl.start_block) && !sl.start_block.equals("0"))
                    || (!TextUtils.isEmpty(sl.stop_block) && !sl.stop_block.equals("0"))) {

                delayedLinesDependendOnOtherLines.add(sl);


            }
        }


        // Re-running processSecLines parses these fields again and replaces the id arrays. The
        // startBlockLines and stopBlockLines lists are created only when null.
        for (SecLine sl : delayedLinesDependendOnOtherLines) {
            if (sl.secLineDelayedBlocks == null) {
                sl.secLineDelayedBlocks = new SecLineDelayedBlocks();
            }


            // A set field must hold plain comma-separated integers with no spaces, or
            // NumberFormatException leaves this method; an empty one gives no ids. "0" parses to
            // [0] and matches only a line whose id is 0.
            sl.secLineDelayedBlocks.startBlockLineIds = TextUtils.isEmpty(sl.start_block) ? new int[0]
                    : Arrays.stream(sl.start_block.split(",")).mapToInt(Integer::parseInt).toArray();

            sl.secLineDelayedBlocks.stopBlockLineIds = TextUtils.isEmpty(sl.stop_block) ? new int[0]
                    : Arrays.stream(sl.stop_block.split(",")).mapToInt(Integer::parseInt).toArray();

            for (SecLine startLine : secLines) {

                // Each secLine whose id is listed is flagged onlyForDelayed and attached in
                // secLines order. Example: start_block "5,7" gives ids [5, 7], and the lines with
                // ids 5 and 7 are attached.
                if (Arrays.stream(sl.secLineDelayedBlocks.startBlockLineIds).anyMatch(
                        lineId -> lineId == startLine.id)) {


                    startLine.onlyForDelayed = true;

                    if (sl.secLineDelayedBlocks.startBlockLines == null) {
                        sl.secLineDelayedBlocks.startBlockLines = new ArrayList<>();
                    }
                    sl.secLineDelayedBlocks.startBlockLines.add(startLine);


                    // Stop lines are resolved inside the start-line loop, so a line with only
                    // stop_block set gets its ids but no stopBlockLines. With two matched start
                    // lines, each stop line is added twice.
                    if (sl.secLineDelayedBlocks.stopBlockLineIds.length > 0) {

                        for (SecLine stopLine : secLines) {
                            if (Arrays.stream(sl.secLineDelayedBlocks.stopBlockLineIds)
                                    .anyMatch(lineId -> lineId ==
                                            stopLine.id)) {

                                stopLine.onlyForDelayed = true;

                                if (sl.secLineDelayedBlocks.stopBlockLines == null) {
                                    sl.secLineDelayedBlocks.stopBlockLines = new ArrayList<>();
                                }
                                sl.secLineDelayedBlocks.stopBlockLines.add(stopLine);

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a stored row is cached, and the first row wins. With nothing stored, a new
     * GeneralSettings(12) is returned on each call without being cached, so the store is read
     * again next time.
     */
    public static GeneralSettings getGeneralSettings(boolean sync) {
        try {
            if (sync) {
                DeviceUtils.getApiService().getGeneralSettings(DeviceUtils.getDeviceId())
                        .enqueue(new AppUtils(19, false));
            }
            if (generalSettings == null) {
                ArrayList generalSettingsList =
                        new ArrayList<>(StoreInit.store.boxFor(GeneralSettings.class)
                                .getAll());
                if (generalSettingsList.size() > 0) {
                    generalSettings = (GeneralSettings) generalSettingsList.get(0);
                }

                if (generalSettings == null) {
                    return new GeneralSettings(12);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            if (generalSettings == null) {
                return new GeneralSettings(12);
            }
        }
        return generalSettings;
    }

    /**
     * Reads the store on every call without caching; a failure returns null.
     */
    public static ArrayList getAppFolders() {
        try {
            return new ArrayList<>(StoreInit.store.boxFor(AppFolder.class)
                    .getAll());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    /**
     * Same uncached read as getAppFolders, but a failure returns an empty list instead of null.
     */
    public static ArrayList getG2Apps() {
        try {
            return new ArrayList<>(StoreInit.store.boxFor(G2App.class)
                    .getAll());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return new ArrayList<>();
        }
    }

    /**
     * Uses the cached settings without syncing. Only active values 1 and 4 pass the user's
     * safe-browsing setting through; any other value returns false.
     */
    public static boolean isSafeBrowsingEnabled() {
        UserSettings u = getUserSettings(false, false);

        if (u != null) {
            if (u.active != 1 && u.active != 4) {
                return false;
            }

            return u.isSafeBrowsingActive();

        }
        return false;
    }

    /**
     * The request code and notification id are both 7839, so each call replaces the same
     * notification. FLAG_ONGOING_EVENT with FLAG_NO_CLEAR keeps the user from dismissing it.
     */
    public static void startAppNotification(Context context) {

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 7839, new Intent(context, Gen2Activity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(context.getString(R.string.notificationTitle))
                .setContentText(context.getString(R.string.notification_content))
                .setSmallIcon(R.drawable.ic_verified_user_black_24dp)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        // Notification channels exist only from Android 8 (O). Creating the same channel id on
        // every call does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "kppsChannelID9999";
            NotificationChannel channel = new NotificationChannel(channelId, "Kosher Play",
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
            notification = builder.build();
        } else {
            notification = builder.build();
        }
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        manager.notify(7839, notification);

    }

    /**
     * Shares the channel with startAppNotification but uses id 7841, so both notifications can
     * show at once.
     */
    public static void startRenewNotification(Context context) {
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 7841,
                new Intent(context, ChromeRenewActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(context.getString(R.string.notificationTitle))
                .setContentText(context.getString(R.string.renewChromeNotificationText))
                .setSmallIcon(R.drawable.ic_verified_user_black_24dp)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "kppsChannelID9999";
            NotificationChannel channel = new NotificationChannel(channelId, "Kosher Play",
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
            notification = builder.build();
        } else {
            notification = builder.build();
        }
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        manager.notify(7841, notification);
    }

    /**
     * The matching upgrade marker is cleared before the download starts, so it is gone even when
     * startDownload then throws. Returns false only when an exception escapes.
     */
    public static boolean downloadUpgrade(Context context, boolean isChrome) {
        try {
            if (isChrome) {
                DeviceUtils.getPrefs().edit()
                        .remove("SP_KEY_CHROME_NEED_PGRADE").apply();
            } else {
                DeviceUtils.clearUpgradeFlag();
            }

            SystemClock.elapsedRealtime();
            // No progress bar or completion task is passed, unlike the G2App download path.
            DeviceUtils.startDownload(
                    isChrome ? "https://updates.example/app/chromev06.apk" :
                            "https://updates.example/app/market1.apk",
                    null,
                    null,
                    context.getString(R.string.downloadDescKP),
                    context.getString(R.string.downloadHint));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only when the direct download throws does this open UpgradeActivity. It starts as a new task
     * with no history and no recents entry, and gets isChrome under upgrade_type_arg_key.
     */
    public static void startUpgrade(Activity context, boolean isChrome) {
        if (!SharedState.downloadUpgrade(context, isChrome)) {
            Intent myIntent = new Intent(context, UpgradeActivity.class);
            myIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            myIntent.putExtra("upgrade_type_arg_key", isChrome);
            context.startActivity(myIntent);
        }
    }

    /**
     * A fetch is queued on every call, with no sync flag. An empty store result leaves the cache
     * null until the fallback below sets an empty list, after which the store is not read again.
     */
    public static void loadChineseDevices() {

        try {
            DeviceUtils.getApiService().getChineseDevices(DeviceUtils.getDeviceId())
                    .enqueue(new CardViewImpl(19, false));
            if (SharedState.chineseDeviceCache == null) {
                ArrayList list = new ArrayList<>(StoreInit.store.boxFor(ChineseDevice.class)
                        .getAll());
                if (list.size() > 0) {
                    SharedState.chineseDeviceCache = list;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (SharedState.chineseDeviceCache == null) {
            SharedState.chineseDeviceCache = new ArrayList<>();
        }
    }

    /**
     * Never returns null. A missing or failed store read gives a new default UserSettings that is
     * cached, so this method will not read the store again while that object is held.
     */
    public static UserSettings getUserSettings(boolean sync, boolean isFromAutoClick) {
        try {
            if (sync) {
                DeviceUtils.getApiService().getUserSettings(DeviceUtils.getDeviceId())
                        .enqueue(new UserSettingsCallback(isFromAutoClick));
            }
            // The inner catch only prints, so a store failure here reaches neither Crashlytics nor
            // the outer catch.
            if (userSettings == null) {
                try {
                    ArrayList userSettingsList = new ArrayList<>(StoreInit.store.boxFor(UserSettings.class)
                            .getAll());
                    if (userSettingsList.size() > 0) {
                        userSettings = (UserSettings) userSettingsList.get(0);
                        DeviceUtils.logDebug("UserSettings3");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (userSettings == null) {
            userSettings = new UserSettings();
            DeviceUtils.logDebug("UserSettings2");
        }

        return userSettings;
    }

    /**
     * With sync true, r goes to VpnUrlsCallback and is not run here; with sync false it runs once
     * the cache is loaded. If the store read throws, this method does not run r.
     */
    public static void loadVpnUrls(boolean sync, Runnable r) {
        try {
            if (sync) {
                DeviceUtils.getApiService().getVpnProtectedUrls(DeviceUtils.getDeviceId())
                        .enqueue(new VpnUrlsCallback(r));
            }
            if (vpnUrls == null) {

                vpnUrls = StoreInit.store.boxFor(VPNProtectedUrl.class)
                        .getAll();
            }
            if (vpnUrls == null) {
                vpnUrls = new ArrayList<>();
            }
            if (!sync) {
                r.run();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * Same sync-then-cache pattern and empty fallback as getChromeFilters.
     */
    public static List getSpecialBlockPkgs(boolean sync) {
        if (sync) {
            DeviceUtils.getApiService().getSpecialBlockPkgs(DeviceUtils.getDeviceId())
                    .enqueue(new ProfileDispatcher(21));
        }
        if (specialBlockPkgs == null) {
            try {
                specialBlockPkgs = StoreInit.store.boxFor(SpecialBlockPkg.class)
                        .getAll();
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        if (specialBlockPkgs == null) {
            specialBlockPkgs = new ArrayList<>();
        }
        return specialBlockPkgs;
    }
}
