/*
 * Gives one Context-holding object several jobs: Storage Access Framework file access, MediaCodec
 * adapter creation, emoji initialization on a background executor, waiting for an accelerometer
 * event, variable-font typeface creation and, in the companion, artwork ranking, artwork parsing
 * and image codec support. The Context chosen by the constructor backs the package manager,
 * content resolver, sensor and resources calls. readSyncData and writeSyncFile both reach the
 * `.voice` folder through listDocuments, which getOrCreateDocument also calls before it creates
 * anything. pickBestArtwork ranks through rankArtwork, which matches words with
 * containsIgnoreCase.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Wraps [android.content.ContentResolver] to read and write data in files managed by
 * the Storage Access Framework.
 */
class SafDocumentHelper : CodecAdapterFactory, EmojiDataLoader {

    /**
     * Set once by whichever constructor runs; every later system call of the instance goes through
     * it.
     */
    val context: Context

    /**
     * Kinds 4 and 6 keep the given context; kind 3 and every other value store its application
     * context.
     */
    constructor(context: Context, kind: Byte) {
        when (kind) {
            3.toByte() -> this.context = context.applicationContext
            4.toByte() -> this.context = context
            6.toByte() -> this.context = context
            else -> this.context = context.applicationContext
        }
    }

    /**
     * The marker only selects this overload; the context is stored exactly as passed.
     */
    constructor(context: Context, marker: Short) {
        this.context = context
    }

    @Throws(IOException::class)
    override fun createAdapter(request: TrackRequest): CodecCallbackProvider {
        // Before API 31 the asynchronous adapter is only used on devices with the Amazon TV screen feature.
        val useAsyncAdapter = Build.VERSION.SDK_INT >= 31 || context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
        if (useAsyncAdapter) {
            val trackFormat = request.format as TrackFormat
            val trackType = MimeTypeUtils.trackTypeOf(trackFormat.mimeType)
            WidgetSupport.logInfo("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ${BundleKeys.trackTypeName(trackType)}")
            // The asynchronous path builds a factory from two parts of the same track type, kinds
            // 0 and 1, switches it to async mode and delegates the request to it.
            return TrackAdapterFactory(
                TrackCodecPart(trackType, 0.toByte()),
                TrackCodecPart(trackType, 1.toByte())
            )
                .apply { asyncMode = true }
                .createAdapter(request)
        }
        // Every other device falls back to the default factory.
        return DefaultAdapterFactory(23.toByte()).createAdapter(request)
    }

