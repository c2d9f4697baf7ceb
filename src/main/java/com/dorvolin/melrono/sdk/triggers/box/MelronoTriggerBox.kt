/*
 * Renders one trigger as a card of up to seven sections (title, pre-title, button, description,
 * image, link, footer) inflated from the trigger_box layout, and reports section clicks to a
 * caller-supplied TriggerListener. The public bind unpacks the Trigger's property fields and hands
 * them, with the styling arguments, to bindContent. bindContent shows or hides each section, wires
 * its click handler and then applies colours, fonts and sizes. Click handlers are small companion
 * functions that forward the section's type and action, together with the trigger id, to the
 * matching listener method.
 */
package com.dorvolin.melrono.sdk.triggers.box

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.modal.isValidUrl
import app.modal.loadImage
import com.ixvaza.veinte_minutos.R
import com.dorvolin.melrono.sdk.triggers.models.AspectRatioImageView
import model.Properties
import model.Trigger

/**
 * Interactive and customisable trigger box made of a title, a pre-title, a button, a description,
 * an image, a link and a footer.
 */
class MelronoTriggerBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating here attaches the trigger_box children to this FrameLayout, so every view id
     * looked up in bindContent can be resolved when bind is called.
     */
    init {
        inflate(context, R.layout.trigger_box, this)
    }

    /**
     * Colour arguments are strings parsed with Color.parseColor, so a value such as "#336699"
     * works and a malformed one throws IllegalArgumentException while binding. titleSize and
     * contentSize are applied through TextView.textSize and are therefore in scaled pixels.
     */
    fun bind(
        data: Trigger,
        listener: TriggerListener,
        buttonColor: String,
        regularFont: Typeface,
        mediumFont: Typeface,
        boldFont: Typeface,
        backgroundColor: String,
        titleColor: String,
        secondaryColor: String,
        buttonTextColor: String,
        titleSize: Float,
        contentSize: Float
    ) {
        // The link section comes from property.linkTest and reaches bindContent as the
        // subscription parameter. data.id becomes the triggerId passed to every click callback.
        bindContent(
            data.property.title,
            data.property.preTitle,
            data.property.button,
            data.property.desc,
            data.property.image,
            data.property.linkTest,
            data.property.footer,
            listener,
            buttonColor,
            regularFont,
            mediumFont,
            boldFont,
            backgroundColor,
            titleColor,
            secondaryColor,
            buttonTextColor,
            titleSize,
            contentSize,
            data.id
        )
    }

    private fun bindContent(
        title: Properties,
        prelude: Properties,
        button: Properties,
        description: Properties,
        image: Properties,
        subscription: Properties,
        footer: Properties,
        listener: TriggerListener,
        buttonColor: String,
        regularFont: Typeface,
        mediumFont: Typeface,
        boldFont: Typeface,
        backgroundColor: String,
        titleColor: String,
        secondaryColor: String,
        buttonTextColor: String,
        titleSize: Float,
        contentSize: Float,
        triggerId: String
    ) {
        // Views are looked up on each call rather than kept in fields.
        val titleTxt = findViewById<TextView>(R.id.box_title)
        val prefaceTxt = findViewById<TextView>(R.id.box_pre_title)
        val buttonBtn = findViewById<Button>(R.id.box_button)
        val bodyTxt = findViewById<TextView>(R.id.box_description)
        val imageContent = findViewById<AspectRatioImageView>(R.id.box_image)
        val subscriptionTxt = findViewById<TextView>(R.id.box_link)
        val footerTxt = findViewById<TextView>(R.id.box_footer)

        // Each section follows the same pattern. If enable is false the view is set to GONE.
        // Otherwise its text is set, and a click listener is attached only when the section has
        // something to report.
        if (title.enable) {
            titleTxt.text = title.text

            // Title, pre-title and button attach a listener when type is non-empty, whereas
            // description, image, link and footer check action instead. A section with text but an
            // empty gate field is shown but not clickable.
            if (title.type.isNotEmpty())
                titleTxt.setOnClickListener { onTitleClick(listener, title, triggerId, it) }
        } else
            titleTxt.visibility = View.GONE

        if (prelude.enable) {
            prefaceTxt.text = prelude.text

            if (prelude.type.isNotEmpty())
                prefaceTxt.setOnClickListener { onPreTitleClick(listener, prelude, triggerId, it) }
        } else
            prefaceTxt.visibility = View.GONE

        if (button.enable) {
            buttonBtn.text = button.text
            if (button.type.isNotEmpty())
                buttonBtn.setOnClickListener { onButtonClick(listener, button, triggerId, it) }
        } else
            buttonBtn.visibility = View.GONE

        if (description.enable) {
            bodyTxt.text = description.text
            if (description.action.isNotEmpty())
                bodyTxt.setOnClickListener {
                    onDescriptionClick(
                        listener,
                        description,
                        triggerId,
                        it
                    )
                }
        } else
            bodyTxt.visibility = View.GONE

        // The image needs both enable and a text value that passes isValidUrl, so an enabled image
        // with a malformed URL is hidden rather than loaded. The URL is carried in the text field,
        // not in action.
        if (image.enable && image.text.isValidUrl()) {
            imageContent.loadImage(image.text)
            if (image.action.isNotEmpty())
                imageContent.setOnClickListener { onImageClick(listener, image, triggerId, it) }
        } else
            imageContent.visibility = View.GONE

        if (subscription.enable) {
            subscriptionTxt.text = subscription.text
            if (subscription.action.isNotEmpty())
                subscriptionTxt.setOnClickListener {
                    onLinkClick(
                        listener,
                        subscription,
                        triggerId,
                        it
                    )
                }
        } else
            subscriptionTxt.visibility = View.GONE

        if (footer.enable) {
            footerTxt.text = footer.text
            if (footer.action.isNotEmpty())
                footerTxt.setOnClickListener {
                    onFooterClick(
                        listener,
                        footer,
                        triggerId,
                        it
                    )
                }
        } else
            footerTxt.visibility = View.GONE

        // Styling runs after the visibility checks and also applies to hidden views, so every
        // colour string is parsed even when its section is disabled. For example, an invalid
        // buttonColor throws even if the button is GONE.
        buttonBtn.setBackgroundColor(Color.parseColor(buttonColor))
        titleTxt.setTextColor(Color.parseColor(titleColor))
        bodyTxt.setTextColor(Color.parseColor(secondaryColor))
        prefaceTxt.setTextColor(Color.parseColor(secondaryColor))
        footerTxt.setTextColor(Color.parseColor(secondaryColor))
        subscriptionTxt.setTextColor(Color.parseColor(secondaryColor))
        buttonBtn.setTextColor(Color.parseColor(buttonTextColor))
        setBackgroundColor(Color.parseColor(backgroundColor))

        // Pre-title, button and link use boldFont, the title uses mediumFont, and the description
        // and footer use regularFont.
        prefaceTxt.typeface = boldFont
        titleTxt.typeface = mediumFont
        bodyTxt.typeface = regularFont
        footerTxt.typeface = regularFont
        buttonBtn.typeface = boldFont
        subscriptionTxt.typeface = boldFont
        // Only the title and description get explicit sizes; the pre-title, button, link and
        // footer keep the sizes from the layout.
        titleTxt.textSize = titleSize
        bodyTxt.textSize = contentSize
    }

    /**
     * Callbacks fire only for enabled sections whose gate field is non-empty. Every method
     * receives the section's type, then its action, then the trigger id; a button whose type is
     * "x" and action is "y" arrives as onButtonClicked("x", "y", triggerId).
     */
    interface TriggerListener {
        /**
         * Called when title has been clicked
         *
         * @param type click type
         * @param content click content
         * @param triggerId trigger id
         */
        fun onTitleClicked(type: String, content: String, triggerId: String)

        /**
         * Called when pre-title has been clicked
         *
         * @param type click type
         * @param content click content
         * @param triggerId trigger id
         */
        fun onPreTitleClicked(type: String, content: String, triggerId: String)

        /**
         * Called when button has been clicked
         *
         * @param type click type
         * @param content click content
         * @param triggerId trigger id
         */
        fun onButtonClicked(type: String, content: String, triggerId: String)

        /**
         * Called when description has been clicked
         *
         * @param type click type
         * @param content click content
         * @param triggerId trigger id
         */
        fun onDescriptionClicked(type: String, content: String, triggerId: String)

        /**
         * Called when image has been clicked
         *
         * @param type click type
         * @param content click content
         * @param triggerId trigger id
         */
        fun onImageClicked(type: String, content: String, triggerId: String)

        /**
         * Called when link text has been clicked
         *
         * @param type click type
         * @param content click content
         * @param triggerId trigger id
         */
        fun onLinkClicked(type: String, content: String, triggerId: String)

        /**
         * Called when footer has been clicked
         *
         * @param type click type
         * @param content click content
         * @param triggerId trigger id
         */
        fun onFooterClicked(type: String, content: String, triggerId: String)
    }

    /**
     * Each helper maps one section's Properties to its own listener method, always passing type
     * first and action second, so the lambdas in bindContent only capture the listener, the
     * Properties and the id.
     */
    companion object {
        private fun onTitleClick(
            listener: TriggerListener,
            title: Properties,
            triggerId: String,
            it: View
        ) {
            listener.onTitleClicked(title.type, title.action, triggerId)
        }

        private fun onPreTitleClick(
            listener: TriggerListener,
            prelude: Properties,
            triggerId: String,
            it: View
        ) {
            listener.onPreTitleClicked(prelude.type, prelude.action, triggerId)
        }

        private fun onButtonClick(
            listener: TriggerListener,
            button: Properties,
            triggerId: String,
            it: View
        ) {
            listener.onButtonClicked(button.type, button.action, triggerId)
        }

        private fun onDescriptionClick(
            listener: TriggerListener,
            description: Properties,
            triggerId: String,
            it: View
        ) {
            listener.onDescriptionClicked(description.type, description.action, triggerId)
        }

        private fun onImageClick(
            listener: TriggerListener,
            image: Properties,
            triggerId: String,
            it: View
        ) {
            listener.onImageClicked(image.type, image.action, triggerId)
        }

        private fun onLinkClick(
            listener: TriggerListener,
            link: Properties,
            triggerId: String,
            it: View
        ) {
            listener.onLinkClicked(link.type, link.action, triggerId)
        }

        private fun onFooterClick(
            listener: TriggerListener,
            footer: Properties,
            triggerId: String,
            it: View
        ) {
            listener.onFooterClicked(footer.type, footer.action, triggerId)
        }
    }
}
