/*
 * Static facade that forwards natural ordering and null-tolerant comparison to ComparisonUtils,
 * using raw Comparator and Comparable types.
 */
package app.comparison;

import java.util.Comparator;

public final class Comparators extends ComparatorsBase {
    public static Comparator naturalOrder() {
        return ComparisonUtils.naturalOrder();
    }

    public static int compareNullable(Comparable first, Comparable second) {
        return ComparisonUtils.compareNullable(first, second);
    }
}
