package io.github.lorvalia.libmdm

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent

/**
 * The app's device-admin component (DpmManagerImpl.adminComponent). It tells the manager's owner listeners when
 * the admin is enabled or disabled.
 */
class DpmReceiver : DeviceAdminReceiver() {

    override fun onEnabled(context: Context, intent: Intent) {
        val manager = DpmManagerImpl.getInstance(context.applicationContext)
        manager.notifyDeviceOwnerChanged(manager.isDeviceOwner())
    }

    override fun onDisabled(context: Context, intent: Intent) {
        DpmManagerImpl.getInstance(context.applicationContext).notifyDeviceOwnerChanged(false)
    }
}
