/*
 * Abstract click-listener base holding a LiveLastMinute that subclasses read in their onClick
 * implementations.
 */
package ui.live

import android.view.View

import app.article.LiveLastMinute

abstract class LiveMinuteClickListener(protected val liveLastMinute: LiveLastMinute) : View.OnClickListener
