/*
 * Shows DropDownItem rows; each row with tags can expand an inline nested list of its
 * DropDownChild entries. Diffing identifies rows by url and compares their contents with equality.
 * Parent taps go to a listener held by this adapter instance, and child taps go to a listener kept
 * in ChildAdapter's companion. Both listeners are weak references, so the caller must keep its own
 * strong reference or the callbacks silently stop.
 */
package app.ui.dropdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import extensions.ifNotNull
import app.binding.DropDownBinding
import app.binding.DropDownChildBinding
import com.ixvaza.veinte_minutos.R
import java.lang.ref.WeakReference
import ui.ViewUtils
import app.dropdown.DropDownChild
import app.dropdown.DropDownItem

class DropDownAdapter : ListAdapter<DropDownItem, DropDownAdapter.ParentViewHolder>(object : DiffUtil.ItemCallback<DropDownItem>() {
    /**
     * Two items with the same url count as the same row. A url change is therefore diffed as a
     * removal plus an insertion, not as an update.
     */
    override fun areItemsTheSame(oldItem: DropDownItem, newItem: DropDownItem): Boolean {
        return oldItem.url == newItem.url
    }

    override fun areContentsTheSame(oldItem: DropDownItem, newItem: DropDownItem): Boolean {
        // Relies on DropDownItem's equals; when it returns false, the row is rebound.
        return oldItem == newItem
    }
}) {

    interface ParentSelectListener {
        fun onParentSelected(item: DropDownItem)
    }

    private var parentListener: WeakReference<ParentSelectListener>? = null

    // Only VISIBLE counts as shown; any other visibility state counts as hidden, and the view is
    // shown.
    private fun toggleVisibility(view: View) {
        if (view.visibility == View.VISIBLE) {
            ViewUtils.hide(view)
        } else {
            ViewUtils.show(view)
        }
    }

    // Returns the white color for true and the accent color for false. The three style helpers
    // take the same flag, so one value keeps a row's colors and arrow consistent.
    private fun updateBackground(view: View, active: Boolean) {
        val color = if (active) {
            ContextCompat.getColor(view.context, R.color.whiteDorvolin)
        } else {
            ContextCompat.getColor(view.context, R.color.colorAccent)
        }
        view.setBackgroundColor(color)
    }

    // true gives the down arrow (collapsed) and false gives the up arrow (expanded).
    private fun updateArrowIcon(view: ImageView, active: Boolean) {
        val arrow = if (active) {
            ContextCompat.getDrawable(view.context, R.drawable.ic_down_arrow)
        } else {
            ContextCompat.getDrawable(view.context, R.drawable.ic_up_arrow)
        }
        view.setImageDrawable(arrow)
    }

    private fun updateTitleColor(view: TextView, active: Boolean) {
        val color = if (active) {
            ContextCompat.getColor(view.context, R.color.accentTextBlackDorvolin)
        } else {
            ContextCompat.getColor(view.context, R.color.accentTextWhiteDorvolin)
        }
        view.setTextColor(color)
    }

    inner class ParentViewHolder(itemBinding: DropDownBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val container: LinearLayout = itemBinding.llDropDownParentContainer
        val title: AppCompatTextView = itemBinding.tvDropDownTitle
        val icon: AppCompatImageView = itemBinding.ivDropDownIcon
        val childList: RecyclerView = itemBinding.rvDropDownChild
    }

    class ChildAdapter : RecyclerView.Adapter<ChildAdapter.ChildViewHolder>() {
        private var item: DropDownItem? = null

        companion object ChildAdapterCompanion {
            // Shared by every child adapter, so all nested lists report to one listener
            var childListener: WeakReference<ChildSelectListener>? = null
        }

        interface ChildSelectListener {
            fun onChildSelected(item: DropDownItem, child: DropDownChild)
        }

        /**
         * The item and child are captured at bind time, and a click reports only when both are
         * non-null.
         */
        override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
            val item = this.item
            val child = item?.tags?.get(position)
            holder.title.text = child?.title

            holder.container.setOnClickListener {
                ifNotNull(item, child) { selectedItem, selectedChild ->
                    childListener?.get()?.onChildSelected(selectedItem, selectedChild)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            val itemBinding = DropDownChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChildViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            // A null item or null tags gives zero rows.
            return item?.tags?.size ?: 0
        }

        /**
         * This does not notify the adapter, so the item must be set before the adapter is
         * attached, as onBindViewHolder does.
         */
        fun setItem(item: DropDownItem?) {
            this.item = item
        }

        inner class ChildViewHolder(itemBinding: DropDownChildBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val container: LinearLayout = itemBinding.rowDropDownChild
            val title: TextView = itemBinding.tvDropDownChildTitle
        }
    }

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title

        // Rows without tags get fixed white and black colors and a hidden arrow, and they never
        // expand.
        if (item.tags.isNotEmpty()) {
            ViewUtils.show(holder.icon)

            // Expansion state lives only in this holder's child list visibility, so a bound row
            // starts collapsed; the flag is negated because the helpers treat true as collapsed.
            ViewUtils.hide(holder.childList)
            val active = holder.childList.isVisible
            updateBackground(holder.container, !active)
            updateTitleColor(holder.title, !active)
            updateArrowIcon(holder.icon, active.not())

            // The state is read before toggling. Worked example: with the list hidden,
            // hasVisibleChild is false, which gives the accent background, the white title and the
            // up arrow; then the list is shown. A second tap reverses this.
            holder.icon.setOnClickListener {
                val hasVisibleChild = holder.childList.isVisible
                updateBackground(holder.container, hasVisibleChild)
                updateTitleColor(holder.title, hasVisibleChild)
                updateArrowIcon(holder.icon, hasVisibleChild)
                toggleVisibility(holder.childList)
            }
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.whiteDorvolin))
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.blackDorvolin))
            ViewUtils.hide(holder.icon)
        }

        // The container reports the parent whether or not the row has tags.
        holder.container.setOnClickListener { parentListener?.get()?.onParentSelected(item)  }

        // A new ChildAdapter is built on every bind and replaces the old one, so a recycled holder
        // never shows the previous row's tags.
        val adapter = ChildAdapter().apply {
            setItem(item)
        }
        holder.childList.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val itemBinding = DropDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParentViewHolder(itemBinding)
    }

    fun setChildListener(dropDownChildListener: ChildAdapter.ChildSelectListener) {
        // The listener is stored in the companion, so it applies at once to every ChildAdapter,
        // including those already bound.
        ChildAdapter.childListener = WeakReference(dropDownChildListener)
    }

    fun setParentListener(dropDownParentListener: ParentSelectListener) {
        parentListener = WeakReference(dropDownParentListener)
    }
}
