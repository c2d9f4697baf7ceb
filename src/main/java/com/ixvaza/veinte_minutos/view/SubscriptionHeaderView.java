/*
 * Builds a settings header with two switches, one for notifications and one for breaking news,
 * each of which can also be toggled by tapping its row. When the view is built it reads both flags
 * and every subscribed topic into mCurrentConfig, and keeps a copy in mAuxConfig. It sets the
 * switch states before attaching the change listeners, so the initial values start no save. After
 * that, each switch change writes into mCurrentConfig and starts a SaveAppConfigurationTask.
 * Turning notifications off disables the breaking news switch and switches it off. The hosting
 * Context has to be a BaseActivity.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.async.SaveAppConfigurationTask;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

/**
 * Subscription settings header view.
 * It displays 2 switches to turn on/off push notifications and breaking news.
 */
public class SubscriptionHeaderView extends RelativeLayout implements AppThemable {

    private static final String INSTANCE_STATE_KEY = "instanceStateKey";
    private static final String STATE_NOTIFICATIONS = "mNotifications";
    private static final String STATE_SUBSCRIPTIONS = "mSubscription";

    private static final String TAG = "SubsHeaderView";

    @BindView(R.id.notifications_tv) TextView notifications_tv;
    @BindView(R.id.subscriptions_tv) TextView subscriptions_tv;
    @BindView(R.id.notifications_item) RelativeLayout notifications_item;
    @BindView(R.id.notifications_switch) SwitchCompat mNotificationsSwitch;
    @BindView(R.id.subscriptions_item) RelativeLayout subscriptions_item;
    @BindView(R.id.subscriptions_switch) SwitchCompat mSubscriptionsSwitch;

    private View mLayout;

    /**
     * The configuration the switch listeners edit; initializeSwitches receives it as its
     * configuration parameter.
     */
    private AppConfiguration mCurrentConfig;
    /**
     * Unmodified copy of the initial configuration, passed to SaveAppConfigurationTask
     * together with the edited mCurrentConfig.
     */
    private AppConfiguration mAuxConfig;
    private SettingsManager mSettingsMgr;
    /**
     * Read from the settings manager in getCurrentLocalConfig and passed to every save task.
     */
    private String mToken;


    public SubscriptionHeaderView(Context context) {
        super(context);
        initialize();
    }

    public SubscriptionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    private AppConfiguration getCurrentLocalConfig() {

        AppConfiguration config = new AppConfiguration();

        // Get notifications & breaking news settings.
        config.setNotificationsEnabled(mSettingsMgr.isNotificationsEnabled());
        config.setBreakingNewsEnabled(mSettingsMgr.isBreakingNewsEnabled());

        // Get currently subscribed topics.
        mToken = mSettingsMgr.getFcmId();
        // Throws ClassCastException if the view is created with a Context that is not a
        // BaseActivity.
        BaseActivity baseActivity = (BaseActivity) getContext();

        for (Topic topic : baseActivity.getCustomApplication().getSubscriptionsManager().findAll()) {
          config.add(topic);
        }

        return config;
    }

    private void initialize() {

        mLayout = this.inflate(getContext(), R.layout.view_subscription_header_view, this);
        ButterKnife.bind(this, mLayout);

        // Has to be set before initializeConfigurations, which reads the flags and the token
        // through it.
        mSettingsMgr = ((BaseActivity) this.getContext()).getCustomApplication().getSettingsManager();

        initializeConfigurations();
        initializeListeners();
        // The states are set before initializeSwitches attaches the listeners, so these setChecked
        // calls start no save task.
        updateSwitchesState(mCurrentConfig);
        initializeSwitches(mCurrentConfig);
    }

    private void initializeConfigurations() {

        mCurrentConfig = getCurrentLocalConfig();
        // Built before any listener can run, so it holds the values read at construction.
        mAuxConfig = new AppConfiguration(mCurrentConfig);
    }

    private void initializeListeners() {

        notifications_item.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // The whole row acts as the switch; performClick toggles it and so runs its
                    // change listener.
                    mNotificationsSwitch.performClick();
                }
            }
        );

        subscriptions_item.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // Ignores taps on the row while breaking news is disabled, which is the case
                    // whenever notifications are off.
                    if(mSubscriptionsSwitch.isEnabled())
                        mSubscriptionsSwitch.performClick();
                }
            }
        );
    }

    private void initializeSwitches(final AppConfiguration configuration) {

        mNotificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                configuration.setNotificationsEnabled(isChecked);

                if (!isChecked) {

                    // Disable subscriptions switch if notifications switch is OFF.
                    mSubscriptionsSwitch.setEnabled(false);
                } else {
                    mSubscriptionsSwitch.setEnabled(true);
                }

                // For example, turning notifications off while breaking news is on clicks breaking
                // news off instead of saving here; that switch's listener then saves with both
                // flags false, so one change leads to one save.
                if (!isChecked && mSubscriptionsSwitch.isChecked()) {
                    // Update subscriptions switch.
                    mSubscriptionsSwitch.performClick();
                } else {
                    // Save the configuration.
                    new SaveAppConfigurationTask(getContext(), mToken, configuration, false, mAuxConfig).execute();
                }
            }
        });

        mSubscriptionsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // While notifications are off, the breaking news switch is set back to unchecked.
                if(mNotificationsSwitch.isChecked() == false) {

                    mSubscriptionsSwitch.setChecked(false);
                }

                configuration.setBreakingNewsEnabled(isChecked);

                // Every change sends the edited configuration together with the mAuxConfig copy
                // made at construction.
                new SaveAppConfigurationTask(getContext(), mToken, configuration, false, mAuxConfig).execute();
            }
        });
    }

    private void updateSwitchesState(AppConfiguration configuration) {

        // Update Notifications switch.
        mNotificationsSwitch.setChecked(configuration.isNotificationsEnabled());

        // Update Breaking News switch.
        boolean isbreakingNewsEnabled = configuration.isBreakingNewsEnabled();
        mSubscriptionsSwitch.setChecked(isbreakingNewsEnabled);

        // Only disables the breaking news switch; nothing here enables it again when notifications
        // are on.
        if (!mNotificationsSwitch.isChecked()) {
            // Disable subscriptions switch.
            mSubscriptionsSwitch.setEnabled(false);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {

            Bundle bundle = (Bundle) state;
            // The listeners are already attached, so a restored value that differs from the
            // current one fires its listener and starts a save.
            mNotificationsSwitch.setChecked(bundle.getBoolean(STATE_NOTIFICATIONS));
            mSubscriptionsSwitch.setChecked(bundle.getBoolean(STATE_SUBSCRIPTIONS));
            // Unwraps the superclass state, so the super call below receives its own state rather
            // than this Bundle.
            state = bundle.getParcelable(INSTANCE_STATE_KEY);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_KEY, super.onSaveInstanceState());

        // Save the switches state.
        bundle.putBoolean(STATE_NOTIFICATIONS, mNotificationsSwitch.isChecked());
        bundle.putBoolean(STATE_SUBSCRIPTIONS, mSubscriptionsSwitch.isChecked());

        return bundle;
    }

    @Override
    public void setAppTheme(AppTheme theme) {

        Resources resources = this.getResources();
        // Because this view was passed as the root to inflate, mLayout is this view itself, so the
        // whole header gets the background color.
        mLayout.setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(theme)));
        notifications_tv.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
        subscriptions_tv.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
    }

}
