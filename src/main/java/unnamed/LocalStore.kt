/*
 * Holds five untyped slots, first through fifth, whose contents depend on which constructor filled
 * them, and every method casts the slots it reads to the types it expects, so a method only works
 * on an instance built for that role and otherwise fails with a cast error at run time. The roles
 * include splitting styled text into per-paragraph layout entries and placing cursors on
 * bidirectional lines, collecting serializer registrations and replaying them into another
 * collector, building HTTP requests and picking converters and call adapters from factory lists,
 * and tracking callbacks under a generation counter. For an audiobook library the class answers
 * media-browser queries, syncs items from a server page by page, turns their tracks into chapters
 * through importItem, and merges older copies of a book into a new one. Subtitle cues, media
 * source factories, saved state and a one-time load are served from the same slots.
 */
package unnamed

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import java.io.File
import java.io.Serializable
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.text.Bidi
import java.time.Instant
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The override methods fall into two groups: serializer registration (contextual,
 * contextualProvider, polymorphic and the two default-provider calls) and timed subtitle queries
 * (event time count, lookup by index, next index and cues).
 */
class LocalStore : SyncCoroutine, EffectHost, ApiClient {
    /**
     * Lock object for the callback registry, StyledText for the paragraph constructor, contextual
     * serializer map, Layout for the cursor methods, repositories, Mutex for loadOnce,
     * TimedTextNode for subtitles, the current state map, or the built URL, depending on the role.
     */
    @JvmField
    var first: Any? = null

    /**
     * Lazy min intrinsic width, HeadersBuilder, AtomicCounter for callbacks, ChapterRepository,
     * per-paragraph Bidi cache, default serializer providers, unmodifiable style map, coroutine
     * context for performLoad, or the set of ignored book ids read by mergeDuplicates.
     */
    @JvmField
    var third: Any? = null

    /**
     * Lazy max intrinsic width, the active CallbackList, the request body, DataSourceFactory,
     * converter factory list, subtitle regions, the analyzed flags for the Bidi cache, serializers
     * by serial name, CoverUriCache, a repository, or the map from file key to books read by
     * mergeDuplicates.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Per-paragraph entries, the spare CallbackList, default deserializer providers, call adapter
     * factories, subtitle images, the Bidi scratch char buffer, a gate, LoadSource, the cached
     * chapters-to-book map, a repository, or a StateSaver.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * Placeholders, sorted paragraph end offsets, the HTTP method, the failure recorded by
     * register, Application, event times, the load-completion deferred, serializers by class,
     * BookContentRepository, the mapper list, the book list for chaptersToBook, or a repository.
     */
    @JvmField
    var second: Any? = null