    override fun initialize(callback: Encoder) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 0.toByte())
        // With core size 0 and an unbounded queue the pool runs at most one thread; extra tasks
        // wait in the deque, and an idle thread ends after 15 seconds.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The task receives this helper, the callback and the executor itself.
        executor.execute(EncoderInitTask(this, callback, executor, 7.toByte()))
    }

    @Throws(IOException::class)
    fun getOrCreateDocument(treeUri: Uri, folderDocId: String, name: String, mimeType: String): Uri? {
        // Matches the display name exactly; with duplicates the first listed wins, and an existing
        // document is returned whatever its MIME type.
        val existing = listDocuments(treeUri, folderDocId).firstOrNull { it.displayName == name }
        if (existing != null) {
            return DocumentsContract.buildDocumentUriUsingTree(treeUri, existing.documentId)
        }
        val directoryUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, folderDocId)
        // Only reached when no child has that name, so repeated calls reuse the first document
        // instead of adding copies.
        val createdUri = DocumentsContract.createDocument(context.contentResolver, directoryUri, mimeType, name)
        if (createdUri == null) {
            // A null from createDocument is passed to fail, and the method then yields null.
            UnknownFieldHandler.fail("Can't create a $mimeType document")
            return null
        }
        return createdUri
    }

    /**
     * Lists the direct children of [folderDocId] in the tree identified by [treeUri].
     */
    @Throws(IOException::class)
    fun listDocuments(treeUri: Uri, folderDocId: String): List<DocumentEntry> {
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, folderDocId)
        // Column order fixes the cursor indexes below: 0 is the document id, 1 is the display
        // name.
        val projection = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME)
        // A null cursor gives an empty list; use closes the cursor even if reading throws.
        return context.contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    // Rows missing either the id or the name are skipped rather than added with
                    // nulls.
                    val docId = cursor.getString(0) ?: continue
                    val name = cursor.getString(1) ?: continue
                    add(DocumentEntry(docId, name))
                }
            }
        } ?: emptyList()
    }

    /**
     * Registers an accelerometer listener and suspends until it reports a result, then
     * unregisters the listener. Suspends indefinitely when no accelerometer is available.
     */
    suspend fun waitForSensorEvent() {
        // A missing SensorManager also suspends forever, as a missing accelerometer does.
        val sm = context.getSystemService(SensorManager::class.java) ?: suspendForever()
        val accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: suspendForever()
        val result = SensorResult()
        val callback = SensorCallback()
        val sensorListener = SensorListener(callback, result)
        // Events arrive at the game delay rate until the listener is removed.
        sm.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        try {
            result.await()
        } finally {
            // Runs on normal return, on exceptions and on coroutine cancellation, so the listener
            // never stays registered.
            sm.unregisterListener(sensorListener)
        }
    }

    fun createTypeface(fontRequest: FontRequest?): Typeface? {
        // Yields null for a null request, and again when loadTypeface gives no typeface; without
        // variation settings the loaded typeface is returned unchanged.
        if (fontRequest !is FontRequest) return null
        val typeface = WidgetSupport.loadTypeface(fontRequest, context)
        val fontVariationSettings = fontRequest.variationSettings.settings
        val threadLocalPaint = FontThreadLocals.paint
        if (typeface == null) return null
        if (fontVariationSettings.isEmpty()) return typeface
        // One Paint per thread is created on first use and reused afterwards.
        val paint = threadLocalPaint.get() ?: Paint().also { threadLocalPaint.set(it) }
        // Clears settings left by an earlier call on this thread before the new typeface is set.
        paint.fontVariationSettings = null
        paint.typeface = typeface
        val density = ComposeUtils.createDensity(context)
        // Int.MAX_VALUE marks an undefined adjustment, so before API 31 or when undefined the
        // adjustment is 0.
        val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31 && context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE) {
            context.resources.configuration.fontWeightAdjustment
        } else {
            0
        }
        val settings: String
        if (fontWeightAdjustment == 0) {
            // With no adjustment the settings string comes from JoinUtils.joinToString with a
            // density-bound PayloadWrapper.
            settings = JoinUtils.joinToString(fontVariationSettings, null, PayloadWrapper(density, 2.toByte()), 31)
        } else {
            val sb = StringBuilder()
            var hasWeightTag = false
            fontVariationSettings.forEachIndexed { i, it ->
                var value = it.resolve(density)
                if (it.axis() == "wght") {
                    // The adjustment is added to the weight axis and clamped, e.g. 700 plus 300
                    // gives 1000, and 800 plus 300 also gives 1000.
                    value = (value + fontWeightAdjustment).coerceIn(1.0F, 1000.0F)
                    hasWeightTag = true
                }
                if (i != 0) sb.append(',')
                // Builds entries like 'wdth' 100.0,'wght' 500.0, one per setting in list order.
                sb.append('\'').append(it.axis()).append("' ").append(value)
            }
            if (!hasWeightTag) {
                // Without a weight axis the default 400 is adjusted instead, e.g. an adjustment of
                // 100 appends 'wght' 500.0.
                val weightValue = (400.0F + fontWeightAdjustment).coerceIn(1.0F, 1000.0F)
                if (fontVariationSettings.isNotEmpty()) sb.append(',')
                sb.append("'wght' ").append(weightValue)
            }
            settings = sb.toString()
        }
        paint.fontVariationSettings = settings
        // Reads the typeface back from the paint after the variation settings were applied to it.
        return paint.typeface
    }

    /**
     * Reads every `sync-*.json` file in the `.voice` folder under [treeUri] and returns the
     * parsed data keyed by file name. Files that cannot be parsed are skipped.
     */
    @Throws(IOException::class)
    fun readSyncData(treeUri: Uri): Map<String, SyncData> {
        val rootDocId = DocumentsContract.getTreeDocumentId(treeUri)
        // Needs a child named exactly `.voice` directly under the tree root; without one the
        // result is an empty map.
        val voiceDir = listDocuments(treeUri, rootDocId).firstOrNull { it.displayName == ".voice" } ?: return emptyMap()
        val deckEntries = listDocuments(treeUri, voiceDir.documentId)
            .filter { it.displayName.startsWith("sync-") && it.displayName.endsWith(".json") }
        val results = buildList {
            for (entry in deckEntries) {
                val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, entry.documentId)
                // A document whose stream cannot be opened is skipped; otherwise the whole file is
                // read into memory as UTF-8.
                val json = context.contentResolver.openInputStream(documentUri)?.use { stream ->
                    String(stream.readBytes(), Charsets.UTF_8)
                } ?: continue
                // Only IllegalArgumentException, which kotlinx.serialization decoding errors
                // extend, is swallowed; other exceptions propagate to the caller.
                val data = (try {
                    JsonHolder.json.decode(SyncData.serializer(), json)
                } catch (e: IllegalArgumentException) {
                    null
                }) ?: continue
                add(Pair(entry.displayName, data))
            }
        }
        // If two entries share a display name, the later one overwrites the earlier in the map.
        return results.toMap()
    }

    /**
     * Writes [data] as JSON to the file [name] in the `.voice` folder under [treeUri],
     * creating the folder and the file when they are missing.
     */
    @Throws(IOException::class)
    fun writeSyncFile(treeUri: Uri, name: String, data: SyncData) {
        val rootDocId = DocumentsContract.getTreeDocumentId(treeUri)
        // Creates `.voice` as a directory only when the root has no child of that name.
        val voiceDirId = DocumentsContract.getDocumentId(
            getOrCreateDocument(treeUri, rootDocId, ".voice", "vnd.android.document/directory")
        )
        val fileUri = getOrCreateDocument(treeUri, voiceDirId, name, "application/json")
        // Mode wt truncates an existing file, so the new JSON replaces the old content instead of
        // being appended.
        context.contentResolver.openOutputStream(fileUri!!, "wt")?.use { stream ->
            val json = JsonHolder.json.encode(SyncData.serializer(), data)
            stream.write(json.toByteArray(Charsets.UTF_8))
        } ?: UnknownFieldHandler.fail("Can't write a sync file")
    }

    companion object {

        @JvmStatic
        fun pickBestArtwork(artworks: ArrayList<Artwork>): Artwork? {
            // Picks the highest rank; ties keep the first artwork, and an empty list gives null.
            return artworks.maxByOrNull { rankArtwork(it.name, it.description) }
        }

        @JvmStatic
        fun rankArtwork(name: String?, description: String?): Int {
            // Null name or description is left out, and an equal pair collapses to one entry.
            val tokens = LinkedHashSet<String>().apply {
                name?.let { add(it) }
                description?.let { add(it) }
            }
            // Checks run in priority order, so a name "Front Cover" ranks 10, a name "scan" ranks
            // 2 and only a description "scan" ranks 1.
            return when {
                containsIgnoreCase("front", tokens) -> 10
                containsIgnoreCase("cover", tokens) -> 9
                containsIgnoreCase("folder", tokens) || containsIgnoreCase("album", tokens) -> 8
                containsIgnoreCase("artwork", tokens) || containsIgnoreCase("thumb", tokens) -> 6
                name != null -> 2
                else -> 1
            }
        }

        @JvmStatic
        fun containsIgnoreCase(s: String, set: LinkedHashSet<String>): Boolean {
            // Substring match, e.g. "Thumbnail" matches "thumb".
            return set.any { it.contains(s, ignoreCase = true) }
        }

        @JvmStatic
        fun readPicture(
            reader: ByteReader,
            context: ElementContext,
            element: Element,
        ): Artwork? {
            // Anything but a master element throws EbmlFormatException before any child is read.
            val master = element as? MasterElement ?: throw EbmlFormatException("Expected a MasterElement")
            var type: String? = null
            var mimeType: String? = null
            var description: String? = null
            var bytes: ByteArray? = null
            var child = master.nextChild(context)
            while (child != null) {
                // ByteBuffer.equals compares remaining bytes, so ids match by content; a later
                // child of the same kind overwrites an earlier value.
                if (EbmlTags.nameTag.id.asReadOnlyBuffer().equals(child.id)) {
                    type = child.readString(reader)
                } else if (EbmlTags.mimeTypeTag.id.asReadOnlyBuffer().equals(child.id)) {
                    mimeType = child.readString(reader)
                } else if (EbmlTags.descriptionTag.id.asReadOnlyBuffer().equals(child.id)) {
                    description = child.readString(reader)
                } else if (child.hasTag(EbmlTags.dataTag)) {
                    child.load(reader)
                    val data = child.data
                    bytes = if (data != null) {
                        // Copies from a slice so the element buffer keeps its position; missing
                        // data gives an empty array.
                        ByteArray(data.remaining()).also { data.slice().get(it) }
                    } else {
                        ByteArray(0)
                    }
                }
                // Every child, read or not, is skipped before the next one is requested.
                child.skip(reader)
                child = master.nextChild(context)
            }
            // Yields null without a MIME type or data, or when the MIME type is not image/; the
            // type may still be null.
            val safeMime = mimeType ?: return null
            val safeBytes = bytes ?: return null
            if (!safeMime.startsWith("image/")) return null
            return Artwork(type, safeMime, description, safeBytes)
        }

        @JvmStatic
        fun getCodecSupport(format: TrackFormat): Int {
            val mimeType = format.mimeType
            if (mimeType == null || !MimeTypeUtils.isImage(mimeType)) {
                // A missing or non-image MIME type gets all zero fields.
                return RendererInstance.create(0, 0, 0, 0)
            }
            // AVIF gets level 4 only from API 34 and 1 before; the listed formats always get 4 and
            // other images 1.
            return when (mimeType) {
                "image/avif" -> if (Build.VERSION.SDK_INT >= 34) RendererInstance.create(4, 0, 0, 0) else RendererInstance.create(1, 0, 0, 0)
                "image/heif", "image/heic", "image/webp", "image/bmp", "image/jpeg", "image/png" -> RendererInstance.create(4, 0, 0, 0)
                else -> RendererInstance.create(1, 0, 0, 0)
            }
        }
    }
}
