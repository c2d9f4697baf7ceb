/*
 * Generic comparison helpers, exposed to Java under the ComparisonUtils class name.
 */
@file:JvmName("ComparisonUtils")

package app.comparison

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    // Nulls sort first: compareNullable(null, 5) gives -1.
    if (a == null) return -1
    if (b == null) return 1

    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<T>).compareTo(b)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    return NaturalOrderComparator as Comparator<T>
}
