package offline.download;

/**
 * A track that can be chosen for an offline download.
 */
public interface MediaOption {
}
