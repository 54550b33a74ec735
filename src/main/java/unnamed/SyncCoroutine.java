/*
 * Runs one of fifteen unrelated suspendable tasks, chosen by a byte stored at construction:
 * queuing chapter downloads, filtering suggestions, probing uri access, fetching a cover image,
 * building a playback history grouped by day part, and starting nested jobs. The call to l is the
 * entry point. It asks o for a fresh instance that carries the same arguments plus the incoming
 * value, then runs q on that copy, which switches on the same byte. Every instance keeps its
 * inputs in receiver, firstArg and secondArg, and each case casts them back to the types its
 * constructor call used in o.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * One class covers every task so that a single type can serve all fifteen coroutine bodies. Which
 * constructor is used decides which of the three slots hold which argument, so o and q must agree,
 * case by case, on the slot each cast reads.
 */
public final class SyncCoroutine extends aa6 implements mh2 {
   /**
    * Selects the task body in l, o and q. Values 0 to 13 have explicit cases, and anything else
    * falls to the default branch, which o creates with 14.
    */
   public final byte caseIndex;
   /**
    * Cast differently per case, for example a Book in case 0, a List in cases 3, 4 and 6, or a
    * SyncEntry in case 11.
    */
   public final Object firstArg;
   /**
    * Not final because o assigns it after construction in cases 5, 6 and 9 to 13, where it holds
    * the value handed to l (a j71 scope, a BookId or a Map). In the other cases it is set by the
    * three-object constructor, and case 1 uses its own constructor.
    */
   public Object receiver;
   /**
    * Second per-case input, cast in q together with firstArg; for case 11 it is the BookId, not
    * the entry.
    */
   public final Object secondArg;

   /**
    * Builds a new instance through o, passing the continuation and the cast argument, and runs its
    * q with iu6.a. Cases 1, 2, 4, 6, 12 and the default branch discard q's value and return iu6.a.
    * The other cases return whatever q produced, such as a Boolean, a File or a list.
    */
   @Override
   public final Object l(Object arg, Object continuation) {
      byte caseIndex = this.caseIndex;
      iu6 unit = iu6.a;
      // The cast on arg must match what o expects for the same byte: a BookId in case 10, a Map in
      // case 11, and a j71 scope everywhere else.
      switch (caseIndex) {
         case 0: {
            j71 scope = (j71) arg;
            return ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
         }
         case 1: {
            j71 scope = (j71) arg;
            ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
            return unit;
         }
         case 2: {
            j71 scope = (j71) arg;
            ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
            return unit;
         }
         case 3: {
            j71 scope = (j71) arg;
            return ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
         }
         case 4: {
            j71 scope = (j71) arg;
            ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
            return unit;
         }
         case 5: {
            j71 scope = (j71) arg;
            return ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
         }
         case 6: {
            j71 scope = (j71) arg;
            ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
            return unit;
         }
         case 7: {
            j71 scope = (j71) arg;
            return ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
         }
         case 8: {
            j71 scope = (j71) arg;
            return ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
         }
         case 9: {
            j71 scope = (j71) arg;
            return ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
         }
         case 10: {
            BookId bookId = (BookId) arg;
            return ((SyncCoroutine) o((k51) continuation, bookId)).q(unit);
         }
         case 11: {
            Map map = (Map) arg;
            return ((SyncCoroutine) o((k51) continuation, map)).q(unit);
         }
         case 12: {
            j71 scope = (j71) arg;
            ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
            return unit;
         }
         case 13: {
            j71 scope = (j71) arg;
            return ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
         }
         default: {
            j71 scope = (j71) arg;
            ((SyncCoroutine) o((k51) continuation, scope)).q(unit);
            return unit;
         }
      }
   }

