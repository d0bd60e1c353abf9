/*
 * Checked exception whose only content is a caller-supplied message string.
 */
package oracle.sysman.vds;

public class VdsReposInvalidException   extends Exception
{
    public VdsReposInvalidException(String errMsg)  { super(errMsg); }
}
