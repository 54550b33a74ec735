/*
 * A DelegatingNodeBase whose only behaviour is passing its initial host to the superclass.
 */
package unnamed;

public final class DelegatingNode2 extends DelegatingNodeBase {

	public DelegatingNode2(final NodeHost initialHost) {
		super(initialHost);
	}
}
