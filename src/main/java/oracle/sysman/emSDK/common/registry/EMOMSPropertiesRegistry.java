package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/**
 * Encapsulates access to the omsconfig.properties file and extends
 * an <CODE>EMPropertiesFileRegistry</CODE> class. 
 * <P>
 *
 * <B>Responsibilities Include:</B>
 * <OL>
 * <LI>Providing access to the omsconfig.properties file at its
 * installed location under a given OMS.
 * </OL>
 */
public class EMOMSPropertiesRegistry extends EMPropertiesFileRegistry
{
static  private final String         PROPERTIES_FILE_NAME = "omsconfig.properties";

/**
 * The superclass receives the domain name before the file path is set.
 */
public EMOMSPropertiesRegistry(String domainName) throws IOException, OracleHomeMissingException
{
    super(domainName);
    String oh = System.getProperty("ORACLE_HOME");
    
    if (oh == null)
        throw new OracleHomeMissingException();
    
    if (!oh.endsWith(File.separator))
        oh += File.separator;
    
    // Example: "/u01/oh" gives "/u01/oh/sysman/config/omsconfig.properties", the same file
    // whatever the domain name.
    String sp = oh+"sysman"+File.separator+"config"+File.separator+PROPERTIES_FILE_NAME;
    
    setPropertiesFile(sp, false);    // hard code this for now
    try
    {
        // Keys in a chain must start with this context; the prefix is stripped before lookup here.
        // A failure is only printed, leaving the previous context.
        setRegistryNamingContext("/com/oracle/sysman/em/oms/oms_config");
    }
    catch (Exception e) {e.printStackTrace();}
}

public String getRegistryName()
{
    return new String("OMS Config Registry");
}

// TEST CODE BELOW

public static void main (String[] argv)
{
    EMOMSPropertiesRegistry rr = null;

    if (argv.length == 0)
    {
        System.out.println("Supply domain name as arg[0]");
        return;
    }
    String domainName = argv[0];

    try
    {
        rr = new EMOMSPropertiesRegistry(domainName);
    }
    catch (IOException io) 
    {
        io.printStackTrace();
    }
    
    System.out.println(rr.getRegistryName());
    System.out.println(rr.getRegistryScope());
    try
    {
        // Writes an encrypted value, saves the file, then reads it back to check that the value
        // round-trips.
        rr.putEncrypted("OEM.REPOSITORY.PASSWORD", "my_password");
        rr.saveRegistry();
        rr.dump();
        
        String passwd = rr.getEncrypted("OEM.REPOSITORY.PASSWORD"); 
        System.out.println("\nDecrypted password is : "+passwd);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
} // end Main

} // end class EMOMSPropertiesRegistry
