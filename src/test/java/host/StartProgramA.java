/*
 * Runs program A once under Robolectric, with native graphics and a paused main looper that Start
 * advances in steps; the HostJobScheduler shadow keeps the enqueued work so that Start can run it.
 */
package host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Starts program A: {@code mvn test -Dtest=StartProgramA [-Dcontent=FOLDER]} (see Start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostJobScheduler.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartProgramA {

    @BeforeClass
    public static void startServer() throws InterruptedException {
        Start.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Start.stopServer();
    }

    /**
     * The server is already up from startServer, so Start.run does not own it and leaves it
     * running; the window goes to target/start-a.png.
     */
    @Test
    public void start() throws Exception {
        Start.run("a");
    }
}
