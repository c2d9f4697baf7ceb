package app.di

import mapping.TypeMapper
import org.koin.core.definition.Definition

    /**
     * Mappers.
     */
    val SavedRemoteMapperFactory: Definition<TypeMapper> = { TypeMapper() }
