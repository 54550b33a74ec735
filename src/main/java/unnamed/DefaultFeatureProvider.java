/*
 * Feature provider that returns a new filter list on each call. It gives a basic filter plus one
 * bound to the given discriminator, or else a single default filter. Arrays.asList gives a
 * fixed-size list, and singletonList gives an immutable one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DefaultFeatureProvider extends FeatureProvider {
    @Override
    public final List createFilters(AudioCapsDiscriminator audioCapsDiscriminator) {
        return Arrays.asList(new FeatureFilter[]{new BasicFilter(), new DiscriminatorFilter(audioCapsDiscriminator)});
    }

    @Override
    public final List getDefaultFilters() {
        return Collections.singletonList(new DefaultFilter((byte) 1));
    }

    public DefaultFeatureProvider(byte mode) {
        super(mode);
    }
}
