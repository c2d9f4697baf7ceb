/*
 * Shows the comments for one content item passed in the launch intent, page by page, and lets the
 * user post a new comment or a reply. Pages are requested with GetCommentsTask and come back as
 * CommentsPageDownloadedEvent, which updates the paging fields and either replaces the adapter's
 * contents (page 0) or appends to them. Posting takes two session checks: the first, started by
 * the FAB or replyTo, opens the send dialog; the dialog's click event starts the second, and a
 * valid result runs AddCommentTask. Paging state and list state are saved and restored across
 * recreation through the instance-state bundle.
 */
package com.ixvaza.veinte_minutos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;
import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.comment.CommentCollectionAdapter;
import com.ixvaza.veinte_minutos.async.AddCommentTask;
import com.ixvaza.veinte_minutos.async.CheckSessionTask;
import com.ixvaza.veinte_minutos.async.GetCommentsTask;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.event.CommentsPageDownloadedEvent;
import com.ixvaza.veinte_minutos.event.PostCommentEvent;
import com.ixvaza.veinte_minutos.event.SendCommentDialogClickedEvent;
import com.ixvaza.veinte_minutos.event.SessionCheckedEvent;
import com.ixvaza.veinte_minutos.event.SessionExpiredEvent;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.DialogHelper;
import com.ixvaza.veinte_minutos.view.ProgressView;

import com.squareup.otto.Subscribe;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Acts as its own listener for the adapter's next-page footer, GetCommentsTask completion and
 * pull-to-refresh, so every page request goes through refresh() or requestNextPage().
 */
