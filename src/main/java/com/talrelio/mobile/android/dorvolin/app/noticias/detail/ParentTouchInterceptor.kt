/*
 * Stops ancestor views from intercepting gestures that start on the given RecyclerView, so a
 * nested list keeps its own scrolling.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ParentTouchInterceptor(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener
{
     override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            // The request is renewed on each down because ancestors clear it per gesture;
            // returning false keeps the RecyclerView's normal handling.
            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

     override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

     override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
