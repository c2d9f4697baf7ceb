/*
 * Checks how ApiRequest builds its signature: an MD5 of the key, the method name, the parameter
 * values in key order and the secret, compared with CryptographyHelper.md5 on the expected string.
 * Signing with the flag false must give another hash.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixvaza.veinte_minutos.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class ApiRequestTest {

    @Test
    public void signatureHashesKeyMethodSortedValuesAndSecret() {
        // Parameters are added z first, so a matching hash shows the signature sorts values by
        // key, not by the order they were added.
        ApiRequest request = new ApiRequest().methodName("user/regenerate-password")
                .addParameter("z", "a b").addParameter("a", "c");
        // Values in key order (a, then z), encoded: "k" + method + "c" + "a+b" + "s".
        String expected = com.ixvaza.veinte_minutos.core.helper.CryptographyHelper
                .md5("kuser/regenerate-passwordca+bs");
        assertEquals(expected, request.getSignature("k", "s", true));
        assertNotEquals(expected, request.getSignature("k", "s", false));
        assertEquals("API_KEY", ((CoreApplication) RuntimeEnvironment.getApplication()).getApiKey());
    }
}
