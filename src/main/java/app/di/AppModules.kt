package app.di

import org.koin.dsl.module

/**
 * Each lambda hands its receiver to one object's definition function, so these values hold no
 * definitions of their own.
 */
val detailModule = module { DetailModule.define(this) }
val dependenciesModule = module { DependenciesModule.defineDependencies(this) }
val coreModule = module { CoreModule.registerDefinitions(this) }
