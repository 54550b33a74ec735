/*
 * Builds a new UriPermissionStore on each get call from four lazily resolved repositories, a
 * Context, two SafDocumentHelper instances and a fresh ClockSource. The repositories are
 * null-checked only after every input has been fetched.
 */
package unnamed;

import android.content.Context;

public final class SessionProvider implements ValueProvider {
    public final LazyValue dataFlow;
    public final LazyValue settingsFlow;
    public final LazyValue bookmarkFlow;
    public final LazyValue historyFlow;
    public final ContextSupplier contextProvider;
    public final InstanceProvider firstProvider;
    public final TypedFactory clockProvider;
    public final InstanceProvider secondProvider;

    /**
     * The four lazies map in order to the data, settings, bookmark and history repositories.
     * aProvider through dProvider become the context supplier, the first helper, the clock factory
     * and the second helper.
     */
    public SessionProvider(final LazyValue lazy, final LazyValue lazy2, final LazyValue lazy3, final LazyValue lazy4, final ContextSupplier aProvider, final InstanceProvider bProvider, final TypedFactory cProvider, final InstanceProvider dProvider) {
        super();
        this.dataFlow = lazy;
        this.settingsFlow = lazy2;
        this.bookmarkFlow = lazy3;
        this.historyFlow = lazy4;
        this.contextProvider = aProvider;
        this.firstProvider = bProvider;
        this.clockProvider = cProvider;
        this.secondProvider = dProvider;
    }

    @Override
    public final Object get() {
        final DataRepository data = (DataRepository) this.dataFlow.getValue();
        final SettingsRepository settings = (SettingsRepository) this.settingsFlow.getValue();
        final BookmarkRepository bookmarks = (BookmarkRepository) this.bookmarkFlow.getValue();
        final HistoryRepository history = (HistoryRepository) this.historyFlow.getValue();
        final Context context = (Context) this.contextProvider.get();
        final SafDocumentHelper usbUtil = (SafDocumentHelper) this.firstProvider.get();
        // clockProvider is only null-checked; the clock is built directly as ClockSource((byte) 7)
        // and not taken from the factory.
        this.clockProvider.getClass();
        final ClockSource clock = new ClockSource((byte) 7);
        final SafDocumentHelper bluetoothUtil = (SafDocumentHelper) this.secondProvider.get();
        data.getClass();
        settings.getClass();
        bookmarks.getClass();
        history.getClass();
        // Every call returns a new store, and this provider keeps no reference to it.
        return new UriPermissionStore(data, settings, bookmarks, history, context, usbUtil, clock, bluetoothUtil);
    }
}
