/*
 * Command-line demo that connects to the device at the given IP and port, reads inputs and
 * outputs, and turns on output 0. It then sets the watchdog mask, reads it back and prints each
 * result.
 */
package adam.advantech;

import java.io.File;
import java.util.Arrays;
import net.sf.jni4net.Bridge;

public class Example {
    public static void main(String[] args) throws Exception { // args: IP PORT
        // The bridge must be initialised and the assembly registered before the factory is used.
        Bridge.init(new File("target"));
        Bridge.LoadAndRegisterAssemblyFrom(new File("target/Adam.Advantech.dll"));
        var adam = AdamFactory.Get(6250);
        adam.setIP(args[0]);
        adam.setPort(Integer.parseInt(args[1]));
        System.out.println("Connect " + adam.Connect());
        var record = adam.Read();
        System.out.println("DIs " + Arrays.toString(record.getDIs()) + " DOs " + Arrays.toString(record.getDOs()));
        System.out.println("Write DO0 " + adam.Write(0, true));
        // Sets the comm fail-safe flag on and P2P off, with all seven output fail-safe values
        // false.
        System.out.println("SetDOWDTMask " + adam.SetDOWDTMask(true, false, new boolean[7]));
        var mask = adam.GetDOWDTMask();
        System.out.println("GetDOWDTMask " + mask.getSuccess() + " " + mask.getCommFSV() + " " + mask.getP2PFSV() + " "
            + Arrays.toString(mask.getDOFSVs()));
        adam.Disconnect();
    }
}
