package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionSendBroadcast
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import de.drareto.audiobook.R
import voice.app.MainActivity
import voice.app.features.widget.WidgetState
import voice.core.playback.receiver.WidgetButtonReceiver
import kotlin.time.Duration

/*
 * The home-screen widget, in Glance: the player card of the current book (ReaderScreens'
 * CoverHeader, MessageText and PlayPauseButton, ContextualContent's chapter counter) and, with no
 * current book, the header that opens the app (PlayerComposables.Header).
 */

/** The widget for [state], in the widget's colours. */
@Composable
fun ReaderScreen(state: WidgetState) {
  val content = @Composable {
    when (state) {
      is WidgetState.Loaded -> PlayerCard(state)
      is WidgetState.NoBook -> Header()
    }
  }
  val colors = state.colors
  if (colors != null) GlanceTheme(colors, content) else GlanceTheme(content = content)
}

/** A tap on the card opens the book's player; the button plays or pauses. */
@Composable
fun PlayerCard(state: WidgetState.Loaded) {
  val context = LocalContext.current
  Row(
    modifier = GlanceModifier.fillMaxSize().appWidgetBackground().background(GlanceTheme.colors.widgetBackground)
      .cornerRadius(16.dp).padding(8.dp).clickable(gotoBookAction(context)),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(ImageProvider(state.cover), contentDescription = null, modifier = GlanceModifier.size(56.dp).cornerRadius(12.dp))
    Spacer(GlanceModifier.width(8.dp))
    Column(modifier = GlanceModifier.defaultWeight()) {
      Text(state.title, style = TextStyle(color = GlanceTheme.colors.onSurface, fontWeight = FontWeight.Bold), maxLines = 1)
      Text(messageText(context, state), style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 12.sp), maxLines = 1)
      val counter = chapterCounter(context, state)
      if (counter != null) {
        Text(counter, style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 12.sp))
      }
    }
    PlayPauseButton(state.isPlaying)
  }
}

/** Its description follows the play state, as its icon does. */
@Composable
fun PlayPauseButton(isPlaying: Boolean) {
  val context = LocalContext.current
  val description = context.getString(if (isPlaying) R.string.pause else R.string.play)
  Box(
    modifier = GlanceModifier.size(48.dp).background(GlanceTheme.colors.primary).cornerRadius(24.dp)
      .clickable(actionSendBroadcast(WidgetButtonReceiver.intent(context, LaunchRequest.PlayPause)))
      .semantics { contentDescription = description },
    contentAlignment = Alignment.Center,
  ) {
    Image(
      ImageProvider(if (isPlaying) R.drawable.widget_pause else R.drawable.widget_play),
      contentDescription = null,
      modifier = GlanceModifier.size(24.dp),
    )
  }
}

/** No current book: an icon, the texts and a button, each opening the app. */
@Composable
fun Header() {
  val context = LocalContext.current
  val open = mainAction(context)
  Column(
    modifier = GlanceModifier.fillMaxSize().appWidgetBackground().background(GlanceTheme.colors.widgetBackground)
      .cornerRadius(16.dp).clickable(open).padding(14.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(ImageProvider(R.drawable.widget_no_book), contentDescription = null, modifier = GlanceModifier.size(28.dp))
    Spacer(GlanceModifier.height(8.dp))
    Text(context.getString(R.string.widget_no_book_title), style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 15.sp))
    Text(context.getString(R.string.widget_no_book_text), style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant), maxLines = 2)
    Spacer(GlanceModifier.height(10.dp))
    Button(context.getString(R.string.widget_open_app), onClick = open)
  }
}

/**
 * The card's line: the sleep timer's remaining time while one runs and is not hidden, else the
 * chapter's number and title, else the time left in the book.
 */
fun messageText(context: Context, state: WidgetState.Loaded): String = when {
  state.timer != null && !state.hideTimer -> formatDuration(state.timer)
  state.chapterTitle != null -> context.getString(R.string.widget_chapter, state.chapterNumber, state.chapterTitle)
  else -> formatDuration(state.timeLeft)
}

/** "n/total" for a book of more than one chapter. */
fun chapterCounter(context: Context, state: WidgetState.Loaded): String? =
  if (state.chapterCount > 1) context.getString(R.string.widget_chapter_count, state.chapterNumber, state.chapterCount) else null

/** h:mm:ss, or m:ss under an hour. */
fun formatDuration(duration: Duration): String = duration.toComponents { hours, minutes, seconds, _ ->
  if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}

/** Opens the current book's player (FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP). */
fun gotoBookAction(context: Context): Action =
  actionStartActivity(Intent(context, MainActivity::class.java).putExtra(MainActivity.GOTO_BOOK, true).setFlags(335544320))

/** Opens the app where it was. */
fun mainAction(context: Context): Action =
  actionStartActivity(Intent(context, MainActivity::class.java).addFlags(335544320))
