/*
 * Shows a login prompt to a user who tries to comment without being signed in. The positive button
 * starts LoginActivity from the host activity and closes the prompt. The negative button only
 * closes it. No arguments are stored, so the dialog looks the same after the fragment is
 * recreated.
 */
package com.ixvaza.veinte_minutos.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.LoginActivity;

public class AnonymousCommentDialogFragment extends DialogFragment {

    private static final String TAG = "AnonymousCommentDialog";

    /**
     * Takes no parameters because the title and message come from fixed string resources.
     */
    public static AnonymousCommentDialogFragment newInstance() {
        return new AnonymousCommentDialogFragment();
    }

    /*************************************************************
     * OVERRIDE METHODS
     /*************************************************************/

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built from the host activity, so this must run while the fragment is
        // attached.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.login_title)
                .setMessage(R.string.info_loggin_required_to_comment)
                .setPositiveButton(R.string.login_title, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Request code 1 identifies the login result
                        getActivity().startActivityForResult(LoginActivity.from(getActivity()), 1);
                        // The activity, not this fragment, starts the login screen, so the result
                        // arrives in the activity's onActivityResult. The fragment then closes
                        // itself because it no longer has a part in the flow.
                        dismiss();
                    }
                }
                )
                .setNegativeButton(com.ixvaza.veinte_minutos.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Dismissing through the fragment also removes the fragment, not
                                // just the dialog window.
                                dismiss();
                            }
                        }
                )
                .create();
    }

}
