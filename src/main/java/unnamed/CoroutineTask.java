/*
 * Packs many small suspend lambdas into one class. The byte label chosen at construction selects
 * which body runs, and the two Object fields, Sequence and invoke, hold the values that body
 * captured. A caller runs a task through invoke(receiver, continuation): it asks o to build a
 * fresh instance with the same label and captures, storing the receiver where that label expects
 * it, then calls invokeSuspend with Unit on that copy. invokeSuspend switches on the label, casts
 * the captured fields back to the types its body expects, and returns the body's result. The label
 * and the field types must agree across the constructors, o and invokeSuspend, or a cast fails at
 * run time.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.glance.session.SessionWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

import voice.app.MainActivity;

/**
 * Acts as a two-argument function taking a receiver and a continuation. The arity 2 passed to
 * every super call matches Function2.
 */
public final class CoroutineTask extends SuspendLambda implements Function2 {
    /**
     * Selects the body and never changes, so o must pass it to each copy. Labels 0 to 25 have
     * their own cases. Any other value falls to the default branches, and o rebuilds those with
     * label 26.
     */
    public final byte label;

    /**
     * Builds the label-19 task, which adds missing items to itemList. Unlike the general
     * constructor, the list goes into Sequence and itemList into invoke, so o must rebuild it with
     * this same constructor.
     */
    public CoroutineTask(ArrayList list, ItemList itemList, Continuation continuation) {
        super(2, continuation);
        this.label = 19;
        this.Sequence = list;
        this.invoke = itemList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch makes a copy bound to continuation obj2 and receiver obj, then runs it with
        // Unit as the resumed value. The cast of obj differs per label to match the receiver type
        // that label's body reads. Labels 3, 4, 5, 17, 19, 20, 24 and 25 ignore the body's result
        // and return Unit; the other labels return whatever the body returns.
        byte b = this.label;
        switch (b) {
            case 0:
                return ((CoroutineTask) o((Continuation) obj2, (SyncRequest) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineTask) o((Continuation) obj2, (SyncRequest) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                CoroutineTask coroutineTask = (CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj);
                Unit unit = Unit.INSTANCE;
                coroutineTask.invokeSuspend(unit);
                return unit;
            case 4:
                CoroutineTask coroutineTask2 = (CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj);
                Unit unit2 = Unit.INSTANCE;
                coroutineTask2.invokeSuspend(unit2);
                return unit2;
            case 5:
                // Label 5 takes a Book receiver, which o stores in invoke and the body treats as
                // possibly null.
                CoroutineTask coroutineTask3 = (CoroutineTask) o((Continuation) obj2, (Book) obj);
                Unit unit3 = Unit.INSTANCE;
                coroutineTask3.invokeSuspend(unit3);
                return unit3;
            case 6:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 10:
                // Label 10 compares this ResultBase receiver against its captured ResultValue.
                return ((CoroutineTask) o((Continuation) obj2, (ResultBase) obj)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 12:
                // Label 12 takes the Map to copy as its receiver.
                return ((CoroutineTask) o((Continuation) obj2, (Map) obj)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((CoroutineTask) o((Continuation) obj2, (BookId) obj)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((CoroutineTask) o((Continuation) obj2, (Message) obj)).invokeSuspend(Unit.INSTANCE);
            case 17:
                CoroutineTask coroutineTask4 = (CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj);
                Unit unit4 = Unit.INSTANCE;
                coroutineTask4.invokeSuspend(unit4);
                return unit4;
            case 18:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 19:
                CoroutineTask coroutineTask5 = (CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj);
                Unit unit5 = Unit.INSTANCE;
                coroutineTask5.invokeSuspend(unit5);
                return unit5;
            case 20:
                CoroutineTask coroutineTask6 = (CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj);
                Unit unit6 = Unit.INSTANCE;
                coroutineTask6.invokeSuspend(unit6);
                return unit6;
            case 21:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((CoroutineTask) o((Continuation) obj2, (SuspendableOwner) obj)).invokeSuspend(Unit.INSTANCE);
            case 24:
                CoroutineTask coroutineTask7 = (CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj);
                Unit unit7 = Unit.INSTANCE;
                coroutineTask7.invokeSuspend(unit7);
                return unit7;
            case 25:
                CoroutineTask coroutineTask8 = (CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj);
                Unit unit8 = Unit.INSTANCE;
                coroutineTask8.invokeSuspend(unit8);
                return unit8;
            default:
                // Labels outside 0 to 25 cast the receiver to CoroutineScope.
                return ((CoroutineTask) o((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Second captured value, typed per label, for example the Uri for label 18 or the item list
     * for label 19. Label 1 stores its receiver here.
     */
    public Object Sequence;

    /**
     * First captured value. For labels whose copy o builds with the (byte, continuation, obj)
     * constructor, it holds the receiver instead.
     */
    public Object invoke;

    @Override
    public final Continuation o(Continuation continuation, Object obj) {
        // Creates the instance that invoke runs by copying the label and the captured fields, so
        // one task object can start many runs without sharing receiver state. Labels built with
        // the single-capture constructor get the receiver in invoke afterwards. Label 1 puts it in
        // Sequence instead, because its invoke slot already holds the ItemStore.
        byte b = this.label;
        switch (b) {
            case 0:
                return new CoroutineTask((ItemStore) this.invoke, (ArrayList) this.Sequence, continuation, (byte) 0);
            case 1:
                // The ItemStore-only constructor fixes label 1; the receiver, a SyncRequest,
                // becomes Sequence.
                CoroutineTask coroutineTask = new CoroutineTask((ItemStore) this.invoke, continuation);
                coroutineTask.Sequence = obj;
                return coroutineTask;
            case 2:
                return new CoroutineTask((DownloadNotificationController) this.invoke, (QueryRequest) this.Sequence, continuation, (byte) 2);
            case 3:
                return new CoroutineTask((DownloadNotificationController) this.invoke, (Set) this.Sequence, continuation, (byte) 3);
            case 4:
                return new CoroutineTask((Starter) this.invoke, (MutableState) this.Sequence, continuation, (byte) 4);
            case 5:
                CoroutineTask coroutineTask2 = new CoroutineTask((byte) 5, continuation, (ScanTask) this.Sequence);
                coroutineTask2.invoke = obj;
                return coroutineTask2;
            case 6:
                return new CoroutineTask((File) this.invoke, (CoverDownload) this.Sequence, continuation, (byte) 6);
            case 7:
                return new CoroutineTask((DeviceContext) this.invoke, (Bitmap) this.Sequence, continuation, (byte) 7);
            case 8:
                return new CoroutineTask((DeviceContext) this.invoke, (File) this.Sequence, continuation, (byte) 8);
            case 9:
                CoroutineTask coroutineTask3 = new CoroutineTask((byte) 9, continuation, (JobSlot) this.Sequence);
                coroutineTask3.invoke = obj;
                return coroutineTask3;
            case 10:
                CoroutineTask coroutineTask4 = new CoroutineTask((byte) 10, continuation, (ResultValue) this.Sequence);
                coroutineTask4.invoke = obj;
                return coroutineTask4;
            case 11:
                return new CoroutineTask((ContextHolder) this.invoke, (DocumentRef) this.Sequence, continuation, (byte) 11);
            case 12:
                CoroutineTask coroutineTask5 = new CoroutineTask((byte) 12, continuation, (String) this.Sequence);
                coroutineTask5.invoke = obj;
                return coroutineTask5;
            case 13:
                return new CoroutineTask((Map) this.invoke, (Map) this.Sequence, continuation, (byte) 13);
            case 14:
                CoroutineTask coroutineTask6 = new CoroutineTask((byte) 14, continuation, (Book) this.Sequence);
                coroutineTask6.invoke = obj;
                return coroutineTask6;
            case 15:
                CoroutineTask coroutineTask7 = new CoroutineTask((byte) 15, continuation, (Function0) this.Sequence);
                coroutineTask7.invoke = obj;
                return coroutineTask7;
            case 16:
                CoroutineTask coroutineTask8 = new CoroutineTask((byte) 16, continuation, (Snapshot) this.Sequence);
                coroutineTask8.invoke = obj;
                return coroutineTask8;
            case 17:
                return new CoroutineTask((MainActivity) this.invoke, (List) this.Sequence, continuation, (byte) 17);
            case 18:
                return new CoroutineTask((CodecWrapper) this.invoke, (Uri) this.Sequence, continuation, (byte) 18);
            case 19:
                // Goes through the list-first constructor, which hard-codes label 19, so the field
                // positions match the original.
                return new CoroutineTask((ArrayList) this.Sequence, (ItemList) this.invoke, continuation);
            case 20:
                return new CoroutineTask((StateHolder) this.invoke, (StateValue) this.Sequence, continuation, (byte) 20);
            case 21:
                CoroutineTask coroutineTask9 = new CoroutineTask((byte) 21, continuation, (Function2) this.Sequence);
                coroutineTask9.invoke = obj;
                return coroutineTask9;
            case 22:
                CoroutineTask coroutineTask10 = new CoroutineTask((byte) 22, continuation, (ScanState) this.Sequence);
                coroutineTask10.invoke = obj;
                return coroutineTask10;
            case 23:
                CoroutineTask coroutineTask11 = new CoroutineTask((byte) 23, continuation, (SessionWorker) this.Sequence);
                coroutineTask11.invoke = obj;
                return coroutineTask11;
            case 24:
                return new CoroutineTask((SessionCleaner) this.invoke, (SessionKey) this.Sequence, continuation, (byte) 24);
            case 25:
                return new CoroutineTask((StateWatcher) this.invoke, (Function1) this.Sequence, continuation, (byte) 25);
            default:
                // The label is set to 26 here, not copied. Any label above 25 therefore becomes 26
                // in the copy, and both reach the default bodies.
                CoroutineTask coroutineTask12 = new CoroutineTask((byte) 26, continuation, (ActionTarget) this.Sequence);
                coroutineTask12.invoke = obj;
                return coroutineTask12;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte b = this.label;
            switch (b) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    // Returns a copy of the store's current SyncRequest whose items are the
                    // captured list. The other fields keep their values through copy$default's
                    // mask.
                    return SyncRequest.copy$default((SyncRequest) ((ItemStore) this.invoke).value, null, null, (ArrayList) this.Sequence, false, 223);
                case 1: {
                    SyncRequest syncRequest = (SyncRequest) this.Sequence;
                    ResultKt.throwOnFailure(obj);
                    SyncRequest syncRequest2 = (SyncRequest) ((ItemStore) this.invoke).value;
                    // A null receiver request yields an empty item list, so the copy gets
                    // EmptyList rather than null items.
                    List list = syncRequest != null ? syncRequest.items : null;
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    return SyncRequest.copy$default(syncRequest2, null, null, list, false, 223);
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    QueryRequest queryRequest = (QueryRequest) this.Sequence;
                    // Builds a map from download id to BookEntry(state, bytes downloaded, book id)
                    // from the rows the download index returns for the query.
                    MapBuilder builder = new MapBuilder();
                    DefaultDownloadIndex downloadIndex = queryRequest.downloadIndex;
                    int[] states = new int[0];
                    // ensureInitialized runs before getCursor so the query runs against an
                    // initialized index.
                    downloadIndex.ensureInitialized();
                    Cursor cursor = downloadIndex.getCursor(DefaultDownloadIndex.getStateQuery(states), null);
                    CursorHolder cursorHolder = new CursorHolder(cursor, (byte) 0);
                    try {
                        while (true) {
                            Cursor current = (Cursor) cursorHolder.cursor;
                            // step the wrapped cursor forward one row
                            if (!current.moveToPosition(current.getPosition() + 1)) {
                                break;
                            }
                            // id.getClass() is a null check: a row without an id throws
                            // NullPointerException here, before anything is put.
                            String id = DefaultDownloadIndex.getDownloadForCurrentRow(cursor).request.id;
                            id.getClass();
                            // The current row is parsed again to read the stored fields. Both
                            // parses read the same cursor position, so the id and its entry match.
                            Download download = DefaultDownloadIndex.getDownloadForCurrentRow(cursor);
                            BookId bookId = DownloadMapper.bookIdOf(download);
                            int state = download.state;
                            long bytesDownloaded = download.progress.bytesDownloaded;
                            builder.put(id, new BookEntry(state, bytesDownloaded, bookId));
                        }
                    } catch (Throwable th) {
                        // On failure the holder is closed with the error attached and the error is
                        // rethrown. On success it is closed after the loop, so the cursor is
                        // closed on both paths.
                        CloseableKt.closeFinally(cursorHolder, th);
                        throw th;
                    }
                    cursorHolder.close();
                    return builder.build();
                }
                case 3: {
                    // Removes each download whose current state is in the captured set. Matches
                    // are first gathered into a separate LinkedHashMap, then removed by key, so
                    // removeDownload is never called while downloads.entrySet() is being walked.
                    ResultKt.throwOnFailure(obj);
                    DownloadNotificationController downloadNotificationController = (DownloadNotificationController) this.invoke;
                    Map downloads = (Map) downloadNotificationController.downloads.getValue();
                    Set set = (Set) this.Sequence;
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) downloads.entrySet()) {
                        BookEntry bookEntry = (BookEntry) entry.getValue();
                        // For example, with the set {2, 4}, an entry in state 4 is queued for
                        // removal and one in state 3 is kept.
                        if (CollectionsKt___CollectionsKt.contains((Iterable) set, bookEntry.state)) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    for (String id : (Set<String>) linkedHashMap.keySet()) {
                        downloadNotificationController.downloadManager().removeDownload(id);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    MutableState mutableState = (MutableState) this.Sequence;
                    // The flag is read before start and set to true afterwards, so a later run
                    // that sees true skips the start.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        Starter.start((Starter) this.invoke);
                        mutableState.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Book book2 = (Book) this.invoke;
                    ResultKt.throwOnFailure(obj);
                    // Only a null receiver Book leads to a BookEvent for the scan task's book id,
                    // launched as a LoaderLambda in the event bus scope; a non-null book does
                    // nothing.
                    if (book2 == null) {
                        ScanTask scanTask = (ScanTask) this.Sequence;
                        EventBus events = scanTask.events;
                        BookId bookId = scanTask.bookId;
                        BookEvent bookEvent = new BookEvent(bookId);
                        // Mask 3 in launch$default leaves the context and start mode at their
                        // defaults.
                        BuildersKt__Builders_commonKt.launch$default(events.scope, null, null, new LoaderLambda(events, bookEvent, null, (byte) 22), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Copies a cover into a new file in the directory held by invoke. The file is
                    // returned only if it decodes with positive width and height; IOException on
                    // any step returns null.
                    CoverSource coverSource = ((CoverDownload) this.Sequence).source;
                    ResultKt.throwOnFailure(obj);
                    File file;
                    OutputStreamSink sink;
                    try {
                        // The name comes from IdGenerator.newId, so each download gets its own
                        // file. Append false truncates a file that already exists.
                        file = new File((File) this.invoke, IdGenerator.newId().toString());
                        sink = new OutputStreamSink(new FileOutputStream(file, false), new Timeout());
                    } catch (IOException unused) {
                        return null;
                    }
                    try {
                        coverSource.openSource().readAll(sink);
                    } catch (Throwable th) {
                        // A failed copy closes the sink with the error attached. IOException gives
                        // null and any other error propagates.
                        CloseableKt.closeFinally(sink, th);
                        if (th instanceof IOException) {
                            return null;
                        }
                        throw th;
                    }
                    try {
                        // Closing can still flush and fail, so close errors get the same
                        // IOException handling.
                        sink.close();
                    } catch (Throwable th) {
                        if (th instanceof IOException) {
                            return null;
                        }
                        throw th;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds reads only the image header into outWidth and outHeight
                    // without allocating pixels. BitmapFactory leaves both at -1 when the file
                    // cannot be decoded, which fails the check below.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getPath(), options);
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        return file;
                    }
                    // A file that is not an image is rejected: the source is told to discard, the
                    // file is deleted, and null is returned.
                    coverSource.discard();
                    file.delete();
                    return null;
                }
                case 7:
                    ResultKt.throwOnFailure(obj);
                    // Passes the captured bitmap to the DeviceContext under the "customCovers" tag
                    // and returns its result.
                    return ((DeviceContext) this.invoke).invoke((Bitmap) this.Sequence, "customCovers");
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    DeviceContext deviceContext = (DeviceContext) this.invoke;
                    File file2 = (File) this.Sequence;
                    // getClass throws on a null DeviceContext before any file is read.
                    deviceContext.getClass();
                    Bitmap bitmap = null;
                    try {
                        // Reads the whole file into memory, wraps it as a ByteBuffer source and
                        // decodes it. An IOException leaves bitmap null, so the branch returns
                        // null instead of passing anything to "bookCovers".
                        bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(FilesKt__FileReadWriteKt.readBytes(file2))), new DecodeListener());
                    } catch (IOException unused2) {
                    }
                    if (bitmap != null) {
                        return deviceContext.invoke(bitmap, "bookCovers");
                    }
                    return null;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.invoke;
                    JobSlot jobSlot = (JobSlot) this.Sequence;
                    // Replaces the job held in jobSlot. The previous job is taken out, a JobRunner
                    // receiving it is launched, and then the new job is offered back to the slot.
                    AtomicReference current = jobSlot.current;
                    // getAndSet(null) empties the slot atomically, so two concurrent runs cannot
                    // both take the same previous job.
                    d23 previous = (d23) current.getAndSet(null);
                    f36 job = BuildersKt__Builders_commonKt.launch$default(coroutineScope, null, null, new JobRunner(previous, jobSlot, null, (byte) 8), 3);
                    boolean stored = false;
                    // Returns true when the new job is stored in an empty slot. If the swap fails
                    // because another job is already there, it returns false and leaves that job
                    // in place. It retries only when the swap fails but the slot reads empty
                    // again.
                    while (true) {
                        if (current.compareAndSet(null, job)) {
                            stored = true;
                        } else if (current.get() == null) {
                            continue;
                        }
                        return stored;
                    }
                }
                case 10: {
                    ResultBase resultBase = (ResultBase) this.invoke;
                    ResultKt.throwOnFailure(obj);
                    // True only for a ResultValue receiver whose value is at most the captured
                    // one. For example, 3 against 5 gives true, 7 against 5 gives false, and any
                    // other ResultBase gives false.
                    return resultBase instanceof ResultValue && ((ResultValue) resultBase).value <= ((ResultValue) this.Sequence).value;
                }
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    Context context = ((ContextHolder) this.invoke).context;
                    Uri uri = ((DocumentRef) this.Sequence).document.getUri();
                    boolean z = false;
                    try {
                        // Any exception from the provider, not only IOException, is swallowed and
                        // reported as false. The caller learns only whether deletion succeeded.
                        z = DocumentsContract.deleteDocument(context.getContentResolver(), uri);
                    } catch (Exception unused3) {
                    }
                    return z;
                }
                case 12: {
                    Map map = (Map) this.invoke;
                    ResultKt.throwOnFailure(obj);
                    // getClass throws on a null receiver map. The copy keeps the entry order and
                    // drops the captured key, and the receiver map itself is left unchanged. A
                    // missing key gives an equal copy.
                    map.getClass();
                    Map copy = new LinkedHashMap<>(map);
                    copy.remove((String) this.Sequence);
                    return copy;
                }
                case 13: {
                    // Merges two maps from DocumentKind to documents into one sorted list of
                    // DocumentRequest. Entries from invoke become requests flagged true, named by
                    // the display name of their file. Entries from Sequence become requests
                    // flagged false, named by the file name of their Uri.
                    ResultKt.throwOnFailure(obj);
                    Map map2 = (Map) this.invoke;
                    ArrayList arrayList2 = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                        DocumentKind key = (DocumentKind) entry.getKey();
                        Iterable<DocumentPair> iterable = (List) entry.getValue();
                        // collectionSizeOrDefault presizes with the iterable's size when it is a
                        // Collection, else with 10.
                        ArrayList capacity = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10));
                        for (DocumentPair documentPair : iterable) {
                            capacity.add(new DocumentRequest(Utils.displayName(documentPair.file), documentPair.uri, key, true));
                        }
                        CollectionsKt__MutableCollectionsKt.addAll(arrayList2, capacity);
                    }
                    ArrayList names = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(arrayList2, 10));
                    int size = arrayList2.size();
                    int i = 0;
                    while (i < size) {
                        Object item = arrayList2.get(i);
                        i++;
                        names.add(((DocumentRequest) item).name);
                    }
                    // The names go into a set so that the filter below tests each name without
                    // scanning the list.
                    Set set2 = CollectionsKt___CollectionsKt.toSet(names);
                    Map map3 = (Map) this.Sequence;
                    ArrayList arrayList4 = new ArrayList<>();
                    for (Map.Entry entry2 : (Set<Map.Entry>) map3.entrySet()) {
                        DocumentKind key2 = (DocumentKind) entry2.getKey();
                        Iterable<Uri> iterable3 = (List) entry2.getValue();
                        ArrayList capacity3 = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable3, 10));
                        for (Uri uri : iterable3) {
                            capacity3.add(new DocumentRequest(Utils.fileName(uri), uri, key2, false));
                        }
                        CollectionsKt__MutableCollectionsKt.addAll(arrayList4, capacity3);
                    }
                    // keep only the requests whose name is not already present
                    ArrayList arrayList5 = new ArrayList<>();
                    int size2 = arrayList4.size();
                    int j = 0;
                    while (j < size2) {
                        Object item = arrayList4.get(j);
                        j++;
                        // On a name clash the invoke side wins. For example, invoke holding
                        // "a.mp3" and Sequence holding "a.mp3" and "b.mp3" keeps the invoke
                        // "a.mp3" and the Sequence "b.mp3".
                        if (!set2.contains(((DocumentRequest) item).name)) {
                            arrayList5.add(item);
                        }
                    }
                    // Invoke-side requests come first, then the kept ones. The combined list is
                    // sorted with a SelectorComparator over a KeySelector, and sortedWith returns
                    // a new list.
                    List merged = CollectionsKt___CollectionsKt.plus(arrayList2, arrayList5);
                    KeySelector keySelector = new KeySelector((byte) 26);
                    return CollectionsKt___CollectionsKt.sortedWith(merged, new SelectorComparator(keySelector, (byte) 0));
                }
                case 14: {
                    BookId bookId = (BookId) this.invoke;
                    ResultKt.throwOnFailure(obj);
                    // Falls back to the captured book's id only when the receiver BookId is null.
                    return bookId == null ? ((Book) this.Sequence).id : bookId;
                }
                case 15: {
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.invoke;
                    ResultKt.throwOnFailure(obj);
                    // Runs block on the current thread inside this scope's context. A ThreadState
                    // is created and the result of a62.O over the context is kept as its
                    // cancelHandle before the state check.
                    CoroutineContext context = coroutineScope2.getCoroutineContext();
                    Function0 block = (Function0) this.Sequence;
                    try {
                        ThreadState threadState = new ThreadState();
                        threadState.cancelHandle = a62.O(a62.J(context), true, threadState);
                        while (true) {
                            Unsafe unsafe = pr.a;
                            long offset = ThreadState.s;
                            // The state is read with a volatile load. State 0 is swapped to 0,
                            // retrying if the value moved in between, and states 2 and 3 fall
                            // straight through; both paths then run the block. Any other state
                            // goes to invalidState, and the throw null after it is reached only if
                            // that call returns.
                            int state = unsafe.getIntVolatile(threadState, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    threadState.invalidState(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(threadState, offset, state, 0)) {
                                continue;
                            }
                            try {
                                return block.invoke();
                            } finally {
                                // clearInterrupt sits in finally so it runs after the block
                                // whether the block returns or throws.
                                threadState.clearInterrupt();
                            }
                        }
                    } catch (Exception e) {
                        // An InterruptedException becomes a CancellationException carrying it as
                        // the cause, so an interrupt surfaces as cancellation. Other exceptions
                        // pass through unchanged.
                        if (e instanceof InterruptedException) {
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                        throw e;
                    }
                }
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    // Builds a message from the receiver using the builder that message.c(5)
                    // returns. The receiver is merged in unless it equals the builder's default
                    // instance. The version is read and set back unchanged, the entries are
                    // cleared, and then one MapEntry is added per selected snapshot value.
                    Message message = (Message) this.invoke;
                    ui2 builder = (ui2) message.c(5);
                    if (!builder.defaultInstance.equals(message)) {
                        builder.copyOnWrite();
                        ui2.mergeFromInstance(builder.instance, message);
                    }
                    Snapshot snapshot = (Snapshot) this.Sequence;
                    ui2 messageBuilder = (MessageBuilder) builder;
                    int version = ((Message) messageBuilder.instance).getVersion();
                    messageBuilder.copyOnWrite();
                    ((Message) messageBuilder.instance).setVersion(version);
                    messageBuilder.copyOnWrite();
                    ((Message) messageBuilder.instance).clearEntries();
                    for (Map.Entry entry : (Set<Map.Entry>) snapshot.values.entrySet()) {
                        Key key = (Key) entry.getKey();
                        int intValue = ((Number) entry.getValue()).intValue();
                        // Selection is by value, not key. For example, values {A:1, B:2} with
                        // selected {2} add only the entry for B.
                        if (snapshot.selected.contains(new Integer(intValue))) {
                            ui2 entryBuilder = MapEntry.newBuilder();
                            entryBuilder.copyOnWrite();
                            ((MapEntry) entryBuilder.instance).setKey(key);
                            entryBuilder.copyOnWrite();
                            ((MapEntry) entryBuilder.instance).setValue(intValue);
                            messageBuilder.copyOnWrite();
                            ((Message) messageBuilder.instance).addEntries((MapEntry) entryBuilder.build());
                        }
                    }
                    return messageBuilder.build();
                }
                case 17:
                    ResultKt.throwOnFailure(obj);
                    // Without analytics, Utils.fail is called and the throw null after it is
                    // reached only if that returns.
                    if (((MainActivity) this.invoke).analytics == null) {
                        Utils.fail("analytics");
                        throw null;
                    }
                    ((ListEntry) CollectionsKt___CollectionsKt.first((List) this.Sequence)).getValue().getClass();
                    return Unit.INSTANCE;
                case 18: {
                    // Reads metadata items from the Uri. A DefaultDataSource is opened and the
                    // wrapper's MetadataParser parses it. If the parse found no items but set an
                    // index, FallbackParser takes over. When nothing is found or an Exception
                    // occurs, the empty list is returned.
                    List list2 = EmptyList.INSTANCE;
                    Uri uri2 = (Uri) this.Sequence;
                    ResultKt.throwOnFailure(obj);
                    CodecWrapper codecWrapper = (CodecWrapper) this.invoke;
                    Context context = (Context) codecWrapper.context;
                    FactoryLambda factoryLambda = new FactoryLambda((byte) 23);
                    Context applicationContext = context.getApplicationContext();
                    lg1 baseDataSource = new lg1(factoryLambda);
                    DefaultDataSource dataSource = new DefaultDataSource(applicationContext, baseDataSource);
                    try {
                        dataSource.open(new DataSpec(uri2));
                        // Starts the input at position 0 with length -1, which Media3 treats as an
                        // unknown length.
                        DefaultExtractorInput input = new DefaultExtractorInput(dataSource, 0L, -1L);
                        MetadataParser parser = (MetadataParser) codecWrapper.parser;
                        rp4 buffer = new rp4(16);
                        ParseResult parseResult = new ParseResult();
                        parser.parse(input, list2, Long.MAX_VALUE, buffer, parseResult);
                        Integer index = parseResult.index;
                        if (!parseResult.items.isEmpty()) {
                            list2 = parseResult.items;
                        } else if (index != null) {
                            list2 = FallbackParser.parse(uri2, dataSource, index, parseResult);
                        }
                    } catch (Exception unused4) {
                    } catch (Throwable th) {
                        try {
                            dataSource.close();
                        } catch (IOException unused5) {
                        }
                        throw th;
                    }
                    try {
                        // Closes on the normal and Exception paths, with close IOExceptions
                        // ignored so they cannot replace the result.
                        dataSource.close();
                    } catch (IOException unused5) {
                    }
                    return list2;
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    ArrayList items = (ArrayList) this.Sequence;
                    ItemList itemList = (ItemList) this.invoke;
                    // Appends each item whose key is not yet among the list's current snapshot
                    // keys. The snapshot is re-read for every item, so an item added earlier in
                    // this loop counts. For example, existing keys {a} with items [a, b, b] add b
                    // once.
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        KeyedItem item = (ListItem) items.get(i);
                        itemList.getClass();
                        SceneSnapshot snapshot = Utils.snapshotOf(itemList).list;
                        int count = snapshot.getSize();
                        ArrayList keys = new ArrayList<>(count);
                        int count2 = snapshot.getSize();
                        for (int j = 0; j < count2; j++) {
                            keys.add(((ListItem) snapshot.get(j)).getKey());
                        }
                        if (!keys.contains(item.getKey())) {
                            itemList.add(item);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    ResultKt.throwOnFailure(obj);
                    StateHolder stateHolder = (StateHolder) this.invoke;
                    // The value is stored before refresh so that refresh sees it.
                    stateHolder.current = (StateValue) this.Sequence;
                    stateHolder.refresh();
                    return Unit.INSTANCE;
                }
                case 21: {
                    ResultKt.throwOnFailure(obj);
                    // getClass throws when the scope's context has no element for the vu0.j0 key.
                    // That element is then used as the c71 dispatcher for both the launch and the
                    // wait.
                    x61 element = ((CoroutineScope) this.invoke).getCoroutineContext().get(vu0.j0);
                    element.getClass();
                    c71 dispatcher = (c71) element;
                    n23 deferred = new iy0();
                    GlobalScope globalScope = GlobalScope.INSTANCE;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    Function2 block = (Function2) this.Sequence;
                    // The block runs through a CompletingBlock tied to deferred, launched in
                    // GlobalScope with UNDISPATCHED start, so it begins on this thread before
                    // launch returns.
                    BuildersKt__Builders_commonKt.launch(globalScope, dispatcher, start, new CompletingBlock(deferred, block, null, (byte) 11));
                    Object result;
                    // While deferred.F() is false, runBlocking on the dispatcher waits with an
                    // AwaitBlock and its result is returned. An InterruptedException restarts that
                    // wait rather than aborting. If the check is already true, the result comes
                    // from deferred.T().
                    while (!deferred.F()) {
                        try {
                            result = BuildersKt__BuildersKt.runBlocking(dispatcher, new AwaitBlock((byte) 4, null, deferred));
                        } catch (InterruptedException unused6) {
                            continue;
                        }
                        return result;
                    }
                    result = deferred.T();
                    return result;
                }
                case 22: {
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.invoke;
                    ResultKt.throwOnFailure(obj);
                    ScanState scanState = (ScanState) this.Sequence;
                    // Launches Scanner variants 4 and 5 for the scan state in the receiver scope.
                    // Neither waits for the other, and the job of the second is returned.
                    BuildersKt__Builders_commonKt.launch$default(coroutineScope4, null, null, new Scanner(scanState, null, (byte) 4), 3);
                    return BuildersKt__Builders_commonKt.launch$default(coroutineScope4, null, null, new Scanner(scanState, null, (byte) 5), 3);
                }
                case 23: {
                    ResultKt.throwOnFailure(obj);
                    SuspendableOwner suspendableOwner = (SuspendableOwner) this.invoke;
                    String key = ((SessionWorker) this.Sequence).k;
                    // Returns the SessionEntry that the owner's sessions hold for the worker's key
                    // k.
                    return (SessionEntry) suspendableOwner.sessions.get(key);
                }
                case 24: {
                    ResultKt.throwOnFailure(obj);
                    SessionCleaner sessionCleaner = (SessionCleaner) this.invoke;
                    // The cleaner unregisters its key from the owner only once it has no sessions
                    // left; with live sessions it stays registered.
                    if (sessionCleaner.sessions().isEmpty()) {
                        sessionCleaner.owner.cleaners.remove(sessionCleaner.key);
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    ResultKt.throwOnFailure(obj);
                    StateWatcher stateWatcher = (StateWatcher) this.invoke;
                    // The callback gets the current value whenever the swipe state is not Settled;
                    // a Settled box triggers nothing.
                    if ((SwipeToDismissBoxValue) ((kp4) stateWatcher.swipeState.valueState).getValue() != SwipeToDismissBoxValue.Settled) {
                        ((Function1) this.Sequence).invoke(stateWatcher.currentValue());
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope5 = (CoroutineScope) this.invoke;
                    ActionTarget actionTarget = (ActionTarget) this.Sequence;
                    // Launches ActionRunner variants 1 and 2 for the target in the receiver scope
                    // and returns the job of the second.
                    BuildersKt__Builders_commonKt.launch$default(coroutineScope5, null, null, new ActionRunner(actionTarget, null, (byte) 1), 3);
                    return BuildersKt__Builders_commonKt.launch$default(coroutineScope5, null, null, new ActionRunner(actionTarget, null, (byte) 2), 3);
                }
            }
        } catch (Throwable th) {
            // Every Throwable from a branch, checked or not, leaves through sneakyThrow, so
            // invokeSuspend needs no throws clause. sneakyThrow always throws, so this throw
            // itself never runs.
            throw sneakyThrow(th);
        }
    }

    /**
     * Label-1 constructor. Sequence stays null until o stores the receiver request in it.
     */
    public CoroutineTask(ItemStore itemStore, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.invoke = itemStore;
    }

    /**
     * General constructor: the first value goes into invoke, the second into Sequence, and the
     * label is passed explicitly.
     */
    public CoroutineTask(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.label = b;
        this.invoke = obj;
        this.Sequence = obj2;
    }

    /**
     * Constructor for bodies with one captured value, held in Sequence; o sets invoke to the
     * receiver afterwards.
     */
    public CoroutineTask(byte b, Continuation continuation, Object obj) {
        super(2, continuation);
        this.label = b;
        this.Sequence = obj;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is, with
        // its type and stack trace kept.
        throw (T) thrown;
    }
}
