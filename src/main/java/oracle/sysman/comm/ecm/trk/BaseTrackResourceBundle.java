/*
 * Supplies the English texts of the base tracking messages, looked up by their BaseTrkMsgID keys
 * through the standard ListResourceBundle lookup.
 */
package oracle.sysman.comm.ecm.trk;

import java.util.ListResourceBundle;

/**
 * The messages of the base tracking objects (BaseTrkMsgID).
 */
public class BaseTrackResourceBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a {key, text} pair, and getContents returns this shared array itself.
     */
    static final Object[][] contents =
    {
        { BaseTrkMsgID.ORACLE_INSTALLED_SOFTWARE, "Oracle Software" },
        { BaseTrkMsgID.HC_SNAPSHOT_EXTERNAL_NAME, "Host Configuration" },
        { BaseTrkMsgID.HC_SNAPSHOT_DESCRIPTION, "The hardware, operating system and installed software of a host" },
        { BaseTrkMsgID.INT_ERR_WHILE_CREATING_BUG, "Internal error while creating a bug" },
    };
}
