/*
 * Downloads one page of comments for a content item in the background. A page that arrives is
 * published as CommentsPageDownloadedEvent, and then the listener is told the data is finished. A
 * null page, whether from an exception or from the manager, publishes the same event with a null
 * collection through onError.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;
import android.util.Log;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.event.CommentsPageDownloadedEvent;

public class GetCommentsTask extends BaseAsyncTask<CommentCollection> {
    private static final String TAG = "GetCommentTask";

    private Content mContent;
    private int mCurrentPage;
    /**
     * Required for success delivery: onSuccess publishes nothing when it is null.
     */
    private GetCommentsTaskListener mGetCommentsTaskListener;

    public GetCommentsTask(Context context, Content content, int currentCommentPage, GetCommentsTaskListener listener) {
        super(context);
        mContent = content;
        mCurrentPage = currentCommentPage;

        mGetCommentsTaskListener = listener;
    }

    @Override
    protected void onError() {
        super.onError();
        // Listeners tell failure apart by the null collection. The listener callback is not
        // invoked here.
        EventBus.publish(this, new CommentsPageDownloadedEvent(mContent, null));
    }

    @Override
    protected CommentCollection onBackground() {
        try {
            return getCustomApplication().getCommentsManager().downloadCommentsPageAsync(mContent,mCurrentPage);

        } catch (Exception ex) {
            Log.e(TAG, "Error downloadComment", ex);
        }

        // Null triggers onError in the base class.
        return null;

    }

    @Override
    protected void onSuccess(CommentCollection result) {
        // When there is no listener, a downloaded page is dropped without publishing any event.
        if (mGetCommentsTaskListener != null) {
            EventBus.publish(this, new CommentsPageDownloadedEvent(mContent,result));
            mGetCommentsTaskListener.getDataFinish();
        }

    }

    /**
     * Notified after the page event is published, on the main thread.
     */
    public interface GetCommentsTaskListener {
        void getDataFinish();
    }
}
