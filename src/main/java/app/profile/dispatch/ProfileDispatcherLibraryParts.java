package app.profile.dispatch;

import listener.SettingsListener;

import logging.ProfileLogger;

import types.TypeProjectionImpl;
import types.TypeProjection;
import types.TypeSubstitutionUtils;
import types.Variance;
import types.SimpleTypeRef;

import factory.ConcurrentQueue;
import factory.ObjectFactory;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.L_2;
import androidx.lifecycle.N_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.holder.ActionHost;

import descriptors.TypeContext;

import com.google.android.material.tabs.TabLayout;
import com.veldalor.bravonix.R;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.logging.Level;

import kotlin.NoWhenBranchMatchedException;

import installer.ProfileHolder;
import callback.ProfileCallback;

import network.DownloadListener2;

import org.json.JSONException;
import org.json.JSONObject;

import units.DensityUtils;
import config.ProfileConfig;
import animation.IndicatorMath;
import tabs.TabContentView;
import builtins.BuiltInsProvider;
import items.ItemHolder;
import attributes.TypeAttributes;
import attributes.TypeUsageMode;
import extras.CreationExtras;
import json.JsonSource;
import viewmodels.DefaultViewModel;

import settings.AppSettings;
import settings.Flags;
import settings.MaxAttempts;
import settings.SettingsParser;

/**
 * Library internals (Crashlytics settings, EventBus logger, Gson, lifecycle, ProfileInstaller, preference,
 * Material tabs and kotlin-reflect) that R8 had merged into ProfileDispatcher.
 */
public class ProfileDispatcherLibraryParts implements SettingsParser, SettingsListener, ProfileLogger, ObjectFactory, N_2, DownloadListener2, ProfileHolder, ProfileCallback {
   public static ProfileDispatcher sPrimary;
   public static ProfileDispatcher sSecondary;
   public static ProfileDispatcher sTertiary;
   public static ProfileDispatcher sQuaternary;

   /**
    * A null tab yields an empty rect. Full-width layouts and views other than TabContentView use
    * the whole tab bounds. Otherwise the rect is centred on the tab with the content width. For
    * example, a tab spanning 100 to 300 with content 40 px wide, raised to 48 px at density 2,
    * gives left 176 and right 224.
    */
   public static RectF tabIndicatorBounds(TabLayout layout, View tab) {
      if (tab == null) {
         return new RectF();
      }
      boolean fullWidth = layout.H;
      if (!fullWidth && tab instanceof TabContentView) {
         TabContentView tabView = (TabContentView)tab;
         int contentWidth = tabView.getContentWidth();
         int contentHeight = tabView.getContentHeight();
         // Content narrower than 24dp is widened to 24dp, so a content-sized indicator is never
         // narrower than that.
         int minWidth = (int)DensityUtils.dpToPx(tabView.getContext(), 24);
         if (contentWidth < minWidth) {
            contentWidth = minWidth;
         }
         int first = tabView.getLeft();
         int second = tabView.getRight();
         int centerX = (first + second) / 2;
         first = tabView.getTop();
         second = tabView.getBottom();
         int centerY = (first + second) / 2;
         int halfWidth = contentWidth / 2;
         return new RectF((float)(centerX - halfWidth), (float)(centerY - contentHeight / 2), (float)(centerX + halfWidth), (float)(centerY + centerX / 2));
      } else {
         return new RectF((float)tab.getLeft(), (float)tab.getTop(), (float)tab.getRight(), (float)tab.getBottom());
      }
   }

