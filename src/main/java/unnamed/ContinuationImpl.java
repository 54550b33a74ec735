/*
 * Resumes a suspended LibrarySync login: invokeSuspend saves the result, sets label's top bit and
 * calls login again with this continuation.
 */
package unnamed;

public final class ContinuationImpl extends ContinuationBase {
  public Object result;
  public int label;
  public final LibrarySync owner;

  public ContinuationImpl(LibrarySync librarySync, ContinuationBase continuationBase) {
    super(continuationBase);
    owner = librarySync;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return owner.login(null, null, null, this);
  }
}
