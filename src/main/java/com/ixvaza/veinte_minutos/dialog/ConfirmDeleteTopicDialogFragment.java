/*
 * Asks the user to confirm deleting an item and reports the answer on the EventBus instead of
 * through a callback. newInstance puts the title, message and item id into the fragment arguments.
 * onCreate copies them into fields, and onCreateDialog uses those fields to build the dialog. Each
 * button publishes a ConfirmDeleteTopicDialogResponseEvent that carries the same item id, so
 * listeners can tell which deletion the answer belongs to.
 */
package com.ixvaza.veinte_minutos.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.event.ConfirmDeleteTopicDialogResponseEvent;

public class ConfirmDeleteTopicDialogFragment extends DialogFragment {

    /**
     * These keys are written in newInstance and read back in onCreate, so both places must use the
     * same keys.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_ID = "id";

    private String mTitle;
    private String mMessage;
    private String mItemId;


    /**
     * Values go into the arguments Bundle, not straight into fields, because Android keeps the
     * arguments when it recreates the fragment. Fields would be lost then.
     */
    public static ConfirmDeleteTopicDialogFragment newInstance(String title, String message, String itemId) {
        ConfirmDeleteTopicDialogFragment fragment = new ConfirmDeleteTopicDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_MESSAGE, message);
        args.putString(EXTRA_ID, itemId);
        fragment.setArguments(args);
        return fragment;
    }

    /*************************************************************
     * OVERRIDE METHODS
     /*************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was created through newInstance, so
        // constructing it directly fails here.
        Bundle bundle = getArguments();
        mTitle  = bundle.getString(EXTRA_TITLE);
        mMessage  = bundle.getString(EXTRA_MESSAGE);
        mItemId  = bundle.getString(EXTRA_ID);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The framework calls onCreate before onCreateDialog, so the fields are already filled at
        // this point.
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Subscribers receive the answer only through this event. If the
                                // item id is null, the event's isValid() returns false.
                                EventBus.publish(new ConfirmDeleteTopicDialogResponseEvent(true, mItemId));
                            }
                        }
                )
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A "no" is also published, so a listener waiting for the answer
                                // hears about a refusal too. Closing the dialog with back or a tap
                                // outside publishes nothing.
                                EventBus.publish(new ConfirmDeleteTopicDialogResponseEvent(false, mItemId));
                            }
                        }
                )
                .create();
    }


}