   /**
    * Non-raw attributes are first copied with usage mode INFLEXIBLE, so only raw attributes keep
    * their own mode. Ordinals 0 and 1 share a branch, ordinal 2 returns the bound as an invariant
    * projection, and any further ordinal throws.
    */
   public static TypeProjection captureTypeProjection(TypeContext typeParameter, TypeAttributes typeAttr, ActionHost typeParameterUpperBoundEraser, SimpleTypeRef erasedUpperBound) {
      if (!typeAttr.isRaw) {
         typeAttr = TypeAttributes.copy(typeAttr, TypeUsageMode.INFLEXIBLE, false, null, null, 61);
      }

      int mode = typeAttr.usageMode.ordinal();
      Variance invariant = Variance.INVARIANT;
      if (mode != 0 && mode != 1) {
         if (mode == 2) {
            return new TypeProjectionImpl(erasedUpperBound, invariant);
         } else {
            throw new NoWhenBranchMatchedException();
         }
      } else {
         // A parameter that cannot appear in out position is projected to Nothing, not to its
         // bound.
         if (!typeParameter.getVariance().allowsOutPosition) {
            return new TypeProjectionImpl(BuiltInsProvider.getBuiltIns(typeParameter).getNothingType(), invariant);
         } else {
            Collection parameters = erasedUpperBound.getConstructor().getParameters();
            // XOR with true negates: a bound whose constructor takes parameters becomes an out
            // projection, and one with no parameters falls back to a star projection.
            return parameters.isEmpty() ^ true ? new TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE) : TypeSubstitutionUtils.makeStarProjection(typeParameter, typeAttr);
         }
      }
   }

   public static Path createLinePath(float x1, float y1, float x2, float y2) {
      Path path = new Path();
      path.moveTo(x1, y1);
      path.lineTo(x2, y2);
      return path;
   }

   /**
    * Kind 10 yields a map, kind 11 a ConcurrentQueue, and every other kind an ArrayDeque.
    */
   @Override
   public Object createQueue() {
      switch (this.kind) {
         case 10:
            return new ConcurrentHashMap();
         case 11:
            return new ConcurrentQueue();
      }
      return new ArrayDeque();
   }

   @Override
   public L_2 a(Class modelClass) {
      switch (this.kind) {
         case 16:
            return new androidx.fragment.app.M_2(true);
      }
      return new DefaultViewModel();
   }

   /**
    * Codes 9 and above 11 get an empty message. For codes 6 to 8, data must be a Throwable or
    * null, or the cast throws.
    */
   @Override
   public void logInstallResult(int code, Serializable data) {
      String message;
      switch (code) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         default:
            message = "";
      }

      // Codes 6, 7 and 8 are failures and carry a Throwable
      if (code != 6 && code != 7) {
         if (code == 8) {
            Log.e("ProfileInstaller", message, (Throwable)data);
         } else {
            Log.d("ProfileInstaller", message);
         }
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }
   }

   @Override
   public void printLog(Level level, String message) {
      StringBuilder builder = new StringBuilder("[");
      builder.append(level);
      builder.append("] ");
      builder.append(message);
      System.out.println(builder.toString());
   }

   public void onStartNoOp() {
   }

   public void onStopNoOp() {
   }

   public void onTimeTick(long time) {
   }

   @Override
   public void logCompressedProfile() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public CharSequence getPreferenceSummary(Preference preference) {
      Preference listPreference = (ListPreference)preference;
      return TextUtils.isEmpty((CharSequence)null) ? listPreference.a.getString(R.string.not_set) : null;
   }

   public void onTimeout(long millis) {
   }

   public void onCleanup() {
   }

   public void updateIndicatorBounds(TabLayout layout, View startTab, View endTab, float fraction, Drawable indicator) {
      RectF startBounds = tabIndicatorBounds(layout, startTab);
      RectF endBounds = tabIndicatorBounds(layout, endTab);
      // Only left and right are interpolated, truncated to int. Top and bottom are kept from the
      // indicator's current bounds.
      indicator.setBounds(IndicatorMath.lerp((int)startBounds.left, fraction, (int)endBounds.left), indicator.getBounds().top, IndicatorMath.lerp((int)startBounds.right, fraction, (int)endBounds.right), indicator.getBounds().bottom);
   }

   @Override
   public int getCount(Object item) {
      return ((ItemHolder)item).count;
   }

   @Override
   public boolean isEnabled(Object item) {
      return ((ItemHolder)item).enabled;
   }

   @Override
   public L_2 v(Class modelClass, CreationExtras extras) {
      switch (this.kind) {
         case 16:
            return this.a(modelClass);
      }
      return this.a(modelClass);
   }

   @Override
   public void printLogWithTrace(Level level, String message, Throwable error) {
      StringBuilder builder = new StringBuilder("[");
      builder.append(level);
      builder.append("] ");
      builder.append(message);
      System.out.println(builder.toString());
      error.printStackTrace(System.out);
   }

   @Override
   public AppSettings parse(JsonSource source, JSONObject json) throws JSONException {
      json.optInt("settings_version", 0);
      int cacheDuration = json.optInt("cache_duration", 3600);
      double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
      double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
      int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);
      MaxAttempts maxAttempts;
      int maxEvents;
      if (json.has("session")) {
         maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
      } else {
         // A missing session object reads from an empty object, so the default of 8 applies.
         maxEvents = (new JSONObject()).optInt("max_custom_exception_events", 8);
      }

      maxAttempts = new MaxAttempts(maxEvents);
      // Unlike the other keys, a missing features object throws JSONException.
      JSONObject features = json.getJSONObject("features");
      Flags flags = new Flags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false));
      long expiresAt;
      if (json.has("expires_at")) {
         expiresAt = json.optLong("expires_at");
      } else {
         // The cast to long comes before the multiply so the product cannot overflow int. For
         // example, 3600 gives now plus 3600000 ms.
         expiresAt = (long)cacheDuration * 1000L + System.currentTimeMillis();
      }

      return new AppSettings(expiresAt, maxAttempts, flags, uploadRate, backoffBase, backoffStep);
   }

   /**
    * The library roles' constructors.
    */
   static class ProfileDispatcher {
      public final int kind;

      /**
       * Kind 7 matches no case in any switch, so an instance built from a config always takes the
       * default branches.
       */
      public ProfileDispatcher(ProfileConfig config) {
         this.kind = 7;
         String defaultName = ProfileConfig.DEFAULT_NAME;
         new ConcurrentHashMap(3, 1.0F, 2);
      }
   }
}
