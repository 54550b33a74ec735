// Stands in for kotlinx.serialization's @Serializable under the invented name WithClassAnnotation (on a Java class it marks only; the class's serializer is written by hand).
package unnamed;

public @interface WithClassAnnotation {
}
