/*
 * Builds the application's whole dependency graph in one constructor. Each field is a provider or
 * factory made from the App, its AppModule, constant factories or fields assigned above it, so the
 * order of assignments follows the order of dependencies. Most fields are passed through
 * CachedProvider.wrap, and a few factories are kept unwrapped and reused as inputs to several
 * bindings. A list of 31 factories is checked for duplicates before it becomes the provider
 * registry, and several mapped factories are derived from that registry. createCodecWrapper reads
 * two of the built suppliers to make a CodecWrapper on each call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import voice.app.di.App;

/**
 * Dependency graph of the application; every binding is created once in the constructor.
 */
public final class AppComponent {
    /**
     * The application instance given to the constructor; appModule below is built from it, and
     * many bindings depend on appModule.
     */
    public final App app;
    public final AppModule appModule;
    /**
     * Shared input to many bindings below, including most ModuleBindingFactory and PairFactory
     * instances. createCodecWrapper casts what it supplies to Context.
     */
    public final ContextSupplier dataModule;
    public final CachedProvider clockProvider;
    public final CachedProvider dispatcherProvider;
    /**
     * Unwrapped factory reused as an input by orchestratorProvider, uploadProvider, backupSettings
     * and layoutProvider.
     */
    public final TypedFactory settingsHolder;
    public final CachedProvider databaseProvider;
    public final CachedProvider networkProvider;
    public final ModuleFactory cacheModule;
    public final CachedProvider sessionProvider;
    public final CachedProvider accountProvider;
    public final ModuleFactory syncModule;
    public final CachedProvider repositoryProvider;
    /**
     * Root of the mapped bindings: the user, note and tag DAO providers, retrofitProvider,
     * cipherProvider and queueProvider each take a MappedFactory over this registry with their own
     * tag.
     */
    public final CachedProvider providerRegistry;
    public final CachedProvider userDaoProvider;
    public final CachedProvider noteDaoProvider;
    public final CachedProvider tagDaoProvider;
    public final CachedProvider sharedRepoProvider;
    public final CachedProvider syncProvider;
    public final CachedProvider keyProvider;
    public final SimpleFactory gsonProvider;
    public final ProviderGroup retrofitProvider;
    public final CachedProvider apiProvider;
    public final CachedProvider authProvider;
    /**
     * Unwrapped pair of dispatcherProvider and appModule that every ScopedFactory and
     * ResourceBoundFactory in the constructor takes as its input.
     */
    public final PairFactory workerModule;
    public final CachedProvider notificationProvider;
    public final CachedProvider encryptionProvider;
    /**
     * Unwrapped mapping over encryptionProvider, passed to keyStoreProvider, fileStoreProvider,
     * fetchProvider, labelHolder, themeProvider and viewModelProvider.
     */
    public final MappedFactory hashProvider;
    public final PairFactory cipherProvider;
    public final CachedProvider keyStoreProvider;
    public final CachedProvider prefsProvider;
    public final CachedProvider sessionStoreProvider;
    public final CachedProvider clockHolder;
    public final CachedProvider messageProvider;
    public final CachedProvider syncEngineProvider;
    public final CachedProvider serviceProvider;
    public final CachedProvider orchestratorProvider;
    public final CachedProvider logProvider;
    public final CachedProvider eventProvider;
    public final CachedProvider analyticsProvider;
    public final CachedProvider trackerProvider;
    public final ModuleBindingFactory retryPolicy;
    public final CachedProvider uploadProvider;
    public final CachedProvider reminderProvider;
    public final CachedProvider exportProvider;
    public final CachedProvider fileStoreProvider;
    public final CachedProvider webhookProvider;
    public final CachedProvider mailProvider;
    public final CachedProvider resourceProvider;
    public final CachedProvider bundleProvider;
    public final CachedProvider pushProvider;
    public final CachedProvider scheduleProvider;
    public final CachedProvider backupProvider;
    public final PairFactory compressorProvider;
    public final ProviderGroup pipelineProvider;
    public final QuadFactory cacheStore;
    public final PairFactory indexProvider;
    public final CachedProvider lockProvider;
    public final ModuleFactory queueProvider;
    public final CachedProvider batchProvider;
    public final CachedProvider jobProvider;
    public final TypedFactory timerHolder;
    public final CachedProvider fetchProvider;
    /**
     * Base of many later bindings: seven MappedFactory instances (tags 7, 11, 12, 9, 22, 1 and 21)
     * and ratingProvider all read from it.
     */
    public final CachedProvider labelHolder;
    public final CachedProvider listProvider;
    public final CachedProvider searchProvider;
    public final CachedProvider filterProvider;
    public final CachedProvider typeProvider;
    public final CachedProvider viewModelProvider;
    /**
     * Unwrapped bundle of orchestratorProvider, serviceProvider, syncProvider and
     * sharedRepoProvider, so it is the last binding that needs those four.
     */
    public final DependencyBundle stateHolder;
    public final CachedProvider imageProvider;
    public final CachedProvider thumbProvider;
    public final CachedProvider mediaProvider;
    public final CachedProvider galleryProvider;
    public final CachedProvider bitmapProvider;
    public final CachedProvider colorProvider;
    public final CachedProvider themeProvider;
    public final CachedProvider fontProvider;
    public final CachedProvider layoutProvider;
    public final CachedProvider menuProvider;
    public final CachedProvider dialogProvider;
    public final CachedProvider toastProvider;
    public final CachedProvider notifierProvider;
    public final CachedProvider tabProvider;
    public final CachedProvider drawerProvider;
    public final CachedProvider navProvider;
    public final CachedProvider routeProvider;
    public final CachedProvider linkProvider;
    public final CachedProvider shareProvider;
    public final CachedProvider inviteProvider;
    public final CachedProvider billingProvider;
    public final CachedProvider purchaseProvider;
    public final CachedProvider ratingProvider;
    public final CachedProvider feedbackProvider;

