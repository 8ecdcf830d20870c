package com.veldalor.bravonix;

import android.app.Application;
import android.content.Context;

import app.cache.RestartOnCrashHandler;
import app.device.DeviceUtils;
import app.device.StoreInit;

/**
 * The application: keeps the contexts that the rest of the code reads, installs the crash handler
 * that relaunches the app and opens the ObjectBox store.
 */
public class App extends Application {
    public static App instance;
    public static Context context;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        appContext = context;
        Thread.setDefaultUncaughtExceptionHandler(
                new RestartOnCrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        try {
            StoreInit.init(this);
        } catch (LinkageError e) {
            // ObjectBox ships its native library for some platforms only; without it the app runs
            // on its server data alone.
            DeviceUtils.log("ObjectBox store not opened: " + e);
        }
    }
}
