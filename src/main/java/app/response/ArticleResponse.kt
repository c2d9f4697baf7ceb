/*
 * Gson model for an article summary with identity, display text, author details, image, access and
 * format data, plus a nested list of collections.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * formatType is the only field declared non-null; every other field is nullable.
 */
data class ArticleResponse(
  @SerializedName("id")
  val id: Long?,

  @SerializedName("title")
  val title: String?,

  @SerializedName("author")
  val author: String?,

  @SerializedName("category")
  val category: String?,

  @SerializedName("datetime")
  val dateTime: String?,

  @SerializedName("image_url")
  val imageURL: String?,

  @SerializedName("slug")
  val slug: String?,

  @SerializedName("accessType")
  val accessType: String?,

  @SerializedName("formatType")
  val formatType: String,

  @SerializedName("collections")
  val collections: List<CollectionResponse>?,

  @SerializedName("icon")
  val icon: String?,

  @SerializedName("author_image")
  val authorImage: String?,

  @SerializedName("author_position")
  val authorPosition: String?
)
