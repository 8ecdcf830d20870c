package mdm

import android.content.pm.PackageInfo

/**
 * The device-owner operations of [io.github.lorvalia.libmdm.DpmManagerImpl]. Server MDM commands call them by name
 * through mdm.invoke.FunctionInvoker.
 */
interface AppManager {
    suspend fun applyFrpPolicy(enable: Boolean, accounts: Array<String>): Boolean
    fun isFrpPolicyActive(): Boolean
    fun registerDeviceOwnerChangeListener(listener: OwnerListener)
    fun unregisterDeviceOwnerChangeListener(listener: OwnerListener)
    fun isDeviceOwner(): Boolean
    suspend fun uninstallApp(packageName: String): Boolean
    suspend fun enableApp(application: String): Boolean
    suspend fun disableApp(application: String): Boolean
    suspend fun blockOutgoingCalls(block: Boolean): Boolean
    fun isOutgoingCallsBlocked(): Boolean
    suspend fun blockVpnAccess(block: Boolean): Boolean
    fun isVpnAccessBlocked(): Boolean
    suspend fun blockSMSAccess(block: Boolean): Boolean
    fun isSmsAccessBlocked(): Boolean
    suspend fun blockExternalStorageAccess(block: Boolean): Boolean
    fun isExternalStorageAccessBlocked(): Boolean
    suspend fun blockUsbDebugging(block: Boolean): Boolean
    fun isUsbDebuggingBlocked(): Boolean
    suspend fun blockPrivateDNSConfiguration(block: Boolean): Boolean
    fun isPrivateDnsBlocked(): Boolean
    suspend fun blockSafeBoot(block: Boolean): Boolean
    fun isSafeBootBlocked(): Boolean
    suspend fun blockAppInstallation(block: Boolean): Boolean
    fun isAppInstallationBlocked(): Boolean
    suspend fun blockBluetoothSharing(block: Boolean): Boolean
    fun isBluetoothSharingBlocked(): Boolean
    suspend fun blockUSBFileTransfers(block: Boolean): Boolean
    fun isUsbFileTransfersBlocked(): Boolean
    suspend fun blockDateTimeAccess(block: Boolean): Boolean
    fun isDateTimeAccessBlocked(): Boolean
    suspend fun blockFactoryReset(block: Boolean): Boolean
    fun isFactoryResetBlocked(): Boolean
    suspend fun blockTethering(block: Boolean): Boolean
    fun isTetheringBlocked(): Boolean
    suspend fun blockAddUser(block: Boolean): Boolean
    fun isAddUserBlocked(): Boolean
    suspend fun blockCamera(block: Boolean): Boolean
    fun isCameraBlocked(): Boolean
    suspend fun blockStatusBar(block: Boolean): Boolean
    fun isStatusBarBlocked(): Boolean
    suspend fun blockWifi(block: Boolean): Boolean
    suspend fun alwaysOnVpn(block: Boolean): Boolean
    fun isWifiBlocked(): Boolean
    fun isVpnAlwaysOn(): Boolean
    suspend fun removeActiveAdmin(): Boolean
    suspend fun installApp(packageFilePath: String): Boolean
    suspend fun getInstalledApps(): List<PackageInfo>
    suspend fun grantPermission(packageName: String, permission: String, block: Boolean): Boolean
    suspend fun setOrganizationName(organizationName: String): Boolean
    suspend fun disableDeviceOwner(): Boolean
    suspend fun disableApps(packageList: List<String>): Boolean
    suspend fun enableApps(packageList: List<String>): Boolean
}
