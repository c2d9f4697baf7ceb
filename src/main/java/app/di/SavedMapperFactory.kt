/*
 * Koin definition that creates a new SavedAdapter.
 */
package app.di

import app.saved.SavedAdapter
import org.koin.core.definition.Definition

    val SavedMapperFactory: Definition<SavedAdapter> = {
        SavedAdapter()
    }
