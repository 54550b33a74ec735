/*
 * Bundles many unrelated one-argument callbacks into one class. Each instance stores two captured
 * objects and a byte id, and b(arg) switches on the id, casts the captures and the argument to the
 * types that branch expects, and runs its body. The branches cover SQL reads and inserts through
 * an m86 connection, accessibility-state setup on resume, per-frame particle physics, a framed
 * overlay drawn with nested save and restore brackets, and layout placement. Most branches return
 * the shared iu6.a value; a few return a new object, a cached list, a query result or null. Any
 * throwable leaves b unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DispatchingLambda implements yg2 {
   /**
    * Chooses the branch in b: ids 0 to 28 have their own bodies, and any other value runs the
    * default branch.
    */
   public final byte id;
   public final Object first;
   public final Object second;

   /**
    * Builds the id-14 callback, which runs query with each chapter id bound in order and maps the
    * rows to bookmarks.
    */
   public DispatchingLambda(String query, List chapterIds, BookmarkDao dao) {
      this.id = (byte)14;
      this.first = query;
      this.second = chapterIds;
   }

   /**
    * first and second must match the casts in the branch chosen by id, or b throws
    * ClassCastException when called.
    */
   public DispatchingLambda(Object first, Object second, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   // The id picks which of the merged lambda bodies runs.
   @Override
   public final Object b(Object arg) {
      try {
         byte kind = this.id;
         float one = 1.0F;
         String chapterName = null;
         Object result = null;
         // index and bindIndex are shared by several branches: index is used by cases 5 and 26,
         // and bindIndex starts at 1, the same first parameter position that case 20 binds.
         int index = 0;
         int bindIndex = 1;
         iu6 unit = iu6.a;
         Object second = this.second;
         Object first = this.first;
         switch (kind) {
            case 0:
               {
                  g84 target = (g84) first;
                  hz4 handle = (hz4) second;
                  Throwable cause = (Throwable) arg;
                  // The throwable is ignored; only the captured handle is passed on.
                  target.b(handle);
                  return unit;
               }
            case 1:
               {
                  ij3 state = (ij3) first;
                  AccessibilityManager manager = (AccessibilityManager) second;
                  // Only ON_RESUME does anything. Each observed value is seeded from the manager's
                  // current state before its listener is added, so the value is current even
                  // before any change notification.
                  if ((yf3) arg == yf3.ON_RESUME) {
                     state.getClass();
                     boolean enabled = manager.isEnabled();
                     state.o.setValue(enabled);
                     manager.addAccessibilityStateChangeListener(state);
                     hj3 touchListener = state.p;
                     if (touchListener != null) {
                        boolean touchExplorationEnabled = manager.isTouchExplorationEnabled();
                        touchListener.m.setValue(touchExplorationEnabled);
                        manager.addTouchExplorationStateChangeListener(touchListener);
                     }
                     // The service listener path runs only on API level 33 or later, and only when
                     // state.q is non-null.
                     if (Build.VERSION.SDK_INT >= 33) {
                        gj3 serviceListener = state.q;
                        if (serviceListener != null) {
                           boolean firstFlag = ij3.a(manager);
                           serviceListener.a.setValue(firstFlag);
                           boolean secondFlag = ij3.b(manager);
                           serviceListener.b.setValue(secondFlag);
                           e5.a(manager, b5.f(serviceListener));
                        }
                     }
                  }
                  return unit;
               }
            case 2:
               {
                  ob node = (ob) first;
                  tb scope = (tb) second;
                  // offset packs two floats into one long, and the sign is -1 when node.B1() is
                  // true. Vertical orientation takes the low 32 bits and any other orientation
                  // takes the high 32. For example, high bits of 3.0 and low bits of -2.0 give a
                  // delta of -2.0 when vertical and 3.0 otherwise.
                  long offset = qg4.h(((cr1) arg).a, node.B1() ? -1.0F : one);
                  float delta = Float.intBitsToFloat((int) (node.C == qk4.Vertical ? offset & 0xffffffffL
                        : offset >> 32));
                  tb.b(scope, node.V.j(delta));
                  return unit;
               }
            case 3:
               {
                  du4 owner = (du4) first;
                  jg callback = (jg) second;
                  j71 scope = (j71) arg;
                  // scope is ignored; the result wraps owner and an n8 built from callback.
                  return new rx2(owner, new n8(callback, (byte) 3));
               }
            case 4:
               {
                  dx4 popup = (dx4) first;
                  gx4 provider = (gx4) second;
                  qo1 effectScope = (qo1) arg;
                  // The provider is applied before r is called, and a fresh qg(0) is returned.
                  popup.setPositionProvider(provider);
                  popup.r();
                  return new qg((byte) 0);
               }
            case 5:
               {
                  ToggleOptionsState state = (ToggleOptionsState) first;
                  ToggleOptionsViewModel viewModel = (ToggleOptionsViewModel) second;
                  String optionId = (String) arg;
                  // getClass works as a null check here: a null optionId throws
                  // NullPointerException before anything else runs.
                  optionId.getClass();
                  // A null state does nothing. Otherwise the ids of enabled options are collected,
                  // and the new list comes from C0 when optionId is already among them and from D0
                  // when it is not. Only a non-empty list is handed to wv6.c0 on viewModel.scope,
                  // wrapped in a SuspendDispatchingLambda with id 11.
                  if (state != null) {
                     Iterable options = state.options;
                     // A null options list is replaced by ey1.m, so the loop runs over that
                     // instead.
                     Iterable iterable = options == null ? ey1.m : options;
                     ArrayList enabledOptions = new ArrayList<>();
                     for (Object item : iterable) {
                        if (((ToggleOption) item).enabled) {
                           enabledOptions.add(item);
                        }
                     }
                     ArrayList enabledIds = new ArrayList<>(av0.g0(enabledOptions, 10));
                     int size = enabledOptions.size();
                     while (index < size) {
                        Object item = enabledOptions.get(index);
                        index++;
                        enabledIds.add(((ToggleOption) item).id);
                     }
                     List updatedIds;
                     if (enabledIds.contains(optionId)) {
                        updatedIds = zu0.C0(enabledIds, optionId);
                     } else {
                        updatedIds = zu0.D0(optionId, enabledIds);
                     }
                     if (!updatedIds.isEmpty()) {
                        wv6.c0(viewModel.scope, null, null,
                              new SuspendDispatchingLambda(viewModel, updatedIds, null, (byte) 11), 3);
                     }
                  }
                  return unit;
               }
            case 6:
               {
                  v10 owner = (v10) first;
                  w10 pending = (w10) second;
                  i75 event = (i75) arg;
                  // Calls job.b() and then clears owner.A. It passes unit to pending.n.e0 and then
                  // clears pending.n, so a repeated event finds both null and skips both steps.
                  sk6 job = owner.A;
                  if (job != null) {
                     job.b();
                  }
                  owner.A = null;
                  n23 continuation = pending.n;
                  if (continuation != null) {
                     continuation.e0(unit);
                  }
                  pending.n = null;
                  return unit;
               }
            case 7:
               {
                  d20 controller = (d20) first;
                  tz0 target = (tz0) second;
                  qo1 effectScope = (qo1) arg;
                  controller.a(target);
                  // Calls controller.a(target) first, then returns an h20 holding both objects.
                  return new h20(controller, target, (byte) 0);
               }
            case 8:
               {
                  et4 overlay = (et4) first;
                  et4 anchor = (et4) second;
                  dt4 scope = (dt4) arg;
                  // An overlay wider than scope.A0(6) uses offsets of 14 vertically and 12
                  // horizontally; a narrower one uses 6 for both.
                  int overlayWidth = overlay.m;
                  float verticalOffset = 6.0F;
                  float horizontalOffset;
                  if (overlayWidth > scope.A0(6.0F)) {
                     verticalOffset = 14.0F;
                     horizontalOffset = 12.0F;
                  } else {
                     horizontalOffset = 6.0F;
                  }
                  // The anchor is placed at 0,0. The overlay's x is the anchor width minus the
                  // horizontal offset, capped so that x plus the overlay width does not exceed the
                  // z03.c bound. Its y is the vertical offset minus the overlay height, floored at
                  // the z03.b bound. For example, with A0(12) = 24, an anchor width of 100 and a
                  // 40-wide overlay against a bound of 200: x = min(76, 160) = 76.
                  dt4.l(0, 0, scope, anchor);
                  int x = Math.min(anchor.m - scope.A0(horizontalOffset),
                        (int) scope.a(z03.c, Float.POSITIVE_INFINITY) - overlay.m);
                  int negativeHeight = -overlay.n;
                  dt4.l(x, Math.max(scope.A0(verticalOffset) + negativeHeight,
                        (int) scope.a(z03.b, Float.NEGATIVE_INFINITY)), scope, overlay);
                  return unit;
               }
            case 9:
               {
                  fi6 current = (fi6) first;
                  yg2 callback = (yg2) second;
                  fi6 next = (fi6) arg;
                  // next is forwarded only when a13.x(current, next) is false; otherwise the
                  // callback is not called.
                  if (!a13.x(current, next)) {
                     callback.b(next);
                  }
                  return unit;
               }
            case 10:
               {
                  et4 placeable = (et4) first;
                  y60 source = (y60) second;
                  // The placeable goes at 0,0, with source.A passed as the extra argument.
                  dt4.t((dt4) arg, placeable, 0, 0, source.A, 4);
                  return unit;
               }
            case 11:
               {
                  r80 dao = (r80) first;
                  p80 entity = (p80) second;
                  m86 connection = (m86) arg;
                  // A null connection throws here, before dao.b.b0 runs. Cases 13, 21, 27 and 28
                  // follow the same pattern with their own entity types.
                  connection.getClass();
                  dao.b.b0(connection, entity);
                  return unit;
               }
            case 12:
               {
                  HashMap cache = (HashMap) first;
                  Map defaults = (Map) second;
                  String key = (String) arg;
                  // Lookup order is the cache, then defaults, then new ti5(key).a, and whichever
                  // value is found is stored in the cache. A stored null counts as a miss, so such
                  // keys are recomputed on every call.
                  Object value = cache.get(key);
                  if (value == null) {
                     value = (List) defaults.get(key);
                     if (value == null) {
                        value = new ti5(key).a;
                     }
                     cache.put(key, value);
                  }
                  return (List) value;
               }
            case 13:
               {
                  BookmarkDao dao = (BookmarkDao) first;
                  Bookmark bookmark = (Bookmark) second;
                  m86 connection = (m86) arg;
                  connection.getClass();
                  dao.insertAdapter.b0(connection, bookmark);
                  return unit;
               }
            case 14:
               {
                  String query = (String) first;
                  List chapterIds = (List) second;
                  m86 connection = (m86) arg;
                  connection.getClass();
                  // Each chapter id is bound to the next parameter, starting at 1. The query text
                  // therefore needs exactly chapterIds.size() parameters, in the same order as the
                  // list.
                  x86 statement = connection.b(query);
                  ArrayList bookmarks;
                  try {
                     for (ChapterId chapterId : (List<ChapterId>) chapterIds) {
                        chapterId.getClass();
                        statement.b(chapterId.value, bindIndex);
                        bindIndex++;
                     }
                     // Column indexes are looked up by name once, before any row is read.
                     int bookIdColumn = u02.x(statement, "bookId");
                     int chapterIdColumn = u02.x(statement, "chapterId");
                     int titleColumn = u02.x(statement, "title");
                     int timeColumn = u02.x(statement, "time");
                     int addedAtColumn = u02.x(statement, "addedAt");
                     int idColumn = u02.x(statement, "id");
                     int kindColumn = u02.x(statement, "kind");
                     bookmarks = new ArrayList<>();
                     while (statement.j()) {
                        String bookIdValue = statement.d(bookIdColumn);
                        bookIdValue.getClass();
                        BookId bookId = new BookId(bookIdValue);
                        ChapterId chapterId = Converters.toChapterId(statement.d(chapterIdColumn));
                        // title is the only column checked for null. A null bookId or id throws
                        // NullPointerException through getClass, which aborts the whole read.
                        String title = statement.isNull(titleColumn) ? null : statement.d(titleColumn);
                        long time = statement.getLong(timeColumn);
                        Instant addedAt = Converters.toInstant(statement.d(addedAtColumn));
                        String idValue = statement.d(idColumn);
                        idValue.getClass();
                        BookmarkId bookmarkId = new BookmarkId(vy1.A(idValue));
                        BookmarkKind bookmarkKind = BookmarkDao.stringToBookmarkKind(statement.d(kindColumn));
                        bookmarks.add(new Bookmark(bookId, chapterId, title, time, addedAt, bookmarkId, bookmarkKind));
                     }
                  } finally {
                     // The statement is closed even when binding, lookup or row mapping throws.
                     statement.close();
                  }
                  return bookmarks;
               }
            case 15:
               {
                  hf0 holder = (hf0) first;
                  b46 callbackState = (f94) second;
                  ((ka6) arg).getClass();
                  ((yg2) callbackState.getValue()).b(holder.a);
                  return unit;
               }
            case 16:
               {
                  ag path = (ag) first;
                  nj0 brush = (nj0) second;
                  r73 scope = (r73) arg;
                  scope.a();
                  ms1.c0(scope, path, brush, 0.0F, null, 60);
                  return unit;
               }
            case 17:
               {
                  vk4 outline = (vk4) first;
                  nj0 brush = (nj0) second;
                  r73 scope = (r73) arg;
                  scope.a();
                  ms1.c0(scope, outline.a, brush, 0.0F, null, 60);
                  return unit;
               }
            case 18:
               {
                  yi0 owner = (yi0) first;
                  c41 handle = (c41) second;
                  Throwable cause = (Throwable) arg;
                  owner.a.k(handle);
                  return unit;
               }
            case 19:
               {
                  bn2 haptics = (bn2) first;
                  ParticleSystem system = (ParticleSystem) second;
                  qg4 position = (qg4) arg;
                  ((ot4) haptics).a(16);
                  system.triggers.w(unit);
                  return unit;
               }
            case 20:
               {
                  ChapterDao dao = (ChapterDao) first;
                  ChapterId chapterId = (ChapterId) second;
                  m86 connection = (m86) arg;
                  connection.getClass();
                  // Only the first matching row is read. With no row, result stays null and null
                  // is returned.
                  x86 statement = connection.b("SELECT * FROM chapters2 WHERE id = ?");
                  try {
                     Converters converters = dao.converters;
                     chapterId.getClass();
                     statement.b(chapterId.value, 1);
                     int idColumn = u02.x(statement, "id");
                     int nameColumn = u02.x(statement, "name");
                     int durationColumn = u02.x(statement, "duration");
                     int lastModifiedColumn = u02.x(statement, "fileLastModified");
                     int fileSizeColumn = u02.x(statement, "fileSize");
                     int markDataColumn = u02.x(statement, "markData");
                     if (statement.j()) {
                        ChapterId rowId = Converters.toChapterId(statement.d(idColumn));
                        if (!statement.isNull(nameColumn)) {
                           chapterName = statement.d(nameColumn);
                           // result briefly holds the name, but a fully read row always replaces
                           // it with a Chapter. chapterName stays null when the name column is
                           // null.
                           result = chapterName;
                        }
                        long duration = statement.getLong(durationColumn);
                        Instant lastModified = Converters.toInstant(statement.d(lastModifiedColumn));
                        long fileSize = statement.getLong(fileSizeColumn);
                        String markData = statement.d(markDataColumn);
                        markData.getClass();
                        // markData is decoded by converters.json using a list serializer of
                        // ChapterMark.
                        List marks = (List) converters.json.a(rd.d(ChapterMark.Companion.serializer()), markData);
                        result = new Chapter(rowId, chapterName, duration, lastModified, fileSize, marks);
                     }
                  } finally {
                     statement.close();
                  }
                  return result;
               }
            case 21:
               {
                  ChapterDao dao = (ChapterDao) first;
                  Chapter chapter = (Chapter) second;
                  m86 connection = (m86) arg;
                  connection.getClass();
                  dao.insertAdapter.b0(connection, chapter);
                  return unit;
               }
            case 22:
               {
                  za0 item = (za0) first;
                  String label = (String) second;
                  ym5 semantics = (ym5) arg;
                  semantics.getClass();
                  // wm5.n always gets item.c, while the label is applied through wm5.g only when
                  // item.c is true.
                  wm5.n(semantics, item.c);
                  if (item.c) {
                     wm5.g(semantics, label);
                  }
                  return unit;
               }
            case 23:
               {
                  o65 lastFrame = (o65) first;
                  ParticleSystem system = (ParticleSystem) second;
                  long frameTimeNanos = (Long) arg;
                  long previous = lastFrame.m;
                  float dt;
                  // The first frame has a step of 0, because previous still holds the
                  // Long.MIN_VALUE marker. Later frames use elapsed seconds capped at 0.05. For
                  // example, frames 16,000,000 ns apart give dt = 0.016, and a 200 ms stall still
                  // gives only 0.05.
                  if (previous == Long.MIN_VALUE) {
                     dt = 0.0F;
                  } else {
                     float elapsed = (frameTimeNanos - previous) / 1E09F;
                     dt = 0.05F;
                     if (!(elapsed > 0.05F)) {
                        dt = elapsed;
                     }
                  }
                  lastFrame.m = frameTimeNanos;
                  // Damping is linear in dt. At dt = 0.05 it is 1 - 0.12 = 0.88; without the cap,
                  // a dt above about 0.417 would make it negative and flip velocities.
                  float damping = 1.0F - 2.4F * dt;
                  Iterator iterator = system.particles.iterator();
                  while (iterator.hasNext()) {
                     Particle particle = (Particle) iterator.next();
                     float age = particle.age + dt;
                     particle.age = age;
                     // Expired particles are removed through the iterator, which avoids a
                     // ConcurrentModificationException while looping.
                     if (age >= particle.lifetime) {
                        iterator.remove();
                        continue;
                     }
                     float velocityX = particle.velocityX *= damping;
                     // Vertical velocity gains 2.6 per second on top of the damped old value. x
                     // also adds a sine sway of amplitude 0.3, offset per particle by phase.
                     particle.velocityY = 2.6F * dt + particle.velocityY * damping;
                     float x = particle.x;
                     particle.x = ((float) Math.sin(age * 3.0F + particle.phase) * 0.3F + velocityX) * dt + x;
                     float y = particle.y;
                     particle.y = particle.velocityY * dt + y;
                     float rotation = particle.rotation;
                     particle.rotation = particle.rotationSpeed * dt + rotation;
                  }
                  // The same mutated list object is written back to state after every step.
                  system.state.setValue(system.particles);
                  return unit;
               }
            case 24:
               {
                  mh2 target = (mh2) first;
                  wg2 onCancel = (wg2) second;
                  Uri uri = (Uri) arg;
                  // A non-null uri goes to target.l with y62.Folder; a null uri calls onCancel.a
                  // instead.
                  if (uri != null) {
                     target.l(y62.Folder, uri);
                  } else {
                     onCancel.a();
                  }
                  return unit;
               }
            case 25:
               {
                  de3 state = (de3) first;
                  nj0 brush = (nj0) second;
                  r73 scope = (r73) arg;
                  scope.a();
                  // scope.a() always runs. The brush is drawn only when state.s or state.t holds
                  // true.
                  if ((Boolean) state.s.getValue() || (Boolean) state.t.getValue()) {
                     ms1.O0(scope, brush, 0L, 0L, 0.0F, null, 126);
                  }
                  return unit;
               }
            case 26:
               {
                  b46 rectState = (f94) first;
                  b46 progressState = (b46) second;
                  ms1 scope = (ms1) arg;
                  scope.getClass();
                  // Nothing is drawn when h() on the rect value is true; case 26 then returns
                  // unit.
                  if (!((i65) rectState.getValue()).h()) {
                     ag outerPath = eg.a();
                     i65 bounds = mx1.j(0L, scope.h());
                     float outerRadius = scope.m0(16.0F);
                     ag.c(outerPath,
                           q62.f((long) Float.floatToRawIntBits(outerRadius) << 32
                           | Float.floatToRawIntBits(outerRadius) & 0xffffffffL, bounds));
                     ag holePath = eg.a();
                     i65 rect = (i65) rectState.getValue();
                     i65 rectForRadius = (i65) rectState.getValue();
                     float holeRadius = (rectForRadius.c - rectForRadius.a) * 0.12F;
                     ag.c(holePath,
                           q62.f((long) Float.floatToRawIntBits(holeRadius) << 32
                           | Float.floatToRawIntBits(holeRadius) & 0xffffffffL, rect));
                     // Each nested block is bracketed: it captures F(), calls z().i() on entry,
                     // and on exit calls either z().q() with V(size) or gz3.x(context, size). The
                     // try blocks close the outer bracket on every exception path, after the inner
                     // one.
                     cp outerContext = scope.r0();
                     long outerSize = outerContext.F();
                     outerContext.z().i();
                     cp holeContext;
                     long holeSize;
                     Throwable error;
                     try {
                        ((os3) outerContext.n).g(outerPath, 1);
                        holeContext = scope.r0();
                        holeSize = holeContext.F();
                        holeContext.z().i();
                     } catch (Throwable thrown) {
                        error = thrown;
                        gz3.x(outerContext, outerSize);
                        throw error;
                     }
                     try {
                        ((os3) holeContext.n).g(holePath, 0);
                        // The fill with hv0.b at 0.55 runs inside both the outer-path and
                        // hole-path g calls.
                        ms1.q(scope, hv0.c(hv0.b, 0.55F), 0L, 0L, 0.0F, null, null, 126);
                     } catch (Throwable thrown) {
                        try {
                           holeContext.z().q();
                           holeContext.V(holeSize);
                           throw thrown;
                        } catch (Throwable restoreError) {
                           error = restoreError;
                           gz3.x(outerContext, outerSize);
                           throw error;
                        }
                     }
                     try {
                        holeContext.z().q();
                        holeContext.V(holeSize);
                        // The glow is drawn only when progress is above 0, with hv0.c scaled by
                        // progress × 0.6; for example, 0.5 gives 0.3.
                        if (((Number) progressState.getValue()).floatValue() > 0.0F) {
                           cp glowContext = scope.r0();
                           long glowSize = glowContext.F();
                           glowContext.z().i();
                           try {
                              ((os3) glowContext.n).g(holePath, 1);
                              a13.K(scope, (i65) rectState.getValue(),
                                    hv0.c(hv0.c, ((Number) progressState.getValue()).floatValue() * 0.6F));
                           } finally {
                              glowContext.z().q();
                              glowContext.V(glowSize);
                           }
                        }
                     } catch (Throwable thrown) {
                        error = thrown;
                        gz3.x(outerContext, outerSize);
                        throw error;
                     }
                     gz3.x(outerContext, outerSize);
                     // The outer bracket is closed before the hole outline is stroked, so the
                     // stroke runs outside it, with width m0(1.5).
                     ms1.Q0(scope, holePath, hv0.c, 0.0F, new e66(scope.m0(1.5F), 0.0F, 0, 0, null, 30), 52);
                     i65 frame = (i65) rectState.getValue();
                     // Stroke width grows with progress, from m0(3) at 0 to m0(5) at 1.
                     float strokeWidth = scope.m0(((Number) progressState.getValue()).floatValue() * 2.0F + 3.0F);
                     float right = frame.c;
                     float left = frame.a;
                     float cornerRadius = (right - left) * 0.12F;
                     // The arm is the smaller of m0(16) and 15% of the frame width; a 100-wide
                     // frame gives min(m0(16), 15).
                     float armLength = Math.min(scope.m0(16.0F), (frame.c - left) * 0.15F);
                     ag cornerPath = eg.a();
                     float top = frame.b;
                     float arcStartY = top + cornerRadius;
                     // The path's points are (left, top + r + arm), then (left, top + r), then a
                     // 90-degree arc from 180 degrees inside the box from left to left + 2r and
                     // top to top + 2r, then (left + r + arm, top). Here r is cornerRadius.
                     cornerPath.h(left, arcStartY + armLength);
                     cornerPath.g(left, arcStartY);
                     float diameter = 2.0F * cornerRadius;
                     float arcRight = left + diameter;
                     float arcBottom = diameter + top;
                     RectF arcRect = cornerPath.b;
                     // The arc's RectF is created only once and kept on cornerPath.b for later
                     // calls.
                     if (arcRect == null) {
                        arcRect = new RectF();
                        cornerPath.b = arcRect;
                     }
                     arcRect.set(left, top, arcRight, arcBottom);
                     Path path = cornerPath.a;
                     RectF oval = cornerPath.b;
                     oval.getClass();
                     path.arcTo(oval, 180.0F, 90.0F, false);
                     cornerPath.g(left + cornerRadius + armLength, top);
                     e66 cornerStroke = new e66(strokeWidth, 0.0F, 1, 0, null, 26);
                     // Draws the same corner bracket rotated onto all four corners.
                     for (; index < 4; index++) {
                        // index is still 0 from its declaration, so the angles are 0, 90, 180 and
                        // 270 about frame.d().
                        float degrees = index * 90.0F;
                        long center = frame.d();
                        cp rotateContext = scope.r0();
                        long rotateSize = rotateContext.F();
                        rotateContext.z().i();
                        try {
                           ((os3) rotateContext.n).t(center, degrees);
                           ms1.Q0(scope, cornerPath, hv0.c, 0.0F, cornerStroke, 52);
                        } catch (Throwable thrown) {
                           // On failure, gz3.x closes this rotation bracket before the throwable
                           // propagates; on success, z().q() and V close it.
                           gz3.x(rotateContext, rotateSize);
                           throw thrown;
                        }
                        rotateContext.z().q();
                        rotateContext.V(rotateSize);
                     }
                     return unit;
                  }
                  return unit;
               }
            case 27:
               {
                  oa1 dao = (oa1) first;
                  ma1 entity = (ma1) second;
                  m86 connection = (m86) arg;
                  connection.getClass();
                  dao.b.b0(connection, entity);
                  return unit;
               }
            case 28:
               {
                  bk1 dao = (bk1) first;
                  ak1 entity = (ak1) second;
                  m86 connection = (m86) arg;
                  connection.getClass();
                  dao.b.b0(connection, entity);
                  return unit;
               }
            default:
               {
                  // Calls bc3.q0 for two entries built from actions, plus a third for the message
                  // only when screenState.a is non-null. It then passes the entry count and the
                  // key, type and content providers for screenState.b to listScope.r0.
                  jm1 screenState = (jm1) first;
                  fm1 actions = (fm1) second;
                  bc3 listScope = (bc3) arg;
                  listScope.getClass();
                  bm1 headerContent = new bm1(actions, (byte) 0);
                  bc3.q0(listScope, null, new kz0(-722733661, true, headerContent), 3);
                  bm1 controlsContent = new bm1(actions, (byte) 1);
                  bc3.q0(listScope, null, new kz0(-119058740, true, controlsContent), 3);
                  String message = screenState.a;
                  if (message != null) {
                     i7 messageContent = new i7(message, (byte) 1);
                     bc3.q0(listScope, null, new kz0(1118745384, true, messageContent), 3);
                  }
                  ArrayList entries = screenState.b;
                  pw0 keyFactory = new pw0((byte) 20);
                  int size = entries.size();
                  ig keyProvider = new ig(keyFactory, entries, (byte) 10);
                  tg typeProvider = new tg(entries, (byte) 3);
                  dm1 itemContent = new dm1(entries, actions, (byte) 0);
                  listScope.r0(size, keyProvider, typeProvider, new kz0(802480018, true, itemContent));
                  return unit;
               }
         }
      } catch (Throwable thrown) {
         // Rethrows any throwable, checked or unchecked, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Never returns normally. The unchecked generic cast lets a checked throwable escape without a
    * throws clause, and the return type only allows callers to write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
