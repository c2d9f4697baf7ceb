/*
 * Builds Section values from live events, topics and drop-down items, and reads back the open code
 * a section points to. Live events and topics delegate their open value to OpenMapper, while
 * drop-down items build it from id and type.
 */
package app.ads

import app.article.LiveLastMinute
import app.article.Topic
import app.dropdown.DropDownChild
import app.dropdown.DropDownItem
import com.talrelio.mobile.android.dorvolin.app.common.model.OpenVo
import com.talrelio.mobile.android.dorvolin.app.common.model.Section
import com.talrelio.mobile.android.dorvolin.app.common.model.TagSection
import brinolor.OpenMapper

object SectionMapper {

    fun fromLiveLastMinute(liveLastMinute: LiveLastMinute): Section {
        return Section(
            title = liveLastMinute.title,
            url = liveLastMinute.url,
            open = OpenMapper.toOpenVo(liveLastMinute.open)
        )
    }

    fun fromTopic(topic: Topic): Section {
        return Section(
            title = topic.title,
            url = topic.url,
            open = OpenMapper.toOpenVo(topic.open)
        )
    }

    /**
     * An open value is built only when both id and type are present; each tag is marked selected
     * when it equals selectedTag, so a null selectedTag leaves every tag unselected.
     */
    fun fromTaggedItem(item: DropDownItem, selectedTag: DropDownChild?): Section {
        return Section(
            title = item.title,
            url = item.url,
            open = let(item.open?.id, item.open?.type) { id: Long, type: String -> OpenVo(id, type) },
            tags = item.tags.map { tag ->
                TagSection(
                    title = tag.title,
                    url = tag.url,
                    open = let(tag.open?.id, tag.open?.type) { id: Long, type: String -> OpenVo(id, type) },
                    selected = selectedTag == tag
                )
            }
        )
    }

    /**
     * Returns the open code of the selected tag, falling back to the section's own one, or -1 if neither exists.
     */
    fun Section.getOpenVoId(): Long {
        // Only the first selected tag counts. A selected tag with code 7 returns 7 even if the
        // section has its own code, and a selected tag without an open value falls back to the
        // section.
        val selectedTag = tags?.firstOrNull { it.selected }
        selectedTag?.open?.let { return it.code }
        return open?.code ?: -1L
    }
}
