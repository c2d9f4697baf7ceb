/*
 * Looks up the four views of the notifications settings screen inside a root view and stores them
 * in the activity's fields, then clears those fields again on unbind. The one-argument constructor
 * uses the window's decor view as that root. The superclass binding runs first, so the base
 * activity's own views are bound before these. unbind can run only once, because it nulls the
 * stored target.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ProgressView;

public class NotificationsSettingsActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
    private NotificationsSettingsActivity target;

    @UiThread
    public NotificationsSettingsActivity_ViewBinding(NotificationsSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsSettingsActivity_ViewBinding(NotificationsSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id, or a view of another class, stops binding with an
        // error instead of leaving a null field.
        target.mainRelLayout = Utils.findRequiredViewAsType(source, R.id.mainRelLayout, "field 'mainRelLayout'", RelativeLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
        target.mSubscriptionsList = Utils.findRequiredViewAsType(source, R.id.subs_list, "field 'mSubscriptionsList'", LinearLayout.class);
        target.mSwipeRefreshNotif = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_notification, "field 'mSwipeRefreshNotif'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NotificationsSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainRelLayout = null;
        target.mProgress = null;
        target.mSubscriptionsList = null;
        target.mSwipeRefreshNotif = null;

        super.unbind();
    }
}
