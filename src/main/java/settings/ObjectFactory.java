/*
 * Packs several unrelated roles into one class: a final kind plus nine untyped public slots that
 * each constructor fills differently. Kind 0 backs getCachedSettings, kind 2 is a deserialization
 * context that withContext and merge derive children from, the supplier constructor lets create
 * assemble a PendingTasks or DataStore, and build turns slots holding device values into a
 * DeviceInfo. Each method casts slots to the types its role expects, so it may only be called on
 * an instance filled for that role.
 */
package settings;

import identity.IdManager;

import deserialization.Components;
import deserialization.MemberDeserializer;

import app.holder.DomainBlocker;
import work.WorkItem;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import transport.DataStore;
import transport.EventCleaner;
import transport.EventCodec;
import transport.EventIndex;
import transport.EventQueue;
import transport.MetricsStore;
import app.core.MultiRoleAdapter;
import app.core.PendingTasks;
import transport.ServiceRegistry;
import transport.StoreMonitor;
import transport.StoreOptions;
import transport.StoreSchema;
import transport.SyncGuard;
import transport.UploadScheduler;

import descriptors.Declaration;

import di.ExecutorSupplier;
import di.Supplier;

import declarations.ScopedDeclaration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import shared.TypeDeserializer;

import org.json.JSONObject;

import text.Strings;

import device.DeviceInfo;

import cardview.CardViewImpl;

import async.ResultSource;

import clock.JsonSource;

import constraints.ConstraintsTracker;

import metadata.MetadataVersion;
import metadata.NameResolver;
import metadata.VersionRequirementTable;

import parsing.SettingsJsonReader;

import sources.ContainerSource;

import storage.CertificateManager;

import tasks.TaskExecutor;

import types.TypeTable;

import util.Ordinals;

/**
 * Objects factory.
 */
public final class ObjectFactory implements Supplier {

  /**
   * Kind 0: fourth holds the time source, third the JSON reader and fifth the cache store,
   * matching the casts in getCachedSettings.
   */
  public ObjectFactory(Context context, AppInfo info, JsonSource currentTimeProvider, SettingsJsonReader builder, CertificateManager sp, SettingsClient listener, IdManager installationIdProvider) {
    this.kind = 0;
    // The reference is stored in eighth before it is filled, so the default set at the end is
    // visible through eighth.
    AtomicReference reference = new AtomicReference<>();
    this.eighth = reference;
    this.ninth = new AtomicReference<>(new ResultSource());
    this.first = context;
    this.second = info;
    this.fourth = currentTimeProvider;
    this.third = builder;
    this.fifth = sp;
    this.sixth = listener;
    this.seventh = installationIdProvider;
    reference.set(CardViewImpl.createDefault(currentTimeProvider));
   }

  /**
   * Kind 2: all arguments except typeTable, parentDescriptor and containerSource must be non-null,
   * or a NullPointerException names the missing one.
   */
  public ObjectFactory(Components components, NameResolver nameResolver, Declaration containingDeclaration, TypeTable typeTable, VersionRequirementTable versionRequirementTable, MetadataVersion metadataVersion, ContainerSource parentDescriptor, TypeDeserializer containerSource, List typeParameters)
    {
    this.kind = 2;
    Objects.requireNonNull(components, "components");
    Objects.requireNonNull(nameResolver, "nameResolver");
    Objects.requireNonNull(containingDeclaration, "containingDeclaration");
    Objects.requireNonNull(versionRequirementTable, "versionRequirementTable");
    Objects.requireNonNull(metadataVersion, "metadataVersion");
    Objects.requireNonNull(typeParameters, "typeParameters");

    this.first = components;
    this.second = nameResolver;
    this.third = containingDeclaration;
    this.fourth = typeTable;
    this.fifth = versionRequirementTable;
    this.sixth = metadataVersion;
    this.seventh = parentDescriptor;
    // The type deserializer receives this factory mid-construction, while ninth is still null; its
    // labels read like Deserializer for "Foo" and Class 'a.b.Foo', or [container not found] when
    // there is no parent descriptor.
    this.eighth = new TypeDeserializer(this, containerSource, typeParameters, "Deserializer for \"" + containingDeclaration.getName() + "\"", parentDescriptor == null ? "[container not found]" : "Class '" + parentDescriptor.getClassId().getFqName().asString() + "'");
    this.ninth = new MemberDeserializer(this);
  }


