// Stand-in for the Didomi consent SDK's user status (see io.didomi.sdk.Didomi): no consent given.
package io.didomi.sdk.models;

import java.util.Collections;
import java.util.Set;

public class UserStatus {

    public Vendors getVendors() {
        return new Vendors();
    }

    public Purposes getPurposes() {
        return new Purposes();
    }

    public static class Purposes {
        public Ids getGlobal() {
            return new Ids();
        }
    }

    public static class Vendors {
        public Ids getConsent() {
            return new Ids();
        }
    }

    public static class Ids {
        public Set<String> getEnabled() {
            return Collections.emptySet();
        }
    }
}
