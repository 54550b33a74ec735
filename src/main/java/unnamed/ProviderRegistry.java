/*
 * Builds, when the class loads, an immutable list from an array holding a single DefaultProvider,
 * wrapped lazily through ProviderIterator; a failure while creating the iterator is rethrown as
 * ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry
{
    public static final List providers;
    
    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ProviderFactory[] { new DefaultProvider() }).iterator();
        }
        catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        providers = ListUtils.toImmutable(new LazyList(new ProviderIterator(iterator, (byte)2)));
    }
}
