package domain.model

/**
 * Tipo de contenido: artículo, categoría o etiqueta.
 */
enum class ContentKind(val value: String) {
    /**
     * CATEGORY and TAG use the same strings as in SectionType.
     */
    ARTICLE("article"),
    CATEGORY("category"),
    TAG("tag")
}
