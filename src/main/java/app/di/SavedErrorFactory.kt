/*
 * Supplies ErrorMapper as an ErrorBundleBuilder definition.
 */
package app.di

import app.error.model.ErrorBundleBuilder
import org.koin.core.definition.Definition
import news.ErrorMapper

val SavedErrorFactory: Definition<ErrorBundleBuilder> = { ErrorMapper() }
