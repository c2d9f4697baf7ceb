/*
 * Shows a topic title and sets its text size from the chosen FontSize. The title is parsed as
 * HTML, so tags and entities render instead of appearing literally. setAppTheme is empty, so theme
 * changes leave this view's colours as the layout defines them.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;

public class TopicView extends RelativeLayout
        implements AppThemable, FontSizeable {

    @BindView(R.id.topic_title) TextView mTitle;

    public TopicView(Context context) {
        super(context);
        initialize();
    }

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        ViewGroup layout = (ViewGroup) inflate(getContext(), R.layout.view_topic, this);
        ButterKnife.bind(this, layout); //Binding ButterKnife annotations with the view
    }

    @Override
    public void setAppTheme(AppTheme theme) {
    }

    @Override
    public void setFontSize(FontSize fontSize) {
        // FontSizeHelper decides the actual size for the given FontSize and applies it to the
        // title.
        FontSizeHelper.setTopicTextSize(fontSize, mTitle);
    }

    public void setTopicTitle(Topic topic) {
        // The topic must be non-null. The one-argument Html.fromHtml turns markup in the title
        // into styled text.
        mTitle.setText(Html.fromHtml(topic.getTitle()));
    }
}
