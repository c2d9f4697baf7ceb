/*
 * Exposes a Koin lookup of BulletTextAdapter as a () -> BulletTextAdapter function. Every
 * invocation resolves again and passes the qualifier and parameters through unchanged.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import org.koin.core.annotation.KoinInternalApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a [BulletTextAdapter] from the component's own scope, or from the root scope otherwise.
 */
@OptIn(KoinInternalApi::class)
class BulletTextAdapterProvider(val koinComponent: KoinComponent,val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> BulletTextAdapter{
    override operator fun invoke() : BulletTextAdapter {
        // The module declaration decides whether each call gets a fresh instance; a type without a
        // definition makes get throw.
        val scope: Scope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        return scope.get<BulletTextAdapter>(BulletTextAdapter::class,qualifier, parameters)

    }
}
