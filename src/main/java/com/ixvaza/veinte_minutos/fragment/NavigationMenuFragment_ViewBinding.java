/*
 * Fills the fragment's annotated view fields with views found by id in the inflated layout, and
 * nulls them on unbind. ButterKnife.bind in the fragment creates this binding. The parent binding
 * handles BaseFragment's fields first, because the super constructor runs before these lookups.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.NavigationMenuFixedSectionView;
import com.ixvaza.veinte_minutos.view.NavigationMenuHeaderView;

public class NavigationMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Kept only until unbind, where it also marks whether the bindings have already been cleared.
     */
    private NavigationMenuFragment target;

    @UiThread
    public NavigationMenuFragment_ViewBinding(NavigationMenuFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has the wrong type, so every one of these views must exist in the layout.
        target.mMenuItemsContainer = Utils.findRequiredViewAsType(source, R.id.menu_items_container, "field 'mMenuItemsContainer'", LinearLayout.class);
        target.mFavoritesSection = Utils.findRequiredViewAsType(source, R.id.favorites_section, "field 'mFavoritesSection'", NavigationMenuFixedSectionView.class);
        target.mPrintedSection = Utils.findRequiredViewAsType(source, R.id.printed_section, "field 'mPrintedSection'", NavigationMenuFixedSectionView.class);
        target.mWeatherSection = Utils.findRequiredViewAsType(source, R.id.weather_section, "field 'mWeatherSection'", NavigationMenuFixedSectionView.class);
        target.mSettingsSection = Utils.findRequiredViewAsType(source, R.id.settings_section, "field 'mSettingsSection'", NavigationMenuFixedSectionView.class);
        target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_politics, "field 'mPrivacyPolicy'", NavigationMenuFixedSectionView.class);
        target.mLegalPolicy = Utils.findRequiredViewAsType(source, R.id.legal, "field 'mLegalPolicy'", NavigationMenuFixedSectionView.class);
        target.mCookiesPolicy = Utils.findRequiredViewAsType(source, R.id.cookies_policy, "field 'mCookiesPolicy'", NavigationMenuFixedSectionView.class);
        target.mContactSection = Utils.findRequiredViewAsType(source, R.id.contact_section, "field 'mContactSection'", NavigationMenuFixedSectionView.class);
        target.mNavigationMenuHeader = Utils.findRequiredViewAsType(source, R.id.menu_header, "field 'mNavigationMenuHeader'", NavigationMenuHeaderView.class);
    }

    @Override
    public void unbind() {
        NavigationMenuFragment target = this.target;

        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // The fields are nulled so the fragment does not hold onto the old views after they are
        // destroyed.
        target.mMenuItemsContainer = null;
        target.mFavoritesSection = null;
        target.mPrintedSection = null;
        target.mWeatherSection = null;
        target.mSettingsSection = null;
        target.mPrivacyPolicy = null;
        target.mLegalPolicy = null;
        target.mCookiesPolicy = null;
        target.mContactSection = null;
        target.mNavigationMenuHeader = null;

        // The parent's fields are cleared after this class's own fields.
        super.unbind();
    }

}
