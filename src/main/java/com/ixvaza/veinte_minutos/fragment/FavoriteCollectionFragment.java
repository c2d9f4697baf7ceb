/*
 * Shows the user's saved favorites in a vertical list, together with an empty-state view, a
 * one-time coachmark hint and theming. refresh() starts a LoadFavoritesTask, and the Otto
 * @Subscribe method onFavoritesCollectionDownloaded applies each
 * FavoriteCollectionDownloadedEvent: it feeds the adapter and toggles the empty view. onCreateView
 * binds the views and builds the adapter before anything else uses them. onResume reloads the list
 * and restores the saved scroll position only once. A tapped item arrives as an OpenDetailEvent,
 * which opens the detail screen at that item's position in the current collection.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseNavigationUpActivity;
import com.ixvaza.veinte_minutos.activity.ContentDetailActivity;
import com.ixvaza.veinte_minutos.adapter.content.FavoriteCollectionAdapter;
import com.ixvaza.veinte_minutos.async.LoadFavoritesTask;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.FixedSectionType;
import com.ixvaza.veinte_minutos.event.FavoriteCollectionDownloadedEvent;
import com.ixvaza.veinte_minutos.event.OpenDetailEvent;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;
import com.ixvaza.veinte_minutos.view.CoachmarkView;

import com.squareup.otto.Subscribe;

public class FavoriteCollectionFragment extends BaseFragment implements AppThemable {

    public static final String TAG = "FavoriteCollectionFmt";

    /**
     * Second-level tag that onCreateView sends to sendTagManagerRequest together with the
     * "Favoritos" screen name.
     */
    private static final String XITI_LEVEL2_TAG = "56";

    @BindView(R.id.coachmark_view)
    CoachmarkView mCoachmarkView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyIv)
    ImageView mEmptyIcon;
    @BindView(R.id.empty_content_tv)
    TextView mEmptyText;
    @BindView(R.id.empty_view)
    View mEmptyView;

    /**
     * Held from onCreateView until the first onResume, which restores the list position from it
     * and then drops it.
     */
    private Bundle mSavedInstanceState;
    private static final String STATE_RECYCLER_VIEW_STATE = "recyclerViewState";
    private static final String STATE_LOADED_COLLECTION = "loadedCollection";
    private FavoriteCollectionAdapter mAdapter;
    /**
     * The last collection applied by load; it stays null until a valid event arrives.
     */
    private ContentCollection mLoadedCollection;

    /**
     * Used by showCoachmark so that the hint appears only over a list that has items.
     */
    private boolean collectionHasAtLeastOneItem() {
        String msg = "Collection has at least one item: " + (null != mLoadedCollection && mLoadedCollection.size() > 0);
        String msg2 = "Loaded collection size: " + mLoadedCollection.size();
        return null != mLoadedCollection && mLoadedCollection.size() > 0;
    }

    /**
     * Must run after view binding because it uses mRecyclerView. It ends with refresh(), so the
     * list fills once the load result event is handled.
     */
    private void initializeFavoriteCollection() {
        mAdapter =
                new FavoriteCollectionAdapter(this, getActivity(), getUserTheme(), getFragmentUniqueIdentifier(),
                        getCustomApplication().getFavoriteManager());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        refresh();
    }

    /**
     * Keeps the fragment's copy and the adapter's copy of the collection in step, because
     * collectionHasAtLeastOneItem reads the fragment's copy.
     */
    private void load(ContentCollection collection) {
        mLoadedCollection = collection;
        mAdapter.setCollection(collection);
    }

    public static FavoriteCollectionFragment newInstance() {
        return new FavoriteCollectionFragment();
    }

    /**
     * Reads back the layout manager state that onSaveInstanceState stored under
     * STATE_RECYCLER_VIEW_STATE.
     */
    private void restoreRecyclerViewState(Bundle savedInstanceState) {
        Parcelable recyclerViewState = savedInstanceState.getParcelable(STATE_RECYCLER_VIEW_STATE);
        mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Shows the hint only while the first-time preference is set and the list is not empty. A tap
     * fades the hint out, hides it and clears the preference, so isFavoriteFirstTime then returns
     * false.
     */
    private void showCoachmark() {
        final Context context = getActivity().getApplicationContext();
        if (isFavoriteFirstTime() && collectionHasAtLeastOneItem()) {
            String coachmarkText = ResourcesHelper.getStringResource(context, R.string.coachmark_fav_text);
            mCoachmarkView.setText(coachmarkText);
            mCoachmarkView.setVisibility(View.VISIBLE);
            mCoachmarkView.bringToFront();
            mCoachmarkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clickability is turned off before the fade so that further taps do not
                    // repeat the dismissal.
                    mCoachmarkView.setClickable(false);
                    mCoachmarkView.startFadeOutAnimation();
                    mCoachmarkView.setVisibility(View.GONE);
                    setFavoriteFirstTime(false);
                }
            });
        }
    }

    /**
     * Returns false when no application object is available, so the coachmark stays hidden in that
     * case.
     */
    public boolean isFavoriteFirstTime() {
        CustomApplication customApplication = getCustomApplication();
        boolean result = false;
        if (customApplication != null) {
            result = customApplication.getUserPreferences().isFavoriteFirstTime(customApplication.getSettingsManager());
        }
        return result;
    }

    /**
     * Confirms a removal to the user with a message that carries no action button.
     */
    public void notifyItemRemoved() {
        showMessageWithoutAction(R.string.info_favorite_removed);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_favorite_collection, container, false);
        ButterKnife.bind(this, view);
        setToolbarTitle(getString(R.string.menu_favorites_tag));
        // The views must be bound before initializeFavoriteCollection and setAppTheme run, because
        // both use the bound fields.
        initializeFavoriteCollection();
        // The saved state is only stored here. The restore waits until onResume, when the list
        // already has its adapter.
        mSavedInstanceState = savedInstanceState;
        setAppTheme(getUserTheme());
        sendTagManagerRequest("Favoritos", XITI_LEVEL2_TAG);
        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
        if (activity != null) {
            // Only a navigation-up host gets its menu frame switched to the favorites section;
            // other hosts skip this step.
            activity.replaceNavigationMenuFrameWithFixedSection(FixedSectionType.FAVORITES);
        }
        return view;
    }

    @Subscribe
    public void onFavoritesCollectionDownloaded(FavoriteCollectionDownloadedEvent event) {
        // Results that arrive after the fragment has been detached are ignored.
        if (isAdded()) {
            if (event.isValid()) {
                ContentCollection collection = event.getCollection();
                Log.i(TAG, "Downloaded favorite collection with size " + collection.size() + " and type " +
                        collection.getType());
                load(collection);
                showCoachmark();
                // The placeholder follows the size on every load. A collection of size 0 makes it
                // VISIBLE, and any larger size hides it, so the list reappears after new favorites
                // are added.
                if (collection.size() == 0)
                    mEmptyView.setVisibility(View.VISIBLE);
                else
                    mEmptyView.setVisibility(View.GONE);
            } else {
                // On an invalid event the list keeps whatever it showed before, and only a generic
                // error message appears.
                getBaseActivity().showMessage(R.string.error_has_occurred);
                Log.e(TAG, "Invalid event received");
            }
        }
    }

    @Subscribe
    public void onOpenDetailEvent(OpenDetailEvent event) {
        Activity activity = getBaseActivity();

        if (activity == null)
            return;

        // A result of -1 means the content is not in this list, and then nothing opens.
        int index = mAdapter.getContentPosition(event.getContent());
        if (index != -1) {
            // The detail screen receives the whole collection plus the index, so it starts at the
            // tapped item.
            Intent intent = ContentDetailActivity.from(activity, mAdapter.getCollection(), index);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String msg = "onResume mSavedInstanceState == null? " + (mSavedInstanceState == null);
        // Reloads on every resume so the list reflects favorites added or removed on other
        // screens.
        refresh();
        if (mSavedInstanceState != null) {
            restoreRecyclerViewState(mSavedInstanceState);
            // Cleared so that later resumes do not apply an outdated scroll position.
            mSavedInstanceState = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the scroll state that restoreRecyclerViewState reads back after the fragment is
        // recreated.
        outState.putParcelable(STATE_RECYCLER_VIEW_STATE, mRecyclerView.getLayoutManager().onSaveInstanceState());
    }

    public void refresh() {
        new LoadFavoritesTask(getActivity()).execute();
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        // The text, icon, text color and background of the empty view all follow the theme.
        Resources resources = this.getResources();
        mEmptyText.setText(R.string.no_favorites);
        mEmptyIcon.setImageDrawable(ResourcesHelper.getDrawable(getResources(),
                AppThemeHelper.getEmptyFavoriteIcon(getUserTheme())));
        mEmptyText.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(appTheme)));
        mEmptyView.setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(appTheme)));
    }

    /**
     * Writes the flag that isFavoriteFirstTime reads, through the user preferences and the
     * settings manager.
     */
    public void setFavoriteFirstTime(boolean favoriteFirstTime) {
        CustomApplication customApplication = getCustomApplication();
        customApplication.getUserPreferences().setFavoritesFirstTime(favoriteFirstTime,
                customApplication.getSettingsManager());
    }

    /**
     * Only shows the placeholder. It is hidden again when onFavoritesCollectionDownloaded receives
     * a non-empty collection.
     */
    public void showNoFavoritesLayout() {
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
