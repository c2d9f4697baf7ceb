// Stand-in for the Didomi consent SDK's consent event (see Didomi).
package io.didomi.sdk.events;

public class ConsentChangedEvent {
}
