package com.veldalor.bravonix;

import android.app.Application;
import android.content.Context;

import app.cache.RestartOnCrashHandler;

/**
 * The application: keeps the contexts that the rest of the code reads and installs the crash
 * handler that relaunches the app.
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
    }
}
