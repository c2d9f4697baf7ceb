/*
 * Sets up a toolbar with an up button and an optional navigation drawer, and swaps fragments into
 * the content and navigation-menu frames. It tracks whether the home collection is showing and
 * whether the menu fragment has been added. Both flags and the toolbar title survive recreation
 * through the saved-instance bundle. Subclasses must bind the views before calling any
 * initialize*Toolbar method. They restore the title through restoreToolbarState. Leaving the
 * screen through back or up shows a loaded interstitial, if one is set, and then finishes.
 */
package com.ixvaza.veinte_minutos.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.FixedSectionType;
import com.ixvaza.veinte_minutos.core.NavigationMenuItem;
import com.ixvaza.veinte_minutos.core.NavigationMenuItemType;
import com.ixvaza.veinte_minutos.event.FixedSectionClickedEvent;
import com.ixvaza.veinte_minutos.event.NavigationMenuItemClickedEvent;
import com.ixvaza.veinte_minutos.fragment.ContentCollectionFragment;
import com.ixvaza.veinte_minutos.fragment.FavoriteCollectionFragment;
import com.ixvaza.veinte_minutos.fragment.HoroscopeDetailFragment;
import com.ixvaza.veinte_minutos.fragment.NavigationMenuFragment;
import com.ixvaza.veinte_minutos.fragment.SettingsFragment;
import com.ixvaza.veinte_minutos.helper.InterstitialHelper;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;

import com.squareup.otto.Subscribe;

/**
 * Base navigation activity with navigation menu and navigation up at the top.
 *
 */
public class BaseNavigationUpActivity extends BaseActivity {

	private static final String TAG = "NavigationUpActivity";

	/**
	 * Null means the logo is showing instead of a title. The value is saved under STATE_TITLE and
	 * read back by restoreToolbarState.
	 */
	private String mTitle;
	/**
	 * True only while the content frame holds the SECTION collection whose id is
	 * COVER_ITEM_NUMBER. Each typed replaceContentFrame variant updates it, but the inherited
	 * Fragment overload does not.
	 */
	private boolean mHomeCollectionLoaded;

	private static final String STATE_TITLE = "toolbarTitle";
	private static final String STATE_IS_HOME_LOADED = "homeCollectionLoaded";
	private static final String STATE_MENU_INITIALIZED = "menuInitialized";

	/**
	 * Guards against adding the navigation menu fragment twice. It is persisted because, after
	 * recreation, the fragment manager restores the old menu fragment.
	 */
	private boolean mMenuInitialized;

	public static final String NAVIGATION_MENU_FRAGMENT_TAG ="navigation_menu_fragment";
	/**
	 * Collection ids are compared as strings, so the home section must have the id "1" exactly.
	 */
	public static final String COVER_ITEM_NUMBER = "1";
	/**
	 * Owned by this activity: its listener is detached whenever it is replaced or the activity is
	 * destroyed.
	 */
	private PublisherInterstitialAd mInterstitial;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	/**
	 * Created only in initializeCoverToolbar when a drawer layout exists. Every use null-checks
	 * it.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * Optional binding: null on layouts without a drawer, and every drawer method checks it.
	 */
	@BindView(R.id.drawer_layout)
	DrawerLayout mDrawerLayout;

	/**
	 * Only on Lollipop and later. The toolbar is padded and grown by the status bar height. For
	 * example, a 24px status bar and a 56px actionBarSize give a top padding of 24 and a height of
	 * 80. The cast requires the toolbar to sit inside an AppBarLayout.
	 */
	private void fixStatusPadding() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// beginning with Lollipop status bar is transparent and we need for
			// toolbar to own the space
			// on top of it.
			Window w = getWindow();
			w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// add some padding to the toolbar
			mToolbar.setPadding(0, UiHelper.getStatusBarHeight(this), 0, 0);

