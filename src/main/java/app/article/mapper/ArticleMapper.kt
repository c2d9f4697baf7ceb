/*
 * Converts an article's network response models into the app's domain models, with one
 * mapFromRemote overload per response type. Kotlin overload resolution picks each overload from
 * the static type of its argument. The ArticleDetailResponse overload is the entry point; it calls
 * the other overloads for every nested record and list, and uses private helpers for nested lists
 * and the free-HTML list. Layout entries have their block type translated into ModuleType by a
 * when table. The class keeps no state, so one instance can serve any number of calls in any
 * order.
 */
package app.article.mapper

import app.article.Author
import app.article.ArticleDetail
import app.article.Ad
import app.article.BaseList
import app.article.Category
import app.article.CompositeBusinessCard
import app.article.CompositeCaptionedImage
import app.article.CompositeCaptionedInlineImage
import app.article.CompositeMovieCard
import app.article.CompositePersonalCard
import app.article.CompositePollArticle
import app.article.CustomTargeting
import app.article.DataLayer
import app.article.EpigraphModule
import app.article.File
import app.article.FreeHtml
import app.article.GalleryImage
import app.article.Hipatia
import app.article.Intext
import app.article.LayoutElement
import app.article.MamArticleModule
import app.article.ModuleType
import app.article.Multimedia
import app.article.Rating
import app.article.RecipeElaboration
import app.article.RecipeIngredients
import app.article.RecipeInformation
import app.article.RelatePage
import app.article.RelatedGallery
import app.article.Seo
import app.article.SmallList
import app.article.Taboola
import app.article.Tag
import app.article.VideoAd
import app.article.VideoCaptioned
import app.response.AdResponse
import app.response.ArticleBlockType
import app.response.ArticleBlockType.*
import app.response.ArticleDetailResponse
import app.response.AuthorResponse
import app.response.BaseListResponse
import app.response.CategoryResponse
import app.response.CompositeBusinessCardResponse
import app.response.CompositeCaptionedImageResponse
import app.response.CompositeCaptionedInlineImageResponse
import app.response.CompositeMovieCardResponse
import app.response.CompositePersonalCardResponse
import app.response.CompositePollArticleResponse
import app.response.CustomTargetingResponse
import app.response.DataLayerResponse
import app.response.EpigraphModuleResponse
import app.response.FileResponse
import app.response.FreeHtmlResponse
import app.response.GalleryImageResponse
import app.response.HipatiaResponse
import app.response.IntextResponse
import app.response.LayoutElementResponse
import app.response.MamArticleModuleResponse
import app.response.MediaResponse
import app.response.RatingResponse
import app.response.RecipeElaborationResponse
import app.response.RecipeIngredientsResponse
import app.response.RecipeInformationResponse
import app.response.RelatePageResponse
import app.response.RelatedGalleryResponse
import app.response.SeoResponse
import app.response.SmallListResponse
import app.response.TaboolaResponse
import app.response.TagResponse
import app.response.VideoAdResponse
import app.response.VideoCaptionedResponse

/**
 * Open with an empty constructor so a subclass can override the ArticleDetail mapping. Every other
 * member is final.
 */
