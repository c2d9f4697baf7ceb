package com.ixvaza.veinte_minutos.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.ObservableScrollView;
import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.VideoPlayerActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.DeepLink;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.event.ContentDetailDownloadedEvent;
import com.ixvaza.veinte_minutos.event.FavoriteToggledEvent;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;
import com.ixvaza.veinte_minutos.service.ContentDetailDownloaderService;
import com.ixvaza.veinte_minutos.view.ThumbnailView;

import com.squareup.otto.Subscribe;

/**
 * {@link Fragment} subclass to display a content of type {@link Video}
 */
public class VideoDetailFragment extends ContentDetailFragment<Video> implements AppThemable, FontSizeable, View.OnClickListener {

    private static final String TAG = "VideoDetailFmt";

    // region Views

    @BindView(R.id.video_detail_thumbnail_layout)
    ThumbnailView mThumbnailView;

    @BindView(R.id.video_footer)
    TextView mFooter;

    @BindView(R.id.video_title)
    TextView mTitle;

    @BindView(R.id.video_description)
    TextView mDescription;

    @BindView(R.id.sv_content)
    ObservableScrollView mScrollView;

    // endregion

    //region Initialization

    /**
     * Builds the footer of the given video and shows it
     *
     * @param video The video to extract the footer
     */
    private void buildVideoFooter(final Video video) {
        // Needs a video with a parent collection, since its title is read without a null check.
        // Collection title "T" gives "T | " followed by the formatted publication time.
        String footer = video.getParentCollection().getTitle() + " | " +
                FormatDateHelper.formatVideoTimestamp(video.getPublicationTimestamp());
        // The locale is set on the view before its text.
        LocaleHelper.setSpanishLocale(mFooter);
        mFooter.setText(footer);
    }

    /**
     * From the received video, it sets the appropriated view properties
     *
     * @param video a video
     */
    private void loadVideoContents(final Video video) {
        mThumbnailView.setContent(video);
        buildVideoFooter(video);
        LocaleHelper.setSpanishLocale(mTitle);
        LocaleHelper.setSpanishLocale(mDescription);
        // Title and description are both parsed as HTML, but only the description gets
        // LinkMovementMethod, so only its links respond to taps.
        mTitle.setText(Html.fromHtml(video.getTitle()));
        mDescription.setText(Html.fromHtml(video.getText()));
        mDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Creates a new instance of the fragment.
     * It must be freshly-created or saved by the {@link android.app.FragmentManager}.
     *
     * @param parentContentType        The type of this object.
     * @param parentIdentifier         The API identifier of this object.
     * @param isContainerStartPosition Whether this object is the first filled position of the fragment
     *                                 container
     * @return a new instance of {@link VideoDetailFragment}
     */
    public static VideoDetailFragment newInstance(ContentType parentContentType, String parentIdentifier,
                                                  boolean isContainerStartPosition) {
        VideoDetailFragment fragment = new VideoDetailFragment();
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
     * @return a new instance of {@link VideoDetailFragment}
     */
    public static VideoDetailFragment newInstance(DeepLink deepLink) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("deepLink", deepLink);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of the fragment without arguments.
     *
     * @return a new instance of {@link VideoDetailFragment}
     */
    public static VideoDetailFragment newInstance() {
        return new VideoDetailFragment();
    }

    //endregion

    //region Interface implementation

    @Override
    public void setAppTheme(AppTheme theme) {
    }

    @Override
    public void setFontSize(FontSize size) {
        // Only the footer and title are resized, and the description keeps its layout size.
        FontSizeHelper.setVideoDetailFooterTextSize(size, mFooter);
        FontSizeHelper.setVideoDetailTitleTextSize(size, mTitle);
    }

    @Override
    public void onClick(final View view) {
        // Only the thumbnail is handled. Before any content is loaded, the video is null and the
        // tap is ignored.
        switch (view.getId()) {
            case R.id.video_detail_thumbnail_layout:
                final Video video = getLoadedContent();
                if (video != null) {
                    startActivity(VideoPlayerActivity.from(getActivity(), video));
                }
                break;
        }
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
     * Loads a new detail
     *
     * @param content Content
     */
    public void load(Video content) {
        // Stores the content first so getLoadedContent() returns it, then fills the views.
        setLoadedContent(content);
        loadVideoContents(content);
    }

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
                load(event.getVideo());
            } else {
                Log.e(TAG, "Received error event");
                showError();
                // On a failed download the indicator is stopped, the error is shown and the menu
                // frame is replaced.
                getBaseNavigationUpActivity().replaceNavigationMenuFrame();
            }
        }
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

        View fragment = inflater.inflate(R.layout.fragment_video_detail, container, false);

        // Runs before the branch below that may call refresh(), which reads mType and mId.
        loadArguments();
        // Views must be bound before mScrollView and the other view fields are used below.
        ButterKnife.bind(this, fragment);
        attachFABCommentButton(mScrollView);

        // Initialize superclass
        AppTheme userTheme = getUserTheme();
        super.initialize(userTheme);

        setAppTheme(userTheme);
        setFontSize(getFontSize());

        // Initialize thumbnail
        mThumbnailView.setDisplayLargeIcons(true);
        // Thumbnail taps go to onClick, which opens the player once a video is loaded.
        mThumbnailView.setOnClickListener(this);
        // On big landscape tablets the 16:9 size is computed from the screen width minus the
        // drawer. Both branches pass 0 as the second argument.
        if (getCustomApplication().isBigTabletLandscape()) {
            int pos = 0;
            mThumbnailView.setAvailableWidth16_9AspectRatio(getScreenWidthWithoutDrawer(), pos);
        } else {
            mThumbnailView.setAvailableWidth16_9AspectRatio(getScreenWidth(), 0);
        }

        // Initialize refresher and activate it
        initializeSwipeRefresh();

        // If no instance was stored
        if (savedInstanceState == null) {
            // Check if we come from another activity
            if (hasDeepLink()) {
                // Deep link content is shown directly, so no download runs.
                stopRefreshing();
                // Load from deep link
                load(getDeepLink().getContentAsVideo());
                // Load metadata associated to video because we're coming from a link
                loadVisibleContentMetaData();
            } else {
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

    //endregion
}
