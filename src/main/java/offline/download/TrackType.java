/*
 * Kinds of media track: audio, video and text.
 */
package offline.download;

public enum TrackType {
    AUDIO,
    VIDEO,
    TEXT
}