open class ArticleMapper() {
    /**
     * Translates a response block type into the matching ModuleType, which has the same name. The
     * subject is nullable, so a null type falls through to the else branch and becomes
     * ModuleType.UNEXPECTED.
     */
    private fun getTypeOfLayoutComponentType(type: ArticleBlockType?): ModuleType {
        // Any ArticleBlockType without its own branch, including one added to the response enum
        // later, maps to UNEXPECTED. A new block type therefore needs a branch here to keep its
        // identity.
        return when (type) {
            // TITLE
            TITLE -> ModuleType.TITLE
            // MODULES
            EPIGRAPHMODULE -> ModuleType.EPIGRAPHMODULE
            MULTIMEDIA -> ModuleType.MULTIMEDIA
            PARAGRAPH -> ModuleType.PARAGRAPH
            AD -> ModuleType.AD
            CINTILLO -> ModuleType.CINTILLO
            BASELISTS -> ModuleType.BASELISTS
            RELATEDPAGE -> ModuleType.RELATEDPAGE
            COMPOSITECAPTIONEDINLINEIMAGE -> ModuleType.COMPOSITECAPTIONEDINLINEIMAGE
            HIPATIA -> ModuleType.HIPATIA
            INTEXT -> ModuleType.INTEXT
            TABOOLA -> ModuleType.TABOOLA
            FREEHTML -> ModuleType.FREEHTML
            VIDEOCAPTIONED -> ModuleType.VIDEOCAPTIONED
            ESPECIALMEDIA -> ModuleType.ESPECIALMEDIA
            COMPOSITECAPTIONEDIMAGE -> ModuleType.COMPOSITECAPTIONEDIMAGE
            RELATEDGALLERY -> ModuleType.RELATEDGALLERY
            COMPOSITEPHRASE -> ModuleType.COMPOSITEPHRASE
            COMPOSITEPOLLARTICLE -> ModuleType.COMPOSITEPOLLARTICLE
            LISTS -> ModuleType.LISTS
            SMALLLIST -> ModuleType.SMALLLIST
            COMPOSITEPERSONALCARD -> ModuleType.COMPOSITEPERSONALCARD
            COMPOSITEBUSINESSCARD -> ModuleType.COMPOSITEBUSINESSCARD
            FILE -> ModuleType.FILE
            COMPOSITEMOVIECARD -> ModuleType.COMPOSITEMOVIECARD
            RATING -> ModuleType.RATING
            MAMARTICLEMODULE -> ModuleType.MAMARTICLEMODULE
            TAG -> ModuleType.TAG
            RECIPE_ELABORATION -> ModuleType.RECIPE_ELABORATION
            RECIPE_INGREDIENTS -> ModuleType.RECIPE_INGREDIENTS
            RECIPE_INFORMATION -> ModuleType.RECIPE_INFORMATION
            // These two branches are qualified with the enum name, while the rest rely on the
            // wildcard import of ArticleBlockType. Both forms refer to the same constants.
            ArticleBlockType.GALLERY_IMAGE -> ModuleType.GALLERY_IMAGE
            ArticleBlockType.BIG_LIST -> ModuleType.BIG_LIST
            else -> ModuleType.UNEXPECTED
        }
    }

    /**
     * Maps one inner list of epigraph responses. ArticleDetail.epigraphModules is a list of such
     * lists, so each outer element goes through this helper. Only text gets a "" default; list and
     * url are copied unchanged.
     */
    private fun mapFromRemoteEpi(list: List<EpigraphModuleResponse>): List<EpigraphModule> {
        return list.map { EpigraphModule(it.list, it.text ?: "", it.url) }
    }

    /**
     * Receives the entire free-HTML response list at once through let, not per item. It defaults
     * baseUrl to "" and passes freeHtml through as is.
     */
    private fun mapFromRemoteHtml(list: List<FreeHtmlResponse>): List<FreeHtml> {
        return list.map { FreeHtml(it.baseUrl ?: "", it.freeHtml) }
    }

    /**
     * Maps one inner list of tags for pageTags, which is a list of lists. Each tag follows the
     * same defaults as the single TagResponse overload: id is copied, and slug, title and
     * adminTitle fall back to "".
     */
    private fun mapFromRemoteList(list: List<TagResponse>): List<Tag> {
        return list.map { Tag(id = it.id, slug = it.slug ?: "", title = it.title ?: "", adminTitle = it.adminTitle ?: "") }
    }


    /**
     * Simple type mappers
     */
    fun mapFromRemote(type: List<SmallListResponse>): List<SmallList> {
        // Each missing field is replaced, so a response with every field null yields a SmallList
        // with number 0 and five empty strings.
        return type.map {
            SmallList(
                number = it.number ?: 0,
                title = it.title ?: "",
                autor = it.autor ?: "",
                subtitle = it.subtitle ?: "",
                page_url = it.page_url ?: "",
                image_url = it.image_url ?: ""
            )
        }
    }

