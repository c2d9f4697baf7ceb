/*
 * Closed set of singleton outcome values; being sealed, a when over them can be exhaustive without
 * an else branch.
 */
package app.state

sealed class Outcome {
    object Success : Outcome()
    object PhotoSaved : Outcome()
    object PhotoError : Outcome()
    object ProfileSaved : Outcome()
    object ProfileError : Outcome()
    object AccountDeleted : Outcome()
    object DeleteError : Outcome()
    object ContractError : Outcome()
}
