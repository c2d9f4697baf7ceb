/*
 * Lets the user edit a comment in a CommentView inside a dialog and send it. newInstance stores
 * the requester, collection, parent id and starting body in the fragment arguments, and onCreate
 * reads them into fields. onCreateDialog passes a framework AlertDialog.Builder to buildDialog,
 * which sets up the view and both buttons. Sending trims the text: an empty comment shows a
 * message through the host BaseActivity, and any other comment is published as a
 * SendCommentDialogClickedEvent.
 */
package com.ixvaza.veinte_minutos.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.event.SendCommentDialogClickedEvent;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;
import com.ixvaza.veinte_minutos.view.CommentView;

public class SendCommentDialogFragment extends DialogFragment {

    /**
     * These keys tie newInstance to onCreate, so renaming one breaks the other.
     */
    private static final String EXTRA_COLLECTION_ID = "extraCollectionId";
    private static final String EXTRA_PARENT_ID = "extraParentId";
    private static final String EXTRA_COMMENT_BODY = "extraCommentBody";
    private static final String EXTRA_REQUESTER_ID = "extraRequesterId";
    /**
     * The three ids are passed on unchanged in the event. mBody is only the starting text of the
     * editor.
     */
    private String mCollectionId;
    private String mParentId;
    private String mBody;
    private String mRequesterId;


    /**
     * The arguments are put into the Bundle in a different order from the parameters, but the
     * Bundle is keyed, so the order does not matter.
     */
    public static SendCommentDialogFragment newInstance(String requesterId, String collectionId, String parentId, String body) {
        SendCommentDialogFragment fragment = new SendCommentDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_COLLECTION_ID, collectionId);
        args.putString(EXTRA_PARENT_ID, parentId);
        args.putString(EXTRA_COMMENT_BODY, body);
        args.putString(EXTRA_REQUESTER_ID, requesterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This is null unless newInstance was used, and then the reads below throw.
        Bundle bundle = getArguments();
        mCollectionId = bundle.getString(EXTRA_COLLECTION_ID);
        mParentId = bundle.getString(EXTRA_PARENT_ID);
        mBody = bundle.getString(EXTRA_COMMENT_BODY);
        mRequesterId = bundle.getString(EXTRA_REQUESTER_ID);
    }


    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        final FragmentActivity activity = getActivity();
        // This is android.app.AlertDialog, the framework class, not the androidx one, so its
        // Builder type must match what buildDialog expects.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        buildDialog(activity, builder);
        return builder.create();
    }

    /**
     * All the setup happens on the builder that is passed in, and onCreateDialog calls create()
     * afterwards.
     */
    private void buildDialog(final Activity activity, AlertDialog.Builder builder) {

        // Each call builds a new CommentView. The text the user typed lives only in this view, and
        // the final listener keeps a reference to it.
        final CommentView commentView = new CommentView(activity);
        // Prefills the editor, for example when a comment is opened again with text already in it.
        commentView.setBodyText(mBody);

        builder.setView(commentView);

        builder.setPositiveButton(ResourcesHelper.getStringResource(activity, R.string.comment_view_send),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Trimming makes whitespace count as empty. For example, "  hi " is sent
                        // as "hi" and "   " becomes "".
                        String commentBody = commentView.getCommentBody().trim();

                        // An empty comment is not published. The cast requires the host activity
                        // to be a BaseActivity, and the dialog still closes after the click.
                        if(commentBody.equals("")){
                            ((BaseActivity)activity).showMessage(R.string.empty_message);
                        }else{
                            // Inside the anonymous class, this is the click listener, not the
                            // fragment, so the listener is what goes to the two-argument publish.
                            EventBus.publish(this, new SendCommentDialogClickedEvent(mRequesterId, mCollectionId, mParentId, commentBody));
                        }

                    }
                });

        builder.setNegativeButton(ResourcesHelper.getStringResource(activity, R.string.comment_view_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel(), unlike dismiss(), also runs the dialog's cancel handling,
                        // which is the same path as pressing back.
                        dialog.cancel();
                    }
                });

    }
}
