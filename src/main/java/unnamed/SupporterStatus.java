/*
 * Serializable supporter record of two optional timestamps, an optional month count and a tip
 * flag; tier maps it to a SupporterTier. The bitmask constructor fills only the fields whose bits
 * are set and gives the rest null or false. The no-argument constructor gives the all-empty
 * status.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SupporterStatus {
    public static final SupporterStatusCompanion Companion = new SupporterStatusCompanion();
    public final Long supporterSince;
    public final Long subscribedSince;
    public final Integer subscribedMonths;
    public final boolean tipped;

    /**
     * seenFields marks which values were present: bit 1 supporterSince, 2 subscribedSince, 4
     * subscribedMonths and 8 tipped. For example, 5 keeps supporterSince and subscribedMonths, and
     * leaves subscribedSince null and tipped false.
     */
    public SupporterStatus(int seenFields, Long supporterSince, Long subscribedSince, Integer subscribedMonths, boolean tipped) {
        if ((seenFields & 1) == 0) {
            this.supporterSince = null;
        } else {
            this.supporterSince = supporterSince;
        }
        if ((seenFields & 2) == 0) {
            this.subscribedSince = null;
        } else {
            this.subscribedSince = subscribedSince;
        }
        if ((seenFields & 4) == 0) {
            this.subscribedMonths = null;
        } else {
            this.subscribedMonths = subscribedMonths;
        }
        if ((seenFields & 8) == 0) {
            this.tipped = false;
        } else {
            this.tipped = tipped;
        }
    }

    /**
     * A month count wins over tipped. Null months gives TipJar when tipped and null otherwise. 12
     * or more gives OneYear, 6 to 11 SixMonths and 3 to 5 ThreeMonths, and anything lower,
     * including 0 or negative, gives FirstCup. For example, 7 months gives SixMonths even when
     * tipped.
     */
    public final SupporterTier tier() {
        Integer months = this.subscribedMonths;
        if (months == null) {
            if (this.tipped) {
                return SupporterTier.TipJar;
            }
            return null;
        } else if (months.intValue() >= 12) {
            return SupporterTier.OneYear;
        } else {
            if (months.intValue() >= 6) {
                return SupporterTier.SixMonths;
            }
            if (months.intValue() >= 3) {
                return SupporterTier.ThreeMonths;
            }
            return SupporterTier.FirstCup;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupporterStatus)) {
            return false;
        }
        SupporterStatus supporterStatus = (SupporterStatus) other;
        if (!Intrinsics.areEqual(this.supporterSince, supporterStatus.supporterSince)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscribedSince, supporterStatus.subscribedSince)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscribedMonths, supporterStatus.subscribedMonths)) {
            return false;
        }
        return this.tipped == supporterStatus.tipped;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Long supporterSince = this.supporterSince;
        int monthsHash = 0;
        int supporterSinceHash = (supporterSince == null ? 0 : supporterSince.hashCode()) * 31;
        Long subscribedSince = this.subscribedSince;
        int subscribedSinceHash = (supporterSinceHash + (subscribedSince == null ? 0 : subscribedSince.hashCode())) * 31;
        Integer months = this.subscribedMonths;
        if (months != null) {
            monthsHash = months.hashCode();
        }
        return Boolean.hashCode(this.tipped) + ((subscribedSinceHash + monthsHash) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SupporterStatus(supporterSince=" + this.supporterSince + ", subscribedSince=" + this.subscribedSince + ", subscribedMonths=" + this.subscribedMonths + ", tipped=" + this.tipped + ")";
    }

    public SupporterStatus() {
        this.supporterSince = null;
        this.subscribedSince = null;
        this.subscribedMonths = null;
        this.tipped = false;
    }
}
