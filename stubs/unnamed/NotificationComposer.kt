// Stands in for androidx.core's NotificationCompat.Builder (its fields mNotification, mContentTitle, mContentText, mCategory, mContentIntent, mSilent, mActions and limitCharSequenceLength) under the invented name NotificationComposer.
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/** The fields are kept here and handed to the builder on [build] (the builder's own are not public). */
class NotificationComposer(context: Context, channelId: String) {

  private val builder = NotificationCompat.Builder(context, channelId)

  private var largeIcon: Bitmap? = null

  /** Its icon and flags go into the built notification. */
  val notification = Notification()

  val actions = ArrayList<NotificationCompat.Action>()

  var title: CharSequence? = null

  var text: CharSequence? = null

  var category: String? = null

  var contentIntent: PendingIntent? = null

  var silent = false

  fun setLargeIcon(icon: Bitmap?) {
    largeIcon = icon
  }

  fun setFlag(mask: Int, value: Boolean) {
    notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
  }

  fun build(): Notification {
    builder.setSmallIcon(notification.icon)
      .setContentTitle(title)
      .setContentText(text)
      .setCategory(category)
      .setContentIntent(contentIntent)
      .setSilent(silent)
      .setLargeIcon(largeIcon)
      .setAutoCancel(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
    actions.forEach { builder.addAction(it) }
    return builder.build()
  }

  companion object {
    private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

    fun limitLength(text: CharSequence?): CharSequence? =
      if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
  }
}
