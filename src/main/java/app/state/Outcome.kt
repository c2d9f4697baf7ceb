package app.state

/**
 * A closed set of singletons, so a when over Outcome can be exhaustive without an else branch.
 */
sealed class Outcome {
    object Alpha : Outcome()
    object Bravo : Outcome()
    object Echo : Outcome()
    object Charlie : Outcome()
    object Delta : Outcome()
    object Foxtrot : Outcome()
    object Golf : Outcome()
    object Hotel : Outcome()
}
