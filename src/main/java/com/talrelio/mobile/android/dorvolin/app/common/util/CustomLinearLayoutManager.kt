package com.talrelio.mobile.android.dorvolin.app.common.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager for lists whose rows are replaced wholesale (notifyDataSetChanged):
 * it runs no predictive item animations, which need stable positions across the change.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
