/*
 * Checked exception carrying an agent or gateway error code as text, together with its message.
 */
package oracle.sysman.vdg;

public class VdgException extends java.lang.Exception
{
    public String intValue ;
    public String message ;

    public VdgException (int errCode, String msg)
    {
        // Call constructor of parent Exception
        super (msg);
        // Int codes become text, so 3005 becomes "3005" and callers compare codes as strings.
        this.intValue = (new Integer(errCode)).toString();
        this.message = msg;
    }

    public VdgException (String errCode, String msg)
    {
        // Call constructor of parent Exception
        super (msg);
        this.intValue = errCode ;
        this.message = msg ;
    }
}
