package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/**
 * Encapsulates access to the OEMClient.properties file and extends
 * a <CODE>PropertiesFileRegistry</CODE> class. 
 * <P>
 * Implements singleton pattern.
 * 
 * <B>Responsibilities Include:</B>
 * <OL>
 * <LI>Providing access to the OEMClient.properties file at its
 * installed location in an enterprise installation.
 * </OL>
 */
public class ClientPropertiesRegistry extends PropertiesFileRegistry
{
static  final public String         PROPERTIES_FILE_NAME = "OEMClient.properties";
/**
 * Lazily created shared instance; the check is not synchronized.
 */
static  private ClientPropertiesRegistry _sInstance = null;

public ClientPropertiesRegistry() throws IOException, OracleHomeMissingException
{
    String oh = System.getProperty("ORACLE_HOME");
    
    // ORACLE_HOME is read from the system property; without it no instance can be built.
    if (oh == null)
        throw new OracleHomeMissingException();
    
    // Ensures exactly one separator before "sysman" whether or not the property ends with one.
    if (!oh.endsWith(File.separator))
        oh += File.separator;
    
    // Example: "/u01/oh/" gives "/u01/oh/sysman/config/OEMClient.properties".
    String sp = oh+"sysman"+File.separator+"config"+File.separator+PROPERTIES_FILE_NAME;
    
    setPropertiesFile(sp, false);    // hard code this for now
    try
    {
        // Empty naming context, so a chain hands keys to this registry unchanged.
        setRegistryNamingContext("");
    }
    catch (Exception e) {e.printStackTrace();}
}

public static ClientPropertiesRegistry getInstance() throws IOException, OracleHomeMissingException
{
    if (_sInstance == null)
        _sInstance = new ClientPropertiesRegistry();
    return _sInstance;
}

public String getRegistryName()
{
    return new String("OEMClient Registry");
}

} // end class ClientPropertiesRegistry
