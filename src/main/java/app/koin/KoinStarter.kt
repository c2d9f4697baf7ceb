/*
 * Top-level startKoin hands the declaration to the context from ym.b_2.a().
 */
package app.koin

fun startKoin(appDeclaration: jm.b_2.() -> Unit): jm.b_2 =
        ym.b_2.a().startKoin(appDeclaration)
