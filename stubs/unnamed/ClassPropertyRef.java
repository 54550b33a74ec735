// Stands in for Kotlin's kotlin.jvm.internal.PropertyReference1Impl under an invented name.
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public class ClassPropertyRef extends PropertyReference1Impl implements PropertyRef {
    public ClassPropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
