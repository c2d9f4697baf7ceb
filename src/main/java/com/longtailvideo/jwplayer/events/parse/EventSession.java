/*
 * Bundles one EventRegistry with two ArticleCollection handlers, primary and secondary, in final
 * fields set once by the constructor, with no logic beyond holding them.
 */
package com.longtailvideo.jwplayer.events.parse;

public final class EventSession {
    public final ArticleCollection primaryHandler;
    public final ArticleCollection secondaryHandler;
    public final EventRegistry registry;

    public EventSession(EventRegistry registry, ArticleCollection primaryHandler, ArticleCollection secondaryHandler) {
        this.registry = registry;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
    }
}
