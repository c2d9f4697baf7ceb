/*
 * Supplies the menu topic list and a string id as RxJava Observables.
 */
package menu

import app.dropdown.TopicList
import io.reactivex.Observable

interface MenuDataStore {
    fun getMenu(): Observable<TopicList>
    fun getParaTiId(): Observable<String>
}
