/*
 * One article from a Moshi generated adapter; collections is the only nullable field, so every
 * other key must be present and non-null in the JSON, or parsing fails.
 */
package app.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
    @Json(name = "id")
    val id: Long,

    val title: String,

    val author: String,

    val category: String,

    val datetime: String,

    val imageURL: String,

    val slug: String,

    val accessType: String,

    val formatType: String,

    val collections: List<Collection>?,

    @Json(name = "icon")
    val icon: String,

    @Json(name = "author_image")
    val authorImage: String,

    @Json(name = "author_position")
    val authorPosition: String
)