			// increase toolbar height to maintain it's height with added padding
			int actionBarHeight = 0;
			TypedValue tv = new TypedValue();
			// If the theme does not resolve actionBarSize, the height stays 0 and the toolbar is
			// only as tall as the status bar.
			if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
			{
				actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
			}
			AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
			params.height = actionBarHeight + UiHelper.getStatusBarHeight(this);
			mToolbar.setLayoutParams(params);
		}
	}

	/**
	 * The interstitial is shown only when it has finished loading. finish() runs either way, so
	 * the activity closes even with no ad set.
	 */
	protected void closeActivityDisplayingInterstitial() {
		if (mInterstitial != null) {
			if(mInterstitial.isLoaded()) {
				InterstitialHelper.showInterstitial(mInterstitial, new AdListener() {
											});
			}
		}

		// close the activity no matter what
		finish();
	}

	/**
	 * In big-tablet landscape the drawer is left as it is.
	 */
	protected void closeNavigationMenu() {
		if (mDrawerLayout != null && (!getCustomApplication().isBigTabletLandscape())) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		}
	}

	/**
	 * Returns null until a replaceNavigationMenuFrame method has added the menu fragment under
	 * this tag.
	 */
	protected NavigationMenuFragment findNavigationMenuFragment() {
		return (NavigationMenuFragment) getSupportFragmentManager().findFragmentByTag(NAVIGATION_MENU_FRAGMENT_TAG);
	}

	public PublisherInterstitialAd getInterstitial() {
		return mInterstitial;
	}

	public Toolbar getToolbar() {
		return mToolbar;
	}

	/**
	 * Differs from initializeToolbar: it hides the up button in big-tablet landscape, and it is
	 * the only place the drawer toggle is created.
	 */
	protected void initializeCoverToolbar() {
		fixStatusPadding();

		setSupportActionBar(mToolbar);

		// initialize actionbar and homebutton
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			if (!getCustomApplication().isBigTabletLandscape()) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeButtonEnabled(true);
			} else {
				actionBar.setDisplayHomeAsUpEnabled(false);
			}
		}

		// initialize drawer elements
		if (mDrawerLayout != null) {
				mDrawerToggle = new ActionBarDrawerToggle(
						this, /* host Activity */
						mDrawerLayout, /* DrawerLayout object */
						R.string.drawer_opened,
						R.string.drawer_closed
				);
			mDrawerLayout.setDrawerListener(mDrawerToggle);
		}
	}

	/**
	 * Same as initializeToolbar but without the status-bar padding adjustment.
	 */
	protected void initializePhotoViewToolbar () {
		setSupportActionBar(mToolbar);

		// initialize actionbar and homebutton
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
	}

	protected void initializeToolbar() {
		fixStatusPadding();

		setSupportActionBar(mToolbar);

		// initialize actionbar and homebutton
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
	}

	protected boolean isHomeLoaded() {
		return mHomeCollectionLoaded;
	}

	/**
	 * Reports false when there is no drawer or in big-tablet landscape, matching the cases
	 * closeNavigationMenu skips.
	 */
	protected boolean isNavigationMenuOpen() {
		if (mDrawerLayout != null && (!getCustomApplication().isBigTabletLandscape())) {
			return mDrawerLayout.isDrawerOpen(GravityCompat.START);
		} else {
			return false;
		}
	}

	/**
	 * Back always exits through the interstitial path; an open drawer is not closed first.
	 */
	@Override
	public void onBackPressed() {
		closeActivityDisplayingInterstitial();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (mDrawerToggle != null) {
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * Restores the two flags saved in onSaveInstanceState. The title is restored separately when a
	 * subclass calls restoreToolbarState.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mHomeCollectionLoaded = savedInstanceState.getBoolean(STATE_IS_HOME_LOADED);
			mMenuInitialized = savedInstanceState.getBoolean(STATE_MENU_INITIALIZED);
		}
	}

	/**
	 * The listener is detached before the reference is dropped, so the ad keeps no callback into a
	 * destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		if (mInterstitial != null) {
			mInterstitial.setAdListener(null);
			mInterstitial = null;
		}
		super.onDestroy();
	}

	/**
	 * Closes the drawer, then starts the screen CoverActivity.from builds for the clicked section
	 * type.
	 */
	@Subscribe
	public void onFixedSectionClickedEvent(FixedSectionClickedEvent event) {
		closeNavigationMenu();
		// launch new activity with new list
		startActivity(CoverActivity.from(this, event.getType()));
	}

	public void onNavigationMenuItemClicked(NavigationMenuItemClickedEvent event) {
		closeNavigationMenu();

		NavigationMenuItem item = event.getItem();
		NavigationMenuItemType type = item.getType();

		String logMsg = "startContentCollectionActivity. " + type;

		if (type == null) {
			Log.w(TAG, "clicked null content type menu option");
		} else if (type == NavigationMenuItemType.NAVIGATION) {
			// navigation menu item
			Log.w(TAG, "Not implemented yet");
		} else {
			// launch new activity with new list
			startActivity(CoverActivity.from(this, item));
		}
	}

	/**
	 * The drawer toggle gets the first chance, so a tap on the drawer icon opens the drawer.
	 * Otherwise, the home button closes the screen through the interstitial path.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		// Handle your other action bar items...
		int id = item.getItemId();
		if (id == android.R.id.home) {
			closeActivityDisplayingInterstitial();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Syncing after restore makes the drawer indicator match whether the drawer was left open.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		if (mDrawerToggle != null) {
			mDrawerToggle.syncState();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// STATE_TITLE is written here but read only by restoreToolbarState, not by onCreate.
		outState.putString(STATE_TITLE, mTitle);
		outState.putBoolean(STATE_IS_HOME_LOADED, mHomeCollectionLoaded);
		outState.putBoolean(STATE_MENU_INITIALIZED, mMenuInitialized);
	}

	/**
	 * Refreshes an existing menu fragment when this activity has not added one or the application
	 * reports the menu as not loaded. Without a menu fragment it does nothing.
	 */
	public void refreshMenuIfNeeded() {
		if (!mMenuInitialized || !getCustomApplication().isNavigationMenuLoaded()) {
        NavigationMenuFragment navigationFragment = findNavigationMenuFragment();
        if (navigationFragment != null) {
          navigationFragment.refresh();
        }
      }
	}

	/**
	 * For example, (SECTION, "1") sets the home flag to true, while (SECTION, "2") or any other
	 * type sets it to false.
	 */
	protected void replaceContentFrame(ContentCollectionType collectionType, String collectionId) {
		mHomeCollectionLoaded = collectionType == ContentCollectionType.SECTION && COVER_ITEM_NUMBER.equals(collectionId);
		replaceContentFrame(ContentCollectionFragment.newInstance(collectionType, collectionId));
	}

	/**
	 * Only FAVORITES and SETTINGS replace the content. Other types just clear the home flag, and a
	 * null type throws NullPointerException at the switch.
	 */
	protected void replaceContentFrameWithFixedSection(FixedSectionType type) {
		mHomeCollectionLoaded = false;
		Fragment newFragment;
		switch (type) {
		case FAVORITES:
			newFragment = FavoriteCollectionFragment.newInstance();
			replaceContentFrame(newFragment);
			break;
		case SETTINGS:
			newFragment = SettingsFragment.newInstance();
			replaceContentFrame(newFragment);
			break;
		}
	}

	/**
	 * Shows the logo, then loads the SECTION "1" collection, which sets the home flag to true.
	 */
	protected void replaceContentFrameWithHome() {
		setToolbarLogo();
		replaceContentFrame(ContentCollectionType.SECTION, COVER_ITEM_NUMBER);
	}

	protected void replaceContentFrameWithHoroscope(String horoscopeUrl) {
		mHomeCollectionLoaded = false;
		replaceContentFrame(HoroscopeDetailFragment.newInstance(horoscopeUrl));
	}

	/**
	 * Adds the menu without preselecting any item.
	 */
	public void replaceNavigationMenuFrame() {
		replaceNavigationMenuFrame(null);
	}

	/**
	 * The first call adds the menu fragment, preselecting type when it is non-null. Later calls
	 * only collapse the menu's expandable groups. It uses plain commit(), unlike
	 * replaceNavigationMenuFrame(String), which uses commitAllowingStateLoss.
	 */
	public void replaceNavigationMenuFrameWithFixedSection(FixedSectionType type) {
		Fragment newFragment;
		if (!mMenuInitialized) {
			if (type != null) {
				newFragment = NavigationMenuFragment.newInstance(type);
			} else {
				newFragment = NavigationMenuFragment.newInstance();
			}
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			try{
				ft.replace(R.id.navigation_menu_content_frame, newFragment,NAVIGATION_MENU_FRAGMENT_TAG);
				mMenuInitialized = true;
			}finally {
				ft.commit();
			}
			mMenuInitialized = true;
		} else {
			// menu already initialized, just update state and do not update adapter
			if (type != null) {
				NavigationMenuFragment navigationMenuFragment = findNavigationMenuFragment();
				if (navigationMenuFragment != null) {
					navigationMenuFragment.closeAllExpandables();
				}
			}
			Log.w(TAG, "Trying to initilalize menu again");
		}
	}

	/**
	 * A null or empty saved title means the logo was showing, so the logo is shown again. Does
	 * nothing on a first launch, when the bundle is null.
	 */
	protected void restoreToolbarState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			mTitle = savedInstanceState.getString(STATE_TITLE);
			if (TextUtils.isEmpty(mTitle)) {
				setToolbarLogo();
			} else {
				setToolbarTitle(mTitle);
			}
		}
	}

	/**
	 * Detaches the previous interstitial's listener before taking the new one.
	 */
	public void setInterstitial(PublisherInterstitialAd interstitial) {
		if (mInterstitial != null) {
			mInterstitial.setAdListener(null);
			mInterstitial = null;
		}
		mInterstitial = interstitial;
	}

	/**
	 * Logo and title are mutually exclusive: the title and mTitle are cleared here. Nothing
	 * changes when there is no action bar.
	 */
	public void setToolbarLogo() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			Resources res = getResources();

			actionBar.setLogo(ResourcesHelper.getDrawable(res, R.drawable.app_bar_icon));
			actionBar.setTitle(null);
			mTitle = null;
		}
	}

	/**
	 * mTitle is updated only when an action bar exists, so the saved title always matches what was
	 * displayed.
	 */
	public void setToolbarTitle(String title) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			mTitle = title;
			actionBar.setTitle(mTitle);
			actionBar.setLogo(null);
		}
	}

	/**
	 * The first call adds the menu fragment, preselecting menuItemId when it is non-null.
	 * commitAllowingStateLoss lets this run even after state has been saved, at the risk of losing
	 * the transaction. Later calls only select menuItemId in the existing menu.
	 */
	public void replaceNavigationMenuFrame(String menuItemId) {
		String logMsg = "replaceNavigationMenuFrame and select navigation menu id: " + menuItemId;

		Fragment newFragment;
		if (!mMenuInitialized) {
			if (menuItemId != null) {
				newFragment = NavigationMenuFragment.newInstance(menuItemId);
			} else {
				newFragment = NavigationMenuFragment.newInstance();
			}

			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			try{
				ft.replace(R.id.navigation_menu_content_frame, newFragment,NAVIGATION_MENU_FRAGMENT_TAG);
				mMenuInitialized = true;
			}finally {
				ft.commitAllowingStateLoss();
			}

			mMenuInitialized = true;
		} else {
			// menu already initialized, just update state and do not update adapter
			if (menuItemId != null) {
				NavigationMenuFragment navigationMenuFragment = findNavigationMenuFragment();
				if (navigationMenuFragment != null) {
					navigationMenuFragment.selectMenuItem(menuItemId);
				}
			}
			Log.w(TAG, "Trying to initilalize menu again");
		}
	}

	/**
	 * Applies the same home rule as the type-and-id overload, reading the type and id from the
	 * collection.
	 */
	protected void replaceContentFrame(ContentCollection contentCollection) {
		mHomeCollectionLoaded = contentCollection.getType() == ContentCollectionType.SECTION && COVER_ITEM_NUMBER.equals(contentCollection.getId());
		replaceContentFrame(ContentCollectionFragment.newInstance(contentCollection));
	}

	/**
	 * The title is set after initializeToolbar has installed the action bar, because
	 * setToolbarTitle does nothing without one.
	 */
	protected void initializeToolbar(String title) {
		initializeToolbar();
		setToolbarTitle(title);
	}
}
