/*
 * Gives ViewPager2 one StringPageFragment per Pair of Int values.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class StringPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    private var items: List<Pair<Int, Int>> = emptyList()

    /**
     * Replaces the list reference, so getItemCount and createFragment read the latest list.
     */
    fun setItems(items: List<Pair<Int, Int>>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = StringPageFragment.newInstance(items[position])
}
