// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics (null checks), which the DAOs call under the name ResultKt.
package voice.data.repo.internals.dao;

import kotlin.jvm.internal.Intrinsics;

final class ResultKt {
    private ResultKt() {
    }

    static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
