/*
 * Reads the title text, icon, font and text colour from the PerfilNavigationView styleable
 * attributes at construction and applies them to the bound title and icon views. Afterwards,
 * callers can replace the title or draw a disabled-looking foreground over the card.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.profile

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NavigationBinding
import com.ixvaza.veinte_minutos.R

class PerfilNavigationView : ConstraintLayout {

    private val binding: NavigationBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = NavigationBinding.inflate(LayoutInflater.from(context), this, true)

        // The typed array is recycled at the end of apply, so every attribute read must stay above
        // that call. Index 3 feeds the title, and index 0 feeds the icon.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PerfilNavigationView,
                0, 0
        ).apply {
            getString(3)?.let {
                binding.title.text = it
            }

            getDrawable(0)?.let {
                binding.navigationIcon.setImageDrawable(it)
            }

            // TypedArray.getFont needs API 26 (O). On older devices, the title keeps its default
            // typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getFont(2)
                        ?.let { font ->
                            binding.title.typeface = font
                        }
            }

            // Unlike the other attributes, the colour is always applied, and it falls back to
            // colorPrimaryText when index 1 is absent.
            val color = getColor(1, context.getColor(R.color.colorPrimaryText))
            binding.title.setTextColor(color)
            recycle()
        }
    }

    fun showDisabledForeground() {
        // The drawable is set as the card's foreground, so it is drawn above the card's content
        // and the content beneath still shows through it.
        binding.cvPerfilNavigation.foreground = AppCompatResources.getDrawable(context, R.drawable.disable_profile_background)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
