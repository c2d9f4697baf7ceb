/*
 * Extraction service requests: registering a callback, or extracting the pack that a bundle
 * describes while reporting to a callback.
 */
package playcore.assetpacks;

import android.os.Bundle;
import android.os.IInterface;

public interface AssetPackExtractionService extends IInterface {
  void registerCallback(AssetPackExtractionServiceCallback assetPackExtractionServiceCallback);

  void extractPack(Bundle bundle, AssetPackExtractionServiceCallback assetPackExtractionServiceCallback);
}
