/*
 * Runs one of four deferred calls, chosen by kind, each applying argument to target. Kind 0 tests
 * a "hero" entry against a threshold, 1 returns a d lookup, 2 calls b and returns Unit, and every
 * other kind calls l1 and returns true.
 */
package unnamed;

import java.util.Iterator;

public final class DeferredAction2 implements wg2 {
    public final byte kind;
    public final Object target;
    public final int argument;

    public DeferredAction2(Object target, int argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        int argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case (byte) 0:
                {
                    ja3 sandbox = (ja3) target;
                    Iterator iterator = sandbox.g().n.iterator();
                    Object result;
                    // Stops at the first ba3 whose b equals "hero". If none matches, the result is
                    // null and the check returns false.
                    do {
                        if (!iterator.hasNext()) {
                            result = null;
                            break;
                        }
                        result = iterator.next();
                    } while (!((ba3) result).b.equals("hero"));
                    // Example: low halves of 100 and 40, an argument of 20 and a g().o of 100 give
                    // 120 > 100, so the result is true.
                    ba3 hero = (ba3) result;
                    // Both packed values contribute their low 32 bits.
                    return hero != null && (int) (hero.w & 0xffffffffL) + (int) (hero.v & 0xffffffffL) - argument > sandbox.g().o;
                }
            case (byte) 1:
                return ((zi6) ((bt0) target).q).b.d(argument);
            case (byte) 2:
                {
                    ((yg2) target).b(argument);
                    return Unit.a;
                }
            default:
                {
                    ((if6) target).l1(argument);
                    return Boolean.TRUE;
                }
        }
    }
}
