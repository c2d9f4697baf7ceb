/*
 * Section kinds, each paired with its string value; GALLERY's value is "galeria".
 */
package domain.model

enum class SectionType(val value: String) {
    DEFAULT("default"),
    VIDEO("video"),
    OPINION("opinion"),
    CATEGORY("category"),
    TAG("tag"),
    GALLERY("galeria")
}
