package menu

import model.TopicList
import reactive.Observable

/**
 * Both values are streams, so consumers subscribe rather than read once.
 */
interface MenuDataStore {
    val menu: Observable<TopicList>
    val paraTiId: Observable<String>
}
