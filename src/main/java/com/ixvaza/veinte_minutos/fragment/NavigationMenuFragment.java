/*
 * Builds and drives the side navigation menu: a fixed set of rows bound from the layout, plus a
 * variable list of expandable groups built from menu items. onCreateView reads the arguments and
 * wires the fixed rows. On a fresh start it asks a background service for the menu; on a restore
 * it rebuilds the menu from saved state. A fresh menu arrives through onMenuUpdated, which
 * rebuilds the groups and calls setInitialPosition. Selection lives in three shared fields
 * (mSelectedGroup, mSelectedItemId, mSelectedFixedSection), and selecting a group clears the
 * fixed-section choice. Login, logout and session events only change the user shown in the header.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.WebViewActivity;
import com.ixvaza.veinte_minutos.async.CheckSessionTask;
import com.ixvaza.veinte_minutos.async.LogoutTask;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FixedSectionType;
import com.ixvaza.veinte_minutos.core.NavigationMenuItem;
import com.ixvaza.veinte_minutos.core.NavigationMenuItemType;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.event.ConfirmLogoutDialogResponseEvent;
import com.ixvaza.veinte_minutos.event.FixedSectionClickedEvent;
import com.ixvaza.veinte_minutos.event.LoginEvent;
import com.ixvaza.veinte_minutos.event.LogoutEvent;
import com.ixvaza.veinte_minutos.event.MenuUpdatedEvent;
import com.ixvaza.veinte_minutos.event.NavigationMenuItemClickedEvent;
import com.ixvaza.veinte_minutos.event.SessionCheckedEvent;
import com.ixvaza.veinte_minutos.event.SessionExpiredEvent;
import com.ixvaza.veinte_minutos.helper.DialogHelper;
import com.ixvaza.veinte_minutos.helper.IntentHelper;
import com.ixvaza.veinte_minutos.helper.UtilsHelper;
import com.ixvaza.veinte_minutos.service.NavigationMenuUpdaterService;
import com.ixvaza.veinte_minutos.view.MenuExpandableGroupView;
import com.ixvaza.veinte_minutos.view.NavigationMenuFixedSectionView;
import com.ixvaza.veinte_minutos.view.NavigationMenuHeaderView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigationMenuFragment extends BaseFragment {

    private static final String TAG = "NavigationMenuFragment";
    /**
     * Argument keys. Each newInstance overload sets at most one of them, and onCreateView checks
     * the collection id first.
     */
    private static final String ARGUMENT_INITIAL_COLLECTION_ID = "initialCollection";
    private static final String ARGUMENT_SELECTED_FIXED_SECTION = "initialFixedCollection";
    /**
     * Keys used by onSaveInstanceState and read back in onCreateView when savedInstanceState is
     * not null.
     */
    private static final String STATE_NAVIGATION_MENU = "navigationMenu";
    private static final String STATE_SELECTED_ITEM_ID = "selectedItemId";
    private static final String STATE_SELECTED_FIXED_SECTION = "fixedSection";


    @BindView(R.id.menu_items_container)
    LinearLayout mMenuItemsContainer;

    @BindView(R.id.favorites_section)
    NavigationMenuFixedSectionView mFavoritesSection;

    @BindView(R.id.printed_section)
    NavigationMenuFixedSectionView mPrintedSection;

    @BindView(R.id.weather_section)
    NavigationMenuFixedSectionView mWeatherSection;

    @BindView(R.id.settings_section)
    NavigationMenuFixedSectionView mSettingsSection;

    @BindView(R.id.privacy_politics)
    NavigationMenuFixedSectionView mPrivacyPolicy;

    @BindView(R.id.legal)
    NavigationMenuFixedSectionView mLegalPolicy;

    @BindView(R.id.cookies_policy)
    NavigationMenuFixedSectionView mCookiesPolicy;

    @BindView(R.id.contact_section)
    NavigationMenuFixedSectionView mContactSection;

    @BindView(R.id.menu_header)
    NavigationMenuHeaderView mNavigationMenuHeader;


    /**
     * Stays null until initializeVariableMenuItems runs, and selectMenuItem returns early while it
     * is null. After a build with a null item list it is an empty list rather than null.
     */
    private List<MenuExpandableGroupView> mExpandableItems;

    /**
     * Last menu list received or restored; it is saved as a parcelable list so a restore can skip
     * reloading.
     */
    private List<NavigationMenuItem> mLoadedItems;
    /**
     * Navigation id of the last requested selection, either a group or a child. setInitialPosition
     * reapplies it after every menu build.
     */
    private String mSelectedItemId;

    /**
     * Currently expanded group. It becomes null after closeAllExpandables empties a non-empty
     * menu.
     */
    private MenuExpandableGroupView mSelectedGroup;
    /**
     * Set by the favorites and settings rows or by the fixed-section argument. When non-null it
     * takes priority over mSelectedItemId in setInitialPosition.
     */
    private FixedSectionType mSelectedFixedSection;


    public static Fragment newInstance() {
        return new NavigationMenuFragment();
    }

    /**
     * The id may name a group or a child. It is only applied once the menu has loaded, through
     * setInitialPosition.
     */
    public static Fragment newInstance(String initialCollectionId) {
        Fragment instance = newInstance();
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_INITIAL_COLLECTION_ID, initialCollectionId);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * The section is highlighted straight away in onCreateView, before any menu items exist.
     */
    public static Fragment newInstance(FixedSectionType fixedSectionType) {
        Fragment instance = newInstance();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT_SELECTED_FIXED_SECTION, fixedSectionType);
        instance.setArguments(arguments);
        return instance;
    }


    /**
     * Does nothing when no user is logged in. The SessionCheckedEvent and SessionExpiredEvent
     * handlers below update the header.
     */
    private void checkLoggedUserSession() {
        User loggedUser = getCustomApplication().getLoggedUser();

        if (loggedUser != null) {
            new CheckSessionTask(getActivity(), loggedUser).execute();
        }
    }

    /**
     * Only favorites and settings become highlighted rows and publish FixedSectionClickedEvent.
     * Printed and weather launch other apps, the three policy rows open web pages and contact
     * opens an email. None of these clicks changes mSelectedGroup or mSelectedItemId.
     */
    private void initializeFixedMenuItems() {
        mFavoritesSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unselectFixedSections();
                mFavoritesSection.markAsSelected();
                mSelectedFixedSection = FixedSectionType.FAVORITES;
                // Here `this` is the anonymous listener, not the fragment, so the listener object
                // is the publisher.
                EventBus.publish(this, new FixedSectionClickedEvent(FixedSectionType.FAVORITES));
            }
        });

        mPrintedSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchExternalApplication(getString(R.string.printed_edition_package_name));
            }
        });

        mWeatherSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchExternalApplication(getString(R.string.weather_package_name));
            }
        });

        mSettingsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unselectFixedSections();
                mSettingsSection.markAsSelected();
                mSelectedFixedSection = FixedSectionType.SETTINGS;
                EventBus.publish(this, new FixedSectionClickedEvent(FixedSectionType.SETTINGS));
            }
        });

        mPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.from(getActivity(), getResources().getString(R.string.privacity_police_settings), getResources().getString(R.string.privacity_policy_url)));
            }
        });

        mLegalPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.from(getActivity(), getResources().getString(R.string.legal_police_settings), getResources().getString(R.string.legal_policy_url)));
            }
        });

        mCookiesPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.from(getActivity(), getResources().getString(R.string.cookie_police_settings), getResources().getString(R.string.cookie_police_settings_policy_url)));
            }
        });

        mContactSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.sendEmail(getActivity(), getString(R.string.contact_email), getString(R.string.contacting_from_app));
            }
        });
    }

    /**
     * Clears the container and the list before the null check, so a null list leaves an empty
     * menu. mSelectedGroup is not reset here.
     */
    private void initializeVariableMenuItems(List<NavigationMenuItem> loadedItems) {
        mExpandableItems = new ArrayList<>();
        mMenuItemsContainer.removeAllViews();

        if (loadedItems == null) {
            Log.w(TAG, "No navigation menu items received");
            return;
        }

        for (int counter = 0; counter < loadedItems.size(); counter++) {
            final NavigationMenuItem item = loadedItems.get(counter);

            // create the group view
            final MenuExpandableGroupView view = new MenuExpandableGroupView(getActivity());
            view.setMenuItem(item);
            // Every group uses the light theme, whatever the theme elsewhere.
            view.setAppTheme(AppTheme.LIGHT);
            view.setChildClickListener(new MenuExpandableGroupView.OnChildClickListener() {
                @Override
                public void onChildClick(NavigationMenuItem child) {
                    // Child taps only publish an event. No selection state in this fragment
                    // changes here.
                    publish(new NavigationMenuItemClickedEvent(child));
                }
            });

            view.setHeaderTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Items that are not NAVIGATION publish a click so their content can be
                    // loaded. NAVIGATION items only change the local selection and expansion
                    // through selectMenuItem.
                    if (item.getType() != NavigationMenuItemType.NAVIGATION) {
                        publish(new NavigationMenuItemClickedEvent(item));
                    }
                    else { // Only navigation section, just select the menu item (not the content)
                        selectMenuItem(item.getNavigationId());
                    }
                }
            });

            view.setIndicatorClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the indicator only expands or collapses the group; the selection
                    // fields stay as they are.
                    view.toggle();
                }
            });

            // add the group to the parent
            mMenuItemsContainer.addView(view);
            mExpandableItems.add(view);
        }
    }

    /**
     * Items count as the same when their navigation id and type both match, so two different view
     * instances for the same item are equal. Returns false when view1 is null, and dereferences
     * view2 otherwise.
     */
    private boolean isSameItem(MenuExpandableGroupView view1, MenuExpandableGroupView view2) {
        if (view1 != null &&
            view1.getItemNavigationId().equals(view2.getItemNavigationId()) &&
            view1.getItemType() == view2.getItemType()) {
            return true;
        }
        else {
            return false;
        }
    }

    private boolean isSelectedItem(MenuExpandableGroupView view) {
        return isSameItem(mSelectedGroup,view);

    }

    /**
     * A null launch intent means the package cannot be launched. In that case it opens the store
     * page when Google Play services exist, shows a toast on HMS devices, and otherwise does
     * nothing.
     */
    private void launchExternalApplication(String app) {
        Intent intent = getCustomApplication().getPackageManager().getLaunchIntentForPackage(app);
        if(intent==null){
            if (UtilsHelper.isGooglePlayServicesAvailable(getContext())) {
                IntentHelper.openGooglePlayPage(getActivity(), app);
            }else if(UtilsHelper.isHMSdevice(getContext())){
                Toast.makeText(getContext(), "Aplicación todavía no disponible en AppGallery", Toast.LENGTH_LONG).show();
            }
        }
        else{
            startActivity(intent);
        }
    }

    /**
     * Runs after every menu build. Priority is the fixed section, then the remembered id, then the
     * default "section-1".
     */
    private void setInitialPosition() {

        if (mSelectedFixedSection != null) { // Has fixed section?
            // Close all the expandables
            closeAllExpandables();

            // Re-highlights the fixed row after the groups are collapsed, so the menu shows only
            // that row as selected.
            updateFixedSectionState();
        }
        else if (mSelectedItemId != null) { // previous state?
            selectMenuItem(mSelectedItemId);
        }
        else { // default state (select first section)
            selectMenuItem("section-1");
        }
    }

    /**
     * Does nothing when the group matches the current one by id and type. Otherwise it clears the
     * fixed choice, collapses the old group and expands the new one.
     */
    private void setSelectedGroup(MenuExpandableGroupView selectedGroup) {

        if (!isSelectedItem(selectedGroup)) {

            mSelectedFixedSection = null;

            if (mSelectedGroup != null) {
                mSelectedGroup.hide(); // collapse the previous selected section
            }

            mSelectedGroup = selectedGroup;
            mSelectedGroup.show();
        }
    }

    /**
     * Clears the highlight on five rows; the three policy rows are not touched.
     */
    private void unselectFixedSections() {
        mFavoritesSection.markAsUnselected();
        mPrintedSection.markAsUnselected();
        mWeatherSection.markAsUnselected();
        mSettingsSection.markAsUnselected();
        mContactSection.markAsUnselected();
    }

    /**
     * Only FAVORITES and SETTINGS have a row to highlight. Any other value, including null, leaves
     * the rows unchanged.
     */
    private void updateFixedSectionState() {
        if (mSelectedFixedSection == FixedSectionType.FAVORITES) {
            mFavoritesSection.markAsSelected();
        }
        else if (mSelectedFixedSection == FixedSectionType.SETTINGS) {
            mSettingsSection.markAsSelected();
        }
    }


    /**
     * Closes all the loaded expandables
     */
    public void closeAllExpandables() {
        if (mExpandableItems != null) {

            for (MenuExpandableGroupView expandable : mExpandableItems) {
                expandable.hide();
                // Because this runs inside the loop, an empty list leaves mSelectedGroup
                // unchanged, while any non-empty list ends with it null.
                mSelectedGroup = null;
            }
        }
    }


    @Subscribe
    public void onConfirmLogoutDialogResponse(ConfirmLogoutDialogResponseEvent event) {
        // The header gets this same identifier in onCreateView, so only confirmations raised for
        // this fragment trigger a logout.
        String requester = getFragmentUniqueIdentifier();

        if (event.isValid() && event.isForRequester(requester) && event.isOkButtonClicked()) {
            new LogoutTask(getActivity(), requester).execute();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_navigation_menu, container, false);
        ButterKnife.bind(this, view);

        // Initialize the user header
        mNavigationMenuHeader.setRequesterId(getFragmentUniqueIdentifier());

        // Arguments
        Bundle arguments = getArguments();

        // If both keys were present, the collection id would win and the fixed section would be
        // ignored.
        if (arguments != null) {

            if (arguments.containsKey(ARGUMENT_INITIAL_COLLECTION_ID)) {
                mSelectedItemId = arguments.getString(ARGUMENT_INITIAL_COLLECTION_ID);
            }
            else if (arguments.containsKey(ARGUMENT_SELECTED_FIXED_SECTION)) {
                mSelectedFixedSection = (FixedSectionType) arguments.getSerializable(ARGUMENT_SELECTED_FIXED_SECTION);
                updateFixedSectionState();
            }
        }

        // Initialize UI
        initializeFixedMenuItems();

        // Put the logged user in the header (if exists)
        User loggedUser = getCustomApplication().getLoggedUser();

        mNavigationMenuHeader.setLoggedUser(loggedUser);


        // "refresh" or "restore"? (needs all data)
        if (savedInstanceState == null) {
            // Fresh start: the menu is loaded asynchronously, and the groups appear only when
            // onMenuUpdated receives the reply.
            refresh();
        }
        else {
            // Restore path: the saved values replace any selection taken from the arguments above,
            // and the menu is rebuilt at once without the service.
            mLoadedItems = savedInstanceState.getParcelableArrayList(STATE_NAVIGATION_MENU);
            mSelectedItemId = savedInstanceState.getString(STATE_SELECTED_ITEM_ID);
            mSelectedFixedSection = (FixedSectionType) savedInstanceState.getSerializable(STATE_SELECTED_FIXED_SECTION);

            initializeVariableMenuItems(mLoadedItems);
            setInitialPosition();
        }

        // Verify the logged user's session (if exists)
        checkLoggedUserSession();

        return view;
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {

        // Each bus handler ignores null events and only changes the user shown in the header.
        if (event != null)
            mNavigationMenuHeader.setLoggedUser(event.getLoggedUser());
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {

        if (event != null)
            mNavigationMenuHeader.setLoggedUser(null);
    }

    /**
     * Ignores menus requested by other fragments and replies that arrive after the fragment is
     * detached.
     */
    @Subscribe
    public void onMenuUpdated(MenuUpdatedEvent event) {

        // Update the UI if the fragment is attached
        if (getActivity() != null &&
                event.isFromRequester(getFragmentUniqueIdentifier()) &&
                event.isValid())  {

            mLoadedItems = event.getMenu().getItems();
            initializeVariableMenuItems(mLoadedItems);
            setInitialPosition();
        }
    }

    @Override
    public void onPause() {
        // Dismissed before the pause so the logout dialog does not outlive the fragment.
        DialogHelper.dismissLogoutDialog();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the labels switch between the install and open wording after
        // the user installs or removes the printed edition or weather app.
        if ( (getCustomApplication().getPackageManager().getLaunchIntentForPackage(getString(R.string.printed_edition_package_name))) == null) {
            mPrintedSection.setText(getString(R.string.menu_printed_edition_install_tag));
        } else {
            mPrintedSection.setText(getString(R.string.menu_printed_edition_tag));
        }
        if ( (getCustomApplication().getPackageManager().getLaunchIntentForPackage(getString(R.string.weather_package_name))) == null) {
            mWeatherSection.setText(getString(R.string.menu_weather_install_tag));
        } else {
            mWeatherSection.setText(getString(R.string.menu_weather_tag));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Save visual state
        if (mLoadedItems != null) {
            // putParcelableArrayList needs an ArrayList, so the list is copied into one.
            outState.putParcelableArrayList(STATE_NAVIGATION_MENU, new ArrayList(mLoadedItems));
        }
        else {
            // Storing null makes a restore pass null to initializeVariableMenuItems, which logs
            // and leaves the menu empty.
            outState.putParcelableArrayList(STATE_NAVIGATION_MENU, null);
        }

        outState.putString(STATE_SELECTED_ITEM_ID, mSelectedItemId);
        outState.putSerializable(STATE_SELECTED_FIXED_SECTION, mSelectedFixedSection);

        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onSessionCheckedEvent(SessionCheckedEvent event) {

        if (event != null)
            mNavigationMenuHeader.setLoggedUser(event.getCheckedUser());
    }

    @Subscribe
    public void onSessionExpiredEvent(SessionExpiredEvent event) {

        if (event != null) {
            // Only a real expiry clears the header; a failed request keeps the user shown.
            if (!event.isRequestError()) {
                mNavigationMenuHeader.setLoggedUser(null);
            }
        }
    }

    /**
     * Reloads the navigation menu
     */
    public void refresh() {
        // The reply arrives as a MenuUpdatedEvent tagged with this fragment's identifier.
        NavigationMenuUpdaterService.start(getActivity(), getFragmentUniqueIdentifier());
    }

    /**
     * Selects an item by navigation id (collapsing the other selected sections)
     */
    public void selectMenuItem(String id) {
        // Before the menu loads the call is dropped and mSelectedItemId stays as it was.
        if (mExpandableItems == null) return; // menu items not loaded yet

        if (mSelectedGroup != null) {

            // If the current group is or contains the id, its children are unselected so the
            // section can reload. Otherwise the old group is collapsed.
            if (isSelectedItem(id)) {
                mSelectedGroup.unselectAllChilds(); // reselect (reload section)
            }
            else {
                mSelectedGroup.hide(); // hide other groups
            }
        }

        // The id is remembered even if no group matches it below.
        mSelectedItemId = id;

        MenuExpandableGroupView newSelected = null;
        boolean itemIsSubsection = false;

        // Search the item or the item if is a subsection
        for (MenuExpandableGroupView group : mExpandableItems) {

            if (group.getItem().getNavigationId().equals(id)) {
                newSelected = group;
                itemIsSubsection = false;
            }
            else if (group.containsChild(id)) {
                itemIsSubsection = true;
                newSelected = group;
            }
        }

        // Change the status (if found the item)
        if (newSelected != null) {

            unselectFixedSections();
            mSelectedFixedSection = null;
            setSelectedGroup(newSelected);

            if (itemIsSubsection) {
                newSelected.selectChild(id);
            }
        }
    }

    private boolean isSelectedItem(String itemId) {
        // True when the current group is the item itself or holds it as a child; false when no
        // group is selected.
        return ((mSelectedGroup != null) && mSelectedGroup.isItemOrContainsChild(itemId));
    }
}
