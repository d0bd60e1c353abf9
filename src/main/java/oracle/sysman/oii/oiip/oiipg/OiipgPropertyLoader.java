package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
*** class         : public class OiipgPropertyLoader  - which is used for loading
***                  the Installer-properties that will be required by other classes.
*** Description   : To load the properties of the file stored in a path which is
***                  RegKeyExists as HKEY_LOCAL_MACHINE\SOFTWARE\Oracle\inst_loc (for windows)
***                  /var/opt/oracle/<znvLocationFileName>  ( for unix )
*** 
*/
public class OiipgPropertyLoader{

    public static final String  LOCATION_FILE_NAME		= "oraInstaller.properties"; //$NON-NLS-1$
    public static final String  HKEY_LOCAL_MACHINE		= "HKEY_LOCAL_MACHINE"; //$NON-NLS-1$
    public static final String  ORACLE_KEY				= "SOFTWARE\\ORACLE"; //$NON-NLS-1$
    public static final String  LOCVALUE				= "inst_loc"; //$NON-NLS-1$
    public static final String  HKEY_CURRENT_USER		= "HKEY_CURRENT_USER";  //$NON-NLS-1$
    public static final String  ENVIRONMENT_KEY			= "Environment"; //$NON-NLS-1$
    public static final String  PATH_VALUE				= "Path"; //$NON-NLS-1$
    /**
     * Fixed once at class load. A later change to the system property or environment takes effect
     * only after setUnixPtrFileLocFromSysProps is called.
     */
    private static String       s_unixPtrFileLoc        = initUnixPtrFileLoc();
    public  static final String UNIX_LOCATION_FILE_LOC  = "inventory_loc"; //$NON-NLS-1$
    public static final String  UNIX_GROUP_PTR          = "inst_group"; //$NON-NLS-1$
    public static final String  SOL_PROPERTIES_HEADER   = "Oracle Installer Location File Location"; //$NON-NLS-1$

    public static final String  ORACLE_WOW64_KEY        = "SOFTWARE\\WOW6432NODE\\ORACLE"; //$NON-NLS-1$
    private static final String OUI_INVPTRLOC           = "OUI_INVPTRLOC";	//$NON-NLS-1$
    /**
     * Selects the WOW64 registry view in getWin32PropLoc. It is set by callers and is false by
     * default.
     */
    private static boolean      s_bWOW64                = false;

    public static final String  KEY_INSTVER             = "instver"; // The Oui Version $NON-NLS-1$
    public static final String  KEY_INSTLOC             = "inst_loc"; // The Oracle Inventory Location $NON-NLS-1$
    public static final String  KEY_SCRATCHPATH         = "oracle.installer.scratchPath"; // The scratch Location $NON-NLS-1$
    public static final String  KEY_NATIVE_EXTRACTDIR   = "oracle.installer.NatLibDir"; // Where the Native Libraries are extracted $NON-NLS-1$

    public static final String KEY_LOGLOC               = "oracle.installer.log_loc"; // The Oui Location for the log file $NON-NLS-1$
    public static final String KEY_LIBLOC               = "oracle.installer.lib_loc"; // The Oui location for the library files $NON-NLS-1$
 

    private static final String m_propHeader             = "Oracle Installer Properties"; // $NON-NLS-1$

	
// Debugging Flags
    private static final boolean s_debug                = false;
    private static final int 	 s_debugCategory        = 131072;

    public static void setWOW64(boolean flag)
    {
        s_bWOW64 = flag;
    }
    public static boolean getWOW64()
    {
        return s_bWOW64;
    }



    /*
    ** Method: static private String initUnixPtrFileLoc()
    **/
    private static String initUnixPtrFileLoc()
    {
        // Priority order: the system property, then a non-blank OUI_INVPTRLOC environment
        // variable, then a per-platform default path.
        String ptrLoc = System.getProperty("oracle.installer.invPtrLoc");  //$NON-NLS-1$
        String loc = ""; //$NON-NLS-1$
        
        if(  ptrLoc != null )
        {
            loc = ptrLoc;
        }
        else if( ( ptrLoc = OiipgEnvironment.getEnv( OUI_INVPTRLOC ) ) != null
                    && !ptrLoc.trim().equals( "" ))
        {
            loc = ptrLoc;
        }
        else
        {
            int curPlatId = OiixPlatform.getCurrentPlatform();
            // The switch is on the platform id, not the group. Any id not listed gets the
            // /var/opt/oracle path.
            switch( curPlatId )
            {
            case 46:
            case 227:
                loc = "/etc/oraInst.loc";//$NON-NLS-1$
                break;

            case 198:
            case 610:
                loc = "/etc/oraInst.loc";//$NON-NLS-1$
                break;

            default:
                loc = "/var/opt/oracle/oraInst.loc"; //$NON-NLS-1$
                break;
            }

        }
        return loc;

    }
    /*
    ** Method : static public void setUnixPtrFileLocFromSysProps()
    **
    */
    public static void setUnixPtrFileLocFromSysProps()
    {
        // Re-runs the lookup so that a system property set after class load is picked up.
        s_unixPtrFileLoc = initUnixPtrFileLoc();
    }





