/*
 * Implements ThemedItem via avatar, tema and hora overrides; toString yields just the name.
 */
package app.article

import uc.ThemedItem

data class ProfileItem(val id: Long, val name: String, val title: String, override val avatar: String, override val tema: String, override val hora: String) : ThemedItem {
    override fun toString(): String {
        return name
    }
}
