/*
 * Posts a comment on a background thread through the application's comments manager. It reports
 * the outcome as a PostCommentEvent that carries the collection id and parent id. A thrown
 * exception becomes false, so it still reaches onSuccess and is published as a failed post.
 * onError is used only when the manager returns null.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;
import android.util.Log;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.event.PostCommentEvent;

public class AddCommentTask extends BaseAsyncTask<Boolean> {

    private final String TAG = "AddCommentTask";

    /**
     * Collection id sent with every PostCommentEvent from this task: the page the comments screen
     * has loaded, which it matches the result against.
     */
    private final String collectionId;
    /**
     * The constructor sets these once, and onBackground uses them once.
     */
    private String userToken;
    private Content mContent;
    private String userId;
    private String type;
    private String text;
    private String articleId;
    private String parentId;

    public AddCommentTask(Context context, String userToken, Content content, String userId, String type, String text, String articleId, String parentId, String collectionId) {
        super(context);
        this.collectionId = collectionId;

        this.userToken = userToken;
        this.userId = userId;
        mContent = content;

        this.userId = userId;
        this.type = type;
        this.text = text;
        this.articleId = articleId;
        this.parentId = parentId;
    }

    @Override
    protected void onError() {
        super.onError();
        Log.e(TAG, "Error while posting comment");
        // The success flag is false here. The parent id and collection id still travel with it, so
        // listeners can match the failure to their screen.
        EventBus.publish(this, new PostCommentEvent(this.collectionId, false, parentId, null));
    }

    @Override
    protected Boolean onBackground() {
        try {
            // Runs off the main thread. If the context has been collected, getCustomApplication
            // returns null and the call throws, which the catch below turns into false.
            return getCustomApplication().getCommentsManager().postComment(userToken,mContent, userId, type, text, articleId);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            // Returning false rather than null sends the failure through onSuccess instead of
            // onError.
            return false;
        }
    }

    @Override
    protected void onSuccess(Boolean result) {
        // result may be true or false here. A null result goes to onError instead.
        EventBus.publish(this, new PostCommentEvent(this.collectionId, result,parentId, null));
    }
}
