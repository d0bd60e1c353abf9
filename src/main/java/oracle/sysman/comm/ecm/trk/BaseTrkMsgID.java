package oracle.sysman.comm.ecm.trk;

/**
 * This class contains the keys from the corresponding resource bundle.
 * <p>
 * Keys are use in ECM4 core for each of the message that goes out the user.
 *
 */
public final class BaseTrkMsgID
{
    // -- All ECM4 messages are contained in the application specific bundles
    //    but those messages that are used with base tracking objects are defined
    //    here.

    private BaseTrkMsgID() {}


    /**
     * These values are keys into the base tracking resource bundle and must match entries there.
     */
    public static final String ORACLE_INSTALLED_SOFTWARE        = "ORACLE_INSTALLED_SOFTWARE";
    public static final String HC_SNAPSHOT_EXTERNAL_NAME        = "HC_SNAPSHOT_EXTERNAL_NAME";
    public static final String HC_SNAPSHOT_DESCRIPTION          = "HC_SNAPSHOT_DESCRIPTION";

    public static final String INT_ERR_WHILE_CREATING_BUG       = "INT_ERR_WHILE_CREATING_BUG";

}
