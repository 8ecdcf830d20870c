/*
 * Wraps the platform DevicePolicyManager as an AppManager so callers can toggle device
 * restrictions, factory reset protection, app installs and removals, and the device owner role,
 * through calls that report true or false instead of throwing. Most block methods go through
 * setUserRestriction, and each matching check reads the same key back from getUserRestrictions,
 * giving false on any error. Methods that need a Context get it through ctxOrThrow, because the
 * class holds it only weakly. The policy service, admin component and package name are captured
 * once at construction. getInstance hands out one shared instance, and its listener list and
 * cached status bar flag last only as long as that instance does.
 */
package io.github.lorvalia.libmdm

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import control.AppControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mdm.AppManager
import mdm.OwnerListener
import app.device.PolicyHelper
import util.CoroutineUtils

import android.app.PendingIntent
import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.app.admin.FactoryResetProtectionPolicy
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.util.Log
import android.widget.Toast

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor is public, so separate instances can exist beside the one from getInstance, each
 * with its own listeners and status bar cache.
 */
class DpmManagerImpl(context: Context) : AppManager {

    /**
     * Caches the last successful blockStatusBar value on this instance, and isStatusBarBlocked
     * reads it below API 34. It starts false, so a fresh instance reports unblocked until
     * blockStatusBar succeeds, whatever the device state is. It is a public var, so outside code
     * can also overwrite it.
     */
    var statusBarBlocked = false

    /**
     * Held weakly so this long-lived manager does not keep the passed context alive; ctxOrThrow
     * turns a cleared reference into an IllegalStateException.
     */
    private val contextRef = WeakReference(context)

    /**
     * Resolved once; the !! makes construction fail with a NullPointerException if the service is
     * unavailable.
     */
    private val devicePolicyManager: DevicePolicyManager =
        ContextCompat.getSystemService(context, DevicePolicyManager::class.java)!!

    /**
     * Every policy call passes this component, so DpmReceiver must hold the needed admin rights or
     * the calls throw SecurityException.
     */
    val adminComponent = ComponentName(context, DpmReceiver::class.java)

    /**
     * This app's own package, used for the device owner check, for clearing the owner and as the
     * always-on VPN package; uninstallApp's parameter shadows it.
     */
    private val packageName = context.packageName

    /**
     * Copy-on-write, so notifyDeviceOwnerChanged iterates a snapshot while other threads register
     * or unregister; the same listener may appear twice.
     */
    private val listeners = CopyOnWriteArrayList<OwnerListener>()

    /**
     * The legacy FRP accounts are stored under this key in the restriction bundle, and
     * isFrpPolicyActive checks only whether the key is present.
     */
    private val frpAdminKey="factoryResetProtectionAdmin"
    private val gmsPackage="com.google.android.gms"
    /**
     * Sent after the legacy restriction bundle changes, and addressed only to gmsPackage through
     * setPackage.
     */
    private val frpConfigChangedAction="com.google.android.gms.auth.FRP_CONFIG_CHANGED"


