/*
 * Builds fixed sample data: book entries with predictable UUIDs, playback-history events, and a
 * three-group history timeline in which every position points at one sample book.
 * buildSampleSchedule assembles the timeline from newScheduledEvent and newTimeOffset.
 * newScheduledEvent resolves each event's source and target from a bit mask. newTimeOffset ties a
 * coverage string and a progress number to sampleBook at offset 0L. All methods are static, and
 * the class keeps no state beyond its two constant fields.
 */
package unnamed;

import java.time.LocalTime;

public abstract class DemoDataProvider {
    public static final SettingsState defaultSettings = SettingsDefaults.initial;
    /**
     * Every HistoryPosition made by newTimeOffset refers to this one key, so all sample events
     * belong to the same book.
     */
    public static final EntryKey sampleBook = new EntryKey("echoes_of_tomorrow");

    /**
     * The prefix has 35 characters, so a suffix from 0 to 9 fills the last digit of a 36-character
     * UUID string; for example, 3 gives one ending in 000000000003, while 10 or more, or a
     * negative suffix, makes the string longer than that form.
     */
    public static final BookEntry newBookEntry(int uuidSuffix, BookFormat format,
                                               String title, int nbPages, String authorFirstName, String authorLastName,
                                               int startChapterIndex,
                                               BookInfo info) {
        return new BookEntry(
                new EntryMetadata(IntentFactory.parseUuid("00000000-0000-0000-0000-00000000000" + uuidSuffix)),
                format,
                title, nbPages, authorFirstName, authorLastName, startChapterIndex, info,
                false
        );
    }

    // Bit 0x20 of defaultsMask makes the source EventSource.App, bit 0x40 makes the target null.
    public static PlaybackEvent newScheduledEvent(long id, LocalTime time, boolean completed, AnalyticsEvent action,
                                                  HistoryPosition position, EventSource source,
                                                  HistoryPosition target, int defaultsMask) {
        // Masks used below: 64 (0x40) keeps the given source and drops the target; 32 (0x20)
        // forces source App and keeps the target; 96 (0x20 | 0x40) forces App and drops the
        // target.
        EventSource resolvedSource = (defaultsMask & 0x20) != 0 ? EventSource.App : source;
        HistoryPosition resolvedTarget = (defaultsMask & 0x40) != 0 ? null : target;
        // The PlaybackEvent constructor takes source before position, the reverse of this method's
        // parameter order.
        return new PlaybackEvent(id, time, completed, action, resolvedSource, position, resolvedTarget);
    }