    /**
     * The nested customTargeting is passed directly to its overload with no null fallback, so the
     * response must carry it. The other ad fields are copied unchanged.
     */
    fun mapFromRemote(type: AdResponse): Ad {
        return Ad(
            type = type.type,
            adUnitID = type.adUnitID,
            adSizes = type.adSizes,
            hbSize = type.hbSize,
            hbUUID = type.hbUUID,
            customTargeting = mapFromRemote(type.customTargeting)
        )
    }

    /**
     * Open so a subclass can change how the whole article is built. Optional lists become empty
     * lists and optional strings become "". Fields mapped without a null check (category, authors,
     * categories, pageTags, authorsTags, layout, dataLayer) must always be present in the
     * response. compositePhrase also replaces null entries inside the list with "". freeHtml is
     * handed over as one list rather than mapped per item. gfk is "" when either type.gfk or its c2
     * is missing.
     */
    open fun mapFromRemote(type: ArticleDetailResponse): ArticleDetail {
        // Named arguments make the order of these lines irrelevant. Every nested list is mapped
        // eagerly here, so one malformed element fails the whole article. Two response fields are
        // read under different names: updatedAt comes from updateAt, and compositeCaptionedImage
        // from compisiteCaptionedImage. pageTags and epigraphModules are lists of lists, mapped
        // per inner list by the private helpers. For example, pageTags [[t1, t2], []] becomes two
        // tag lists, the second one empty.
        return ArticleDetail(
            id = type.id,
            category = mapFromRemote(type.category),
            slug = type.slug,
            accessType = type.accessType ?: "",
            authors = type.authors.map { mapFromRemote(it) },
            categories = type.categories.map { mapFromRemote(it) },
            createdAt = type.createdAt,
            publishedAt = type.publishedAt ?: "",
            updatedAt = type.updateAt ?: "",
            pageTags = type.pageTags.map { mapFromRemoteList(it) },
            title = type.title,
            contributingAuthorSetting = type.contributingAuthorSetting,
            authorsTags = type.authorsTags.map { mapFromRemote(it) },
            template = type.template,
            ads = type.ads?.map { mapFromRemote(it) } ?: emptyList(),
            multimedia = type.multimedia?.map { mapFromRemote(it) } ?: emptyList(),
            titles = type.titles,
            publish = type.publish,
            paragraphs = type.paragraphs ?: emptyList(),
            epigraphModules = type.epigraphModules?.map { mapFromRemoteEpi(it) } ?: emptyList(),
            relatedPages = type.relatedPages?.map { mapFromRemote(it) } ?: emptyList(),
            ad_items = type.ad_items?.map{mapFromRemote(it)}?: emptyList(),
            hipatia_items = type.hipatia_items?.map{mapFromRemote(it)} ?: emptyList(),
            cintillos = type.cintillos ?: emptyList(),
            baseLists = type.baseLists?.map{mapFromRemote(it)} ?: emptyList(),
            compositeCaptionedInlineImage = type.compositeCaptionedInlineImage?.map{mapFromRemote(it)} ?: emptyList(),
            compositeCaptionedImage = type.compisiteCaptionedImage?.map{mapFromRemote(it)} ?: emptyList(),
            videoCaptioned = type.videoCaptioned?.map{mapFromRemote(it)} ?: emptyList(),
            relatedGallery = type.relatedGallery?.map{mapFromRemote(it)} ?: emptyList(),
            compositePhrase = type.compositePhrase?.map { it ?: "" } ?: emptyList(),
            mamArticleModule = type.mamArticleModule?.map{mapFromRemote(it)} ?: emptyList(),
            compositePollArticle = type.compositePollArticle?.map{mapFromRemote(it)} ?: emptyList(),
            listItem = type.listItem ?: emptyList(),
            smallList = type.smallList?.map{mapFromRemote(it)} ?: emptyList(),
            compositePersonalCard = type.compositePersonalCard?.map { mapFromRemote(it) } ?: emptyList(),
            compositeBusinnesCard = type.compositeBusinnesCard?.map { mapFromRemote(it) } ?: emptyList(),
            file = type.file?.map { mapFromRemote(it) } ?: emptyList(),
            compositeMovieCard = type.compositeMovieCard?.map { mapFromRemote(it) } ?: emptyList(),
            rating = type.rating?.map { mapFromRemote(it) } ?: emptyList(),
            freeHtml = type.freeHtml?.let { mapFromRemoteHtml(it)} ?: emptyList(),
            intext = type.intext?.map { mapFromRemote(it) } ?: emptyList(),
            taboola = type.taboola?.map { mapFromRemote(it) } ?: emptyList(),
            recipeInformationList = type.recipeInformationList?.map { mapFromRemote(it) } ?: emptyList(),
            recipeIngredientsList = type.recipeIngredientsList?.map { mapFromRemote(it) } ?: emptyList(),
            recipeElaborationList = type.recipeElaborationList?.map { mapFromRemote(it) } ?: emptyList(),
            layout = type.layout.map { mapFromRemote(it) },
            url = type.url,
            authorImage = type.authorImage ?: "",
            galleryImages = type.galleryImages?.map { mapFromRemote(it) } ?: emptyList(),
            socialTitle = type.socialTitle ?: "",
            dataLayer = mapFromRemote(type.dataLayer),
            bigList = type.bigList?.map { mapFromRemote(it) } ?: emptyList(),
            gfk = type.gfk?.c2 ?: ""
        )
    }

