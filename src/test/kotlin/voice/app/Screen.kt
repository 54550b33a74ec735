package voice.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Reads what an activity shows, as a person would see it: the texts on screen and a picture. */
object Screen {

  private val started = mutableListOf<ActivityController<MainActivity>>()

  /** Starts MainActivity for [intent] over the one started before, as the system would; [closeAll] ends it. */
  fun start(intent: Intent? = null): MainActivity {
    started.lastOrNull()?.pause()?.stop()
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get()
  }

  /**
   * Ends the activities that [start] started and runs what their ends post. Robolectric drops the
   * main looper's tasks between tests, and Compose's dispatcher would then wait for good for a task
   * of its that was dropped, so that no later test recomposes: every test that starts one calls
   * this last.
   */
  fun closeAll() {
    started.lastOrNull()?.pause()?.stop()
    started.forEach { it.destroy() }
    started.clear()
    idle(500)
  }

  fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

  /** Idles the main looper, letting background work run, until [condition] holds. */
  fun waitUntil(activity: Activity, condition: (List<String>) -> Boolean) {
    val end = System.nanoTime() + 60_000_000_000
    while (System.nanoTime() < end) {
      idle(50)
      if (condition(texts(activity))) return
      Thread.sleep(50)
    }
    error("timed out; on screen: ${texts(activity)}")
  }

  /** The Compose roots of all windows: the activity's and those of popups and menus. */
  private fun composeRoots(activity: Activity): List<ViewRootForTest> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    return (listOf(activity.window.decorView) + views.filterIsInstance<View>()).distinct().mapNotNull(::find)
  }

  private fun find(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
    return null
  }

  @OptIn(ExperimentalComposeUiApi::class)
  fun nodes(activity: Activity): List<SemanticsNode> {
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    // Lays out what changed first, as a frame would, so that lazy lists hold their items.
    return composeRoots(activity).onEach { it.measureAndLayoutForTest() }.flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
  }

  /** The texts on screen, with the descriptions of icons. */
  fun texts(activity: Activity): List<String> = nodes(activity).flatMap(::labels)

  private fun labels(node: SemanticsNode) =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

  fun hasTag(activity: Activity, tag: String) = nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

  /** The clickable node that shows [text] or holds it in a child. */
  fun clickable(activity: Activity, text: String): SemanticsNode {
    fun shows(node: SemanticsNode): Boolean = text in labels(node) || node.children.any(::shows)
    return nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) }
  }

  /** Clicks the node that shows [text] or holds it in a child, as a tap would; then idles unless told not to. */
  fun click(activity: Activity, text: String, idle: Boolean = true) {
    clickable(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
    if (idle) idle()
  }

  /** Touches the middle of the node that [click] clicks: only what is laid out there takes the tap. */
  fun tap(activity: Activity, text: String) {
    val center = clickable(activity, text).boundsInWindow.center
    touch(activity, MotionEvent.ACTION_DOWN, center.x, center.y)
    touch(activity, MotionEvent.ACTION_UP, center.x, center.y)
  }

  fun touch(activity: Activity, action: Int, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    idle()
  }

  /** Long-clicks the node that shows [text], once it is there. */
  fun longClick(activity: Activity, text: String) {
    fun target() = nodes(activity).lastOrNull { node ->
      SemanticsActions.OnLongClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }
    waitUntil(activity) { target() != null }
    target()!!.config[SemanticsActions.OnLongClick].action!!.invoke()
    idle()
  }

  /** Types [text] into the [field]th text field on screen. */
  fun type(activity: Activity, field: Int, text: String) {
    nodes(activity).filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!
      .invoke(AnnotatedString(text))
    idle()
  }

  fun screenshot(activity: Activity, file: File) {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }
}
