/*
 * Contract to start an application from a declaration block and fetch jm.a_2.
 */
package app.koin

interface KoinContext {
    fun startKoin(appDeclaration: jm.b_2.() -> Unit): jm.b_2
    fun get(): jm.a_2
}