    /**
     * Copies the four fields without defaults, so any null allowed by the response stays null. The
     * response field lastName becomes lastname.
     */
    fun mapFromRemote(type: AuthorResponse): Author {
        return Author(
            id = type.id,
            username = type.username,
            firstName = type.firstName,
            lastname = type.lastName
        )
    }

    /**
     * A missing type becomes "" and missing elements become an empty list; the elements themselves
     * are not transformed.
     */
    fun mapFromRemote(type: BaseListResponse): BaseList {
        return BaseList(
            type = type.type ?: "",
            elements = type.elements ?: emptyList()
        )
    }

    /**
     * id, slug and title are copied as they arrive. Only level and levelValue fall back to "".
     */
    fun mapFromRemote(type: CategoryResponse): Category {
        return Category(
            id = type.id,
            slug = type.slug,
            title = type.title,
            level = type.level ?: "",
            levelValue = type.levelValue ?: ""
        )
    }

    /**
     * items is passed through without filtering, unlike the movie and personal cards, which drop
     * null entries.
     */
    fun mapFromRemote(type: CompositeBusinessCardResponse): CompositeBusinessCard {
        return CompositeBusinessCard(
            title = type.title ?: "",
            items = type.items ?: emptyList()
        )
    }

    /**
     * All three text fields default to "", so the result never holds null for them. The inline
     * variant below follows the same rule.
     */
    fun mapFromRemote(type: CompositeCaptionedImageResponse): CompositeCaptionedImage {
        return CompositeCaptionedImage(
            imageUrl = type.imageUrl ?: "",
            credits = type.credits ?: "",
            description = type.description ?: ""
        )
    }

    fun mapFromRemote(type: CompositeCaptionedInlineImageResponse): CompositeCaptionedInlineImage {
        return CompositeCaptionedInlineImage(
            imageUrl = type.imageUrl ?: "",
            credits = type.credits ?: "",
            description = type.description ?: ""
        )
    }

    /**
     * filterNotNull removes null entries instead of replacing them, so items [a, null, b] becomes
     * [a, b] and list positions shift. compositePhrase in the article mapping instead keeps the
     * slot as "".
     */
    fun mapFromRemote(type: CompositeMovieCardResponse): CompositeMovieCard {
        return CompositeMovieCard(
            title = type.title ?: "",
            image_url = type.image_url ?: "",
            director = type.director ?: "",
            genre = type.genre ?: "",
            country = type.country ?: "",
            summary = type.summary ?: "",
            items = type.items?.filterNotNull() ?: emptyList()
        )
    }

    /**
     * As with the movie card, null items are dropped. A list of [null] therefore maps to an empty
     * list.
     */
    fun mapFromRemote(type: CompositePersonalCardResponse): CompositePersonalCard {
        return CompositePersonalCard(
            title = type.title ?: "",
            image_url = type.image_url ?: "",
            items = type.items?.filterNotNull() ?: emptyList(),
            text = type.text ?: ""
        )
    }

