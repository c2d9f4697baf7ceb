// Stand-in for the Didomi consent SDK's initialisation parameters (see Didomi).
package io.didomi.sdk;

public class DidomiInitializeParameters {

    public DidomiInitializeParameters(String apiKey, String localConfigurationPath, String remoteConfigurationUrl,
                                      String providerId, boolean disableDidomiRemoteConfig) {
    }
}
