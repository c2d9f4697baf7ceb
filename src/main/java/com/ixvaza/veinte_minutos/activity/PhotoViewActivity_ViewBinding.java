/*
 * Finds the photo pager in a root view and assigns it to the activity's mPager after the base
 * activity's views are bound. unbind clears it and the stored target, and a second unbind throws.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.PhotoViewPager;

public class PhotoViewActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
    private PhotoViewActivity target;

    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
        super(target, source);

        this.target = target;

        // The view with this id must exist and be a PhotoViewPager, or binding fails.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'mPager'", PhotoViewPager.class);
    }

    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;

        super.unbind();
    }
}
