package app.response

import i7.c

/**
 * Each property reads the JSON key given in its annotation, not its own name, so a property can be
 * renamed freely, but editing the string changes which field is read. Keys such as
 * "epigraph-module_items" and "big-list_items" contain hyphens and could not be Kotlin names
 * without the annotation. Properties typed as nullable may be missing from the payload. The others
 * are declared non-null. "tag_items", "epigraph-module_items", "lists_items", "small-list_items"
 * and "big-list_items" are lists of lists, and the last two share SmallListResponse as their
 * element type. "ads" and "ad_items" are separate keys that both hold AdResponse. As a data class,
 * equals and copy cover every property listed here.
 */
data class ArticleDetailResponse(
    @c("id")
    val id: Int,

    @c("category")
    val category: CategoryResponse,

    @c("slug")
    val slug: String,

    @c("accessType")
    val accessType: String?,

    @c("authors")
    val authors: List<AuthorResponse>,

    @c("categories")
    val categories: List<CategoryResponse>,

    @c("tag_items")
    val pageTags: List<List<TagResponse>>,

    @c("created_at")
    val createdAt: String,

    @c("updated_at")
    val updateAt: String?,

    @c("published_at")
    val publishedAt: String?,

    @c("title")
    val title: String,

    @c("contributingAuthorSetting")
    val contributingAuthorSetting: String,

    @c("authors_tags")
    val authorsTags: List<TagResponse>,

    @c("template")
    val template: String,

    @c("publish")
    val publish: Boolean,

    @c("ads")
    val ads: List<AdResponse>?,

    @c("title_items")
    val titles: List<String>,

    @c("epigraph-module_items")
    val epigraphModules: List<List<EpigraphModuleResponse>>?,

    @c("multimedia_items")
    val multimedia: List<MediaResponse>?,

    @c("paragraph_items")
    val paragraphs: List<String>?,

    @c("related_page_items")
    val relatedPages: List<RelatePageResponse>?,

    @c("ad_items")
    val ad_items: List<AdResponse>?,

    @c("hipatia_items")
    val hipatia_items: List<HipatiaResponse>?,

    @c("cintillo_items")
    val cintillos: List<String>?,

    @c("base-lists_items")
    val baseLists: List<BaseListResponse>?,

    @c("composite_captioned_inline_image_items")
    val compositeCaptionedInlineImage: List<CompositeCaptionedInlineImageResponse>?,

    @c("composite_captioned_image_items")
    val compisiteCaptionedImage: List<CompositeCaptionedImageResponse>?,

    @c("video_captioned_items")
    val videoCaptioned: List<VideoCaptionedResponse>?,

    @c("related_gallery_items")
    val relatedGallery: List<RelatedGalleryResponse>?,

    @c("composite_phrase_items")
    val compositePhrase: List<String>?,

    @c("mam_article_module_items")
    val mamArticleModule: List<MamArticleModuleResponse>?,

    @c("composite_poll_article_items")
    val compositePollArticle: List<CompositePollArticleResponse>?,

    @c("lists_items")
    val listItem: List<List<String>>?,

    @c("small-list_items")
    val smallList: List<List<SmallListResponse>>?,

    @c("composite_personal_card_items")
    val compositePersonalCard: List<CompositePersonalCardResponse>?,

    @c("composite_business_card_items")
    val compositeBusinnesCard: List<CompositeBusinessCardResponse>?,

    @c("file_items")
    val file: List<FileResponse>?,

    @c("composite_movie_card_items")
    val compositeMovieCard: List<CompositeMovieCardResponse>?,

    @c("rating_items")
    val rating: List<RatingResponse>?,

    @c("freehtml_items")
    val freeHtml: List<FreeHtmlResponse>?,

    @c("intext_items")
    val intext: List<IntextResponse>?,

    @c("taboola_items")
    val taboola: List<TaboolaResponse>?,

    @c("layout")
    val layout: List<LayoutElementResponse<ArticleBlockType>>,

    @c("url")
    val url: String,

    @c("content_recipe_information_items")
    val recipeInformationList : List<RecipeInformationResponse>?,

    @c("content_recipe_ingredients_items")
    val recipeIngredientsList : List<RecipeIngredientsResponse>?,

    @c("content_recipe_elaboration_items")
    val recipeElaborationList : List<RecipeElaborationResponse>?,

    @c("seo")
    val seo : SeoResponse,

    @c("author_image")
    val authorImage : String?,

    @c("image_items")
    val galleryImages : List<GalleryImageResponse>?,

    @c("socialTitle")
    val socialTitle: String?,

    @c("datalayer")
    val dataLayer: DataLayerResponse,

    @c("big-list_items")
    val bigList: List<List<SmallListResponse>>?,

    @c("gfk")
    val gfk: GfkResponse?,
)
