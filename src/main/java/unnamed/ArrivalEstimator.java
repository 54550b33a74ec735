/*
 * Builds an ArrivalResult from a book snapshot and a time source when the coroutine resumes.
 * invokeSuspend reads the five fields that are set before it resumes. From them it derives the
 * item's 1-based position, the progress, the remaining listening time and an optional arrival
 * estimate, and packs these into ArrivalInfo. A null snapshot gives a result with null info, and
 * an unrecognised time source reports an error and returns null instead of a result. The exhausted
 * flag and the options pass through unchanged.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;
import java.util.Objects;

public final class ArrivalEstimator extends SuspendLambda implements SuspendInvoker {
    public Book snapshot;
    public TimeSource timeSource;
    public ArrivalOptions options;
    public boolean showDuration;
    public boolean exhausted;

    public ArrivalEstimator(Continuation continuation) {
        // The 6 is the arity passed to SuspendLambda.
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Book book = this.snapshot;
        boolean showDuration = this.showDuration;
        TimeSource source = this.timeSource;
        ArrivalOptions options = this.options;
        boolean exhausted = this.exhausted;

        // Rethrows a failure carried by the resume value before anything is computed.
        ResultKt.throwOnFailure(result);
        ArrivalInfo info;
        if (book != null) {
            Instant currentMoment = Instant.now();
            long totalDuration = book.totalDuration;
            TemplateValue currentChapter = book.currentChapterOffset;
            BookContent bookContent = book.contentData;
            Iterable chapters = book.chapters;
            int itemsBefore = 0;
            int totalItems = 0;
            // Counts items across every chapter; the total also decides below whether a title is
            // shown.
            for (EntryTemplate template : (Iterable<EntryTemplate>) chapters) {
                totalItems += template.items.size();
            }
            // Adds the item counts of the first chapterIndex chapters.
            Iterator iterator = chapters.iterator();
            for (int i = 0; i < bookContent.chapterIndex && iterator.hasNext(); i++) {
                itemsBefore += ((EntryTemplate) iterator.next()).items.size();
            }
            // Gives a 1-based position over all chapters: with 3 items in earlier chapters and the
            // current entry at index 1, the result is 5. If the entry is not found, indexOf yields
            // -1, the result equals itemsBefore, and the clamp below raises it to 1 when it is
            // zero.
            int itemIndex = book.currentChapter.items.indexOf(currentChapter) + itemsBefore + 1;
            float speed = bookContent.playbackSpeed;
            // Truncates the position to whole minutes, so 125000 ms becomes 120000 and progress
            // and remaining time move in one-minute steps.
            long currentPosition = book.positionInBook / 60000L * 60000L;
            String author = book.getAuthor();
            String coverUri = book.getCoverUri();
            String itemTitle = currentChapter.title;
            // Drops the title when it is missing or blank, or when the book has at most one item.
            if (itemTitle == null || totalItems <= 1 || TextUtils2.isBlank(itemTitle)) {
                itemTitle = null;
            }
            if (itemIndex < 1) {
                itemIndex = 1;
            }
            float progress;
            // A non-positive total would divide by zero, so progress falls back to 0.
            if (totalDuration > 0L) {
                progress = CoroutineUtils.clamp((float) currentPosition / totalDuration, 0.0F, 1.0F);
            } else {
                progress = 0.0F;
            }
            DurationCompanion durationCompanion = Duration2.COMPANION;
            long remaining = totalDuration - currentPosition;
            long clampedRemaining = remaining < 0L ? 0L : remaining;
            DurationUnit milliseconds = DurationUnit.MILLISECONDS;
            // Remaining time scaled by the playback speed, never below 0.1x
            long etaDuration = Duration2.div(DurationKt.toDuration(clampedRemaining, milliseconds),
                    !(speed < 0.1F) ? speed : 0.1F);
            DurationUnit minutesUnit = DurationUnit.MINUTES;
            // Rounds the scaled time up to whole minutes: 150000 ms left at speed 1.5 is 100000
            // ms, about 1.67 minutes, shown as 2.
            long etaMinutes = DurationKt.toDuration(
                    Math.ceil(Duration2.ratio(etaDuration, DurationKt.toDuration(1, minutesUnit))), minutesUnit);
            long totalTime = DurationKt.toDuration(totalDuration, milliseconds);
            boolean active = ClockRoute.isActive(book);
            ArrivalEstimate arrival;
            // NoSource gives no arrival at all; FixedSource and RelativeSource are handled below,
            // and any other source is an error.
            if (source.equals(NoSource.instance)) {
                arrival = null;
            } else {
                boolean fixed = source instanceof FixedSource;
                DurationUnit seconds = DurationUnit.SECONDS;
                if (fixed) {
                    if (showDuration) {
                        long value = ((FixedSource) source).value;
                        Duration duration = Duration.ofSeconds(Duration2.toLong(value, seconds),
                                Duration2.nanosecondsComponent(value));
                        Instant arrivalMoment = currentMoment.plus(duration);
                        // Adding 30 seconds before truncating rounds to the nearest minute, so
                        // 10:04:29 becomes 10:04 and 10:04:30 becomes 10:05.
                        Instant rounded = arrivalMoment.plusSeconds(30L).truncatedTo(ChronoUnit.MINUTES);
                        arrival = new AbsoluteArrival(Objects.requireNonNull(rounded));
                    } else {
                        // Without showDuration the fixed value is reported as a relative count of
                        // minutes, rounded up.
                        long remainingMinutes = DurationKt.toDuration(Math.ceil(Duration2.ratio(
                                ((FixedSource) source).value, DurationKt.toDuration(1, minutesUnit))), minutesUnit);
                        arrival = new RelativeArrival(remainingMinutes);
                    }
                } else {
                    if (!source.equals(RelativeSource.instance)) {
                        Errors.reportUnknown();
                        return null;
                    }
                    if (showDuration) {
                        // Time left until the current entry's start, measured from the position in
                        // the chapter and clamped at zero. It is then scaled by speed with the
                        // same 0.1 floor and rounded to the minute as above.
                        long untilItem = currentChapter.startTime - bookContent.positionInChapter;
                        long untilItemDuration = DurationKt.toDuration(untilItem < 0L ? 0L : untilItem, milliseconds);
                        float itemSpeed = bookContent.playbackSpeed;
                        long scaled = Duration2.div(untilItemDuration, itemSpeed < 0.1F ? 0.1F : itemSpeed);
                        Duration duration = Duration.ofSeconds(Duration2.toLong(scaled, seconds),
                                Duration2.nanosecondsComponent(scaled));
                        Instant arrivalMoment = currentMoment.plus(duration);
                        Instant rounded = arrivalMoment.plusSeconds(30L).truncatedTo(ChronoUnit.MINUTES);
                        arrival = new AbsoluteArrival(Objects.requireNonNull(rounded));
                    } else {
                        arrival = NoArrival.instance;
                    }
                }
            }

            info = new ArrivalInfo(author, coverUri, itemTitle, itemIndex, totalItems, progress, etaMinutes,
                    totalTime, speed, showDuration, active, arrival);
        } else {
            info = null;
        }

        return new ArrivalResult(info, exhausted, options);
    }
}
