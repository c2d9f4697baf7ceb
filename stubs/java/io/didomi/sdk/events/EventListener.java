// Stand-in for the Didomi consent SDK's event listener (see Didomi).
package io.didomi.sdk.events;

public class EventListener {
    public void consentChanged(ConsentChangedEvent event) {
    }
}
