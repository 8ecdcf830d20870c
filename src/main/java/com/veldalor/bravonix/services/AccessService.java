package com.veldalor.bravonix.services;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.ChineseGuide;
import com.veldalor.bravonix.model.ChromeFilterItem;
import com.veldalor.bravonix.model.EventStopAccesService;
import com.veldalor.bravonix.model.EventTelegramBlock;
import com.veldalor.bravonix.model.EventVPNStart;
import com.veldalor.bravonix.model.G2App;
import com.veldalor.bravonix.model.GeneralSettings;
import com.veldalor.bravonix.model.ScreenBlock;
import com.veldalor.bravonix.model.SecLine;
import com.veldalor.bravonix.model.SpecialBlockPkg;
import com.veldalor.bravonix.model.UserSettings;
import com.veldalor.bravonix.model.VPNProtectedUrl;
import com.veldalor.bravonix.model.WebWordsClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.accessibility.task.AccessActionTask;
import app.accessibility.task.BlockPageBackTask;
import app.accessibility.task.BlockerRelaunchTask;
import app.accessibility.task.ButtonDismissListener;
import app.accessibility.task.DelayedBackTask;
import app.accessibility.task.ServiceTimerTask;
import app.accessibility.task.TelegramSupportListener;
import app.accessibility.task.TouchHandler;
import app.cache.SharedState;
import app.device.DeviceUtils;

/**
 * The accessibility service that does the filtering. Every window event is checked, in this
 * order, against the Chinese-device guide, the special block packages, the safe browser rules
 * (Chrome and Firefox address bar against the Chrome filters), the Google Play app check, the
 * WhatsApp channel words, the screen blocks and the sec lines; a match is blocked by going back
 * or home, or covered by an overlay. The timed steps are the tasks in app.accessibility.task.
 * <p>
 * The VPN members only keep the VPN's state and signal it: the VPN itself attaches through
 * {@link #vpnClient} and {@link #vpnState}.
 */
public class AccessService extends AccessibilityService {

    /** vpnState values: no VPN, start asked for (EventVPNStart posted), running. */
    public static final int VPN_STOPPED = 0;
    public static final int VPN_STARTING = 1;
    public static final int VPN_RUNNING = 2;

    /** The preference that UserSettingsCallback keeps from the user settings' vpn_enable_int. */
    private static final String PREF_VPN_ENABLED = "SHARED_PREFRENCES_VPN_ENABLED";
    private static final String PREF_FIREFOX_ADDON_OFFERED = "sp_key_ff_addon_offered";

    private static final String CHROME = "com.android.chrome";
    private static final String FIREFOX = "org.mozilla.firefox";
    private static final String PLAY_STORE = "com.android.vending";
    private static final String CHROME_URL_BAR = "com.android.chrome:id/url_bar";
    private static final String FIREFOX_URL_BAR = "org.mozilla.firefox:id/mozac_browser_toolbar_url_view";

    private static final long TEN_MINUTES = 10 * 60 * 1000L;
    /** A 10-minute line hit counts for this long; the second hit within it starts the block. */
    private static final long TEN_MIN_HIT_WINDOW = 5 * 60 * 1000L;
    private static final int TEN_MIN_HITS = 2;
    /** Same line blocked again within this time: no second toast. */
    private static final long REPEAT_WINDOW = 3000L;
    private static final long CONTENT_CHECK_INTERVAL = 500L;
    private static final long UGP_TIMEOUT = 3000L;
    private static final long BROWSER_BLOCK_TIMEOUT = 10000L;
    private static final long CHROME_WELCOME_INTERVAL = 5000L;
    private static final long TELEGRAM_BLOCK_TIMEOUT = 15000L;
    private static final long VPN_KEEP_ALIVE = 20000L;
    private static final int MAX_NODES = 400;

