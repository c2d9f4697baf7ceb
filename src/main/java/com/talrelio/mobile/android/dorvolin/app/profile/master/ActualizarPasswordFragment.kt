/*
 * Shows a form for changing the account password, with fields for the old password, a new one and
 * a repeat of the new one. Tapping the button, or pressing Done on the repeat field, runs
 * isFormValid and, only when it passes, asks the view model to update the password. The result
 * comes back through the view model's passwordState, which is observed from onViewBound and drawn
 * by render as a spinner, a toast or a return to the previous screen. Typing in any field clears
 * that field's error. The binding exists only between onCreateView and onDestroyView, and every
 * listener and render call reads it.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import app.ads.EventTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.ixvaza.veinte_minutos.R
import app.binding.UpdatePasswordBinding
import domain.model.Result
import errordialog.ErrorDialogFragment
import extensions.hide
import extensions.hideKeyboard
import extensions.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.error.mapping.PerfilViewModel
import tracking.events.MelronoTracker
import validation.EditTextHelper
import validation.NotEmptyValidator
import validation.PatternValidator
import java.time.Instant

class ActualizarPasswordFragment : ErrorDialogFragment() {
    private var _binding: UpdatePasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity through Koin, so other fragments of that activity share this
     * instance and its passwordState.
     */
    private val viewModel: PerfilViewModel by activityViewModel()

    private fun changePassword() {
        if (isFormValid()) {
            val passwordOld = binding.tietUpdatePasswordOld.text.toString()
            val passwordNew = binding.tietUpdatePassword.text.toString()
            // Only the old and new passwords are sent; the repeat field is used only inside
            // isFormValid.
            viewModel.updatePassword(passwordOld, passwordNew)
        }
    }


    override fun onViewBound(savedInstanceState: Bundle?) {
        super.onViewBound(savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed,
        // which matches the binding's lifetime; null states are skipped.
        viewModel.passwordState.observe(viewLifecycleOwner) {
            it?.let { result -> render(result) }
        }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        binding.btnUpdatePasswordButton.setOnClickListener { changePassword() }
        binding.updatePasswordBack.setOnClickListener { activity?.onBackPressed() }
        binding.tietUpdatePassword2.run {
            // Only the Done action submits the form; returning false for any other action leaves
            // it to the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(this@ActualizarPasswordFragment)
                    changePassword()
                    true
                } else {
                    false
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Each edit removes the message that a failed validation left on this field.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    EditTextHelper.clearError(this@run)
                }
            })

        }
        binding.tietUpdatePassword.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    EditTextHelper.clearError(binding.tietUpdatePassword)
                }
            })
        }
        binding.tietUpdatePasswordOld.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    EditTextHelper.clearError(binding.tietUpdatePasswordOld)
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UpdatePasswordBinding.inflate(inflater, container, false)

        // Both trackers record a screen view each time the view is created; the second one gets
        // the time as epoch milliseconds in a string.
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        MelronoTracker.getInstance(requireContext()).track(
            "track", "view", "screen",
            hashMapOf("ct" to "paginas_libres", "ts" to Instant.now().toEpochMilli().toString())
        )
        EventTracker.sendImpression("actualizar-contraseña", requireContext())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Success and Error both hide the spinner before showing a toast; only Success also navigates
     * back, and Error takes its message from the bundle's string resource.
     */
    private fun render(result: Result<Int>) {
        when (result) {
            is Result.Success -> {
                binding.lvUpdatePasswordLoadingView.hide()
                Toast.makeText(context, R.string.password_guardado_ok, Toast.LENGTH_SHORT).show()
                activity?.onBackPressed()
            }

            is Result.Error -> {
                binding.lvUpdatePasswordLoadingView.hide()
                Toast.makeText(context, result.errorBundle.stringId, Toast.LENGTH_SHORT).show()
            }

            is Result.Loading -> {
                binding.lvUpdatePasswordLoadingView.show()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: the old password must be non-empty, then
     * the new one must be non-empty and match ^.{8,}$, and only then is the repeat field checked,
     * because && short-circuits. For example, "abc1234" has 7 characters and fails, while
     * "abc12345" passes.
     */
    private fun isFormValid(): Boolean {
        val validatorPasswordOld = NotEmptyValidator(binding.tietUpdatePasswordOld, R.string.error_empty)
        if (EditTextHelper.validate(validatorPasswordOld)) {
            val validatorPasswordNew = NotEmptyValidator(binding.tietUpdatePassword, R.string.error_empty)
            // The confirmation must equal the new password literally, so the text is quoted as a pattern
            return EditTextHelper.validateAll(
                validatorPasswordNew,
                PatternValidator(binding.tietUpdatePassword, "^.{8,}$", R.string.sign_up_password_error_characters)
            ) && EditTextHelper.validate(PatternValidator(binding.tietUpdatePassword2, Regex.escape(binding.tietUpdatePassword.text.toString()), R.string.perfil_nueva_contrasenya_distinta))
        }
        // Reached only when the old password field is empty.
        return false
    }


}