  /**
   * Kind 1: keeps the application context rather than the one passed in; workSpecDao goes to
   * third, the tracker to second, and seventh stays null.
   */
  public ObjectFactory(Context context, TaskExecutor workTaskExecutor, DomainBlocker workSpecDao, ConstraintsTracker workConstraintsTracker, WorkDatabase workDatabase, WorkItem schedulersCreator, ArrayList list) {
    this.kind = 1;
    this.ninth = new CardViewImpl(4);
    this.first = context.getApplicationContext();
    this.third = workSpecDao;
    this.second = workConstraintsTracker;
    this.fourth = workTaskExecutor;
    this.fifth = workDatabase;
    this.sixth = schedulersCreator;
    this.eighth = list;
  }

  /**
   * Kind 5 leaves all nine slots null, so build throws until callers assign every one of them.
   */
  public ObjectFactory() {
    this.kind = 5;
  }

  /**
   * Derives a child context from a kind-2 factory, reusing its resolver, type table, version table
   * and metadata version.
   */
  public static ObjectFactory merge(ObjectFactory objectFactory, ScopedDeclaration q, List debugName) {
    return objectFactory.withContext(q, debugName, (NameResolver) objectFactory.second, (TypeTable) objectFactory.fourth, (VersionRequirementTable) objectFactory.fifth, (MetadataVersion) objectFactory.sixth);
  }