        /*
    ** Method : static public String getUnixPtrFileLoc()
    **
    */
    public static String getUnixPtrFileLoc()
    {
        return s_unixPtrFileLoc;
    }


    /*
    ** Method : public Properties loadInstallerProperties( String invLoc )
    **
    ** Description: Loads the oraInstaller.properties file found in the
    **              given inventory location.
    ** Parameters - the inventory location.
    **
    ** Returns - The loaded properties, or null if they could not be loaded
    */
    public Properties loadInstallerProperties(String invLoc) throws IOException
    {
         Properties retProp = null;
         try
         {         
       	    if(invLoc != null)
            {
		        retProp = new Properties();
                FileInputStream fis = new FileInputStream((invLoc + File.separatorChar + LOCATION_FILE_NAME));
                retProp.load(fis);
                // This close is skipped if load throws.
                fis.close();
	        }
         }
         catch(Exception e)
         {
            // Failures are reported and null is returned.
            e.printStackTrace();
            retProp = null;
         }
         return retProp;
    }

    /*
    ** Method : public String getLocationFileLoc( String oraInstLoc )
    **
    ** Description: The function is used to get the inventory location. On Windows
    **              it is read from the registry, on Unix from the inventory pointer file.
    **
    ** Parameters - (1) String oraInstLoc  : the inventory pointer file to read on Unix; if null
    **                                       the default pointer file location is used.
    ** Returns - the inventory location, or null if it cannot be found
    */

    public String getLocationFileLoc( String oraInstLoc ) throws IOException
    {
        String locFileLoc = null;
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        switch (curPlatGroup)
        {
            case -1:
                locFileLoc = getUnixPropLoc( oraInstLoc );
                break;

            case -3:
                locFileLoc = getWin32PropLoc();
                break;

            default:
                break;
        }

        return locFileLoc;
    }


    /*
    ** Method : public String getLocationFileLoc(  )
    **
    ** Description: Overloaded method which will call getLocationFileLoc( String oraInstLoc )
    **              with a null string
    **
    ** Parameters - none
    **
    ** Returns - the inventory location
    */
    public String getLocationFileLoc() throws IOException
    {
        return getLocationFileLoc( null );
    }

    /*
    ** Method : private String getWin32PropLoc(  )
    **
    ** Description: This method reads the inventory location from the Windows Registry value
    **              "HKEY_LOCAL_MACHINE\SOFTWARE\ORACLE\inst_loc" (or its WOW64 variant).
    **              An IOException is thrown if the registry value cannot be read.
    **
    ** Parameters - None
    **
    ** Returns     null if location cannot be found else the location
    **
    */

    private String getWin32PropLoc() throws IOException
    {
    	String directory = null;
    	String sKey	= ORACLE_KEY;
    	try {
	
		// The WOW64 view reads from the WOW6432NODE key instead of SOFTWARE\ORACLE.
		if( s_bWOW64 )
		{
			// The WOW64 registry view is only supported on some Windows platforms.
				if( OiixPlatform.getCurrentPlatform() == 208 
					|| OiixPlatform.getCurrentPlatform() == 233 )
					sKey = ORACLE_WOW64_KEY;
				else  
					throw new IOException( OiixResourceBundle.getString( "S_WOW64_REGISTRY_ACCESS_ERROR" )) ;
		}
	   	
		// The key is checked first, so a missing key returns null instead of going to the
		// exception path.
		boolean retVal = OiipwWin32NativeCalls.RegKeyExists( HKEY_LOCAL_MACHINE, sKey );

         
        if ( retVal )
        {
			directory = OiipwWin32NativeCalls.RegGetValue(HKEY_LOCAL_MACHINE, sKey, LOCVALUE);
        }
    	} catch ( OiilNativeException e ){

	    String sMsg = OiixResourceBundle.getString( "S_ERR_INST_LOC_REG_ENTRY" );
	
	    // Names the full registry path in the message, for example
	    // HKEY_LOCAL_MACHINE\SOFTWARE\ORACLE\inst_loc.
	    String sInvKey = HKEY_LOCAL_MACHINE + "\\" +sKey + "\\" + LOCVALUE;
            String[] arg   = {sInvKey};// the user may use the string anywhere in the message
                        
            sMsg = MessageFormat.format( sMsg, arg );
            throw new IOException ( sMsg );
    	}
	  	
        return directory;
    }

    /*
    ** Method : private String getUnixPropLoc

    */
    private String getUnixPropLoc( String oraInstLoc ) throws IOException
    {
        File f;

        String directory = null;

        if ( oraInstLoc == null )
        {
        	oraInstLoc = s_unixPtrFileLoc;
        }

        f = new File( oraInstLoc );
        if( f.exists() )
        {
            	try 
                {
               		FileInputStream din = new FileInputStream( oraInstLoc );
               		Properties sol_properties = new Properties();
               		sol_properties.load(din);
               		din.close();
	       		directory = sol_properties.getProperty(OiipgPropertyLoader.UNIX_LOCATION_FILE_LOC);
            	}
            	catch (IOException ioe)
            	{
			String sMsg = OiixResourceBundle.getString( "S_ERR_INV_PTR_FILE" );
			String[] arg   = {oraInstLoc};                        
			sMsg = MessageFormat.format( sMsg, arg );
                	throw new IOException ( sMsg );
            	}
        }
        return directory;
    }

