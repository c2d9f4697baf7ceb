/*
 * Builds a non-cancelable AlertDialog from a Trigger's properties and passes taps on its elements
 * to an ActionListener. The constructor inflates the layout and creates the dialog. It then calls
 * setupContent, which shows, hides or wires each element from its Properties flags and applies
 * colors, typefaces and text sizes. Every element handler except close dismisses the dialog and,
 * unless the element's action is "Cierre", reports type, action and the trigger id to the
 * listener. Nothing appears until show is called, which puts the inflated view in as the dialog's
 * content.
 */
package ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import app.modal.isValidUrl
import app.modal.loadImage
import com.ixvaza.veinte_minutos.R

import model.Properties
import model.Trigger

/**
 * Each color argument is passed to Color.parseColor inside setupContent, so a string it cannot
 * parse throws IllegalArgumentException during construction rather than at show time.
 */
class MessageDialog(
    context: Context,
    data: Trigger,
    useStyledDialog: Boolean,
    listener: ActionListener,
    buttonColor: String,
    regularFont: Typeface,
    mediumFont: Typeface,
    boldFont: Typeface,
    backgroundColor: String,
    titleColor: String,
    secondaryColor: String,
    buttonTextColor: String,
    titleTextSize: Float,
    descriptionTextSize: Float
){

    /**
     * Inflated with no parent, and it only becomes visible once show installs it as the dialog's
     * content view.
     */
    private val dialogView = View.inflate(context, R.layout.message_dialog_b_sdk, null)
    private val dialog: AlertDialog
    private val listener: ActionListener

    /**
     * setupContent reads the Trigger and wires every view before show can be called, so the dialog
     * is fully configured by the time it appears.
     */
    init {
        // Create the dialog based on the flag
        this.dialog = if (useStyledDialog) {
            // The styled variant applies R.style.MelronoFullscreenDialog; otherwise the context's default
            // dialog theme is used.
            AlertDialog.Builder(context, R.style.MelronoFullscreenDialog)
        } else {
            // With setCancelable(false), the back key and taps outside do not cancel the dialog,
            // so it only closes through the element handlers.
            AlertDialog.Builder(context)
        }.setCancelable(false).create()

        // Set click listeners and configurations for various elements only if they are enabled
        setupContent(
            dialogView, data.property.title, data.property.desc, data.property.preTitle,
            data.property.button, data.property.image, data.property.footer, data.property.linkTest,
            data.property.closeButton,
            buttonColor, regularTypeface = regularFont, mediumTypeface = mediumFont,
            boldTypeface = boldFont, backgroundColor, titleColor, secondaryColor, buttonTextColor,
            titleTextSize = titleTextSize, descriptionTextSize = descriptionTextSize,
            data.id

        )

        // This is assigned after setupContent registers its click lambdas, which is fine because
        // the lambdas read the field only when a tap happens, long after init finishes.
        this.listener = listener
    }


    /**
     * Used only by the close handler, while the other handlers call dialog.dismiss directly.
     */
    private fun dismiss(){
        dialog.dismiss();
    }

    /**
     * Title, pre-title and button get a click handler only when their type is non-empty, while
     * footer, description, link and image check action instead. For example, an enabled title with
     * type "" shows its text but ignores taps.
     */
    private fun setupContent(
        dialogView: View, title: Properties, description: Properties, preTitle: Properties,
        button: Properties, image: Properties?, footer: Properties?, link: Properties?,
        close: Properties, buttonColor: String, regularTypeface: Typeface,
        mediumTypeface: Typeface, boldTypeface: Typeface, backgroundColor: String,
        titleColor: String, secondaryColor: String, buttonTextColor: String,
        titleTextSize: Float, descriptionTextSize: Float, id: String
    ) {
        val ivClose: ImageView = dialogView.findViewById(R.id.close)
        val ivImage: ImageView = dialogView.findViewById(R.id.image)
        val tvPreTitle: TextView = dialogView.findViewById(R.id.preTitle)
        val btnAction: Button = dialogView.findViewById(R.id.button)
        val tvFooter: TextView = dialogView.findViewById(R.id.footer)
        val tvDescription: TextView = dialogView.findViewById(R.id.description)
        val tvLink: TextView = dialogView.findViewById(R.id.link)
        val tvTitle: TextView = dialogView.findViewById(R.id.title)

        // Close has no type or action check, so an enabled close icon always gets a handler.
        if (close.enable) {
            ivClose.setOnClickListener { view -> onCloseClick(id, view) }
        } else {
            ivClose.visibility = View.GONE
        }

        if (title.enable) {
            tvTitle.text = title.text
            if (title.type.isNotEmpty()) tvTitle.setOnClickListener { view ->
                onTitleClick(
                    title,
                    id,
                    view
                )
            }
        } else {
            tvTitle.visibility = View.GONE
        }

        if (preTitle.enable) {
            tvPreTitle.text = preTitle.text
            if (preTitle.type.isNotEmpty()) tvPreTitle.setOnClickListener { view ->
                onPreTitleClick(
                    preTitle,
                    id,
                    view
                )
            }
        } else {
            tvPreTitle.visibility = View.GONE
        }

        if (button.enable) {
            btnAction.text = button.text
            if (button.type.isNotEmpty()) btnAction.setOnClickListener { view ->
                onButtonClick(
                    button,
                    id,
                    view
                )
            }
        } else {
            btnAction.visibility = View.GONE
        }

        // With an action, the footer text is wrapped in <u> and parsed as HTML so it renders
        // underlined and tappable. Without one it is set as plain text and has no handler.
        if (footer!!.enable) {
            if (footer.action.isNotEmpty()) {
                tvFooter.text = HtmlCompat.fromHtml("<u>${footer.text}</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                tvFooter.setOnClickListener { view -> onFooterClick(footer, id, view) }
            } else {
                tvFooter.text = footer.text
            }
        } else {
            tvFooter.visibility = View.GONE
        }

        if (description.enable) {
            tvDescription.text = description.text
            if (description.action.isNotEmpty()) tvDescription.setOnClickListener { view ->
                onDescriptionClick(
                    description,
                    id,
                    view
                )
            }
        } else {
            tvDescription.visibility = View.GONE
        }

        // Follows the same underline-if-actionable rule as the footer.
        if (link!!.enable) {
            if (link.action.isNotEmpty()) {
                tvLink.text = HtmlCompat.fromHtml("<u>${link.text}</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                tvLink.setOnClickListener { view -> onLinkClick(link, id, view) }
            } else {
                tvLink.text = link.text
            }
        } else {
            tvLink.visibility = View.GONE
        }

        // A null image, or an enabled image with an invalid URL, leaves ivImage as inflated, without
        // hiding it or loading anything.
        if (image != null) {
            // A disabled image is hidden whatever its URL, because !image.enable alone makes the
            // condition true. For example, enable=false with text "abc" goes to GONE, while
            // enable=true with text "abc" skips the whole block.
            if (image.text.isValidUrl() || !image.enable) {
                    if (image.enable) {
                        ivImage.loadImage(image.text)
                        // The image becomes tappable only when it is enabled, has a valid URL and
                        // a non-empty action.
                        if (image.action.isNotEmpty()) ivImage.setOnClickListener { view ->
                            onImageClick(
                                image,
                                id,
                                view
                            )
                        }
                    } else {
                        ivImage.visibility = View.GONE
                    }
            }

        }

        // Styling runs for hidden views too, so every color string must parse even when its
        // element is disabled. The secondary color is shared by description, pre-title, footer and
        // link.
        btnAction.setBackgroundColor(Color.parseColor(buttonColor))
        tvTitle.setTextColor(Color.parseColor(titleColor))
        tvDescription.setTextColor(Color.parseColor(secondaryColor))
        tvPreTitle.setTextColor(Color.parseColor(secondaryColor))
        tvFooter.setTextColor(Color.parseColor(secondaryColor))
        tvLink.setTextColor(Color.parseColor(secondaryColor))
        btnAction.setTextColor(Color.parseColor(buttonTextColor))
        dialogView.setBackgroundColor(Color.parseColor(backgroundColor))
        // Bold goes to pre-title, button and link, medium to the title, and regular to description
        // and footer.
        tvPreTitle.typeface = boldTypeface
        tvTitle.typeface = mediumTypeface
        tvDescription.typeface = regularTypeface
        tvFooter.typeface = regularTypeface
        btnAction.typeface = boldTypeface
        tvLink.typeface = boldTypeface
        // The textSize property setter interprets values in sp. Only title and description are
        // resized, and the others keep their layout sizes.
        tvTitle.textSize = titleTextSize
        tvDescription.textSize = descriptionTextSize

        // Tints the close icon with the title color so it matches the heading.
        ivClose.setColorFilter(Color.parseColor(titleColor))
    }

    /**
     * Close reports to the listener before dismissing and, unlike the other handlers, has no
     * "Cierre" check.
     */
    private fun onCloseClick(id: String, view: View) {
        listener.onClose(id)
        dismiss()
    }

    /**
     * The dialog is dismissed before the action is examined. An action equal to "Cierre" (exact,
     * case-sensitive match) only closes the dialog, and any other action is forwarded with the
     * element's type and the trigger id.
     */
    private fun onTitleClick(title: Properties, id: String, view: View) {
        dialog.dismiss()
        if (title.action != "Cierre") {
            listener.onTitleAction(title.type, title.action, id)
            dialog.dismiss()
        }
    }

    /**
     * Same dismiss-then-forward rule as onTitleClick, reported through onPreTitleAction.
     */
    private fun onPreTitleClick(preTitle: Properties, id: String, view: View) {
        dialog.dismiss()
        if (preTitle.action != "Cierre") {
            listener.onPreTitleAction(preTitle.type, preTitle.action, id)
            dialog.dismiss()
        }
    }

    /**
     * Same rule, reported through onButtonAction.
     */
    private fun onButtonClick(button: Properties, id: String, view: View) {
        dialog.dismiss()
        if (button.action != "Cierre") {
            listener.onButtonAction(button.type, button.action, id)
            dialog.dismiss()
        }
    }

    /**
     * Same rule, reported through onFooterAction.
     */
    private fun onFooterClick(footer: Properties, id: String, view: View) {
        dialog.dismiss()
        if (footer.action != "Cierre") {
            listener.onFooterAction(footer.type, footer.action, id)
            dialog.dismiss()
        }
    }

    /**
     * Same rule, reported through onDescriptionAction.
     */
    private fun onDescriptionClick(description: Properties, id: String, view: View) {
        dialog.dismiss()
        if (description.action != "Cierre") {
            listener.onDescriptionAction(description.type, description.action, id)
            dialog.dismiss()
        }
    }

    /**
     * Same rule, reported through onLinkAction.
     */
    private fun onLinkClick(link: Properties, id: String, view: View) {
        dialog.dismiss()
        if (link.action != "Cierre") {
            listener.onLinkAction(link.type, link.action, id)
            dialog.dismiss()
        }
    }

    /**
     * Same rule, reported through onImageAction.
     */
    private fun onImageClick(image: Properties, id: String, view: View) {
        dialog.dismiss()
        if (image.action != "Cierre") {
            listener.onImageAction(image.type, image.action, id)
            dialog.dismiss()
        }
    }

    /**
     * setContentView must follow show. The first show runs AlertDialog's own content setup, which
     * would replace a view set beforehand.
     */
    fun show() {
        dialog.show()
        dialog.setContentView(dialogView)

    }

    /**
     * Every callback receives the trigger id. Type and action are copied from the tapped element's
     * Properties, and onClose gets only the id.
     */
    interface ActionListener {
        fun onButtonAction(type: String, action: String, id: String)
        fun onTitleAction(type: String, action: String, id: String)
        fun onImageAction(type: String, action: String, id: String)
        fun onLinkAction(type: String, action: String, id: String)
        fun onClose(id: String)
        fun onPreTitleAction(type: String, action: String, id: String)
        fun onDescriptionAction(type: String, action: String, id: String)
        fun onFooterAction(type: String, action: String, id: String)
    }
}
