/*
 * Keeps the signed-in account in gigyaCustomUser and reports each operation through its own
 * LiveData, so a screen observes the state it needs and calls the matching method. Profile reads
 * and successful profile saves go through publishUser; addContract is the only other place that
 * replaces the cached account. deleteUser and addContract read that account, so a profile must be
 * loaded first or gigyaCustomUser throws UninitializedPropertyAccessException. Profile, photo and
 * contract changes use Gigya's setAccount, the password uses a raw accounts.setAccountInfo call,
 * and deletion uses an Rx use case whose subscription onCleared disposes.
 */
package app.error.mapping

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.TokenStore
import app.callbacks.ListCallback
import app.callbacks.ProgressCallback
import app.error.model.AppAction
import app.error.model.ErrorBundleBuilder
import app.mvvm.BaseViewModel
import app.mvvm.SingleLiveEvent
import app.session.SessionManager
import app.state.Outcome
import com.dorvolin.melrono.sdk.notifications.NotificationSettings
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import domain.model.Result
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import org.json.JSONObject
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import profile.DeleteUserUseCase
import topics.Topic

/**
 * The signed-in account for the profile screens: its profile (read, edited, photo), its password,
 * its deletion through the REST API and sign-out; and the push topics of the notifications screen.
 * Gigya answers on the main thread, so every state is set with value =.
 */
