/*
 * Shows either a spinning progress indicator or a text message inside a pull-to-refresh layout,
 * with the message text taken from XML attributes or from default strings. The constructor reads
 * the attributes, inflates the child layout, binds the progress bar and message views, starts in
 * the progress state and applies the hosting activity's theme. After that, showProgress, showError
 * and showEmptyMessage switch between the two children.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

public class ProgressView extends SwipeRefreshLayout implements AppThemable {

	private static final String TAG = ProgressView.class.getSimpleName();

	@BindView(R.id.progress_bar) CircularProgressView mProgressBar;
	@BindView(R.id.message) TextView mMessage;

	/**
	 * Either may stay null when the attribute is absent; the show methods then fall back to a
	 * default string resource.
	 */
	private String mErrorMessage;
	private String mEmptyMessage;

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(attrs);
	}

	private void initialize(AttributeSet attrs) {
		// In the layout editor the attribute reading, the inflation and the cast to BaseActivity
		// are skipped, which leaves an empty layout.
		if (isInEditMode()) {
			return;
		}

		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0);

		// The typed array is recycled in finally, so it is released even if reading a string
		// throws.
		try {
			mErrorMessage = a.getString(1);
			mEmptyMessage = a.getString(0);
		} finally {
			a.recycle();
		}

		View layout = ViewGroup.inflate(getContext(), R.layout.view_progress, this);
		// Binding must follow the inflation, because it looks the progress bar and message up
		// among the children just added.
		ButterKnife.bind(this, layout);

		this.mProgressBar.setIndeterminate(true);
		showProgress();
		// The context must be a BaseActivity, or this cast throws ClassCastException.
		final BaseActivity activity = (BaseActivity) getContext();
		setAppTheme(activity.getUserTheme());
	}

	public boolean isVisible() {
		return getVisibility() == VISIBLE;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		final Resources resources = getResources();
		setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(theme)));
		mMessage.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
	}

	public void showEmptyMessage() {
		if (!TextUtils.isEmpty(mEmptyMessage)) {
			mMessage.setText(mEmptyMessage);
		} else {
			mMessage.setText(R.string.info_no_contents);
		}

		// The whole view is made visible here as well as the message, so an empty state also shows
		// when the view was hidden.
		setVisibility(VISIBLE);
		mProgressBar.setVisibility(GONE);
		mMessage.setVisibility(VISIBLE);
	}

	public void showError() {
		if (!TextUtils.isEmpty(mErrorMessage)) {
			mMessage.setText(mErrorMessage);
		} else {
			mMessage.setText(R.string.error_loading_contents);
		}

		mProgressBar.setVisibility(GONE);
		mMessage.setVisibility(VISIBLE);
	}

	public void showProgress() {
		mMessage.setVisibility(GONE);
		mProgressBar.setVisibility(VISIBLE);
		mProgressBar.startAnimation();
	}
}
