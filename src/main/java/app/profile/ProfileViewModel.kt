/*
 * Refreshes the signed-in user's account through Gigya and publishes the outcome as LiveData.
 * refreshProfile first emits Loading, then Success(true) once the account arrives, or
 * Success(false) when no one is logged in or the fetch fails. Failures are therefore reported as a
 * false success, never as an error result.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import domain.model.Result
import app.session.SessionManager

class ProfileViewModel (private val mGigya: Gigya<GigyaCustomUser>) : ViewModel() {

    private var disposable: Disposable? = null

    private val resultLiveData = MutableLiveData<Result<Boolean>>()

    fun getResult(): LiveData<Result<Boolean>> = resultLiveData

    fun refreshProfile() {
        resultLiveData.value = Result.Loading()

        if(mGigya.isLoggedIn()) {
            mGigya.getAccount(object: GigyaCallback<GigyaCustomUser>(){
                override fun onSuccess(obj: GigyaCustomUser?) {
                    // The uid is saved only when both the account and its uid are non-null, but
                    // Success(true) is emitted either way.
                    obj?.uid?.let { uid ->
                        SessionManager.saveUid(uid)
                    }
                    resultLiveData.value = Result.Success(true)
                }

                override fun onError(error: GigyaError?) {
                    resultLiveData.value = Result.Success(false)
                }
            })
        } else {
            resultLiveData.value = Result.Success(false)
        }
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
