/*
 * A Transformer whose map also receives a TransformContext with each value.
 */
package unnamed;

public interface ContextualTransformer extends Transformer {
   Object map(TransformContext context, Object value);
}
