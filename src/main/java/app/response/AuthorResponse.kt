/*
 * Gson model for an author, mapping snake_case name keys onto camelCase fields.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class AuthorResponse(
      @SerializedName("id")
      val id: Int,
      @SerializedName("username")
      val username: String,
      @SerializedName("first_name")
      val firstName: String,
      @SerializedName("last_name")
      val lastName: String
)
