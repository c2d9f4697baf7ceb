/*
 * A themeable divider: it inflates a layout that holds one separator view and binds that view to
 * mSeparator. setAppTheme sets only the separator's background, using the theme's separator color.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

public class SeparatorView extends RelativeLayout implements AppThemable {

    @BindView(R.id.separator) View mSeparator;

    public SeparatorView(Context context) {
        super(context);

        initialize();
    }

    public SeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    private void initialize() {

        View layout = inflate(getContext(), R.layout.view_separator, this);
        // Binding has to follow the inflation, because mSeparator is looked up among the inflated
        // children.
        ButterKnife.bind(this, layout);
    }


    @Override
    public void setAppTheme(AppTheme theme) {

        Resources resources = this.getResources();

        mSeparator.setBackgroundColor(resources.getColor(AppThemeHelper.getSeparatorColor(theme)));
    }
}
