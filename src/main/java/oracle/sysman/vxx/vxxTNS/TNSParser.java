package oracle.sysman.vxx.vxxTNS;

/**
 * Builds TNS connect descriptors.
 */
public class TNSParser
{
    private TNSParser()
    {
    }

    /**
     * The connect descriptor of a database reached over TCP at host:port with the given SID.
     */
    public static String getTNSAddress(String host, String port, String sid)
    {
        // The values go in as given, without escaping, so they must not hold the descriptor's own
        // characters, such as parentheses or equals signs.
        return "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + host + ")(PORT=" + port
               + ")))(CONNECT_DATA=(SID=" + sid + ")))";
    }
}