  /**
   * Appends the name of each null slot in slot order and throws IllegalStateException if any are
   * missing. With only first and second null, str goes to " arch" and then " arch model", so the
   * message is "Missing required properties: arch model".
   */
  public DeviceInfo build() {
    String str;
    if (((Integer) this.first) == null) {
      str = " arch";
    } else {
      str = "";
    }
    if (((String) this.second) == null) {
      str = str.concat(" model");
    }
    if (((Integer) this.third) == null) {
      str = Strings.concat(str, " cores");
    }
    if (((Long) this.fourth) == null) {
      str = Strings.concat(str, " ram");
    }
    if (((Long) this.fifth) == null) {
      str = Strings.concat(str, " diskSpace");
    }
    if (((Boolean) this.sixth) == null) {
      str = Strings.concat(str, " simulator");
    }
    if (((Integer) this.seventh) == null) {
      str = Strings.concat(str, " state");
    }
    if (((String) this.eighth) == null) {
      str = Strings.concat(str, " manufacturer");
    }
    if (((String) this.ninth) == null) {
      str = Strings.concat(str, " modelClass");
    }
    if (!str.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(str));
    }
    return new DeviceInfo((Integer) this.first, (String) this.second, (Integer) this.third, (Long) this.fourth, (Long) this.fifth, (Boolean) this.sixth, (Integer) this.seventh, (String) this.eighth, (String) this.ninth);
  }

  /**
   * Kind 3 assembles a PendingTasks; any other kind falls to default and assembles a DataStore,
   * creating the slot dependencies in slot order.
   */
  @Override
  public Object create() {
    switch (this.kind) {
      case 3: {
        Context context = ((androidx.emoji2.text.m_2) ((MultiRoleAdapter) this.first).instance).a;
        Object obj = ((Supplier) this.second).create();
        Object obj2 = ((Supplier) this.third).create();
        // Some slots are passed on wrapped by ExecutorSupplier.of instead of having create called
        // on them here.
        ExecutorSupplier wrapped = ExecutorSupplier.of((MultiRoleAdapter) this.fourth);
        Object obj3 = ((Supplier) this.fifth).create();
        Object obj4 = ((Supplier) this.sixth).create();
        ExecutorSupplier wrapped2 = ExecutorSupplier.of((Supplier) this.seventh);
        ExecutorSupplier wrapped3 = ExecutorSupplier.of((Supplier) this.eighth);
        Object obj5 = ((Supplier) this.ninth).create();
        return new PendingTasks(context, (ServiceRegistry) obj, (DataStore) obj2, wrapped, (UploadScheduler) obj3, (SyncGuard) obj4, wrapped2, wrapped3, (MetricsStore) obj5);
      }
      default: {
        Object obj = ((Supplier) this.first).create();
        ExecutorSupplier wrapped = ExecutorSupplier.of((MultiRoleAdapter) this.second);
        Object obj2 = ((Supplier) this.third).create();
        Object obj3 = ((Supplier) this.fourth).create();
        Object obj4 = ((Supplier) this.fifth).create();
        Object obj5 = ((Supplier) this.sixth).create();
        Object obj6 = ((Supplier) this.seventh).create();
        Object obj7 = ((Supplier) this.eighth).create();
        Object obj8 = ((Supplier) this.ninth).create();
        return new DataStore((ServiceRegistry) obj, wrapped, (StoreOptions) obj2, (StoreSchema) obj3, (EventCodec) obj4, (EventQueue) obj5, (EventIndex) obj6, (EventCleaner) obj7, (StoreMonitor) obj8);
      }
    }
  }

    /**
     * Supplier role: the caller picks the kind that create switches on.
     */
    public ObjectFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8, Supplier supplier9, int i) {
        this.kind = i;
        this.first = supplier;
        this.second = supplier2;
        this.third = supplier3;
        this.fourth = supplier4;
        this.fifth = supplier5;
        this.sixth = supplier6;
        this.seventh = supplier7;
        this.eighth = supplier8;
        this.ninth = supplier9;
    }


  /**
   * The message is built even when debug logging is off for the tag.
   */
  public static void logLoaded(JSONObject json, String label) {
    String baseMsg = label + json.toString();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, baseMsg, null);
    }
  }

  /**
   * Returns null when the cache is skipped, absent, expired or unreadable; exceptions while
   * reading or parsing are logged and also give null.
   */
  public AppSettings getCachedSettings(int cacheBehavior) {
    AppSettings toReturn = null;
    try {
      // 2: the cache is not read at all
      if (Ordinals.matches(2, cacheBehavior)) {
        return toReturn;
      }

      JSONObject settingsJson = ((CertificateManager)this.fifth)
        .readCachedSettings();
      if (settingsJson != null) {
        AppSettings settings = ((SettingsJsonReader)this.third)
          .parse(settingsJson);
        logLoaded(settingsJson, "Loaded cached settings: ");

        ((JsonSource)this.fourth).getClass();
        // Expiry uses the system clock: settings expiring at 1000 and read at 1500 are dropped
        // unless behaviour 3 is asked for, while settings read at exactly 1000 are still returned.
        long currentTime = System.currentTimeMillis();
        // 3: expired settings are still returned
        if (!Ordinals.matches(3, cacheBehavior)
          && settings.expiresAtMillis < currentTime) {
          if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Cached settings have expired.", null);
          }
        } else {
          if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Returning cached settings.", null);
          }
          toReturn = settings;
        }
      } else {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "No cached settings data found.", null);
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "Failed to get cached settings", e);
    }
    return toReturn;
  }


  /**
   * Builds a new kind-2 context that shares this one's components, parent descriptor and type
   * deserializer.
   */
  public ObjectFactory withContext(Declaration debugName, List typeParameterProtos, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, MetadataVersion metadataVersion) {
    Objects.requireNonNull(typeParameterProtos, "typeParameterProtos");
    Objects.requireNonNull(nameResolver, "nameResolver");
    Objects.requireNonNull(versionRequirementTable, "versionRequirementTable");
    Objects.requireNonNull(metadataVersion, "metadataVersion");
    // Metadata older than 1.4 whose major is at most 1 uses this context's version table instead
    // of the argument: 1.3 and 0.9 take this.fifth, while 1.4 and 2.0 keep the argument, because
    // 2.0 fails major <= 1.
    int major = metadataVersion.major;
    if (major != 1 || metadataVersion.minor < 4) {
      if (major <= 1) {
        versionRequirementTable = (VersionRequirementTable) this.fifth;
      }
    }
    // This context's type deserializer is handed to the new context's TypeDeserializer as its
    // container source.
    return new ObjectFactory((Components) this.first, nameResolver, debugName, typeTable, versionRequirementTable, metadataVersion, (ContainerSource) seventh, (TypeDeserializer) this.eighth, typeParameterProtos);
  }


  private static final String TAG = "FirebaseCrashlytics";
  /**
   * Only create reads this, and it tests only for 3.
   */
  public final int kind;

  /**
   * Slot meaning depends on the constructor: fifth is the cache store in kind 0, the version
   * requirement table in kind 2 and the WorkDatabase in kind 1.
   */
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;
  public Object fifth;
  public Object sixth;
  public Object seventh;
  public Object eighth;
  public Object ninth;

}
