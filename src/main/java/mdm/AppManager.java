/*
 * Suspend-style contract for enabling or disabling an installed app by its package name.
 */
package mdm;

import kotlin.coroutines.Continuation;

public interface AppManager {
    Object enableApp(String packageName, Continuation continuation);

    Object disableApp(String packageName, Continuation continuation);
}
