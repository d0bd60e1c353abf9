package oracle.sysman.vdrRegistry;

/**
 * Constants for VDR.
 */
public class VdrConst
{
    /* Root key of the registry entries */
    public static final String ROOT = new String( "/com/oracle/sysman/em" );
}
