/*
 * Declares one top-level value per feature area. Each is made by passing b_2.b a lambda that hands
 * its receiver to a single registration function of one module object, and the names shown decide
 * which function each value uses.
 */
package app.di

import wm.b_2

val dataModule = b_2.b { DataModule.define(this) }
val detailModule = b_2.b { DetailModule.define(this) }
val gigyaModule = b_2.b { GigyaModule.define(this) }
val exploreModule = b_2.b { ExploreModule.define(this) }
val settingsModule = b_2.b { SettingsModule.define(this) }
val homeModule = b_2.b { HomeModule.define(this) }
val sectionsModule = b_2.b { SectionsModule.define(this) }
val dependenciesModule = b_2.b { DependenciesModule.defineDependencies(this) }
val profileModule = b_2.b { ProfileModule.defineGigyaDependencies(this) }
val coreModule = b_2.b { CoreModule.registerDefinitions(this) }
val repositoryModule = b_2.b { RepositoryModule.registerDefinitions(this) }
