package app.comparison;

/**
 * Base of the static comparison entry points in Comparators; holds nothing of its own.
 */
abstract class ComparatorsBase {
}
