/*
 * Holds a single SingleLiveEvent of MasterState. postNavigationCommand sets it, and
 * getNavigationCommands exposes it as read-only LiveData to the observers sharing this ViewModel.
 */
package app.cover

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.mvvm.SingleLiveEvent

import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState

/**
 * Shared ViewModel that delivers Noticias navigation commands.
 */
class NoticiasNavigationViewModel : ViewModel() {

    private val navigationEvents = SingleLiveEvent<MasterState>()

    fun postNavigationCommand(noticiasNavigationCommand: MasterState) {
        navigationEvents.value = noticiasNavigationCommand
    }

    fun getNavigationCommands(): LiveData<MasterState> {
        return navigationEvents
    }
}
