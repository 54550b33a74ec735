/*
 * Reads and writes primitive fields through sun.misc.Unsafe, with the mode byte choosing the
 * strategy in every method. Modes 0 and 1 behave identically. Byte and boolean access goes through
 * UnsafeUtil helpers chosen by the platform byte order, and floats and doubles travel as their raw
 * int or long bits. Any other mode calls Unsafe's typed methods directly, and for mode 2
 * isUnsafeAvailable first confirms by reflection that those methods exist. supportsUnaligned is
 * false for modes 0 and 1 and otherwise probes for field-offset and raw-address methods.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
  /**
   * Read by every accessor; values other than 0 and 1 fall through to Unsafe's typed methods.
   */
  public final byte mode;

  public UnsafeMemoryAccessor(Unsafe unsafe, byte accessMode) {
    super(unsafe, (byte) 0);
    mode = accessMode;
  }

  @Override
  public final boolean getBoolean(long offset, Object target) {
    switch (mode) {
      case 0:
        // Any non-zero byte reads as true.
        return UnsafeUtil.BIG_ENDIAN
            ? UnsafeUtil.getByteBigEndian(offset, target) != 0
            : UnsafeUtil.getByteLittleEndian(offset, target) != 0;
      case 1:
        return UnsafeUtil.BIG_ENDIAN
            ? UnsafeUtil.getByteBigEndian(offset, target) != 0
            : UnsafeUtil.getByteLittleEndian(offset, target) != 0;
      default:
        return unsafe.getBoolean(target, offset);
    }
  }

  @Override
  public final byte getByte(long offset, Object target) {
    switch (mode) {
      case 0:
        return UnsafeUtil.BIG_ENDIAN
            ? UnsafeUtil.getByteBigEndian(offset, target)
            : UnsafeUtil.getByteLittleEndian(offset, target);
      case 1:
        return UnsafeUtil.BIG_ENDIAN
            ? UnsafeUtil.getByteBigEndian(offset, target)
            : UnsafeUtil.getByteLittleEndian(offset, target);
      default:
        return unsafe.getByte(target, offset);
    }
  }

  @Override
  public final double getDouble(long offset, Object target) {
    switch (mode) {
      case 0:
        // Reads the 8 bytes as a long and reinterprets them as a double instead of calling
        // Unsafe.getDouble.
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
      case 1:
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
      default:
        return unsafe.getDouble(target, offset);
    }
  }

  @Override
  public final float getFloat(long offset, Object target) {
    switch (mode) {
      case 0:
        // The same bit reinterpretation, using 4 bytes and an int.
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
      case 1:
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
      default:
        return unsafe.getFloat(target, offset);
    }
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    switch (mode) {
      case 0:
        if (UnsafeUtil.BIG_ENDIAN) {
          // Booleans are stored as one byte, 1 for true and 0 for false, which matches the
          // non-zero test in getBoolean.
          UnsafeUtil.putByteBigEndian(value ? (byte) 1 : (byte) 0, offset, target);
        } else {
          UnsafeUtil.putByteLittleEndian(value ? (byte) 1 : (byte) 0, offset, target);
        }
        return;
      case 1:
        if (UnsafeUtil.BIG_ENDIAN) {
          UnsafeUtil.putByteBigEndian(value ? (byte) 1 : (byte) 0, offset, target);
        } else {
          UnsafeUtil.putByteLittleEndian(value ? (byte) 1 : (byte) 0, offset, target);
        }
        return;
      default:
        unsafe.putBoolean(target, offset, value);
        return;
    }
  }

  @Override
  public final void putByte(byte value, long offset, Object target) {
    switch (mode) {
      case 0:
        if (UnsafeUtil.BIG_ENDIAN) {
          UnsafeUtil.putByteBigEndian(value, offset, target);
        } else {
          UnsafeUtil.putByteLittleEndian(value, offset, target);
        }
        return;
      case 1:
        if (UnsafeUtil.BIG_ENDIAN) {
          UnsafeUtil.putByteBigEndian(value, offset, target);
        } else {
          UnsafeUtil.putByteLittleEndian(value, offset, target);
        }
        return;
      default:
        unsafe.putByte(target, offset, value);
        return;
    }
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    switch (mode) {
      case 0:
        // Stores the double's bits through putLong, the counterpart of the getLong read in
        // getDouble.
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
        return;
      case 1:
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
        return;
      default:
        unsafe.putDouble(target, offset, value);
        return;
    }
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    switch (mode) {
      case 0:
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
        return;
      case 1:
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
        return;
      default:
        unsafe.putFloat(target, offset, value);
        return;
    }
  }

  @Override
  public final boolean isUnsafeAvailable() {
    // Only mode 2 adds the reflective probe; the other modes defer to the base check.
    switch (this.mode) {
      case 2:
        // After the base check passes, each getMethod throws if its method is missing, and any
        // Throwable is logged and turns the answer into false.
        if (super.isUnsafeAvailable()) {
          Unsafe unsafe = this.unsafe;
          try {
            Class<? extends Unsafe> unsafeClass = unsafe.getClass();
            Class<Object> objectClass = Object.class;
            Class<Long> longClass = long.class;
            unsafeClass.getMethod(
                "getByte", objectClass, longClass);
            unsafeClass.getMethod(
                "putByte", objectClass, longClass, byte.class);
            unsafeClass.getMethod(
                "getBoolean", objectClass, longClass);
            unsafeClass.getMethod(
                "putBoolean", objectClass, longClass, boolean.class);
            unsafeClass.getMethod(
                "getFloat", objectClass, longClass);
            unsafeClass.getMethod(
                "putFloat", objectClass, longClass, float.class);
            unsafeClass.getMethod(
                "getDouble", objectClass, longClass);
            unsafeClass.getMethod(
                "putDouble", objectClass, longClass, double.class);
            return true;
          } catch (Throwable e) {
            UnsafeUtil.logMissingMethod(e);
            return false;
          }
        } else {
          return false;
        }
      default:
        return super.isUnsafeAvailable();
    }
  }

  @Override
  public final boolean supportsUnaligned() {
    boolean supported = false;
    switch (this.mode) {
      // Modes 0 and 1 never report unaligned support and skip the probe.
      case 0:
        return false;
      case 1:
        return false;
      default:
        Unsafe unsafe = this.unsafe;
        // Without an Unsafe instance nothing can be probed.
        if (unsafe == null) {
          return false;
        }
        try {
          Class<? extends Unsafe> unsafeClass = unsafe.getClass();
          Class<Field> fieldClass = Field.class;
          unsafeClass.getMethod(
              "objectFieldOffset", fieldClass);
          Class<Object> objectClass = Object.class;
          Class<Long> longClass = long.class;
          unsafeClass.getMethod("getLong", objectClass, longClass);
          // UnsafeUtil must also expose a buffer address field before the address-based methods
          // are checked.
          if (UnsafeUtil.bufferAddressField() == null) {
            return false;
          }
          Class<? extends Unsafe> addressClass = unsafe.getClass();
          // These lookups take raw long addresses instead of an object plus offset, and every one
          // of them must exist for the method to return true.
          addressClass.getMethod(
              "getByte", longClass);
          addressClass.getMethod("putByte", longClass, byte.class);
          addressClass.getMethod(
              "getInt", longClass);
          addressClass.getMethod(
              "putInt", longClass, Integer.TYPE);
          addressClass.getMethod(
              "getLong", longClass);
          addressClass.getMethod("putLong", longClass, longClass);
          addressClass.getMethod("copyMemory", longClass, longClass, longClass);
          addressClass.getMethod(
              "copyMemory",
              objectClass,
              longClass,
              objectClass,
              longClass,
              longClass);
          return true;
        } catch (Throwable e) {
          UnsafeUtil.logMissingMethod(e);
          return supported;
        }
    }
  }
}
