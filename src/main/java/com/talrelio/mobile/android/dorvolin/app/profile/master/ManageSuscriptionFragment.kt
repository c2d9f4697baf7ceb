/*
 * Shows the user's current subscription and sends the manage button to the right place. When the
 * view is created it reads the user data held by the activity-shared profile view model. It picks
 * the first contract that is not cancelled, has started by today, has not ended before today, and
 * is a paper or digital subscription. It fills the period and end-date labels from that contract.
 * The manage button opens Play Store subscriptions for digital contracts whose origin mentions
 * Android, and the web profile page otherwise; with no user data at all the screen backs out.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import app.ads.EventTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ManageSubscriptionBinding
import errordialog.ErrorDialogFragment
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.error.mapping.PerfilViewModel
import tracking.events.MelronoTracker

class ManageSuscriptionFragment : ErrorDialogFragment() {

    /**
     * Because this is shared, it is the activity-scoped instance, so user data loaded by other
     * screens of the same activity is visible here.
     */
    private val viewModel: PerfilViewModel by sharedViewModel()
    private var binding: ManageSubscriptionBinding? = null

    /**
     * Throws if used outside the window between inflation in onCreateView and the reset in
     * onDestroyView.
     */
    private val mBinding: ManageSubscriptionBinding get() = binding!!

    private fun parseDate(date: String): LocalDate {
        // Expects day/month/year, e.g. "05/03/2024"; any other shape throws
        // DateTimeParseException, which nothing in this class catches.
        return LocalDate.parse(date, DateTimeFormatter.ofPattern(DATE_FORMAT))
    }

    companion object {
        private const val DATE_FORMAT = "dd/MM/yyyy"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ManageSubscriptionBinding.inflate(inflater, container, false)

        // Both trackers record a screen view each time the view is inflated, not once per
        // fragment.
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        val melrono = MelronoTracker.getInstance(requireContext())
        melrono.track(
            "track", "view", "screen",
            hashMapOf("ct" to "paginas_libres", "ts" to Instant.now().toEpochMilli().toString())
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once, so every contract is checked against the same day; both ends of the window
        // are inclusive, e.g. 01/01/2024 to 31/12/2024 still matches on 31/12/2024.
        val today = LocalDate.now()

        mBinding.run {
            // If the user data is null, the elvis branch pops the screen instead of showing empty
            // labels.
            viewModel.gigyaCustomUser.data?.let { userData ->
                // First active, non-cancelled paper or digital subscription
                val contract = userData.role?.listaContratos
                    ?.firstOrNull { contrato ->
                        contrato.Cancelado != true &&
                                (
                                        contrato.FechaDesde.isNullOrEmpty() ||
                                        parseDate(contrato.FechaDesde.orEmpty())
                                            .let { it.isBefore(today) || it.isEqual(today) }) &&
                                (contrato.FechaHasta.orEmpty()
                                    .let { fechaHasta ->
                                        if (fechaHasta.isNotEmpty()) {
                                            // An empty FechaHasta counts as open-ended and always
                                            // passes.
                                            parseDate(fechaHasta)
                                                .let { it.isAfter(today) || it.isEqual(today) }
                                        } else {
                                            true
                                        }
                                    }) &&
                                (contrato.TipoContrato == "Suscripción Papel" ||
                                        contrato.TipoContrato == "Suscripción Digital")
                    }

                // Lowercases the period and capitalises its first letter, e.g. "ANUAL" becomes
                // "Anual"; with no matching contract the label is cleared.
                tvSuscriptionType.text = contract?.Periodo?.lowercase()
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

                // Falls back to "Indefinido" for both an open-ended contract and no contract at
                // all.
                tvSuscriptionExpiration.text =
                    contract?.FechaHasta.takeUnless { it.isNullOrEmpty() } ?: "Indefinido"

                btnManageSuscription.setOnClickListener {
                    if (contract != null) {
                        if (contract.TipoContrato == "Suscripción Digital") {
                            val source = contract.Origen ?: ""

                            // The match ignores case, so "Android" and "ANDROID_APP" both route to
                            // the Play Store with a fixed sku.
                            if (source.lowercase().contains("android")) {
                                openPlayStoreSubscriptions("heraldoanual")
                                return@setOnClickListener
                            }
                        }
                    }

                    // Reached for paper contracts, digital contracts from other origins, and when
                    // no contract matched.
                    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://club.newspaper.example/mi-perfil/")))
                }

            } ?: requireActivity().onBackPressed()

            suscribeTitle.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun openPlayStoreSubscriptions(sku: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=$sku&package=${context?.packageName}"
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the URL, the error is only logged and nothing opens.
            e.printStackTrace()
        }
    }
}