    /*
    ** Method : private String getUnixProps

    */
    private Properties getUnixProps() throws IOException
    {
        File f;
        f = new File( s_unixPtrFileLoc );
        Properties sol_properties = new Properties();
        if( f.exists() )
        {
            	FileInputStream din = new FileInputStream( s_unixPtrFileLoc );
               	sol_properties.load(din);
               	din.close();
        }
        return sol_properties;
    }




    /*
    ** Method : public String getUnixGroup()
    **
    ** Description: The method is used to get the Unix Group of the owner of the HOme
    **              This will be used for the linking purposes
    */
    public String getUnixGroup()
    {
        String sGroup = "";//$NON-NLS-1$
        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        if( curPlatGroup == -1 )
        {
            Properties props = null;
            try
            {
                props = getUnixProps();
            }
            catch(IOException e)
            {
                return "";//$NON-NLS-1$
            }

            sGroup = props.getProperty( UNIX_GROUP_PTR );
            if(  sGroup == null )
            {
                sGroup = ""; //$NON-NLS-1$
            }
        }
        return sGroup;
    }


    /**
     * Returns null when properties is null or when there is no instver entry.
     */
    public static OiiiVersion getPropertiesInstVer(Properties properties)
    {
        if (properties == null)
        {
            return null;
        }
        String ver = properties.getProperty(KEY_INSTVER);
        if (ver == null)
        {
            return null;
        }
        else
        {
            return new OiiiVersion(ver);
        }
    }


    /**
     * A null ver is ignored. The new Properties built for a null argument is local, so the caller
     * never sees it.
     */
    public static void setPropertiesInstVer(Properties properties, String ver)
        throws NullPointerException
    {
        if (ver == null)
        {
            return;
        }

        if (properties == null)
        {
            properties = new Properties();
        }
        properties.put(KEY_INSTVER, ver);
    }

    public static String getPropertiesInstLoc(Properties properties)
    {
         if (properties == null)
        {
            return null;
        }
        else
        {
            return(properties.getProperty(KEY_INSTLOC));
        }
    }

    public static void setPropertiesInstLoc(Properties properties, String loc)
    {
        if (loc == null)
        {
            return;
        }

        if (properties == null)
        {
            properties = new Properties();
        }
        properties.put(KEY_INSTLOC, loc);
    }

    public static String getPropertiesLogLoc(Properties properties)
    {
         if (properties == null)
        {
            return null;
        }
        else
        {
            return(properties.getProperty(KEY_LOGLOC));
        }
    }

    public static void setPropertiesLogLoc(Properties properties, String loc)
    {
        if (loc == null)
        {
            return;
        }

        if (properties == null)
        {
            properties = new Properties();
        }
        properties.put(KEY_LOGLOC, loc);
    }


 public static String getPropertiesLibLoc(Properties properties)
    {
         if (properties == null)
        {
            return null;
        }
        else
        {
            return(properties.getProperty(KEY_LIBLOC));
        }
    }

    public static void setPropertiesLibLoc(Properties properties, String loc)
    {
        if (loc == null)
        {
            return;
        }

        if (properties == null)
        {
            properties = new Properties();
        }
        properties.put(KEY_LIBLOC, loc);
    }



     public static String getPropertiesScratchPath(Properties properties)
    {
         if (properties == null)
        {
            return null;
        }
        else
        {
            return(properties.getProperty(KEY_SCRATCHPATH));
        }
    }

    /**
     * Unlike the other setters, this one does not handle a null properties argument.
     */
    public static void setPropertiesScratchPath(Properties properties, String loc)
    {
        if (loc == null)
        {
            return;
        }
        properties.put(KEY_SCRATCHPATH, loc);
    }

     /**
      * There is no null guard here, so a null argument throws.
      */
     public static String getPropertiesNativeExtractDir(Properties properties)
    {
         return(properties.getProperty(KEY_NATIVE_EXTRACTDIR));

    }

    public static void setPropertiesNativeExtractDir(Properties properties, String loc)
    {
        if (loc == null)
        {
            return;
        }
        properties.put(KEY_NATIVE_EXTRACTDIR, loc);
    }


    /**
     * Windows compares without regard to case. If that fails, control falls into the exact
     * comparison, where only loc1 is trimmed. Other group values return false. A null loc1 throws.
     */
    public static boolean isSamePath( String loc1, String loc2 )
    {

        int curPlatId = OiixPlatform.getCurrentPlatform();
        int curPlatGroup = OiixPlatform.getPlatGroup(curPlatId);

        switch (curPlatGroup)
        {
            case -3:
              if( loc1.equalsIgnoreCase( loc2 ) )
              {
                  return true;
              }

            case 453:
            case 46:
            case 2:
            case 87:
            case 610:
            case 110:
            case 197:
            case 211:
              if( loc1.trim().equals( loc2 )  )
              {
                  return true;
              }
            default:
                break;

        }
        return false;
    }
}
