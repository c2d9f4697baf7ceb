package analytics

/**
 * Hands the birth date on as numbers when its day, month and year are all chosen; a partial date
 * is left out.
 */
inline fun fillBirthDate(day: String?, month: Int?, year: String?, block: (Int, Int, Int) -> Unit) {
    val dayNumber = day?.toIntOrNull()
    val yearNumber = year?.toIntOrNull()
    if (dayNumber != null && month != null && yearNumber != null) block(dayNumber, month, yearNumber)
}
