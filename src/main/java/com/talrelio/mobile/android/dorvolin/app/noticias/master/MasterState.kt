/*
 * Enumerates the states this package passes around as a sealed hierarchy, so a when over them can
 * be exhaustive; only Selected, SectionOpened and Titled carry data, and a Titled built without a
 * title gets an empty one.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.master

import com.talrelio.mobile.android.dorvolin.app.common.model.Section

sealed class MasterState {
    object Idle : MasterState()
    object Loaded : MasterState()
    object Refreshing : MasterState()
    object Empty : MasterState()
    object Error : MasterState()
    object Offline: MasterState()
    class Selected(val id: Long) : MasterState()
    class SectionOpened(val section: Section) : MasterState()
    class Titled(val number: Int, val title: String = "") : MasterState()

    object Closed : MasterState()
    object Retry : MasterState()
    object Cleared : MasterState()
    object Done : MasterState()
}
