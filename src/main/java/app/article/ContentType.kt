/*
 * Enumerates seven content kinds; ordinal order follows declaration, ARTICLE first.
 */
package app.article

enum class ContentType {
    ARTICLE,
    AD,
    CINTILLO,
    OUTBRAIN,
    HIPATIA,
    OPINION,
    UNEXPECTED
}
