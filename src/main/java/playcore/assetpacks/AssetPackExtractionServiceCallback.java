/*
 * Status, progress and download reports from the extraction service, each carrying one or two
 * bundles.
 */
package playcore.assetpacks;

import android.os.Bundle;
import android.os.IInterface;

public interface AssetPackExtractionServiceCallback extends IInterface {
  void onStatusUpdate(Bundle bundle);

  void onProgressUpdate(Bundle bundle);

  void onDownloadStatus(Bundle bundle, Bundle bundle2);
}
