/*
 * Receives the asset module service's replies. AssetModuleServiceCallbackStub maps each incoming
 * transaction code between 2 and 15, except 9, to exactly one of these methods.
 */
package playcore.assetpacks;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleServiceCallback extends IInterface {
  void onSessionStates(Bundle bundle, Bundle bundle2);

  void onExtractionStates(Bundle bundle, Bundle bundle2);

  void onStatus(int i, Bundle bundle);

  void onCancelled(Bundle bundle);

  void onComplete();

  void onPackStates(List<Bundle> list);

  void onError(int status);

  void onCancelComplete();

  void onProgress(int progress);

  void onStatusUpdate(Bundle bundle);

  void onProgressUpdate(Bundle bundle);

  void onExtractionStatus(Bundle bundle);

  void onDownloadStatus(Bundle bundle, Bundle bundle2);
}