   /**
    * Returns a copy that carries this instance's arguments forward and leaves this instance
    * unchanged. For cases 5, 6 and 9 to 13 the copy also stores value in receiver, because q reads
    * its scope, id or map from there. For the remaining cases the existing receiver is passed on
    * instead, and value is ignored.
    */
   @Override
   public final k51 o(k51 continuation, Object value) {
       byte caseIndex = this.caseIndex;
       Object secondArg = this.secondArg;
       Object firstArg = this.firstArg;
      switch (caseIndex) {
         case 0:
            return new SyncCoroutine((DownloadNotificationController) this.receiver, (Book) firstArg, (BookId) secondArg, continuation, (byte) 0);
         case 1:
            // Case 1 has a dedicated constructor that fixes caseIndex to 1, so no byte is passed.
            return new SyncCoroutine((Map) firstArg, (Set) secondArg, (DownloadNotificationController) this.receiver, continuation);
         case 2:
            return new SyncCoroutine((NameHolder) this.receiver, (wb2) firstArg, (wb2) secondArg, continuation, (byte) 2);
         case 3:
            return new SyncCoroutine((SuggestionFinder) this.receiver, (List) firstArg, (List) secondArg, continuation, (byte) 3);
         case 4:
            return new SyncCoroutine((FetchHolder) this.receiver, (List) firstArg, (f94) secondArg, continuation, (byte) 4);
         case 5: {
            SyncCoroutine coroutine = new SyncCoroutine((ListItemBinding) firstArg, (UriContext) secondArg, continuation, (byte) 5);
            coroutine.receiver = value;
            return coroutine;
         }
         case 6: {
            SyncCoroutine coroutine = new SyncCoroutine((List) firstArg, (si) secondArg, continuation, (byte) 6);
            coroutine.receiver = value;
            return coroutine;
         }
         case 7:
            return new SyncCoroutine((List) this.receiver, (ChapterLookup) firstArg, (PlaybackHistoryLoader) secondArg, continuation, (byte) 7);
         case 8:
            return new SyncCoroutine((LocalStore) this.receiver, (LibraryItem) firstArg, (Item) secondArg, continuation, (byte) 8);
         case 9: {
            SyncCoroutine coroutine = new SyncCoroutine((ActionScope) firstArg, (ViewState) secondArg, continuation, (byte) 9);
            coroutine.receiver = value;
            return coroutine;
         }
         case 10: {
            SyncCoroutine coroutine = new SyncCoroutine((Set) firstArg, (BookId) secondArg, continuation, (byte) 10);
            coroutine.receiver = value;
            return coroutine;
         }
         case 11: {
            // The arguments are passed in swapped order because this constructor takes the BookId
            // first and stores it in secondArg, which is where q reads it.
            SyncCoroutine coroutine = new SyncCoroutine((BookId) secondArg, (SyncEntry) firstArg, continuation);
            coroutine.receiver = value;
            return coroutine;
         }
         case 12: {
            SyncCoroutine coroutine = new SyncCoroutine((ActionHost) firstArg, (ActionScope) secondArg, continuation, (byte) 12);
            coroutine.receiver = value;
            return coroutine;
         }
         case 13: {
            SyncCoroutine coroutine = new SyncCoroutine((ActionTarget) firstArg, (ActionScope) secondArg, continuation, (byte) 13);
            coroutine.receiver = value;
            return coroutine;
         }
         default:
            // Any byte not listed above is rebuilt as caseIndex 14, so the default branches of l,
            // o and q stay paired.
            return new SyncCoroutine((Encoder2) this.receiver, (AnimationOwner) firstArg, (ComposeLookup) secondArg, continuation, (byte) 14);
      }
   }

