/*
 * Returns a pc5 for a spacing and interaction pair. When both equal rd.b and vu0.C it returns the
 * shared value a. Otherwise it returns a pc5 kept in the composer slot read by N(), rebuilt and
 * stored through m0 when the changed bits or composerImpl.g show either argument changed, or when
 * the slot holds p01.a. Both paths open with c0 and close with r(false).
 */
package unnamed;

public abstract class oc5 {
    public static final pc5 a = new pc5(rd.b, vu0.C);

    public static final pc5 a(xq spacing, b60 interaction, q01 composer, int changed) {
        if (a13.x(spacing, rd.b) && a13.x(interaction, vu0.C)) {
            ji2 composerImpl = (ji2) composer;
            composerImpl.c0(-1073830487);
            composerImpl.r(false);
            return a;
        }

        ji2 composerImpl = (ji2) composer;
        composerImpl.c0(-1073779616);

        // either argument changed since the last composition
        boolean invalid = ((((changed & 0xE) ^ 6) > 4) && composerImpl.g(spacing)) || ((changed & 6) == 4);
        invalid |= ((((changed & 0x70) ^ 0x30) > 32) && composerImpl.g(interaction)) || ((changed & 0x30) == 32);

        Object cached = composerImpl.N();
        if (invalid | (cached == p01.a)) {
            pc5 created = new pc5(spacing, interaction);
            composerImpl.m0(created);
            cached = created;
        }

        pc5 result = (pc5) cached;
        composerImpl.r(false);

        return result;
    }
}
