/*
 * Lists the kinds of block an article body can hold, as Gson reads them from JSON strings. Each
 * constant carries a SerializedName because the wire names use lowercase, hyphens and underscores
 * that differ from the constant names. Gson leaves a string that matches no value or alternate
 * unmatched to any constant, so callers should expect a missing type.
 */
package app.response

import com.google.gson.annotations.SerializedName

enum class ArticleBlockType {
    @SerializedName("title")
    TITLE,

    @SerializedName("epigraph-module")
    EPIGRAPHMODULE,

    @SerializedName("multimedia")
    MULTIMEDIA,

    @SerializedName("paragraph")
    PARAGRAPH,

    @SerializedName("ad")
    AD,

    @SerializedName("cintillo")
    CINTILLO,

    @SerializedName("base-lists")
    BASELISTS,

    @SerializedName("related_page")
    RELATEDPAGE,

    @SerializedName("composite_captioned_inline_image")
    COMPOSITECAPTIONEDINLINEIMAGE,

    @SerializedName("hipatia")
    HIPATIA,

    @SerializedName("intext")
    INTEXT,

    @SerializedName("taboola")
    TABOOLA,

    @SerializedName("freehtml")
    FREEHTML,

    @SerializedName("video_captioned")
    VIDEOCAPTIONED,

    @SerializedName("especial_main_media")
    ESPECIALMEDIA,

    @SerializedName("composite_captioned_image")
    COMPOSITECAPTIONEDIMAGE,

    @SerializedName("related_gallery")
    RELATEDGALLERY,

    @SerializedName("composite_phrase")
    COMPOSITEPHRASE,

    @SerializedName("composite_poll_article")
    COMPOSITEPOLLARTICLE,

    @SerializedName("lists")
    LISTS,

    @SerializedName("small-list")
    SMALLLIST,

    @SerializedName("composite_personal_card")
    COMPOSITEPERSONALCARD,

    @SerializedName("composite_business_card")
    COMPOSITEBUSINESSCARD,

    @SerializedName("file")
    FILE,

    @SerializedName("composite_movie_card")
    COMPOSITEMOVIECARD,

    @SerializedName("rating")
    RATING,

    @SerializedName("mam_article_module")
    MAMARTICLEMODULE,

    @SerializedName("tag")
    TAG,

    @SerializedName("content_recipe_information")
    RECIPE_INFORMATION,

    @SerializedName("content_recipe_ingredients")
    RECIPE_INGREDIENTS,

    @SerializedName("content_recipe_elaboration")
    RECIPE_ELABORATION,

    /**
     * The wire name "image" maps to GALLERY_IMAGE, so no constant is named IMAGE.
     */
    @SerializedName("image")
    GALLERY_IMAGE,

    @SerializedName("big-list")
    BIG_LIST,

    /**
     * Gson accepts the value and every alternate when reading, so six wire names collapse into
     * UNEXPECTED; writing emits only "ratingModule".
     */
    @SerializedName(value = "ratingModule", alternate = ["movieCard", "composite_related", "videoHash", "composite_special_richtext", "composite_interview"])
    UNEXPECTED
}