    /**
     * Splits styled text into paragraphs by sweeping its paragraph-style ranges with a stack of
     * open ranges, producing consecutive ranges that each carry one merged style, then builds one
     * ParagraphEntry per range. Gaps outside every range take the default paragraph style, so the
     * resulting ranges cover the whole text.
     */
    constructor(
        text: StyledText,
        style: TextStyleSpec,
        placeholders: List<*>,
        density: ScreenDensity,
        fontLoader: FontLoader,
        flag: Boolean,
    ) {
        this.first = text
        this.second = placeholders
        // Lazy with NONE mode, so each width is computed on first read without locking; third
        // backs minIntrinsicWidth and fourth backs maxIntrinsicWidth.
        this.third = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthLambda(this, 0.toByte()))
        this.fourth = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthLambda(this, 1.toByte()))
        val defaultStyle = style.paragraphStyle
        val paragraphStyles = text.paragraphStyles
        val fullText = text.text
        // A null style list is treated as empty, which leaves one default range over the whole
        // text.
        val sorted: List<SpanRange> =
            if (paragraphStyles != null) paragraphStyles.sortedWith(SortComparator(8.toByte())) else emptyList()
        val resolved = ArrayList<SpanRange>()
        val stack = ArrayDeque<SpanRange>()
        var cursor = 0
        // Flattens nested paragraph styles into consecutive, non-overlapping ranges.
        for (index in sorted.indices) {
            val range = sorted[index]
            // Each range's style is layered over the default paragraph style first, so fields it
            // leaves unset come from the default.
            val current = range.copy(item = defaultStyle.merge(range.item as ParagraphStyleSpec))
            val item = current.item
            val end = current.end
            val start = current.start
            // Emits the stretch before the next start: with nothing open it gets defaultStyle;
            // otherwise the innermost open range covers either up to start or up to its own end.
            // Example: stack holds [0,10) and the next range starts at 4, so [0,4) is emitted with
            // the outer style and cursor becomes 4.
            while (cursor < start) {
                if (stack.isEmpty()) {
                    resolved.add(SpanRange(cursor, start, defaultStyle))
                    cursor = start
                    break
                }
                val top = stack.last()
                val topEnd = top.end
                val topItem = top.item
                if (start < topEnd) {
                    resolved.add(SpanRange(cursor, start, topItem))
                    cursor = start
                    continue
                }
                resolved.add(SpanRange(cursor, topEnd, topItem))
                cursor = top.end
                // Pops every open range ending at the cursor, since nested ranges that share an
                // end close together.
                while (!stack.isEmpty() && cursor == stack.last().end) {
                    stack.removeLast()
                }
            }
            val top = stack.lastOrNull()
            if (top != null) {
                val topEnd = top.end
                val topItem = top.item
                val topStart = top.start
                // Two ranges with identical bounds collapse into one stack entry whose style
                // merges both.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val merged = (topItem as ParagraphStyleSpec).merge(item as ParagraphStyleSpec)
                    stack.addLast(SpanRange(start, end, merged))
                } else if (topStart == topEnd) {
                    resolved.add(SpanRange(topStart, topEnd, topItem))
                    stack.removeLast()
                    stack.addLast(SpanRange(start, end, item))
                } else {
                    // An inner range reaching past the end of its enclosing range is reported
                    // through RangeChecks.nestingError().
                    if (topEnd < end) {
                        RangeChecks.nestingError()
                    }
                    // A nested range inherits the enclosing style, merged under its own, while it
                    // stays on the stack.
                    val merged = (topItem as ParagraphStyleSpec).merge(item as ParagraphStyleSpec)
                    stack.addLast(SpanRange(start, end, merged))
                }
            } else {
                stack.addLast(SpanRange(start, end, item))
            }
        }
        // After the last range, closes open ranges in end order. Example: stack [0,20) then [5,8),
        // cursor 5, so [5,8) is emitted first, then [8,20).
        while (cursor <= fullText.length && !stack.isEmpty()) {
            val top = stack.last()
            val topItem = top.item
            val topEnd = top.end
            resolved.add(SpanRange(cursor, topEnd, topItem))
            while (!stack.isEmpty() && topEnd == stack.last().end) {
                stack.removeLast()
            }
            cursor = topEnd
        }
        // Text after the last closed range gets the default style.
        if (cursor < fullText.length) {
            resolved.add(SpanRange(cursor, fullText.length, defaultStyle))
        }
        // With empty text and no styles, one empty default range is added so there is at least one
        // paragraph entry.
        if (resolved.isEmpty()) {
            resolved.add(SpanRange(0, 0, defaultStyle))
        }
        val paragraphs = ArrayList<ParagraphEntry>(resolved.size)
        for (index in resolved.indices) {
            val range = resolved[index]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) fullText.substring(start, end) else ""
            // Collects the span styles for this range of the full text; a null result becomes an
            // empty list.
            val spans = StyledTextRanges.spanStylesInRange(text, start, end, SpanPredicate(20.toByte())) ?: emptyList()
            val paragraph = StyledText(paragraphText, spans)
            var paragraphStyle = range.item as ParagraphStyleSpec
            // A direction of 0 is replaced by the default style's direction; all other fields are
            // kept.
            if (paragraphStyle.textDirection == 0) {
                paragraphStyle = ParagraphStyleSpec(
                    paragraphStyle.textAlign,
                    defaultStyle.textDirection,
                    paragraphStyle.lineHeight,
                    paragraphStyle.textIndent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.textMotion,
                )
            }
            // Keeps the shared span style and layers this paragraph's style over the default
            // again.
            val paragraphSpec = TextStyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val spanStyles = paragraph.spanStyles ?: emptyList()
            val allPlaceholders = this.second as List<*>
            val localPlaceholders = ArrayList<SpanRange>(allPlaceholders.size)
            // Placeholders are rebased to paragraph-local offsets. Example: paragraph [10,20) and
            // placeholder [12,14) give [2,4); a placeholder [18,22) intersects but crosses the end
            // and triggers illegalArgument.
            for (placeholderIndex in allPlaceholders.indices) {
                val placeholder = allPlaceholders[placeholderIndex] as SpanRange
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                if (StyledTextRanges.intersects(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        Checks.illegalArgument("placeholder can not overlap with paragraph.")
                    }
                    localPlaceholders.add(SpanRange(placeholderStart - start, placeholderEnd - start, placeholder.item))
                }
            }
            val info = ParagraphLayoutInfo(
                paragraphText,
                paragraphSpec,
                spanStyles,
                localPlaceholders,
                fontLoader,
                density,
                flag,
            )
            paragraphs.add(ParagraphEntry(info, start, end))
        }
        this.fifth = paragraphs
    }

    companion object {
        @JvmStatic
        fun registerContextual(builder: LocalStore, kClass: KClass<*>, entry: ContextualEntry) {
            // Same class registered with an equal entry is accepted again; a different entry
            // throws DuplicateSerializerException before the map changes.
            val map = builder.first as HashMap<KClass<*>, ContextualEntry>
            val existing = map[kClass]
            if (existing != null && existing != entry) {
                throw DuplicateSerializerException(
                    "Contextual serializer or serializer provider for " + kClass + " already registered in this module"
                )
            }
            map[kClass] = entry
            kClass.java.isInterface
        }

        @JvmStatic
        fun v2po_root_id(item: LibraryItem): String {
            // The cover file name includes updatedAt, so any change to the item gives a different
            // name; importItem keeps a stored cover only when its name still equals this value.
            return "abs-" + item.id + "-" + item.updatedAt + ".jpg"
        }
    }

    fun drainCallbacks(action: (Any?) -> Unit) {
        // Swaps the active list (fourth) with the spare (fifth) under the lock, so callbacks
        // registered while action runs go to the fresh list; the drained list is cleared
        // afterwards and becomes the spare for the next swap. The action runs while the lock is
        // held.
        synchronized(first!!) {
            val pending = this.fourth as CallbackList
            this.fourth = this.fifth as CallbackList
            this.fifth = pending
            val counter = this.third as AtomicCounter
            var current: Int
            // Advances the 4-bit generation stored in the top bits and resets the count.
            do {
                current = counter.get()
            } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
            val size = pending.size
            for (i in 0 until size) {
                action(pending.get(i))
            }
            pending.clear()
        }
    }

    fun getCursorX(offset: Int, primary: Boolean): Float {
        val layout = this.first as Layout
        var position = offset
        // An offset past the end of the line that getLineForOffset reports is clamped to that
        // line's end before measuring.
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(position))
        if (position > lineEnd) {
            position = lineEnd
        }
        // Primary and secondary horizontal give the two caret positions Layout reports for an
        // offset on a direction boundary.
        if (primary) {
            return layout.getPrimaryHorizontal(position)
        }
        return layout.getSecondaryHorizontal(position)
    }

    /**
     * Returns true at the first paragraph reporting stale fonts; an empty list gives false.
     */
    fun hasStaleResolvedFonts(): Boolean {
        val paragraphs = this.fifth as ArrayList<*>
        val size = paragraphs.size
        for (i in 0 until size) {
            if ((paragraphs[i] as ParagraphEntry).paragraph.hasStaleFonts()) {
                return true
            }
        }
        return false
    }

    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        val layout = this.first as Layout
        // Only an upstream offset sitting exactly on a line boundary needs the run analysis below;
        // every other case uses getCursorX.
        if (!upstream) {
            return getCursorX(offset, usePrimaryDirection)
        }
        // With upstream affinity an offset at a line break resolves to the line that ends there.
        val line = LayoutCompat.getLineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getCursorX(offset, usePrimaryDirection)
        }
        // Offsets at the very start or end of the text fall through to getCursorX.
        if (offset != 0 && offset != layout.text.length) {
            val paragraphIndex = findRunIndex(offset, upstream)
            // The side starts as left when the paragraph direction is right-to-left (-1).
            var towardLeft = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1
            // Trailing hanging whitespace is cut off so the line Bidi spans only visible
            // characters.
            val visibleEnd = trimTrailingSpace(lineEnd, lineStart)
            val paragraphStart = getParagraphStart(paragraphIndex)
            val relativeStart = lineStart - paragraphStart
            val relativeEnd = visibleEnd - paragraphStart
            // A null analysis means the paragraph has no mixed directions, which sends the code to
            // the single-direction branch below.
            val paragraphBidi = analyzeBidi(paragraphIndex)
            val lineBidi = paragraphBidi?.createLineBidi(relativeStart, relativeEnd)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                // Run bounds are made absolute by adding lineStart; an odd embedding level marks a
                // right-to-left run.
                val runs = Array(runCount) { i ->
                    BidiRun(
                        lineBidi.getRunStart(i) + lineStart,
                        lineBidi.getRunLimit(i) + lineStart,
                        lineBidi.getRunLevel(i) % 2 == 1,
                    )
                }
                val levels = ByteArray(lineBidi.runCount) { i -> lineBidi.getRunLevel(i).toByte() }
                // After reordering, runs are in display order, so index 0 is the leftmost run and
                // runCount - 1 the rightmost.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At the line start, finds the visual run beginning at the offset; the caret goes
                // to the line edge if that run is outermost in the chosen direction, otherwise to
                // the start of the visually adjacent run.
                if (offset == lineStart) {
                    var runIndex = 0
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1
                            break
                        }
                        if (runs[runIndex].start == offset) {
                            break
                        }
                        runIndex++
                    }
                    val run = runs[runIndex]
                    // Example: left-to-right paragraph (towardLeft false), right-to-left run,
                    // non-primary request: the directions differ, so no flip, and if that run is
                    // last the line's right edge is returned.
                    if (usePrimaryDirection || towardLeft == run.isRtl) {
                        towardLeft = !towardLeft
                    }
                    if (runIndex == 0 && towardLeft) {
                        return layout.getLineLeft(line)
                    }
                    if (runIndex == runCount - 1 && !towardLeft) {
                        return layout.getLineRight(line)
                    }
                    if (towardLeft) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].start)
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].start)
                }
                // An offset in trailing whitespace is trimmed back so it can match a run end.
                val target = if (offset > visibleEnd) trimTrailingSpace(offset, lineStart) else offset
                var runIndex = 0
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1
                        break
                    }
                    if (runs[runIndex].end == target) {
                        break
                    }
                    runIndex++
                }
                val run = runs[runIndex]
                // At the line end the flip rule differs from the line-start branch: it flips only
                // for a non-primary request when the run direction differs from the current side.
                if (!usePrimaryDirection && towardLeft != run.isRtl) {
                    towardLeft = !towardLeft
                }
                if (runIndex == 0 && towardLeft) {
                    return layout.getLineLeft(line)
                }
                if (runIndex == runCount - 1 && !towardLeft) {
                    return layout.getLineRight(line)
                }
                if (towardLeft) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].end)
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].end)
            }
            // Single-direction line: the direction of the character at lineStart decides the side.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (usePrimaryDirection || towardLeft == rtlCharAt) {
                towardLeft = !towardLeft
            }
            // The chosen side picks the left edge at the line start and the opposite edge at the
            // line end.
            if (if (offset == lineStart) towardLeft else !towardLeft) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return getCursorX(offset, usePrimaryDirection)
    }

    fun maxIntrinsicWidth(): Float {
        // The first call runs the width computation set up in the constructor; later calls reuse
        // the value.
        return ((this.fourth as Lazy<*>).value as Number).toFloat()
    }

    fun minIntrinsicWidth(): Float {
        return ((this.third as Lazy<*>).value as Number).toFloat()
    }

    fun findRunIndex(offset: Int, upstream: Boolean): Int {
        // second holds paragraph end offsets in ascending order. An exact hit means the offset
        // ends that paragraph and begins the next, so index + 1 is used; a miss gives the
        // insertion point.
        val paragraphEnds = this.second as ArrayList<Int>
        var index = paragraphEnds.binarySearch(offset)
        if (index < 0) {
            index = -(index + 1)
        } else {
            index++
        }
        // Example: ends [5,12], offset 5: search finds 0, giving 1; with upstream, ends[0] == 5,
        // so 0 is returned. Offset 7 yields insertion point 1 either way.
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * A paragraph starts where the previous one ends. Example: ends [5,12] gives start 5 for
     * paragraph 1.
     */
    fun getParagraphStart(paragraphIndex: Int): Int {
        if (paragraphIndex == 0) {
            return 0
        }
        return ((this.second as ArrayList<*>)[paragraphIndex - 1] as Number).toInt()
    }

    fun header(name: String, value: String) {
        val headers = this.third as HeadersBuilder
        // Name and value are checked before removal, so a rejected value leaves existing headers
        // untouched; all previous values for the name are then replaced by this one.
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        headers.removeAll(name)
        HeaderChecks.addUnchecked(headers, name, value)
    }

    suspend fun resolveAudioBook(mediaId: String): BrowsableItem? {
        val chapters = this.third as ChapterRepository
        val books = this.first as BookRepository
        // An id that does not parse gives null, as does any missing book, chapter or marker below.
        val parsed = MediaHelper.parseMediaId(mediaId) ?: return null
        return when (parsed) {
            RootMediaId -> getRootAudioBook()
            is BookMediaId -> {
                val book = books.getBook(parsed.bookId)
                if (book != null) bookItem(book) else null
            }
            is ChapterMediaId -> {
                val book = books.getBook(parsed.bookId) ?: return null
                val chapter = chapters.getChapter(parsed.chapterId)
                if (chapter != null) chapterItem(chapter, book) else null
            }
            is TrackMediaId -> {
                val book = books.getBook(parsed.bookId) ?: return null
                val chapter = chapters.getChapter(parsed.chapterId) ?: return null
                val chapterId = chapter.id
                // getOrNull turns an out-of-range marker index into null instead of throwing.
                val marker = chapter.markers.getOrNull(parsed.index) as ChapterMarker? ?: return null
                val bookId = parsed.bookId
                val index = parsed.index
                // Title falls back from marker title to chapter name to the raw chapter id.
                val title = marker.title ?: chapter.name ?: chapterId.value
                val trackId = TrackMediaId(bookId, chapter.id, index, marker.startMs, marker.endMs)
                val uri = ChapterUris.toUri(chapterId)
                val cover = book.coverFile()
                val artwork = if (cover != null) coverUri(cover) else null
                MediaHelper.makeMediaItem(
                    title,
                    trackId,
                    true,
                    false,
                    book.author(),
                    uri,
                    artwork,
                    MarkerMath.durationOf(marker),
                    MediaKind.AudioBookChapter,
                )
            }
            RecentMediaId -> getRecentAudioBook()
        }
    }

    fun trimTrailingSpace(lineEnd: Int, lineStart: Int): Int {
        // Walks back from lineEnd while the preceding character is hanging whitespace. Example:
        // text "ab  " with lineStart 0 and lineEnd 4 returns 2; an all-blank line returns
        // lineStart.
        var end = lineEnd
        while (end > lineStart) {
            val c = (this.first as Layout).text[end - 1]
            // Whitespace that may hang past the line end; the figure space (U+2007) is not one.
            if (c != ' ' && c != '\n' && c != '\u1680' &&
                (c.code < 8192 || c.code > 8202 || c == '\u2007') && c != '\u205f' &&
                c != '\u3000'
            ) {
                return end
            }
            end--
        }
        return end
    }

    fun getMediaSourceSupplier(contentType: Int): SourceFactorySupplier {
        // Suppliers are cached per content type in second, so each factory class is looked up only
        // once.
        val cache = this.second as HashMap<Int, SourceFactorySupplier>
        val cached = cache[contentType]
        if (cached != null) {
            return cached
        }
        val dataSourceFactory = this.fourth as DataSourceFactory
        val supplier: SourceFactorySupplier = when (contentType) {
            0 -> {
                // Class.forName throws ClassNotFoundException when that module is absent, and
                // asSubclass throws ClassCastException if the class is not a SourceFactory; in
                // both cases nothing is cached and the next call tries again.
                val type = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource\$Factory")
                    .asSubclass(SourceFactory::class.java)
                ReflectiveFactorySupplier(type, dataSourceFactory, 0.toByte())
            }
            1 -> {
                val type = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                    .asSubclass(SourceFactory::class.java)
                ReflectiveFactorySupplier(type, dataSourceFactory, 1.toByte())
            }
            2 -> {
                val type = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource\$Factory")
                    .asSubclass(SourceFactory::class.java)
                ReflectiveFactorySupplier(type, dataSourceFactory, 2.toByte())
            }
            3 -> {
                val type = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                    .asSubclass(SourceFactory::class.java)
                RtspFactorySupplier(type, 0.toByte())
            }
            4 -> ProgressiveFactorySupplier(this, dataSourceFactory, 0.toByte())
            else -> throw IllegalArgumentException("Unrecognized contentType: $contentType")
        }
        cache[contentType] = supplier
        return supplier
    }

    fun bookItem(book: AudioBookEntry): BrowsableItem {
        // Book items carry no author, URI or duration; only the cover, if present, is turned into
        // a Uri through coverUri.
        val title = book.title()
        val id = BookMediaId(book.id)
        val cover = book.coverFile()
        return MediaHelper.makeMediaItem(
            title,
            id,
            true,
            false,
            null,
            null,
            if (cover != null) coverUri(cover) else null,
            null,
            MediaKind.AudioBook,
        )
    }

    fun chapterItem(chapter: Chapter, book: AudioBookEntry): BrowsableItem {
        val name = chapter.name
        val chapterId = chapter.id
        // Chapter title falls back to the raw id value when the chapter has no name.
        val title = name ?: chapterId.value
        val id = ChapterMediaId(book.id, chapterId)
        val uri = ChapterUris.toUri(chapterId)
        val cover = book.coverFile()
        val artwork = if (cover != null) coverUri(cover) else null
        return MediaHelper.makeMediaItem(
            title,
            id,
            true,
            false,
            book.author(),
            uri,
            artwork,
            null,
            MediaKind.AudioBookChapter,
        )
    }

    fun queueForBook(book: AudioBookEntry): PlaybackQueue {
        // A queue holding only the book's item.
        return PlaybackQueue(listOf(bookItem(book)), -1, -9223372036854775807L)
    }

    suspend fun resolveQueue(mediaId: String): PlaybackQueue? {
        // Only book ids produce a queue; chapter, track, root, recent and unparsable ids give
        // null.
        return when (val parsed = MediaHelper.parseMediaId(mediaId)) {
            is BookMediaId -> {
                val book = (this.first as BookRepository).getBook(parsed.bookId)
                if (book != null) queueForBook(book) else null
            }
            is ChapterMediaId, is TrackMediaId, RootMediaId, RecentMediaId, null -> null
        }
    }

    fun method(method: String, body: RequestPayload?) {
        // An empty method throws last. With no body, the listed methods require one and throw;
        // with a body, CommonUtils.permitsRequestBody must accept the method. Example: GET with
        // null passes, POST with null throws. Method and body are stored only after both checks
        // pass.
        if (method.length > 0) {
            if (body == null) {
                if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                    method == "QUERY" || method == "REPORT"
                ) {
                    throw IllegalArgumentException("method $method must have a request body.")
                }
            } else if (!CommonUtils.permitsRequestBody(method)) {
                throw IllegalArgumentException("method $method must not have a request body.")
            }
            this.second = method
            this.fourth = body
            return
        }
        throw IllegalArgumentException("method.isEmpty() == true")
    }

    suspend fun migrateBookmarks(book: BookProgress, oldChapters: List<Chapter>, newChapters: List<Chapter>) {
        val bookmarks = this.fourth as BookmarkRepository
        // Only bookmarks on chapters missing from the new list are touched; others stay where they
        // are.
        val newIds = newChapters.map { it.id }.toSet()
        val stale = bookmarks.getBookmarks(book).filter { !newIds.contains(it.chapterId) }
        for (bookmark in stale) {
            // The old chapter list converts chapter plus offset into a book-wide position, which
            // is then mapped into the new chapter list; a null conversion leaves the bookmark
            // unchanged.
            val absolute = BookHelpers.absolutePosition(oldChapters, bookmark.chapterId, bookmark.position)
            if (absolute != null) {
                val target = BookHelpers.chapterPosition(newChapters, absolute)
                bookmarks.save(bookmark.copy(chapterId = target.chapterId, position = target.position))
            }
        }
    }

    suspend fun moveBookmarks(books: List<BookProgress>, bookId: BookId, chapterMapping: Map<ChapterId, ChapterId>) {
        val bookmarks = this.first as BookmarkRepository
        val collected = ArrayList<Bookmark>()
        for (book in books) {
            collected.addAll(bookmarks.getBookmarks(book))
        }
        // Bookmarks shared by several source books are handled once, keyed by id.
        for (bookmark in collected.distinctBy { it.id }) {
            val chapterId = chapterMapping[bookmark.chapterId]
            // Bookmarks whose chapter has no mapping are left alone, and a copy equal to the
            // original is not saved.
            if (chapterId != null) {
                val moved = bookmark.copy(bookId = bookId, chapterId = chapterId)
                if (moved != bookmark) {
                    bookmarks.save(moved)
                }
            }
        }
    }

    suspend fun replaceBookIds(books: ArrayList<BookProgress>, bookId: BookId) {
        // An empty list skips the store write; otherwise one updateData call carries every source
        // id and the target id.
        if (!books.isEmpty()) {
            val ids = books.map { it.id }.toSet()
            val settings = this.fourth as SettingsRepository
            settings.store.updateData(SyncTask(ids, bookId, null, 10.toByte()))
        }
    }

    fun chapterItems(book: AudioBookEntry): ArrayList<BrowsableItem> {
        // Builds one playable item per track, the same shape resolveAudioBook gives for a single
        // track id.
        val tracks = CommonUtils.chapterTracks(book)
        val items = ArrayList<BrowsableItem>(tracks.size)
        for (track in tracks) {
            val marker = track.marker
            val chapter = track.chapter
            val chapterId = chapter.id
            val title = marker.title ?: chapter.name ?: chapterId.value
            val id = TrackMediaId(track.bookId, chapterId, track.index, marker.startMs, marker.endMs)
            val uri = ChapterUris.toUri(chapterId)
            val cover = book.coverFile()
            val artwork = if (cover != null) coverUri(cover) else null
            items.add(
                MediaHelper.makeMediaItem(
                    title,
                    id,
                    true,
                    false,
                    book.author(),
                    uri,
                    artwork,
                    MarkerMath.durationOf(track.marker),
                    MediaKind.AudioBookChapter,
                )
            )
        }
        return items
    }

    fun getRecentAudioBook(): BrowsableItem? {
        val title = (this.second as Application).getString(2131755381)
        val item = MediaHelper.makeMediaItem(title, RecentMediaId, false, true, null, null, null, null, MediaKind.AudioBook)
        // runBlocking holds the calling thread until BrowserTask finishes; the recent entry is
        // offered only when that result is true.
        if (runBlocking(EmptyCoroutineContext, BrowserTask(27.toByte(), null, this)) as Boolean) {
            return item
        }
        return null
    }

    fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
    ): BodyConverter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(methodAnnotations, "methodAnnotations == null")
        // Factories come from fourth; the search starts just after the first null entry, or at
        // index 0 when there is none because indexOf returns -1. Example: [A, null, B] tries only
        // B. The first non-null converter wins; the error message lists the factories that were
        // tried.
        val factories = this.fourth as List<*>
        var start = factories.indexOf(null) + 1
        val size = factories.size
        for (i in start until size) {
            val converter = (factories[i] as ConverterFactory)
                .requestBodyConverter(type, parameterAnnotations, methodAnnotations, this)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder("Could not locate RequestBody converter for ")
        builder.append(type)
        builder.append(".\n  Tried:")
        val count = factories.size
        while (start < count) {
            builder.append("\n   * ")
            builder.append((factories[start] as ConverterFactory).javaClass.name)
            start++
        }
        throw IllegalArgumentException(builder.toString())
    }

    fun responseBodyConverter(type: Type, annotations: Array<Annotation>): BodyConverter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(annotations, "annotations == null")
        val factories = this.fourth as List<*>
        // Same search order as requestBodyConverter: after the first null entry, first non-null
        // result wins.
        var start = factories.indexOf(null) + 1
        val size = factories.size
        for (i in start until size) {
            val converter = (factories[i] as ConverterFactory).responseBodyConverter(type, annotations, this)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder("Could not locate ResponseBody converter for ")
        builder.append(type)
        builder.append(".\n  Tried:")
        val count = factories.size
        while (start < count) {
            builder.append("\n   * ")
            builder.append((factories[start] as ConverterFactory).javaClass.name)
            start++
        }
        throw IllegalArgumentException(builder.toString())
    }

    fun getRootAudioBook(): BrowsableItem {
        val title = (this.second as Application).getString(2131755382)
        return MediaHelper.makeMediaItem(title, RootMediaId, false, true, null, null, null, null, MediaKind.AudioBookRoot)
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes = this.second as LongArray
        // The index from binarySearchCeil is returned when it lies inside the array; pointing past
        // the last event time gives -1.
        val index = ArraySearch.binarySearchCeil(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    suspend fun loadOnce() {
        val done = this.second as CompletableDeferred<Unit>
        // Checked once without the lock for the common completed case, then again under the mutex
        // so concurrent callers run performLoad only once.
        if (done.isCompleted) {
            return
        }
        val mutex = this.first as Mutex
        mutex.lock()
        try {
            if (!done.isCompleted) {
                // If performLoad throws, done stays incomplete and the mutex is released in
                // finally, so a later call retries.
                performLoad()
                done.complete(Unit)
            }
        } finally {
            mutex.unlock()
        }
    }

    override fun contextual(kClass: KClass<*>, serializer: SerialCodec<*>) {
        registerContextual(this, kClass, FixedContextualEntry(serializer))
    }

    fun set(value: Any?, key: String) {
        (this.first as LinkedHashMap<String, Any?>)[key] = value
        val liveFlow = (this.third as LinkedHashMap<String, MutableStateFlow<Any?>>)[key]
        if (liveFlow != null) {
            liveFlow.value = value
        }
        val savedFlow = (this.fourth as LinkedHashMap<String, MutableStateFlow<Any?>>)[key]
        if (savedFlow != null) {
            savedFlow.value = value
        }
    }

    override fun polymorphicDefaultDeserializer(baseClass: KClass<*>, provider: Function1<*, *>) {
        val providers = this.fifth as HashMap<KClass<*>, Function1<*, *>>
        val previous = providers[baseClass]
        // Same conflict rule as registerContextual, but a clash throws IllegalArgumentException
        // naming the earlier provider.
        if (previous != null && previous != provider) {
            throw IllegalArgumentException("Default deserializers provider for $baseClass is already registered: $previous")
        }
        providers[baseClass] = provider
    }

    suspend fun checkEligibility(): Boolean {
        // Each gate can end the check early with false, so later gates are not consulted; first()
        // suspends until the store emits a value.
        if ((this.first as PreferencesHolder).store.data.first() as Boolean) {
            return false
        }
        if ((this.second as UsageGate).check()) {
            return false
        }
        return !(this.fifth as QuotaGate).check()
    }

    override fun polymorphicDefaultSerializer(baseClass: KClass<*>, provider: Function1<*, *>) {
        val providers = this.third as HashMap<KClass<*>, Function1<*, *>>
        val previous = providers[baseClass]
        // A different provider for the same base class throws; the same provider again is
        // accepted.
        if (previous != null && previous != provider) {
            throw IllegalArgumentException("Default serializers provider for $baseClass is already registered: $previous")
        }
        providers[baseClass] = provider
    }

    suspend fun importItem(item: LibraryItem) {
        val chapterRepository = this.third as ChapterRepository
        val itemId = item.id
        val media = item.media
        // Both lists are null-tolerant; the chapter list is sorted before lastOrNull and filter
        // rely on its order.
        val serverChapters = (media.chapters ?: emptyList()).sortedWith(SortComparator(11.toByte()))
        val tracks = (media.tracks ?: emptyList()).sortedWith(SortComparator(12.toByte()))
        val chapters = ArrayList<Chapter>(tracks.size)
        for (track in tracks) {
            val start = track.startOffset
            val tags = track.tags
            val index = track.index
            val duration = track.duration
            val end = start + duration
            // The chapter already running when the track begins, then those starting inside it.
            val opening = serverChapters.lastOrNull { it.start <= start + 0.5 }
            // Example: track starting at 100.0 s lasting 60 s, chapters at 95, 130 and 159.8: 95
            // opens with mark 0 ms, 130 gives mark 30000 ms, 159.8 is dropped because it is not
            // below 159.5.
            val inner = serverChapters.filter { it.start > start + 0.5 && it.start < end - 0.5 }
            val marks = buildList {
                if (opening != null) {
                    add(ChapterMark(0L, opening.title ?: ""))
                }
                for (chapter in inner) {
                    add(ChapterMark(((chapter.start - start) * 1000.0).roundToLong(), chapter.title ?: ""))
                }
            }
            val fileId = track.fileId
            // The id is built from item id, track index and file id, so the same file in the same
            // slot keeps its chapter id across syncs.
            val chapterId = ChapterId("abs://item/" + itemId + "/track/" + index + "/" + fileId)
            // Name order: a single non-blank mark title, then the tag title or file name without
            // its extension, then "Track n". Example: "01 Intro.mp3" gives "01 Intro"; ".mp3"
            // keeps the whole name because the cut would be empty.
            val name: String = marks.singleOrNull()?.title?.takeIf { !it.isBlank() }
                ?: (tags?.title ?: track.filename)?.let { raw -> raw.substringBeforeLast('.').ifEmpty { raw } }
                ?: "Track $index"
            val durationMs = (duration * 1000.0).roundToLong()
            // Durations are rounded to milliseconds and kept at least 1.
            val safeDuration = if (durationMs < 1L) 1L else durationMs
            // syncLibrary compares this value with the item's updatedAt to skip unchanged items.
            val lastModified = Instant.ofEpochMilli(item.updatedAt)
            val size = if (tags != null) tags.size else 0L
            chapters.add(Chapter(chapterId, name, safeDuration, lastModified, size, marks))
        }
        // An item with no tracks writes nothing.
        if (chapters.isEmpty()) {
            return
        }
        val contents = this.second as BookContentRepository
        val existing = contents.get(BookId("abs://item/$itemId"))
        // Previous chapters are loaded before the new ones are saved, so the position mapping
        // below uses the old durations.
        val previousChapters = existing?.chapters?.mapNotNull { chapterRepository.getChapter(it) } ?: emptyList()
        for (chapter in chapters) {
            chapterRepository.saveChapter(chapter)
        }
        val ids = chapters.map { it.id }
        val metadata = item.media.metadata
        val series = metadata.series?.firstOrNull()
        // Keeps the current chapter if it survives; otherwise maps the old absolute position into
        // the new chapters; with no existing book or a failed mapping, playback starts at the
        // first chapter.
        val position: ChapterPosition = existing?.let { book ->
            val chapterPosition = book.positionInChapter
            val current = book.currentChapter
            if (ids.contains(current)) {
                ChapterPosition(current, chapterPosition)
            } else {
                BookHelpers.absolutePosition(previousChapters, current, chapterPosition)
                    ?.let { BookHelpers.chapterPosition(chapters, it.toLong()) }
            }
        } ?: ChapterPosition(ids.first(), 0L)
        val bookId = BookId("abs://item/$itemId")
        val speed: Float
        val skipSilence: Boolean
        if (existing != null) {
            speed = existing.playbackSpeed
            skipSilence = existing.skipSilence
        } else {
            speed = 1.0F
            skipSilence = false
        }
        val lastPlayedAt = if (existing != null) existing.lastPlayedAt else Instant.EPOCH
        val addedAt = if (existing != null) existing.addedAt else Instant.ofEpochMilli(item.addedAt)
        val currentChapter = position.chapterId
        val offset = position.position
        val matching = chapters.first { it.id == position.chapterId }
        // Offset is clamped to the chosen chapter's duration.
        val clampedPosition = offset.coerceIn(0L, matching.duration)
        val progress = if (existing != null) existing.progress else 0.0F
        // Title falls back to the first chapter's name, then to the item id.
        val title = metadata.title?.takeIf { !it.isBlank() } ?: chapters.first().name ?: itemId
        val subtitle = metadata.subtitle?.takeIf { !it.isBlank() }
        val authors = metadata.authors.joinToString(", ").takeIf { !it.isBlank() }
        val narrator = metadata.narrator?.takeIf { !it.isBlank() }
        // The first series entry's name wins over the plain series name; blanks count as absent.
        val seriesName = series?.name?.takeIf { !it.isBlank() } ?: metadata.seriesName?.takeIf { !it.isBlank() }
        val seriesSequence = series?.sequence?.takeIf { !it.isBlank() }
        val existingCover = if (existing != null) existing.metadata.coverFile else null
        val bookMetadata = BookMetadata(
            title,
            subtitle,
            null,
            null,
            authors,
            narrator,
            seriesName,
            seriesSequence,
            existingCover,
            null,
        )
        val content = BookProgress(
            bookId,
            speed,
            skipSilence,
            true,
            lastPlayedAt,
            addedAt,
            ids,
            currentChapter,
            clampedPosition,
            progress,
            bookMetadata,
        )
        // Keeps the stored cover only if it was downloaded for the current item version.
        var cover: File? = existing?.metadata?.coverFile
        if (cover == null || cover.name != v2po_root_id(item)) {
            cover = null
        }
        // When the stored cover is dropped as outdated, its file is deleted.
        if (cover == null && existing != null) {
            existing.metadata.coverFile?.delete()
        }
        val updated = content.copy(metadata = BookMetadata.withCover(bookMetadata, cover))
        val updatedPosition = updated.positionInChapter
        val updatedChapters = updated.chapters
        val updatedId = updated.id
        // require throws IllegalArgumentException and check throws IllegalStateException;
        // syncLibrary catches both and skips the item.
        require(chapters.size == updatedChapters.size) {
            "The book has " + chapters.size + " chapters, but the content lists " + updatedChapters.size
        }
        check(chapters.map { it.id } == updatedChapters) { "The chapters are in a different order than in the content" }
        check(updatedId == updatedId) { "The custom metadata belongs to another book" }
        MarkerMath.checkPosition(chapters[updated.currentChapterIndex], updatedPosition)
        chapters.takeWhile { it.id != updated.currentChapter }.sumOf { it.duration }
        chapters.sumOf { it.duration }
        // The final write runs in DatabaseContext.shared with the new content, the previous book,
        // and both chapter lists.
        withContext(DatabaseContext.shared, ImportTask(this, updated, existing, previousChapters, chapters, null, 3.toByte()))
    }

    override fun polymorphic(baseClass: KClass<*>, actualClass: KClass<*>, serializer: SerialCodec<*>) {
        // Keeps two maps per base class, by Kotlin class and by serial name. A different
        // serializer for the same class throws DuplicateSerializerException; a different one with
        // the same name throws naming both classes, or IllegalStateException if the name has no
        // class. Both maps change only after all checks pass.
        val name = serializer.descriptor.serialName
        val scopes = this.second as HashMap<KClass<*>, MutableMap<KClass<*>, SerialCodec<*>>>
        val byClass = scopes.getOrPut(baseClass) { HashMap() }
        val namedScopes = this.fourth as HashMap<KClass<*>, MutableMap<String, SerialCodec<*>>>
        val byName = namedScopes.getOrPut(baseClass) { HashMap() }
        val previous = byClass[actualClass]
        if (previous != null && previous != serializer) {
            throw DuplicateSerializerException("Serializer for $actualClass already registered in the scope of $baseClass")
        }
        val previousByName = byName[name]
        if (previousByName != null && previousByName != serializer) {
            val conflict = byClass.entries.firstOrNull { it.value === previousByName }
            val key = conflict?.key
            if (key != null) {
                throw IllegalArgumentException(
                    "Multiple polymorphic serializers in a scope of '" + baseClass +
                        "' have the same serial name '" + name + "': " + serializer + " for '" + actualClass +
                        "' and " + previousByName + " for '" + key + "'"
                )
            }
            throw IllegalStateException("Name $name is registered in the module but no Kotlin class is associated with it.")
        }
        byClass[actualClass] = serializer
        byName[name] = serializer
    }

    fun stringConverter(type: Type, annotations: Array<Annotation>) {
        Objects.requireNonNull(type, "type == null")
        val factories = this.fourth as List<*>
        val size = factories.size
        for (i in 0 until size) {
            factories[i] as ConverterFactory
        }
    }

    override fun contextualProvider(kClass: KClass<*>, provider: Function1<*, *>) {
        registerContextual(this, kClass, ProviderContextualEntry(provider))
    }

    suspend fun syncLibrary(account: ServerAccount) {
        val contents = this.second as BookContentRepository
        val api = (this.first as ServerApiFactory).create(account.connection)
        val fetched = ArrayList<LibraryItem>()
        for (libraryId in account.libraryIds) {
            fetched.addAll(fetchAllItems(api, libraryId))
        }
        // distinctBy keeps the first item seen for each id across libraries.
        val books = fetched.filter { it.mediaType == "book" }
        val unique = books.distinctBy { it.id }
        val available = unique.filter { !it.isMissing && !it.isInvalid && it.media.trackCount > 0 }
        // Missing or invalid items are excluded from availability updates below, so their stored
        // flag is kept.
        val excludedIds = unique
            .filter { it.isMissing || it.isInvalid }
            .map { BookId("abs://item/" + it.id) }
            .toSet()
        val serverBooks = contents.getAll().filter { BookIdRules.isServerBook(it.id) }.associateBy { it.id }
        val changed = ArrayList<LibraryItem>()
        for (item in available) {
            val existing = serverBooks[BookId("abs://item/" + item.id)]
            if (existing != null) {
                val chapter = (this.third as ChapterRepository).getChapter(existing.chapters.first())
                // An item is skipped when its first chapter's lastModified equals updatedAt, the
                // value importItem stores.
                if (chapter != null && chapter.lastModified.toEpochMilli() == item.updatedAt) {
                    continue
                }
            }
            changed.add(item)
        }
        available.size
        changed.size
        // Changed items are fetched in batches of 50 ids per request.
        for (batch in changed.chunked(50)) {
            val response = api.batchItems(BatchRequest(batch.map { it.id }))
            val withTracks = response.items.filter {
                val itemTracks = it.media.tracks
                itemTracks != null && !itemTracks.isEmpty()
            }
            for (item in withTracks) {
                try {
                    importItem(item)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IllegalStateException) {
                    // Items that cannot be imported are skipped.
                } catch (e: IllegalArgumentException) {
                    // Items that cannot be imported are skipped.
                }
            }
        }
        val availableIds = available.map { BookId("abs://item/" + it.id) }.toSet()
        for (book in contents.getAll().filter { BookIdRules.isServerBook(it.id) }) {
            if (!excludedIds.contains(book.id)) {
                val present = availableIds.contains(book.id)
                // Availability is written only when it actually changes.
                if (book.available != present) {
                    contents.save(book.copy(available = present))
                }
            }
        }
        // Covers are fetched last, after books have been imported and flagged.
        downloadMissingCovers(account, available)
    }

    override fun getEventTime(index: Int): Long {
        return (this.second as LongArray)[index]
    }

    fun coverUri(file: File): Uri {
        val cache = this.fourth as CoverUriCache
        // computeIfAbsent creates one Uri per File and reuses it on later calls.
        return cache.uris.computeIfAbsent(file, (CoverUriFactory(cache, file, 12.toByte()))::create) as Uri
    }

    fun addMapper(mapper: InputMapper, type: Class<*>) {
        (this.second as ArrayList<Any?>).add(Pair(mapper, type))
    }

    fun url(url: String) {
        var target = url
        if (target.startsWith("ws:", ignoreCase = true)) {
            target = "http:" + target.substring(3)
        } else if (target.startsWith("wss:", ignoreCase = true)) {
            target = "https:" + target.substring(4)
        }
        val builder = UrlBuilder()
        builder.parse(null, target)
        this.first = builder.build()
    }

    fun addKeyer(keyer: CacheKeyer, type: Class<*>) {
        (this.fourth as ArrayList<Any?>).add(Pair(keyer, type))
    }

    suspend fun findByChapters(chapterIds: List<ChapterId>): DuplicateMatch? {
        // Every requested id must resolve, otherwise null.
        val chapters = (this.first as ChapterRepository).getChapters(chapterIds)
        if (chapters.size != chapterIds.size) {
            return null
        }
        val key = ListUtils.toArrayListOrNull(chapters) ?: return null
        val book = chaptersToBook()[key] ?: return null
        // Chapter ids are paired by position between the found book and the request; zip stops at
        // the shorter list.
        return DuplicateMatch(listOf(book), book.chapters.zip(chapterIds).toMap(), book)
    }

    fun register(callback: ErrorAwareCallback, onFirst: (() -> Unit)?): Handle {
        val generation = Ref.IntRef()
        generation.element = -1
        var isFirst = false
        // A recorded failure is delivered at once and a no-op handle returned, so late registrants
        // still learn of it.
        synchronized(first!!) {
            val failure = this.second as Throwable?
            if (failure != null) {
                callback.onError(failure)
                return NoOpHandles.NONE
            }
            val counter = this.third as AtomicCounter
            var current: Int
            var next: Int
            // Example: 0x10000000 (generation 2, count 0) becomes 0x10000001, so isFirst is true
            // and the generation captured is 2.
            do {
                current = counter.get()
                next = current + 1
            } while (!counter.compareAndSet(current, next))
            // The low 27 bits count registrations, the top bits hold the generation.
            isFirst = (0x7ffffff and next) == 1
            generation.element = (next ushr 27) and 0xf
            (this.fourth as CallbackList).add(callback)
        }
        // onFirst runs outside the lock; if it throws, the first failure is stored, every
        // registered callback is notified, the list cleared, and the generation advanced with
        // count zero, so later registrations take the failure branch.
        if (isFirst && onFirst != null) {
            try {
                onFirst()
            } catch (e: Throwable) {
                synchronized(first!!) {
                    if (this.second as Throwable? == null) {
                        this.second = e
                        val callbacks = this.fourth as CallbackList
                        val content = callbacks.content
                        val size = callbacks.size
                        for (i in 0 until size) {
                            (content[i] as ErrorAwareCallback).onError(e)
                        }
                        (this.fourth as CallbackList).clear()
                        val counter = this.third as AtomicCounter
                        var current: Int
                        do {
                            current = counter.get()
                        } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
                    }
                }
            }
        }
        // The captured generation travels with the unregister action inside the returned handle.
        val unregister = UnregisterAction(callback, this, generation, 1.toByte())
        val handle = RegistrationHandle()
        handle.action = unregister
        handle.state = AtomicCounter(0)
        return handle
    }

    suspend fun fetchAllItems(api: ServerApi, libraryId: String): List<LibraryItem> {
        try {
            val items = ArrayList<LibraryItem>()
            var page = 0
            while (true) {
                // Pages of 200; stops on a short page or once total is reached. Example: total 450
                // gives pages 0 and 1 full, page 2 with 50, then stop.
                val result = api.libraryItems(libraryId, 200, page, 1)
                items.addAll(result.results)
                if (result.results.size < 200 || items.size >= result.total) {
                    return items
                }
                page++
            }
        } catch (e: HttpStatusException) {
            val code = e.code
            // 404 and 403 make the whole library count as empty, dropping any pages already read;
            // other HTTP errors propagate.
            if (code != 404 && code != 403) {
                throw e
            }
            return emptyList()
        }
    }

    override fun getCues(timeUs: Long): ArrayList<SubtitleCue> {
        val root = this.first as TimedTextNode
        val styles = this.third as Map<String, *>
        val regions = this.fourth as HashMap<String, TimedTextRegion>
        val images = this.fifth as HashMap<String, String>
        val imageRegions = ArrayList<android.util.Pair<String, String>>()
        root.collectImages(timeUs, root.regionId, imageRegions)
        // The TreeMap orders text cues by region id; image cues come before all text cues.
        val textByRegion = TreeMap<String, SubtitleCueBuilder>()
        root.traverseForText(timeUs, false, root.regionId, textByRegion)
        root.traverseForStyle(timeUs, styles, regions, root.regionId, textByRegion)
        val cues = ArrayList<SubtitleCue>()
        val size = imageRegions.size
        for (i in 0 until size) {
            val pair = imageRegions[i]
            val encoded = images[pair.second]
            // Images missing from the map are skipped; every referenced region must exist, since
            // the lookup uses !!.
            if (encoded != null) {
                // Flag 0 is Base64.DEFAULT.
                val bytes = Base64.decode(encoded, 0)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val region = regions[pair.first]!!
                cues.add(
                    SubtitleCue(
                        null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0,
                        Int.MIN_VALUE, -3.4028235E38F, region.width, region.height, false, -16777216,
                        region.verticalType, 0.0F, 0,
                    )
                )
            }
        }
        for (entry in textByRegion.entries) {
            val region = regions[entry.key]!!
            val builder = entry.value
            val text = builder.text as SpannableStringBuilder
            // Text marked with RemovalSpan is removed before whitespace is normalized.
            for (span in text.getSpans(0, text.length, RemovalSpan::class.java)) {
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
            }
            // Collapses runs of spaces and trims spaces around line breaks.
            var index = 0
            // Trace: " a   b \n c " becomes " a b \n c ", then "a b \n c ", then "a b \nc ", then
            // "a b \nc", then "a b\nc".
            while (index < text.length) {
                if (text[index] == ' ') {
                    val next = index + 1
                    var scan = next
                    while (scan < text.length && text[scan] == ' ') {
                        scan++
                    }
                    val spaces = scan - next
                    if (spaces > 0) {
                        text.delete(index, spaces + index)
                    }
                }
                index++
            }
            if (text.length > 0 && text[0] == ' ') {
                text.delete(0, 1)
            }
            index = 0
            while (index < text.length - 1) {
                if (text[index] == '\n') {
                    val next = index + 1
                    if (text[next] == ' ') {
                        text.delete(next, index + 2)
                    }
                }
                index++
            }
            if (text.length > 0 && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            index = 0
            while (index < text.length - 1) {
                if (text[index] == ' ') {
                    val next = index + 1
                    if (text[next] == '\n') {
                        text.delete(index, next)
                    }
                }
                index++
            }
            if (text.length > 0 && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            // Layout values come from the cue's region.
            builder.line = region.line
            builder.lineType = region.lineType
            builder.lineAnchor = region.lineAnchor
            builder.position = region.position
            builder.size = region.width
            builder.textSize = region.textSize
            builder.textSizeType = region.textSizeType
            builder.verticalType = region.verticalType
            cues.add(builder.build())
        }
        return cues
    }

    fun analyzeBidi(paragraphIndex: Int): Bidi? {
        val layout = this.first as Layout
        val paragraphEnds = this.second as ArrayList<*>
        val cache = this.third as ArrayList<Bidi?>
        val analyzed = this.fourth as BooleanArray
        // The flags array separates a cached null, meaning no Bidi needed, from a paragraph not
        // analyzed yet.
        if (analyzed[paragraphIndex]) {
            return cache[paragraphIndex]
        }
        val start = if (paragraphIndex == 0) 0 else (paragraphEnds[paragraphIndex - 1] as Number).toInt()
        val end = (paragraphEnds[paragraphIndex] as Number).toInt()
        val length = end - start
        val buffer = this.fifth as CharArray?
        var chars: CharArray? = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        TextUtils.getChars(layout.text, start, end, chars, 0)
        val bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Flag 1 is Bidi.DIRECTION_RIGHT_TO_LEFT and 0 DIRECTION_LEFT_TO_RIGHT, chosen from
            // the paragraph's layout direction.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1) 1 else 0
            val candidate = Bidi(chars, 0, null, 0, length, flags)
            // A single-run result is cached as null so callers treat it like plain text.
            bidi = if (candidate.runCount == 1) null else candidate
        } else {
            bidi = null
        }
        cache[paragraphIndex] = bidi
        analyzed[paragraphIndex] = true
        // If the Bidi took the scratch array the slot is emptied; if it took a new array the old
        // scratch is kept. Without a Bidi, the array used becomes the scratch.
        if (bidi != null) {
            // The analysis keeps the array, so it must not be reused as a scratch buffer.
            val current = this.fifth as CharArray?
            chars = if (chars === current) null else current
        }
        this.fifth = chars
        return bidi
    }

    override fun getEventTimeCount(): Int {
        return (this.second as LongArray).size
    }

    fun build(): LocalStore {
        // Passes the same map instances, not copies, to the five-slot constructor.
        return LocalStore(
            first as HashMap<*, *>,
            second as HashMap<*, *>,
            third as HashMap<*, *>,
            fourth as HashMap<*, *>,
            fifth as HashMap<*, *>,
        )
    }

    suspend fun chaptersToBook(): Map<ArrayList<Chapter>, BookProgress> {
        val books = this.second as ArrayList<BookProgress>
        // The map is computed once and cached in fifth; later calls return it even if the book
        // list changes.
        val cached = this.fifth as Map<ArrayList<Chapter>, BookProgress>?
        if (cached != null) {
            return cached
        }
        val chapterIds = ArrayList<ChapterId>()
        for (book in books) {
            chapterIds.addAll(book.chapters)
        }
        val chapters = (this.first as ChapterRepository).getChapters(chapterIds)
        val byId = chapters.associateBy { it.id }
        // Books with any unresolved chapter are dropped. toMap keeps the last book for identical
        // chapter lists, so the sort order decides which book wins.
        val result = books.sortedWith(SortComparator(28.toByte())).mapNotNull { book ->
            val resolved = ArrayList<Chapter>(book.chapters.size)
            for (id in book.chapters) {
                resolved.add(byId[id] ?: return@mapNotNull null)
            }
            ListUtils.toArrayListOrNull(resolved)?.let { Pair(it, book) }
        }.toMap()
        this.fifth = result
        return result
    }

    fun cacheControl(cacheControl: CacheDirectives) {
        val value = cacheControl.toString()
        // An empty directive string removes the header rather than setting an empty value.
        if (value.length == 0) {
            (this.third as HeadersBuilder).removeAll("Cache-Control")
            return
        }
        header("Cache-Control", value)
    }

    fun callAdapter(returnType: Type, annotations: Array<Annotation>): CallAdapterSpec {
        Objects.requireNonNull(returnType, "returnType == null")
        Objects.requireNonNull(annotations, "annotations == null")
        // Factories come from fifth, searched after the first null entry like the converter
        // lookups; the first non-null adapter wins.
        val factories = this.fifth as List<*>
        var start = factories.indexOf(null) + 1
        val size = factories.size
        for (i in start until size) {
            val adapter = (factories[i] as CallAdapterFactory).get(returnType, annotations)
            if (adapter != null) {
                return adapter
            }
        }
        val builder = StringBuilder("Could not locate call adapter for ")
        builder.append(returnType)
        builder.append(".\n  Tried:")
        val count = factories.size
        while (start < count) {
            builder.append("\n   * ")
            builder.append((factories[start] as CallAdapterFactory).javaClass.name)
            start++
        }
        throw IllegalArgumentException(builder.toString())
    }

    suspend fun mergeDuplicates(book: BookProgress, index: LocalStore): BookProgress {
        val metadataRepository = this.fifth as CustomMetadataRepository
        // index.third is the set of ignored ids and index.fourth maps file keys to books.
        val ignored = (index.third as Set<*>).contains(book.id)
        val chapterIds = book.chapters
        // Chapters are keyed by a file key from their URI, so copies of the same file match even
        // under other ids.
        val byFileKey = chapterIds.associateBy { FileKeys.of(Uri.parse(it.value)) }
        val candidates = ArrayList<BookProgress>()
        for (key in byFileKey.keys) {
            candidates.addAll((index.fourth as LinkedHashMap<String, List<BookProgress>>)[key] ?: emptyList())
        }
        val duplicates = candidates.distinctBy { it.id }
        val match: DuplicateMatch? = if (duplicates.isEmpty()) {
            null
        } else {
            val duplicateChapters = ArrayList<ChapterId>()
            for (duplicate in duplicates) {
                duplicateChapters.addAll(duplicate.chapters)
            }
            // Maps each old chapter to the new chapter with the same file key; chapters without a
            // match are left out.
            val mapping = duplicateChapters.mapNotNull { old ->
                byFileKey[FileKeys.of(Uri.parse(old.value))]?.let { Pair(old, it) }
            }.toMap()
            val bookKey = FileKeys.of(book.id.toUri())
            // Among duplicates with the same book-level file key, the most recently played
            // supplies custom metadata, unless the book is ignored.
            val latest = if (!ignored) {
                duplicates.filter { FileKeys.of(it.id.toUri()) == bookKey }.maxByOrNull { it.lastPlayedAt }
            } else {
                null
            }
            DuplicateMatch(duplicates, mapping, latest)
        }
        // Without candidates, non-ignored books fall back to an exact chapter-list match; with
        // nothing found, the book is returned unchanged.
        val found = match ?: (if (!ignored) index.findByChapters(chapterIds) else null) ?: return book
        val sources = found.duplicates
        val mapping = found.chapterMapping
        moveBookmarks(sources, book.id, mapping)
        (this.second as PlaybackHistoryRepository).moveToBook(sources.map { it.id }, book.id, mapping)
        val withPositions = ArrayList<BookProgress>()
        // Only sources whose current chapter maps carry over their positions, settings and
        // listening sessions.
        for (duplicate in sources) {
            if (mapping.containsKey(duplicate.currentChapter)) {
                withPositions.add(duplicate)
            }
        }
        replaceBookIds(withPositions, book.id)
        val sessions = this.third as ListeningSessionRepository
        val ids = withPositions.map { it.id }
        if (!ids.isEmpty()) {
            val dao = sessions.dao
            val builder = StringBuilder()
            // One placeholder per id is appended. Example: three ids give "IN (?,?,?)".
            builder.append("UPDATE listening_session SET bookId = ? WHERE bookId IN (")
            SqlPlaceholders.append(ids.size, builder)
            val sql = builder.append(")").toString()
            BookHelpers.performSuspending(dao.database, false, true, SessionUpdate(sql, dao, book.id, ids, 10.toByte()))
        }
        val merged: BookProgress
        val latest = found.latest
        if (latest == null) {
            merged = book
        } else {
            // Custom metadata is re-keyed to the new book; addedAt is inherited, and the book's
            // own cover wins over the duplicate's.
            val custom = metadataRepository.get(latest.id)
            metadataRepository.save(custom.copy(bookId = book.id).withMetadata(book.metadata))
            val metadata = book.metadata
            val cover = metadata.coverFile
            merged = book.copy(
                addedAt = latest.addedAt,
                metadata = BookMetadata.withCover(metadata, cover ?: latest.metadata.coverFile),
            )
        }
        val newest = withPositions.maxByOrNull { it.lastPlayedAt }
        if (newest != null) {
            // Playback state is taken only from a strictly newer source; equal timestamps keep the
            // book's own state.
            val candidate = if (newest.lastPlayedAt.compareTo(book.lastPlayedAt) <= 0) null else newest
            if (candidate != null) {
                val chapter = mapping.getValue(candidate.currentChapter)
                return merged.copy(
                    playbackSpeed = candidate.playbackSpeed,
                    skipSilence = candidate.skipSilence,
                    lastPlayedAt = candidate.lastPlayedAt,
                    currentChapter = chapter,
                    positionInChapter = candidate.positionInChapter,
                    progress = candidate.progress,
                )
            }
        }
        return merged
    }

    suspend fun chapterItemsForBook(bookId: BookId): Serializable? {
        val book = (this.first as BookRepository).getBook(bookId) ?: return null
        return chapterItems(book)
    }

    suspend fun getChildren(parentId: String): Any? {
        val books = this.first as BookRepository
        val parsed = MediaHelper.parseMediaId(parentId) ?: return null
        return when (parsed) {
            // Root lists every book as a browsable item, sorted by last played.
            RootMediaId -> books.getAllBooks().sortedWith(BookSortOrder.ByLastPlayed).map { bookItem(it) }
            is BookMediaId -> chapterItemsForBook(parsed.bookId)
            is ChapterMediaId, is TrackMediaId -> null
            RecentMediaId -> {
                // The recent entry needs a stored book id; a null id or missing book gives null.
                val recentId = (this.fifth as SettingsRepository).store.data.first() as BookId? ?: return null
                val book = books.getBook(recentId)
                if (book != null) listOf(bookItem(book)) else null
            }
        }
    }

    fun create(service: Class<*>): Any {
        if (service.isInterface) {
            // Walks the interface and every superinterface breadth-first, rejecting any with type
            // parameters and naming the outer service when the culprit is inherited.
            val queue = java.util.ArrayDeque<Class<*>>(1)
            queue.add(service)
            while (!queue.isEmpty()) {
                val candidate = queue.removeFirst()
                if (candidate.typeParameters.size != 0) {
                    val builder = StringBuilder("Type parameters are unsupported on ")
                    builder.append(candidate.name)
                    if (candidate != service) {
                        builder.append(" which is an interface of ")
                        builder.append(service.name)
                    }
                    throw IllegalArgumentException(builder.toString())
                }
                Collections.addAll(queue, *candidate.interfaces)
            }
            // Calls on the proxy go to ServiceInvocationHandler with this instance.
            return Proxy.newProxyInstance(service.classLoader, arrayOf(service), ServiceInvocationHandler(this, service))
        }
        throw IllegalArgumentException("API declarations must be interfaces.")
    }

    suspend fun performLoad() {
        val source = this.fifth as LoadSource
        val result: LoadResult? = null
        // LoadBlock runs in the context stored in third.
        withContext(this.third as CoroutineContext, LoadBlock(source, result, this, null))
    }

    suspend fun downloadMissingCovers(account: ServerAccount, items: List<LibraryItem>) {
        val contents = this.second as BookContentRepository
        val itemsById = items.associateBy { it.id }
        // Covers are wanted only for available server books with no cover file or one that no
        // longer exists.
        val missing = contents.getAll().filter { book ->
            if (BookIdRules.isServerBook(book.id) && book.available) {
                val cover = book.metadata.coverFile
                !(cover != null && cover.exists())
            } else {
                false
            }
        }
        for (book in missing) {
            val itemId = ServerIds.itemIdOf(book.id) ?: continue
            val item = itemsById[itemId]
            // Items absent from this sync or without a cover path are skipped.
            if (item != null && item.media.coverPath != null) {
                val file = withContext(Dispatchers.IO, SyncTask(this, item, account, null, 8.toByte())) as File?
                if (file != null) {
                    // The book is read again after the download, so the save builds on the current
                    // stored copy.
                    val stored = contents.get(book.id)
                    if (stored != null) {
                        contents.save(stored.copy(metadata = BookMetadata.withCover(stored.metadata, file)))
                    }
                }
            }
        }
    }

    fun dumpTo(collector: EffectHost) {
        // Replays contextual, polymorphic, default serializer and default deserializer
        // registrations; the by-name map is not replayed because polymorphic rebuilds it in the
        // collector.
        for ((kClass, entry) in first as Map<KClass<*>, ContextualEntry>) {
            when (entry) {
                is FixedContextualEntry -> collector.contextual(kClass, entry.serializer)
                is ProviderContextualEntry -> collector.contextualProvider(kClass, entry.provider)
            }
        }
        for ((baseClass, classes) in second as Map<KClass<*>, Map<KClass<*>, SerialCodec<*>>>) {
            for ((actualClass, serializer) in classes) {
                collector.polymorphic(baseClass, actualClass, serializer)
            }
        }
        for ((baseClass, provider) in third as Map<KClass<*>, Function1<*, *>>) {
            collector.polymorphicDefaultSerializer(baseClass, provider)
        }
        for ((baseClass, provider) in fifth as Map<KClass<*>, Function1<*, *>>) {
            collector.polymorphicDefaultDeserializer(baseClass, provider)
        }
    }

    constructor(initialState: Map<String, Any?>) {
        // Initial values are copied into first; third and fourth hold the live and saved flows
        // that set updates.
        first = LinkedHashMap(initialState)
        second = LinkedHashMap<String, Any?>()
        third = LinkedHashMap<String, Any?>()
        fourth = LinkedHashMap<String, Any?>()
        fifth = StateSaver(this, 2.toByte())
    }

    constructor(kind: Byte) {
        // Kind 12 prepares a request builder with GET and empty headers; kind 16 five empty maps
        // for serializer registration; any other kind a callback registry with lock, counter at 0,
        // and active and spare lists.
        when (kind.toInt()) {
            12 -> {
                fifth = emptyMap<Any?, Any?>()
                second = "GET"
                third = HeadersBuilder(1.toByte())
            }
            16 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
                fifth = HashMap<Any?, Any?>()
            }
            else -> {
                first = Any()
                third = AtomicCounter(0)
                fourth = CallbackList()
                fifth = CallbackList()
            }
        }
    }

    constructor(root: TimedTextNode, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        this.first = root
        this.fourth = regions
        this.fifth = images
        third = Collections.unmodifiableMap(styles)
        // A TreeSet collects distinct event times in ascending order, which the binary search in
        // getNextEventTimeIndex needs.
        val times = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(times, false)
        val eventTimes = LongArray(times.size)
        for (time in times) {
            eventTimes[i] = time
            i++
        }
        second = eventTimes
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(graph: AppComponentGraph) {
        Objects.requireNonNull(graph)
        // Each slot wraps a ComponentProvider for index 0 through 4 in a CachedProvider.
        first = CachedProvider(ComponentProvider(graph, 0.toByte()))
        second = CachedProvider(ComponentProvider(graph, 1.toByte()))
        this.third = CachedProvider(ComponentProvider(graph, 2.toByte()))
        fourth = CachedProvider(ComponentProvider(graph, 3.toByte()))
        fifth = CachedProvider(ComponentProvider(graph, 4.toByte()))
    }

    /**
     * Leaves every slot null.
     */
    constructor()
}
