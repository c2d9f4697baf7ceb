package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs a test under program B's manifest (src/dorvolin/AndroidManifest.xml, DorvolinApplication)
 * and resource package (target/app-dorvolin.ap_) instead of program A's:
 * {@code @RunWith(DorvolinTestRunner.class)}. Its tests get sandboxes of their own, so no static state
 * (AppCompat's list of live activities, SDK singletons) is shared with program A's tests.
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

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(DorvolinTestRunner.class.getName())
                .build();
    }
}
