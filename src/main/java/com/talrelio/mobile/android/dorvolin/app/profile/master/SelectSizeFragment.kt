/*
 * Lets the user pick a small, medium or large text size, saves the choice through TextSizeHelper
 * and resizes two preview texts to match. onCreateView inflates the binding and sends the
 * screen-view and impression events. onViewFinished then fills the previews, attaches one checked
 * listener per size button and finally checks the button for the saved size. The binding exists
 * only between onCreateView and onDestroyView, and getBinding throws outside that window.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.EventTracker
import app.ads.TextSizeHelper
import app.binding.SelectSizeFragmentBinding
import com.ixvaza.veinte_minutos.R
import errordialog.ErrorDialogFragment
import java.time.Instant
import tracking.events.MelronoTracker

class SelectSizeFragment : ErrorDialogFragment() {
    companion object {
        private const val SCREEN = "seleccionar-tamaño"
    }

    private var binding: SelectSizeFragmentBinding? = null

    /**
     * Non-null access to binding, valid only while the view exists; before onCreateView or after
     * onDestroyView the !! throws.
     */
    private val getBinding: SelectSizeFragmentBinding
        get() = binding!!

    /**
     * Reads the size back from TextSizeHelper, so it must run after setSizeName; both previews
     * always get the same subtitle size.
     */
    private fun updatePreviewTextSize() {
        binding!!.loremIpsumView.setTextSize(TextSizeHelper.getSubtitleSize(requireContext()))
        binding!!.loremIpsumView2.setTextSize(TextSizeHelper.getSubtitleSize(requireContext()))
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        getBinding.loremIpsumView.setText(getString(R.string.select_text_size_lorem_ipsum))
        getBinding.loremIpsumView2.setText(getString(R.string.select_text_size_lorem_ipsum_2))
        getBinding.sizeTitle.setOnClickListener { activity?.onBackPressed() }
        // Unchecking also calls this listener with checked false, which is ignored, so only the
        // newly selected size is stored.
        getBinding.sizeSmallButton.setOnCheckedChangeListener { _, checked: Boolean ->
            if (checked) {
                TextSizeHelper.setSizeName(requireContext(), "small")
                updatePreviewTextSize()
            }
        }
        getBinding.sizeMediumButton.setOnCheckedChangeListener { _, checked: Boolean ->
            if (checked) {
                TextSizeHelper.setSizeName(requireContext(), "medium")
                updatePreviewTextSize()
            }
        }
        getBinding.sizeLargeButton.setOnCheckedChangeListener { _, checked: Boolean ->
            if (checked) {
                TextSizeHelper.setSizeName(requireContext(), "large")
                updatePreviewTextSize()
            }
        }
        // Runs after the listeners are attached, so turning the saved button on fires its
        // listener, which stores the same name again and sizes the previews. An unrecognised saved
        // name checks nothing and leaves the previews at their layout size.
        when (TextSizeHelper.getSizeName(requireContext())) {
            "small" -> getBinding.sizeSmallButton.isChecked = true
            "medium" -> getBinding.sizeMediumButton.isChecked = true
            "large" -> getBinding.sizeLargeButton.isChecked = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectSizeFragmentBinding.inflate(inflater, container, false)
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
        EventTracker.sendImpression(SCREEN, requireContext())
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
