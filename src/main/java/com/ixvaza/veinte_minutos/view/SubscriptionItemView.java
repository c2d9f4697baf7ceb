/*
 * Shows one subscribed topic as a row with its title and a delete icon. setTopic stores the topic
 * id and displays the title. Tapping the icon opens a delete confirmation dialog for the stored id
 * through DialogHelper, so setTopic has to run before the icon can be tapped with a non-null id.
 * setAppTheme recolours the title and replaces the row's background selector for the given theme.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.DialogHelper;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;

public class SubscriptionItemView extends RelativeLayout
        implements AppThemable {

    private static final String TAG = "SubscriptionItemView";
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.delete_subscription_iv) ImageView mDeleteSubscription;
    private String mTopicId;
    private String mTopicTitle;
    private View mLayout;

    public SubscriptionItemView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        // View.inflate with a non-null root attaches the layout to this view and returns that
        // root, so mLayout is this view itself.
        mLayout = inflate(getContext(), R.layout.view_subscriptions_item, this);
        // Binding has to come after inflation, because mTitle and mDeleteSubscription stay null
        // until the ids exist under mLayout.
        ButterKnife.bind(this, mLayout);
        mDeleteSubscription.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's title and message are read from resources at tap time, so they
                // follow the context's current configuration.
                String title = ResourcesHelper.getStringResource(getContext(), R.string.title_confirmation);
                String message = ResourcesHelper.getStringResource(getContext(), R.string.are_you_sure_delete);
                // The view's context is cast to BaseActivity, so this view has to be created with
                // a BaseActivity context or a tap throws ClassCastException.
                DialogHelper.showDeleteTopicConfirmDialog((BaseActivity) SubscriptionItemView.this.getContext(),
                        title, message, mTopicId);
            }
        });
    }

    /**
     * Returns the id from the last setTopic call, or null if none has been made.
     */
    public String getTopicId() {
        return mTopicId;
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        Resources resources = getContext().getResources();
        mTitle.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
        mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
    }

    /**
     * The topic must be non-null; the id saved here is what the delete dialog later receives.
     */
    public void setTopic(Topic topic) {
        mTopicId = topic.getId();
        mTopicTitle = topic.getTitle();
        mTitle.setText(mTopicTitle);
    }
}