    /**
     * Missing title or url become "".
     */
    fun mapFromRemote(type: CompositePollArticleResponse): CompositePollArticle {
        return CompositePollArticle(
            title = type.title ?: "",
            url = type.url ?: ""
        )
    }

    /**
     * Copies every targeting value unchanged; no defaults are applied.
     */
    fun mapFromRemote(type: CustomTargetingResponse): CustomTargeting {
        return CustomTargeting(
            m20_id = type.m20_id,
            m20_page = type.m20_page,
            m20_secc = type.m20_secc,
            m20_tags = type.m20_tags,
            pos = type.pos
        )
    }

    /**
     * All sixteen fields fall back to "", so a DataLayer built from an empty response holds only
     * empty strings and no nulls.
     */
    fun mapFromRemote(type: DataLayerResponse): DataLayer {
        return DataLayer(
            layout = type.layout ?: "",
            category = type.category ?: "",
            subcategory = type.subcategory ?: "",
            thirdCategory = type.thirdCategory ?: "",
            lastModify = type.lastModify ?: "",
            createdBy = type.createdBy ?: "",
            signature = type.signature ?: "",
            publishDate = type.publishDate ?: "",
            updateDate = type.updateDate ?: "",
            keywords = type.keywords ?: "",
            article_id = type.article_id ?: "",
            mediaType = type.mediaType ?: "",
            accessType = type.accessType ?: "",
            seoTag = type.seoTag ?: "",
            title = type.title ?: "",
            slug = type.slug ?: ""
        )
    }

    /**
     * Applies the same defaults as mapFromRemoteEpi to a single epigraph: only text is defaulted.
     */
    fun mapFromRemote(type: EpigraphModuleResponse): EpigraphModule {
        return EpigraphModule(
            list = type.list,
            text = type.text ?: "",
            url = type.url
        )
    }

    /**
     * Numeric fields default to 0 and strings to "". A file with no size reported therefore maps
     * to size 0, which cannot be told apart from a reported zero-byte file.
     */
    fun mapFromRemote(type: FileResponse): File {
        return File(
            id = type.id ?: 0,
            url = type.url ?: "",
            title = type.title ?: "",
            size = type.size ?: 0,
            mimeType = type.mimeType ?: "",
        )
    }

    /**
     * Only credits gets a default. description, imageUrl, position, title and total are copied as
     * they arrive.
     */
    fun mapFromRemote(type: GalleryImageResponse): GalleryImage {
        return GalleryImage(
            credits = type.credits ?: "",
            description = type.description,
            imageUrl = type.imageUrl,
            position = type.position,
            title = type.title,
            total = type.total
        )
    }

    /**
     * Both fields are copied unchanged.
     */
    fun mapFromRemote(type: HipatiaResponse): Hipatia {
        return Hipatia(
            widget_id = type.widget_id,
            type = type.type
        )
    }

    /**
     * Copies the platform-specific ids unchanged for both iOS and Android.
     */
    fun mapFromRemote(type: IntextResponse): Intext {
        return Intext(
            ios_id =  type.ios_id,
            android_id = type.android_id
        )
    }

    /**
     * Converts the block type through the when table, so null or unknown types become UNEXPECTED.
     * position is copied unchanged.
     */
    fun mapFromRemote(type: LayoutElementResponse<ArticleBlockType>): LayoutElement<ModuleType> {
        return LayoutElement(
            type = getTypeOfLayoutComponentType(type.type),
            position = type.position,
        )
    }

    /**
     * title and url_iframe are copied unchanged.
     */
    fun mapFromRemote(type: MamArticleModuleResponse): MamArticleModule {
        return MamArticleModule(
            title = type.title,
            url_iframe = type.url_iframe
        )
    }

    /**
     * Only imageUrl is defaulted. The nested ads value is mapped only when present; a null ads
     * stays null instead of becoming a default object.
     */
    fun mapFromRemote(type: MediaResponse): Multimedia {
        return Multimedia(
            imageUrl = type.imageUrl ?: "",
            description = type.description,
            credits = type.credits,
            id = type.id,
            media_id = type.media_id,
            title = type.title,
            source = type.source,
            fileUrl = type.fileUrl,
            ads = type.ads?.let { mapFromRemote(it) },
            type = type.type
        )
    }

