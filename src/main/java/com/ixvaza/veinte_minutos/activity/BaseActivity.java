/*
 * Supplies shared plumbing for the app's screens. Each onCreate gives the instance a fresh random
 * id and applies the user's chosen theme. Between onResume and onPause the activity is registered
 * on the event bus and reported to analytics as foreground. Preference reads and writes go through
 * the application's user preferences together with its settings manager. The snackbar helpers
 * depend on mSnackBarPosition, which the generated view binding fills in. When the layout has no
 * such view, those helpers do nothing.
 */
package com.ixvaza.veinte_minutos.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.comscore.Analytics;
import com.google.android.material.snackbar.Snackbar;
import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

import java.util.UUID;

/**
 * Base activity class for common requirements.
 * - Bus event register.
 * - Activity id generation for Otto.
 */
public abstract class BaseActivity extends AppCompatActivity {

	private static final String TAG = "BaseActivity";

	/**
	 * Optional binding: stays null when the inflated layout has no snackbar_position view, which
	 * is why both snackbar helpers check it before showing anything.
	 */
	@Nullable
	@BindView(R.id.snackbar_position)
	CoordinatorLayout mSnackBarPosition;

	/**
	 * A new UUID is generated on every onCreate, so an activity recreated after rotation gets a
	 * different id from the instance it replaces.
	 */
	private String mActivityId;

	protected static final String CONTAINER_ID = "GTM-TKHMGZ";

	protected static final long TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS = 5000;

	private void generateUniqueIdentifier() {
		mActivityId = UUID.randomUUID().toString();
	}

	public String getActivityUniqueIdentifier() {
		return mActivityId;
	}

	protected View getContentView() {
		return findViewById(android.R.id.content);
	}

	public CustomApplication getCustomApplication() {
		return (CustomApplication) getApplication();
	}

	/**
	 * Returns null when no application object is available, so callers must handle a missing font
	 * size.
	 */
	public FontSize getFontSize() {
		CustomApplication application = getCustomApplication();
		if (application != null) {
			return application.getUserPreferences().getFontSize(application.getSettingsManager());
		} else {
			return null;
		}
	}

	/**
	 * The result, possibly null, is handed straight to AppThemeHelper.getThemeResId in onCreate.
	 */
	public AppTheme getUserTheme() {
		CustomApplication application = getCustomApplication();
		if (application != null) {
			return application.getUserPreferences().getAppTheme(application.getSettingsManager());
		} else {
			return null;
		}
	}

	/**
	 * Does nothing when no view has focus, because the window token to hide the keyboard from
	 * comes from the focused view.
	 */
	public void hideKeyboard() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Falls back to false when no application object is available.
	 */
	public boolean isFavoriteFirstTime() {
		CustomApplication application = getCustomApplication();
		if (application != null) {
			return application.getUserPreferences().isFavoriteFirstTime(application.getSettingsManager());
		} else {
			return false;
		}
	}

	/**
	 * Falls back to false when no application object is available, the same as
	 * isFavoriteFirstTime.
	 */
	public boolean isFirstLaunch() {
		CustomApplication application = getCustomApplication();
		if (application != null) {
			return application.getUserPreferences().isFirstLaunch(application.getSettingsManager());
		} else {
			return false;
		}
	}

	/**
	 * The theme is set here, after super.onCreate and before any subclass calls setContentView, so
	 * inflated layouts pick up the user's theme.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		generateUniqueIdentifier();

		// set theme
		int appTheme = AppThemeHelper.getThemeResId(getUserTheme());
		setTheme(appTheme);
	}

	/**
	 * Mirrors onResume: bus events are delivered only while the activity is in the foreground, so
	 * the register and unregister calls must stay paired.
	 */
	@Override
	public void onPause() {
		super.onPause();
		EventBus.unregister(this);
		Analytics.notifyExitForeground();
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.register(this);
		Analytics.notifyEnterForeground();
	}

	/**
	 * The commit sits in finally, so the transaction is committed even if replace throws. Plain
	 * commit() throws if called after the activity state has been saved.
	 */
	protected void replaceContentFrame(Fragment newFragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		try {
			ft.replace(R.id.content_frame, newFragment);
		} finally {
			ft.commit();
		}
	}

	/**
	 * Unlike the getters, there is no null check on the application here.
	 */
	public void setFavoriteFirstTime(boolean isFavoriteFirstTime) {
		CustomApplication application = getCustomApplication();
		application.getUserPreferences().setFavoritesFirstTime(isFavoriteFirstTime, application.getSettingsManager());
	}

	public void setFirstLaunch(boolean isFirstTime) {
		CustomApplication application = getCustomApplication();
		application.getUserPreferences().setFirstLaunch(isFirstTime, application.getSettingsManager());
	}

	/**
	 * Display a message with an OK action in a snackbar until it is dismissed.
	 *
	 * @param stringId
	 *            the message to be shown in the snackbar.
	 */
	public void showMessage(@StringRes int stringId) {
		// Resolves the resource and delegates to the String overload, so the message gets the same
		// indefinite snackbar with an OK action.
		showMessage(getString(stringId));
	}

	/**
	 * Auto-dismisses after LENGTH_LONG and has no action button. Nothing is shown when the
	 * snackbar anchor was not bound.
	 */
	public void showMessageWithoutAction(@StringRes int stringId) {
		if (mSnackBarPosition != null) {
			Snackbar.make(mSnackBarPosition, stringId, Snackbar.LENGTH_LONG)
					.setDuration(Snackbar.LENGTH_LONG).show();
		}
	}

	/**
	 * Display a message with an OK action in a snackbar until it is dismissed.
	 *
	 * @param message
	 *            the message to be shown in the snackbar.
	 */
	public void showMessage(String message) {
		// The LENGTH_LONG passed to make is overridden by setDuration(LENGTH_INDEFINITE), so the
		// snackbar stays until the user taps OK or dismisses it.
		if (mSnackBarPosition != null) {

			Snackbar.make(mSnackBarPosition, message, Snackbar.LENGTH_LONG).setAction(
					R.string.accept_ok,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// don't need to catch because the snackbar is
							// dismissed when this is called.
						}
					}
			).setDuration(Snackbar.LENGTH_INDEFINITE).show();

		}
	}
}