    /** The connected service; null while the system has it unbound. */
    public static AccessService instance;
    /**
     * The user settings let the VPN run. Read from the preferences when the class loads and
     * updated by restartVpn/stopVpn; PermissionCheckReceiver reopens the app when it is set and
     * the service is not running.
     */
    public static boolean vpnAllowed = readVpnEnabled();
    /** VPN_STOPPED, VPN_STARTING or VPN_RUNNING (set by the VPN once it runs). */
    public static int vpnState = VPN_STOPPED;
    /** Chinese-device guide: -1 when a guide starts, then the seder of the last step shown. */
    public static int lastGuideStep;
    /** The steps (ChineseGuide) of the running Chinese-device guide; null when none runs. */
    public static List guideSteps;
    /** The activity that started the Chinese-device guide. */
    public static Activity guideActivity;
    /** Events are ignored until this elapsedRealtime, e.g. while setup opens a settings screen. */
    public static long eventCooldownUntil;
    /** A 10-minute block is running (Blocker10MinActivity is kept in front). */
    public static boolean tenMinBlockActive;
    /** The elapsedRealtime at which the running 10-minute block ends. */
    public static long tenMinBlockEndsAt;
    /** The file extensions that the VPN's image filter treats as images. */
    public static final ArrayList<String> imageExtensions =
            new ArrayList<>(Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp"));
    /** The browsers whose traffic the VPN filters and whose address bar the service reads. */
    public static final ArrayList<String> browserPackages =
            new ArrayList<>(Arrays.asList(CHROME, FIREFOX));

    /** The local VPN's filter endpoint; attached by the VPN, null while no VPN runs. */
    public interface VpnClient {
        void updateFilters(List<String> imageExtensions, List<String> browserPackages,
                           ArrayList<String> urls, AccessService service, boolean restart);
    }

    public VpnClient vpnClient;
    /** The back press that a blocked browser page waits for (run by AccessActionTask's default). */
    public Runnable pendingBackNav;
    public Handler cwlHandler;
    public Handler pendingNavHandler;
    public Handler tenMinHandler;
    public Handler telegramHandler;
    public Handler vpnRestartHandler;
    /** 10-minute line hits still counting; null when none. */
    public Integer tenMinCount;
    /** The sec line blocked last, cleared REPEAT_WINDOW later. */
    public Long lastBlockedId;
    /** The cover shown over a Google Play app page until the app is identified. */
    public View ugpBlockView;
    /** The browser's address bar is being edited: its text is not a page to check. */
    public boolean chromeNavSkip;
    /** The blocked browser address waiting for its back press. */
    public String chromePendingNav;
    /** The screen block whose overlay is shown. */
    public ScreenBlock currentBlock;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Long> armedLineIds = new HashSet<>();
    private final List<SecLine> armedTriggers = new ArrayList<>();
    private WindowManager windowManager;
    private View chromeBlockView;
    private View telegramBlockView;
    private View screenBlockView;
    private String foregroundPkg = "";
    private String foregroundCls = "";
    private String blockedPkg;
    private String lastBrowserUrl;
    private long lastContentCheck;
    private long lastChromeWelcome;
    private List<G2App> storeApps;
    private Runnable lastBlockedReset;
    private Runnable browserBlockTimeout;
    private Runnable ugpTimeout;

    private static boolean readVpnEnabled() {
        try {
            return DeviceUtils.getPrefs().getBoolean(PREF_VPN_ENABLED, false);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        cwlHandler = new Handler(Looper.getMainLooper());
        pendingNavHandler = new Handler(Looper.getMainLooper());
        tenMinHandler = new Handler(Looper.getMainLooper());
        telegramHandler = new Handler(Looper.getMainLooper());
        vpnRestartHandler = new Handler(Looper.getMainLooper());
        AccessibilityServiceInfo info = getServiceInfo();
        if (info != null) {
            info.flags |= AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS
                    | AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS;
            setServiceInfo(info);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            SharedState.getSecLines(false);
            SharedState.getScreenBlocks(false);
            SharedState.getChromeFilters(false);
            SharedState.getSpecialBlockPkgs(false);
            SharedState.getGeneralSettings(false);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        DeviceUtils.logDebug("AccessService connected");
        restartVpn(false, true);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        try {
            handleEvent(event);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onInterrupt() {
        removeAllOverlays();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        shutDown();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        shutDown();
        super.onDestroy();
    }

    private void shutDown() {
        if (instance == this) {
            instance = null;
        }
        EventBus.getDefault().unregister(this);
        removeAllOverlays();
        for (Handler h : new Handler[]{cwlHandler, pendingNavHandler, tenMinHandler, telegramHandler, vpnRestartHandler}) {
            if (h != null) {
                h.removeCallbacksAndMessages(null);
            }
        }
        mainHandler.removeCallbacksAndMessages(null);
        tenMinBlockActive = false;
    }

    // Events.

    private void handleEvent(AccessibilityEvent event) {
        if (event == null || event.getPackageName() == null) {
            return;
        }
        if (SystemClock.elapsedRealtime() < eventCooldownUntil) {
            return;
        }
        String pkg = event.getPackageName().toString().toLowerCase(Locale.ROOT);
        if (pkg.equals(getPackageName())) {
            return;
        }
        String cls = event.getClassName() == null ? "" : event.getClassName().toString().toLowerCase(Locale.ROOT);
        int type = event.getEventType();
        boolean windowChanged = type == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        if (windowChanged) {
            onWindowChanged(pkg, cls);
        } else if (!pkg.equals(foregroundPkg)) {
            return;
        }
        if (handleGuide(pkg, windowChanged ? cls : null)) {
            return;
        }
        if (tenMinBlockActive) {
            return;
        }
        if (isSpecialBlocked(pkg)) {
            blockPackage(pkg);
            return;
        }
        if (type == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastContentCheck < CONTENT_CHECK_INTERVAL) {
                return;
            }
            lastContentCheck = now;
        }
        Screen screen = new Screen(event, pkg, cls, foregroundCls);
        if (browserPackages.contains(pkg) && checkBrowser(screen, windowChanged)) {
            return;
        }
        if (PLAY_STORE.equals(pkg)) {
            checkPlayStore(screen);
        }
        if (SharedState.channelFlag && pkg.contains("whatsapp") && checkWhatsAppChannel(screen)) {
            return;
        }
        checkScreenBlocks(screen);
        checkSecLines(screen);
    }

    /** A new window is in front: overlays that belong to the previous one go. */
    private void onWindowChanged(String pkg, String cls) {
        if (!pkg.equals(foregroundPkg)) {
            if (!browserPackages.contains(pkg)) {
                removeChromeScreenBlock();
                lastBrowserUrl = null;
            }
            if (!PLAY_STORE.equals(pkg)) {
                removeUgpScreenBlock();
            }
        }
        if (!pkg.equals(blockedPkg)) {
            blockedPkg = null;
        }
        removeScreenBlock();
        foregroundPkg = pkg;
        foregroundCls = cls;
    }

    /**
     * Chinese-device guide: shows each step's message once, when its settings screen is in front.
     * Returns true for the guide's packages, which are not filtered while the guide runs.
     */
    private boolean handleGuide(String pkg, String windowCls) {
        List steps = guideSteps;
        if (steps == null) {
            return false;
        }
        boolean guidePackage = false;
        for (Object item : steps) {
            if (!(item instanceof ChineseGuide)) {
                continue;
            }
            ChineseGuide step = (ChineseGuide) item;
            if (step.pkg == null || !pkg.equalsIgnoreCase(step.pkg)) {
                continue;
            }
            guidePackage = true;
            if (windowCls != null && step.seder > lastGuideStep
                    && (TextUtils.isEmpty(step.classes) || step.classes.toLowerCase(Locale.ROOT).contains(windowCls))) {
                lastGuideStep = step.seder;
                if (!TextUtils.isEmpty(step.message)) {
                    Toast.makeText(this, step.message, Toast.LENGTH_LONG).show();
                }
            }
        }
        return guidePackage;
    }

    private boolean isSpecialBlocked(String pkg) {
        for (Object o : SharedState.getSpecialBlockPkgs(false)) {
            SpecialBlockPkg special = (SpecialBlockPkg) o;
            if (special.pkg != null && pkg.equalsIgnoreCase(special.pkg.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The whole app is blocked: home, with the block toast once per window. */
    private void blockPackage(String pkg) {
        if (!pkg.equals(blockedPkg)) {
            Toast.makeText(this, R.string.accessBlocked, Toast.LENGTH_SHORT).show();
        }
        blockedPkg = pkg;
        performGlobalAction(GLOBAL_ACTION_HOME);
    }

    // Safe browser.

    /**
     * Without safe browsing the browser is left for ChromeWelcome. With it, the address bar's
     * host is checked against the Chrome filters: a filtered page is covered and backed out of
     * after ChromeBackDelay; an allowed one drops the cover after ChromeWhiteCloseDelay.
     * Returns true when the event needs no further checks.
     */
    private boolean checkBrowser(Screen screen, boolean windowChanged) {
        if (!SharedState.isSafeBrowsingEnabled()) {
            long now = SystemClock.elapsedRealtime();
            if (windowChanged && now - lastChromeWelcome > CHROME_WELCOME_INTERVAL) {
                lastChromeWelcome = now;
                mainHandler.post(new ServiceTimerTask(this, 8));
            }
            return true;
        }
        boolean chrome = CHROME.equals(screen.pkg);
        if (!chrome && windowChanged && !DeviceUtils.isNotFirefoxBrowser()
                && !DeviceUtils.getPrefs().getBoolean(PREF_FIREFOX_ADDON_OFFERED, false)) {
            DeviceUtils.getPrefs().edit().putBoolean(PREF_FIREFOX_ADDON_OFFERED, true).apply();
            mainHandler.post(new ServiceTimerTask(this, 0));
            return true;
        }
        String url = readAddressBar(chrome ? CHROME_URL_BAR : FIREFOX_URL_BAR);
        if (url == null || chromeNavSkip || url.equals(lastBrowserUrl)) {
            return false;
        }
        lastBrowserUrl = url;
        GeneralSettings settings = SharedState.getGeneralSettings(false);
        if (!isFilteredUrl(url)) {
            chromePendingNav = null;
            if (chromeBlockView != null) {
                cwlHandler.postDelayed(chrome ? new ServiceTimerTask(this, 9) : new AccessActionTask(this, 1),
                        Math.max(0, settings.ChromeWhiteCloseDelay));
            }
            return false;
        }
        DeviceUtils.logDebug("browser filtered: " + url);
        chromePendingNav = url;
        showChromeScreenBlock();
        pendingBackNav = new BlockPageBackTask(this, url, chrome ? 0 : 1);
        pendingNavHandler.removeCallbacksAndMessages(null);
        pendingNavHandler.postDelayed(new AccessActionTask(this, -1), Math.max(0, settings.ChromeBackDelay));
        if (browserBlockTimeout != null) {
            mainHandler.removeCallbacks(browserBlockTimeout);
        }
        browserBlockTimeout = new ServiceTimerTask(this, -1);
        mainHandler.postDelayed(browserBlockTimeout, BROWSER_BLOCK_TIMEOUT);
        return true;
    }

    /** The address bar's text, or null when absent; while it is being edited chromeNavSkip is set. */
    private String readAddressBar(String viewId) {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return null;
        }
        List<AccessibilityNodeInfo> bars = root.findAccessibilityNodeInfosByViewId(viewId);
        if (bars == null || bars.isEmpty()) {
            return null;
        }
        AccessibilityNodeInfo bar = bars.get(0);
        chromeNavSkip = bar.isFocused();
        CharSequence text = bar.getText();
        return text == null ? null : text.toString().trim().toLowerCase(Locale.ROOT);
    }

    /** The address's host is, or is under, a host of the Chrome filters. */
    private boolean isFilteredUrl(String url) {
        String host = DeviceUtils.extractHost(url);
        if (host.isEmpty() || !host.contains(".")) {
            return false;
        }
        for (Object o : SharedState.getChromeFilters(false)) {
            ChromeFilterItem item = (ChromeFilterItem) o;
            if (item.url == null) {
                continue;
            }
            String filtered = DeviceUtils.extractHost(item.url);
            if (!filtered.isEmpty() && (host.equals(filtered) || host.endsWith("." + filtered))) {
                return true;
            }
        }
        return false;
    }

    private void showChromeScreenBlock() {
        if (chromeBlockView != null) {
            return;
        }
        TextView cover = new TextView(this);
        cover.setBackgroundColor(Color.WHITE);
        cover.setTextColor(Color.BLACK);
        cover.setGravity(Gravity.CENTER);
        cover.setText(R.string.siteDisallowed);
        if (addOverlay(cover, fullScreenParams())) {
            chromeBlockView = cover;
        }
    }

    public void removeChromeScreenBlock() {
        removeOverlay(chromeBlockView);
        chromeBlockView = null;
    }

    /** After a filtered page's back press: the pending navigation and the cover are done. */
    public void finishBrowserBlock(boolean resetNavSkip) {
        pendingBackNav = null;
        chromePendingNav = null;
        lastBrowserUrl = null;
        if (resetNavSkip) {
            chromeNavSkip = false;
        }
        removeChromeScreenBlock();
    }

    /** Opens url in Firefox (the add-on page), or in any browser when Firefox can't. */
    public void openInFirefox(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(FIREFOX);
        try {
            startActivity(intent);
        } catch (Exception e) {
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    // Google Play.

    /**
     * A Google Play app page (one of SharedState.autoClickIds is on screen) stays covered until
     * its title is found among the store's apps (google_play_name); ServiceTimerTask 4 backs out
     * of it after UGP_TIMEOUT.
     */
    private void checkPlayStore(Screen screen) {
        List<String> texts = screen.allTexts();
        boolean appPage = false;
        for (String id : SharedState.autoClickIds) {
            if (texts.contains(id.trim().toLowerCase(Locale.ROOT))) {
                appPage = true;
                break;
            }
        }
        if (!appPage || isStoreApp(texts)) {
            removeUgpScreenBlock();
            return;
        }
        if (ugpBlockView == null) {
            TextView cover = new TextView(this);
            cover.setBackgroundColor(Color.WHITE);
            cover.setTextColor(Color.BLACK);
            cover.setGravity(Gravity.CENTER);
            cover.setText(R.string.accessUgpChecking);
            if (addOverlay(cover, fullScreenParams())) {
                ugpBlockView = cover;
                if (ugpTimeout != null) {
                    mainHandler.removeCallbacks(ugpTimeout);
                }
                ugpTimeout = new ServiceTimerTask(this, 4);
                mainHandler.postDelayed(ugpTimeout, UGP_TIMEOUT);
            }
        }
    }

    private boolean isStoreApp(List<String> texts) {
        if (storeApps == null) {
            storeApps = SharedState.getG2Apps();
        }
        for (G2App app : storeApps) {
            String name = TextUtils.isEmpty(app.google_play_name) ? app.name : app.google_play_name;
            if (name != null && texts.contains(name.trim().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    public void removeUgpScreenBlock() {
        removeOverlay(ugpBlockView);
        ugpBlockView = null;
        storeApps = null;
    }

    // Telegram and WhatsApp channels.

    /** A Telegram chat that is not in the Telegram filters: cover, back out, offer a request. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTelegramBlock block) {
        if (!showTelegramScreenBlock(block, getString(R.string.accessTelegramBlocked))) {
            return;
        }
        telegramHandler.removeCallbacksAndMessages(null);
        telegramHandler.postDelayed(new AccessActionTask(this, 2), 200);
        telegramHandler.postDelayed(new AccessActionTask(this, 3), 500);
        telegramHandler.postDelayed(new AccessActionTask(this, 4), 1000);
        telegramHandler.postDelayed(new AccessActionTask(this, 5), TELEGRAM_BLOCK_TIMEOUT);
    }

    /** The setup asks the service to stop before it requests device admin rights. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventStopAccesService stop) {
        DeviceUtils.logDebug("AccessService stop requested");
        removeAllOverlays();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            disableSelf();
        } else {
            eventCooldownUntil = SystemClock.elapsedRealtime() + 60000L;
        }
    }

    /** WhatsApp channels with a word of SharedState.whatsappChannelWords are covered and left. */
    private boolean checkWhatsAppChannel(Screen screen) {
        List words = SharedState.whatsappChannelWords;
        if (words == null || words.isEmpty() || telegramBlockView != null) {
            return false;
        }
        for (String text : screen.allTexts()) {
            for (Object word : words) {
                if (word != null && !word.toString().isEmpty()
                        && text.contains(word.toString().toLowerCase(Locale.ROOT))) {
                    showTelegramScreenBlock(null, getString(R.string.accessChannelBlocked));
                    mainHandler.post(new ServiceTimerTask(this, 5));
                    return true;
                }
            }
        }
        return false;
    }

    /** The chat block cover; block is null for a WhatsApp channel, which has no request button. */
    private boolean showTelegramScreenBlock(EventTelegramBlock block, String message) {
        removeTelegramScreenBlock();
        View view = LayoutInflater.from(this).inflate(R.layout.access_telegram_block, null);
        TextView text = view.findViewById(R.id.telegramBlockText);
        BootstrapButton request = view.findViewById(R.id.telegramBlockRequest);
        BootstrapButton close = view.findViewById(R.id.telegramBlockClose);
        text.setText(block != null && !TextUtils.isEmpty(block.chatName) ? message + "\n" + block.chatName : message);
        if (block != null) {
            request.setOnClickListener(new TelegramSupportListener(this, block, request));
        } else {
            request.setVisibility(View.GONE);
        }
        close.setOnClickListener(new ButtonDismissListener(this::removeTelegramScreenBlock, "telegramBlockClose", close));
        if (!addOverlay(view, fullScreenParams())) {
            return false;
        }
        telegramBlockView = view;
        return true;
    }

    public void removeTelegramScreenBlock() {
        removeOverlay(telegramBlockView);
        telegramBlockView = null;
    }

    // Screen blocks.

    /**
     * Covers the part (x_1..x_2, y_1..y_2 in percent) of the first view of the block's class, or
     * of the screen when only the event's class matches. White blocks are not covers; level, heb
     * and rotation are not read.
     */
    private void checkScreenBlocks(Screen screen) {
        List blocks = SharedState.getScreenBlocks(false);
        if (blocks == null) {
            return;
        }
        for (Object o : blocks) {
            ScreenBlock block = (ScreenBlock) o;
            if (block.white > 0 || block.pkg == null || !screen.pkg.equalsIgnoreCase(block.pkg.trim())) {
                continue;
            }
            String cls = block.cls == null ? "" : block.cls.trim().toLowerCase(Locale.ROOT);
            Rect area = cls.isEmpty() ? null : findViewBounds(cls);
            boolean wholeScreen = area == null;
            if (wholeScreen && !cls.isEmpty() && !screen.cls.contains(cls) && !screen.windowCls.contains(cls)) {
                continue;
            }
            if (wholeScreen) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                area = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
            }
            showScreenBlock(block, area, wholeScreen);
            return;
        }
        removeScreenBlock();
    }

    private Rect findViewBounds(String cls) {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        AccessibilityNodeInfo node = root == null ? null : findByClass(root, cls, new int[]{MAX_NODES});
        if (node == null) {
            return null;
        }
        Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        return bounds.isEmpty() ? null : bounds;
    }

    private static AccessibilityNodeInfo findByClass(AccessibilityNodeInfo node, String cls, int[] budget) {
        if (budget[0]-- <= 0) {
            return null;
        }
        CharSequence name = node.getClassName();
        if (name != null && name.toString().toLowerCase(Locale.ROOT).contains(cls)) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                AccessibilityNodeInfo found = findByClass(child, cls, budget);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void showScreenBlock(ScreenBlock block, Rect area, boolean wholeScreen) {
        int left = area.left + area.width() * clampPercent(block.x_1) / 100;
        int right = area.left + area.width() * clampPercent(block.x_2 > 0 ? block.x_2 : 100) / 100;
        int top = area.top + area.height() * clampPercent(block.y_1) / 100;
        int bottom = area.top + area.height() * clampPercent(block.y_2 > 0 ? block.y_2 : 100) / 100;
        if (right <= left || bottom <= top) {
            return;
        }
        WindowManager.LayoutParams params = overlayParams(left, top, right - left, bottom - top);
        currentBlock = block;
        if (screenBlockView != null) {
            try {
                windowManager.updateViewLayout(screenBlockView, params);
                return;
            } catch (Exception e) {
                removeScreenBlock();
                currentBlock = block;
            }
        }
        View cover = new View(this);
        cover.setBackgroundColor(Color.BLACK);
        cover.setOnTouchListener(new TouchHandler(wholeScreen ? 1 : 0, this));
        if (addOverlay(cover, params)) {
            screenBlockView = cover;
        }
    }

    private static int clampPercent(int value) {
        return Math.max(0, Math.min(100, value));
    }

    private void removeScreenBlock() {
        removeOverlay(screenBlockView);
        screenBlockView = null;
        currentBlock = null;
    }

    // Sec lines.

    /**
     * Finds the first sec line that matches the screen and blocks it, unless a white line matches
     * too. A line with delayed blocks does not block: it arms its start lines (with
     * SharedState.delayedFlag) until one of its stop lines matches (with SharedState.stopFlag).
     */
    private void checkSecLines(Screen screen) {
        disarmStoppedLines(screen);
        SecLine found = null;
        for (SecLine line : new ArrayList<SecLine>((List<SecLine>) SharedState.getSecLines(false))) {
            if (line.white > 0 || (line.onlyForDelayed && !armedLineIds.contains(line.id))) {
                continue;
            }
            if (!lineMatches(line, screen)) {
                continue;
            }
            if (line.secLineDelayedBlocks != null) {
                armLines(line);
                continue;
            }
            found = line;
            break;
        }
        if (found == null || isWhiteScreen(screen)) {
            return;
        }
        blockLine(found, screen.pkg);
    }

    private void armLines(SecLine trigger) {
        if (!SharedState.delayedFlag || trigger.secLineDelayedBlocks.startBlockLines == null
                || armedTriggers.contains(trigger)) {
            return;
        }
        armedTriggers.add(trigger);
        for (SecLine line : trigger.secLineDelayedBlocks.startBlockLines) {
            armedLineIds.add(line.id);
        }
        DeviceUtils.logDebug("delayed lines armed by " + trigger.id);
    }

    private void disarmStoppedLines(Screen screen) {
        if (!SharedState.stopFlag || armedTriggers.isEmpty()) {
            return;
        }
        for (SecLine trigger : new ArrayList<>(armedTriggers)) {
            List<SecLine> stops = trigger.secLineDelayedBlocks.stopBlockLines;
            if (stops == null) {
                continue;
            }
            for (SecLine stop : stops) {
                if (lineMatches(stop, screen)) {
                    armedTriggers.remove(trigger);
                    armedLineIds.clear();
                    for (SecLine still : armedTriggers) {
                        for (SecLine line : still.secLineDelayedBlocks.startBlockLines) {
                            armedLineIds.add(line.id);
                        }
                    }
                    DeviceUtils.logDebug("delayed lines disarmed by " + stop.id);
                    break;
                }
            }
        }
    }

    private boolean isWhiteScreen(Screen screen) {
        List whites = SharedState.whiteLines;
        if (whites == null) {
            return false;
        }
        for (Object o : whites) {
            if (lineMatches((SecLine) o, screen)) {
                return true;
            }
        }
        return false;
    }

    /**
     * pkg equals, cls is in the event's or the window's class, type_event names the event type,
     * and words (comma-separated, any one) are in the screen's texts: typed texts for text lines,
     * web view texts for web lines, all texts otherwise. Empty fields match anything.
     */
    private static boolean lineMatches(SecLine line, Screen screen) {
        if (!TextUtils.isEmpty(line.pkg) && !line.pkg.trim().equals(screen.pkg)) {
            return false;
        }
        if (!TextUtils.isEmpty(line.cls) && !screen.cls.contains(line.cls.trim()) && !screen.windowCls.contains(line.cls.trim())) {
            return false;
        }
        if (!TextUtils.isEmpty(line.type_event) && !eventTypeMatches(line.type_event.trim(), screen.type)) {
            return false;
        }
        if (TextUtils.isEmpty(line.words)) {
            return !TextUtils.isEmpty(line.pkg) || !TextUtils.isEmpty(line.cls);
        }
        List<String> texts = line.text > 0 ? screen.typedTexts() : line.web > 0 ? screen.webTexts() : screen.allTexts();
        for (String word : line.words.split(",")) {
            word = word.trim();
            if (!word.isEmpty() && countHits(texts, word, line.exact > 0, line.withSpaces > 0) >= (line.needTwice > 0 ? 2 : 1)) {
                return true;
            }
        }
        return false;
    }

    private static boolean eventTypeMatches(String typeEvent, int type) {
        if (TextUtils.isDigitsOnly(typeEvent)) {
            return Integer.parseInt(typeEvent) == type;
        }
        return AccessibilityEvent.eventTypeToString(type).equalsIgnoreCase(typeEvent);
    }

    /** exact: a whole text equals the word; withSpaces: the word stands apart; else a substring. */
    private static int countHits(List<String> texts, String word, boolean exact, boolean withSpaces) {
        int hits = 0;
        for (String text : texts) {
            if (exact) {
                if (text.trim().equals(word)) {
                    hits++;
                }
                continue;
            }
            for (int at = text.indexOf(word); at >= 0; at = text.indexOf(word, at + word.length())) {
                if (!withSpaces || (isBoundary(text, at - 1) && isBoundary(text, at + word.length()))) {
                    hits++;
                }
            }
        }
        return hits;
    }

    private static boolean isBoundary(String text, int index) {
        return index < 0 || index >= text.length() || !Character.isLetterOrDigit(text.charAt(index));
    }

    /**
     * Blocks a matched line: its message (or accessBlocked with its id) once per REPEAT_WINDOW,
     * the 10-minute count for 10-minute lines, then home for screen lines, back and the safe
     * browser for toChrome lines, and back otherwise (home when back did not leave).
     */
    private void blockLine(SecLine line, String pkg) {
        boolean repeat = lastBlockedId != null && lastBlockedId == line.id;
        lastBlockedId = line.id;
        if (lastBlockedReset != null) {
            mainHandler.removeCallbacks(lastBlockedReset);
        }
        lastBlockedReset = new ServiceTimerTask(this, 2);
        mainHandler.postDelayed(lastBlockedReset, REPEAT_WINDOW);
        if (!repeat) {
            DeviceUtils.logDebug("sec line blocked: " + line.id + " in " + pkg);
            String message = TextUtils.isEmpty(line.block_msg)
                    ? getString(R.string.accessBlocked) + " (" + line.id + ")" : line.block_msg;
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        if (line.Is10MinBlock > 0 && tenMinutesEnabled() && countTenMinHit(line)) {
            return;
        }
        blockedPkg = pkg;
        if (line.screen > 0) {
            performGlobalAction(GLOBAL_ACTION_HOME);
        } else {
            mainHandler.post(new DelayedBackTask(this, mainHandler, line.toChrome > 0 ? 1 : 0));
        }
    }

    /** After a block's back press: still in the blocked app means home. */
    public void ensureLeftBlocked() {
        if (blockedPkg != null && blockedPkg.equals(foregroundPkg)) {
            DeviceUtils.logDebug("still in " + blockedPkg + ": home");
            performGlobalAction(GLOBAL_ACTION_HOME);
        }
    }

    private static boolean tenMinutesEnabled() {
        UserSettings settings = SharedState.getUserSettings(false, false);
        return settings.block_ten_minute == null || settings.block_ten_minute > 0;
    }

    /** Counts a 10-minute line hit (ServiceTimerTask 1 drops it later); true when the block starts. */
    private boolean countTenMinHit(SecLine line) {
        tenMinCount = tenMinCount == null ? 1 : tenMinCount + 1;
        mainHandler.postDelayed(new ServiceTimerTask(this, 1), TEN_MIN_HIT_WINDOW);
        if (tenMinCount < TEN_MIN_HITS) {
            return false;
        }
        tenMinBlockActive = true;
        tenMinBlockEndsAt = SystemClock.elapsedRealtime() + TEN_MINUTES;
        DeviceUtils.logDebug("10-minute block by " + line.id);
        tenMinHandler.removeCallbacksAndMessages(null);
        tenMinHandler.post(new BlockerRelaunchTask(this, line.id));
        mainHandler.postDelayed(new ServiceTimerTask(this, 3), TEN_MINUTES);
        return true;
    }

    // VPN.

    /**
     * The VPN should run: with the user settings allowing it, a VPN that is not running (or a
     * running one when restartRunning) is asked to start with EventVPNStart; a stopped or
     * restarted one also gets its protected URLs reloaded for its filters. keepAlive repeats this
     * every 20 s (ServiceTimerTask 6) until stopVpn.
     */
    public void restartVpn(boolean restartRunning, boolean keepAlive) {
        vpnAllowed = readVpnEnabled();
        if (!vpnAllowed) {
            stopVpn(false);
            return;
        }
        if (keepAlive && vpnRestartHandler != null) {
            vpnRestartHandler.removeCallbacksAndMessages(null);
            vpnRestartHandler.postDelayed(new ServiceTimerTask(this, 6), VPN_KEEP_ALIVE);
        }
        if (vpnState == VPN_RUNNING && !restartRunning) {
            return;
        }
        DeviceUtils.logDebug("VPN start requested");
        boolean firstRequest = restartRunning || vpnState == VPN_STOPPED;
        vpnState = VPN_STARTING;
        if (firstRequest) {
            SharedState.loadVpnUrls(true, this::updateVpnFilters);
        }
        EventBus.getDefault().post(new EventVPNStart());
    }

    /** Stops the keep-alive and marks the VPN stopped; disallow also clears vpnAllowed. */
    public void stopVpn(boolean disallow) {
        if (vpnRestartHandler != null) {
            vpnRestartHandler.removeCallbacksAndMessages(null);
        }
        vpnState = VPN_STOPPED;
        if (disallow) {
            vpnAllowed = false;
        }
        DeviceUtils.logDebug("VPN stopped");
    }

    /** Stops the VPN and asks for a fresh start. */
    public void resetVpn(boolean keepAlive) {
        stopVpn(false);
        restartVpn(true, keepAlive);
    }

    private void updateVpnFilters() {
        if (vpnClient != null) {
            new ServiceTimerTask(this, 7).run();
        }
    }

    /**
     * The VPN's image filter: 0 passes the image (not an image, or from a VPN protected URL's
     * host), 3 while the protected URLs are not loaded yet (waiting image), 1 blocks it.
     */
    public Integer classifyImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0 || !imageExtensions.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT))) {
            return 0;
        }
        List urls = SharedState.vpnUrls;
        if (urls == null) {
            return 3;
        }
        String host = DeviceUtils.extractHost(url);
        for (Object o : urls) {
            VPNProtectedUrl protectedUrl = (VPNProtectedUrl) o;
            String protectedHost = DeviceUtils.extractHost(protectedUrl.url);
            if (!protectedHost.isEmpty() && (host.equals(protectedHost) || host.endsWith("." + protectedHost))) {
                return 0;
            }
        }
        return 1;
    }

    // Overlays.

    private WindowManager.LayoutParams fullScreenParams() {
        return overlayParams(0, 0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private static WindowManager.LayoutParams overlayParams(int x, int y, int width, int height) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                ? WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        return params;
    }

    private boolean addOverlay(View view, WindowManager.LayoutParams params) {
        try {
            windowManager.addView(view, params);
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    private void removeOverlay(View view) {
        if (view == null || windowManager == null) {
            return;
        }
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void removeAllOverlays() {
        removeChromeScreenBlock();
        removeUgpScreenBlock();
        removeTelegramScreenBlock();
        removeScreenBlock();
    }

    /**
     * One event's screen: its package, event class and window class (lowercased), and the texts
     * of the active window, collected on first use.
     */
    private final class Screen {
        final AccessibilityEvent event;
        final String pkg;
        final String cls;
        final String windowCls;
        final int type;
        private List<String> all;
        private List<String> typed;
        private List<String> web;

        Screen(AccessibilityEvent event, String pkg, String cls, String windowCls) {
            this.event = event;
            this.pkg = pkg;
            this.cls = cls;
            this.windowCls = windowCls;
            this.type = event.getEventType();
        }

        List<String> allTexts() {
            if (all == null) {
                all = collect(null);
            }
            return all;
        }

        /** Texts of edit and text views (SharedState.getEditTextWords), with the event's text. */
        List<String> typedTexts() {
            if (typed == null) {
                typed = collect(classNames(SharedState.getEditTextWords()));
            }
            return typed;
        }

        /** Texts of web views (SharedState.getWebWords), with the event's text. */
        List<String> webTexts() {
            if (web == null) {
                web = collect(classNames(SharedState.getWebWords()));
            }
            return web;
        }

        private List<String> classNames(List words) {
            List<String> names = new ArrayList<>();
            for (Object o : words) {
                String name = ((WebWordsClass) o).appClass;
                if (!TextUtils.isEmpty(name)) {
                    names.add(name.toLowerCase(Locale.ROOT));
                }
            }
            return names;
        }

        private List<String> collect(List<String> classes) {
            List<String> out = new ArrayList<>();
            for (CharSequence text : event.getText()) {
                if (text != null) {
                    out.add(text.toString().toLowerCase(Locale.ROOT));
                }
            }
            if (event.getContentDescription() != null) {
                out.add(event.getContentDescription().toString().toLowerCase(Locale.ROOT));
            }
            AccessibilityNodeInfo root = getRootInActiveWindow();
            if (root != null) {
                collectNodes(root, classes, classes == null, out, new int[]{MAX_NODES});
            }
            return out;
        }

        /** inside: an ancestor's class is one of classes, so the node's text counts. */
        private void collectNodes(AccessibilityNodeInfo node, List<String> classes, boolean inside,
                                  List<String> out, int[] budget) {
            if (budget[0]-- <= 0) {
                return;
            }
            if (!inside) {
                CharSequence name = node.getClassName();
                String lower = name == null ? "" : name.toString().toLowerCase(Locale.ROOT);
                for (String cls : classes) {
                    if (lower.contains(cls)) {
                        inside = true;
                        break;
                    }
                }
            }
            if (inside) {
                if (node.getText() != null) {
                    out.add(node.getText().toString().toLowerCase(Locale.ROOT));
                }
                if (node.getContentDescription() != null) {
                    out.add(node.getContentDescription().toString().toLowerCase(Locale.ROOT));
                }
            }
            for (int i = 0; i < node.getChildCount(); i++) {
                AccessibilityNodeInfo child = node.getChild(i);
                if (child != null) {
                    collectNodes(child, classes, inside, out, budget);
                }
            }
        }
    }
}
