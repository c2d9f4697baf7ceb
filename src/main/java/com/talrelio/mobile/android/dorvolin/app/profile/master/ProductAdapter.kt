package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SuscribeProductItemBinding
import com.android.billingclient.api.ProductDetails
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * [ProductAdapter] is an adapter for the profile product list.
 *
 * It is responsible for displaying the subscription offers in a RecyclerView
 * and handling the selection of an offer.
 */
class ProductAdapter(private var product: ProductDetails?) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the listener alive. Once the listener is collected,
     * clicks are ignored.
     */
    private var listenerRef: WeakReference<ProductListener>? = null

    /**
     * Handles the click event on a product item.
     *
     * When a user selects an offer, this method notifies the `ProductListener`,
     * passing the product details and the selected offer. This allows the `SuscribeFragment`
     * to initiate the Google Play Billing flow.
     *
     * @param view The view that was clicked.
     * @param product The subscription offer of the selected item.
     */
    private fun onItemClick(
        product: ProductDetails.SubscriptionOfferDetails?,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // The parameter shadows the field, so this.product is the adapter's ProductDetails and
        // product is the clicked offer.
        listenerRef?.get()?.onProductSelected(this.product, product)
    }

    /**
     * Binds the offer data to the ViewHolder.
     *
     * This method retrieves the subscription offer at the given position and
     * sets the corresponding data on the ViewHolder's views, such as the offer
     * tag and formatted price. It also sets the click listener for the purchase button.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Each row is one subscription offer, and position indexes subscriptionOfferDetails
        // directly.
        val product = this.product?.subscriptionOfferDetails?.get(position)

        // The first offer tag becomes the title with its first letter upper-cased, for example
        // "mensual" becomes "Mensual".
        holder.title.text = product?.offerTags?.first()?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }

        // The button shows the formatted price of the offer's first pricing phase.
        holder.button.text = product
            ?.pricingPhases
            ?.pricingPhaseList
            ?.first()
            ?.formattedPrice

        // The click listener is rebound on every bind so a recycled holder fires for the offer it
        // currently shows.
        holder.button.setOnClickListener { onItemClick(product, it) }
    }

    /**
     * Called when RecyclerView needs a new [ProductViewHolder] of the given type to represent an item.
     *
     * This method inflates the product item layout and creates a new `ProductViewHolder` instance.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new `ProductViewHolder` that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemView =
            SuscribeProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ProductViewHolder(itemView)
    }

    fun setProductListener(listener: ProductListener) {
        this.listenerRef = WeakReference(listener)
    }

    fun setProduct(detail: ProductDetails) {
        product = detail
        // A full refresh is needed because the new product can have a different number of offers.
        notifyDataSetChanged()
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // Zero rows until a product with offers has been set.
        return product?.subscriptionOfferDetails?.size ?: 0
    }

    /**
     * Interface for receiving product selection events.
     *
     * Implementations of this interface can be set via `setProductListener`
     * to handle actions when a product is selected.
     */
    interface ProductListener {
        /**
         * Called when a product is selected from the list.
         *
         * @param product The `ProductDetails` of the selected product.
         * @param offer The selected subscription offer.
         */
        fun onProductSelected(
            product: ProductDetails?,
            offer: ProductDetails.SubscriptionOfferDetails?
        )
    }

    /**
     * ViewHolder for a product item in the RecyclerView.
     *
     * It holds the views for displaying the product's name and a button for initiating the purchase.
     *
     * @param itemBinding The binding for the product item layout.
     */
    inner class ProductViewHolder(itemBinding: SuscribeProductItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val title: TextView = itemBinding.tvSuscribeProductItem
        val button: Button = itemBinding.btnSuscribeProductItem
    }
}
