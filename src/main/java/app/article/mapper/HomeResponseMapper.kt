/*
 * Converts network response objects into app.article domain models, replacing most missing strings
 * with "" and most missing lists with empty lists. Every conversion is an overload of
 * mapFromRemote, and Kotlin picks the overload from the argument type. mapFromRemote(HomeResponse)
 * is the entry point; it hands each nested response to the matching overload, and the Ad overload
 * in turn maps its targeting. The class has no fields, so each call depends only on its argument.
 */
package app.article.mapper

import app.article.Ad
import app.article.Author
import app.article.Cintillo
import app.article.Collection
import app.article.ContentType
import app.article.CustomTargeting
import app.article.CustomTargetingHome
import app.article.DataLayer
import app.article.Hipatia
import app.article.Home
import app.article.LayoutElement
import app.response.AdResponse
import app.response.AuthorResponse
import app.response.CollectionResponse
import app.response.CustomTargetingHomeResponse
import app.response.CustomTargetingResponse
import app.response.DataLayerResponse
import app.response.FeedItemType
import app.response.HipatiaResponse
import app.response.HomeResponse
import app.response.LayoutElementResponse
import app.response.TickerResponse

open class HomeResponseMapper {

    /**
     * Six FeedItemType values map one-to-one. Null and any other value give UNEXPECTED, so an
     * unknown feed item still produces a layout element instead of throwing.
     */
    private fun getTypeOfLayoutElementType(type: FeedItemType?): ContentType {
        return when(type) {
            FeedItemType.ARTICLE -> ContentType.ARTICLE
            FeedItemType.AD -> ContentType.AD
            FeedItemType.CINTILLO -> ContentType.CINTILLO
            FeedItemType.OUTBRAIN -> ContentType.OUTBRAIN
            FeedItemType.HIPATIA -> ContentType.HIPATIA
            FeedItemType.OPINION -> ContentType.OPINION
            else -> ContentType.UNEXPECTED
        }
    }

    /**
     * Each input element yields exactly one Article in the same order, so an empty list returns an
     * empty list.
     */
    fun mapFromRemote(type: List<app.response.ArticleResponse>): List<app.article.Article> {
        // This list form repeats the field mapping instead of calling the single form; a
        // missing id becomes -1 as there, and absent collections stay null.
        return type.map {
            app.article.Article(id = it.id ?: -1,
                title = it.title ?: "",
                author = it.author ?: "",
                category = it.category ?: "",
                datetime = it.dateTime ?: "",
                imageURL = it.imageURL ?: "",
                slug = it.slug ?: "",
                accessType = it.accessType ?: "",
                formatType = it.formatType,
                collections = it.collections?.map { collection ->
                    mapFromRemote(collection)
                },
                icon = it.icon ?: "",
                authorImage = it.authorImage ?: "",
                authorPosition = it.authorPosition ?: "")
        }
    }

    /**
     * formatType is passed through unchanged, keeping its nullability. Collections stay null
     * rather than empty, so callers must handle null and empty as different cases. Each collection
     * goes through the CollectionResponse overload.
     */
    fun mapFromRemote(type: app.response.ArticleResponse): app.article.Article {
        return app.article.Article(id = type.id ?: -1,
            title = type.title ?: "",
            author = type.author ?: "",
            category = type.category ?: "",
            datetime = type.dateTime ?: "",
            imageURL = type.imageURL ?: "",
            slug = type.slug ?: "",
            accessType = type.accessType ?: "",
            formatType = type.formatType,
            collections = type.collections?.map { collection ->
                mapFromRemote(collection)
            },
            icon = type.icon ?: "",
            authorImage = type.authorImage ?: "",
            authorPosition = type.authorPosition ?: "")
    }

    /**
     * Fields are copied with no defaults, so any null in the response reaches the Author as is.
     * Note that lastName lands in a property named lastname.
     */
    fun mapFromRemote(type: AuthorResponse): Author {
        return Author(id = type.id,
            username = type.username,
            firstName = type.firstName,
            lastname = type.lastName)
    }

    /**
     * Only title gets a "" fallback; url, color and logo are passed through as they are.
     */
    fun mapFromRemote(type: TickerResponse): Cintillo {
        return Cintillo(type.title ?: "", type.url, type.color, type.logo)
    }

    /**
     * The arguments are positional in the order title, slug, icon, id. Reordering the Collection
     * constructor parameters would silently swap values that share a type.
     */
    fun mapFromRemote(type: CollectionResponse): Collection {
        return Collection(type.title, type.slug, type.icon, type.id)
    }

    /**
     * Uses the underscored m20_ response fields, unlike the Home variant below; both pass the same
     * five values in the same order.
     */
    fun mapFromRemote(type: CustomTargetingResponse): CustomTargeting {
        return CustomTargeting(type.m20_id, type.m20_page, type.m20_secc, type.m20_tags, type.pos)
    }

    fun mapFromRemote(type: CustomTargetingHomeResponse): CustomTargetingHome {
        return CustomTargetingHome(type.m20id, type.m20page, type.m20secc, type.m20tags, type.pos)
    }

    /**
     * A null response gives a null DataLayer. Otherwise all 16 arguments fall back to "", so a
     * DataLayer that exists never receives a null string.
     */
    fun mapFromRemote(type: DataLayerResponse?): DataLayer? {
        return type?.let { DataLayer(type.layout ?: ""
            ,type.category ?: ""
            ,type.subcategory ?: ""
            ,type.thirdCategory ?: ""
            ,type.lastModify ?: ""
            ,type.createdBy ?: ""
            ,type.signature ?: ""
            ,type.publishDate ?: ""
            ,type.updateDate ?: ""
            ,type.keywords ?: ""
            ,type.article_id ?: ""
            ,type.mediaType ?: ""
            ,type.accessType ?: ""
            ,type.seoTag ?: ""
            ,type.title ?: ""
            ,type.slug ?: "")
        }
    }

    fun mapFromRemote(type: HipatiaResponse): Hipatia {
        return Hipatia(type.widget_id, type.type)
    }

    open fun mapFromRemote(type: HomeResponse): Home {
        // Open so subclasses can replace it. articles, ads, ad_items and layout have no null
        // fallback; cintillos, melrono, opinion_items and hipatia_items fall back to empty lists,
        // a missing gfk or c2 gives "", and dataLayer may map to null.
        return Home(type.total, type.hasMoreItems, type.page,
            type.articles.map { mapFromRemote(it) }, type.ads.map {  mapFromRemote(it)},
        type.ad_items.map { mapFromRemote(it) }, type.cintillos?.map { it -> mapFromRemote(it) } ?: emptyList(),
            type.melrono ?: emptyList(),
        type.layout.map { mapFromRemote(it)}, type.opinion_items?.map { mapFromRemote(it)} ?: emptyList(), type.hipatia_items?.map { mapFromRemote(it)} ?: emptyList()
        , type.title ?: "", type.slug ?: "", type.gfk?.c2 ?: "", mapFromRemote(type.dataLayer))
    }

    /**
     * The nested customTargeting goes through whichever targeting overload matches its declared
     * type.
     */
    fun mapFromRemote(type: AdResponse): Ad {
        return Ad(type.type, type.adUnitID, type.adSizes, type.hbSize, type.hbUUID, mapFromRemote(type.customTargeting))
    }

    /**
     * Only the type is translated, through the helper above; the position is copied unchanged.
     */
    fun mapFromRemote(type: LayoutElementResponse<FeedItemType>): LayoutElement<ContentType> {
        return LayoutElement(getTypeOfLayoutElementType(type.type), type.position)
    }
}
