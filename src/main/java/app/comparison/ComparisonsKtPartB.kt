/*
 * Declares another empty internal class, likewise without members or behavior.
 */
package app.comparison

internal class ComparisonsKtPartB
