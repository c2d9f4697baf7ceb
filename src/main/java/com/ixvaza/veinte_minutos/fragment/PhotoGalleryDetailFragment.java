package com.ixvaza.veinte_minutos.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.photogallery.PhotoGalleryAdapter;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.DeepLink;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.event.ContentDetailDownloadedEvent;
import com.ixvaza.veinte_minutos.event.FavoriteToggledEvent;
import com.ixvaza.veinte_minutos.service.ContentDetailDownloaderService;

import com.squareup.otto.Subscribe;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * {@link Fragment} subclass to display a content of type {@link PhotoGallery}
 */
public class PhotoGalleryDetailFragment extends ContentDetailFragment<PhotoGallery> implements AppThemable, FontSizeable {

    /**
     * Log tag, used only for the error log in onContentDownloaded.
     */
    private static final String TAG = "PhotogllryDetailFmt";

    /**
     * Created only in initializeRecyclerView(). load() calls into it, so content must not be
     * loaded before the adapter exists.
     */
    private PhotoGalleryAdapter mAdapter;

    @BindView(R.id.recycler_view)
    TwoWayView mRecyclerView;

    //region Initialization

    private void initializeRecyclerView() {
        // With no activity attached, no adapter is created and the recycler view stays without
        // one.
        if (getActivity() != null) {
            mAdapter = new PhotoGalleryAdapter(getUserTheme(), getFontSize());
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Creates a new instance of the fragment.
     * It must be freshly-created or saved by the {@link android.app.FragmentManager}.
     *
     * @param parentContentType        The type of this object.
     * @param parentIdentifier         The API identifier of this object.
     * @param isContainerStartPosition Whether this object is the first filled position of the fragment
     *                                 container
     * @return a new instance of {@link PhotoGalleryDetailFragment}
     */
    public static PhotoGalleryDetailFragment newInstance(ContentType parentContentType, String parentIdentifier,
                                                         boolean isContainerStartPosition) {
        // Same argument keys and values as VideoDetailFragment.newInstance, so both detail
        // fragments take the same arguments.
        PhotoGalleryDetailFragment fragment = new PhotoGalleryDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", parentIdentifier);
        args.putSerializable("type", parentContentType);
        args.putBoolean("isStartingPosition", isContainerStartPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of the fragment from a deep link.
     *
     * @param deepLink The deep link holding the content
     * @return a new instance of {@link PhotoGalleryDetailFragment}
     */
    public static PhotoGalleryDetailFragment newInstance(DeepLink deepLink) {
        PhotoGalleryDetailFragment fragment = new PhotoGalleryDetailFragment();
        Bundle args = new Bundle();
        // This bundle carries only the deep link, with no "id", "type" or "isStartingPosition"
        // entries.
        args.putParcelable("deepLink", deepLink);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of the fragment without arguments.
     *
     * @return a new instance of {@link PhotoGalleryDetailFragment}
     */
    public static PhotoGalleryDetailFragment newInstance() {
        // No arguments bundle is set at all.
        return new PhotoGalleryDetailFragment();
    }

    //endregion

    //region Interface implementation

    @Override
    public void setAppTheme(AppTheme theme) {
    }

    @Override
    public void setFontSize(FontSize size) {
    }

    //endregion

    //region Super implementation

    @Override
    protected void refresh() {
        String message = "Requesting refresh. Type: " + mType.getCode() + " id: " + mId;
        // The refresh indicator is shown before the download starts. Only onContentDownloaded
        // stops it, on a valid or an error event.
        startRefreshing();
        super.refresh();
        // The result comes back asynchronously through onContentDownloaded and is matched by mId
        // and mType.
        ContentDetailDownloaderService.start(getActivity(), getFragmentUniqueIdentifier(), mType, mId);
    }

    //endregion

    //region Public interface

    /**
     * Event handler for getting notifications when the content is downloaded
     *
     * @param event the event
     */
    @Subscribe
    public void onContentDownloaded(ContentDetailDownloadedEvent event) {
        // Events that arrive while detached, or that belong to another detail, are ignored.
        if (isAdded() && event.isForDetail(mId, mType)) {
            if (event.isValid()) {
                stopRefreshing();
                load(event.getPhotoGallery());
            } else {
                Log.e(TAG, "Received error event");
                showError();
                // On a failed download the indicator is stopped, the error is shown and the
                // navigation menu frame is replaced.
                getBaseNavigationUpActivity().replaceNavigationMenuFrame();
            }
        }
    }

    /**
     * Called when the fragment is ready to show the UI for the first time.
     *
     * @param inflater           Layout inflater
     * @param container          Container of the ui
     * @param savedInstanceState Saved instance state
     * @return the fragment view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View fragment = inflater.inflate(R.layout.fragment_photogallery_detail, container, false);

        // Runs before the branch below that may call refresh(), which reads mType and mId.
        loadArguments();
        // Views must be bound before mRecyclerView is used by attachFABCommentButton and
        // initializeRecyclerView.
        ButterKnife.bind(this, fragment);
        attachFABCommentButton(mRecyclerView);

        // Initialize superclass
        AppTheme userTheme = getUserTheme();
        super.initialize(userTheme);

        setAppTheme(userTheme);
        // Both interface setters are empty in this class.
        setFontSize(getFontSize());

        // Initialize refresher and activate it
        initializeSwipeRefresh();

        // Initialize recycler view adapter
        initializeRecyclerView();

        // If no instance was stored
        if (savedInstanceState == null) {
            // Check if we come from another activity
            if (hasDeepLink()) {
                // Deep link content is shown directly, so no download runs.
                stopRefreshing();
                // Load from deep link
                load(getDeepLink().getContentAsPhotoGallery());
                // Load metadata associated to the content because we're coming from a link
                loadVisibleContentMetaData();
            } else {
                // A fresh instance with no deep link downloads its content, and the indicator
                // stays on until the event arrives.
                refresh();
            }
        } else {
            // On restore no request is made. Content is shown only if some was loaded before the
            // state was saved.
            stopRefreshing();
            restoreInstanceState(savedInstanceState);
            if (isLoadedContent()) {
                load(getLoadedContent());
            }
        }

        return fragment;
    }

    /**
     * Event handler for favorite toggled
     * @param event the event
     */
    @Subscribe
    public void onFavoriteToggledEvent(FavoriteToggledEvent event) {
        super.onFavoriteToggleEventReceived(event);
    }

    /**
     * Loads a new detail
     *
     * @param content Content
     */
    public void load(PhotoGallery content) {
        // Stores the content first so getLoadedContent() returns it, then hands it to the adapter.
        setLoadedContent(content);
        mAdapter.setPhotoGallery(content);
    }

    //endregion
}
