/*
 * Empty interface that declares no methods for implementers to provide.
 */
package offline.download;

public interface DownloadListener {
}
