package app.news

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvaza.veinte_minutos.R

class NewsDirections {
  private class IxtadexTagAction(
    public val title: String,
    public val id: Int,
  ) : NavDirections {
    /**
     * Builds a new Bundle on every read, so callers can change it freely.
     */
    public override val arguments: Bundle
      get() = Bundle().apply {
        // The keys "id" and "title" must match the argument names the destination reads.
        this.putInt("id", id)
        this.putString("title", title)
      }

    public override val actionId: Int = R.id.action_noticiaDetailsFragment_to_ixtadexTag

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is IxtadexTagAction) return false
      if (title != other.title) return false
      if (id != other.id) return false
      return true
    }

    public override fun hashCode(): Int {
      // Combines title then id with 31, matching equals: equal actions give equal hashes.
      var result = title.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    public override fun toString(): String = "ActionNoticiaDetailsFragmentToIxtadexTag(title=$title, id=$id)"
  }

  public companion object {
    /**
     * The only way to build this action from outside the class.
     */
    public fun toIxtadexTag(title: String, id: Int): NavDirections = IxtadexTagAction(title, id)
  }
}
