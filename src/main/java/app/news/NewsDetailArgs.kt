/*
 * Holds the navigation argument "id" for a news detail screen and rebuilds it from a Bundle.
 */
package app.news

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Defaults to 0L, the same value fromBundle uses when the key is absent.
 */
class NewsDetailArgs(public val id: Long = 0L) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NewsDetailArgs) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    return result
  }

  override fun toString(): String = "NoticiaDetailsFragmentArgs(id=$id)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewsDetailArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(NewsDetailArgs::class.java.classLoader)
      val __id : Long
      // A missing "id" key yields 0L, so an empty bundle still gives valid args.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        __id = 0L
      }
      return NewsDetailArgs(__id)
    }
  }
}