class PerfilViewModel(
    private val context: Context,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val mGigya: Gigya<GigyaCustomUser>,
    private val notificationSettings: NotificationSettings,
    private val errorBundleBuilder: ErrorBundleBuilder
) : BaseViewModel() {

    /**
     * Only deleteUser adds to it, so onCleared can drop a delete still in flight when the
     * ViewModel goes away.
     */
    private val disposables = CompositeDisposable()

    /** The account as last read or saved; the profile screens render it. */
    val accountUpdateState = MutableLiveData<Result<GigyaCustomUser>>()
    /**
     * Profile-field saves and photo saves both report here; setProfile picks the Outcome pair, so
     * observers tell them apart by the Outcome value.
     */
    val photoState = SingleLiveEvent<Outcome>()
    val deleteState = SingleLiveEvent<Outcome>()
    /**
     * Success carries the response's statusCode, and Error carries a bundle built for
     * UPDATE_PASSWORD.
     */
    val passwordState = SingleLiveEvent<Result<Int>>()
    /**
     * Filled by fetchNotifications; a load error posts an empty list, the same value as an account
     * with no topics.
     */
    val topics = MutableLiveData<List<Topic>>()
    /** A failed topic change: its position and the value the user asked for. */
    val topicsUpdateState = SingleLiveEvent<Pair<Int, Boolean>>()
    /**
     * Set with postValue because it is set from the billing and Gigya callbacks inside
     * addContract.
     */
    val contractState = SingleLiveEvent<Outcome>()

    /**
     * Reading it before the first successful fetch throws UninitializedPropertyAccessException;
     * user, deleteUser and addContract all read it.
     */
    lateinit var gigyaCustomUser: GigyaCustomUser
        private set

    val user: GigyaCustomUser get() = gigyaCustomUser

    fun getUserState(): MutableLiveData<Result<GigyaCustomUser>> = accountUpdateState

    fun fetchUser() = fetchProfile()

    fun fetchProfile() {
        // Loading comes first so the screen can show progress; the callback then replaces it with
        // Success through publishUser, or with an Error bundle tagged GET_USER.
        accountUpdateState.value = Result.Loading()
        mGigya.getAccount(object : GigyaCallback<GigyaCustomUser>() {
            override fun onSuccess(obj: GigyaCustomUser) = publishUser(obj)

            override fun onError(error: GigyaError) {
                accountUpdateState.value = Result.Error(
                    errorBundleBuilder.buildErrorBundle(Throwable(error.localizedMessage), AppAction.GET_USER)
                )
            }
        })
    }

    /**
     * The account is cached before it is emitted, so an observer reacting to Success can already
     * read user.
     */
    private fun publishUser(user: GigyaCustomUser) {
        gigyaCustomUser = user
        accountUpdateState.value = Result.Success(user)
    }

    /** Saves the given profile fields (a null value is left out). */
    fun updateAccountInfo(data: Map<String, Any?>) {
        accountUpdateState.value = Result.Loading()
        // For example, firstName="A" and city=null sends only firstName.
        setProfile(data.filterValues { it != null }, Outcome.ProfileSaved, Outcome.ProfileError)
    }

    /** Saves the photo, a Base64 image, as the profile's photoURL. */
    fun updatePhoto(base64Image: String) {
        setProfile(mapOf("photoURL" to base64Image), Outcome.PhotoSaved, Outcome.PhotoError)
    }

    private fun setProfile(fields: Map<String, Any?>, saved: Outcome, failed: Outcome) {
        // The fields go under the profile key of the account.
        mGigya.setAccount(mapOf("profile" to fields), object : GigyaCallback<GigyaCustomUser>() {
            override fun onSuccess(obj: GigyaCustomUser) {
                publishUser(obj)
                photoState.value = saved
            }

            override fun onError(error: GigyaError) {
                // On failure the account is read again, so accountUpdateState moves from Loading
                // back to the stored profile, or to an Error, instead of staying on the failed
                // edit.
                photoState.value = failed
                fetchProfile()
            }
        })
    }

    fun updatePassword(oldPassword: String, newPassword: String) {
        passwordState.value = Result.Loading()
        // Both passwords go in one accounts.setAccountInfo request, under the password and
        // newPassword parameters.
        val params: MutableMap<String, Any> = HashMap()
        params["password"] = oldPassword
        params["newPassword"] = newPassword
        mGigya.send("accounts.setAccountInfo", params, object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse) {
                passwordState.value = Result.Success(obj.statusCode)
            }

            override fun onError(error: GigyaError) {
                // The Gigya error code travels inside ApiException, so the error bundle can depend
                // on it.
                passwordState.value = Result.Error(
                    errorBundleBuilder.buildErrorBundle(
                        app.api.ApiException(error.localizedMessage, Throwable(error.localizedMessage), error.errorCode),
                        AppAction.UPDATE_PASSWORD
                    )
                )
            }
        })
    }

    /** Deletes the signed-in account through the REST API; the screen then signs out. */
    fun deleteUser() {
        // A missing uid is sent as an empty string; the call is still made.
        disposables.add(
            deleteUserUseCase.execute(gigyaCustomUser.uid ?: "").subscribeWith(
                object : CommonErrorHandler(eventRelay()) {
                    override fun onComplete() {
                        deleteState.value = Outcome.AccountDeleted
                    }

                    override fun onNonAuthError(e: Throwable) {
                        deleteState.value = Outcome.DeleteError
                    }
                })
        )
    }

    /** The screen's relay of a 401 (SubscribeActivity sets one); a screen without one gets its own. */
    private fun eventRelay(): SingleLiveEvent<app.mvvm.UiEvent> =
        try {
            // Reading an unset commonLiveEvent throws UninitializedPropertyAccessException; the
            // catch then creates one and stores it, so later calls reuse the same relay.
            commonLiveEvent
        } catch (e: UninitializedPropertyAccessException) {
            SingleLiveEvent<app.mvvm.UiEvent>().also { commonLiveEvent = it }
        }

    /** Ends the session: the account's sign-in, the API tokens and the uid. */
    fun signOut() {
        mGigya.logout()
        TokenStore.clearAllTokens(context)
        // Through SessionManager, the empty uid is also set as the Firebase Analytics user id.
        SessionManager.saveUid("")
    }

    /**
     * Acknowledges a Play purchase, then records it as a digital subscription contract in the
     * account's data (data.role.listaContratos); contractState tells the outcome.
     */
    fun addContract(context: Context, purchase: Purchase, billingClient: BillingClient, planType: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // The purchase is acknowledged before anything is written; a response other than OK stops
        // here, and no contract is recorded.
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                contractState.postValue(Outcome.ContractError)
                return@acknowledgePurchase
            }
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val today = Calendar.getInstance()
            val end = (today.clone() as Calendar).apply {
                // One month for "MENSUAL", one year for any other planType; for example, a monthly
                // plan bought on 31/01 ends on 28/02 or 29/02, because Calendar.add clamps to the
                // month's last day.
                add(if (planType == "MENSUAL") Calendar.MONTH else Calendar.YEAR, 1)
            }
            val contracts = JSONArray()
            // The existing contracts are copied first, each turned into JSON through Gson, and the
            // new contract is appended after them; a missing data, role or list starts from an
            // empty array.
            gigyaCustomUser.data?.role?.listaContratos?.forEach { contracts.put(JSONObject(Gson().toJson(it))) }
            contracts.put(JSONObject()
                .put("Origen", "android")
                .put("TokenCompra", purchase.purchaseToken)
                .put("FechaInicio", format.format(today.time))
                .put("FechaDesde", format.format(today.time))
                .put("FechaHasta", format.format(end.time))
                .put("TipoContrato", "Suscripción Digital")
                .put("Periodo", planType)
                .put("Cancelado", false))
            val role = JSONObject().put("tipoSuscriptor", "DIGITAL").put("origenUltimaCompra", "android")
                .put("listaContratos", contracts)
            // data is sent as one JSON string holding the whole role object.
            mGigya.setAccount(mapOf("data" to JSONObject().put("role", role).toString()),
                object : GigyaCallback<GigyaCustomUser>() {
                    override fun onSuccess(obj: GigyaCustomUser) {
                        // The cache is updated without publishUser, so accountUpdateState keeps
                        // its old value until the next fetch.
                        gigyaCustomUser = obj
                        contractState.postValue(Outcome.Success)
                    }

                    override fun onError(error: GigyaError) {
                        contractState.postValue(Outcome.ContractError)
                    }
                })
        }
    }

    fun isNotificationsEnabled(): Boolean = notificationSettings.isNotificationsEnabled()

    fun setNotificationsEnabled(enabled: Boolean) {
        // This only flips the notification switch; topics are not reloaded here.
        if (enabled) notificationSettings.enableNotifications() else notificationSettings.disableNotifications()
    }

    fun fetchNotifications() {
        notificationSettings.loadTopics(object : ListCallback {
            override fun onSuccess(list: List<Topic>) {
                topics.postValue(list)
            }

            override fun onError(code: Int) {
                topics.postValue(emptyList())
            }
        })
    }

    /** Sends the list with the topic at position set as asked; a failure is reported back. */
    fun updateTopicNotifications(list: List<Topic>, position: Int, isChecked: Boolean) {
        // The caller's list is changed in place before it is sent and is not restored on error;
        // topicsUpdateState then carries the position and the requested value, so the screen can
        // revert its own row.
        list[position].isSubscribed = isChecked
        notificationSettings.updateUserTopics(list, object : ProgressCallback {
            // Progress and success need no state, because the list already holds the new value.
            override fun onProgress(progress: Int) {}

            override fun onSuccess() {}

            override fun onError(code: Int) {
                topicsUpdateState.postValue(Pair(position, isChecked))
            }
        })
    }

    override fun onCleared() {
        // Disposes the delete subscription before the base class clears its own state.
        disposables.dispose()
        super.onCleared()
    }
}
