/*
 * Renders a trigger as a compact wall made of a title, a description and a button, inflated from
 * the trigger_box_wall layout, and reports button presses to a WallListener. bind pulls those
 * three sections and the id from the Trigger and passes them, with the styling arguments, to
 * bindContent. bindContent sets the texts or hides disabled sections, attaches the button click,
 * then applies colours, fonts and sizes. Only the button is interactive, and its callback carries
 * nothing but the trigger id.
 */
package com.dorvolin.melrono.sdk.triggers.box

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixvaza.veinte_minutos.R
import model.Properties
import model.Trigger

/**
 * Interactive and customisable trigger box made of a title, a description and a button.
 */
class MelronoTriggerBoxWall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced on every bindContent call. Because it is lateinit, reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: WallListener

    init {
        inflate(context, R.layout.trigger_box_wall, this)
    }

    fun bind(
        data: Trigger,
        listener: WallListener,
        buttonColor: String,
        regularFont: Typeface,
        boldFont: Typeface,
        backgroundColor: String,
        titleColor: String,
        secondaryColor: String,
        buttonTextColor: String,
        titleTextSize: Float,
        descriptionTextSize: Float
    ) {
        // Only title, desc and button are read from the trigger's properties; the other sections
        // play no part in this view.
        bindContent(
            data.property.title,
            data.property.desc,
            data.property.button,
            listener,
            buttonColor,
            regularFont,
            boldFont,
            backgroundColor,
            titleColor,
            secondaryColor,
            buttonTextColor,
            titleTextSize,
            descriptionTextSize,
            data.id
        )
    }

    private fun bindContent(
        title: Properties,
        description: Properties,
        button: Properties,
        listener: WallListener,
        buttonColor: String,
        regularFont: Typeface,
        boldFont: Typeface,
        backgroundColor: String,
        titleColor: String,
        secondaryColor: String,
        buttonTextColor: String,
        titleSize: Float,
        contentSize: Float,
        triggerId: String
    ) {
        val titleTxt: TextView = findViewById(R.id.wall_title)
        val bodyTxt: TextView = findViewById(R.id.wall_description)
        val buttonBtn: Button = findViewById(R.id.wall_button)
        val container: LinearLayout = findViewById(R.id.wall_container)

        this.listener = listener

        if (title.enable)
            titleTxt.text = title.text
        else
            titleTxt.visibility = View.GONE

        if (description.enable)
            bodyTxt.text = description.text
        else
            bodyTxt.visibility = View.GONE

        // The click listener is attached whenever the button is enabled, with no check on type or
        // action, and the callback receives only the trigger id.
        if (button.enable) {
            buttonBtn.text = button.text
            buttonBtn.setOnClickListener { onButtonClick(listener, triggerId, it) }
        }

        // Colours must be strings that Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB",
        // and they are parsed whichever sections are enabled.
        buttonBtn.setBackgroundColor(Color.parseColor(buttonColor))
        buttonBtn.setTextColor(Color.parseColor(buttonTextColor))
        titleTxt.setTextColor(Color.parseColor(titleColor))
        bodyTxt.setTextColor(Color.parseColor(secondaryColor))
        // The background colour goes on the inner wall_container, not on this RelativeLayout
        // itself.
        container.setBackgroundColor(Color.parseColor(backgroundColor))

        titleTxt.typeface = boldFont
        bodyTxt.typeface = regularFont
        buttonBtn.typeface = boldFont
        titleTxt.textSize = titleSize
        bodyTxt.textSize = contentSize
        // The button reuses titleSize, so title and button text always share one size.
        buttonBtn.textSize = titleSize
    }

    interface WallListener {
        /**
         * Called when button has been clicked
         *
         * @param triggerId trigger id
         */
        fun onButtonClicked(triggerId: String)
    }

    companion object {

        private fun onButtonClick(listener: WallListener, triggerId: String, it: View) {
            listener.onButtonClicked(triggerId)
        }
    }
}
