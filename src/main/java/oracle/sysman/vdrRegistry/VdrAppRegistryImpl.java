package oracle.sysman.vdrRegistry;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class reads per-type information from the registry, i.e. the registered
 * display classes and whether credential checking is required.
 */

public class VdrAppRegistryImpl extends VdrObjectRegistry
{
    /**
     * The full path of the types root is "/com/oracle/sysman/em/system/types".
     */
    static final String vdrSystemRoot = VdrConst.ROOT + "/system";
    static final String vdrTypesRoot = VdrAppRegistryImpl.vdrSystemRoot + "/types";

    static final String vdrTypesIconKey = "display_class";
    static final String vdrCredCheckReq = "perform_credential_check";

    /**
     * Constructor
     */
    public VdrAppRegistryImpl()
    {}





    /**
     * Gets the status of the service
     */
    public boolean status(     Locale locale,
                         VxaServiceStatusSeqHolder vxaServiceStatusSeqHolder)
    {
       vxaServiceStatusSeqHolder.value = new VxaServiceStatus[0];
       return true;
    }

    /**
     * Gets the displayable name of the service
     */
    public String displayableName(Locale locale)
    {
        return MessageBundle.getMessageBundle( "Vd", locale ).getMessage( "7251", false );
    }





    //------------------- Public methods -------------------//

    /**
     * Gets the display class registered for the specified type.
     *
     * @param strType - Type name.
     * @return String the display class for the given type.
     * @throws VdrNoSuchTypeException, VdbLostConnectionException, VdrInternalException
     */
    public String getNLSDriver( String  strType )
    throws VdrNoSuchTypeException, VdbLostConnectionException, VdrInternalException
    {
        // The path is built as "<typesRoot>/<type>/display_class", and the type name is inserted
        // verbatim.
        StringBuffer sbSubKey = new StringBuffer( vdrTypesRoot );

        sbSubKey.append("/");
        sbSubKey.append( strType );

        sbSubKey.append( "/" );
        sbSubKey.append( vdrTypesIconKey );

        try {
            return getRegValue( sbSubKey.toString() );
        }
        catch( VdrInvalidRegKeyException vire )
        { // this exception can be thrown by getRegValue().
            // A missing key is reported as an unknown type and carries the offending key.
            throw new VdrNoSuchTypeException( vire.strKey );
        }

    } // getNLSDriver()


    /**
     * Checks if the Credential checking is required or not for the given Type.
     *
     * @param strType - Type name.
     * @return boolean - true : Credential checking is required. Also returned if the
     *                           registry is inaccessible or perform_credential_check key
     *                           doesn't exist.
     *                   false : Credential checking is not required
     */
    public boolean isCredentialCheckRequired( String strType )
    {
        // Assume that credential checking is required, by default.
        boolean bRequired = true;

        StringBuffer sbSubKey = new StringBuffer( vdrTypesRoot );

        sbSubKey.append("/");
        sbSubKey.append( strType );

        sbSubKey.append( "/" );
        sbSubKey.append( vdrCredCheckReq );

        try
        {
            // Only a value of "FALSE", compared case-insensitively after trimming, disables the
            // check. Any other value, a null value, or any exception leaves the result true.
            String strCredCheck = getRegValue( sbSubKey.toString() );

            VxxtTRACE.out("VdrAppRegistryImpl : Got the reg value for key -"+sbSubKey.toString()
                      + "- Value  -"+strCredCheck
                      + "-" );

            if( strCredCheck == null )
            {
                bRequired = true;
            }
            else if( "FALSE".equalsIgnoreCase( strCredCheck.trim() ) )
            {
                bRequired = false;
            }
        } // try
        catch( Exception re )
        { // If there is any problem in retrieving the key, err on the safe side and return
          // true, so that we do not allow unauthorized access.
            VxxtTRACE.out("VdrAppRegistryImpl : Failed to get the reg value for key -"+sbSubKey.toString()
                          +"- . So defaulting to true.."
                          );
        }

        return bRequired;

    } // isCredentialCheckRequired()


} // VdrAppRegistryImpl
