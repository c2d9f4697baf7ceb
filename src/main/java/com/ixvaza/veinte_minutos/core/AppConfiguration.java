/*
 * Holds app-wide settings: flags for breaking news and notifications, plus a list of Topic entries
 * that can be grown with add or replaced whole with setTopics. The copy constructor copies the two
 * flags but shares the same topic list object, so topic changes made through either instance show
 * in both.
 */
package com.ixvaza.veinte_minutos.core;

import java.util.ArrayList;
import java.util.List;

public class AppConfiguration {

    private boolean breakingNewsEnabled;
    private boolean breakingNewsSoundEnabled;
    private boolean notificationsEnabled;
    private boolean notificationsSoundEnabled;
    /**
     * Starts as an empty ArrayList; setTopics can replace it with any list, including null, after
     * which add throws.
     */
    private List<Topic> mTopics;

    public AppConfiguration() {
        mTopics = new ArrayList<>();
    }

    public void add(Topic topic) {
        mTopics.add(topic);
    }

    public List<Topic> getTopics() {
        return mTopics;
    }

    public boolean isBreakingNewsEnabled() {
        return breakingNewsEnabled;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setBreakingNewsEnabled(boolean breakingNewsEnabled) {
        this.breakingNewsEnabled = breakingNewsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setTopics(List<Topic> topics) {
        mTopics = topics;
    }

    public AppConfiguration(AppConfiguration appConfiguration) {
        this.notificationsEnabled = appConfiguration.isNotificationsEnabled();
        this.breakingNewsEnabled = appConfiguration.isBreakingNewsEnabled();
        this.mTopics = appConfiguration.getTopics();
    }
}
