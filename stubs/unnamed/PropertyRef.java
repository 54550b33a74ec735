// Stands in for Kotlin's kotlin.reflect.KProperty1 (a property reference) under an invented name.
package unnamed;

public interface PropertyRef extends kotlin.reflect.KProperty1 {
}
