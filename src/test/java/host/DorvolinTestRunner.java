package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test under program B's manifest (src/dorvolin/AndroidManifest.xml, DorvolinApplication)
 * and resource package (target/app-dorvolin.ap_) instead of program A's:
 * {@code @RunWith(DorvolinTestRunner.class)}.
 */
public class DorvolinTestRunner extends RobolectricTestRunner {

    public DorvolinTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = DorvolinTestRunner.class.getResourceAsStream("dorvolin_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }
}