public class ContentCommentsActivity extends BaseNavigationUpActivity implements
        AppThemable,
        CommentCollectionAdapter.OnNextPageClickedListener,
        GetCommentsTask.GetCommentsTaskListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys shared by onSaveInstanceState and restoreInstanceState; a key changed on one
     * side only loses that value after recreation.
     */
    private static final String STATE_COLLECTION_ID = "collectionId";
    private static final String TAG = "ContentCommments";
    private static final String STATE_RECYCLER_VIEW_STATE = "recyclerViewState";
    private static final String STATE_LOADED_PAGE_NUM = "loadePageNum";
    private static final String STATE_TOTAL_PAGE_NUM = "totalPageNum";
    private static final String STATE_INIT_SIZE = "initSize";


    /**
     * Intent extra written by from() and read back with getParcelableExtra in onCreate.
     */
    private static final String EXTRA_CONTENT = "content";

    private Content mContent;

    /**
     * Zero-based index of the last requested page. Zero means a result replaces the list and
     * anything higher means it is appended. It is incremented before a next-page request and
     * decremented again when that page fails.
     */
    private int mCurrentPage = 0;

    /**
     * Total page count from the last valid page, handed to the adapter by setComments.
     */
    private int mTotalPages = 0;


    // Adapter
    private CommentCollectionAdapter mAdapter;

    /**
     * Picks the branch of onSessionCheckedEvent. True means the check came from the FAB or replyTo
     * and should open the send dialog. False means the dialog was submitted and the comment should
     * be posted.
     */
    private boolean mFirstCheck = true;

    /**
     * Parent comment id for a reply; null for a top-level comment.
     */
    private String mParentId;

    private String mNewPostBody;

    /**
     * Collection id of the last valid page, or null until one arrives. It is used to match
     * PostCommentEvent and as the target collection of AddCommentTask.
     */
    private String mLoadedCollectionId;
    @BindView(R.id.fab_write_comment)
    FloatingActionButton mFABWriteComment;
    @BindView(R.id.progress_view)
    ProgressView mProgress;

    @BindView(R.id.recycler_view)
    TwoWayView mRecyclerView;
    @BindView(R.id.swipe_refresh_content)
    SwipeRefreshLayout mSwipeRefreshContent;
    /**
     * Size of the most recent valid page, not of the whole list. Zero stops requestNextPage from
     * fetching more.
     */
    private int mInitCommentsSize;

    /**
     * Resets mFirstCheck so the coming SessionCheckedEvent opens the send dialog. With no logged
     * user no task runs and the anonymous-comment dialog is shown instead.
     */
    private void checkLoggedUser() {
        mFirstCheck = true;
        User user = getCustomApplication().getLoggedUser();
        if (user != null) {
            DialogHelper.showProgressDialog(this, R.string.info_solicitude);
            new CheckSessionTask(this, user).execute();
        } else {
            DialogHelper.showAnonymousCommentDialog(this);
        }
    }

    /**
     * Example: a first load that returns zero pages and an empty collection leaves 0/0/0, so the
     * empty message stays up. Any nonzero value hides the progress view and stops the swipe
     * spinner.
     */
    private void configureProgress() {
        if (mCurrentPage == 0 && mTotalPages == 0 && mInitCommentsSize == 0) {
            mProgress.showEmptyMessage();
            mProgress.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshContent.setRefreshing(false);
            mProgress.setVisibility(View.GONE);
        }
    }

    public static Intent from(Context context, Content content) {
        Intent intent = new Intent(context, ContentCommentsActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }


    /**
     * Must run before restoreInstanceState, which calls into mAdapter.
     */
    private void initializeCommentsList() {
        mSwipeRefreshContent.setOnRefreshListener(this);
        mAdapter = new CommentCollectionAdapter(this, getUserTheme());
        mAdapter.setOnNextPageClickedListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Clearing the draft and the parent id makes the FAB always start a fresh top-level comment,
     * not a leftover reply.
     */
    private void initializeFAB() {
        mFABWriteComment.attachToRecyclerView(mRecyclerView);
        mFABWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewPostBody = null;
                mParentId = null;
                checkLoggedUser();
            }

        });
    }

    /**
     * Fetches mCurrentPage as it stands. Callers set it to 0 first for a full reload, and onCreate
     * relies on its initial 0.
     */
    private void refresh() {
        //Request the page comments
        new GetCommentsTask(getApplicationContext(), mContent, mCurrentPage, this).execute();
    }

    /**
     * Example: page 0 returned 20 comments, so mCurrentPage becomes 1 and page 1 is fetched and
     * later appended. If the last page was empty, nothing is fetched, and an empty collection
     * replaces the list under the empty message.
     */
    private void requestNextPage() {

        if (mInitCommentsSize > 0) {
            mCurrentPage++;
            if (mCurrentPage > 0) {
                new GetCommentsTask(getApplicationContext(), mContent, mCurrentPage, this).execute();
            }
        } else {
            showEmptyMessage();
            setComments(new CommentCollection());
        }

    }

    /**
     * Restores the counters, then the layout manager's scroll state, then the adapter's own state.
     * It makes no network request, so onCreate calls configureProgress right after it.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {

        mCurrentPage = savedInstanceState.getInt(STATE_LOADED_PAGE_NUM);
        mTotalPages = savedInstanceState.getInt(STATE_TOTAL_PAGE_NUM);
        mLoadedCollectionId = savedInstanceState.getString(STATE_COLLECTION_ID);
        mInitCommentsSize = savedInstanceState.getInt(STATE_INIT_SIZE);

        // recyclerView state
        Parcelable listState = savedInstanceState.getParcelable(STATE_RECYCLER_VIEW_STATE);
        mRecyclerView.getLayoutManager().onRestoreInstanceState(listState);

        mAdapter.restoreInstanceState(savedInstanceState);

    }

    /**
     * Replaces the adapter's contents. It reads mTotalPages, so that field must be updated before
     * the call.
     */
    private void setComments(CommentCollection comments) {
        mAdapter.setComments(comments, mTotalPages);
    }

    /**
     * Stops the pull-to-refresh spinner once a task ends, whatever its outcome.
     */
    @Override
    public void getDataFinish() {
        mSwipeRefreshContent.setRefreshing(false);
    }

    @Subscribe
    public void onCommentsPageDownloaded(CommentsPageDownloadedEvent event) {

        // Ignores pages downloaded for any other content item.
        if (event.isForContent(mContent)) {

            if (event.isValid()) {
                CommentCollection comments = event.getComments();
                mLoadedCollectionId = comments.getCollectionId();
                mTotalPages = comments.getTotalPages();

                mInitCommentsSize = comments.size();
                configureProgress();

                if (mCurrentPage == 0) {
                    setComments(comments);
                } else {
                    mAdapter.addComments(comments, mCurrentPage);
                }
            } else {
                // A failed page rolls back the increment so a retry asks for the same page. The
                // footer comes back so the user can tap for the next page again.
                if (mCurrentPage > 0) {
                    mCurrentPage--;
                }
                configureProgress();
                mAdapter.addFooterIfNeeded();
                this.showMessageWithoutAction(R.string.error_has_occurred);
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_comments);

        ButterKnife.bind(this);
        initializeToolbar(getString(R.string.comments_title));
        setAppTheme(getUserTheme());
        initializeCommentsList();

        mContent = getIntent().getParcelableExtra(EXTRA_CONTENT);

        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            configureProgress();
        } else {
            refresh();
        }

        initializeFAB();

    }

    /**
     * The footer is removed before the request; a failed page puts it back through
     * addFooterIfNeeded.
     */
    @Override
    public void onNextPageClicked() {
        mAdapter.removeFooter();
        requestNextPage();
    }

    @Override
    public void onPause() {
        // Dialogs are dismissed here so none stays tied to an activity that is leaving the
        // foreground.
        DialogHelper.dismissAnonymousCommentDialog();
        DialogHelper.dismissProgressDialog();
        super.onPause();
    }

    @Subscribe
    public void onPostCommentEvent(PostCommentEvent event) {

        // Check if this comment was posted in this activity
        if (event.isForCollection(mLoadedCollectionId)) {
            DialogHelper.dismissProgressDialog();
            if (event.isValid()) {
                showMessageWithoutAction(R.string.comment_sent);
            } else {
                showMessageWithoutAction(R.string.error_while_posting_coments);
            }
        }

    }

    @Override
    public void onRefresh() {
        // Going back to page 0 makes the result replace the list instead of being appended.
        mCurrentPage = 0;
        refresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save adapter's custom state
        mAdapter.onSaveInstanceState(outState);

        // Save current page
        outState.putInt(STATE_LOADED_PAGE_NUM, mCurrentPage);

        // Save total pages
        outState.putInt(STATE_TOTAL_PAGE_NUM, mTotalPages);

        // Save collection id for the loaded page
        outState.putString(STATE_COLLECTION_ID, mLoadedCollectionId);

        // Save init comments size
        outState.putInt(STATE_INIT_SIZE, mInitCommentsSize);


        // Scroll position of the list, handed back to the layout manager in restoreInstanceState.
        Parcelable recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable(STATE_RECYCLER_VIEW_STATE, recyclerViewState);

    }

    @Subscribe
    public void onSendCommentDialogClickedEvent(SendCommentDialogClickedEvent event) {
        // Only a dialog opened by this activity instance is handled. mFirstCheck is already false,
        // so this second session check leads to posting.
        if (event.isForRequester(getActivityUniqueIdentifier())) {
            User user = getCustomApplication().getLoggedUser();
            this.mParentId = event.getParentId();
            this.mNewPostBody = event.getBody();
            new CheckSessionTask(this, user).execute();
        }
    }

    @Subscribe
    public void onSessionCheckedEvent(SessionCheckedEvent event) {

        // On the first check the dialog opens whatever the result, prefilled with any draft body
        // and reply parent.
        if (mFirstCheck) {
            DialogHelper.dismissProgressDialog();
            DialogHelper.showSendCommentDialog(this, getActivityUniqueIdentifier(),
                    mLoadedCollectionId, mParentId, mNewPostBody);
            mFirstCheck = false;
        } else {
            if (event.isValid()) {
                // Add comment
                User user = getCustomApplication().getLoggedUser();
                // Posts the stored body under mParentId to mLoadedCollectionId. The progress
                // dialog stays up until onPostCommentEvent dismisses it.
                new AddCommentTask(getApplicationContext(), user.getSessionToken(), mContent,
                        user.getId(), mContent.getContentType().getCode(), mNewPostBody,
                        mContent.getId(), mParentId, mLoadedCollectionId)
                        .execute();
                DialogHelper.showProgressDialog(this, R.string.info_posting_comment);
            } else {
                DialogHelper.dismissProgressDialog();
                showMessageWithoutAction(R.string.error_while_posting_coments);
            }
        }

    }

    @Subscribe
    public void onSessionExpiredEvent(SessionExpiredEvent event) {
        // An expired session falls back to the anonymous-comment flow.
        DialogHelper.dismissProgressDialog();
        DialogHelper.showAnonymousCommentDialog(this);
    }

    /**
     * Entry point for replies: stores the parent and draft, then follows the same session-check
     * flow as the FAB.
     */
    public void replyTo(String body, String parentId) {

        mParentId = parentId;
        mNewPostBody = body;

        checkLoggedUser();

    }

    @Override
    public void setAppTheme(AppTheme theme) {
        Resources res = getResources();
        getContentView().setBackgroundColor(
                res.getColor(AppThemeHelper.getBackgroundColor(theme)));
    }

    /**
     * Only acts while the progress view is bound and visible; otherwise the list is left as it is.
     */
    protected void showEmptyMessage() {
        if (mProgress != null && mProgress.isVisible()) {
            mProgress.setRefreshing(false);
            mProgress.showEmptyMessage();
        }
    }

}
