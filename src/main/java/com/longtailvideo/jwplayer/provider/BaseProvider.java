/*
 * Partial media provider that stores the provider id, the source type and the content type. It
 * gives default answers for the optional playback calls, so subclasses only supply state, timing,
 * loading, track and volume handling. setSource fills the two derived fields from the URL and MIME
 * type. getWebTickData samples the subclass's millisecond timing through the seconds-based JS
 * getters and packs it with the buffer figure into one JSON string.
 */
package com.longtailvideo.jwplayer.provider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.player.PlayerJsApi;
import com.longtailvideo.jwplayer.player.PlayerState;

import java.util.Locale;

import parsing.MediaParser;

import sources.SourceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import helpers.AdSpacingHelper;

import mediatypes.SourceTypes;

@SuppressWarnings("unused")
public abstract class BaseProvider implements MediaProvider {
    @Nullable
    protected String providerId;
    /**
     * Used only in setSource, where it turns the source URL into the content type.
     */
    protected final AdSpacingHelper parser;
    protected PlayerJsApi context;
    protected int sourceType;
    @Nullable
    private String contentType;

    public BaseProvider(PlayerJsApi context, AdSpacingHelper parser) {
        this.context = context;
        this.parser = parser;
    }

    @Override
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Subclasses that override this must call super, or contentType and sourceType keep their
     * previous values (null and 0 before any source is set); the other arguments are ignored here.
     */
    @Override
    @CallSuper
    public void setSource(String url, String mimeType, String title, float defaultAudioLanguage, boolean defaultH264VideoQuality, float autoStartMaxBitrate) {
        contentType = parser.resolve(url);
        sourceType = SourceTypes.fromMimeType(mimeType);
    }

    /**
     * Replaces the content type derived in setSource until the next setSource call overwrites it.
     */
    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Nullable
    public final String getContentType() {
        return contentType;
    }

    public final int getSourceType() {
        return sourceType;
    }

    @Override
    public boolean isAudioFile() {
        return false;
    }

    @Override
    public final int getTickInterval() {
        return 100;
    }

    /**
     * The defaults return an empty JSON array string, so the web side can still parse the answer
     * when a provider has no levels or tracks.
     */
    @Override
    public String getQualityLevels() {
        return "[]";
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public abstract PlayerState getState();

    @Override
    public String getAudioTracks() {
        return "[]";
    }

    @Override
    public int getCurrentAudioTrack() {
        return 0;
    }

    /**
     * Each getter runs once per call; if a put throws, the stack trace is printed and the fields
     * added so far are still returned.
     */
    @Override
    public String getWebTickData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("bufferPercent", getBufferPercentage());
            obj.put("position", getPositionJS());
            obj.put("currentTime", getCurrentPositionJS());
            obj.put("duration", getDurationJS());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Converts the subclass's milliseconds to seconds for the web side, e.g. 1500 ms gives 1.5f;
     * current position and duration use the same division.
     */
    @Override
    public float getPositionJS() {
        return ((float) getPosition()) / 1000;
    }

    @Override
    public float getCurrentPositionJS() {
        return ((float) getCurrentPosition()) / 1000;
    }

    public abstract long getDuration();

    public abstract long getPosition();

    public abstract long getCurrentPosition();

    @Override
    public float getDurationJS() { return ((float) getDuration()) / 1000; }

    @Override
    public void seek(float pos) {

    }

    @Override
    public abstract void init(String url, String mimeType, int count);

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void setPlaybackRate(float rate) {

    }

    @Override
    public abstract void load();

    @Override
    public abstract void destroy();

    @Override
    public abstract void setCurrentQuality(int qualityIndex);

    @Override
    public void stop() {

    }

    @Override
    public abstract void volume(float vol);

    @Override
    public void mute(boolean toggle) {

    }

    @Override
    public abstract void setLocale(Locale locale);

    @Nullable
    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public abstract void setCurrentAudioTrack(int index);

    @Override
    public abstract void setSubtitlesTrack(int index);

    /**
     * Returns false when the JSON can't be parsed, and true only when parsing yields a non-null
     * SourceInfo.
     */
    @Override
    public boolean supports(String sourcesJSON) {
        SourceInfo src;
        try {
            src = new MediaParser().parse(sourcesJSON).toSourceInfo();
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return src != null;
    }
}
