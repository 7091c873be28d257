/*
 * Integration tests for the Adam 6250 wrapper: a shared instance, built by the factory through the
 * jni4net bridge, is connected once to a local device process and then used by every test. The
 * tests cover the factory's model lookup, connection failure, reading inputs, writing outputs and
 * the watchdog mask round trip.
 */
package adam.advantech;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import net.sf.jni4net.Bridge;
import org.junit.*;

public class AdamTest {
    static Process device;
    static AbsAdam adam;

    @BeforeClass
    public static void start() throws Exception {
        Bridge.init(new File("target"));
        Bridge.LoadAndRegisterAssemblyFrom(new File("target/Adam.Advantech.dll"));
        adam = AdamFactory.Get(6250);
        adam.setIP("127.0.0.1");
        // Binding port 0 lets the OS choose a free port, which the socket releases on close for
        // the device process to take.
        try (ServerSocket socket = new ServerSocket(0)) {
            adam.setPort(socket.getLocalPort());
        }
        device = new ProcessBuilder("target/adam6250", "" + adam.getPort(), "10110010").start();
        // Blocks until the device process writes its first byte, so the connect below does not run
        // before the device listens.
        device.getInputStream().read();
        assertTrue(adam.Connect());
    }

    @AfterClass
    public static void stop() {
        adam.Disconnect();
        device.destroy();
    }

    @Test
    public void factory() {
        assertTrue(adam instanceof Adam6250 && adam.getDITotalCount() == 8 && adam.getDOTotalCount() == 7);
        // The factory returns null for a model number it does not support.
        assertNull(AdamFactory.Get(6251));
    }

    @Test
    public void connect() {
        var idle = new Adam6250();
        idle.setIP("127.0.0.2");
        idle.setPort(adam.getPort());
        assertFalse(idle.Connect() || idle.Read().getDISuccess());
    }

    @Test
    public void read() {
        // The expected input array follows the digit string passed to the device process.
        assertArrayEquals(new boolean[] {true, false, true, true, false, false, true, false}, adam.Read().getDIs());
        adam.setReadType(1);
        var record = adam.Read();
        // The read type is reset because the shared instance is reused by the other tests.
        adam.setReadType(0);
        assertFalse(record.getDOSuccess());
    }

    @Test
    public void write() {
        assertTrue(adam.Write(3, true) && adam.Read().getDOs()[3]);
        // With seven outputs the valid indices are 0 to 6, so index 7 is rejected.
        assertFalse(adam.Write(7, true));
    }

    @Test
    public void watchdogMask() {
        boolean[] fsvs = {true, false, false, true, false, false, true};
        assertTrue(adam.SetDOWDTMask(false, true, fsvs));
        var mask = adam.GetDOWDTMask();
        assertTrue(mask.getSuccess() && mask.getP2PFSV() && !mask.getCommFSV());
        assertArrayEquals(fsvs, mask.getDOFSVs());
        // A six-entry fail-safe array is shorter than the seven outputs and is rejected.
        assertFalse(adam.SetDOWDTMask(true, true, new boolean[6]));
    }
}
