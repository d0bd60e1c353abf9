package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the naming and boot service (facility "Vxn") in English, keyed by the numbers
 * its callers pass to MessageBundle("Vxn").
 */
public class VxnMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are message numbers as strings, and 1002 takes the port as {0}. There is no 1005, so
     * this bundle finds no text for it.
     */
    static final Object[][] contents =
    {
        {"1000", "The boot host name is empty."},
        {"1001", "The boot port (oem.BootPort) is not set or is not a number."},
        {"1002", "The boot port {0} is already in use."},
        {"1003", "The boot service could not open its server socket."},
        {"1004", "The boot host (oem.BootHost) is not set."},
        {"1006", "The boot host and port cannot be read: access to the system properties is denied."},
        {"1007", "The naming service could not be reached at the boot host and port."},
        {"1008", "The naming service could not read its stored names."},
    };
}
