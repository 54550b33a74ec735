/*
 * Onboarding step that carries a LoginOrigin and a label and can be serialized through the kotlinx
 * serialization plugin. The companion and childSerializers back the generated serializer. That
 * serializer calls the bitmask constructor, while the one-argument constructor is for direct use.
 * Equality, hashing and toString depend only on the origin, so two steps with the same origin but
 * different labels are equal.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AddContentAction implements OnboardingStep {
    public static final AddContentActionCompanion Companion = new AddContentActionCompanion();
    /**
     * One slot per property in declaration order: origin gets a serializer that is created lazily
     * in publication mode, and label has none here, so its slot is null.
     */
    public static final Lazy[] childSerializers;
    public final LoginOrigin origin;
    public final String label;

    static {
        SerializerLambda originSerializer = new SerializerLambda((byte) 21);
        childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, originSerializer), null};
    }

    /**
     * Bit 0 of seenFields marks origin as read and is required. Bit 1 marks label, which otherwise
     * defaults to "AddContent". For example, seenFields 1 keeps the origin and defaults the label,
     * while 0 or 2 reports a missing field.
     */
    public AddContentAction(int seenFields, LoginOrigin origin, String label) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, AddContentActionSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns; throwing null then raises a
            // NullPointerException.
            throw null;
        }
        this.origin = origin;
        if ((seenFields & 2) == 0) {
            this.label = "AddContent";
        } else {
            this.label = label;
        }
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddContentAction)) {
            return false;
        }
        AddContentAction addContentAction = (AddContentAction) other;
        return this.origin == addContentAction.origin;
    }

    @Override
    public final int hashCode() {
        return this.origin.hashCode();
    }

    @Override
    public final String toString() {
        return "AddContent(origin=" + this.origin + ")";
    }

    public AddContentAction(LoginOrigin origin) {
        this.origin = origin;
        this.label = "AddContent";
    }
}
