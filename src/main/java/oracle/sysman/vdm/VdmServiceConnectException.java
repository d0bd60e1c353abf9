/*
 * Checked exception whose message is also stored in the reason field.
 */
package oracle.sysman.vdm;

public class VdmServiceConnectException extends Exception
{

    protected String reason;

    public VdmServiceConnectException(String str)
    {
        super(str);
        reason = str;
    }

}