    /**
     * Picks the API path by SDK level and runs it on the IO dispatcher. It returns true whenever
     * the chosen path finishes without throwing. A SecurityException or any other exception,
     * including a collected context in the legacy path, is logged and gives false.
     */
    override suspend fun applyFrpPolicy(enable: Boolean, accounts: Array<String>): Boolean =
        withContext(Dispatchers.IO) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Use the modern, non-deprecated API for Android 11+
                    applyModernFrpPolicy(enable, accounts.toList())
                } else {
                    // Use the legacy API for older devices
                    applyLegacyFrpPolicy(enable, accounts.toList())
                }
                // Nothing reads the policy back, so true only means no call threw.
                true
            } catch (e: SecurityException) {
                // This catch block prevents crashes if the app isn't the device owner.
                Log.e("DpmManagerImpl", "Failed to apply FRP policy due to a SecurityException. Is the app the device owner?", e)
                false
            } catch (e: Exception) {
                Log.e("DpmManagerImpl", "An unexpected error occurred while applying FRP policy.", e)
                false
            }
        }

    /**
     * On API 30+ the policy is a single object set on the admin. Enabling builds it with the given
     * accounts and FRP turned on, and disabling passes null to clear it. An empty account list
     * still builds an enabled policy.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun applyModernFrpPolicy(enable: Boolean, accounts: List<String>) {
        if (enable) {
            Log.d("DpmManagerImpl", "Applying modern (API 30+) FRP policy with accounts: $accounts")
            val policy = FactoryResetProtectionPolicy.Builder()
                .setFactoryResetProtectionAccounts(accounts)
                .setFactoryResetProtectionEnabled(true)
                .build()
            devicePolicyManager.setFactoryResetProtectionPolicy(adminComponent, policy)
        } else {
            Log.d("DpmManagerImpl", "Disabling modern (API 30+) FRP policy.")
            // Clear the policy
            devicePolicyManager.setFactoryResetProtectionPolicy(adminComponent, null)
        }
    }

    /**
     * Below API 30 the accounts go into the application restrictions of gmsPackage under
     * frpAdminKey, and then a broadcast tells that package about the change.
     */
    private fun applyLegacyFrpPolicy(enable: Boolean, accounts: List<String>) {
        if (enable) {
            Log.d("DpmManagerImpl", "Applying legacy (pre-API 30) FRP policy with accounts: $accounts")
            val bundle = Bundle()
            bundle.putStringArray(frpAdminKey, accounts.toTypedArray())
            devicePolicyManager.setApplicationRestrictions(adminComponent, gmsPackage, bundle)

            // Inform GMS about the FRP policy change
            val intent = Intent(frpConfigChangedAction).setPackage(gmsPackage)
            // The restrictions are already written by this point, so if the context has been
            // collected the exception leaves them set without the broadcast being sent.
            ctxOrThrow().sendBroadcast(intent)
            Log.d("DpmManagerImpl", "Sent FRP config changed broadcast.")
        } else {
            Log.d("DpmManagerImpl", "Disabling legacy (pre-API 30) FRP policy.")
            // Disabling is delegated to AppControl, and no broadcast is sent.
            AppControl.clearApplicationRestrictions(devicePolicyManager, adminComponent, gmsPackage)
        }
    }

    /**
     * Exceptions other than SecurityException, and other than the inner
     * UnsupportedOperationException, propagate to the caller.
     */
    override fun isFrpPolicyActive(): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Modern check for Android 11+
                try {
                    val policy = devicePolicyManager.getFactoryResetProtectionPolicy(adminComponent)
                    // A null policy, meaning none is set, does not compare equal to true, so it
                    // yields false.
                    policy?.isFactoryResetProtectionEnabled == true
                } catch (e: UnsupportedOperationException) {
                    Log.w("DpmManagerImpl", "Modern FRP policy check failed: Not supported on this device.")
                    false
                }
            } else {
                // Legacy check for older Android versions
                val appRestrictions = devicePolicyManager.getApplicationRestrictions(adminComponent, gmsPackage)
                // An empty bundle means nothing was set; otherwise the state counts as active
                // whenever the key is present, even if it holds an empty account array.
                if (appRestrictions.isEmpty) {
                    false // No restrictions are set for GMS
                } else {
                    appRestrictions.containsKey(frpAdminKey)
                }
            }
        } catch (e: SecurityException) {
            Log.e("DpmManagerImpl", "Failed to check FRP policy status due to a SecurityException.", e)
            false
        }
    }

    /**
     * Adding the same listener twice makes it notified twice per change, and remove drops only one
     * occurrence.
     */
    override fun registerDeviceOwnerChangeListener(listener: OwnerListener) {
        Log.d("DpmManagerImpl", "Registering device owner change listener: $listener")
        listeners.add(listener)
        Log.d("DpmManagerImpl", "Current listeners count: ${listeners.size}")
    }

    override fun unregisterDeviceOwnerChangeListener(listener: OwnerListener) {
        Log.d("DpmManagerImpl", "Unregistering device owner change listener: $listener")
        listeners.remove(listener)
        Log.d("DpmManagerImpl", "Current listeners count: ${listeners.size}")
    }


    /**
     * Calls each listener on the caller's thread, in the order they were added. If one throws,
     * later listeners are skipped and the exception reaches the caller. Listeners belong to this
     * instance only, so those registered on an instance that was collected and replaced are never
     * notified.
     */
    internal fun notifyDeviceOwnerChanged(isDeviceOwner: Boolean) {
        Log.d("DpmManagerImpl", "Notifying ${listeners.size} listeners about device owner change: $isDeviceOwner")
        listeners.forEach { listener ->
            Log.d("DpmManagerImpl", "Notifying listener: $listener")
            listener.onDeviceOwnerChanged(isDeviceOwner)
        }
    }

    override fun isDeviceOwner(): Boolean {
        val isOwner = devicePolicyManager.isDeviceOwnerApp(packageName)
        Log.d("DpmManagerImpl", "isDeviceOwner check: $isOwner for package: $packageName")
        return isOwner
    }

    /**
     * Every method that needs a context gets it here, so a collected context surfaces as an
     * IllegalStateException that most callers catch.
     */
    private fun ctxOrThrow(): Context =
        contextRef.get() ?: throw IllegalStateException("Context was garbage collected")

    /**
     * Shared by most block methods: true adds the restriction for this admin and false clears it.
     * It returns true when the platform call does not throw, and any exception is logged and
     * becomes false, so a caller without admin rights gets false rather than a crash.
     */
    private fun setUserRestriction(restriction: String, value: Boolean): Boolean {
        return try {
            if (value) {
                devicePolicyManager.addUserRestriction(adminComponent, restriction)
            } else {
                devicePolicyManager.clearUserRestriction(adminComponent, restriction)
            }
            true
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
            false
        }
    }

    /**
     * Hands the request to the package installer and returns true once it is accepted. The outcome
     * arrives later through the PendingIntent, so true does not mean the package has been removed.
     */
    override suspend fun uninstallApp(packageName: String): Boolean {
        // These context lookups run before the try, so a collected context throws out of this
        // method instead of returning false.
        val packageInstaller = ctxOrThrow().packageManager.packageInstaller
        val intent = Intent(ctxOrThrow(), DeviceAdminReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(ctxOrThrow(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return try {
            packageInstaller.uninstall(packageName, pendingIntent.intentSender)
            true
        } catch (e: Exception) {
            Log.e("TAG", "Error during uninstallation: ", e)
            return false
        }
    }

    /**
     * The result comes from AppControl, and only thrown exceptions are turned into false here.
     */
    override suspend fun enableApp(application: String): Boolean {
        return try {
            AppControl.enableApp(devicePolicyManager, adminComponent, application)
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
            false
        }
    }

    override suspend fun disableApp(application: String): Boolean {
        return try {
            AppControl.disableApp(devicePolicyManager, adminComponent, application)
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
            false
        }
    }

    /**
     * As with the other block methods, true means the restriction call did not throw; nothing
     * reads the state back.
     */
    override suspend fun blockOutgoingCalls(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_OUTGOING_CALLS, block)

    /**
     * A missing key defaults to false, and any failure also reports false, so false cannot tell
     * unblocked apart from unknown.
     */
    override fun isOutgoingCallsBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_OUTGOING_CALLS, false)
        } catch (e: Exception) {
            Log.e("OutgoingCallsBlock", "Error checking outgoing calls block status: $e")
            false
        }
    }

    override suspend fun blockVpnAccess(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_CONFIG_VPN, block)

    override fun isVpnAccessBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_CONFIG_VPN, false)
        } catch (e: Exception) {
            Log.e("VpnAccessBlock", "Error checking VPN access block status: $e")
            false
        }
    }

    override suspend fun blockSMSAccess(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_SMS, block)

    override fun isSmsAccessBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_SMS, false)
        } catch (e: Exception) {
            Log.e("SmsAccessBlock", "Error checking SMS access block status: $e")
            false
        }
    }

    override suspend fun blockExternalStorageAccess(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA, block)

    override fun isExternalStorageAccessBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA, false)
        } catch (e: Exception) {
            Log.e("ExternalStorageAccessBlock", "Error checking external storage access block status: $e")
            false
        }
    }

    override suspend fun blockUsbDebugging(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_DEBUGGING_FEATURES, block)

    override fun isUsbDebuggingBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_DEBUGGING_FEATURES, false)
        } catch (e: Exception) {
            Log.e("UsbDebuggingBlock", "Error checking USB debugging block status: $e")
            false
        }
    }

    /**
     * Below API 29 nothing is set and false is returned. From API 29 the restriction is passed as
     * the literal key "disallow_config_private_dns" rather than as a UserManager constant.
     */
    override suspend fun blockPrivateDNSConfiguration(block: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        return setUserRestriction("disallow_config_private_dns", block)
    }

    /**
     * Uses the same API 29 floor as the setter, so older devices always report unblocked.
     */
    override fun isPrivateDnsBlocked(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean("disallow_config_private_dns", false)
        } catch (e: Exception) {
            Log.e("PrivateDnsBlock", "Error checking private DNS block status: $e")
            false
        }
    }

    override suspend fun blockSafeBoot(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_SAFE_BOOT, block)

    override fun isSafeBootBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_SAFE_BOOT, false)
        } catch (e: Exception) {
            Log.e("SafeBootBlock", "Error checking safe boot block status: $e")
            false
        }
    }

    override suspend fun blockAppInstallation(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES, block)

    override fun isAppInstallationBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES, false)
        } catch (e: Exception) {
            Log.e("AppInstallBlock", "Error checking app installation block status: $e")
            false
        }
    }

    /**
     * Below API 26 this returns false without touching the restriction.
     */
    override suspend fun blockBluetoothSharing(block: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return setUserRestriction(UserManager.DISALLOW_BLUETOOTH_SHARING, block)
    }

    override fun isBluetoothSharingBlocked(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_BLUETOOTH_SHARING, false)
        } catch (e: Exception) {
            Log.e("BluetoothSharingBlock", "Error checking Bluetooth sharing block status: $e")
            false
        }
    }

    override suspend fun blockUSBFileTransfers(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_USB_FILE_TRANSFER, block)

    override fun isUsbFileTransfersBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_USB_FILE_TRANSFER, false)
        } catch (e: Exception) {
            Log.e("UsbFileTransfersBlock", "Error checking USB file transfers block status: $e")
            false
        }
    }

    /**
     * Uses an API 28 floor, so older devices get false from both the setter and the check.
     */
    override suspend fun blockDateTimeAccess(block: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        return setUserRestriction(UserManager.DISALLOW_CONFIG_DATE_TIME, block)
    }

    override fun isDateTimeAccessBlocked(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_CONFIG_DATE_TIME, false)
        } catch (e: Exception) {
            Log.e("DateTimeAccessBlock", "Error checking date/time access block status: $e")
            false
        }
    }

    override suspend fun blockFactoryReset(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_FACTORY_RESET, block)

    override fun isFactoryResetBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_FACTORY_RESET, false)
        } catch (e: Exception) {
            Log.e("FactoryResetBlock", "Error checking factory reset block status: $e")
            false
        }
    }

    /**
     * On API 33+ two restrictions are set to the same value, but the result of the
     * "no_wifi_tethering" call is dropped, and only DISALLOW_CONFIG_TETHERING decides the return
     * value. Example: on API 33, if the first call fails and the second succeeds, the method still
     * returns true.
     */
    override suspend fun blockTethering(block: Boolean): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setUserRestriction("no_wifi_tethering", block)
        }
        return setUserRestriction(UserManager.DISALLOW_CONFIG_TETHERING, block)
    }

    /**
     * Mirrors blockTethering: below API 33 only the tethering config key counts, and from API 33
     * either key being set reports blocked.
     */
    override fun isTetheringBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            val blocked = restrictions.getBoolean(UserManager.DISALLOW_CONFIG_TETHERING, false)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                blocked
            } else {
                val wifiBlocked = restrictions.getBoolean("no_wifi_tethering", false)
                blocked || wifiBlocked
            }
        } catch (e: Exception) {
            Log.e("TetheringBlock", "Error checking tethering block status: $e")
            false
        }
    }

    override suspend fun blockAddUser(block: Boolean): Boolean =
        setUserRestriction(UserManager.DISALLOW_ADD_USER, block)

    override fun isAddUserBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_ADD_USER, false)
        } catch (e: Exception) {
            Log.e("AddUserBlock", "Error checking add user block status: $e")
            false
        }
    }

    /**
     * Only SecurityException is caught here, so other exceptions reach the caller, unlike in
     * setUserRestriction.
     */
    override suspend fun blockCamera(block: Boolean): Boolean {
        return try {
            devicePolicyManager.setCameraDisabled(adminComponent, block)
            true
        } catch (e: SecurityException) {
            Log.e("CameraBlock", "Error blocking/unblocking camera: $e")
            false
        }
    }

    override fun isCameraBlocked(): Boolean {
        return try {
            devicePolicyManager.getCameraDisabled(adminComponent)
        } catch (e: SecurityException) {
            Log.e("CameraBlock", "Error checking camera block status: $e")
            false
        }
    }

    /**
     * The platform returns false when it did not apply the change. The cache is updated only on
     * true, so a rejected call keeps the previous cached value.
     */
    override suspend fun blockStatusBar(block: Boolean): Boolean {
        return try {
            val result = devicePolicyManager.setStatusBarDisabled(adminComponent, block)
            if (result) {
                statusBarBlocked = block
            }
            result
        } catch (e: SecurityException) {
            Log.e("StatusBarBlock", "Error blocking/unblocking status bar: $e")
            false
        }
    }

    /**
     * From API 34 the platform is asked directly. Below that, the answer is only the cached field,
     * which knows nothing of changes made before this instance existed or through other instances.
     */
    override fun isStatusBarBlocked(): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                devicePolicyManager.isStatusBarDisabled
            } else {
                statusBarBlocked
            }
        } catch (e: Exception) {
            Log.e("StatusBarBlock", "Error checking status bar block status: $e")
            false
        }
    }

    /**
     * The Wi-Fi state is changed first. If that throws, the restriction is left unchanged and
     * false is returned; otherwise the result comes from the DISALLOW_CONFIG_WIFI call.
     */
    override suspend fun blockWifi(block: Boolean): Boolean {
        try {
            setWifiState(block)
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
            return false
        }
        return setUserRestriction(UserManager.DISALLOW_CONFIG_WIFI, block)
    }

    /**
     * Always registers this app as the always-on VPN package, and the flag only sets lockdown. So
     * false still leaves the VPN always-on, just without lockdown.
     */
    override suspend fun alwaysOnVpn(block: Boolean): Boolean {
        return try {
            devicePolicyManager.setAlwaysOnVpnPackage(adminComponent, packageName, block)
            true
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
            false
        }
    }

    override fun isWifiBlocked(): Boolean {
        return try {
            val restrictions = devicePolicyManager.getUserRestrictions(adminComponent)
            restrictions.getBoolean(UserManager.DISALLOW_CONFIG_WIFI, false)
        } catch (e: Exception) {
            Log.e("WifiBlock", "Error checking wifi block status: $e")
            false
        }
    }

    /**
     * True only when the always-on package is this app. A null value, meaning none is set, or any
     * other package gives false, and lockdown is not checked.
     */
    override fun isVpnAlwaysOn(): Boolean {
        return try {
            val selectedAlwaysOnVpnPackage = devicePolicyManager.getAlwaysOnVpnPackage(adminComponent)
            selectedAlwaysOnVpnPackage == packageName
        } catch (e: Exception) {
            Log.e("VpnAlwaysOn", "Error checking VPN always on status: $e")
            false
        }
    }

    /**
     * Returns true both when the admin was removed and when it was not active; false comes only
     * from a thrown exception.
     */
    override suspend fun removeActiveAdmin(): Boolean {
        return try {
            if (devicePolicyManager.isAdminActive(adminComponent)) {
                devicePolicyManager.removeActiveAdmin(adminComponent)
                Log.d("DpmManagerImpl", "Device Admin removed successfully.")
            } else {
                Log.d("DpmManagerImpl", "Device Admin is not active.")
            }
            true
        } catch (e: Exception) {
            Log.e("DpmManagerImpl", "Failed to remove Device Admin: ${e.message}")
            false
        }
    }

    /**
     * Streams the file into a full-install session and commits it. True means the commit was
     * submitted: the result is delivered later to the PendingIntent, so the success log and the
     * return value come before the actual install.
     */
    override suspend fun installApp(packageFilePath: String): Boolean {
        var openedSession: PackageInstaller.Session? = null
        try {
            val packageInstaller = ctxOrThrow().packageManager.packageInstaller
            val sessionId = packageInstaller.createSession(PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL
            ))
            val session = packageInstaller.openSession(sessionId)
            // Declared outside the try so the catch can abandon the session and discard its staged
            // data.
            openedSession = session
            // Copy the package file into the install session off the main thread
            withContext(Dispatchers.IO) {
                // openWrite gets the name "package", offset 0 and length -1, meaning the size is
                // unknown. fsync flushes the written bytes before the stream closes and the
                // session is committed.
                File(packageFilePath).inputStream().use { input ->
                    session.openWrite("package", 0, -1).use { output ->
                        input.copyTo(output)
                        session.fsync(output)
                    }
                }
            }
            val intent = Intent(ctxOrThrow(), DeviceAdminReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(ctxOrThrow(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
            session.commit(pendingIntent.intentSender)
            Log.d("TAG", "Silent installation successful.")
            return true
        } catch (e: Exception) {
            Log.e("TAG", "Error during silent installation: ", e)
            openedSession?.abandon()
            return false
        }
    }

    /**
     * Includes packages uninstalled but with data kept and packages with disabled components; any
     * failure gives an empty list.
     */
    override suspend fun getInstalledApps(): List<PackageInfo> {
        return try {
            val packageManager = ctxOrThrow().packageManager
            packageManager.getInstalledPackages(
                PackageManager.MATCH_UNINSTALLED_PACKAGES or PackageManager.MATCH_DISABLED_COMPONENTS
            )
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
            ArrayList()
        }
    }

    /**
     * When block is true the permission is forced to granted; when it is false the permission
     * returns to the default state. Only SecurityException is caught.
     */
    override suspend fun grantPermission(packageName: String, permission: String, block: Boolean): Boolean {
        return try {
            val grantState = if (block) DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED
            else DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT
            PolicyHelper.setPermissionGrant(devicePolicyManager, adminComponent, packageName, permission, grantState)
            true
        } catch (e: SecurityException) {
            e.printStackTrace()
            Log.e("DmControl", "Error granting permission: $e")
            false
        }
    }

    override suspend fun setOrganizationName(organizationName: String): Boolean {
        return try {
            devicePolicyManager.setOrganizationName(adminComponent, organizationName)
            true
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
            false
        }
    }

    /**
     * Returns false without calling the platform when this app is not the device owner. Listeners
     * are not notified from here.
     */
    override suspend fun disableDeviceOwner(): Boolean {
        if (!isDeviceOwner()) {
            return false
        }
        return try {
            devicePolicyManager.clearDeviceOwnerApp(packageName)
            true
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
            false
        }
    }
    /**
     * Delegates to CoroutineUtils with this manager, which decides how each package is handled and
     * how the results combine.
     */
    override suspend fun disableApps(packageList: List<String>): Boolean {
        return CoroutineUtils.disableEach(this, packageList)
    }

    override suspend fun enableApps(packageList: List<String>): Boolean {
        return CoroutineUtils.enableEach(this, packageList)
    }

    /**
     * Below API 29 the Wi-Fi radio is switched directly. From API 29 a toast is shown and the
     * Wi-Fi settings panel is opened, for both blocking and unblocking, leaving the change to the
     * user.
     */
    private fun setWifiState(block: Boolean) {
        // Blocking turns Wi-Fi off below API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val wifiManager = ctxOrThrow().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Example: block=true sets isWifiEnabled to false, and block=false turns Wi-Fi back
            // on.
            wifiManager.isWifiEnabled = !block
        } else {
            // Apps can no longer toggle Wi-Fi directly; show the settings panel instead
            val panelIntent = Intent(android.provider.Settings.Panel.ACTION_WIFI)
            val ctx = ctxOrThrow()
            Toast.makeText(ctx, "Open the Wi-Fi settings panel to manage the Wi-Fi state", Toast.LENGTH_SHORT).show()
            ctx.startActivity(panelIntent)
        }
    }

    /**
     * Holds the shared instance weakly, so it can be collected once nothing else refers to it.
     */
    companion object {
        private var instanceRef: WeakReference<DpmManagerImpl>? = null
        /**
         * Guards only getInstance.
         */
        private val lock = Any()

        /** The shared manager; a new one is built from [context] when none is alive. */
        @JvmStatic
        fun getInstance(context: Context): DpmManagerImpl = synchronized(lock) {
            // Under the lock, concurrent first calls build a single instance. While that instance
            // is alive the context argument is ignored. Once it is collected, the next call builds
            // a new one with no listeners and statusBarBlocked set to false.
            instanceRef?.get() ?: DpmManagerImpl(context).also { instanceRef = WeakReference(it) }
        }
    }
}
