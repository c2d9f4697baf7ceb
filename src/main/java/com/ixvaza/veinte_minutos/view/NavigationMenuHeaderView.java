/*
 * Header at the top of the navigation menu. initialize inflates the header layout and binds its
 * views. It wires the login and register buttons and starts in the logged-out state with both
 * buttons hidden. The status bar spacer takes the status bar height on Lollipop and later, unless
 * the app reports a big tablet in landscape, and is hidden otherwise. setRequesterId wires the
 * logout button.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.activity.LoginActivity;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.helper.DialogHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;

public class NavigationMenuHeaderView extends LinearLayout {

    @BindView(R.id.avatar)
    RoundedImageView mAvatar;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.email)
    TextView mEmail;

    @BindView(R.id.header_status_padding)
    View mStatusPadding;

    @BindView(R.id.no_logged_layout)
    LinearLayout mNoLoggedLayout;

    @BindView(R.id.logged_layout)
    LinearLayout mLoggedLayout;

    private View mLayout;
    private String mRequesterId;

    public NavigationMenuHeaderView(final Context context,
                                    AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    private boolean isTabletLandscape() {
        return ((CustomApplication) getContext().getApplicationContext()).isBigTabletLandscape();
    }

    private void initialize() {
        // Layout preview skips inflation, so the bound views and mLayout stay null there.
        if (isInEditMode()) {
            return;
        }

        final Context context = getContext();
        mLayout = LinearLayout.inflate(context, R.layout.view_navigation_menu_header, this);
        ButterKnife.bind(this, mLayout);

        Button loginButton = (Button) mLayout.findViewById(R.id.loginButton);
        Button registerButton = (Button) mLayout.findViewById(R.id.registerButton);

        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = LoginActivity.from(context);
                // With CLEAR_TOP, an existing LoginActivity in the task is brought forward and the
                // activities above it are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                context.startActivity(intent);
            }
        });

        registerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String registerEndpoint = getResources().getString(R.string.register_url);
                // ACTION_VIEW on the register URL from string resources hands the link to whatever
                // app handles such links.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(registerEndpoint)));
            }
        });

        loginButton.setVisibility(GONE);
        registerButton.setVisibility(GONE);

        mNoLoggedLayout.setVisibility(VISIBLE);
        mLoggedLayout.setVisibility(GONE);

        if (!isTabletLandscape() && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // The layout params are edited directly during construction, before the first layout
            // pass measures the spacer.
            mStatusPadding.getLayoutParams().height = UiHelper.getStatusBarHeight(context);
        } else {
            mStatusPadding.setVisibility(GONE);
        }
    }

    public void setLoggedUser(User user) {

    }

    public void setRequesterId(String requesterId) {
        Button logoutButton = (Button) mLayout.findViewById(R.id.logoutButton);

        this.mRequesterId = requesterId;

        // The listener reads mRequesterId at tap time, so a later call with another id takes
        // effect. The context must be a BaseActivity, or the cast fails on tap.
        logoutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showLogoutConfirmDialog(mRequesterId, (BaseActivity) getContext());
            }
        });
    }
}
