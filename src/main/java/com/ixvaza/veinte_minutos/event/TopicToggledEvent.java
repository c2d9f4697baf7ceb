/*
 * Event naming a topic and whether it was toggled on.
 */
package com.ixvaza.veinte_minutos.event;

public class TopicToggledEvent extends BaseEvent {

    private boolean mIsToggled;
    private String mTopicId;

    public TopicToggledEvent(boolean isToggled, String topicId) {
        mIsToggled = isToggled;
        mTopicId = topicId;
    }

    public boolean getIsToggled() {
        return mIsToggled;
    }

    public String getTopicId() {
        return mTopicId;
    }

    /**
     * Validity equals the toggle state, so an event for a topic switched off reports itself
     * invalid.
     */
    @Override
    public boolean isValid() {
        return mIsToggled;
    }
}