    /**
     * Java rejects reading a final field through this before it is assigned. Any new binding must
     * therefore be placed after every field it takes, and moving a line above one of its inputs
     * breaks the build.
     */
    public AppComponent(App app) {
        this.app = app;
        this.appModule = new AppModule(app);
        // Needs appModule from the line above; most later bindings reach the application through
        // this supplier.
        this.dataModule = new ContextSupplier(this.appModule, (byte)0);
        // Built only from a constant TypedFactory, so it has no inputs and its position here is
        // free.
        this.clockProvider = CachedProvider.wrap(new TypedFactory((byte)12));
        this.dispatcherProvider = CachedProvider.wrap(SimpleFactory.DISPATCHER);
        this.settingsHolder = new TypedFactory((byte)13);
        // databaseProvider and networkProvider share dataModule and differ only in their tag.
        this.databaseProvider = CachedProvider.wrap(new ModuleBindingFactory(this.dataModule, (byte)0));
        this.networkProvider = CachedProvider.wrap(new ModuleBindingFactory(this.dataModule, (byte)8));
        // A second ContextSupplier over the same appModule with another tag. It is kept local
        // because only cacheModule uses it.
        ContextSupplier cacheSupplier = new ContextSupplier(this.appModule, (byte)1);
        this.cacheModule = new ModuleFactory(cacheSupplier, (byte)0);
        // Needs databaseProvider and cacheModule, so both must already be assigned.
        this.sessionProvider = CachedProvider.wrap(new CombinedFactory(this.databaseProvider, this.cacheModule, (byte)0));
        // Combines dataModule with sessionProvider and databaseProvider, which puts it after both.
        this.accountProvider = CachedProvider.wrap(new ProviderGroup(this.dataModule, this.sessionProvider, this.databaseProvider, (byte)0));
        // Local binding used only to build syncModule. createCodecWrapper later casts what
        // syncModule supplies to SafDocumentHelper.
        ModuleBindingFactory syncBinding = new ModuleBindingFactory(this.dataModule, (byte)3);
        this.syncModule = new ModuleFactory(syncBinding, (byte)1);
        this.repositoryProvider = CachedProvider.wrap(new PairFactory(this.dataModule, this.syncModule, (byte)4));
        // The capacity of 31 equals the number of add calls below, so the list is never resized.
        ArrayList<Object> providers = new ArrayList<>(31);
        // Stays empty, so its duplicate check below is skipped, because its size of 0 is under 2.
        ArrayList<Object> extras = new ArrayList<>();
        // The list mixes both factory types. TypedFactory tags 0 to 11 each appear once and
        // SimpleFactory tags 11 to 29 each appear once: 12 plus 19 gives the 31 entries.
        providers.add(new SimpleFactory((byte)18));
        providers.add(new TypedFactory((byte)1));
        providers.add(new TypedFactory((byte)11));
        providers.add(new SimpleFactory((byte)26));
        providers.add(new SimpleFactory((byte)15));
        providers.add(new SimpleFactory((byte)23));
        providers.add(new SimpleFactory((byte)19));
        providers.add(new TypedFactory((byte)2));
        providers.add(new TypedFactory((byte)9));
        providers.add(new TypedFactory((byte)4));
        providers.add(new SimpleFactory((byte)27));
        providers.add(new SimpleFactory((byte)16));
        providers.add(new SimpleFactory((byte)21));
        providers.add(new TypedFactory((byte)7));
        providers.add(new SimpleFactory((byte)14));
        providers.add(new TypedFactory((byte)5));
        providers.add(new SimpleFactory((byte)22));
        providers.add(new SimpleFactory((byte)17));
        providers.add(new TypedFactory((byte)3));
        providers.add(new SimpleFactory((byte)11));
        providers.add(new SimpleFactory((byte)28));
        providers.add(new TypedFactory((byte)0));
        providers.add(new SimpleFactory((byte)24));
        providers.add(new SimpleFactory((byte)13));
        providers.add(new SimpleFactory((byte)20));
        providers.add(new TypedFactory((byte)10));
        providers.add(new TypedFactory((byte)8));
        providers.add(new SimpleFactory((byte)12));
        providers.add(new SimpleFactory((byte)25));
        providers.add(new SimpleFactory((byte)29));
        providers.add(new TypedFactory((byte)6));
        // Every provider may appear only once in each list
        if (providers.size() >= 2 && providers.size() != SetConversions.toSet(providers).size()) {
            // If fail returns normally, the throw null after it still ends construction with a
            // NullPointerException, so no registry is built from a list that holds duplicates.
            ErrorHandler.fail("Codegen error? Duplicates in the provider list");
            throw null;
        }
        if (extras.size() >= 2 && extras.size() != SetConversions.toSet(extras).size()) {
            ErrorHandler.fail("Codegen error? Duplicates in the provider list");
            throw null;
        }
        // Joins the checked list and the empty extras; the registry below wraps this together with
        // dataModule.
        PairFactory pairFactory = new PairFactory(providers, extras, (byte)10);
        this.providerRegistry = CachedProvider.wrap(new PairFactory(this.dataModule, pairFactory, (byte)7));
        // Each DAO provider follows the same pattern: a MappedFactory over the registry with its
        // own tag (13, 15, 16), then a ModuleFactory, then a wrap.
        MappedFactory userDaoMapping = new MappedFactory(this.providerRegistry, (byte)13);
        this.userDaoProvider = CachedProvider.wrap(new ModuleFactory(userDaoMapping, (byte)2));
        MappedFactory noteDaoMapping = new MappedFactory(this.providerRegistry, (byte)15);
        this.noteDaoProvider = CachedProvider.wrap(new ModuleFactory(noteDaoMapping, (byte)3));
        MappedFactory tagDaoMapping = new MappedFactory(this.providerRegistry, (byte)16);
        this.tagDaoProvider = CachedProvider.wrap(new ModuleFactory(tagDaoMapping, (byte)5));
        // Groups the note, user and tag DAO providers, so all three must come before it. Many
        // later bindings take this group.
        this.sharedRepoProvider = CachedProvider.wrap(new ProviderGroup(this.noteDaoProvider, this.userDaoProvider, this.tagDaoProvider));
        // Needs accountProvider, sharedRepoProvider, networkProvider and repositoryProvider from
        // above.
        this.syncProvider = CachedProvider.wrap(new BundleFactory(this.dataModule, this.accountProvider, this.sharedRepoProvider, this.networkProvider, this.repositoryProvider));
        this.keyProvider = CachedProvider.wrap(new ModuleBindingFactory(this.dataModule, (byte)12));
        // Constant factory kept unwrapped. It is passed to retrofitProvider, keyStoreProvider,
        // themeProvider and jobProvider.
        this.gsonProvider = SimpleFactory.GSON;
        MappedFactory retrofitMapping = new MappedFactory(this.providerRegistry, (byte)14);
        // Unwrapped group of the retrofit mapping, the registry itself and gsonProvider. It is
        // reused by apiProvider, bundleFactory, batchParts and jobProvider.
        this.retrofitProvider = new ProviderGroup(retrofitMapping, this.providerRegistry, this.gsonProvider, (byte)2);
        this.apiProvider = CachedProvider.wrap(new QuadFactory(this.sessionProvider, this.sharedRepoProvider, this.retrofitProvider, this.keyProvider, (byte)1));
        this.authProvider = CachedProvider.wrap(new ModuleBindingFactory(this.dataModule, (byte)13));
        // Needs dispatcherProvider from near the top; every ScopedFactory below depends on this
        // pair.
        this.workerModule = new PairFactory(this.dispatcherProvider, this.appModule, (byte)11);
        this.notificationProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)5));
        this.encryptionProvider = CachedProvider.wrap(SimpleFactory.ENCRYPTION);
        this.hashProvider = new MappedFactory(this.encryptionProvider, (byte)0);
        MappedFactory cipherMapping = new MappedFactory(this.providerRegistry, (byte)17);
        // Uses the two-argument PairFactory constructor without a tag, unlike the other
        // PairFactory calls.
        this.cipherProvider = new PairFactory(cipherMapping, this.providerRegistry);
        this.keyStoreProvider = CachedProvider.wrap(new ProviderGroup(this.cipherProvider, this.gsonProvider, this.hashProvider, (byte)5));
        this.prefsProvider = CachedProvider.wrap(new ContextSupplier(this.appModule, (byte)3));
        // Built only as an input for sessionStoreProvider and not stored in a field.
        MultiFactory multiFactory = MultiFactory.of(this.sharedRepoProvider, this.appModule, this.noteDaoProvider, this.prefsProvider, this.notificationProvider);
        // Needs keyStoreProvider and notificationProvider, so it comes after both.
        this.sessionStoreProvider = CachedProvider.wrap(new BundleFactory(this.dataModule, this.notificationProvider, this.sharedRepoProvider, multiFactory, this.keyStoreProvider));
        this.clockHolder = CachedProvider.wrap(new TypedFactory((byte)15));
        // Takes six inputs, ending with sessionStoreProvider and clockHolder from the two bindings
        // just above.
        this.messageProvider = CachedProvider.wrap(new FactoryProvider(this.sessionProvider, this.sharedRepoProvider, this.authProvider, this.notificationProvider, this.clockHolder, this.sessionStoreProvider, (byte)3));
        // Needs messageProvider from the line above and eight earlier bindings.
        this.syncEngineProvider = CachedProvider.wrap(new ServiceGraphFactory(this.sessionProvider, this.databaseProvider, this.networkProvider, this.notificationProvider, this.sharedRepoProvider, this.clockHolder, this.messageProvider, this.cacheModule, this.sessionStoreProvider));
        // Local bundle used only as one of serviceProvider's twelve inputs.
        BundleFactory bundleFactory = new BundleFactory(this.sessionProvider, this.userDaoProvider, this.noteDaoProvider, this.retrofitProvider, this.dataModule);
        this.serviceProvider = CachedProvider.wrap(new LargeFactory(this.databaseProvider, this.sessionProvider, bundleFactory, this.messageProvider, this.apiProvider, this.syncProvider, this.syncEngineProvider, this.sharedRepoProvider, this.userDaoProvider, this.clockHolder, this.notificationProvider, this.dataModule));
        // Takes serviceProvider, so it must follow it, and also takes settingsHolder.
        this.orchestratorProvider = CachedProvider.wrap(new OrchestratorFactory(this.databaseProvider, this.sessionProvider, this.serviceProvider, this.messageProvider, this.syncProvider, this.userDaoProvider, this.notificationProvider, this.sessionStoreProvider, this.dataModule, this.settingsHolder));
        // The log, event, analytics and tracker bindings are ScopedFactory instances over
        // workerModule with tags 2, 16, 17 and 18. All four feed uploadProvider, so they precede
        // it.
        this.logProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)2));
        this.eventProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)16));
        this.analyticsProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)17));
        this.trackerProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)18));
        // Unwrapped factory reused by uploadProvider, cacheStore, batchStore and batchProvider.
        this.retryPolicy = new ModuleBindingFactory(this.dataModule, (byte)9);
        ModuleBindingFactory uploadBinding = new ModuleBindingFactory(this.dataModule, (byte)7);
        // Eight inputs: the four worker-scoped providers above, dataModule, retryPolicy,
        // settingsHolder and the local uploadBinding.
        this.uploadProvider = CachedProvider.wrap(new UploadFactory(this.eventProvider, this.trackerProvider, this.analyticsProvider, this.logProvider, this.dataModule, this.retryPolicy, this.settingsHolder, uploadBinding));
        this.reminderProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)14));
        this.exportProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)3));
        // Wrapped on its own, then used only inside the ProviderGroup for fileStoreProvider, which
        // is wrapped again.
        CachedProvider fileStoreSource = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)4));
        this.fileStoreProvider = CachedProvider.wrap(new ProviderGroup(this.appModule, fileStoreSource, this.hashProvider, (byte)3));
        this.webhookProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)15));
        this.mailProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)21));
        this.resourceProvider = CachedProvider.wrap(new ContextSupplier(this.appModule, (byte)2));
        // Uses the ProviderGroup constructor without a tag and needs resourceProvider from the
        // line above.
        this.bundleProvider = CachedProvider.wrap(new ProviderGroup(this.workerModule, this.appModule, this.resourceProvider));
        this.pushProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)7));
        this.scheduleProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)19));
        ModuleBindingFactory backupBinding = new ModuleBindingFactory(this.dataModule, (byte)10);
        // Wraps settingsHolder for backupProvider only.
        ModuleFactory backupSettings = new ModuleFactory(this.settingsHolder, (byte)8);
        // Needs scheduleProvider and pushProvider, so it follows them.
        this.backupProvider = CachedProvider.wrap(new BackupFactory(this.clockHolder, backupBinding, this.scheduleProvider, this.sessionStoreProvider, this.pushProvider, this.encryptionProvider, backupSettings));
        this.compressorProvider = new PairFactory(this.sharedRepoProvider, this.dataModule, (byte)3);
        // Built only from constant factories, so it has no graph dependencies.
        FactoryProvider pipelineFactories = new FactoryProvider(new TypedFactory((byte)17), new SimpleFactory((byte)10), new TypedFactory((byte)18), new TypedFactory((byte)16), new SimpleFactory((byte)7), new SimpleFactory((byte)5), (byte)1);
        // Uses a three-argument PairFactory whose third part is a further constant SimpleFactory.
        PairFactory pipelineParts = new PairFactory(this.dataModule, pipelineFactories, new SimpleFactory((byte)6));
        ModuleBindingFactory pipelineBinding = new ModuleBindingFactory(this.dataModule, (byte)5);
        // Unwrapped; it is read by cacheStore and indexProvider right below.
        this.pipelineProvider = new ProviderGroup(this.dataModule, pipelineParts, pipelineBinding, (byte)7);
        this.cacheStore = new QuadFactory(this.userDaoProvider, this.tagDaoProvider, this.pipelineProvider, this.retryPolicy, (byte)0);
        this.indexProvider = new PairFactory(this.noteDaoProvider, this.pipelineProvider, (byte)1);
        this.lockProvider = CachedProvider.wrap(new ModuleBindingFactory(this.dataModule, (byte)2));
        MappedFactory queueMapping = new MappedFactory(this.providerRegistry, (byte)18);
        this.queueProvider = new ModuleFactory(queueMapping, (byte)6);
        // The batch inputs are assembled in two branches that meet at batchProvider. batchParts
        // and batchFactories gather DAO, index, cache and lock providers, while batchBinding,
        // batchBindingPair and batchStore build on dataModule, compressorProvider and retryPolicy.
        BundleFactory batchParts = new BundleFactory(this.retrofitProvider, this.cipherProvider, this.queueProvider, this.notificationProvider, this.tagDaoProvider);
        FactoryProvider batchFactories = new FactoryProvider(this.userDaoProvider, this.indexProvider, this.cacheStore, this.lockProvider, batchParts, this.noteDaoProvider);
        ModuleBindingFactory batchBinding = new ModuleBindingFactory(this.dataModule, (byte)4);
        PairFactory batchBindingPair = new PairFactory(this.dataModule, batchBinding, (byte)2);
        QuadFactory batchStore = new QuadFactory(this.dataModule, this.compressorProvider, batchBindingPair, this.retryPolicy, (byte)2);
        // Needs uploadProvider from further above as well as the local batch pieces.
        this.batchProvider = CachedProvider.wrap(new BundleFactory(this.uploadProvider, batchFactories, batchStore, this.sharedRepoProvider, this.retryPolicy));
        ModuleBindingFactory jobBinding = new ModuleBindingFactory(this.dataModule, (byte)11);
        // Eleven inputs, including batchProvider, so it comes after the batch chain.
        this.jobProvider = CachedProvider.wrap(new JobFactory(this.dataModule, jobBinding, this.uploadProvider, this.sharedRepoProvider, this.retrofitProvider, this.sessionStoreProvider, this.clockHolder, this.batchProvider, this.notificationProvider, this.gsonProvider, this.encryptionProvider));
        // Unwrapped factory that feeds labelHolder and navProvider.
        this.timerHolder = new TypedFactory((byte)14);
        this.fetchProvider = CachedProvider.wrap(new PairFactory(this.dataModule, this.hashProvider, (byte)8));
        CachedProvider labelSource = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)8));
        // Needs timerHolder, the local labelSource and hashProvider.
        this.labelHolder = CachedProvider.wrap(new ProviderGroup(this.timerHolder, labelSource, this.hashProvider, (byte)4));
        this.listProvider = CachedProvider.wrap(new MappedFactory(this.labelHolder, (byte)7));
        // Needs listProvider, which is itself mapped from labelHolder.
        this.searchProvider = CachedProvider.wrap(new DependencyBundle(this.sharedRepoProvider, this.sessionStoreProvider, this.notificationProvider, this.listProvider, (byte)1));
        this.filterProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)12));
        this.typeProvider = CachedProvider.wrap(new ModuleBindingFactory(this.dataModule, (byte)14));
        // Thirteen inputs, several built only a few lines above (searchProvider, filterProvider,
        // typeProvider), so it must stay after them.
        this.viewModelProvider = CachedProvider.wrap(new ViewModelGraphFactory(this.sharedRepoProvider, this.userDaoProvider, this.tagDaoProvider, this.searchProvider, this.notificationProvider, this.filterProvider, this.clockHolder, this.backupProvider, this.mailProvider, this.exportProvider, this.fileStoreProvider, this.typeProvider, this.hashProvider));
        this.stateHolder = new DependencyBundle(this.orchestratorProvider, this.serviceProvider, this.syncProvider, this.sharedRepoProvider, (byte)0);
        this.imageProvider = CachedProvider.wrap(new MappedFactory(this.labelHolder, (byte)11));
        // thumbProvider, bitmapProvider and fontProvider are all ResourceBoundFactory instances
        // over workerModule and resourceProvider with tags 0, 2 and 1.
        this.thumbProvider = CachedProvider.wrap(new ResourceBoundFactory(this.workerModule, this.resourceProvider, (byte)0));
        this.mediaProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)13));
        this.galleryProvider = CachedProvider.wrap(new MappedFactory(this.labelHolder, (byte)12));
        this.bitmapProvider = CachedProvider.wrap(new ResourceBoundFactory(this.workerModule, this.resourceProvider, (byte)2));
        TypedFactory colorSource = new TypedFactory((byte)20);
        // Wraps a TypedFactory built from another TypedFactory through a different constructor,
        // not from a tag.
        this.colorProvider = CachedProvider.wrap(new TypedFactory(colorSource));
        // Reuses queueProvider, which is mapped from the registry, together with gsonProvider and
        // hashProvider.
        this.themeProvider = CachedProvider.wrap(new ProviderGroup(this.queueProvider, this.gsonProvider, this.hashProvider, (byte)6));
        this.fontProvider = CachedProvider.wrap(new ResourceBoundFactory(this.workerModule, this.resourceProvider, (byte)1));
        // Uses the QuadFactory constructor without a tag.
        this.layoutProvider = CachedProvider.wrap(new QuadFactory(this.settingsHolder, this.uploadProvider, this.userDaoProvider, this.encryptionProvider));
        this.menuProvider = CachedProvider.wrap(new MappedFactory(this.labelHolder, (byte)9));
        this.dialogProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)9));
        this.toastProvider = CachedProvider.wrap(new SimpleFactory((byte)8));
        this.notifierProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)10));
        this.tabProvider = CachedProvider.wrap(new MappedFactory(this.labelHolder, (byte)22));
        this.drawerProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)11));
        // routeProvider on the next line but one maps this provider, so it comes first.
        this.navProvider = CachedProvider.wrap(new ModuleFactory(this.timerHolder, (byte)4));
        this.routeProvider = CachedProvider.wrap(new MappedFactory(this.navProvider, (byte)4));
        this.linkProvider = CachedProvider.wrap(new MappedFactory(this.labelHolder, (byte)1));
        this.shareProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)1));
        this.inviteProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)0));
        this.billingProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)20));
        this.purchaseProvider = CachedProvider.wrap(new ScopedFactory(this.workerModule, (byte)6));
        // Same factory class as sessionProvider with tag 1, combining labelHolder with
        // cacheModule.
        this.ratingProvider = CachedProvider.wrap(new CombinedFactory(this.labelHolder, this.cacheModule, (byte)1));
        this.feedbackProvider = CachedProvider.wrap(new MappedFactory(this.labelHolder, (byte)21));
    }

    /**
     * Builds a new CodecWrapper on each call. The two casts throw ClassCastException if dataModule
     * does not supply a Context or syncModule does not supply a SafDocumentHelper.
     */
    public final CodecWrapper createCodecWrapper() {
        return new CodecWrapper((Context)this.dataModule.get(), (SafDocumentHelper)this.syncModule.get());
    }
}
