/*
 * Shows tag sections as uppercase titles in a RecyclerView, with selected ones in bold black and
 * others in normal gray. Rows are matched by url and compared by equality when the list changes. A
 * tap reads the row's current position, updates selection for sections that open a category, then
 * reports the section to a weakly held listener. Scrolling goes through the RecyclerView captured
 * when the adapter is attached.
 */
package com.talrelio.mobile.android.dorvolin.app.ixtadex.section

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowSectionBinding
import com.talrelio.mobile.android.dorvolin.app.common.model.TagSection
import domain.model.ContentKind
import java.lang.ref.WeakReference

@Suppress("NotifyDataSetChanged")
class SectionsAdapter : ListAdapter<TagSection, SectionsAdapter.SectionViewHolder>(
	object : DiffUtil.ItemCallback<TagSection>() {

		/**
		 * Identity is the url, so two sections with the same url count as one row that moved or
		 * changed.
		 */
		override fun areItemsTheSame(
			oldItem: TagSection,
			newItem: TagSection,
		): Boolean = oldItem.url == newItem.url

		override fun areContentsTheSame(
			oldItem: TagSection,
			newItem: TagSection,
		): Boolean = oldItem == newItem

	}
	) {

	inner class SectionViewHolder(itemBinding: RowSectionBinding) :
		RecyclerView.ViewHolder(itemBinding.root) {

		private val titleView = itemBinding.title

		fun getTitleView() = titleView
	}

	///////////////////////////////////////////////////////////////////////////
	// Listener
	///////////////////////////////////////////////////////////////////////////

	private var listenerRef: WeakReference<SectionsAdapterListener>? = null

	interface SectionsAdapterListener {
		fun onSectionSelected(section: TagSection)
	}

	// The weak reference keeps the listener alive only through other holders; once it is
	// collected, taps still change selection but notify nobody.
	fun setSectionsAdapterListener(sectionsAdapterListener: SectionsAdapterListener) {
		this.listenerRef = WeakReference(sectionsAdapterListener)
	}

	///////////////////////////////////////////////////////////////////////////
	// Life cycle
	///////////////////////////////////////////////////////////////////////////

	private lateinit var mRecyclerView: RecyclerView

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.mRecyclerView = recyclerView

		// Scroll to the selected sections
		val currentList = currentList
		// Every selected section triggers a scroll, so with several selected the last one's
		// position is where the list ends up.
		for ((position, section) in currentList.withIndex()) {
			if (section.selected) {
				scrollToSection(position)
			}
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// ViewHolder life cycle
	///////////////////////////////////////////////////////////////////////////

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
		val itemBinding = RowSectionBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return SectionViewHolder(itemBinding)
	}

	override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
		val section = getItem(position)

		// Title
		val titleView = holder.getTitleView()
		titleView.text = section.title.uppercase()
		// applyStyle also scrolls when the row is selected, so each bind of a selected row scrolls
		// the list back to it.
		applyStyle(position, section, holder.getTitleView())

		// Click action
		holder.itemView.setOnClickListener {
			// The position is read at tap time rather than captured at bind, since rows can move;
			// NO_POSITION means the row has no current adapter position.
			val currentPosition = holder.bindingAdapterPosition
			if (currentPosition != RecyclerView.NO_POSITION) {
				onItemClicked(currentPosition, getItem(currentPosition), it)
			}
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// UI
	///////////////////////////////////////////////////////////////////////////

	private fun applyStyle(position: Int, section: TagSection, view: TextView) {
		if (section.selected) {
			view.setTypeface(null, Typeface.BOLD)
			view.setTextColor(Color.BLACK)
			scrollToSection(position)
		} else {
			view.setTypeface(null, Typeface.NORMAL)
			view.setTextColor(Color.GRAY)
		}
	}

	private fun scrollToSection(position: Int) {
		mRecyclerView.scrollToPosition(position)
	}

	///////////////////////////////////////////////////////////////////////////
	// Listener
	///////////////////////////////////////////////////////////////////////////

	private fun onItemClicked(position: Int, section: TagSection, view: View) {
		selectSection(position)
		listenerRef?.get()?.onSectionSelected(section)
	}

	private fun selectSection(position: Int) {
		val section = getItem(position)
		// Sections that do not open a category change no selection but still reach the listener.
		if (isCategorySection(section)) {
			for ((idx, it) in  currentList.withIndex()) {
				val wasSelected = it.selected
				// Clicking unselected row 2 makes it true and every other row false; clicking it
				// again when selected makes it false, leaving nothing selected.
				it.selected = !it.selected and (idx == position)
				// Flags are changed in place on the current items, so only the rows whose flag
				// flipped are rebound here.
				if (it.selected != wasSelected) {
					notifyItemChanged(idx)
				}
			}
		}
	}

	// A null open gives null, which never equals the category value, so the result is false.
	private fun isCategorySection(section: TagSection) =
		ContentKind.CATEGORY.value == section.open?.type

}
