package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.CoverActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements a "board" view that displays related topics for an article in a grid-like style. This
 * view extends the <b>FlowLayout</b> view, meaning that every time a topic is added to it, its
 * layout will resize according to the number of child views it has added to it.
 */
public class ArticleRelatedTopicsView extends FlowLayout implements AppThemable, FontSizeable {

    private static final String TAG = "RelatedTopicsView";

    /**
     * Font size handed to each TopicView when it is created. It is null until setFontSize runs,
     * and a later change does not restyle topics already added.
     */
    private FontSize mFontSize;

    /**
     * Class constructor used when inflating the view from an XML layout.
     *
     * @param context the context that this view is being instantiated from.
     * @param attrs the attributes defined in the XML layout.
     */
    public ArticleRelatedTopicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Adds a related topic to the view's layout internal view hierarchy. Each topic is displayed
     * inside a {@link TopicView}. Clicking it opens the cover of that topic.
     *
     * @param topic the topic to be displayed.
     */
    private void addTopic(final Topic topic) {
        // The font size is read here at creation time, so setFontSize has to be called before
        // setTopics for the topics to use it.
        TopicView topicView = new TopicView(getContext());
        topicView.setTopicTitle(topic);
        topicView.setFontSize(mFontSize);
        addView(topicView);
        // The listener captures this topic, so each view opens the cover of its own topic.
        topicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = getContext();
                final String category = "Topic: " + topic.getTitle();
                context.startActivity(
                        CoverActivity.from(context, topic.getId(), ContentCollectionType.TOPIC, topic.getTitle()));
            }
        });
    }

    /**
     * Inflates the view's layout and registers the interactive views defined in the XML file,
     * using the Butterknife library.
     */
    private void initialize() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_related_topics, this));
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        // Only the board's background follows the theme. The theme is not passed on to the
        // TopicView children.
        super.setBackgroundColor(getContext().getResources().getColor(
                AppThemeHelper.getBackgroundColor(theme)));
    }

    @Override
    public void setFontSize(FontSize fontSize) {
        mFontSize = fontSize;
    }

    /**
     * Adds a list of topics to the layout internal view hierarchy.
     *
     * @param topics the list of topics to be displayed.
     */
    public void setTopics(List<Topic> topics) {
       // Topics are appended, and views from earlier calls are kept, so calling this twice shows
       // every topic twice. An empty list adds nothing.
       for(Topic topic: topics) {
           addTopic(topic);
       }
    }
}
