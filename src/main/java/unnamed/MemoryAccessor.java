/*
 * Base for reading and writing primitive values at raw offsets through a sun.misc.Unsafe instance;
 * subclasses supply the typed get and put methods. isUnsafeAvailable uses reflection to check that
 * the instance offers the offset methods and the int, long and object accessors. The type byte
 * only decides which helper logs a failed check.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {

    public final Unsafe unsafe;
    /**
     * 0 sends failures to PrimaryUnsafeHelper, and any other value sends them to
     * SecondaryUnsafeHelper.
     */
    public final byte type;

    public MemoryAccessor(final Unsafe unsafe, final byte type) {
        this.type = type;
        this.unsafe = unsafe;
    }

    // Checks that the Unsafe instance offers the field and array access methods
    public boolean isUnsafeAvailable() {
        byte type = this.type;
        Class<Integer> intType = int.class;
        Class<Long> longType = long.class;
        Unsafe unsafe = this.unsafe;
        // Both branches look up the same nine methods and differ only in the helper that logs
        // failures.
        switch (type) {
            case 0:
                // A null Unsafe returns false without logging anything.
                if (unsafe != null) {
                    // getMethod throws NoSuchMethodException for any missing signature. Catching
                    // Throwable also turns linkage or security errors into a logged false result.
                    try {
                        Class unsafeClass = unsafe.getClass();
                        unsafeClass.getMethod("objectFieldOffset", Field.class);
                        unsafeClass.getMethod("arrayBaseOffset", Class.class);
                        unsafeClass.getMethod("arrayIndexScale", Class.class);
                        // longType and intType are primitive classes, so a lookup matches
                        // getInt(Object, long) and not a signature that uses boxed Long.
                        unsafeClass.getMethod("getInt", Object.class, longType);
                        unsafeClass.getMethod("putInt", Object.class, longType, intType);
                        unsafeClass.getMethod("getLong", Object.class, longType);
                        unsafeClass.getMethod("putLong", Object.class, longType, longType);
                        unsafeClass.getMethod("getObject", Object.class, longType);
                        unsafeClass.getMethod("putObject", Object.class, longType, Object.class);
                        return true;
                    } catch (Throwable e) {
                        PrimaryUnsafeHelper.logFailure(e);
                    }
                }
                return false;
            default:
                if (unsafe != null) {
                    try {
                        Class unsafeClass = unsafe.getClass();
                        unsafeClass.getMethod("objectFieldOffset", Field.class);
                        unsafeClass.getMethod("arrayBaseOffset", Class.class);
                        unsafeClass.getMethod("arrayIndexScale", Class.class);
                        unsafeClass.getMethod("getInt", Object.class, longType);
                        unsafeClass.getMethod("putInt", Object.class, longType, intType);
                        unsafeClass.getMethod("getLong", Object.class, longType);
                        unsafeClass.getMethod("putLong", Object.class, longType, longType);
                        unsafeClass.getMethod("getObject", Object.class, longType);
                        unsafeClass.getMethod("putObject", Object.class, longType, Object.class);
                        return true;
                    } catch (Throwable e) {
                        SecondaryUnsafeHelper.logFailure(e);
                    }
                }
                return false;
        }
    }

    /**
     * The getters take the offset before the target. putBoolean, putDouble and putFloat take the
     * target first. putByte takes the value, then the offset, then the target.
     */
    public abstract boolean getBoolean(long offset, Object target);

    public abstract byte getByte(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(byte value, long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean isExtendedAccessAvailable();

}
