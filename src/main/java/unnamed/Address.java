/*
 * An immutable value holding an address string, a busy flag and an optional error, with value
 * equality over all three fields and a copy helper driven by a bit mask. The constructors and
 * copy$default differ only in how they fill the fields from their masks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Address implements AddressItem {
  public final String address;
  public final boolean busy;
  public final ErrorState error;

  /**
   * Bit 1 of defaults replaces address with "" and bit 4 makes error null instead of
   * DefaultError.instance. busy is always false, so defaults 5 gives ("", false, null).
   */
  public Address(String address, int defaults) {
    this((defaults & 1) != 0 ? "" : address, false, (defaults & 4) != 0 ? null : DefaultError.instance);
  }

  public Address(String address, boolean busy, ErrorState error) {
    // Throws NullPointerException when address is null, before any field is set.
    address.getClass();
    this.address = address;
    this.busy = busy;
    this.error = error;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof Address)) {
        return false;
      } else {
        Address address = (Address) other;
        // Intrinsics.areEqual is null-safe, so two null values compare equal.
        if (!Intrinsics.areEqual(this.address, address.address)) {
          return false;
        } else if (this.busy != address.busy) {
          return false;
        } else {
          return Intrinsics.areEqual(this.error, address.error);
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    int result = this.address.hashCode();
    // With address hash h and busy true this gives (h*31 + 1231)*31, to which the error's hash is
    // added, or 0 when error is null.
    result = (result * 31 + Boolean.hashCode(this.busy)) * 31;
    ErrorState currentError = this.error;
    return result + (currentError == null ? 0 : currentError.hashCode());
  }

  @Override
  public final String toString() {
    return "Address(address=" + this.address + ", busy=" + this.busy + ", error=" + this.error + ")";
  }

  /**
   * Mask bit 1 takes address from source and bit 2 takes busy from source; with bit 2 clear, busy
   * becomes true rather than a caller's value. error always comes from the argument and never from
   * source, so mask 3 still drops the source error when error is null.
   */
  public static Address copy$default(Address source, String address, ErrorState error, int mask) {
    if ((mask & 1) != 0) {
      address = source.address;
    }

    boolean busy;
    if ((mask & 2) != 0) {
      busy = source.busy;
    } else {
      busy = true;
    }

    address.getClass();
    return new Address(address, busy, error);
  }
}
