/*
 * Shows the about-app screen: legal, privacy, cookie, contact and about-us entries that each open
 * an external URL taken from a string resource, plus privacy entries that open the Didomi consent
 * preferences. onCreateView inflates the binding and sends the view events. onViewFinished wires
 * every entry and then shows the main brand block and hides the partner one.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.ads.EventTracker
import app.ads.ExternalLinkOpener
import app.binding.AboutAppBinding
import com.talrelio.mobile.android.dorvolin.app.common.widget.profile.PerfilNavigationView
import com.ixvaza.veinte_minutos.R
import errordialog.ErrorDialogFragment
import io.didomi.sdk.Didomi
import java.time.Instant
import extensions.ViewUtils
import tracking.events.MelronoTracker

class SobreLaAppFragment : ErrorDialogFragment() {
    private var binding: AboutAppBinding? = null

    private val getBinding: AboutAppBinding
        get() = binding!!

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        getBinding.sobreLaAppBack.setOnClickListener { activity?.onBackPressed() }
        getBinding.sobreLaAppConfiguracionPrivacidad.setOnClickListener {
            // Opens the Didomi consent preferences for the hosting activity; the partner privacy
            // entry below does the same.
            Didomi.getInstance().showPreferences(activity)
        }
        getBinding.sobreLaAppAvisoLegal.setupLinkItem(R.string.aviso_legal_url)
        getBinding.sobreLaAppPoliticaPrivacidad.setupLinkItem(R.string.politica_privacidad_url)
        getBinding.sobreLaAppCookies.setupLinkItem(R.string.politica_cookies_url)
        getBinding.sobreLaAppContacto.setupLinkItem(R.string.contacto_url)
        getBinding.sobreLaAppAboutUs.setupLinkItem(R.string.quienes_somos_url)
        getBinding.sobreLaAppPrivacidadPartner.setOnClickListener {
            Didomi.getInstance().showPreferences(activity)
        }
        // Partner entries reuse some of the main URLs (legal notice, cookies) and are wired even
        // though their block is hidden just after.
        getBinding.sobreLaAppAvisoLegalPartner.setupLinkItem(R.string.aviso_legal_url)
        getBinding.sobreLaAppCondicionesPartner.setupLinkItem(R.string.contratacion_url)
        getBinding.sobreLaAppCookiesPartner.setupLinkItem(R.string.politica_cookies_url)
        // Sets the visibility in code, overriding whatever the layout declared: main block shown,
        // partner block hidden.
        ViewUtils.show(getBinding.llMainBrand)
        ViewUtils.hide(getBinding.llPartnerBrand)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutAppBinding.inflate(inflater, container, false)
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        MelronoTracker.getInstance(requireContext()).track(
            "track",
            "view",
            "screen",
            hashMapOf(
                "ct" to "paginas_libres",
                "ts" to Instant.now().toEpochMilli().toString()
            )
        )
        // Only this impression name differs from the other profile screens; the category and view
        // event fields are the same.
        EventTracker.sendImpression("sobre-la-app", requireContext())
        return getBinding.root
    }

    // The link is resolved when the item is clicked
    private fun PerfilNavigationView.setupLinkItem(@StringRes linkRes: Int) {
        setOnClickListener {
            ExternalLinkOpener.openUrl(this@SobreLaAppFragment.context, getString(linkRes))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so it is not held after the view is destroyed; getBinding must
        // not be used after this.
        binding = null
    }
}
