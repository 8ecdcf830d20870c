package util

import mdm.AppManager

/**
 * List forms of the AppManager app jobs.
 */
object CoroutineUtils {

    /** Disables the packages in order; stops at and returns false for the first one that fails. */
    suspend fun disableEach(manager: AppManager, packageList: List<String>): Boolean =
        packageList.all { manager.disableApp(it) }

    /** Enables the packages in order; stops at and returns false for the first one that fails. */
    suspend fun enableEach(manager: AppManager, packageList: List<String>): Boolean =
        packageList.all { manager.enableApp(it) }
}
