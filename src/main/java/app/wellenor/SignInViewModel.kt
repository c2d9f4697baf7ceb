/*
 * Drives the sign-in, sign-up, social login, account linking, password reset and email
 * verification screens. Each request goes to the Gigya SDK, and the SDK callbacks are turned into
 * LoginResult values on SingleLiveEvent streams. Request methods return at once and results arrive
 * later in anonymous callback objects, which write the outcome to the stream of the screen that
 * asked and, in the login and registration flows, also to linkingState and sometimes
 * completeRegistrationState. Callbacks that interrupt a flow store their resolver in a field, so
 * completeRegistration and linkAccounts only work after the matching pending-registration or
 * conflicting-accounts callback has run. Gigya error payloads are parsed with Gson into
 * AuthGigyaError and wrapped in ApiException before ErrorBundleBuilder builds the bundle carried
 * by LoginResult.Error.
 */
package app.wellenor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.EventTracker
import app.auth3.AuthGigyaError
import app.error.model.AppAction
import app.error.model.ErrorBundleBuilder
import app.mvvm.SingleLiveEvent
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver
import com.gigya.android.sdk.interruption.link.ILinkAccountsResolver
import com.gigya.android.sdk.network.GigyaError
import com.google.gson.Gson
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import domain.model.LoginProvider
import domain.model.LoginResult
import domain.model.VerificationData
import timber.log.Timber
import app.api.ApiException
import org.json.JSONObject
import usecase.SignInUseCase

/**
 * mGigya carries every network call made here. signInUseCase is used only after a successful
 * password login. errorBundleBuilder builds every error payload, including the ones raised from
 * ErrorConsumer.
 */
