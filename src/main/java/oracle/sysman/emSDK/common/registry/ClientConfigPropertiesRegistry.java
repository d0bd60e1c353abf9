package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/**
 * Encapsulates access to the ClientConfig.properties file and extends
 * a <CODE>PropertiesFileRegistry</CODE> class. 
 * <P>
 * Implements singleton pattern.
 * 
 * <B>Responsibilities Include:</B>
 * <OL>
 * <LI>Providing access to the ClientConfig.properties file at its
 * installed location in an enterprise installation.
 * </OL>
 */
public class ClientConfigPropertiesRegistry extends PropertiesFileRegistry
{
static  final public String         PROPERTIES_FILE_NAME = "ClientConfig.properties";
/**
 * Lazily created shared instance; creation is not synchronized, so concurrent first calls may
 * build two.
 */
static  private ClientConfigPropertiesRegistry _sInstance = null;

public ClientConfigPropertiesRegistry() throws IOException, OracleHomeMissingException
{
    String oh = System.getProperty("ORACLE_HOME");
    
    // ORACLE_HOME must be set as a system property, not only in the environment.
    if (oh == null)
        throw new OracleHomeMissingException();
    
    if (!oh.endsWith(File.separator))
        oh += File.separator;
    
    // Example: ORACLE_HOME "/u01/oh" gives "/u01/oh/sysman/config/ClientConfig.properties".
    String sp = oh+"sysman"+File.separator+"config"+File.separator+PROPERTIES_FILE_NAME;
    
    // The second argument is true here, unlike the other properties registries.
    setPropertiesFile(sp, true);    // hard code this for now
    try
    {
        // An empty naming context lets keys pass through a ChainedRegistry unstripped.
        setRegistryNamingContext("");
    }
    catch (Exception e) {e.printStackTrace();}
}

public static ClientConfigPropertiesRegistry getInstance() throws IOException, OracleHomeMissingException
{
    if (_sInstance == null)
        _sInstance = new ClientConfigPropertiesRegistry();
    return _sInstance;
}

public String getRegistryName()
{
    return new String("Client Config Registry");
}

} // end class ClientConfigPropertiesRegistry
