/*
 * Shared base for the app's fragments: it reaches the hosting activity, the application and the
 * stored user preferences (font size, theme), ties event bus registration to the view lifecycle,
 * and shows snackbar messages. Lookups chain fragment to activity to application to preferences,
 * and each step yields null once the fragment has no activity. Messages go to an optional
 * CoordinatorLayout anchor bound from the layout, and fall back to the activity when that anchor
 * is absent.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.activity.BaseNavigationUpActivity;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.event.BaseEvent;
import com.ixvaza.veinte_minutos.helper.UiHelper;

import java.util.UUID;

public abstract class BaseFragment extends Fragment {

    /**
     * Regenerated in every onCreate and never saved to the Bundle, so a recreated fragment gets a
     * different identifier.
     */
    private String mFragmentId; // Unique identifier that every child fragment contains
    /**
     * Defaults to false until setUserVisibleHint is called.
     */
    private boolean mVisibleHint;
    /**
     * Optional binding: layouts without this id leave the field null, which switches messages to
     * the activity.
     */
    @BindView(R.id.snackbar_position) @Nullable CoordinatorLayout mSnackBarPosition;

    /**
     * Generate a unique identifier for this fragment
     */
    private void generateUniqueIdentifier() {

        mFragmentId = UUID.randomUUID().toString();
    }

    public BaseActivity getBaseActivity() {

        FragmentActivity fragmentActivity = getActivity();
        // The hosting activity must be a BaseActivity, otherwise the cast throws
        // ClassCastException.
        return fragmentActivity != null ? (BaseActivity) fragmentActivity : null;
    }

    protected BaseNavigationUpActivity getBaseNavigationUpActivity() {

        FragmentActivity fragmentActivity = getActivity();
        // Only hosts extending BaseNavigationUpActivity are valid here; any other activity makes
        // the cast throw.
        return fragmentActivity != null ? (BaseNavigationUpActivity) fragmentActivity : null;
    }

    public CustomApplication getCustomApplication() {

        BaseActivity baseActivity = getBaseActivity();
        return baseActivity != null ? baseActivity.getCustomApplication() : null;
    }

    public FontSize getFontSize() {

        CustomApplication customApplication = getCustomApplication();
        // Returns null when detached; otherwise the preference is resolved through the settings
        // manager.
        return customApplication != null ? customApplication.getUserPreferences().getFontSize(
            customApplication.getSettingsManager()) : null;
    }

    protected String getFragmentUniqueIdentifier() {

        return mFragmentId;
    }

    public int getScreenWidth() {

        return UiHelper.getScreenWidth(getBaseActivity());
    }

    public int getScreenWidthWithoutDrawer() {

        // Subtracts the drawer dimension in pixels, e.g. a 1080 px screen with a 240 px drawer
        // gives 840.
        return getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.drawer_width);
    }

    public AppTheme getUserTheme() {

        CustomApplication customApplication = getCustomApplication();
        return customApplication != null ? customApplication.getUserPreferences().getAppTheme(
            customApplication.getSettingsManager()) : null;
    }

    protected boolean hasVisibleHint() {

        return mVisibleHint;
    }

    protected boolean isAdsEnabled() {

        return getResources().getBoolean(R.bool.ads_enabled);
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        generateUniqueIdentifier();
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration lasts for the view's lifetime, matching the unregister in onDestroyView;
        // overriding subclasses must call super to keep the pair balanced.
        EventBus.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroyView() {

        EventBus.unregister(this);
        super.onDestroyView();
    }

    protected void publish(BaseEvent event) {

        EventBus.publish(event);
    }

    protected void sendTagManagerRequest(String screenName, String tagManagerId) {

        String message = "About to send TagManager:";
        message += tagManagerId;
        message += ",screenName:";
        message += screenName;

        // Throws NullPointerException if called while detached, because getCustomApplication then
        // returns null.
        getCustomApplication().sendTagManagerRequest(screenName, tagManagerId);
    }

    protected void setToolbarTitle(String title) {

        BaseNavigationUpActivity baseNavigationUpActivity = getBaseNavigationUpActivity();
        // Silently skipped when detached or when no navigation-up host is present.
        if (baseNavigationUpActivity != null) {
            baseNavigationUpActivity.setToolbarTitle(title);
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Cached so subclasses can query visibility through hasVisibleHint.
        mVisibleHint = isVisibleToUser;
    }

    protected void showMessage(@StringRes int messageId) {

        // Use the fragment's own snackbar anchor if present, otherwise delegate to the activity
        if (mSnackBarPosition != null) {
            // The final duration is indefinite, so the snackbar stays until the user taps the
            // accept action, whose listener does nothing beyond dismissing.
            Snackbar.make(mSnackBarPosition, messageId, Snackbar.LENGTH_LONG).setAction(R.string.accept_ok, new View.OnClickListener() {
                @Override public void onClick(View view) {
                }
            }).setDuration(Snackbar.LENGTH_INDEFINITE).show();
        } else {
            BaseActivity baseActivity = getBaseActivity();
            if (baseActivity != null) {
                baseActivity.showMessage(messageId);
            }
        }
    }

    protected void showMessageWithoutAction(@StringRes int messageId) {

        // Use the fragment's own snackbar anchor if present, otherwise delegate to the activity
        if (mSnackBarPosition != null) {
            // Unlike showMessage, this snackbar has no action and hides itself after the long
            // duration.
            Snackbar.make(mSnackBarPosition, messageId, Snackbar.LENGTH_LONG).setDuration(Snackbar.LENGTH_LONG).show();
        } else {
            BaseActivity baseActivity = getBaseActivity();
            if (baseActivity != null) {
                baseActivity.showMessageWithoutAction(messageId);
            }
        }
    }
}
