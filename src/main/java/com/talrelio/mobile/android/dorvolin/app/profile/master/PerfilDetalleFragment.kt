/*
 * Shows and edits the signed-in user's profile: it loads the account through an activity-scoped
 * view model, fills name, email, birth-date spinners, gender, zip, phone and photo, and sends
 * edits, a new photo or an account deletion back through the same view model. Control starts in
 * onCreateView, which inflates the bindings and logs the screen view; onViewSetup then observes
 * the profile, photo and delete states, and onViewFinished wires the buttons and spinners. Each
 * profile result goes through handleUserState, which fills the form via showUser and only
 * afterwards attaches the listeners that reveal the Save button. The bindings exist only between
 * onCreateView and onDestroyView, and every access unwraps them with !!.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.annotation.SuppressLint
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.gigya.android.sdk.account.models.Phone
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.ixvaza.veinte_minutos.R
import app.binding.FragmentProfileDetailBinding
import app.binding.ProfileDetailBinding
import app.binding.ProfileImageBinding
import app.binding.ProfileInfoBinding
import app.ads.EventTracker
import analytics.fillBirthDate
import app.error.handler.ErrorHandler
import app.error.mapping.PerfilViewModel
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.state.Outcome
import domain.model.Result
import errordialog.ErrorDialogFragment
import logging.Logger
import extensions.hide
import extensions.show
import tracking.events.MelronoTracker
import java.time.Instant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own ErrorDialogListener, so retry and cancel choices from error dialogs come back to
 * onDialogResult and onDialogCancelled.
 */
class PerfilDetalleFragment : ErrorDialogFragment(), ErrorDialogListener {

    /**
     * Scoped to the activity, so the profile state outlives this view and is shared with any other
     * fragment of the same activity that requests PerfilViewModel this way.
     */
    private val viewModel by viewModel<PerfilViewModel>(ownerProducer = { requireActivity() })

    /**
     * Registered while the fragment is constructed, as the result API requires before the fragment
     * starts; a cancelled pick delivers a null uri, which onImagePicked ignores.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onImagePicked(uri) }

    /**
     * Filled in setupSpinners; the day list is rebuilt again whenever the month changes, by the
     * listener set in showUser.
     */
    private val dayAdapter by inject<ArrayAdapter<String>>()
    private val monthAdapter by inject<ArrayAdapter<String>>()
    private val yearAdapter by inject<ArrayAdapter<String>>()

    /**
     * Set in onCreateView and cleared in onDestroyView; the three bindings below point into
     * layouts included in this root binding, not separate inflations.
     */
    private var binding: FragmentProfileDetailBinding? = null
    private var profileImageBinding: ProfileImageBinding? = null
    private var detailBinding: ProfileDetailBinding? = null
    private var infoBinding: ProfileInfoBinding? = null

