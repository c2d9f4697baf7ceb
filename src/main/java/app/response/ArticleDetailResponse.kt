/*
 * Holds the detail payload of one article as Gson maps it from JSON, with each property bound to
 * its JSON key by @SerializedName rather than by the Kotlin name. Scalar metadata such as id,
 * slug, dates, title, url, seo and datalayer sits beside many optional "_items" lists, one per
 * kind of body content. The layout list is typed by ArticleBlockType, and Gson reads that generic
 * argument from the declared property type to build each element. The class only carries data and
 * has no behaviour of its own beyond what a data class generates.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Some Kotlin names differ from their keys: updated_at fills updateAt, tag_items fills pageTags,
 * and title_items fills titles. Hyphenated keys such as epigraph-module_items and big-list_items
 * cannot be Kotlin identifiers, so the annotation is the only link to them. Fields typed
 * List<List<…>>, such as pageTags, listItem, smallList and bigList, expect every JSON element to
 * be an array itself. No parameter has a default value, so Gson does not go through this
 * constructor, and a missing key can leave even a non-null property holding null. The generated
 * equals compares all of these lists element by element.
 */
data class ArticleDetailResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("category")
    val category: CategoryResponse,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("accessType")
    val accessType: String?,

    @SerializedName("authors")
    val authors: List<AuthorResponse>,

    @SerializedName("categories")
    val categories: List<CategoryResponse>,

    @SerializedName("tag_items")
    val pageTags: List<List<TagResponse>>,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updateAt: String?,

    @SerializedName("published_at")
    val publishedAt: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName("contributingAuthorSetting")
    val contributingAuthorSetting: String,

    @SerializedName("authors_tags")
    val authorsTags: List<TagResponse>,

    @SerializedName("template")
    val template: String,

    @SerializedName("publish")
    val publish: Boolean,

    @SerializedName("ads")
    val ads: List<AdResponse>?,

    @SerializedName("title_items")
    val titles: List<String>,

    @SerializedName("epigraph-module_items")
    val epigraphModules: List<List<EpigraphModuleResponse>>?,

    @SerializedName("multimedia_items")
    val multimedia: List<MediaResponse>?,

    @SerializedName("paragraph_items")
    val paragraphs: List<String>?,

    @SerializedName("related_page_items")
    val relatedPages: List<RelatePageResponse>?,

    @SerializedName("ad_items")
    val ad_items: List<AdResponse>?,

    @SerializedName("hipatia_items")
    val hipatia_items: List<HipatiaResponse>?,

    @SerializedName("cintillo_items")
    val cintillos: List<String>?,

    @SerializedName("base-lists_items")
    val baseLists: List<BaseListResponse>?,

    @SerializedName("composite_captioned_inline_image_items")
    val compositeCaptionedInlineImage: List<CompositeCaptionedInlineImageResponse>?,

    @SerializedName("composite_captioned_image_items")
    val compisiteCaptionedImage: List<CompositeCaptionedImageResponse>?,

    @SerializedName("video_captioned_items")
    val videoCaptioned: List<VideoCaptionedResponse>?,

    @SerializedName("related_gallery_items")
    val relatedGallery: List<RelatedGalleryResponse>?,

    @SerializedName("composite_phrase_items")
    val compositePhrase: List<String>?,

    @SerializedName("mam_article_module_items")
    val mamArticleModule: List<MamArticleModuleResponse>?,

    @SerializedName("composite_poll_article_items")
    val compositePollArticle: List<CompositePollArticleResponse>?,

    @SerializedName("lists_items")
    val listItem: List<List<String>>?,

    @SerializedName("small-list_items")
    val smallList: List<List<SmallListResponse>>?,

    @SerializedName("composite_personal_card_items")
    val compositePersonalCard: List<CompositePersonalCardResponse>?,

    @SerializedName("composite_business_card_items")
    val compositeBusinnesCard: List<CompositeBusinessCardResponse>?,

    @SerializedName("file_items")
    val file: List<FileResponse>?,

    @SerializedName("composite_movie_card_items")
    val compositeMovieCard: List<CompositeMovieCardResponse>?,

    @SerializedName("rating_items")
    val rating: List<RatingResponse>?,

    @SerializedName("freehtml_items")
    val freeHtml: List<FreeHtmlResponse>?,

    @SerializedName("intext_items")
    val intext: List<IntextResponse>?,

    @SerializedName("taboola_items")
    val taboola: List<TaboolaResponse>?,

    @SerializedName("layout")
    val layout: List<LayoutElementResponse<ArticleBlockType>>,

    @SerializedName("url")
    val url: String,

    @SerializedName("content_recipe_information_items")
    val recipeInformationList : List<RecipeInformationResponse>?,

    @SerializedName("content_recipe_ingredients_items")
    val recipeIngredientsList : List<RecipeIngredientsResponse>?,

    @SerializedName("content_recipe_elaboration_items")
    val recipeElaborationList : List<RecipeElaborationResponse>?,

    @SerializedName("seo")
    val seo : SeoResponse,

    @SerializedName("author_image")
    val authorImage : String?,

    @SerializedName("image_items")
    val galleryImages : List<GalleryImageResponse>?,

    @SerializedName("socialTitle")
    val socialTitle: String?,

    @SerializedName("datalayer")
    val dataLayer: DataLayerResponse,

    @SerializedName("big-list_items")
    val bigList: List<List<SmallListResponse>>?,

    @SerializedName("gfk")
    val gfk: GfkResponse?,
)
