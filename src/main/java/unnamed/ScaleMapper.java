/*
 * Passes numbers through an owning ChartScale in the direction chosen by kind. Kind 0 applies
 * a62.t with the owner's lowerBound and upperBound before owner.n.c. Any other kind applies
 * owner.k.c first and a62.t with those bounds afterwards.
 */
package unnamed;

public final class ScaleMapper extends LambdaBase implements yg2 {
    public final byte kind;
    public final ChartScale owner;

    public ScaleMapper(ChartScale chartScale, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = chartScale;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                return this.owner.n.c(a62.t(((Number) obj).doubleValue(), this.owner.lowerBound, this.owner.upperBound));
            default:
                return a62.t(this.owner.k.c(((Number) obj).doubleValue()), this.owner.lowerBound, this.owner.upperBound);
        }
    }
}
