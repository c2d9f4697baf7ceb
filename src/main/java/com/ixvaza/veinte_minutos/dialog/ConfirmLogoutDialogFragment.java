/*
 * Asks the user to confirm logging out and reports the answer as a
 * ConfirmLogoutDialogResponseEvent on the EventBus. newInstance stores the requester id, title and
 * message in the fragment arguments, and onCreate reads them back into fields. The requester id is
 * sent with each answer, so a subscriber can use isForRequester to ignore answers it did not ask
 * for. The dialog publishes an event only when one of its two buttons is pressed.
 */
package com.ixvaza.veinte_minutos.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.event.ConfirmLogoutDialogResponseEvent;

public class ConfirmLogoutDialogFragment extends DialogFragment {

    /**
     * These keys must match between newInstance and onCreate. The requester key is spelled
     * differently from the one in the delete dialog.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_REQUESTER_ID = "requesterId";

    private String mTitle;
    private String mMessage;
    private String mRequesterId;


    /**
     * The requester id is the first parameter here, but it is stored last. Callers pass it before
     * title and message, which is a different order from the delete dialog.
     */
    public static ConfirmLogoutDialogFragment newInstance(String requesterId, String title, String message) {
        ConfirmLogoutDialogFragment fragment = new ConfirmLogoutDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_MESSAGE, message);
        args.putString(EXTRA_REQUESTER_ID, requesterId);
        fragment.setArguments(args);
        return fragment;
    }

    /*************************************************************
     * OVERRIDE METHODS
     /*************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This fails if the fragment was not created with newInstance, because the arguments are
        // then null.
        Bundle bundle = getArguments();
        mTitle  = bundle.getString(EXTRA_TITLE);
        mMessage  = bundle.getString(EXTRA_MESSAGE);
        mRequesterId  = bundle.getString(EXTRA_REQUESTER_ID);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from the fields set in onCreate, which the framework always calls before this
        // method.
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // If the requester id is null, isForRequester never matches this
                                // event, so no subscriber acts on it.
                                EventBus.publish(new ConfirmLogoutDialogResponseEvent(true, mRequesterId));
                            }
                        }
                )
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A refusal is published as well, so the requester can stop
                                // waiting. AlertDialog closes itself after either button.
                                EventBus.publish(new ConfirmLogoutDialogResponseEvent(false, mRequesterId));

                            }
                        }
                )
                .create();
    }


}
