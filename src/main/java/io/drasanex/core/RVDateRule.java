/*
 * Describes a relative date window as a period relation, a period type and a count, all fixed at
 * construction since there are no setters.
 */
package io.drasanex.core;

public class RVDateRule {
    private final RVPeriodRelation periodRelation;
    private final RVPeriodType periodType;
    private final int count;

    public RVDateRule(RVPeriodRelation periodRelation, RVPeriodType periodType) {
        // The count defaults to 0, and the three-argument form takes the count between the
        // relation and the type.
        this(periodRelation, 0, periodType);
    }

    public RVDateRule(RVPeriodRelation periodRelation, int periodCount, RVPeriodType periodType) {
        this.periodRelation = periodRelation;
        this.periodType = periodType;
        this.count = periodCount;
    }

    public RVPeriodRelation getPeriodRelation() {
        return periodRelation;
    }

    public RVPeriodType getPeriodType() {
        return periodType;
    }

    public int getCount() {
        return count;
    }
}
