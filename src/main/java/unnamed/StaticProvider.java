/*
 * Supplies one value per index byte through the no-argument method a, so a single class serves
 * many providers. Indices map to codec holders, random UUIDs or their text, fixed constants, a
 * recomposer tied to the main thread's Choreographer, or values drawn from the current
 * AppComponent. Indices 11 to 15 call Errors.fail with a name and then throw, while 26 and any
 * index above 28 give null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;

public final class StaticProvider implements wg2 {
	/**
	 * Picks the branch in a. Values above 28 reach the default and give null.
	 */
	public final byte index;

	public StaticProvider(byte idx) {
		index = idx;
	}

	@Override
	public final Object a() {

		switch (index) {
			case 0 -> {
				return new CodecHolder(StringCodec.a, (byte)0);
			}
			case 1 -> {
				return new CodecHolder(ByteCodec.a, (byte)0);
			}
			case 2 -> {
				return new CodecHolder(ShortCodec.a, (byte)0);
			}
			case 3 -> {
				return new CodecHolder(StringSerializer.a, (byte)0);
			}
			case 4 -> {
				return new CodecHolder(NumberCodec.a, (byte)0);
			}
			case 5 -> {
				return new CodecHolder(BooleanCodec.a, (byte)0);
			}
			case 6 -> {
				return new CodecHolder(StringSerializer.a, (byte)0);
			}
			case 7 -> {
				// Draws from i45.m.d with a fixed bound and adds 65536 to the result.
				return i45.m.d(2147418112) + 65536;
			}
			case 8 -> {
				// Index 8 returns the UUID as a String, while 16 and 18 return the UUID object
				// itself.
				return UUID.randomUUID().toString();
			}
			case 9 -> {
				return DispatchHelper.provide(null);
			}
			case 10 -> {
				return DispatchHelper.provide(null);
			}
			case 11 -> {
				Errors.fail("LocalConfiguration");
				// throw null raises NullPointerException if Errors.fail returns normally, so this
				// branch never yields a value.
				throw null;
			}
			case 12 -> {
				Errors.fail("LocalContext");
				throw null;
			}
			case 13 -> {
				Errors.fail("LocalImageVectorCache");
				throw null;
			}
			case 14 -> {
				Errors.fail("LocalResourceIdCache");
				throw null;
			}
			case 15 -> {
				Errors.fail("LocalView");
				throw null;
			}
			case 16 -> {
				return UUID.randomUUID();
			}
			case 17 -> {
				return "DEFAULT_TEST_TAG";
			}
			case 18 -> {
				return UUID.randomUUID();
			}
			case 19 -> {
				// Off the main thread, the main Choreographer is fetched by blocking on the main dispatcher
				var vsync = new ChoreographerClock(Looper.myLooper() == Looper.getMainLooper()
						? Choreographer.getInstance() : (Choreographer) TimeUtils.blockingGet(MainDispatcher.a, new DispatchTask(2, null, (byte) 0)),
						Handler.createAsync(Looper.getMainLooper()));
				// vsync.x is read from the clock just built and passed along with it.
				return RecomposerFactory.create( vsync, vsync.x);
			}
			case 20 -> {
				return new Bounds(-3.4028235E38f, 0.0f, 0.0f);
			}
			case 21 -> {
				return 1.0f;
			}
			case 22 -> {
				// The value comes from the object that CoroutineSingletons2.current() returns; the
				// cast fails if that object is not an AppComponent.
				return (SyncRepository) ((AppComponent) CoroutineSingletons2.current()).syncVA.getValue();
			}
			case 23 -> {
				return DispatchHelper.provide(false);
			}
			case 24 -> {
				var component = (AppComponent) CoroutineSingletons2.current();
				// Five values are read from the same component in the order shown and passed to
				// the ChapterCoordinator constructor.
				return new ChapterCoordinator((PlaybackRepository) component.playbackVA.getValue(), (SyncManager) component.serviceVA.getValue(), (SyncRepository) component.syncVA.getValue(), (Clock) component.clockVA.getValue(),(EncryptionHolder) component.encryptionVA.getValue());
			}
			case 25 -> {
				return new ColorValue(ColorUtils.h(1308617531));
			}
			case 26 -> {
				return null;
			}
			case 27 -> {
				return new CodecHolder(StringSerializer.a, (byte)0);
			}
			case 28 -> {
				return new CodecHolder(LongCodec.a, (byte)0);
			}
			default -> {
				return null;
			}
		}
	}

}
