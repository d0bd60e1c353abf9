/*
 * Points a PropertiesFileRegistry at the file emoms.properties in the sysman/config directory
 * under the home named by the ORACLE_HOME system property. The constructor throws
 * OracleHomeMissingException when that property is unset, before any file is set. getRegistryName
 * reports a fixed name.
 */
package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/**
 * Encapsulates access to the server's emoms.properties file in
 * $ORACLE_HOME/sysman/config, as a PropertiesFileRegistry.
 */
public class ServerPropertiesRegistry extends PropertiesFileRegistry
{
    static final public String PROPERTIES_FILE_NAME = "emoms.properties";

    public ServerPropertiesRegistry() throws IOException, OracleHomeMissingException
    {
        // This reads a Java system property, not an environment variable, so the JVM must be
        // started with the property set.
        String oh = System.getProperty("ORACLE_HOME");
        if (oh == null)
            throw new OracleHomeMissingException();
        // A separator is added only when one is missing, so "/home/oh" and "/home/oh/" both give
        // "/home/oh/sysman/config/emoms.properties" on Unix.
        if (!oh.endsWith(File.separator))
            oh += File.separator;
        setPropertiesFile(oh + "sysman" + File.separator + "config" + File.separator
                          + PROPERTIES_FILE_NAME, false);
    }

    public String getRegistryName()
    {
        return "Server Registry";
    }
}
