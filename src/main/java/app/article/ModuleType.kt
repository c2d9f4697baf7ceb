package app.article

/**
 * Enum that represents the different types of modules that can appear in an article.
 * Used as the type of the elements in the 'layout' field of ArticleDetail.
 */
enum class ModuleType {
    /**
     * Declaration order sets each constant's ordinal, so inserting or reordering entries shifts
     * the ordinal of every constant after it.
     */
    TITLE,
    EPIGRAPHMODULE,
    MULTIMEDIA,
    PARAGRAPH,
    AD,
    CINTILLO,
    BASELISTS,
    RELATEDPAGE,
    COMPOSITECAPTIONEDINLINEIMAGE,
    HIPATIA,
    INTEXT,
    TABOOLA,
    FREEHTML,
    VIDEOCAPTIONED,
    ESPECIALMEDIA,
    COMPOSITECAPTIONEDIMAGE,
    RELATEDGALLERY,
    COMPOSITEPHRASE,
    COMPOSITEPOLLARTICLE,
    LISTS,
    SMALLLIST,
    COMPOSITEPERSONALCARD,
    COMPOSITEBUSINESSCARD,
    FILE,
    COMPOSITEMOVIECARD,
    RATING,
    MAMARTICLEMODULE,
    UNEXPECTED,
    TAG,
    RECIPE_INFORMATION,
    RECIPE_INGREDIENTS,
    RECIPE_ELABORATION,
    GALLERY_IMAGE,
    BIG_LIST
}
