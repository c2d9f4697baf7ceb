/*
 * Runs program B as StartProgramA runs program A, but under DorvolinTestRunner and with
 * ShadowPlayServices reporting Play services present, which needs the instrumented package listed
 * beside it.
 */
package host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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

    @BeforeClass
    public static void startServer() throws InterruptedException {
        Start.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Start.stopServer();
    }

    // Start.run finds the server from startServer already running, so it leaves stopping it to
    // stopServer; the window goes to target/start-b.png.
    @Test
    public void start() throws Exception {
        Start.run("b");
    }
}