   /**
    * Runs the body selected by caseIndex on the current slots; each branch first passes result to
    * s12.C before using its inputs.
    */
   @Override
   public final Object q(Object result) {
    // Any Throwable from a case, checked or not, leaves through rethrow unchanged, so callers see
    // the original exception type.
    try {
          byte caseIndex = this.caseIndex;
          m71 start = m71.UNDISPATCHED;
          iu6 unit = iu6.a;
          switch (caseIndex) {
              case 0: {
                  BookId bookId = (BookId) this.secondArg;
                  s12.C(result);
                  DownloadNotificationController controller = (DownloadNotificationController) this.receiver;
                  // downloadStates is read once, so a download that finishes while this loop runs
                  // is still treated by the state captured here.
                  Map downloads = (Map) controller.downloadStates.getValue();
                  Iterable chapters = ((Book) this.firstArg).chapters;

                  // Skip chapters whose download is already completed
                  ArrayList filteredChapters = new ArrayList<>();
                  // Chapters with no entry in downloads, or whose entry has a different status,
                  // are kept and queued again below.
                  for (Object chapter : chapters) {
                      b62 download = (b62) downloads.get(((EntryTemplate) chapter).audioFile.url);
                      if (download != null && download.b == 3) {
                          continue;
                      }
                      filteredChapters.add(chapter);
                  }

                  // Each kept chapter becomes one request built from its audio url, the parsed Uri
                  // and the book id encoded with sr0.a; the nulls and z65.q fill the remaining dq1
                  // parameters.
                  for (Object chapter : filteredChapters) {
                      String url = ((EntryTemplate) chapter).audioFile.url;
                      Uri uri = Uri.parse(url);
                      byte[] bytes = bookId.value.getBytes(sr0.a);
                      dv2 emptyKeys = gv2.n;

                      dq1 request = new dq1(
                              url,
                              uri,
                              null,
                              z65.q,
                              null,
                              null,
                              bytes,
                              null,
                              null);

                      yp1 lazyHelper = controller.getLazyHelper();
                      // The counter is incremented before the request is sent, once per queued
                      // chapter; for example, three pending chapters raise f by three.
                      lazyHelper.f++;
                      lazyHelper.c.obtainMessage(
                              7, 0, 0, request
                      ).sendToTarget();
                  }

                  // The notification is cancelled using the book id and a fixed number, even when
                  // no chapter was queued.
                  ie4 notificationCenter = controller.platform.notifications;
                  notificationCenter.b.cancel(bookId.value, 4243);

                  // Returns true only if at least one chapter was queued; a book whose chapters
                  // are all in status 3 yields false.
                  return !filteredChapters.isEmpty();
              }
              case 1: {
                  s12.C(result);

                  // The keys come from qp5.R applied to the map's key set and the set in
                  // secondArg, and each resulting string is passed to the helper's c method in
                  // turn.
                  Iterable removedKeys = (Iterable) qp5.R(((Map) this.firstArg).keySet(), (Iterable) (Set) this.secondArg);
                  DownloadNotificationController viewModelInstance = (DownloadNotificationController) this.receiver;
                  for (String key : (Iterable<String>) removedKeys) {
                      viewModelInstance.getLazyHelper().c(key);
                  }
                  return unit;
              }
              case 2:
                  s12.C(result);

                  // An empty name selects firstArg and any other text selects secondArg, so
                  // exactly one of the two is passed to wb2.a.
                  if (((NameHolder) this.receiver).text.length() == 0) {
                      wb2.a((wb2) this.firstArg);
                  } else {
                      wb2.a((wb2) this.secondArg);
                  }

                  return unit;
              case 3: {
                  List selected = (List) this.secondArg;
                  s12.C(result);

                  SuggestionFinder suggestionFinder = (SuggestionFinder) this.receiver;
                  Map oldCache = suggestionFinder.cache;

                  // The new cache is filled only through the lookups given to the dictionaries,
                  // and it replaces the old cache before any matching runs. Anything a dictionary
                  // does not look up in this pass is therefore gone from the finder afterwards.
                  HashMap newCache = new HashMap<>();
                  Iterable books = (List) this.firstArg;

                  // The capacity hint comes from av0.g0 with 10 as its second argument, and the
                  // list holds one dictionary per book, in book order.
                  ArrayList dictionaries = new ArrayList<>(av0.g0(books, 10));

                  for (Book book : (Iterable<Book>) books) {
                      // Each book gets its own lookup built over both the new map and the previous
                      // cache, so the earlier entries stay reachable while the dictionaries are
                      // built.
                      DispatchingLambda cacheLookup = new DispatchingLambda(newCache, oldCache, (byte) 12);
                      dictionaries.add(new SuggestionDictionary(book, cacheLookup));
                  }

                  suggestionFinder.cache = newCache;
                  ArrayList suggestions = new ArrayList<>();

                  // First pass with the last findMatch argument false; a dictionary that yields
                  // null contributes nothing.
                  for (Object dictionary : dictionaries) {
                      SuggestionIndex match = SuggestionFinder.findMatch(
                              (SuggestionDictionary) dictionary,
                              selected,
                              false);

                      if (match != null) {
                          suggestions.add(match);
                      }
                  }

                  // Retry with the relaxed search when nothing matched
                  if (suggestions.isEmpty()) {
                      // The relaxed pass (last argument true) runs only when the strict pass
                      // matched nothing. For example, with three books and no strict match, one
                      // relaxed match gives a one-element list.
                      suggestions = new ArrayList<>();

                      for (Object dictionary : dictionaries) {
                          SuggestionIndex match = SuggestionFinder.findMatch(
                                  (SuggestionDictionary) dictionary,
                                  selected,
                                  true);

                          if (match != null) {
                              suggestions.add(match);
                          }
                      }
                  }

                  // The matches are passed to zu0.J0 together with SuggestionFinder.matchOrder,
                  // and that result is returned.
                  return zu0.J0(suggestions, SuggestionFinder.matchOrder);
              }
              case 4: {
                  FetchHolder fetchResultHolder = (FetchHolder) this.receiver;
                  String initialResultStr = fetchResultHolder.initialResult;
                  s12.C(result);

                  f94 isLoadingFlow = (f94) this.secondArg;
                  // Runs only while the flag is false and an initial result string exists.
                  if (!(Boolean) isLoadingFlow.getValue() && initialResultStr != null) {
                      // The flag is set before the search, so a later run sees TRUE and does
                      // nothing, even if no result matched this time.
                      isLoadingFlow.setValue(Boolean.TRUE);

                      // Find the result matching the string
                      FetchResult result1 = null;
                      // The first FetchResult whose source uri, as a string, equals initialResult
                      // wins; later equal entries are ignored.
                      Iterator iterator = ((List) this.firstArg).iterator();
                      while (iterator.hasNext()) {
                          FetchResult fetchResult1 = (FetchResult) iterator.next();
                          if (fetchResult1.source.uri.toString().equals(initialResultStr)) {
                              result1 = fetchResult1;
                              break;
                          }
                      }

                      if (result1 != null) {
                          // Selected with false as the second argument; when nothing matched,
                          // nothing is selected but the flag stays set.
                          fetchResultHolder.select(result1, false);
                      }

                      return unit;
                  }
                  return unit;
              }
              case 5: {
                    j71 scope = (j71) this.receiver;
                    s12.C(result);
                    // True when the storage provider reports that access to the uri was lost
                    boolean accessRevoked;
                    try {
                        // The stream is opened only to test access and is closed at once without
                        // reading; openInputStream may return null, which also counts as
                        // reachable.
                        InputStream inStream = ((ListItemBinding) this.firstArg).context.getContentResolver()
                                .openInputStream(((UriContext) this.secondArg).uri);
                        if (inStream != null) inStream.close();
                        accessRevoked = false;
                    } catch (SecurityException exception) {
                        String exceptionMessage = exception.getMessage();
                        // Only a SecurityException can make the result true, decided by v56.D0 on
                        // the message and the fixed text; a null message is checked as an empty
                        // string.
                        accessRevoked = v56.D0(exceptionMessage == null ? "" : exceptionMessage,
                                "com.android.externalstorage has no access", false);
                    } catch (Exception exception) {
                        // On a cancellation, a62.D gets the scope's s() value before the fallback
                        // of false is returned.
                        if (exception instanceof CancellationException) {
                            a62.D(scope.s());
                        }
                        accessRevoked = false;
                    }
                    // A successful open, or any failure other than the matching SecurityException,
                    // returns false.
                    return accessRevoked;
              }
              case 6: {
                  j71 scope = (j71) this.receiver;
                  s12.C(result);

                  si animatable = (si) this.secondArg;
                  // The animation for secondArg is started first, then one indexed animation per
                  // list entry, all through wv6.c0 on the same scope with 3 as the last argument.
                  wv6.c0(scope, null, null, new AnimationLambda(animatable, null, (byte) 3), 3);

                  Iterator iterator = ((List) this.firstArg).iterator();
                  int index = 0;
                  while (iterator.hasNext()) {
                      Object selection = iterator.next();
                      int nextIndex = index + 1;
                      // index is counted up from zero, so it can become negative only through int
                      // overflow past Integer.MAX_VALUE entries.
                      if (index < 0) {
                          wh0.b0();
                          throw null;
                      }
                      // Each entry is cast to si and paired with its zero-based position; for a
                      // list of three, the indexes passed are 0, 1 and 2.
                      wv6.c0(scope, null, null, new IndexedAnimationLambda(index, (si) selection, null, (byte) 2), 3);
                      index = nextIndex;
                  }

                  return unit;
              }
              case 7: {
                  s12.C(result);

                  List filteredList = (List) this.receiver;
                  ChapterLookup chapterLookup = (ChapterLookup) this.firstArg;
                  Clock clock = ((PlaybackHistoryLoader) this.secondArg).clock;

                  // The instant and zone are read once, so all events and day groups below use the
                  // same notion of now.
                  Instant instant = clock.instant();
                  ZoneId zoneId = clock.getZone();

                  long duration = HistoryThresholds.SESSION_GAP;
                  // Tracks whether playback is active across events and turns tracks and positions
                  // into chapter details; its active flag is the running state for the whole loop.
                  WriterCoroutine store = new WriterCoroutine(chapterLookup, zoneId);
                  // The events are ordered by zu0.J0 with the two selectors combined by r45.u;
                  // each previous and next lookup below relies on that order.
                  List filteredEvents = zu0.J0(filteredList, r45.u(
                          new SelectorLambda((byte) 28),
                          new SelectorLambda((byte) 29)));
                  ArrayList duplicatedEventsList = new ArrayList<>();

                  // The loop index can also be advanced inside the body, when a paired pause and
                  // play are consumed together.
                  for (int index = 0; index < filteredEvents.size(); index++) {
                      PlaybackEvent currentEvent = (PlaybackEvent) filteredEvents.get(index);
                      // zu0.w0 is given index minus one, which is -1 on the first pass.
                      PlaybackEvent previousEvent = (PlaybackEvent) zu0.w0(index - 1, filteredEvents);

                      au1 unit1 = au1.MILLISECONDS;
                      long deltaTime;

                      // The first event has no predecessor and gets tt1.o as its gap; every later
                      // event gets the difference of the two timestamps in milliseconds.
                      if (previousEvent == null) {
                          deltaTime = tt1.o;
                      } else {
                          st1 deltaTimeUnit = tt1.n;
                          deltaTime = p20.Y(currentEvent.timestamp - previousEvent.timestamp, unit1);
                      }

                      // After a long gap, stop tracking if playback did not advance by at least half the gap
                      if (store.active && previousEvent != null && tt1.c(deltaTime, duration) >= 0) {
                          // Checked only after a gap of at least SESSION_GAP while still active.
                          // The previous event's target track is preferred, with a missing target
                          // position read as 0, and its own track and position are the fallback.
                          ChapterLookup dataStore = (ChapterLookup) store.lookup;
                          ChapterPosition previousDetails = null;
                          if (previousEvent.targetTrack != null) {
                              Long indexValue = previousEvent.targetPosition;
                              long timestamp = indexValue != null ? indexValue : 0L;
                              previousDetails = dataStore.find(previousEvent.targetTrack, timestamp);
                          }
                          if (previousDetails == null) {
                              previousDetails = dataStore.find(previousEvent.track, previousEvent.position);
                          }
                          if (previousDetails != null) {
                              ChapterPosition currentDetails = dataStore.find(currentEvent.track, currentEvent.position);
                              // Playback is treated as stopped when the chapter position moved
                              // less than half of tt1.h of the gap. For example, if tt1.h gives
                              // 600 and the position advanced by 200, then 200 is below 300 and
                              // active becomes false.
                              if (currentDetails != null
                                      && !(currentDetails.position - previousDetails.position >= tt1.h(deltaTime) * 0.5)) {
                                  store.active = false;
                              }
                          }
                      }

                      // A new session starts after a long enough gap
                      if (tt1.c(deltaTime, duration) >= 0 && (!store.active || currentEvent.type == AnalyticsEvent.Play)) {
                          // This runs after the deactivation above, so a long gap that turned
                          // tracking off always opens a session. While still active, only a Play
                          // event opens one.
                          int pausedAtTimestamp2 = PlaybackEventFilter.flags;
                          Instant instant2 = Instant.ofEpochMilli(currentEvent.timestamp);
                          HistorySession newDuplicatedEvent = new HistorySession(Objects.requireNonNull(instant2));
                          duplicatedEventsList.add(newDuplicatedEvent);
                      }

                      // Every later step appends to the items of the last session opened; zu0.A0
                      // reads it from the list.
                      List playSessions = ((HistorySession) zu0.A0(duplicatedEventsList)).items;
                      int nextIndex = index + 1;
                      // The next event is looked up so that a pause can be paired with the play
                      // that follows it.
                      PlaybackEvent nextEvent = (PlaybackEvent) zu0.w0(nextIndex, filteredEvents);

                      AnalyticsEvent eventType = currentEvent.type;
                      int ordinal = eventType.ordinal();
                      Boolean isPaused;
                      // Ordinal 3 maps to true and ordinal 4 to false; any other type leaves
                      // isPaused null and is handled as a non-toggle event below.
                      if (ordinal == 3) {
                          isPaused = Boolean.TRUE;
                      } else if (ordinal == 4) {
                          isPaused = Boolean.FALSE;
                      } else {
                          isPaused = null;
                      }

                      // An audio focus pause followed by an audio focus play is an interruption
                      if (nextEvent != null && eventType == AnalyticsEvent.Pause
                              && currentEvent.cause == PlaybackCause.AudioFocus
                              && nextEvent.type == AnalyticsEvent.Play
                              && nextEvent.cause == PlaybackCause.AudioFocus) {
                          // The interruption length runs from the pause to the following play, in
                          // milliseconds.
                          long audioPausedDuration = p20.Y(nextEvent.timestamp - currentEvent.timestamp, unit1);

                          // A shorter focus pause is dropped silently, but it still consumes both
                          // events and sets active.
                          if (tt1.c(audioPausedDuration, HistoryThresholds.MIN_INTERRUPTION) >= 0) {
                              LocalTime time = store.localTimeOf(currentEvent);
                              playSessions.add(new InterruptionEntry(
                                      currentEvent.id,
                                      time,
                                      store.active,
                                      audioPausedDuration));
                          }

                          // Playback is considered active again once the focus play is reached.
                          store.active = true;
                          // The following play event is consumed as well
                          index = nextIndex;
                          continue;
                      }

                      // Seek events are kept only when PlaybackEventFilter.accepts them; all other
                      // types pass.
                      if (eventType != AnalyticsEvent.Seek || PlaybackEventFilter.accepts(currentEvent)) {
                          if (isPaused != null) {
                              // zu0.B0 reads the last entry of the current session; only a
                              // ToggleEntry can be merged.
                              HistoryEntry previousEvent2 = (HistoryEntry) zu0.B0(playSessions);
                              if (previousEvent2 instanceof ToggleEntry) {
                                  ToggleEntry previousToggle = (ToggleEntry) previousEvent2;
                                  // Merging needs the previous toggle's playing flag to equal
                                  // isPaused and the gap to be under MERGE_WINDOW. The entry is
                                  // then replaced with its count plus one, keeping its id, time
                                  // and active flag.
                                  if (Boolean.valueOf(previousToggle.playing).equals(isPaused)
                                          && tt1.c(deltaTime, HistoryThresholds.MERGE_WINDOW) < 0) {
                                      // Same toggle shortly after the previous one: count it instead of adding
                                      playSessions.set(playSessions.size() - 1, new ToggleEntry(
                                              previousToggle.id,
                                              previousToggle.time,
                                              previousToggle.active,
                                              previousToggle.count + 1,
                                              previousToggle.playing));
                                      continue;
                                  }
                              }
                              // The stored flag is the unboxed isPaused, which is non-null on this
                              // branch.
                              LocalTime time = store.localTimeOf(currentEvent);
                              boolean paused = isPaused;
                              playSessions.add(new ToggleEntry(
                                      currentEvent.id,
                                      time,
                                      store.active,
                                      1,
                                      paused));
                          } else {
                              // This value uses active as it was before this event updated it, and
                              // that is what the ActionEntry below stores.
                              boolean unused01 = store.active && currentEvent.type != AnalyticsEvent.Play;

                              int typeOrdinal = eventType.ordinal();
                              boolean nowActive;
                              // Ordinals 0 and 11 make playback active, 1 and 10 make it inactive,
                              // and other types keep the current value.
                              if (typeOrdinal == 0 || typeOrdinal == 11) {
                                  nowActive = true;
                              } else if (typeOrdinal == 1 || typeOrdinal == 10) {
                                  nowActive = false;
                              } else {
                                  nowActive = store.active;
                              }
                              store.active = nowActive;

                              // The entry is added only when the event's position resolves;
                              // otherwise the event leaves no trace beyond its effect on active.
                              PositionInfo currentReport = store.positionOf(currentEvent.track, currentEvent.position);
                              if (currentReport != null) {
                                  LocalTime time = store.localTimeOf(currentEvent);
                                  PositionInfo startReport2;
                                  // The target details are filled only when a target track exists;
                                  // a missing target position is read as 0.
                                  if (currentEvent.targetTrack != null) {
                                      Long targetPosition = currentEvent.targetPosition;
                                      long position = 0L;
                                      if (targetPosition != null) {
                                          position = targetPosition;
                                      }
                                      startReport2 = store.positionOf(currentEvent.targetTrack, position);
                                  } else {
                                      startReport2 = null;
                                  }
                                  playSessions.add(new ActionEntry(
                                          currentEvent.id,
                                          time,
                                          unused01,
                                          currentEvent.type,
                                          currentEvent.cause,
                                          currentReport,
                                          startReport2));
                              }
                          }
                      }
                  }

                  // Sessions that ended up with no entries, for example ones holding only short
                  // focus pauses, are dropped before grouping.
                  ArrayList nonEmptySessions = new ArrayList<>();
                  for (Object listItem : duplicatedEventsList) {
                      if (!((HistorySession) listItem).items.isEmpty()) {
                          nonEmptySessions.add(listItem);
                      }
                  }

                  // Group the sessions by day part, newest first
                  tq3 reversed = new tq3(nonEmptySessions);
                  // Because the sessions are walked from last to first, the LinkedHashMap keeps
                  // the groups in the order of their newest session.
                  LinkedHashMap map = new LinkedHashMap<>();
                  Iterator iterator = reversed.iterator();
                  while (true) {
                      // The walk goes backward through the list iterator held in the wrapper's n
                      // field, newest session first, since sessions were appended in event order.
                      ListIterator listIterator = (ListIterator) ((ha5) iterator).n;
                      if (!listIterator.hasPrevious()) {
                          break;
                      }
                      Object session = listIterator.previous();
                      Instant sessionStart = ((HistorySession) session).start;
                      LocalTime eveningStart = DayGroups.EVENING_START;
                      ZonedDateTime dateTime = sessionStart.atZone(zoneId);
                      LocalDate date = dateTime.toLocalDate();
                      LocalTime time = dateTime.toLocalTime();
                      // The date and time of each session are compared with today's date in the
                      // same zone.
                      LocalDate dateNow = instant.atZone(zoneId).toLocalDate();

                      Object dayGroup;
                      // A session counts as last night if it started yesterday at or after
                      // EVENING_START, or today before NIGHT_END. Otherwise today's sessions fall
                      // into Morning before NOON, Afternoon before EVENING_START, and Evening
                      // after that.
                      if (date.equals(dateNow.minusDays(1L)) && time.compareTo(eveningStart) >= 0
                              || date.equals(dateNow) && time.compareTo(DayGroups.NIGHT_END) < 0) {
                          dayGroup = LastNight.INSTANCE;
                      } else if (date.equals(dateNow) && time.compareTo(DayGroups.NOON) < 0) {
                          dayGroup = Morning.INSTANCE;
                      } else if (date.equals(dateNow) && time.compareTo(eveningStart) < 0) {
                          dayGroup = Afternoon.INSTANCE;
                      } else if (date.equals(dateNow)) {
                          dayGroup = Evening.INSTANCE;
                      } else {
                          // Sessions from any other day get their group from DayGroups.of, given
                          // their own date and today's date.
                          dayGroup = DayGroups.of(date, dateNow);
                      }

                      // Sessions with equal groups share one list, which keeps them newest first.
                      Object dayList = map.get(dayGroup);
                      if (dayList == null) {
                          dayList = new ArrayList<>();
                          map.put(dayGroup, dayList);
                      }
                      ((List) dayList).add(session);
                  }

                  // Each group becomes one DayHistory, in the map's insertion order, holding one
                  // SessionHistory per session.
                  ArrayList finalDaysOfWeekHistory = new ArrayList<>(map.size());
                  for (Map.Entry daysEntries : (Set<Map.Entry>) map.entrySet()) {
                      DayGroup dayOfWeek = (DayGroup) daysEntries.getKey();
                      Iterable daySessions = (List) daysEntries.getValue();
                      ArrayList daysSessions = new ArrayList<>(av0.g0(daySessions, 10));
                      for (HistorySession session : (Iterable<HistorySession>) daySessions) {
                          // A session's entries are passed through zu0.F0 before being wrapped.
                          List sessionEvents = zu0.F0(session.items);
                          daysSessions.add(new SessionHistory(sessionEvents));
                      }
                      finalDaysOfWeekHistory.add(new DayHistory(dayOfWeek, daysSessions));
                  }

                  return new HistoryState(finalDaysOfWeekHistory);
              }
              case 8: {
                  s12.C(result);

                  LocalStore store = (LocalStore) this.receiver;
                  // Covers go into a bookCovers folder under the app's files directory; mkdirs
                  // makes sure it exists and returns false if it already does.
                  File filesDir = ((Context) store.context).getFilesDir();
                  File path = new File(filesDir, "bookCovers");
                  path.mkdirs();

                  String[] urls = new String[2];
                  LibraryItem libraryItem = (LibraryItem) this.firstArg;
                  // The output file name comes from the library item, so a later fetch for the
                  // same item writes over the earlier file.
                  File outFile = new File(path, LocalStore.coverFileName(libraryItem));
                  Item item2 = (Item) this.secondArg;
                  String itemId = libraryItem.id;
                  // baseUrl is joined directly with the path, so it must end with a slash. The
                  // first url asks for an 800-wide JPEG and the second for the raw cover, tried in
                  // that order.
                  urls[0] = item2.baseUrl + "api/items/" + itemId + "/cover?width=800&format=jpeg";
                  urls[1] = item2.baseUrl + "api/items/" + itemId + "/cover?raw=1";

                  for (String url : (List<String>) wh0.S(urls)) {
                      try {
                          gh4 client = ((CacheStore) store.httpHolder).client;
                          LocalStore requestBuilder = new LocalStore((byte) 12);
                          requestBuilder.url(url);
                          gn request = new gn(requestBuilder);
                          // The response is closed when this block ends, on every path including
                          // the continue statements.
                          try (m95 response = new e55(client, request).e()) {
                              o95 body = response.s;
                              // A response that is not successful moves on to the next url.
                              if (!response.C) {
                                  continue;
                              }
                              String contentType = response.r.a("Content-Type");
                              // A missing Content-Type, or one that does not start with image/,
                              // also moves on to the next url.
                              if (contentType == null || !c66.A0(contentType, "image/", false)) {
                                  continue;
                              }
                              // Response is an image. Save to file
                              try (FileOutputStream fileOutStream = new FileOutputStream(outFile)) {
                                  // The body's bytes are copied into the file, which is closed
                                  // before the path is returned.
                                  kk0.S(body.d().J(), fileOutStream);
                              }
                              return outFile;
                          }
                      } catch (IOException exception) {
                          // An IOException on any attempt ends the loop, so the second url is not
                          // tried after a failure on the first.
                          break;
                      }
                  }
                  // Null means neither url produced an image response.
                  return null;
              }
              case 9: {
                  s12.C(result);

                  j71 scope = (j71) this.receiver;
                  ActionScope actionScope = (ActionScope) this.firstArg;
                  ViewState viewState = (ViewState) this.secondArg;
                  // Two collectors are started through wv6.c0 with UNDISPATCHED and 1 as the last
                  // argument; only the second call's result is returned.
                  wv6.c0(scope, null, start, new CollectorLambda(actionScope, viewState, null, (byte) 1), 1);
                  return wv6.c0(scope, null, start, new CollectorLambda(actionScope, viewState, null, (byte) 2), 1);
              }
              case 10: {
                  BookId selectedId = (BookId) this.receiver;
                  s12.C(result);

                  // When zu0.p0 holds for the set in firstArg and the received id, the id in
                  // secondArg is returned; otherwise the received id is returned unchanged.
                  return zu0.p0((Iterable) (Set) this.firstArg, selectedId) ? (BookId) this.secondArg : selectedId;
              }
              case 11: {
                  Map entries = (Map) this.receiver;
                  s12.C(result);

                  String id = ((BookId) this.secondArg).value;
                  SyncEntry entry = (SyncEntry) this.firstArg;
                  // The result comes from cq3.N given the received map and a jo4 built from the id
                  // string and the entry.
                  return cq3.N(entries, new jo4(id, entry));
              }
              case 12: {
                  s12.C(result);

                  j71 this1 = (j71) this.receiver;
                  ActionHost host = (ActionHost) this.firstArg;
                  ActionTarget target = host.target;
                  ActionScope action = (ActionScope) this.secondArg;
                  // One callback built from the target and host is shared by the second and third
                  // jobs.
                  Callback callback = new Callback(target, host, (byte) 13);

                  // The three jobs use the same scope and UNDISPATCHED, and are started in the
                  // order written.
                  wv6.c0(this1, null, start, new SuspendAction2(target, action, null, (byte) 0), 1);
                  wv6.c0(this1, null, start, new ActionLambda(host, target, action, callback, null, (byte) 21), 1);
                  wv6.c0(this1, null, start, new ActionCallbackLambda(target, action, callback, null, (byte) 18), 1);

                  return unit;
              }
              case 13: {
                  s12.C(result);

                  j71 scope = (j71) this.receiver;
                  ActionTarget target = (ActionTarget) this.firstArg;
                  ActionScope action = (ActionScope) this.secondArg;
                  // Starts three jobs on the received scope: two SuspendAction2 variants, then a
                  // third built with the action first. The third call's result is returned.
                  wv6.c0(scope, null, start, new SuspendAction2(target, action, null, (byte) 1), 1);
                  wv6.c0(scope, null, start, new SuspendAction2(target, action, null, (byte) 2), 1);
                  return wv6.c0(scope, null, start, new SuspendAction2(action, target, null), 1);
              }
              default: {
                  ComposeLookup referenceState = (ComposeLookup) this.secondArg;
                  AnimationOwner subject = (AnimationOwner) this.firstArg;
                  s12.C(result);

                  Encoder2 receiver1 = (Encoder2) this.receiver;
                  Boolean restored = receiver1.restored;
                  Boolean yes = Boolean.TRUE;
                  // Only reapply the saved position once the state was restored before
                  if (a13.x(restored, yes)) {
                      // The index is applied before the scroll offset, both read from the saved
                      // state values.
                      subject.setIndex(referenceState.indexState.intValue());
                      int offset = referenceState.offsetState.intValue();
                      subject.scrollOffset.set(offset);
                  }
                  // restored is set to TRUE after every run. The first run only marks it, and
                  // later runs reapply the saved index and offset.
                  receiver1.restored = yes;

                  return unit;
              }
          }
     } catch (Throwable exception) {
      // rethrow never returns normally; the throw keyword only satisfies the compiler's check that
      // this path ends.
      throw rethrow(exception);
    }
   }

