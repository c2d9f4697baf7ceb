/*
 * A retry panel: fragments store an error bundle and a message on it, and a tap on retry passes
 * that bundle to errorListener.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.ErrorViewBinding
import app.error.handler.ErrorHandler
import app.error.model.ErrorBundle

/**
 * Shows an error message with a retry button; a tap hands the current error bundle to the listener.
 */
class ErrorView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private val binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this)

    var errorListener: ErrorHandler? = null

    var errorBundle: ErrorBundle? = null

    /**
     * Backed by the TextView, so the getter returns what was last shown.
     */
    var errorMessage: String?
        get() = binding.messageText.text?.toString()
        set(value) {
            binding.messageText.text = value
        }

    init {
        binding.retryButton.setOnClickListener {
            // Without a stored bundle a tap does nothing, and a null listener drops it too.
            val bundle = errorBundle ?: return@setOnClickListener
            errorListener?.handle(bundle)
        }
    }
}
