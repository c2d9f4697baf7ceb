/*
 * Lets the user switch notifications on or off and choose which topics to receive. Topics come
 * from a fragment-scoped profile view model and are pushed into an injected list adapter. Toggling
 * a topic row goes back to the view model with the adapter's current list. A failed update shows a
 * snackbar and flips that row back. While the master switch is off, a touch listener takes over
 * every touch on the list so rows cannot be changed. The switch and the blocker are first synced
 * from the stored setting and then kept in step by the switch listener.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import app.ads.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationsFragmentBinding
import com.google.android.material.snackbar.Snackbar
import com.ixvaza.veinte_minutos.R
import errordialog.ErrorDialogFragment
import java.time.Instant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.error.mapping.PerfilViewModel
import tracking.events.MelronoTracker

class NotificationsFragment : ErrorDialogFragment() {

    private val adapter by inject<TopicNotificationAdapter>()
    /**
     * Plain viewModel() gives this fragment its own instance, unlike the activity-shared one on
     * the subscription screen.
     */
    private val viewModel: PerfilViewModel by viewModel()

    private var binding: NotificationsFragmentBinding? = null

    private val mBinding: NotificationsFragmentBinding get() = binding!!

    private val adapterListener = object : TopicNotificationAdapter.TopicNotificationListener {
        override fun onTopicToggled(position: Int, isChecked: Boolean) {
            // Sends the whole current list plus the row index and the requested value, leaving the
            // update to the view model.
            viewModel.updateTopicNotifications(adapter.currentList, position, isChecked)
        }
    }

    // Swallows all touches on the topic list while notifications are disabled
    private val touchBlocker = object : RecyclerView.SimpleOnItemTouchListener() {
        // Returning true makes the RecyclerView send the rest of the gesture to this listener, so
        // row views never receive it.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)

        viewModel.topics.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // The item is changed in place and the list instance stays the same, so notifyItemChanged
        // is needed to redraw the row; e.g. (2, true) leaves row 2 unsubscribed.
        viewModel.topicsUpdateState.observe(viewLifecycleOwner) { (position, currentValue) ->
            Snackbar.make(mBinding.root, getString(R.string.error_update_topics), Snackbar.LENGTH_LONG).show()
            adapter.currentList[position].isSubscribed = !currentValue
            adapter.notifyItemChanged(position)
        }

        viewModel.fetchNotifications()

        // Blocker and switch start from the stored setting, so a disabled state blocks the list
        // before any user action.
        val isChecked = viewModel.isNotificationsEnabled()
        if(isChecked) detachTouchBlocker() else attachTouchBlocker()
        mBinding.notificationsSwitch.isChecked = isChecked
    }

    private fun attachTouchBlocker() {
        mBinding.notifications.addOnItemTouchListener(touchBlocker)
    }

    private fun detachTouchBlocker() {
        mBinding.notifications.removeOnItemTouchListener(touchBlocker)
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)

        mBinding.run {
            title.setOnClickListener {
                activity?.onBackPressed()
            }

            notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setNotificationsEnabled(isChecked)
                // Keeps the touch blocker matched to the switch on every change.
                if(isChecked) detachTouchBlocker() else attachTouchBlocker()
            }

            adapter.setTopicNotificationListener(adapterListener)
            notifications.layoutManager = LinearLayoutManager(context)
            notifications.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationsFragmentBinding.inflate(inflater, container, false)
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        val melrono = MelronoTracker.getInstance(requireContext())
        melrono.track(
            "track", "view", "screen",
            hashMapOf("ct" to "paginas_libres", "ts" to Instant.now().toEpochMilli().toString())
        )
        // Adds a notifications-management impression on top of the generic screen-view events
        // above.
        EventTracker.sendImpression("gestion-notificaciones", requireContext())
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter outlives the view, so clearing it here unhooks it from the
        // RecyclerView before the binding is dropped.
        mBinding.notifications.adapter = null
        binding = null
    }
}
