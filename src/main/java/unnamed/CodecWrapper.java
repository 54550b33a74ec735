/*
 * Adapter that stands in for many unrelated callback and provider interfaces. Each constructor
 * fixes a kind tag and stores one or two collaborators in primary and secondary; each method casts
 * those fields to the types it needs and forwards to them. The roles include a MediaCodec adapter
 * with optional loudness registration, saved-state and recreation helpers, executor dispatch, a
 * timestamp seek scan and a table parse for PESReader, a result forwarder, intent builders and a
 * pass over pending layout nodes. An instance works only for the methods that match its
 * constructor; calling another method fails at its cast or on a null field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillManager;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import voice.app.MainActivity;
import voice.core.playback.receiver.WidgetButtonReceiver;

public final class CodecWrapper implements MediaSourceListener, CodecOutputListener, SeekResultProvider, TrackOutputProvider, SavedStateProvider, DataSourceFactory, CodecCallbackProvider, MediaItemHolder {
    /**
     * Set once by each constructor. Only the single-byte constructor and toString branch on it;
     * most other constructors store a fixed tag.
     */
    public final byte kind;
    /**
     * What this holds depends on the constructor. Methods cast it without checking kind.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 19 starts primary as a NodeList over a 16-slot Reference array and secondary as a new
     * ReferenceQueue. Every other kind gets a NodeList over 16 LayoutNode2 slots and a null
     * secondary, which processPendingNodes treats as having no scratch array yet.
     */
    public CodecWrapper(byte kind) {
        this.kind = kind;

        switch (kind) {
            case 19:
                this.primary = new NodeList(0, new Reference[16]);
                this.secondary = new ReferenceQueue<>();
                return;
            default:
                this.primary = new NodeList(0, new LayoutNode2[16]);
                return;
        }
    }

    public CodecWrapper(Object primary, byte kind) {
        this.kind = kind;

        this.primary = primary;
    }

    public CodecWrapper(Object primary, Object secondary, byte kind) {
        this.kind = kind;

        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The getClass calls throw NullPointerException on a null argument, so no instance is built
     * with a missing context or helper.
     */
    public CodecWrapper(Context context, SafDocumentHelper helper) {
        this.kind = (byte) 20;

        context.getClass();
        helper.getClass();
        this.primary = context;
        this.secondary = helper;
    }

    public CodecWrapper(Context context, TrackOutputFactory factory, LoadOptions options) {
        this.kind = (byte) 3;

        this.primary = context;
        this.secondary = factory;
    }

    public CodecWrapper(byte kind, boolean starter) {
        this.kind = kind;
    }

    /**
     * Null arguments are rejected by getClass before anything is stored. executeAsync and
     * executeWrapped read these two fields.
     */
    public CodecWrapper(ConfigHolder config, ExecutorHolder2 executorHolder) {
        this.kind = (byte) 22;

        config.getClass();
        executorHolder.getClass();
        this.primary = config;
        this.secondary = executorHolder;
    }

    /**
     * The ParsableBuffer created here is reused by every seekPsTimestamp call and is reset by
     * writeSyncBytes.
     */
    public CodecWrapper(TimestampAdjuster timestampAdjuster) {
        this.kind = (byte) 9;

        this.primary = timestampAdjuster;
        this.secondary = new ParsableBuffer();
    }

    /**
     * On API 35 and up with a non-null holder, the codec is first added to the holder's
     * controller, if there is one, and then recorded in holder.codecs. The checkState requires
     * that add to report a new entry, so registering the same codec twice fails. If the controller
     * refuses the codec, it is not recorded. stopAndRelease undoes this registration.
     */
    public CodecWrapper(MediaCodec mediaCodec, LoudnessHolder loudnessHolder) {
        this.kind = (byte) 15;

        this.primary = mediaCodec;
        this.secondary = loudnessHolder;
        if (Build.VERSION.SDK_INT >= 35 && loudnessHolder != null) {
            LoudnessCodecController controller = loudnessHolder.loudnessController;
            if (controller == null || controller.addMediaCodec(mediaCodec)) {
                Preconditions3.checkState(loudnessHolder.codecs.add(mediaCodec));
            }
        }
    }

    /**
     * Secondary is a SafDocumentHelper over the same context, which the intent builders read.
     */
    public CodecWrapper(Context context) {
        this.kind = (byte) 6;

        this.primary = context;
        this.secondary = new SafDocumentHelper(context, (short) 0);
    }

    /**
     * The key goes to secondary and the listener to primary, the reverse of the argument order.
     * deliverResult and reportError depend on this layout.
     */
    public CodecWrapper(ResultKey resultKey, ResultListener2 resultListener2) {
        this.kind = (byte) 4;

        this.secondary = resultKey;
        this.primary = resultListener2;
    }

    /**
     * Stores the lower and upper bounds after conversion by BoundsValue.of; toString prints them
     * for kind 21.
     */
    public CodecWrapper(WindowInsetsAnimation.Bounds bounds) {
        this.kind = (byte) 21;

        this.primary = BoundsValue.of(bounds.getLowerBound());
        this.secondary = BoundsValue.of(bounds.getUpperBound());
    }

    /**
     * Only codecController is null-checked. resetState starts it, and closeResource passes the
     * closer to ResourceCloser.close.
     */
    public CodecWrapper(ResourceCloser resourceCloser, CodecController codecController) {
        this.kind = (byte) 7;

        codecController.getClass();
        this.secondary = resourceCloser;
        this.primary = codecController;
    }

    /**
     * The BitReader wraps a 4-byte array, matching the 4-byte entries that parsePat copies into
     * it.
     */
    public CodecWrapper(PESReader reader) {
        this.kind = (byte) 16;

        this.secondary = reader;
        this.primary = new BitReader(4, new byte[4]);
    }

    /**
     * The Handler runs on the given looper with a callback bound to this wrapper.
     * flushCommandQueue uses the stub kept in secondary.
     */
    public CodecWrapper(RemoteSessionStub remoteSessionStub, Looper looper) {
        this.kind = (byte) 0;

        this.secondary = remoteSessionStub;
        this.primary = new Handler(looper, new HandlerCallback(this, (byte) 2));
    }

    /**
     * Recursive pass that clears pendingUpdate on a node and on every descendant it reaches. A
     * node with attachCount of 0 or less returns at once, keeping its flag set and skipping its
     * whole subtree. Otherwise, if the node is idle, needs neither measure nor layout, is not
     * deactivated and is attached, each modifier node carrying bit 0x100 is visited. Every
     * PointerInputNode found among those nodes or their delegates gets onCoordinatorUpdated with
     * its coordinator.
     */
    public static void runPendingNodeUpdates(LayoutNode2 layoutNode2) {
        if (layoutNode2.attachCount <= 0) {
            return;
        }
        if (layoutNode2.layoutDelegate.layoutState == LayoutState.Idle && !layoutNode2.needsMeasure() && !layoutNode2.needsLayout() && !layoutNode2.deactivated && layoutNode2.isAttached()) {
            ModifierNode head = (ModifierNode) layoutNode2.nodes.head;
            // A clear 0x100 bit in head's aggregateKindSet skips the chain walk entirely.
            if ((head.aggregateKindSet & 0x100) != 0) {
                for (ModifierNode modNode = head; modNode != null; modNode = modNode.child) {
                    if ((modNode.kindSet & 0x100) != 0) {
                        ModifierNode node = modNode;
                        NodeList nodeList = null;
                        // Walks the node and its delegates, using nodeList as a stack.
                        while (node != null) {
                            // A matching PointerInputNode is treated as a leaf: its own delegates
                            // are not searched.
                            if (node instanceof PointerInputNode) {
                                PointerInputNode pointerInputNode = (PointerInputNode) node;
                                pointerInputNode.onCoordinatorUpdated(WidgetSupport.requireCoordinator(pointerInputNode, 256));
                            } else if ((node.kindSet & 0x100) != 0 && (node instanceof DelegatingNode)) {
                                // Counts the delegates that carry the bit. The first one becomes
                                // the next node directly. From the second on, the held node and
                                // each further match are pushed onto the stack, so a single
                                // delegate is handled without allocating it.
                                ModifierNode modifierNode = ((DelegatingNode) node).delegate;
                                int i2 = 0;
                                for (; modifierNode != null; modifierNode = modifierNode.child) {
                                    if ((modifierNode.kindSet & 0x100) != 0) {
                                        if (++i2 == 1) {
                                            node = modifierNode;
                                        } else {
                                            if (nodeList == null) {
                                                nodeList = new NodeList(0, new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                nodeList.add(node);
                                                node = null;
                                            }
                                            nodeList.add(modifierNode);
                                        }
                                    }
                                }
                                // With exactly one match, the loop continues on that delegate
                                // without popping. With zero matches or several, the next node
                                // comes from the stack.
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            node = WidgetSupport.popOrNull(nodeList);
                        }
                    }
                    // The walk stops at the first node whose aggregateKindSet lacks the bit, even
                    // if more nodes follow.
                    if ((modNode.aggregateKindSet & 0x100) == 0) {
                        break;
                    }
                }
            }
        }
        // The flag is cleared whether or not the modifier walk ran. Children are then visited in
        // list order, and each applies its own attachCount check.
        layoutNode2.pendingUpdate = false;
        NodeList children = layoutNode2.getChildren();
        Object[] objArr = children.content;
        int i3 = children.size;
        for (int i4 = 0; i4 < i3; i4++) {
            runPendingNodeUpdates((LayoutNode2) objArr[i4]);
        }
    }

    @Override
    public final void unsubscribeVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.primary).unsubscribeFromVendorParameters(arrayList);
    }

    /**
     * Schedules the same deferred task as createDeferredTask, with z boxed as the task object,
     * BooleanPayload as the payload and ErrorHandlerList.DEFAULT as the handler list.
     */
    public final Connector createSessionForId(String str, boolean z) {
        return createDeferredTask(BooleanPayload.INSTANCE, z, str, ErrorHandlerList.DEFAULT);
    }

    /**
     * Builds the intent through IntentFactory, using primary as a Context, and wraps it unchanged.
     */
    public final LaunchIntentResult buildLaunchIntent(LaunchRequest launchRequest) {
        int requestCode = WidgetButtonReceiver.REQUEST_CODE;
        Context context = (Context) this.primary;
        Intent intent = IntentFactory.createIntent(context, launchRequest);
        return new LaunchIntentResult(intent);
    }

    /**
     * Only a registry that has already been restored may be read. Before that, it reports through
     * Logger2.illegalState and returns null if that call returns.
     */
    public final Bundle consumeRestoredState(String str) {
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) this.primary;
        if (savedStateRegistry.restored) {
            Bundle bundle = (Bundle) savedStateRegistry.restoredState;
            Bundle bundle1 = null;
            if (bundle == null) {
                return null;
            }
            // A missing key yields null but is still removed. Once the restored bundle is empty,
            // restoredState is dropped so later calls return null early. For a bundle holding keys
            // a and b, consuming a returns a's entry and leaves b; consuming b then sets
            // restoredState to null.
            if (bundle.containsKey(str)) {
                bundle1 = BundleUtils.extractBundle(str, bundle);
            }
            bundle.remove(str);
            if (bundle.isEmpty()) {
                savedStateRegistry.restoredState = null;
            }
            return bundle1;
        }
        Logger2.illegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        return null;
    }

    /**
     * Null-checks payload, wraps obj together with the TaskState in primary, and hands it to
     * TaskScheduler.schedule with a TaskCallback carrying this wrapper and str.
     */
    public final Connector createDeferredTask(Payload payload, Object obj, String str, List list) {
        payload.getClass();
        MediaHelper ioAsyncExecutor = new MediaHelper(obj, (TaskState) this.primary, payload);
        TaskCallback executionCallback = new TaskCallback((byte) 19, this, str);
        return TaskScheduler.schedule(ioAsyncExecutor, list, executionCallback, 10);
    }

    /**
     * Builds a one-shot RendererBuilder from primary as a Context and returns exactly two
     * renderers, audio first, then video. The audio renderer gets the SafDocumentHelper in
     * secondary, the handler, audioListener and a RendererFactoryConfig from the builder. The
     * video renderer gets a fresh helper over the same context.
     */
    public final RendererInstance[] createRenderers(Handler handler, RendererCallback videoListener, RendererCallback audioListener, RendererCallback textListener, RendererCallback metadataListener) {
        ArrayList arrayList = new ArrayList();
        Context context = (Context) this.primary;
        RendererBuilder rendererBuilder = new RendererBuilder(context);
        boolean z = rendererBuilder.built;
        boolean z2 = true;
        // A builder may be built only once: the check rejects a second build, and the flag is set
        // before any defaults are filled in.
        Preconditions3.checkState(!z);
        rendererBuilder.built = true;
        if (rendererBuilder.mediaHelper == null) {
            rendererBuilder.mediaHelper = new MediaHelper(new RendererOption[0]);
        }
        RendererSettings rendererSettings = rendererBuilder.settings;
        DeviceContext deviceContext = rendererBuilder.deviceContext;
        // Without explicit settings, a missing device context and missing defaults are filled in
        // first, and the settings are then built from a CacheStore2 that carries them.
        if (rendererSettings == null) {
            if (deviceContext == null) {
                rendererBuilder.deviceContext = new DeviceContext(context);
            }
            if (rendererBuilder.defaults == null) {
                rendererBuilder.defaults = TaskScheduler.DEFAULT;
            }
            CacheStore2 cacheStore2 = new CacheStore2(context);
            Context context1 = (Context) cacheStore2.primary;
            if (context1 == null) {
                cacheStore2.quaternary = null;
            }
            DeviceContext deviceContext2 = (DeviceContext) rendererBuilder.deviceContext;
            cacheStore2.secondary = deviceContext2;
            cacheStore2.tertiary = rendererBuilder.defaults;
            if (deviceContext2 == null) {
                cacheStore2.secondary = new DeviceContext(context1);
            }
            rendererBuilder.settings = new RendererSettings(cacheStore2);
        } else {
            // When settings were supplied, neither a device context nor defaults may also be set.
            // The second check is equivalent to defaults == null.
            Preconditions3.checkState(deviceContext == null);
            Preconditions3.checkState(rendererBuilder.defaults != null ? false : z2);
        }
        RendererFactoryConfig rendererFactoryConfig = new RendererFactoryConfig(rendererBuilder);
        arrayList.add(new AudioRenderer(context, (SafDocumentHelper) this.secondary, handler, audioListener, rendererFactoryConfig));
        // Throws NullPointerException here if handler is null.
        handler.getLooper().getClass();
        handler.getLooper().getClass();
        arrayList.add(new VideoRenderer(new SafDocumentHelper(context, (short) 0)));
        return (RendererInstance[]) arrayList.toArray(new RendererInstance[0]);
    }

    /**
     * Runs the pending updates for every queued layout node in one pass. The list is sorted with
     * NodeComparator, copied into a scratch array kept in secondary, and cleared before any update
     * runs, so nodes queued during the pass land in the emptied list for a later call.
     */
    public final void processPendingNodes() {
        NodeList nodeList = (NodeList) this.primary;
        NodeComparator comparator = NodeComparator.INSTANCE;
        Object[] objArr = nodeList.content;
        int i = nodeList.size;
        Arrays.sort(objArr, 0, i, comparator);
        int i2 = nodeList.size;
        LayoutNode2[] layoutNode2Arr = (LayoutNode2[]) this.secondary;
        // The scratch array is reused when it is large enough; otherwise it is replaced with one
        // of at least 16 slots. For example, 3 queued nodes and no array give 16 slots, and 40
        // nodes with a 16-slot array give 40.
        if (layoutNode2Arr == null || layoutNode2Arr.length < i2) {
            layoutNode2Arr = new LayoutNode2[Math.max(16, i2)];
        }
        // Because secondary holds null during the loop, a nested call allocates its own array
        // instead of writing over this one.
        this.secondary = null;
        for (int i3 = 0; i3 < i2; i3++) {
            ((Object[]) layoutNode2Arr)[i3] = nodeList.content[i3];
        }
        nodeList.clear();
        // Walks from the last sorted position to the first. Nodes whose pendingUpdate was already
        // cleared, for example by an earlier node's recursive pass, are skipped.
        for (int i4 = i2 - 1; -1 < i4; i4--) {
            LayoutNode2 layoutNode22 = layoutNode2Arr[i4];
            layoutNode22.getClass();
            if (layoutNode22.pendingUpdate) {
                CodecWrapper.runPendingNodeUpdates(layoutNode22);
            }
            // Each slot is nulled after use, so the kept array holds no node references between
            // passes.
            layoutNode2Arr[i4] = null;
        }
        this.secondary = layoutNode2Arr;
    }

    /**
     * Sends only when a binder exists and is alive. A RemoteException is logged under MCImplBase
     * and not rethrown.
     */
    public final void flushCommandQueue() {
        RemoteSessionStub remoteSessionStub = (RemoteSessionStub) this.secondary;
        IInterface sessionBinder = remoteSessionStub.sessionBinder;
        if (sessionBinder != null && sessionBinder.asBinder().isBinderAlive()) {
            try {
                remoteSessionStub.sessionBinder.flush(remoteSessionStub.controllerStub);
            } catch (RemoteException e) {
                WidgetSupport.logWarning("MCImplBase", "Error in sending flushCommandQueue", e);
            }
        }
    }

    /**
     * On first use, looks the service up from primary as a Context and caches it in secondary.
     * When the lookup yields null, it reports via Logger2.illegalState and returns null, so the
     * next call tries again.
     */
    public final AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager) this.secondary;
        if (autofillManager == null) {
            Context context = (Context) this.primary;
            autofillManager = context.getSystemService(AutofillManager.class);
            if (autofillManager != null) {
                this.secondary = autofillManager;
            } else {
                Logger2.illegalState("Could not locate AutofillManager from context");
                autofillManager = null;
            }
        }
        return autofillManager;
    }

    /**
     * Scans the providers in insertion order under the registry lock and returns the first one
     * whose key matches by StringUtils.areEqual, or null if none does.
     */
    public final BundleProvider findSavedStateProvider(String str) {
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) this.primary;
        synchronized (savedStateRegistry.lock) {
            for (Map.Entry entry : ((LinkedHashMap<?, ?>) savedStateRegistry.providers).entrySet()) {
                String key = (String) entry.getKey();
                BundleProvider value = (BundleProvider) entry.getValue();
                if (StringUtils.areEqual(key, str)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Throws NullPointerException when getAutofillManager returns null.
     */
    public final void notifyViewVisibility(View view, int i, boolean z) {
        getAutofillManager().notifyViewVisibilityChanged(view, i, z);
    }

    /**
     * Opens MainActivity with no extras; an empty ParameterMap goes with the intent.
     */
    public final IntentAction createMainIntent() {
        SafDocumentHelper helper = (SafDocumentHelper) this.secondary;
        helper.getClass();
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        Intent addFlags = new Intent(helper.context, MainActivity.class).addFlags(335544320);
        addFlags.getClass();
        ParameterMap parameters = ComposeUtils.createPreferenceMap(Arrays.copyOf(new ParameterPair[0], 0));
        return new IntentAction(addFlags, parameters);
    }

    public final IntentAction createGotoBookIntent() {
        SafDocumentHelper helper = (SafDocumentHelper) this.secondary;
        helper.getClass();
        int i = MainActivity.REQUEST_CODE;
        Intent intent = new Intent(helper.context, MainActivity.class);
        // Same activity and flags as createMainIntent, plus a true niGotoBook extra that tells the
        // two intents apart.
        intent.putExtra("niGotoBook", true);
        intent.setFlags(335544320);
        ParameterMap parameters = ComposeUtils.createPreferenceMap(Arrays.copyOf(new ParameterPair[0], 0));
        return new IntentAction(intent, parameters);
    }

    /**
     * Keys are unique: a second registration under the same key throws IllegalArgumentException
     * and leaves the first provider in place.
     */
    public final void registerSavedStateProvider(String str, BundleProvider provider) {
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) this.primary;
        synchronized (savedStateRegistry.lock) {
            if (!((LinkedHashMap) savedStateRegistry.providers).containsKey(str)) {
                ((LinkedHashMap) savedStateRegistry.providers).put(str, provider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    /**
     * Works only while the registry allows saving state; otherwise it reports via
     * Logger2.illegalState. The RecreateRegistry is created lazily, kept in secondary and reused
     * by later calls.
     */
    public final void registerRestoreOnRecreate() {
        if (((SavedStateRegistry) this.primary).allowingSavingState) {
            RecreateRegistry recreateRegistry = (RecreateRegistry) this.secondary;
            if (recreateRegistry == null) {
                recreateRegistry = new RecreateRegistry(this);
            }
            this.secondary = recreateRegistry;
            try {
                // Reflection checks that RecreationTarget has a no-argument constructor. If it
                // does not, the NoSuchMethodException becomes an IllegalArgumentException and no
                // name is recorded.
                RecreationTarget.class.getDeclaredConstructor(null);
                RecreateRegistry registry = (RecreateRegistry) this.secondary;
                if (registry != null) {
                    String name = RecreationTarget.class.getName();
                    // classNames is a LinkedHashSet, so registering twice records the name only
                    // once, in first-registration order.
                    LinkedHashSet linkedHashSet = (LinkedHashSet) registry.classNames;
                    linkedHashSet.add(name);
                    return;
                }
                return;
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + RecreationTarget.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }
        }
        Logger2.illegalState("Can not perform this action after onSaveInstanceState");
    }

    /**
     * Both methods run their task on the executor in secondary. executeAsync wraps the request
     * with this wrapper and the poster; executeWrapped wraps it with the ConfigHolder in primary
     * and i.
     */
    public final void executeAsync(TaskRequest request, TaskCallbackPoster poster) {
        request.getClass();
        ExecutorHolder2 executorHolder = (ExecutorHolder2) this.secondary;
        TaskRunnable runnable = new TaskRunnable(this, request, poster, (byte) 25);
        executorHolder.executor.execute(runnable);
    }

    public final void executeWrapped(TaskRequest request, int i) {
        request.getClass();
        ExecutorHolder2 executorHolder = (ExecutorHolder2) this.secondary;
        TaskWrapper wrapper = new TaskWrapper((ConfigHolder) this.primary, request, false, i);
        executorHolder.executor.execute(wrapper);
    }

    /**
     * stop is called only on API 30 to 32. Release runs in the finally block, so the codec is
     * released, and on API 35 and up unregistered from the loudness holder, even when stop throws.
     */
    @Override
    public final void stopAndRelease() {
        LoudnessHolder loudnessHolder = (LoudnessHolder) this.secondary;
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 30 && sdkInt < 33) {
                mediaCodec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudnessHolder != null) {
                loudnessHolder.unregister(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    @Override
    public final void resetState() {
        ((CodecController) this.primary).start(UnitValue.INSTANCE);
    }

    @Override
    public final void parsePat(ParsableBuffer buffer) {
        // Reads a table whose first byte must be 0 and whose second byte must have its high bit
        // set; any other table is ignored. After skipping 6 bytes, the rest is read as 4-byte
        // entries, each holding a 16-bit number, 3 skipped bits and a 13-bit pid.
        PESReader reader = (PESReader) this.secondary;
        SparseArray payloadReaders = reader.payloadReaders;
        BitReader bitReader = (BitReader) this.primary;
        if (buffer.readUnsignedByte() == 0 && (buffer.readUnsignedByte() & 128) != 0) {
            buffer.skipBytes(6);
            // Integer division drops a partial entry: 14 bytes left give 3 entries.
            int count = buffer.bytesLeft() / 4;
            for (int i1 = 0; i1 < count; i1++) {
                buffer.readBytes(bitReader.data, 0, 4);
                bitReader.byteAlign(0);
                int programNumber = bitReader.readBits(16);
                bitReader.skipBits(3);
                // Entries numbered 0 only have their pid bits skipped; no reader is added for
                // them.
                if (programNumber == 0) {
                    bitReader.skipBits(13);
                } else {
                    int pid = bitReader.readBits(13);
                    // A pid that already has a reader keeps it, and trackCount is not raised, so a
                    // repeated table does not count the same pid twice.
                    if (payloadReaders.get(pid) == null) {
                        payloadReaders.put(pid, new TsPayloadWrapper(new AnimationFrameHandler(reader, pid)));
                        reader.trackCount++;
                    }
                }
            }
            // Afterwards, the reader under key 0 is removed from payloadReaders.
            payloadReaders.remove(0);
        }
    }

    @Override
    public final void onSectionParsed(TimestampAdjuster timestampAdjuster, SectionInfo sectionInfo, ReaderInfo readerInfo) {
    }

    @Override
    public final void setCodecParameters(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    /**
     * The offset is fixed at 0.
     */
    @Override
    public final void queueSecureInput(int index, CryptoHolder cryptoHolder, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, cryptoHolder.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void flush() {
        ((MediaCodec) this.primary).flush();
    }

    /**
     * Always queues from offset 0 of the buffer at index; size is the number of valid bytes.
     */
    @Override
    public final void queueInput(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Passes render false, so the buffer goes back to the codec without being rendered to a
     * surface.
     */
    @Override
    public final void releaseOutput(int index) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, false);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public final ByteBuffer getInputBufferAt(int index) {
        return ((MediaCodec) this.primary).getInputBuffer(index);
    }

    @Override
    public final int dequeueInputIndex() {
        // A zero timeout makes this non-blocking; it returns a negative value when no input buffer
        // is free.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public final void closeResource() {
        ResourceCloser.close((ResourceCloser) this.secondary);
    }

    @Override
    public final ListenableFutureLike openSource(Uri uri) {
        // Maps the delegate's future through a FutureMapper bound to this wrapper; openBytes does
        // the same.
        return FutureUtils.transform(((DataSourceFactory) this.primary).openSource(uri), new FutureMapper(this, (byte) 1));
    }

    @Override
    public final Object query(QueryKey key, Object obj) {
        return ((SuspendFunction2) this.primary).invoke(key, obj);
    }

    /**
     * Polls with a zero timeout and loops past INFO_OUTPUT_BUFFERS_CHANGED, so callers see only a
     * buffer index or another info code such as INFO_TRY_AGAIN_LATER or
     * INFO_OUTPUT_FORMAT_CHANGED.
     */
    @Override
    public final int dequeueOutputIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        do {
            dequeueOutputBuffer = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return dequeueOutputBuffer;
    }

    /**
     * Parses the response from mediaPeriodId with the key in secondary and reports it to the
     * listener in primary. A parse failure goes to onFailure and returns, so onResponse and
     * onFailure are never both called for one delivery. Each throwable first goes through
     * throwIfFatal; a listener throwable that gets past it is printed and swallowed.
     */
    @Override
    public final void deliverResult(CallHandle call, MediaPeriodId mediaPeriodId) {
        ResultListener2 listener = (ResultListener2) this.primary;
        ResultKey key = (ResultKey) this.secondary;
        ResponseWrapper response;
        try {
            response = key.parseResponse(mediaPeriodId);
        } catch (Throwable e1) {
            ErrorReporter.throwIfFatal(e1);
            try {
                listener.onFailure(key, e1);
            } catch (Throwable e2) {
                ErrorReporter.throwIfFatal(e2);
                e2.printStackTrace();
            }
            return;
        }
        try {
            listener.onResponse(key, response);
        } catch (Throwable e1) {
            ErrorReporter.throwIfFatal(e1);
            e1.printStackTrace();
        }
    }

    /**
     * Scans up to 20000 bytes from the input's position for packets with start code 442. Each
     * packet timestamp is adjusted by the TimestampAdjuster in primary and compared to
     * targetTimestamp. If the first timestamp is already past the target, the result is type -1
     * with that timestamp. A later timestamp past the target gives type 0 at the position just
     * after the previous timestamp. A timestamp within 100000 below the target gives type 0 at its
     * own position. Otherwise the result is type -2 with the last timestamp and the end of its
     * packet, or EMPTY if no timestamp was found.
     */
    @Override
    public final SeekResult seekPsTimestamp(SeekInput input, long targetTimestamp) {
        long startPosition = input.position;
        // The read is capped by the bytes remaining: position 10000 in a 15000-byte input reads
        // 5000 bytes.
        int searchLength = (int) Math.min(20000L, input.length - startPosition);
        ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        buffer.reserve(searchLength);
        input.readInto(buffer.data, 0, searchLength, false);
        int lastPacketEnd = -1;
        int timestampPosition = -1;
        // This sentinel means unset, both for lastTimestamp and for a packet with no timestamp.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            // Bytes that do not match are skipped one at a time until a start code lines up.
            if (StartCodeUtil.readStartCode(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long timestamp = PesTimestampReader.readTimestamp(buffer);
            if (timestamp != -9223372036854775807L) {
                long adjusted = ((TimestampAdjuster) this.primary).adjustTimestamp(timestamp);
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SeekResult(-1, adjusted, startPosition);
                    }
                    return new SeekResult(0, -9223372036854775807L, startPosition + timestampPosition);
                }
                timestampPosition = buffer.position;
                // With a target of 1,000,000, an adjusted value of 850,000 continues, because
                // 950,000 is not above the target; an adjusted value of 920,000 returns here.
                if (adjusted + 100000L > targetTimestamp) {
                    return new SeekResult(0, -9223372036854775807L, startPosition + timestampPosition);
                }
                lastTimestamp = adjusted;
            }
            // Skips the rest of the packet. Any length check that runs past the read data jumps to
            // limit, which ends the scan.
            int limit = buffer.limit;
            skipPacket:
            {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    // The low 3 bits of this byte give the stuffing length, from 0 to 7 bytes.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // An optional header with start code 443 is skipped using its 16-bit
                            // length.
                            if (StartCodeUtil.readStartCode(buffer.position, buffer.data) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPacket;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            // Each following chunk whose start code has its top 24 bits equal to
                            // 1, other than 442 and 441, is skipped by its 16-bit length, clamped
                            // to limit.
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = StartCodeUtil.readStartCode(buffer.position, buffer.data);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Updated after each packet is processed, so the -2 result points at the end of the
            // last packet handled.
            lastPacketEnd = buffer.position;
        }
        if (lastTimestamp != -9223372036854775807L) {
            return new SeekResult(-2, lastTimestamp, startPosition + lastPacketEnd);
        }
        return SeekResult.EMPTY;
    }

    /**
     * Unlike openSource and openBytes, a null future from the delegate is passed through as null
     * instead of being transformed.
     */
    @Override
    public final ListenableFutureLike openDataSpec(DataSpec dataSpec) {
        ListenableFutureLike future = ((DataSourceFactory) this.primary).openDataSpec(dataSpec);
        if (future == null) {
            return null;
        }
        return FutureUtils.transform(future, new FutureMapper(this, (byte) 1));
    }

    @Override
    public final SampleQueue createReader() {
        return new SampleReader2(((TrackOutputFactory) this.primary).createReader(), (TrackFormat) this.secondary);
    }

    @Override
    public final ByteBuffer getOutputBufferAt(int index) {
        return ((MediaCodec) this.primary).getOutputBuffer(index);

    }

    @Override
    public final String toString() {
        // Only kind 21 gets a custom string, in the form Bounds{lower=... upper=...}; every other
        // kind uses Object.toString.
        switch (this.kind) {
            case 21:
                return "Bounds{lower=" + primary + " upper=" + secondary + "}";
        }
        return super.toString();
    }

    /**
     * The exception goes straight to onFailure with the key. A listener throwable that gets past
     * throwIfFatal is printed, not rethrown.
     */
    @Override
    public final void reportError(CallHandle call, IOException exception) {
        ResultListener2 listener = (ResultListener2) this.primary;
        ResultKey key = (ResultKey) this.secondary;
        try {
            listener.onFailure(key, exception);
        } catch (Throwable e2) {
            ErrorReporter.throwIfFatal(e2);
            e2.printStackTrace();
        }
    }

    @Override
    public final void subscribeVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.primary).subscribeToVendorParameters(arrayList);
    }

    /**
     * Points the reused buffer at BundleKeys.EMPTY_DATA, using that array's length as the size.
     */
    @Override
    public final void writeSyncBytes() {
        ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        byte[] bArr = BundleKeys.EMPTY_DATA;
        buffer.reset(bArr.length, bArr);
    }

    @Override
    public final ListenableFutureLike openBytes(byte[] bArr) {
        return FutureUtils.transform(((DataSourceFactory) this.primary).openBytes(bArr), new FutureMapper(this, (byte) 1));
    }
}