    /**
     * Leaves receiver null; o fills it right after construction for the cases that use it.
     */
    public SyncCoroutine(Object o1, Object o2, k51 continuation, byte b) {
        super(2, continuation);
        this.caseIndex = b;

        this.firstArg = o1;
        this.secondArg = o2;
    }

    /**
     * Used only for case 1. The map and set go to firstArg and secondArg, and the controller goes
     * to receiver.
     */
    public SyncCoroutine(Map map, Set set, DownloadNotificationController downloadController, k51 continuation) {
        super(2, continuation);
        this.caseIndex = 1;

        this.firstArg = map;
        this.secondArg = set;
        this.receiver = downloadController;
    }

    /**
     * Argument order is receiver first, so o must pass the carried receiver as o1 for these cases.
     */
    public SyncCoroutine(Object o1, Object o2, Object o3, k51 continuation, byte b) {
        super(2, continuation);
        this.caseIndex = b;

        this.receiver = o1;
        this.firstArg = o2;
        this.secondArg = o3;
    }

    /**
     * The book id is stored in secondArg and the entry in firstArg, the reverse of the parameter
     * order.
     */
    public SyncCoroutine(BookId bookId, SyncEntry entry, k51 continuation) {
        super(2, continuation);
        this.caseIndex = 11;

        this.secondArg = bookId;
        this.firstArg = entry;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because T is erased, so the original Throwable leaves as is
        // and is not wrapped.
        throw (T) thrown;
    }
}