class SignInViewModel(
    private val signInUseCase: SignInUseCase,
    private val mGigya: Gigya<GigyaCustomUser>,
    private val errorBundleBuilder: ErrorBundleBuilder
) : ViewModel() {

    /**
     * loginState and registerState get the password-flow results, and they also get the
     * social-flow results depending on isRegistration. linkingState is written from the register,
     * login and social callbacks as well, so an observer of linkingState sees the outcome of
     * whichever of those flows ran last.
     */
    val loginState = SingleLiveEvent<LoginResult<GigyaCustomUser>>()
    val registerState = SingleLiveEvent<LoginResult<GigyaCustomUser>>()
    /**
     * Written by the social login callbacks and by completeRegistration. The password login and
     * register callbacks never touch it.
     */
    val completeRegistrationState = SingleLiveEvent<LoginResult<GigyaCustomUser>>()
    val linkingState = SingleLiveEvent<LoginResult<GigyaCustomUser>>()
    /**
     * Kept private and exposed only as read-only LiveData through forgotPasswordState. Unlike the
     * verification streams, its Success carries the raw Int status code rather than a String.
     */
    private val forgotPasswordEvent = SingleLiveEvent<LoginResult<Int>>()
    val forgotPasswordState: LiveData<LoginResult<Int>>
        get() = forgotPasswordEvent
    val resendVerificationState = SingleLiveEvent<LoginResult<String>>()
    val verifyEmailState = SingleLiveEvent<LoginResult<String>>()
    /**
     * Carries navigation requests as reused SealedState values; see the mapping in the comment
     * above navigateToHome.
     */
    val events = SingleLiveEvent<SealedState>()

    /**
     * Holds the SignInUseCase subscription started by a successful password login. It is disposed
     * in onCleared, so publishLoginSuccess or ErrorConsumer cannot run after the ViewModel is
     * gone.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Shared parser for Gigya error payloads (into AuthGigyaError) and for pending-verification
     * responses (into VerificationData).
     */
    val gson: Gson = Gson()

    /**
     * Readable from outside but only assigned here, by any onConflictingAccounts callback in the
     * register, login, Google or Facebook flows. Each new conflict overwrites the previous
     * resolver, and nothing clears it after linkAccounts.
     */
    var linkAccountsResolver: ILinkAccountsResolver? = null
        private set
    /**
     * Set only by the Google and Facebook onPendingRegistration callbacks and read by
     * completeRegistration. A newer pending registration replaces the older resolver.
     */
    private var pendingRegistrationResolver: IPendingRegistrationResolver? = null

    /**
     * Each navigation request reuses one fixed SealedState value, whose name does not match the
     * destination. The observer of events must use this same mapping. Home is Success,
     * leaveAuth is Empty, SignUpCompletion is Timeout, Linking is Retry, SignIn is Offline,
     * Start is Failure, ForgotPassword is Loading and SignUp is Cancelled.
     */
    fun navigateToHome() {
        events.value = SealedState.Success
    }

    fun leaveAuth() {
        events.value = SealedState.Empty
    }

    fun navigateToSignUpCompletion() {
        events.value = SealedState.Timeout
    }

    fun navigateToLinking() {
        events.value = SealedState.Retry
    }

    fun navigateToSignIn() {
        events.value = SealedState.Offline
    }

    fun navigateToStart() {
        events.value = SealedState.Failure
    }

    fun navigateToForgotPassword() {
        events.value = SealedState.Loading
    }

    fun navigateToSignUp() {
        events.value = SealedState.Cancelled
    }

    /**
     * Disposal comes before super.onCleared so that a still-running sign-in use case cannot
     * publish into loginState after clearing.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Makes no network call. It only pushes an Error with an empty Throwable onto
     * resendVerificationState, using the SIGN_IN_NO_VERIFICATION action so observers of that
     * stream can show the matching message.
     */
    fun reportSignInNoVerification() {
            resendVerificationState.value =
                LoginResult.Error(
                    errorBundleBuilder.buildErrorBundle(
                        error = Throwable(),
                        appAction = AppAction.SIGN_IN_NO_VERIFICATION
                    )
                )
    }

    fun verifyEmail(apiKey: String, ticket: String) {
        // Cancelled is published first, so observers get a new value before the asynchronous
        // callback replaces it with Success or Error.
        verifyEmailState.value = LoginResult.Cancelled()

        // Both values are sent unchanged as the apiKey and ticket parameters of the
        // accounts.verifyEmail call.
        val params: MutableMap<String, Any> = HashMap()
        params["apiKey"] = apiKey
        params["ticket"] = ticket

        Timber.i("Verify email")
        mGigya.send(
            "accounts.verifyEmail",
            params,
            object : GigyaCallback<GigyaApiResponse>() {

                override fun onError(error: GigyaError) {
                    // The raw error.data is logged, but the bundle is built from localizedMessage
                    // only, under the VERIFY_EMAIL action.
                    Timber.e(Throwable(error.data))
                    verifyEmailState.value =
                        LoginResult.Error(
                            errorBundleBuilder.buildErrorBundle(
                                error = Throwable(error.localizedMessage),
                                appAction = AppAction.VERIFY_EMAIL
                            )
                        )
                }

                override fun onSuccess(t: GigyaApiResponse) {
                    Timber.i("Verify email success ${t.asJson()}")
                    // The numeric status code is turned into a String, so a response with
                    // statusCode 200 is published as Success("200").
                    verifyEmailState.value = LoginResult.Success(t.statusCode.toString())
                }
            }
        )

    }

    fun resendVerificationMail(uid: String, regToken: String) {
        // Same pattern as verifyEmail: Cancelled first, then Success or Error from the callback on
        // resendVerificationState.
        resendVerificationState.value = LoginResult.Cancelled()

        // uid and regToken are passed through as the UID and regToken parameters of
        // accounts.resendVerificationCode, with no checks on them.
        val params: MutableMap<String, Any?> = HashMap()
        params["UID"] = uid
        params["regToken"] = regToken

        Timber.i("Send verification start")
        mGigya.send(
            "accounts.resendVerificationCode",
            params,
            object : GigyaCallback<GigyaApiResponse>() {

                override fun onError(error: GigyaError) {
                    Timber.e(Throwable(error.data))
                    resendVerificationState.value = LoginResult.Error(
                        errorBundleBuilder.buildErrorBundle(
                            error = Throwable(error.localizedMessage),
                            appAction = AppAction.SEND_VERIFICATION_MAIL
                        )
                    )
                }

                override fun onSuccess(t: GigyaApiResponse) {
                    Timber.i("Send verification success ${t.asJson()}")
                    resendVerificationState.value = LoginResult.Success(t.statusCode.toString())
                }
            })
    }

    /**
     * Sends a password-reset request for the email address. forgotPasswordEvent goes from
     * Cancelled to Success carrying the status code, or to Error under SEND_PASSWORD_MAIL.
     */
    fun sendPasswordMail(email: String) {
        forgotPasswordEvent.value = LoginResult.Cancelled()

        Timber.i("Send password mail $email")
        mGigya.forgotPassword(email, object : GigyaLoginCallback<GigyaApiResponse>() {

            override fun onSuccess(t: GigyaApiResponse) {
                Timber.i("Send password mail success ${t.asJson()}")
                forgotPasswordEvent.value = LoginResult.Success(t.statusCode)
            }

            override fun onError(error: GigyaError) {
                // error.data is parsed as AuthGigyaError. Missing localizedMessage or errorCode
                // fall back to an empty string and 0, so the ApiException always has a message and
                // a code.
                val authError = gson.fromJson(error.data, AuthGigyaError::class.java)
                Timber.e(Throwable(authError.toString()))
                val apiException = ApiException(
                    message = authError.localizedMessage ?: "",
                    cause = Throwable(authError.localizedMessage ?: ""),
                    errorCode = authError.errorCode ?: 0
                )

                forgotPasswordEvent.value = LoginResult.Error(
                    errorBundleBuilder.buildErrorBundle(
                        error = apiException,
                        appAction = AppAction.SEND_PASSWORD_MAIL,
                    )
                )
            }
        })
    }

    /**
     * Registers an email/password account. The outcome goes to registerState and linkingState
     * together, and unlike the other requests no Cancelled value is published first.
     */
    fun register(email: String, password: String, name: String, regSource: String, terms: String) {
        // Prepare registration params
        val registrationParams: MutableMap<String, Any?> = HashMap()
        // The first name is sent as a JSON string, so name "Ana" becomes the profile value
        // {"firstName":"Ana"}. terms is sent as the data field exactly as given.
        registrationParams["profile"] = JSONObject().put("firstName", name).toString()
        registrationParams["data"] = terms
        registrationParams["regSource"] = regSource


        Timber.i("Sign up start")
        mGigya.register(
            email,
            password,
            registrationParams,
            object : GigyaLoginCallback<GigyaCustomUser>() {

                // Success is published to both streams, so the linking screen sees a completed
                // registration as well.
                override fun onSuccess(t: GigyaCustomUser) {
                    Timber.i("Sign up success ${t.uid}")
                    registerState.value = LoginResult.Success(t)
                    linkingState.value = LoginResult.Success(t)
                }

                override fun onPendingVerification(response: GigyaApiResponse, regToken: String?) {
                    Timber.i("Pending verification ${response.asJson()}")
                    // The response is parsed twice so that registerState and linkingState each get
                    // their own VerificationData instance.
                    val verificationData =
                        gson.fromJson(response.asJson(), VerificationData::class.java)
                    registerState.value = LoginResult.PendingVerification(verificationData)
                    val verificationLinkingData =
                        gson.fromJson(response.asJson(), VerificationData::class.java)
                    linkingState.value = LoginResult.PendingVerification(verificationLinkingData)
                    // The tracking event is sent only on pending verification, not on direct
                    // success.
                    EventTracker.trackEvent("gigya_crearcuenta")
                }

                override fun onConflictingAccounts(
                    response: GigyaApiResponse,
                    resolver: ILinkAccountsResolver
                ) {
                    Timber.i("Conflicting accounts ${response.asJson()}")
                    // A conflict is reported as Loading on both streams. The resolver is kept for
                    // a later linkAccounts call.
                    registerState.value = LoginResult.Loading()
                    linkingState.value = LoginResult.Loading()
                    linkAccountsResolver = resolver
                }

                override fun onError(error: GigyaError) {
                    val authError = gson.fromJson(error.data, AuthGigyaError::class.java)
                    Timber.e(Throwable(authError.toString()))
                    // Errors start from the top-level code and message, with 0 and an empty string
                    // when absent.
                    var errorCode = authError.errorCode ?: 0
                    var message = authError.localizedMessage ?: ""
                    // Only for code 400009 is the first validation error used instead. An item
                    // with errorCode E and fieldName "email" gives errorCode E and message
                    // "email". If the list is null or empty, the top-level values stay.
                    if (errorCode == 400009) {
                        val validationErrorList = authError.validationErrors
                        val validationErrorItem = validationErrorList?.firstOrNull()
                        if (validationErrorItem != null) {
                            errorCode = validationErrorItem.errorCode ?: 0
                            message = validationErrorItem.fieldName ?: ""
                        }
                    }
                    // The cause always keeps the top-level localizedMessage, even when the message
                    // was replaced by a field name.
                    val apiException = ApiException(
                        message = message,
                        cause = Throwable(authError.localizedMessage ?: ""),
                        errorCode = errorCode
                    )

                    // The same ApiException is wrapped twice, under SIGN_UP for registerState and
                    // under SIGN_UP_LINKING for linkingState.
                    registerState.value =
                        LoginResult.Error(
                            errorBundleBuilder.buildErrorBundle(
                                error = apiException,
                                appAction = AppAction.SIGN_UP
                            )
                        )
                    linkingState.value = LoginResult.Error(
                        errorBundleBuilder.buildErrorBundle(
                            error = apiException,
                            appAction = AppAction.SIGN_UP_LINKING
                        )
                    )
                }
            })
    }

    /**
     * Logs in with email and password. loginState goes from Cancelled to its final result, and
     * linkingState mirrors each outcome.
     */
    fun login(email: String, password: String) {
        loginState.value = LoginResult.Cancelled()

        Timber.i("Login user $email")
        mGigya.login(email, password, object : GigyaLoginCallback<GigyaCustomUser>() {

            override fun onSuccess(gigyaAccount: GigyaCustomUser) {
                Timber.i("Login successful ${gigyaAccount.uid}")
                // loginState only gets Success after signInUseCase completes for this uid, and a
                // null uid is passed as an empty string. A failure of the use case reaches
                // loginState as a SIGN_IN error through ErrorConsumer.
                disposables.add(
                    signInUseCase.execute(gigyaAccount.uid ?: "").subscribe(
                        { publishLoginSuccess(gigyaAccount) },
                        ErrorConsumer(this@SignInViewModel)
                    )
                )
                // linkingState gets Success at once, before the use case finishes, so it can
                // report success while loginState later reports an error.
                linkingState.value = LoginResult.Success(gigyaAccount)
            }

            override fun onConflictingAccounts(
                response: GigyaApiResponse,
                resolver: ILinkAccountsResolver
            ) {
                Timber.i("Conflicting accounts")
                // As in register, a conflict becomes Loading on both streams and the resolver
                // waits for linkAccounts.
                loginState.value = LoginResult.Loading()
                linkingState.value = LoginResult.Loading()
                linkAccountsResolver = resolver
            }

            override fun onError(error: GigyaError) {
                Timber.e(Throwable(error.data))
                val authError = gson.fromJson(error.data, AuthGigyaError::class.java)
                val apiException = ApiException(
                    message = authError.localizedMessage ?: "",
                    cause = Throwable(authError.localizedMessage ?: ""),
                    errorCode = authError.errorCode ?: 0
                )
                // One ApiException is reported as SIGN_IN on loginState and as SIGN_UP_LINKING on
                // linkingState, then the login-error event is tracked.
                loginState.value =
                    LoginResult.Error(
                        errorBundleBuilder.buildErrorBundle(
                            error = apiException,
                            appAction = AppAction.SIGN_IN
                        )
                    )
                linkingState.value = LoginResult.Error(
                    errorBundleBuilder.buildErrorBundle(
                        error = apiException,
                        appAction = AppAction.SIGN_UP_LINKING
                    )
                )
                EventTracker.trackEvent("gigya_errorlogin")
            }

            override fun onPendingVerification(response: GigyaApiResponse, regToken: String?) {
                Timber.i("Pending verification ${response.asJson()}")
                // Two separate parses give loginState and linkingState distinct VerificationData
                // objects from the same response.
                val verificationData =
                    gson.fromJson(response.asJson(), VerificationData::class.java)
                loginState.value = LoginResult.PendingVerification(verificationData)
                val verificationLinkingData =
                    gson.fromJson(response.asJson(), VerificationData::class.java)
                linkingState.value = LoginResult.PendingVerification(verificationLinkingData)
            }
        })
    }

    /**
     * Reached only from the use-case success lambda in login, so the sign-in tracking event fires
     * only after both the Gigya login and the use case succeed.
     */
    private fun publishLoginSuccess(gigyaAccount: GigyaCustomUser) {
        loginState.value = LoginResult.Success(gigyaAccount)
        EventTracker.trackEvent("gigya_iniciarsesion")
    }

    /**
     * Identity providers
     */
    fun googleLogin(isRegistration: Boolean, regSource: String) {
        // isRegistration picks the target stream: registerState for sign-up screens, loginState
        // otherwise. It also picks the tracking event name inside the callback.
        loginWithGoogle(if (isRegistration) registerState else loginState, isRegistration, regSource)
    }

    fun facebookLogin(isRegistration: Boolean, regSource: String) {
        // Same stream choice as googleLogin, applied to the Facebook provider.
        loginWithFacebook(if (isRegistration) registerState else loginState, isRegistration, regSource)
    }

    /**
     * data is the stream chosen by googleLogin. Each callback writes to data plus linkingState,
     * and most also write to completeRegistrationState. No Cancelled value is published before the
     * request starts.
     */
    private fun loginWithGoogle(
        data: MutableLiveData<LoginResult<GigyaCustomUser>>,
        isRegistration: Boolean,
        regSource: String,
    ) {
        Timber.i("Social login Google")
        mGigya.login(
            "google",
            mapOf(
                "regSource" to regSource,
            ),
            object : GigyaLoginCallback<GigyaCustomUser>() {
                override fun onSuccess(user: GigyaCustomUser?) {
                    Timber.i("Login success ${user?.uid}")
                    // The user parameter is nullable here. A null user is treated as a failure
                    // instead of a success.
                    if(user != null) {
                        data.value = LoginResult.SocialSuccess(user)
                        if(isRegistration) {
                            EventTracker.trackEvent("gigya_googleregister")
                        } else {
                            EventTracker.trackEvent("gigya_googlelogin")
                        }
                        linkingState.value = LoginResult.SocialSuccess(user)
                        completeRegistrationState.value = LoginResult.SocialSuccess(user)
                    } else {
                        // The message is built locally because there is no Gigya error payload to
                        // parse in this branch.
                        val throwable = Throwable("La cuenta de Gigya no se ha podido recuperar")
                        Timber.e(throwable)
                        data.value = LoginResult.Error(
                            errorBundleBuilder.buildErrorBundle(
                                error = throwable,
                                appAction = AppAction.SIGN_GOOGLE,
                            )
                        )
                        linkingState.value = LoginResult.Error(
                            errorBundleBuilder.buildErrorBundle(
                                error = throwable,
                                appAction = AppAction.SIGN_UP_LINKING,
                            )
                        )
                        completeRegistrationState.value = LoginResult.Error(
                            errorBundleBuilder.buildErrorBundle(
                                error = throwable,
                                appAction = AppAction.SIGN_UP_COMPLETE_REGISTRATION,
                            )
                        )
                        // Logs out after a null user so that the SDK session does not stay open
                        // while every stream reports an error.
                        mGigya.logout()
                    }
                }

                override fun onError(error: GigyaError) {
                    val authError = gson.fromJson(error.data, AuthGigyaError::class.java)
                    Timber.e(Throwable(authError.toString()))
                    val apiException = ApiException(
                        message = authError.localizedMessage ?: "",
                        cause = Throwable(authError.localizedMessage ?: ""),
                        errorCode = authError.errorCode ?: 0
                    )

                    data.value =
                        LoginResult.Error(
                            errorBundleBuilder.buildErrorBundle(
                                error = apiException,
                                appAction = AppAction.SIGN_GOOGLE
                            )
                        )
                    linkingState.value = LoginResult.Error(
                        errorBundleBuilder.buildErrorBundle(
                            error = apiException,
                            appAction = AppAction.SIGN_UP_LINKING
                        )
                    )
                    completeRegistrationState.value = LoginResult.Error(
                        errorBundleBuilder.buildErrorBundle(
                            error = apiException,
                            appAction = AppAction.SIGN_UP_COMPLETE_REGISTRATION
                        )
                    )
                }

                override fun onOperationCanceled() {
                    Timber.i("Operation cancelled")
                    super.onOperationCanceled()
                    // A cancelled provider login only sets data back to Idle. linkingState and
                    // completeRegistrationState are left as they were.
                    data.value = LoginResult.Idle()
                }

                override fun onPendingRegistration(
                    response: GigyaApiResponse,
                    resolver: IPendingRegistrationResolver
                ) {
                    Timber.i("Pending registration ${response.asJson()}")
                    val provider = LoginProvider.GOOGLE
                    // The provider is reported on three streams so that the completion screen
                    // knows which social login needs more data. The resolver is stored for
                    // completeRegistration.
                    data.value = LoginResult.SocialLogin(provider)
                    linkingState.value = LoginResult.SocialLogin(provider)
                    completeRegistrationState.value = LoginResult.SocialLogin(provider)
                    pendingRegistrationResolver = resolver
                }

                override fun onPendingVerification(
                    response: GigyaApiResponse,
                    regToken: String?
                ) {
                    Timber.i("Pending verification ${response.asJson()}")
                    val verificationData =
                        gson.fromJson(response.asJson(), VerificationData::class.java)
                    // Pending verification is written to data and linkingState only, not to
                    // completeRegistrationState.
                    data.value = LoginResult.PendingVerification(verificationData)
                    val verificationLinkingData =
                        gson.fromJson(response.asJson(), VerificationData::class.java)
                    linkingState.value = LoginResult.PendingVerification(verificationLinkingData)
                }

                override fun onConflictingAccounts(
                    response: GigyaApiResponse,
                    resolver: ILinkAccountsResolver
                ) {
                    Timber.i("Conflicting accounts ${response.asJson()}")
                    // Conflict handling matches the password flows: Loading on data and
                    // linkingState, with the resolver stored for linkAccounts.
                    data.value = LoginResult.Loading()
                    linkingState.value = LoginResult.Loading()
                    linkAccountsResolver = resolver
                }
            })
    }

    private fun loginWithFacebook(
        data: MutableLiveData<LoginResult<GigyaCustomUser>>,
        isRegistration: Boolean,
        regSource: String,
    ) {
        // Unlike the Google flow, Facebook first publishes Cancelled on the chosen stream.
        data.value = LoginResult.Cancelled()
        Timber.i("Social login Facebook")
        mGigya.login(
            "facebook",
            mapOf(
                "regSource" to regSource,
            ),
            object : GigyaLoginCallback<GigyaCustomUser>() {
                // Here the user parameter is non-null, so success always publishes SocialSuccess
                // on data, linkingState and completeRegistrationState.
                override fun onSuccess(t: GigyaCustomUser) {
                    Timber.i("Login successful ${t.uid}")
                    data.value = LoginResult.SocialSuccess(t)
                    if(isRegistration) {
                        EventTracker.trackEvent("gigya_fbregister")
                    } else {
                        EventTracker.trackEvent("gigya_fblogin")
                    }
                    linkingState.value = LoginResult.SocialSuccess(t)
                    completeRegistrationState.value = LoginResult.SocialSuccess(t)
                }

                override fun onError(error: GigyaError) {
                    val authError = gson.fromJson(error.data, AuthGigyaError::class.java)
                    // The parsed error is logged as a message string rather than wrapped in a
                    // Throwable. Apart from that, the ApiException is built as in the Google flow.
                    Timber.e(authError.toString())
                    val apiException = ApiException(
                        message = authError.localizedMessage ?: "",
                        cause = Throwable(authError.localizedMessage ?: ""),
                        errorCode = authError.errorCode ?: 0
                    )

                    data.value = LoginResult.Error(
                        errorBundleBuilder.buildErrorBundle(
                            error = apiException,
                            appAction = AppAction.SIGN_FACEBOOK
                        )
                    )
                    linkingState.value = LoginResult.Error(
                        errorBundleBuilder.buildErrorBundle(
                            error = apiException,
                            appAction = AppAction.SIGN_UP_LINKING
                        )
                    )
                    completeRegistrationState.value = LoginResult.Error(
                        errorBundleBuilder.buildErrorBundle(
                            error = apiException,
                            appAction = AppAction.SIGN_UP_COMPLETE_REGISTRATION
                        )
                    )
                }

                override fun onOperationCanceled() {
                    Timber.i("Operation cancelled")
                    // As in the Google flow, a cancellation only resets data to Idle.
                    data.value = LoginResult.Idle()
                }

                override fun onPendingRegistration(
                    response: GigyaApiResponse,
                    resolver: IPendingRegistrationResolver
                ) {
                    Timber.i("Pending registration ${response.asJson()}")
                    val provider = LoginProvider.FACEBOOK
                    data.value = LoginResult.SocialLogin(provider)
                    linkingState.value = LoginResult.SocialLogin(provider)
                    completeRegistrationState.value = LoginResult.SocialLogin(provider)
                    // The stored resolver is what completeRegistration later uses to finish this
                    // Facebook sign-up.
                    pendingRegistrationResolver = resolver
                }

                override fun onPendingVerification(
                    response: GigyaApiResponse,
                    regToken: String?
                ) {
                    Timber.i("Pending verification ${response.asJson()}")
                    val verificationData =
                        gson.fromJson(response.asJson(), VerificationData::class.java)
                    data.value = LoginResult.PendingVerification(verificationData)
                    val verificationLinkingData =
                        gson.fromJson(response.asJson(), VerificationData::class.java)
                    linkingState.value = LoginResult.PendingVerification(verificationLinkingData)
                }

                override fun onConflictingAccounts(
                    response: GigyaApiResponse,
                    resolver: ILinkAccountsResolver
                ) {
                    Timber.i("Conflicting accounts ${response.asJson()}")
                    data.value = LoginResult.Loading()
                    linkingState.value = LoginResult.Loading()
                    linkAccountsResolver = resolver
                }
            })
    }

    /**
     * Finishes a social sign-up stopped in onPendingRegistration. It only reports errors itself;
     * no success value is published here.
     */
    fun completeRegistration(name: String, terms: String) {
        completeRegistrationState.value = LoginResult.Cancelled()
        val params: MutableMap<String, Any?> = HashMap()
        // The profile and data values use the same shape as in register, but no regSource is sent.
        params["profile"] = JSONObject().put("firstName", name).toString()
        params["data"] = terms
        Timber.i("SignUp Complete Registration $name")
        try {
            // The resolver is not cleared after setAccount, so a second call reuses the same one.
            if (pendingRegistrationResolver != null) {
                pendingRegistrationResolver!!.setAccount(params)
            } else {
                // A missing resolver is turned into an exception so the catch block below reports
                // it as a SIGN_UP_COMPLETE_REGISTRATION error, together with any exception thrown
                // by setAccount.
                throw ClassNotFoundException()
            }
        } catch (e: Exception) {
            Timber.e(e)
            completeRegistrationState.value = LoginResult.Error(
                errorBundleBuilder.buildErrorBundle(
                    error = e,
                    appAction = AppAction.SIGN_UP_COMPLETE_REGISTRATION
                )
            )
        }
    }

    /**
     * Resolves the conflict kept from the last onConflictingAccounts. With a password it links to
     * the site account using the loginID of the conflicting account; with null it links to the
     * first social provider of that account. A missing resolver is reported as a SIGN_UP_LINKING
     * error.
     */
    fun linkAccounts(password: String? = null) {
        // Cancelled comes first on linkingState. Later changes come from the callbacks of the flow
        // that stored the resolver, or from the catch block.
        linkingState.value = LoginResult.Cancelled()
        Timber.i("Sign up linking")
        try {
            if (linkAccountsResolver != null) {
                // loginID identifies the account already holding the conflicting identity. It is
                // used for the site link path.
                val loginID = linkAccountsResolver!!.conflictingAccounts.loginID
                if (password != null) {
                    linkAccountsResolver!!.linkToSite(loginID, password)
                } else {
                    // first throws NoSuchElementException when the conflicting account lists no
                    // provider other than "site". The catch block reports that as a linking error.
                    val provider = linkAccountsResolver!!.conflictingAccounts.loginProviders
                        .first { it != "site" }
                    linkAccountsResolver!!.linkToSocial(provider)
                }
            } else {
                // As in completeRegistration, a missing resolver becomes an exception so that it
                // shares the single error path.
                throw ClassNotFoundException()
            }
        } catch (e: Exception) {
            Timber.e(e)
            linkingState.value = LoginResult.Error(
                errorBundleBuilder.buildErrorBundle(
                    error = e,
                    appAction = AppAction.SIGN_UP_LINKING
                )
            )
        }
    }

    /**
     * The error handler of the sign-in use case subscription in login. It holds the ViewModel so
     * failures reach loginState as SIGN_IN errors built with the same ErrorBundleBuilder.
     */
    private class ErrorConsumer(private val viewModel: SignInViewModel) : io.reactivex.functions.Consumer<Throwable> {
        private fun handleError(it: Throwable) {
            Timber.e(it)
            viewModel.loginState.value = LoginResult.Error(
                viewModel.errorBundleBuilder.buildErrorBundle(
                    error = it,
                    appAction = AppAction.SIGN_IN
                )
            )
        }

        /**
         * RxJava calls accept with the subscription's error. It goes straight to handleError,
         * which logs it before publishing.
         */
        override fun accept(t: Throwable) {
            handleError(t)
        }
    }

    companion object

}
