/*
 * Data access for listening events stored in the database, plus two lookups that turn stored names
 * back into enum constants. updateEvents builds an UPDATE statement whose IN list has one
 * placeholder per book id. It hands that statement, with the values to bind, to
 * ErrorReporter.performQuery as a suspending database call. The lookups share one rule: an exact
 * name maps to its constant, and anything else logs a warning and yields null.
 */
package unnamed;

import androidx.room.util.StringUtil;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import voice.common.BookId;
import voice.data.ChapterId;
import voice.data.repo.internals.AppDb;

public final class ListeningEventRepository
{
    public final AppDb database;
    public final EntityAdapter transactionHelper;

    public ListeningEventRepository(AppDb appDatabase)
    {
        new ValueConverters();
        database = appDatabase;
        transactionHelper = new EntityAdapter(this, (byte) 3);
    }

    /**
     * Rewrites bookId and chapterId of matching listening_event rows. A row matches when its book
     * is in bookIds and its chapter equals the last parameter. Which argument fills each
     * placeholder is decided by UpdateEventsQuery.
     */
    public final Object updateEvents(ArrayList bookIds, BookId bookId, ChapterId chapter, ChapterId newChapter, Continuation coroutine)
    {
        // The leading newline and spaces only shape the SQL text; SQLite ignores such whitespace.
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("    UPDATE listening_event SET bookId = ?, chapterId = ?");
        sb.append("\n");
        sb.append("    WHERE bookId IN (");
        int size = bookIds.size();
        // Room's helper writes size question marks separated by commas. With two book ids the
        // clause reads IN (?,?), and the chapter placeholder becomes parameter 5, after the two
        // SET values and the two ids.
        StringUtil.appendPlaceholders(sb, size);

        sb.append(")");
        sb.append(" AND chapterId = ");
        sb.append("?");
        sb.append("\n");
        sb.append("    ");
        Object result = ErrorReporter.performQuery(coroutine, database, false, true, new UpdateEventsQuery(sb.toString(), this, bookId, newChapter, bookIds, size, chapter));
        // If the database call suspended, the suspension marker goes back to the caller so the
        // coroutine can resume later; otherwise the update has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
        {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Matches exact, case-sensitive names. An unknown value logs a warning and returns null rather
     * than throwing, so callers must accept null. A null name throws NullPointerException from the
     * switch.
     */
    public static NotificationSource toNotificationSource(String name)
    {
        NotificationSource notificationSource;

        // A Java string switch compares by hashCode and then equals, so a lookup costs one hash
        // and usually one comparison, however many cases there are.
        switch (name)
        {
            case "Bluetooth":
                notificationSource = NotificationSource.Bluetooth;
                break;

            case "Headset":
                notificationSource = NotificationSource.Headset;
                break;

            case "OtherApp":
                notificationSource = NotificationSource.OtherApp;
                break;

            case "Watch":
                notificationSource = NotificationSource.Watch;
                break;

            case "App":
                notificationSource = NotificationSource.App;
                break;

            case "SleepTimer":
                notificationSource = NotificationSource.SleepTimer;
                break;

            case "AudioFocus":
                notificationSource = NotificationSource.AudioFocus;
                break;

            case "Car":
                notificationSource = NotificationSource.Car;
                break;

            case "Notification":
                notificationSource = NotificationSource.Notification;
                break;

            case "OtherDevice":
                notificationSource = NotificationSource.OtherDevice;
                break;

            case "Unknown":
                notificationSource = NotificationSource.Unknown;
                break;

            case "Unplugged":
                notificationSource = NotificationSource.Unplugged;
                break;

            case "Widget":
                notificationSource = NotificationSource.Widget;
                break;

            default:
                // The raw name appears in the warning, so logs show which stored value failed to
                // map.
                Logger2.warn("Can't convert value to enum, unknown value: ".concat(name));
                notificationSource = null;
                break;
        }
        return notificationSource;
    }

    /**
     * Same rules as toNotificationSource: exact, case-sensitive names, null with a warning for
     * unknown values, and NullPointerException for a null name.
     */
    public static AnalyticsEvent toAnalyticsEvent(String name)
    {
        AnalyticsEvent analyticsEvent;

        switch (name)
        {
            case "BookmarkJump":
                analyticsEvent = AnalyticsEvent.BookmarkJump;
                break;

            case "ChapterChange":
                analyticsEvent = AnalyticsEvent.ChapterChange;
                break;

            case "JumpBack":
                analyticsEvent = AnalyticsEvent.JumpBack;
                break;

            case "Pause":
                analyticsEvent = AnalyticsEvent.Pause;
                break;

            case "Play":
                analyticsEvent = AnalyticsEvent.Play;
                break;

            case "Seek":
                analyticsEvent = AnalyticsEvent.Seek;
                break;

            case "SkipBack":
                analyticsEvent = AnalyticsEvent.SkipBack;
                break;

            case "SkipForward":
                analyticsEvent = AnalyticsEvent.SkipForward;
                break;

            case "SleepTimerEnded":
                analyticsEvent = AnalyticsEvent.SleepTimerEnded;
                break;

            case "SleepTimerExtended":
                analyticsEvent = AnalyticsEvent.SleepTimerExtended;
                break;

            case "SleepTimerSet":
                analyticsEvent = AnalyticsEvent.SleepTimerSet;
                break;

            case "SleepTimerStarted":
                analyticsEvent = AnalyticsEvent.SleepTimerStarted;
                break;

            default:
                Logger2.warn("Can't convert value to enum, unknown value: ".concat(name));
                analyticsEvent = null;
                break;
        }
        return analyticsEvent;
    }
}
