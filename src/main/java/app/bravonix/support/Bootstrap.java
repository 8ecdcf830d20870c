/*
 * Startup task whose constructor builds a type-0 AppUtils callback and discards it.
 */
package app.bravonix.support;

import startup.StartupTask;

public final class Bootstrap implements StartupTask {

    public Bootstrap() {
        new AppUtils(0, false);
    }
}
