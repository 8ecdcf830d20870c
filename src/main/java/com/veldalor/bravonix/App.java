package com.veldalor.bravonix;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import app.cache.RestartOnCrashHandler;
import app.device.DeviceUtils;
import app.device.StoreInit;
import standin.LocalVpn;

/**
 * The application: keeps the contexts that the rest of the code reads, installs the crash handler
 * that relaunches the app, opens the ObjectBox store, gives Picasso and WorkManager their start
 * (the manifest has no provider for them) and starts the local VPN (stand-in), which waits for
 * EventVPNStart.
 */
public class App extends Application implements Configuration.Provider {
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
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException e) {
            // Set once per process: a later Application in the same process keeps the first.
            DeviceUtils.log("Picasso already set up");
        }
        try {
            StoreInit.init(this);
        } catch (LinkageError e) {
            // ObjectBox ships its native library for some platforms only; without it the app runs
            // on its server data alone.
            DeviceUtils.log("ObjectBox store not opened: " + e);
        }
        EventBus.getDefault().register(new LocalVpn());
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
