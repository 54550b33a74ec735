/*
 * Concrete AbstractWrapper that adds no members and passes its WrapperSource straight to the
 * superclass constructor.
 */
package unnamed;

public final class WrapperImpl extends AbstractWrapper
{
    public WrapperImpl(final WrapperSource wrapperSource) {
        super(wrapperSource);
    }
}
