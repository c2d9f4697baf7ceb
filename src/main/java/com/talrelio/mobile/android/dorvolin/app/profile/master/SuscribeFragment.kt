package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SuscribeFragmentBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import com.ixvaza.veinte_minutos.R
import errordialog.ErrorDialogFragment
import galrerel.GalrerelTracking
import navigation.AppRestarter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.state.Outcome
import tracking.events.MelronoTracker
import app.ads.EventTracker
import app.ads.ExternalLinkOpener
import app.error.mapping.PerfilViewModel
import java.time.Instant

/**
 * [SuscribeFragment] displays the available subscription.
 *
 * It handles the Google Play Billing flow for the subscription product, including
 * querying product details, launching the purchase flow, and passing the purchase
 * to the ViewModel.
 * It also tracks the screen view and successful purchases.
 */
class SuscribeFragment : ErrorDialogFragment() {

    /**
     * Adapter for displaying the subscription product details.
     * Lazily injected using Koin.
     */
    private val productAdapter: ProductAdapter by inject()

    /** Binding for the fragment's view. */
    private var binding: SuscribeFragmentBinding? = null

    /** ViewModel for handling profile and contract related logic, shared with the activity. */
    private val viewModel: PerfilViewModel by activityViewModel()

    /**
     * Listener for `PurchasesUpdatedListener`.
     * Handles the result of a purchase flow initiated by the user.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }

    /**
     * Handles the result of the purchase attempt.
     * If successful, it adds the contract via the ViewModel.
     * It also tracks the successful conversion with Galrerel.
     *
     * @param billingResult The result of the purchase.
     * @param purchases The list of purchases made.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only an OK result with at least one purchase records a contract. Any other response code
        // except ITEM_ALREADY_OWNED leaves the screen as it is.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!purchases.isNullOrEmpty()) {
                // Only the first purchase is passed on. productPlanType holds the value set by the
                // last onProductSelected call, so it must be assigned before the billing flow is
                // launched.
                viewModel.addContract(requireContext(), purchases.first(), billingClient, productPlanType)
                // Track successful subscription conversion
                GalrerelTracking.trackConversion("subscription")
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            showAlreadyPurchasedDialog()
        }
    }

    /**
     * Client for interacting with Google Play Billing.
     * Initialized in `setupBillingClient` and used for querying product details
     * and launching the billing flow.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Listener for product selection from the `ProductAdapter`.
     * When a product is selected, it builds the `BillingFlowParams` and launches
     * the billing flow.
     */
    private val productListener = object : ProductAdapter.ProductListener {
        override fun onProductSelected(
            productDetails: ProductDetails?,
            subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?
        ) {
            val offerToken = subscriptionOfferDetails?.offerToken

            // Params are built only for an offer that has a token. Otherwise this is null and
            // listOfNotNull below drops it.
            val productDetailsParams = offerToken?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails!!)
                        .setOfferToken(offerToken)
                        .build()
                }

            // Build billing flow parameters
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOfNotNull(productDetailsParams)
                )
                .setObfuscatedAccountId(viewModel.user.uid)
                .build()

            // Any offer tag equal to "mensual", ignoring case, gives MONTHLY. For example, tags
            // ["Mensual"] give "MENSUAL". A null offer, no tags or any other tags give ANNUAL.
            productPlanType = if (subscriptionOfferDetails?.offerTags?.any { it.lowercase() == "mensual" } == true) {
                PLAN_TYPE_MONTHLY
            } else {
                PLAN_TYPE_ANNUAL
            }

            // Launched after productPlanType is set, because onPurchasesUpdated reads it when the
            // result comes back.
            billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
        }
    }

    /**
     * ANNUAL until an offer is selected, and ANNUAL whenever the selected offer carries no monthly
     * tag.
     */
    private var productPlanType: String = PLAN_TYPE_ANNUAL

    /**
     * Sets up the RecyclerView to display the subscription product.
     */
    private fun setupRecyclerView() {
        // Use a GridLayoutManager with 2 columns
        binding!!.rvSuscribeProducts.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.rvSuscribeProducts.adapter = productAdapter
        productAdapter.setProductListener(productListener)
    }

    /**
     * Shows a dialog indicating that the user has already purchased the subscription.
     * This can occur if the user tries to purchase a subscription they already own.
     */
    private fun showAlreadyPurchasedDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.subscription_already_purchased_message)
            .setPositiveButton(R.string.action_close, null)
            .show()
    }

    /**
     * Initializes the `BillingClient`, connects to Google Play, and queries
     * the product details for the subscription product.
     * The product details are then passed to the adapter.
     */
    private fun setupBillingClient() {
        // The purchases listener is fixed at build time and receives the result of every
        // launchBillingFlow on this client.
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // Product details are queried inside the setup callback because the client must finish
        // connecting before it can be queried.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Build the query to get product details for the subscription product.
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId("heraldoanual")
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                            )
                        )
                        .build()

                // Query the product details.
                billingClient.queryProductDetailsAsync(queryProductDetailsParams) {
                        billingResult,
                        productDetailsList,
                    ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Only the first product is shown.
                        requireActivity().runOnUiThread {
                            // The query callback may run off the main thread, so the adapter is
                            // updated on the UI thread. Only one product ID is requested, so the
                            // first entry is the subscription.
                            productAdapter.setProduct(productDetailsList.first())
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun openContractUrl() {
        ExternalLinkOpener.openUrl(
            requireContext(),
            getString(R.string.contratacion_url),
        )
    }

    /**
     * Observes the contract state: on success the app is restarted, otherwise an error is shown.
     */
    override fun onViewSetup(bundle: Bundle?) {
        super.onViewSetup(bundle)
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed. Every
        // Outcome other than Success shows the error toast.
        viewModel.contractState.observe(viewLifecycleOwner) {
            if (it is Outcome.Success) {
                // The app is restarted and the current task's activities are finished, so the app
                // comes back with the new contract in place.
                AppRestarter.restart(requireActivity())
                activity?.finishAffinity()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Ha ocurrido un error al completar la compra.",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Inflates the layout for this fragment's UI and tracks the screen view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is non-null only between onCreateView and onDestroyView. The !! accesses rely on
        // that window.
        binding = SuscribeFragmentBinding.inflate(inflater, container, false)
        
        // The screen view is tracked each time the view is created, not just once per fragment
        // instance.
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        
        val melronoTracker = MelronoTracker.getInstance(requireContext())
        // The event timestamp is sent as epoch milliseconds in string form, for example
        // "1700000000000".
        melronoTracker.track(
            "track",
            "view",
            "screen",
            hashMapOf(
                "ct" to "paginas_libres",
                "ts" to Instant.now().toEpochMilli().toString(),
            ),
        )
        
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to drop the view
        // references.
        binding = null
    }

    /**
     * Called by the system just after a Fragment's view is created and it is about to be attached to the parent [View].
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.tvSuscribeConditions.setOnClickListener {
            openContractUrl()
        }
        binding!!.suscribeTitle.setOnClickListener {
            goBack()
        }
        setupRecyclerView()
        // Runs after setupRecyclerView so the adapter and its listener are ready when product
        // details arrive.
        setupBillingClient()
    }

    /**
     * Plan type values passed to addContract alongside the purchase.
     */
    private companion object {
        const val PLAN_TYPE_MONTHLY = "MENSUAL"
        const val PLAN_TYPE_ANNUAL = "ANUAL"
    }
}
