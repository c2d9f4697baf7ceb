/*
 * Lets the user choose light, dark or system-following night mode, applies it app-wide through
 * AppCompatDelegate and persists it with PreferencesHelper. onViewFinished reads the stored int,
 * matches it to a ThemeMode, applies it and checks the matching button. It then wires each button
 * to apply and save its own mode. The stored int is the AppCompatDelegate constant itself, so
 * reading and applying need no translation.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import app.ads.EventTracker
import databinding.SelectThemeFragmentBinding
import app.storage.PreferencesHelper
import com.ixvaza.veinte_minutos.R
import errordialog.ErrorDialogFragment
import java.time.Instant
import tracking.events.MelronoTracker

class SelectThemeFragment : ErrorDialogFragment() {
    private var binding: SelectThemeFragmentBinding? = null
    /**
     * Last clicked mode. It starts as AUTO whatever is saved and is set only by the click
     * handlers.
     */
    private var themeMode: ThemeMode = ThemeMode.AUTO

    private val getBinding: SelectThemeFragmentBinding
        get() = binding!!

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        val prefsHelper = PreferencesHelper(requireContext())
        // Saved theme, falling back to following the system
        val mode =
            ThemeMode.values().find { it.value == prefsHelper.getTheme() } ?: ThemeMode.AUTO
        // Reapplied on every open, so the default night mode matches the saved preference even if
        // nothing is clicked.
        applyNightMode(mode)
        updateCheckedTheme(mode)
        getBinding.loremIpsumView.setText(getString(R.string.select_text_size_lorem_ipsum))
        // Applies the mode before saving it; setDefaultNightMode affects the whole app, not just
        // this screen.
        getBinding.themeLightButton.setOnClickListener {
            themeMode = ThemeMode.LIGHT
            applyNightMode(themeMode)
            prefsHelper.setTheme(themeMode.value)
        }
        getBinding.themeDarkButton.setOnClickListener {
            themeMode = ThemeMode.DARK
            applyNightMode(themeMode)
            prefsHelper.setTheme(themeMode.value)
        }
        getBinding.themeAutoButton.setOnClickListener {
            themeMode = ThemeMode.AUTO
            applyNightMode(themeMode)
            prefsHelper.setTheme(themeMode.value)
        }
        getBinding.themeBack.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectThemeFragmentBinding.inflate(inflater, container, false)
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
        EventTracker.sendImpression("seleccionar-tema", requireContext())
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun applyNightMode(mode: ThemeMode) {
        AppCompatDelegate.setDefaultNightMode(mode.value)
    }

    private fun updateCheckedTheme(mode: ThemeMode) {
        // Mode is exactly one of the three values, so exactly one button ends up checked.
        getBinding.themeLightButton.isChecked = mode == ThemeMode.LIGHT
        getBinding.themeDarkButton.isChecked = mode == ThemeMode.DARK
        getBinding.themeAutoButton.isChecked = mode == ThemeMode.AUTO
    }

    /**
     * Each value is the AppCompatDelegate constant and is stored as-is. For example, choosing DARK
     * saves MODE_NIGHT_YES, and the lookup in onViewFinished maps that int back to DARK.
     */
    enum class ThemeMode(val value: Int) {
        LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
        DARK(AppCompatDelegate.MODE_NIGHT_YES),
        AUTO(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
