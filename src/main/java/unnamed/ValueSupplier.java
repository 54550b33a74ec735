/*
 * One BackCallback type whose create returns a different value for each kind code. The values
 * include serializer descriptors for routes and enums, new state holders, constant flags,
 * coordinators built from app dependencies, database methods found by reflection, and layout
 * defaults. The kind is fixed at construction, and each call rebuilds whatever its case
 * constructs, such as a new state for kinds 9 and 12 or the current System.nanoTime for kind 22.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class ValueSupplier implements BackCallback {
    public final byte kind;

    /**
     * This constructor ignores both arguments and fixes kind 8, whose create returns an empty
     * string.
     */
    public ValueSupplier(HostScope scope, String name) {
        kind = 8;
    }

    @Override
    public final Object create() {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        Method method = null;
        switch (kind) {
            case 0:
                // Cases 0, 3 and 4 describe single-object routes, while cases 1, 2 and 15 list
                // every constant of an enum.
                return new NamedTypeSerializer("voice.navigation.Destination.OnboardingWelcome", OnboardingWelcomeRoute.INSTANCE, new Annotation[0]);
            case 1:
                LoginOrigin[] values = LoginOrigin.values();
                return new NamedTypeSerializer("voice.navigation.Origin", values);
            case 2:
                DocumentKind[] values2 = DocumentKind.values();
                return new NamedTypeSerializer("voice.core.data.folders.FolderType", values2);
            case 3:
                return new NamedTypeSerializer("voice.navigation.Destination.Settings", SettingsRoute.INSTANCE, new Annotation[0]);
            case 4:
                return new NamedTypeSerializer("voice.navigation.Destination.SupportVoice", SupportVoiceRoute.INSTANCE, new Annotation[0]);
            case 5:
                // Resolves each dependency from the app component on every call. getClass on
                // requiredService throws NullPointerException if it is null, which aborts
                // construction. The SetBuilder's capacity of 8 matches the eight services added.
                AppComponent component = (AppComponent) ComponentHolder.component();
                StoreAccess storeAccess = (StoreAccess) component.storeAccess.getValue();
                ConverterLambda firstConverter = new ConverterLambda((byte) 10);
                component.requiredService.getClass();
                ConverterLambda secondConverter = new ConverterLambda((byte) 11);
                PreferenceStore preferenceStore = (PreferenceStore) component.preferenceStore.getValue();
                SetBuilder setBuilder = new SetBuilder(8);
                setBuilder.add(component.folderWatcher.getValue());
                setBuilder.add(component.mediaScanner.getValue());
                setBuilder.add(component.coverLoader.getValue());
                setBuilder.add(component.chapterParser.getValue());
                setBuilder.add(component.widgetUpdater.getValue());
                setBuilder.add(component.sleepTimer.getValue());
                setBuilder.add(component.bookmarkStore.getValue());
                setBuilder.add(component.syncWorker.getValue());
                return new FolderCoordinator(storeAccess, firstConverter, secondConverter, preferenceStore, SetFactory.build(setBuilder));
            case 6:
                return Boolean.TRUE;
            case 7:
                return unit;
            case 8:
                return "";
            case 9:
                return DispatchHelper.createState(Boolean.FALSE);
            case 10:
                return Boolean.TRUE;
            case 11:
                AppComponent component2 = (AppComponent) ComponentHolder.component();
                return new FolderLoader((DatabaseAccess) component2.databaseAccess.getValue(), (StoreAccess) component2.storeAccess.getValue(), (MediaAnalyzer) component2.mediaAnalyzer.getValue(), (MediaScanner) component2.mediaScanner.getValue());
            case 12:
                return DispatchHelper.createState(Boolean.FALSE);
            // Returns null rather than throwing when the method can't be found or made accessible,
            // so callers must handle null.
            case 13:
                // Hidden framework method, looked up reflectively
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            // Depends on SQLiteHooks.threadSessionGetter. If that yields null, or the session
            // class lacks the four-parameter beginTransaction, the result is null.
            case 14:
                // beginTransaction of the session class returned by getThreadSession
                try {
                    Method getter = (Method) SQLiteHooks.threadSessionGetter.getValue();
                    if (getter != null) {
                        Class returnType = getter.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return method;
                } catch (Throwable unused2) {
                    return null;
                }
            case 15:
                GridMode[] values3 = GridMode.values();
                return new NamedTypeSerializer("voice.core.ui.GridMode", values3);
            case 16:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 17:
                return new HostDefaults();
            case 18:
                return null;
            case 19:
                ModuleRegistry moduleRegistry = RegistryHolder.DEFAULT;
                return EmptyModule.INSTANCE;
            case 20:
                return null;
            case 21:
                return new DpBounds(48.0f);
            case 22:
                return Long.valueOf(System.nanoTime());
            case 23:
                return unit;
            case 24:
                return unit;
            case 25:
                return CompactDefaults.INSTANCE;
            case 26:
                return MediumDefaults.INSTANCE;
            case 27:
                return ExpandedDefaults.INSTANCE;
            case 28:
                return LargeDefaults.INSTANCE;
            // Any kind outside 0–28, including negative bytes, falls back to BaseDefaults.
            default:
                return BaseDefaults.INSTANCE;
        }
    }

    public ValueSupplier(byte kind) {
        this.kind = kind;
    }

    /**
     * The scope is not stored; only kind matters.
     */
    public ValueSupplier(CompositionScope scope, byte kind) {
        this.kind = kind;
    }
}
