package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Starts program B: {@code mvn test -Dtest=StartProgramB [-Dcontent=FOLDER]} (see Start).
 */
@RunWith(DorvolinTestRunner.class)
@Config(shadows = {HostJobScheduler.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartProgramB {

    @Test
    public void start() throws Exception {
        Start.run("b");
    }
}
