/*
 * Interface that extends xi3 and declares no members of its own.
 */
package unnamed;

public interface e2 extends xi3 {}