    /**
     * title, type and value each fall back to "".
     */
    fun mapFromRemote(type: RatingResponse): Rating {
        return Rating(
            title = type.title ?: "",
            type = type.type ?: "",
            value = type.value ?: ""
        )
    }

    /**
     * A missing steps list becomes empty; the steps are not filtered or transformed.
     */
    fun mapFromRemote(type: RecipeElaborationResponse): RecipeElaboration {
        return RecipeElaboration(
            title = type.title ?: "",
            steps = type.steps ?: emptyList()
        )
    }

    /**
     * All four recipe facts default to "", so a recipe with no data shows four empty strings.
     */
    fun mapFromRemote(type: RecipeInformationResponse): RecipeInformation {
        return RecipeInformation(
            difficulty = type.difficulty ?: "",
            time = type.time ?: "",
            rations = type.rations ?: "",
            calories = type.calories ?: ""
        )
    }

    /**
     * Null ingredient entries are removed, so the list length can be shorter than the response's.
     */
    fun mapFromRemote(type: RecipeIngredientsResponse): RecipeIngredients {
        return RecipeIngredients(
            supratitle = type.supratitle ?: "",
            title = type.title ?: "",
            ingredients = type.ingredients?.filterNotNull() ?: emptyList()
        )
    }

    /**
     * url, imageUrl and description all default to "".
     */
    fun mapFromRemote(type: RelatePageResponse): RelatePage {
        return RelatePage(
            url = type.url ?: "",
            imageUrl = type.imageUrl ?: "",
            description = type.description ?: ""
        )
    }

    /**
     * Same defaults as the related page: url, image_url and description fall back to "".
     */
    fun mapFromRemote(type: RelatedGalleryResponse): RelatedGallery {
        return RelatedGallery(
            url = type.url ?: "",
            image_url = type.image_url ?: "",
            description = type.description ?: ""
        )
    }

    /**
     * Copies all seven SEO fields unchanged, with no defaults.
     */
    fun mapFromRemote(type: SeoResponse): Seo {
        return Seo(
            title = type.title,
            description = type.description,
            socialTitle = type.socialTitle,
            canonical = type.canonical,
            semanticTag = type.semanticTag,
            semanticCategory = type.semanticCategory,
            keywords = type.keywords
        )
    }

    /**
     * Copies all Taboola settings unchanged, with no defaults.
     */
    fun mapFromRemote(type: TaboolaResponse): Taboola {
        return Taboola(
            tb_ios_publisher = type.tb_ios_publisher,
            tb_android_publisher = type.tb_android_publisher,
            tb_mode = type.tb_mode,
            tb_placement = type.tb_placement,
            tb_page_type = type.tb_page_type,
            tb_target_type = type.tb_target_type,
            tb_url = type.tb_url
        )
    }

    /**
     * Single-tag counterpart of mapFromRemoteList with the same defaults, so a tag maps
     * identically whichever path reaches it.
     */
    fun mapFromRemote(type: TagResponse): Tag {
        return Tag(
            id = type.id,
            slug = type.slug ?: "",
            title = type.title ?: "",
            adminTitle = type.adminTitle ?: ""
        )
    }

    /**
     * pos and url_preroll fall back to "".
     */
    fun mapFromRemote(type: VideoAdResponse): VideoAd {
        return VideoAd(
            pos = type.pos ?: "",
            url_preroll = type.url_preroll ?: ""
        )
    }

    /**
     * id defaults to 0 and the strings to "". The nested ads record is handed to its overload with
     * no null fallback, so the response must always include it.
     */
    fun mapFromRemote(type: VideoCaptionedResponse): VideoCaptioned {
        return VideoCaptioned(
            image_url = type.image_url ?: "",
            id = type.id ?: 0,
            media_id = type.media_id ?: "",
            title = type.title ?: "",
            description = type.description ?: "",
            source = type.source ?: "",
            file_url = type.file_url ?: "",
            ads = mapFromRemote(type.ads)
        )
    }
}