    /**
     * Stays false until showUser sees a subscriber role, so a delete tap before the profile loads
     * takes the non-subscriber path.
     */
    private var isSubscriber = false

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)

        // Observed with the view's lifecycle, so callbacks stop before onDestroyView nulls the
        // bindings they unwrap.
        viewModel.accountUpdateState.observe(viewLifecycleOwner) { result ->
            handleUserState(result)
        }

        //Obtenemos perfil (userdata)
        if (viewModel.accountUpdateState.value == null) {
            // Fetches only while the shared state is still empty; on a recreated view the observer
            // above replays the last result instead of loading again.
            viewModel.fetchProfile()
        }

        //Escuchar si ha actualizado la foto
        viewModel.photoState.observe(viewLifecycleOwner) { result ->

            binding!!.lvPerfilDetalleLoadingView.hide()
            // Any outcome other than PhotoSaved, PhotoError or ProfileSaved falls to the
            // profile-save error message, so this one toast serves both photo uploads and profile
            // saves.
            Toast.makeText(context, if (result == Outcome.PhotoSaved) R.string.foto_guardada_ok else if (result == Outcome.PhotoError) R.string.foto_guardada_error else if (result == Outcome.ProfileSaved) R.string.perfil_guardado_ok else R.string.perfil_guardado_error, Toast.LENGTH_SHORT).show()
        }

        //Escuchar si ha borrado la cuenta
        viewModel.deleteState.observe(viewLifecycleOwner) { result ->
            if (result == Outcome.AccountDeleted) {
                Toast.makeText(context, R.string.profile_delete_info, Toast.LENGTH_SHORT).show()
                // The loading view shown in onDeleteClick is left visible here, since the session
                // is ended right after the toast.
                viewModel.signOut()
            } else if (result == Outcome.DeleteError) {
                binding!!.lvPerfilDetalleLoadingView.hide()
                Toast.makeText(context, R.string.profile_delete_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)

        //Title listener
        binding!!.perfilDetalleTitle.setOnClickListener { onBackClick() }
        // Opens the system content picker limited to images; the chosen uri arrives in
        // onImagePicked.
        profileImageBinding!!.modifyPhotoText.setOnClickListener { imagePicker.launch("image/*") }

        binding!!.perfilDetalleContrasenya.setOnClickListener { NavHostFragment.findNavController(this).navigate(ProfileFragmentDirections.toUpdatePassword()) }

        //Spinners de fecha
        setupSpinners()

        //Error Populate
        setupErrorListener()

        //Cancel Signup
        binding!!.tvProfileDelete.setOnClickListener { onDeleteClick() }
    }

    private fun onBackClick() {
        activity?.onBackPressed()
    }

    /**
     * Subscribers get only an informational dialog whose single button dismisses it; only
     * non-subscribers can confirm deletion, and its outcome arrives through the deleteState
     * observer.
     */
    private fun onDeleteClick() {
        context?.let { ctx ->
            if (isSubscriber) {
                val alert = AlertDialog.Builder(requireContext())
                alert.setTitle("Atención")
                alert.setMessage(R.string.profile_delete_account_suscriptor)
                alert.setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                alert.create().show()
            } else {
                val alert = AlertDialog.Builder(ctx)
                alert.setTitle("Atención")
                alert.setMessage(R.string.profile_delete_check)
                alert.setPositiveButton(R.string.yes) { _, _ ->
                    binding!!.lvPerfilDetalleLoadingView.show()
                    // Loading is shown before the request and hidden again by the deleteState
                    // observer only on error.
                    viewModel.deleteUser()
                }
                alert.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                alert.create().show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentProfileDetailBinding.inflate(inflater, container, false)
        profileImageBinding = binding!!.perfilDatosDetalle
        detailBinding = binding!!.moreInfo
        infoBinding = binding!!.perfilDatosPersonales

        // The screen view is tracked on every view creation, including returns from the back
        // stack; the second tracker receives the current time as a string of epoch milliseconds.
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        MelronoTracker.getInstance(requireContext()).track("track",
                "view",
                "screen",
                hashMapOf<String, Any>("ct" to "paginas_libres",
                        "ts" to Instant.now().toEpochMilli().toString()))

        EventTracker.sendImpression("mi-perfil-detalle", requireContext())

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the references lets the view hierarchy be collected; any later !! access in
        // this fragment throws until onCreateView runs again.
        binding = null
        profileImageBinding = null
        detailBinding = null
        infoBinding = null
    }

    //Mensaje de Error
    private val errorHandler: ErrorHandler = object : ErrorHandler {
        // Retry from the inline error view routes the bundle's action through handleAction, the
        // same path dialog retries take.
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    private fun handleUserState(result: Result<GigyaCustomUser>) {

        val loading = result is Result.Loading

        when (result) {
            is Result.Loading -> showLoading()
            is Result.Error -> showError(result.errorBundle)
            is Result.Success -> showUser(result.data)
        }

        // Listeners are attached only after showUser has filled the form, so its setText and
        // setSelection calls on the first load do not count as user edits; this runs after both
        // success and error, and again on each later result.
        if (!loading) {
            setupFormListeners()
        }
    }

    /**
     * Only GET_USER has a retry; any other action, SET_USER included, is just logged.
     */
    private fun handleAction(action: AppAction) {
        when (action) {
            AppAction.GET_USER -> viewModel.fetchProfile()
            else -> Logger.logWarning("Unknown action code")
        }
    }

    private fun setupFormListeners() {
        detailBinding!!.rgGenero.setOnCheckedChangeListener { _, _ -> detailBinding!!.mbGuardar.show() }

        val formChangeListener = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Save shows when the edited field is non-blank or no gender is checked, and hides
                // when a field is blanked while a gender is checked; e.g. clearing the zip with
                // "f" checked hides it even if other fields were changed.
                detailBinding!!.mbGuardar.visibility = if (!s.isNullOrBlank() || detailBinding!!.rgGenero.checkedRadioButtonId == -1) View.VISIBLE else View.GONE
            }
        }

        detailBinding!!.tietPerfilDetalleCp.addTextChangedListener(formChangeListener)
        detailBinding!!.tietPerfilDetalleFirstname.addTextChangedListener(formChangeListener)
        detailBinding!!.tietPerfilDetalleTelefono.addTextChangedListener(formChangeListener)
        detailBinding!!.tietPerfilDetalleLastname.addTextChangedListener(formChangeListener)

        // Posting defers attaching until the queued message runs, after the selections just
        // applied by showUser.
        detailBinding!!.spinnerYear.post { setupYearListener() }

        detailBinding!!.spinnerDay.post { setupDayListener() }

        detailBinding!!.mbGuardar.setOnClickListener { saveProfile() }
    }

    private fun setupYearListener() {

        detailBinding!!.spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 holds the "Año" placeholder, so picking it does not reveal Save.
                if (position > 0) {
                    detailBinding!!.mbGuardar.show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Another interface callback
            }
        }
    }

    private fun setupDayListener() {

        detailBinding!!.spinnerDay.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same rule as the year listener, with "Día" at position 0.
                if (position > 0) {
                    detailBinding!!.mbGuardar.show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Another interface callback
            }
        }
    }

    /**
     * Fills the spinner lists once per view; the year list holds the placeholder plus 121 years,
     * so position p stands for year 2021 - p, e.g. position 31 is 1990.
     */
    @SuppressLint("ResourceAsColor")
    private fun setupSpinners() {

        //Days
        detailBinding!!.spinnerDay.adapter = dayAdapter

        //year
        yearAdapter.clear()
        yearAdapter.add("Año")
        yearAdapter.addAll((2020 downTo 1900).map { it.toString() })

        // "Día" at position 0 keeps each day's position equal to its number, e.g. position 5 is
        // "5".
        dayAdapter.clear()
        dayAdapter.add("Día")
        dayAdapter.addAll((1..31).map { it.toString() })

        detailBinding!!.spinnerYear.adapter = yearAdapter

        //Meses
        val months = resources.getTextArray(R.array.months).toList()
        // No placeholder is added here, yet saveProfile treats position 0 as unset and sends the
        // selected position itself as the month number, so the order of the months array sets that
        // mapping.
        monthAdapter.clear()
        monthAdapter.addAll(months.map {it.toString()})
        detailBinding!!.spinnerMonth.adapter = monthAdapter
    }

    private fun showLoading() {
        binding!!.lvPerfilDetalleLoadingView.show()
    }

    private fun showError(errorBundle: ErrorBundle) {
        binding!!.lvPerfilDetalleLoadingView.hide()
        // No-internet and timeout errors go to the inline error view with its retry; all others
        // open an error dialog whose third argument is false only for SET_USER actions.
        if (errorBundle.appError != AppError.NO_INTERNET && errorBundle.appError != AppError.TIMEOUT) {
            showErrorDialog(errorBundle, this, errorBundle.appAction != AppAction.SET_USER)
        } else {
            showErrorView(errorBundle)
        }
    }

    /**
     * Builds the update map from the form; blank text fields become null values that stay in the
     * map, while the phones key is added only when a number was typed.
     */
    private fun saveProfile() {

        // Gender is sent as the single-letter codes that showUser reads back; with nothing checked
        // it is null.
        val gender = when (detailBinding!!.rgGenero.checkedRadioButtonId) {
            R.id.rg_genero_hombre -> "m"
            R.id.rg_genero_mujer -> "f"
            R.id.rg_genero_otro -> "u"
            else -> null
        }

        // Day and year are sent as the strings shown in their spinners, month as its position;
        // e.g. "5", position 3 and "1990".
        val day = if (detailBinding!!.spinnerDay.selectedItemPosition > 0) detailBinding!!.spinnerDay.selectedItem as String else null
        val month = if (detailBinding!!.spinnerMonth.selectedItemPosition > 0) detailBinding!!.spinnerMonth.selectedItemPosition else null
        val year = if (detailBinding!!.spinnerYear.selectedItemPosition > 0) detailBinding!!.spinnerYear.selectedItem as String else null
        val zip = if (detailBinding!!.tietPerfilDetalleCp.text.isNullOrBlank()) null else detailBinding!!.tietPerfilDetalleCp.text.toString()
        val firstName = if (detailBinding!!.tietPerfilDetalleFirstname.text.isNullOrBlank()) null else detailBinding!!.tietPerfilDetalleFirstname.text.toString()
        val lastName = if (detailBinding!!.tietPerfilDetalleLastname.text.isNullOrBlank()) null else detailBinding!!.tietPerfilDetalleLastname.text.toString()
        val phone = if (detailBinding!!.tietPerfilDetalleTelefono.text.isNullOrBlank()) null else detailBinding!!.tietPerfilDetalleTelefono.text.toString()

        val data = hashMapOf<String, Any?>(
                "firstName" to firstName,
                "lastName" to lastName,
                "zip" to zip,
                "gender" to gender
        )

        if (phone != null) {
            data["phones"] = Phone().also { p -> p.number = phone }
        }


        // fillBirthDate decides which values reach the callback; whatever it passes is written to
        // the three birth keys of the same map before the update is sent.
        fillBirthDate(day, month, year) { _day, _month, _year -> run {
            data["birthDay"] = _day
            data["birthMonth"] = _month
            data["birthYear"] = _year
        } }

        viewModel.updateAccountInfo(data)
    }

    private fun showUser(user: GigyaCustomUser) {
        binding!!.lvPerfilDetalleLoadingView.hide()
        infoBinding!!.nameText.text = user.profile?.firstName
        infoBinding!!.emailText.text = user.profile?.email
        infoBinding!!.emailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // True only when a role is present and reports a subscriber; a missing role counts as
        // non-subscriber.
        isSubscriber = user.data?.role?.isSubscriber() == true

        // Missing birth fields become 0, which selects the placeholder at position 0 of the day
        // spinner.
        val birthDay: Number = user.profile?.birthDay ?: 0
        val birthMonth: Number = user.profile?.birthMonth ?: 0
        val birthYear: Number = user.profile?.birthYear ?: 0

        detailBinding!!.spinnerMonth.setSelection(birthMonth.toInt())
        detailBinding!!.spinnerDay.setSelection(birthDay.toInt())

        if (birthYear.toInt() > 0) {
            // Mirrors the year list order: 2021 minus the year gives its position, e.g. 1990 → 31,
            // while a year of 0 leaves the current selection.
            detailBinding!!.spinnerYear.setSelection(2021 - birthYear.toInt())
        }

        // Every month selection, including the one made by setSelection above, rebuilds the day
        // list: position 2 gets 28 days, positions 4, 6, 9 and 11 get 30, the rest 31, each after
        // "Día".
        binding!!.moreInfo.spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                dayAdapter.clear()
                dayAdapter.add("Día")
                (if (position == 2) 1..28 else if (listOf(4, 6, 9, 11).contains(position)) 1..30 else 1..31).map { it.toString() }.let {
                    dayAdapter.addAll(it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Another interface callback
            }
        }

        detailBinding!!.tietPerfilDetalleFirstname.setText(user.profile?.firstName)
        detailBinding!!.tietPerfilDetalleLastname.setText(user.profile?.lastName)
        detailBinding!!.tietPerfilDetalleCp.setText(user.profile?.zip)
        detailBinding!!.tietPerfilDetalleTelefono.setText(user.profile?.phones?.firstOrNull()?.number)

        // A gender code other than m, f or u leaves the radio group as it was.
        when (user.profile?.gender) {
            "m" ->
                detailBinding!!.rgGeneroHombre.isChecked = true
            "f" ->
                detailBinding!!.rgGeneroMujer.isChecked = true
            "u" ->
                detailBinding!!.rgGeneroOtro.isChecked = true
        }

        // Hidden last, after all fields are filled, so a freshly loaded profile starts with no
        // pending save.
        detailBinding!!.mbGuardar.hide()

        // The photo field may hold a URL or Base64 text, as uploaded by onImagePicked: a valid URL
        // is loaded directly, null or empty loads "", other text is decoded to bytes, and if
        // decoding throws IllegalArgumentException the raw string is loaded instead.
        Glide.with(this)
                .load(if (URLUtil.isValidUrl(user.profile?.photoURL ?: "")) user.profile?.photoURL else if (user.profile?.photoURL.isNullOrEmpty()) "" else try { Base64.decode(user.profile?.photoURL, Base64.DEFAULT) } catch (e: IllegalArgumentException) { user.profile?.photoURL })
                .placeholder(R.drawable.ic_placeholder)
                .into(profileImageBinding!!.profileImage)
    }

    private fun setupErrorListener() {
        binding!!.evPerfilDetalleErrorView.errorListener = errorHandler
    }

    /**
     * Skipped when the fragment has no activity, since the message mapper needs it as context; the
     * view keeps the bundle so its retry can hand it back to errorHandler.
     */
    private fun showErrorView(errorBundle: ErrorBundle) {
        activity?.let {
            binding!!.evPerfilDetalleErrorView.show()
            binding!!.evPerfilDetalleErrorView.errorBundle = errorBundle
            binding!!.evPerfilDetalleErrorView.errorMessage = ErrorDialogMapper.toDialogMessage(it, errorBundle).message
        } ?: Logger.logWarning("Activity is null")
    }

    private fun onImagePicked(uri: Uri?) {
        uri?.let { file ->
            context?.let {
                it.contentResolver?.openInputStream(file).use { input ->
                    input?.let {
                        // The whole file is read into memory and encoded with Base64.DEFAULT,
                        // which inserts line breaks; use closes the stream even if reading fails,
                        // and the upload outcome arrives through photoState.
                        val encodedInputStream = Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
                        viewModel.updatePhoto(encodedInputStream)
                    }
                }
            }
        }
    }

    override fun onDialogResult(actionCode: Long, doRetry: Boolean) {
        if (doRetry) {
            // Maps the numeric code back to an AppAction and reuses handleAction, so only GET_USER
            // retries do anything.
            handleAction(AppAction.fromCode(actionCode))
        } else {
            Logger.logInfo("There was no retry option for action '$actionCode' given to the user.")
        }
    }

    /**
     * Cancelling only logs; showError has already hidden the loading view, so the screen stays as
     * it is.
     */
    override fun onDialogCancelled(actionCode: Long) {
        Logger.logInfo("User cancelled error dialog")
    }
}
