// Stands in for Room's androidx.room.CoroutinesRoom.execute and kotlinx.serialization's ListSerializer, which the DAOs call under the name Utf8.
package voice.data.repo.internals.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

final class Utf8 {
    private Utf8() {
    }

    static <R> Object execute(RoomDatabase db, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    static KSerializer ListSerializer(KSerializer element) {
        return BuiltinSerializersKt.ListSerializer(element);
    }
}
