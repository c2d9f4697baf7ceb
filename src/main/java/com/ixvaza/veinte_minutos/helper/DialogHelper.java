/*
 * Opens the app's dialog fragments on a BaseActivity's support fragment manager, each under a
 * fixed tag, and keeps static references to the progress, logout, anonymous-comment and
 * send-comment dialogs so the dismiss methods can close them later. Only one instance of each
 * tracked kind is remembered: showing another replaces the reference without dismissing the first.
 * The delete-topic and permission-explanation dialogs live only in local variables, so nothing
 * here can dismiss them.
 */
package com.ixvaza.veinte_minutos.helper;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.dialog.AnonymousCommentDialogFragment;
import com.ixvaza.veinte_minutos.dialog.ConfirmDeleteTopicDialogFragment;
import com.ixvaza.veinte_minutos.dialog.ConfirmLogoutDialogFragment;
import com.ixvaza.veinte_minutos.dialog.PermissionExplanationDialogFragment;
import com.ixvaza.veinte_minutos.dialog.ProgressDialogFragment;
import com.ixvaza.veinte_minutos.dialog.SendCommentDialogFragment;

public class DialogHelper {

	/**
	 * These static fields outlive any single activity; each dismiss method nulls its field after
	 * closing, so a repeated call does nothing.
	 */
	private static ProgressDialogFragment mProgress;
	private static ConfirmLogoutDialogFragment mLogoutDialog;
	private static AnonymousCommentDialogFragment mAnonymousCommentDialog;
	private static SendCommentDialogFragment mSendCommentDialog;

	public static void dismissAnonymousCommentDialog() {
		DialogFragment dialog = mAnonymousCommentDialog;
		if (dialog != null) {
			dialog.dismiss();
			mAnonymousCommentDialog = null;
		}
	}

	public static void dismissLogoutDialog() {

		DialogFragment dialog = mLogoutDialog;
		if (dialog != null) {
			dialog.dismiss();
			mLogoutDialog = null;
		}

	}

	public static void dismissProgressDialog() {

		DialogFragment dialog = mProgress;
		if (dialog != null) {
			// Dismissing can throw, for example when the fragment manager has already saved its
			// state; on an exception the reference is kept, so a later call tries again.
			try {
				dialog.dismiss();
				mProgress = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public static void showAnonymousCommentDialog(BaseActivity context) {

		mAnonymousCommentDialog = AnonymousCommentDialogFragment.newInstance();
		mAnonymousCommentDialog.show(context.getSupportFragmentManager(),
				"anonymous_comment_dialog");

	}

	public static void showDeleteTopicConfirmDialog(BaseActivity context,
			String topicId, String userId, String apikey) {

		ConfirmDeleteTopicDialogFragment mDeleteTopicDIalog = ConfirmDeleteTopicDialogFragment
				.newInstance(topicId, userId, apikey);
		mDeleteTopicDIalog.show(context.getSupportFragmentManager(),
				"confirm_delete_topic_dialog");

	}

	public static void showLogoutConfirmDialog(String email,
			BaseActivity context) {

		mLogoutDialog = ConfirmLogoutDialogFragment.newInstance(email,
				context.getString(R.string.logout),
				context.getString(R.string.logout_confirm_message));
		mLogoutDialog.show(context.getSupportFragmentManager(),
				"confirm_logout_dialog");

	}

	public static void showPermisisonExplanationDialog(BaseActivity context,
			@StringRes int message) {

		PermissionExplanationDialogFragment mPermissionExplanationDialog = PermissionExplanationDialogFragment
				.newInstance(context.getString(message));
		mPermissionExplanationDialog.show(context.getSupportFragmentManager(),
				"permission_explanation_dialog");

	}

	public static void showProgressDialog(BaseActivity context, @StringRes int message) {

		// A null or finishing activity shows nothing and leaves any earlier progress reference in
		// place.
		if (context != null && !context.isFinishing()) {
			mProgress = ProgressDialogFragment.newInstance(message);
			mProgress.show(context.getSupportFragmentManager(),
					"progress_dialog");

		}

	}

	public static void showSendCommentDialog(BaseActivity context,
			String topicId, String userId, String apiKey, String sticker) {

		mSendCommentDialog = SendCommentDialogFragment.newInstance(topicId,
				userId, apiKey, sticker);
		mSendCommentDialog.show(context.getSupportFragmentManager(),
				"send_comment_dialog");

	}

}
