// Stand-in for GfK's S2S audience measurement agent (not served here): it sends nothing.
package com.gfk.s2s.s2sagent;

import android.content.Context;

import java.util.Map;

public class S2SAgent {

    public S2SAgent(String configUrl, String mediaId, boolean optIn, Context context) {
    }

    public void impression(String contentId, Map<String, String> customParams) {
    }
}
