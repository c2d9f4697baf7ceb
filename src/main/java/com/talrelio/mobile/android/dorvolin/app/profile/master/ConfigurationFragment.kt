/*
 * Shows the profile settings screen with back, theme and text-size entries. Login status is read
 * from the Gigya SDK once, when the fragment object is created. Anonymous users see the text-size
 * entry drawn as disabled, and both entries open a sign-in prompt for them. For logged-in users,
 * the entries post navigation commands to the activity-scoped navigation view model, which carries
 * out the actual navigation.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gigya.android.sdk.Gigya
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.ixvaza.veinte_minutos.R
import app.binding.AppConfigurationBinding
import errordialog.ErrorDialogFragment
import login.LoginNavigator
import app.cover.NoticiasNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ConfigurationFragment : ErrorDialogFragment() {

    private var _binding: AppConfigurationBinding? = null
    private val binding get() = _binding!!
    private val viewModel: NoticiasNavigationViewModel by activityViewModel()
    /**
     * Evaluated when the fragment is instantiated rather than on each view creation, so signing in
     * does not change it for an existing instance.
     */
    private val isAnonymous: Boolean = !Gigya.getInstance(GigyaCustomUser::class.java).isLoggedIn()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        if (isAnonymous) {
            // The disabled look only changes the view's appearance; the entry still receives the
            // click set below.
            binding.selectTextSizeView.showDisabledForeground()
            binding.configurationBack.setOnClickListener {
                activity?.onBackPressed()
            }

            binding.themeView.setOnClickListener {
                showAnonymousDialog()
            }
            binding.selectTextSizeView.setOnClickListener {
                showAnonymousDialog()

            }
        } else {
            binding.configurationBack.setOnClickListener {
                activity?.onBackPressed()
            }

            // The theme entry posts MasterState.Empty and the text-size entry posts
            // MasterState.Offline; whoever observes the shared view model acts on them.
            binding.themeView.setOnClickListener { viewModel.postNavigationCommand(MasterState.Empty) }
            binding.selectTextSizeView.setOnClickListener { viewModel.postNavigationCommand(
                MasterState.Offline) }
        }


    }

    private fun showAnonymousDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(getString(R.string.profile_anonymous_dialog_title))
        dialogBuilder.setMessage(getString(R.string.profile_anonymous_dialog_desc))
        dialogBuilder.setPositiveButton(getString(R.string.select_sign_inicia_sesion)) { _, _ ->
            LoginNavigator.launchLoginScreen(requireActivity())
        }
        dialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        // With cancelling turned off, back presses and outside taps do not close the dialog, so
        // the user must choose sign in or cancel.
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
