/*
 * Checked exception that carries only a caller-supplied message text.
 */
package oracle.sysman.vds;

public class VdsReposInternalException  extends Exception
{
    public VdsReposInternalException(String errMsg)  { super(errMsg); }
}
