package app.device;

import com.veldalor.bravonix.model.AppFolder;
import com.veldalor.bravonix.model.ChineseDevice;
import com.veldalor.bravonix.model.ChromeFilterItem;
import com.veldalor.bravonix.model.CodePaymentRequest;
import com.veldalor.bravonix.model.Folder;
import com.veldalor.bravonix.model.FriendByFriendStats;
import com.veldalor.bravonix.model.G2App;
import com.veldalor.bravonix.model.GeneralSettings;
import com.veldalor.bravonix.model.LogEntry;
import com.veldalor.bravonix.model.MdmLine;
import com.veldalor.bravonix.model.Prices;
import com.veldalor.bravonix.model.ScreenBlock;
import com.veldalor.bravonix.model.SecLine;
import com.veldalor.bravonix.model.SpecialBlockPkg;
import com.veldalor.bravonix.model.TelegramFilterItem;
import com.veldalor.bravonix.model.UserRegDetails;
import com.veldalor.bravonix.model.UserSettings;
import com.veldalor.bravonix.model.VPNProtectedUrl;
import com.veldalor.bravonix.model.ksURL;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app server (DeviceUtils.getApiService()). Paths, relative to the base URL (system property
 * bravonix.api.url), with the JSON body each one takes or returns:
 * <pre>
 * GET  userSettings/{deviceId}        UserSettings
 * GET  chromeFilters/{deviceId}       [ChromeFilterItem]
 * GET  telegramFilters/{deviceId}     [TelegramFilterItem]
 * GET  screenBlocks/{deviceId}        [ScreenBlock]
 * GET  secLines/{deviceId}            [SecLine]
 * GET  keypadSecLines/{deviceId}      [SecLine]
 * GET  generalSettings/{deviceId}     GeneralSettings
 * GET  chineseDevices/{deviceId}      [ChineseDevice]
 * GET  cachedList                     [ksURL]
 * GET  specialBlockPkgs/{deviceId}    [SpecialBlockPkg]
 * GET  vpnProtectedUrls/{deviceId}    [VPNProtectedUrl]
 * GET  checkDevice/{deviceId}         [any]: non-empty when the device is a KP Lite device
 * GET  checkVersion/{deviceId}        int: the newest app version code
 * POST log/{deviceId}                 LogEntry in, empty reply
 * POST codePayment                    CodePaymentRequest in, int result
 * GET  folders                        [AppFolder]
 * GET  apps/{deviceId}/{variant}      [G2App]
 * POST cancelTrial                    UserRegDetails in, int result
 * GET  mdmCommands/{deviceId}         [MdmLine]
 * GET  profile                        int: downloads allowed per day in free mode
 * GET  channels                       int: the lowest Chrome version code allowed
 * POST registerUser                   UserRegDetails in, int result (3: registered by a vendor)
 * GET  prices                         Prices
 * GET  webViewBlockers/{deviceId}     [Folder]: the safe browser's site folders
 * GET  friendStats/{deviceId}         FriendByFriendStats
 * </pre>
 */
public interface ApiService {

    @GET("userSettings/{deviceId}")
    Call<UserSettings> getUserSettings(@Path("deviceId") String deviceId);

    @GET("chromeFilters/{deviceId}")
    Call<List<ChromeFilterItem>> getChromeFilters(@Path("deviceId") String deviceId);

    @GET("telegramFilters/{deviceId}")
    Call<List<TelegramFilterItem>> getTelegramFilters(@Path("deviceId") String deviceId);

    @GET("screenBlocks/{deviceId}")
    Call<List<ScreenBlock>> getScreenBlocks(@Path("deviceId") String deviceId);

    @GET("secLines/{deviceId}")
    Call<List<SecLine>> getSecLines(@Path("deviceId") String deviceId);

    /** The security lines of keypad devices (keyboard2 or vendor marker). */
    @GET("keypadSecLines/{deviceId}")
    Call<List<SecLine>> getKeypadSecLines(@Path("deviceId") String deviceId);

    @GET("generalSettings/{deviceId}")
    Call<GeneralSettings> getGeneralSettings(@Path("deviceId") String deviceId);

    @GET("chineseDevices/{deviceId}")
    Call<List<ChineseDevice>> getChineseDevices(@Path("deviceId") String deviceId);

    /** Hosts that the in-app browser may open beyond its allowed depth. */
    @GET("cachedList")
    Call<List<ksURL>> getCachedList();

    @GET("specialBlockPkgs/{deviceId}")
    Call<List<SpecialBlockPkg>> getSpecialBlockPkgs(@Path("deviceId") String deviceId);

    @GET("vpnProtectedUrls/{deviceId}")
    Call<List<VPNProtectedUrl>> getVpnProtectedUrls(@Path("deviceId") String deviceId);

    /** Only whether the list is empty is read: a non-empty list marks a KP Lite device. */
    @GET("checkDevice/{deviceId}")
    Call<List<Object>> checkDevice(@Path("deviceId") String deviceId);

    /** The version code of the newest app build. */
    @GET("checkVersion/{deviceId}")
    Call<Integer> checkVersion(@Path("deviceId") String deviceId);

    @POST("log/{deviceId}")
    Call<Void> sendLog(@Path("deviceId") String deviceId, @Body LogEntry entry);

    @POST("codePayment")
    Call<Integer> submitCodePayment(@Body CodePaymentRequest request);

    @GET("folders")
    Call<List<AppFolder>> getFolders();

    /**
     * The store's apps for a device variant: 0 none, 1 keyboard, 2 keyboard with nova, 3 vendor,
     * 4 keyboard with prosser, 5 keyboard2.
     */
    @GET("apps/{deviceId}/{variant}")
    Call<List<G2App>> getApps(@Path("deviceId") String deviceId, @Path("variant") int variant);

    @POST("cancelTrial")
    Call<Integer> cancelTrial(@Body UserRegDetails details);

    @GET("mdmCommands/{deviceId}")
    Call<List<MdmLine>> getMdmCommands(@Path("deviceId") String deviceId);

    /** In free mode, the number of downloads allowed per day. */
    @GET("profile")
    Call<Integer> getProfile();

    /** The lowest Chrome version code that the filter works with. */
    @GET("channels")
    Call<Integer> getChannels();

    /** A result above 0 means registered; 3 means a vendor already registered the device. */
    @POST("registerUser")
    Call<Integer> registerUser(@Body UserRegDetails details);

    @GET("prices")
    Call<Prices> getPrices();

    @GET("webViewBlockers/{deviceId}")
    Call<List<Folder>> getWebViewBlockers(@Path("deviceId") String deviceId);

    @GET("friendStats/{deviceId}")
    Call<FriendByFriendStats> getFriendStats(@Path("deviceId") String deviceId);
}
