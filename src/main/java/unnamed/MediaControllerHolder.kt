/*
 * Adapts one wrapped object to many callback interfaces: each method casts delegate to the type it
 * needs and forwards the call to it. Which methods work therefore depends on what was stored in
 * delegate, and calling one that doesn't match throws on the cast. The byte constructor picks
 * among built-in delegates, the curve constructor stores a table of CurveSegment rows, and obtain
 * keeps one process-wide holder around a SessionPermissionChecker. Drawing helpers act on a
 * DrawHost canvas, menu callbacks forward to menu owners, authenticate refreshes bearer tokens
 * under a lock, and the writers emit protobuf tags around encoded messages.
 */
package unnamed

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

/**
 * Wraps a single [delegate] and forwards each call to it, cast to the type that call needs.
 */
open class MediaControllerHolder : MenuCloseListener, MenuSelectionCallback, PositionProvider, ItemHoverListener,
    RequestAuthenticator, SourceFactory {
    /**
     * Set by a constructor or by obtain; while it is null, every forwarding method throws on its
     * cast.
     */
    @JvmField
    var delegate: Any? = null

    // Picks what to wrap by kind.
    constructor(kind: Byte) {
        // Kinds not listed fall to the else branch, which builds the composite info factory.
        when (kind.toInt()) {
            4 -> delegate = NodeProviderShim(this)
            11 -> delegate = AtomicInteger(0)
            15 -> delegate = CopyOnWriteArrayList<Any?>()
            24 -> {
                val clock = ClockSource.DEFAULT
                val store = TimedStore(clock)
                delegate = store
            }
            27 -> delegate = SourceConfig(23.toByte())
            29 -> delegate = Handler.createAsync(Looper.getMainLooper())
            else -> {
                val registry = SchemaRegistry.DEFAULT
                var factory: InfoFactory?
                try {
                    // The factory is looked up reflectively, so a missing class or method, or any
                    // failure of getInstance, lands in the catch and uses fallbackInfoFactory
                    // instead.
                    factory = Class.forName("androidx.glance.appwidget.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory?
                } catch (e: Exception) {
                    factory = fallbackInfoFactory
                }
                // MultiFactory.DEFAULT comes ahead of the reflected or fallback factory in the
                // composite's list.
                val factories = arrayOf<InfoFactory?>(MultiFactory.DEFAULT, factory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                val charset: Charset = Encodings.CHARSET
                delegate = composite
            }
        }
    }

    // Builds one row of segments per interval between the stops.
    constructor(types: IntArray, stops: FloatArray, points: Array<FloatArray>) {
        // There is one interval per neighbouring pair of stops, so stops [0, 0.5, 1] give two
        // rows. types needs at least count entries, and points needs at least stops.size entries.
        val count = stops.size - 1
        val segments = arrayOfNulls<Array<CurveSegment?>>(count)
        // lastMode remembers the last mode set by types 1, 2 and 3, so that type 3 can alternate.
        // mode carries over unchanged to the next interval when a type is outside 0 to 5.
        var lastMode = 1
        var mode = 1
        var next: Int
        var index = 0
        while (index < count) {
            val type = types[index]
            var candidate = 3
            // Type 0 gives mode 3, 1 gives 1, 2 gives 2, 4 gives 4 and 5 gives 5. Type 3 flips
            // lastMode between 1 and 2, so right after a type 1 it yields 2, and two type-3
            // intervals in a row yield 2 then 1.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            candidate = 4
                            if (type != 4) {
                                candidate = 5
                                if (type == 5) {
                                    mode = candidate
                                }
                            } else {
                                mode = candidate
                            }
                        } else {
                            if (lastMode != 1) {
                                lastMode = 1
                            } else {
                                lastMode = 2
                            }
                            mode = lastMode
                        }
                    } else {
                        lastMode = 2
                        mode = lastMode
                    }
                } else {
                    lastMode = 1
                    mode = lastMode
                }
            } else {
                mode = candidate
            }
            val from = points[index]
            next = index + 1
            val to = points[next]
            val start = stops[index]
            val end = stops[next]
            val half = from.size / 2
            // pairs is from.size divided by two and rounded up, so 4 coordinates give 2 pairs.
            // Segment k reads from and to at indices 2k and 2k+1.
            val pairs = from.size % 2 + half
            val row = arrayOfNulls<CurveSegment>(pairs)
            var pair = 0
            while (pair < pairs) {
                val even = pair shl 1
                val odd = even + 1
                // Every segment in a row spans the same start..end stops of its interval.
                row[pair] = CurveSegment(mode, start, end, from[even], from[odd], to[even], to[odd])
                pair++
            }
            segments[index] = row
            index = next
        }
        delegate = segments
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor()

    /**
     * A closing submenu first closes its whole menu tree from the root. After that, the owner's
     * presenter callback, if set, sees the close.
     */
    final override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (delegate as MenuOwner).presenterCallback
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing)
        }
    }

    /**
     * Notifies the toolbar controller through the view's L listener and always returns false, so
     * the click is never reported as handled here.
     */
    final override fun onItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        val listener = (delegate as ActionMenuView).L
        if (listener != null) {
            (listener as ToolbarMenuCallbacks).owner.controller.onMenuItemClicked()
        }
        return false
    }

    final override fun calculatePosition(contentSize: Long, availableSize: Long, bounds: IntBounds, direction: Direction): Long {
        // The supplier's PackedOffset holds x in its high 32 bits and y in its low 32, as do
        // contentSize and availableSize. For example, a packed value of (5 shl 32) or 7 shifts
        // left by 5 and top by 7.
        val offset = ((delegate as ValueSupplier).current() as PackedOffset).packed
        // Aligns x using the layout direction and y with a fixed true flag, then repacks x high
        // and y low. Masking y keeps a negative value from filling the high bits.
        return (AlignmentMath.align(
            bounds.left + (offset shr 32).toInt(),
            (availableSize shr 32).toInt(),
            (contentSize shr 32).toInt(),
            direction == Direction.Ltr
        ).toLong() shl 32) or (AlignmentMath.align(
            bounds.top + (offset and 0xffffffffL).toInt(),
            (availableSize and 0xffffffffL).toInt(),
            (contentSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    /**
     * Drops the pending hover work that onHoverEnter posted with this menu as its token.
     */
    final override fun onHoverExit(menu: MenuModel?, item: MenuItemModel?) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Forwards only when the view's G callbacks are set.
     */
    final override fun onModeChanged(menu: MenuModel?) {
        val callbacks = (delegate as ActionMenuView).G
        if (callbacks != null) {
            callbacks.onModeChanged(menu)
        }
    }

    /**
     * The default node hooks do nothing: addExtraData is empty, createNodeInfo and findFocus
     * return null, and performAction returns false, unless a subclass overrides them.
     */
    open fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

    fun clipPath(path: PathShape?, clipOp: Int) {
        (delegate as DrawHost).canvas().clipPath(path, clipOp)
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (delegate as DrawHost).canvas().clipRect(left, top, right, bottom, clipOp)
    }

    open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    /**
     * Only casts delegate, so it throws when delegate isn't a DeferredTask and otherwise has no
     * effect.
     */
    fun checkTarget() {
        delegate as DeferredTask
    }

    open fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Runs under the holder's monitor, so concurrent responses refresh the token one at a time. A
     * later caller then finds that its header no longer matches the stored token and simply
     * retries with the stored one.
     */
    final override fun authenticate(route: RouteInfo?, response: HttpResponse): HttpRequest? {
        val request = response.request
        val repository = delegate as AuthRepository
        synchronized(this) {
            val task = AuthTask(repository, null, 1.toByte())
            // Loads the stored account by running an AuthTask built with byte 1. A retry happens
            // only if the account exists, its host matches the request host, it isn't disabled and
            // the response has no prior response. Every other case returns null.
            val account = Blocking.runWithContext(EmptyContext.INSTANCE, task) as AuthAccount?
            if (account != null && TextCompare.sameText((request.url as RequestUrl).host, account.host, false)
                && !account.disabled && response.priorResponse == null
            ) {
                // The header, with its "Bearer " prefix stripped, is compared with the stored
                // access token; a missing header compares as null.
                val header = (request.headers as HeaderList).get("Authorization")
                val retried: HttpRequest?
                if (!Equality.areEqual(if (header != null) Prefixes.removePrefix(header, "Bearer ") else null, account.accessToken)) {
                    // Another request already refreshed the token; retry with the stored one.
                    retried = SharedUtils.withToken(request, account.accessToken)
                } else {
                    val refreshed: ApiResponse
                    try {
                        // A network failure during the refresh gives up and returns null.
                        refreshed = repository.api(account.host).refresh(account.refreshToken).execute()
                    } catch (e: IOException) {
                        return null
                    }
                    val body = refreshed.body as TokenBody?
                    val tokens = if (body != null) body.tokens else null
                    val accessToken = if (tokens != null) tokens.accessToken else null
                    val refreshToken = if (tokens != null) tokens.refreshToken else null
                    val raw = refreshed.raw
                    // A failed refresh, or one missing either token, ends with null. For a 401 or
                    // 403 it first runs an AuthTask built with byte 0.
                    if (!raw.successful || accessToken == null || refreshToken == null) {
                        val code = raw.code
                        if (code != 401 && code != 403) {
                            return null
                        }
                        Blocking.runDefault(AuthTask(repository, null, 0.toByte()))
                        return null
                    }
                    // On success, the new token pair is handed to ReleaseLauncher through
                    // Blocking.runDefault before the request is rebuilt with the new access token.
                    Blocking.runDefault(ReleaseLauncher(repository, accessToken, refreshToken, null, 9.toByte()))
                    retried = SharedUtils.withToken(request, accessToken)
                }
                return retried
            }
            return null
        }
    }

    final override fun onHoverEnter(menu: MenuModel?, item: MenuItemModel?) {
        val popup = delegate as CascadingPopup
        val handler = popup.handler
        val none: ShownMenu? = null
        // A null token removes every pending callback and message on the handler, not only this
        // menu's.
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var i = 0
        // Searches for menu by identity among the shown menus. i ends as -1 when the menu isn't
        // shown, and the hover is then ignored.
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === (shownMenus[i] as ShownMenu).menu) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        i++
        val nextMenu = if (i < shownMenus.size) shownMenus[i] as ShownMenu else none
        // Posted 200 ms ahead with menu as its token, so onHoverExit for the same menu can remove
        // it first. With shown menus [A, B], hovering A passes B and hovering B passes null.
        handler.postAtTime(HoverRunnable(this, nextMenu, item, menu, 0.toByte()), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * When loadState() is already 1, a fixed true is returned. Otherwise a mutable false is
     * returned and a LoadedCallback holding it is registered, so the state can change later.
     */
    fun loadedState(): StateValue {
        val resource = LoadableResource.get()
        if (resource.loadState() == 1) {
            return FixedState(true)
        }
        val state = States.mutableOf(false)
        resource.register(LoadedCallback(state, this))
        return state
    }

    /**
     * Shrinks the drawing area by the four insets and moves the origin to the inset corner. For
     * example, a 100x50 host with insets 10, 5, 10, 5 becomes 80x40, translated by (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val host = delegate as DrawHost
        val canvas = host.canvas()
        val width = Float.fromBits((host.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((host.size() and 0xffffffffL).toInt()) - (bottom + top)
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // The negated >= checks also reject NaN sizes, not only negative ones.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f) || !(Float.fromBits((0xffffffffL and size).toInt()) >= 0.0f)) {
            Checks.illegalArgument("Width and height must be greater than or equal to zero")
        }
        host.setSize(size)
        // The size is set before translating, so later drawing uses the inset area with its origin
        // at (left, top).
        canvas.translate(left, top)
    }

    /**
     * Decides whether the remote user may control media sessions, answering false when the package
     * can't be found.
     */
    fun isTrustedController(user: RemoteUserInfo): Boolean {
        val checker = delegate as SessionPermissionChecker
        val data = user.info
        val packageName = data.packageName
        val context = checker.context as Context
        val uid = data.uid
        val applicationInfo: ApplicationInfo?
        try {
            // A package that isn't installed is logged and rejected.
            applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            SharedUtils.logWarning("MediaSessionManager", "Package " + packageName + " doesn't exist")
            return false
        }
        // A null ApplicationInfo is rejected as well.
        if (applicationInfo != null) {
            // Uid 1000 and this app's own uid are accepted outright. So is a caller holding
            // MEDIA_CONTENT_CONTROL for its pid and uid (0 is PERMISSION_GRANTED), or either
            // permission according to the checker's hasPermission.
            if (uid != 1000 && uid != android.os.Process.myUid()
                && context.checkPermission("android.permission.MEDIA_CONTENT_CONTROL", data.pid, uid) != 0
                && !checker.hasPermission(data, "android.permission.STATUS_BAR_SERVICE")
                && !checker.hasPermission(data, "android.permission.MEDIA_CONTENT_CONTROL")
            ) {
                // Otherwise the caller counts only if one of its components is an enabled
                // notification listener. The setting is a colon-separated list of flattened
                // component names; a null setting or no matching package returns false.
                val string = Settings.Secure.getString(checker.contentResolver as ContentResolver, "enabled_notification_listeners")
                if (string != null) {
                    val parts = string.split(":")
                    for (i in parts.indices) {
                        val name = ComponentName.unflattenFromString(parts[i])
                        if (name != null && name.packageName == packageName) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            return true
        }
        return false
    }

    /**
     * Forwards only submenus other than the owner's own menu and returns the presenter callback's
     * answer. Without a callback, or for the owner's menu, it returns false.
     */
    final override fun onSubMenuOpened(menu: MenuModel?): Boolean {
        val owner = delegate as MenuOwner
        if (menu !== owner.menu) {
            val item = (menu as SubMenuModel).item
            val callback = owner.presenterCallback
            if (callback != null) {
                return callback.onSubMenuOpened(menu)
            }
        }
        return false
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * pivot packs x in its high 32 bits and y in its low 32 as float bits. Translating to the
     * pivot, rotating and translating back turns the canvas about the pivot instead of the origin.
     */
    fun rotate(pivot: Long, degrees: Float) {
        val canvas = (delegate as DrawHost).canvas()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(x, Float.fromBits(yBits))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Uses the same pivot handling as rotate, so the pivot point stays fixed while everything else
     * scales around it.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (delegate as DrawHost).canvas()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(x, Float.fromBits(yBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Each call builds a new ConfiguredSource over the SourceConfig delegate, such as the one kind
     * 27 installs.
     */
    final override fun createSource(): ReadableSource {
        return ConfiguredSource(delegate as SourceConfig)
    }

    // Fetches the page and pulls out the vqd token.
    fun fetchVqd(query: String?, continuation: Resumable?): Any? {
        // A TokenLookupFrame whose label has its top bit set is being resumed: the bit is cleared
        // and the frame reused. Otherwise a new frame wraps the caller's continuation.
        var frame: TokenLookupFrame? = null
        if (continuation is TokenLookupFrame) {
            val label = continuation.label
            if ((label and Int.MIN_VALUE) != 0) {
                continuation.label = label - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = TokenLookupFrame(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        // Label 1 means the fetch suspended and result now holds the page; any other nonzero label
        // is an illegal resume.
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwIfFailure(result)
        } else {
            ResultChecks.throwIfFailure(result)
            val fetcher = delegate as PageFetcher
            // The label is set before fetching, so a resume after suspension goes straight to the
            // parsing step. The suspend marker is passed up unchanged.
            frame.label = 1
            result = fetcher.fetch(query, frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val page = result as String
        // Takes the first run of digits and hyphens between "vqd=" and "&", so a page containing
        // "vqd=4-12&q" yields "4-12". No match returns null.
        val pattern = Pattern.compile("vqd=([\\d-]+)&")
        val matcher = pattern.matcher(page)
        val match: RegexMatch?
        if (!matcher.find(0)) {
            match = null
        } else {
            match = RegexMatch(matcher, page)
        }
        if (match != null) {
            return (match.groupValues() as GroupList).get(1) as String
        }
        return null
    }

    fun translate(left: Float, top: Float) {
        (delegate as DrawHost).canvas().translate(left, top)
    }

    /**
     * Wire type 3 opens the group and wire type 4 closes it with the same field number, bracketing
     * the fields the schema writes to the writer's output.
     */
    fun writeGroup(fieldNumber: Int, value: Any?, schema: GroupSchema) {
        val writer = delegate as CodedWriter
        val message = value as GroupMessage?
        writer.writeTag(fieldNumber, 3)
        schema.writeTo(message, writer.output)
        writer.writeTag(fieldNumber, 4)
    }

    fun writeMessage(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val message = value as SizedMessage
        val sink = delegate as ByteSink
        // Wire type 2 is length-delimited, so the size from serializedSize must be written before
        // the body. The body is then written with this holder passed as the writer.
        sink.writeTag(fieldNumber, 2)
        sink.writeLength(message.serializedSize(schema))
        schema.writeTo(message, this)
    }

    companion object {
        /**
         * Set by obtain under lock; volatile, so threads reading it directly see the published
         * holder.
         */
        @JvmField
        @Volatile
        var instance: MediaControllerHolder? = null

        /**
         * Used when the reflective factory lookup in the byte constructor fails.
         */
        @JvmField
        val fallbackInfoFactory: MultiFactory = MultiFactory(1.toByte())

        /**
         * Guards creation of the shared holder in obtain.
         */
        @JvmField
        val lock: Any = Any()

        @JvmField
        val TAG_ONE: ByteTag = ByteTag(1.toByte())

        @JvmField
        val TAG_ZERO: ByteTag = ByteTag(0.toByte())

        /**
         * Returns the same holder on every call. The first call wraps a SessionPermissionChecker
         * built from the application context, so contexts passed on later calls are ignored and
         * the holder never keeps the caller's own context.
         */
        @JvmStatic
        fun obtain(context: Context): MediaControllerHolder {
            val result: MediaControllerHolder
            synchronized(lock) {
                if (instance == null) {
                    val applicationContext = context.applicationContext
                    val holder = MediaControllerHolder()
                    val checker = SessionPermissionChecker()
                    checker.context = applicationContext
                    checker.contentResolver = applicationContext.contentResolver
                    holder.delegate = checker
                    instance = holder
                }
                result = instance!!
            }
            return result
        }
    }
}
