/*
 * An exception whose message is "ASSERTION", or "ASSERTION: " followed by the given text.
 */
package oracle.sysman.vbz.vbzu;

public class       VbzuAssertionException extends Exception
{
    public VbzuAssertionException()
    {
        super("ASSERTION");
    }
    public VbzuAssertionException(String errMsg)
    {
        super("ASSERTION: " + errMsg);
    }
    static final long serialVersionUID = 6070711329504606856L;
}
