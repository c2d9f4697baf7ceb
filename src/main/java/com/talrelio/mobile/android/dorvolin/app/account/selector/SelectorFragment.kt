/*
 * Shows a pager of three slides, each a title and description string pair, with a matching image
 * above it, and advances the pager every five seconds. onCreateView inflates the binding, creates
 * the timer and logs a screen view with two trackers. onViewFinished wires the buttons, the
 * optional anonymous link, the adapter and the page callback. onViewSetup then starts the timer
 * and fills the adapter, so the lateinit adapter must already be assigned. Every navigation tap
 * and onDestroyView cancel the shared timer.
 */
package com.talrelio.mobile.android.dorvolin.app.account.selector

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvaza.veinte_minutos.R
import app.binding.SelectSignFragmentBinding
import app.pager.StringPagerAdapter
import app.wellenor.SignInViewModel
import app.config.AppHolder
import app.ads.EventTracker
import tracking.events.MelronoTracker
import errordialog.ErrorDialogFragment
import remoteconfig.remoteConfig
import extensions.hide
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.time.Instant
import java.util.Timer
import java.util.TimerTask

class SelectorFragment : ErrorDialogFragment() {

    private var _binding: SelectSignFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: SignInViewModel by sharedViewModel()

    /**
     * Read once when the fragment instance is constructed, not on each view creation.
     */
    private val anonymousAllowed = AppHolder.remoteConfig.getBoolean("registroOpcional")

    private lateinit var adapter: StringPagerAdapter

    private lateinit var timer: Timer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SelectSignFragmentBinding.inflate(inflater, container, false)
        this.timer = Timer()

        EventTracker.trackScreen("pagina_vista", "paginas_libres")

        MelronoTracker.getInstance(requireContext()).track(
            "track",
            "view",
            "screen",
            hashMapOf<String, Any>(
                "ct" to "paginas_libres",
                "ts" to Instant.now().toEpochMilli().toString()
            )
        )

        return binding.root
    }

    // Restarts the automatic advance of the pager, one page every five seconds
    private fun setTimer() {
        // A cancelled Timer cannot be scheduled again, so the old one is cancelled and a new one
        // is built, leaving only one schedule running.
        this.timer.cancel()

        this.timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                binding.signPager.run {
                    val page = currentItem
                    if (page > -1) {
                        // The task runs on the timer's own thread, so the page change is launched
                        // in lifecycleScope and waits until the fragment is started.
                        lifecycleScope.launchWhenStarted {
                            // Wraps around the slides: with 3 slides, page 2 gives (2 + 1).mod(3)
                            // = 0, the first slide.
                            binding.signPager.setCurrentItem((page + 1).mod(slideTexts.size), true)
                        }
                    }
                }
            }
        }, 5000L, 5000L)
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        setTimer()
        adapter.setItems(slideTexts)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)

        if (anonymousAllowed) {
            val continuar = getString(R.string.continue_anonymous)
            val spannableString = SpannableString(continuar)
            // The span covers the whole text, so a tap anywhere on it stops auto-advance and
            // leaves authentication.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    timer.cancel()
                    viewModel.leaveAuth()
                }
            }, 0, continuar.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvAnonymous.text = spannableString
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.tvAnonymous.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.tvAnonymous.hide()
        }

        binding.signUpButton.setOnClickListener {
            timer.cancel()
            viewModel.navigateToSignUp()
        }

        binding.signInButton.setOnClickListener {
            timer.cancel()
            viewModel.navigateToSignIn()
        }

        activity?.let { adapter = StringPagerAdapter(it) }

        val tabLayout = binding.signTabs
        val viewPager = binding.signPager
        viewPager.adapter = adapter

        // The empty configuration lambda gives the tabs no text, so they only mark the current
        // position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.run {
                    // slideImages is indexed by the pager position, so it must keep the same size
                    // and order as slideTexts.
                    context?.let { selectorImage.setImageDrawable(
                        ResourcesCompat.getDrawable(it.resources, slideImages[position], it.resources.newTheme()))
                    }
                    // Restarting on each selection resets the five-second countdown after any page
                    // change, whether swiped or automatic.
                    if (!signPager.isFakeDragging) setTimer()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops auto-advance before the binding is cleared, since the task reads it.
        this.timer.cancel()
        _binding = null
    }

    companion object {

        /**
         * Each pair holds title and description resource ids; the list size sets where
         * auto-advance wraps.
         */
        private val slideTexts = listOf(
            Pair(R.string.select_sign_title, R.string.select_sign_desc),
            Pair(R.string.select_sign_actualidad_title, R.string.select_sign_actualidad_desc),
            Pair(R.string.select_sign_recomendaciones_title, R.string.select_sign_recomendaciones_desc)
        )

        private val slideImages = listOf(
            R.drawable.photo_selector_1,
            R.drawable.photo_selector_2,
            R.drawable.photo_selector_3
        )
    }
}
