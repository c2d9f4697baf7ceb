/*
 * Builds navigation directions from the home screen: the companion factory wraps a title and an id
 * in a private NavDirections whose action id is fixed at construction and whose arguments bundle
 * carries both values. Equality, hashing and toString use only the title and id.
 */
package app.model

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvaza.veinte_minutos.R

class HomeFragmentDirections {
  companion object ActionFactory {
    /**
     * Two calls with the same title and id yield equal directions.
     */
    fun actionToIxtadexTag(
      title: String,
      id: Int
    ) : NavDirections = ActionToIxtadexTag(title, id)
  }

  private class ActionToIxtadexTag(
    private val title: String,
    private val id: Int
  ) : NavDirections {
    private val destinationActionId : Int

    init  {
            destinationActionId = R.id.action_homeFragment_to_IxtadexTag
        }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToIxtadexTag) {
        return false
      }
      // Both fields must match; the action id is the same for every instance, so it is not
      // compared.
      var theEquals = true
      theEquals = theEquals && title == other.title
      theEquals = theEquals && id == other.id
      return theEquals
    }

    override fun getActionId() : Int {
            return destinationActionId
        }

    /**
     * The argument keys are fixed strings, so the receiving side must read "tagId" and "title".
     */
    override fun getArguments() = Bundle().also {    
            it.putInt("tagId", this@ActionToIxtadexTag.id)
            it.putString("title", this@ActionToIxtadexTag.title)    
        }

    override fun hashCode(): Int {
      // Starting from 0, this yields 31 * title.hashCode() + id.
      var theHashCode = 0
      theHashCode = 31 * theHashCode + title.hashCode()
      theHashCode = 31 * theHashCode + id
      return theHashCode
    }

    override fun toString(): String =
        "ActionHomeFragmentToIxtadexTag(title=${title}, id=${id})"
  }
}