    /**
     * Group order is recent, yesterday, older, and within each session events run from highest id
     * to lowest. LocalTime holds only a time of day, so the day words in the variable names reach
     * no event.
     */
    public static final HistoryTimeline buildSampleSchedule() {
        LocalTime morning8_15 = LocalTime.of(8, 15);
        LocalTime morning8_01 = LocalTime.of(8, 1);
        LocalTime morning7_52 = LocalTime.of(7, 52);
        LocalTime yesterday23_10 = LocalTime.of(23, 10);
        // Two equal 22:40 values are built separately; events 10 and 9 each get one.
        LocalTime yesterday22_40A = LocalTime.of(22, 40);
        LocalTime yesterday22_40B = LocalTime.of(22, 40);
        LocalTime yesterday22_10 = LocalTime.of(22, 10);
        LocalTime today17_45 = LocalTime.of(17, 45);
        LocalTime today17_21 = LocalTime.of(17, 21);
        LocalTime today17_20 = LocalTime.of(17, 20);
        LocalTime today17_02 = LocalTime.of(17, 2);
        LocalTime today16_40 = LocalTime.of(16, 40);
        LocalTime tomorrow8_30 = LocalTime.of(8, 30);
        LocalTime tomorrow8_05 = LocalTime.of(8, 5);
        // Sessions mix PlaybackEvent with DurationEvent (id 13) and CountedEvent (id 2). Event 4
        // calls the PlaybackEvent constructor directly because it needs both an explicit source
        // and a target, which no mask passed to newScheduledEvent gives.
        return new HistoryTimeline(
                Lists.listOf(new HistoryGroup[]{
                        new HistoryGroup(RecentHeader.INSTANCE, Lists.singletonList(new HistorySession(Lists.listOf(new HistoryItem[]{
                                newScheduledEvent(14L, morning8_15, true, AnalyticsEvent.Pause,
                                        newTimeOffset("34:18", 12), EventSource.Car, null, 64),
                                new DurationEvent(13L, morning8_01, true, DurationMath.toDuration(3, TimeUnitKind.MINUTES)),
                                newScheduledEvent(12L, morning7_52, false, AnalyticsEvent.Play,
                                        newTimeOffset("14:40", 12), EventSource.Car, null, 64)
                        })))),
                        new HistoryGroup(YesterdayHeader.INSTANCE, Lists.singletonList(new HistorySession(Lists.listOf(new PlaybackEvent[]{
                                newScheduledEvent(11L, yesterday23_10, true, AnalyticsEvent.SleepTimerEnded,
                                        newTimeOffset("14:48", 12), EventSource.SleepTimer, null, 64),
                                newScheduledEvent(10L, yesterday22_40A, false, AnalyticsEvent.SleepTimerExtended,
                                        newTimeOffset("31:58", 11), EventSource.SleepTimer, null, 64),
                                newScheduledEvent(9L, yesterday22_40B, true, AnalyticsEvent.SleepTimerEnded,
                                        newTimeOffset("32:10", 11), EventSource.SleepTimer, null, 64),
                                newScheduledEvent(8L, yesterday22_10, true, AnalyticsEvent.SleepTimerStarted,
                                        newTimeOffset("2:10", 11), null, null, 96),
                                newScheduledEvent(7L, yesterday22_10, false, AnalyticsEvent.Play,
                                        newTimeOffset("2:10", 11), null, null, 96)
                        })))),
                        new HistoryGroup(OlderHeader.INSTANCE, Lists.listOf(new HistorySession[]{
                                new HistorySession(Lists.listOf(new HistoryItem[]{
                                        newScheduledEvent(6L, today17_45, true, AnalyticsEvent.Pause,
                                                newTimeOffset("2:10", 11), EventSource.Headset, null, 64),
                                        newScheduledEvent(5L, today17_21, true, AnalyticsEvent.JumpBack,
                                                newTimeOffset("2:40", 15), null, newTimeOffset("21:18", 10), 32),
                                        new PlaybackEvent(4L, today17_20, true, AnalyticsEvent.Seek, EventSource.Notification,
                                                newTimeOffset("21:18", 10), newTimeOffset("2:00", 15)),
                                        new CountedEvent(2L, today17_02, true, 2, true),
                                        newScheduledEvent(1L, today16_40, false, AnalyticsEvent.Play,
                                                newTimeOffset("5:00", 9), EventSource.Headset, null, 64)
                                })),
                                new HistorySession(Lists.listOf(new PlaybackEvent[]{
                                        newScheduledEvent(16L, tomorrow8_30, true, AnalyticsEvent.Pause,
                                                newTimeOffset("5:00", 9), EventSource.Car, null, 64),
                                        newScheduledEvent(15L, tomorrow8_05, false, AnalyticsEvent.Play,
                                                newTimeOffset("31:12", 8), EventSource.Car, null, 64)
                                }))
                        }))
                })
        );
    }

    /**
     * Arguments go into HistoryLocation in the order progress, then coverage; for example ("2:10",
     * 11) yields a location with progress 11 and coverage "2:10" at offset 0L of sampleBook.
     */
    public static final HistoryPosition newTimeOffset(String coverage, int progress) {
        return new HistoryPosition(
                new BookReference(sampleBook, 0L),
                new HistoryLocation(progress, coverage)
        );
    }

    /**
     * Every wrapped book gets the same ProgressRange(0, 1), whatever the book's content.
     */
    public static final BookWithProgress wrapBook(BookEntry book) {
        return new BookWithProgress(book, new ProgressRange(0, 1));
    }
}
