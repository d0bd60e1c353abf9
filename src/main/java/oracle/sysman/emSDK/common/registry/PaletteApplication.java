package oracle.sysman.emSDK.common.registry;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * An installed application read from the registry's "applications" type, with its launch details.
 */
public class PaletteApplication extends RegistryObject
{

  private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("EmSDK");

  /**
   * Filled on the first successful getApplications and never cleared; the registry argument is
   * ignored after that.
   */
  private static PaletteApplication[] m_installedApps = null;

  
  private static String TYPE = "applications";
  private static String CLASS_FIELD = "display_class";
  private static String ENTRYPOINT_FIELD = "entrypoint";
  private static String EXE_TYPE_FIELD = "exe_type";
  private static String TYPES_FIELD = "types";
  private static String PALETTE_FIELD = "palette";
  private static String PARAMS_FIELD = "params";
  private static String BROWSER_FIELD = "browser_enabled";
  /**
   * A null mode is read as connected only; see supportsConnectedLaunch and
   * supportsStandaloneLaunch.
   */
  private static String MODE_FIELD = "mode"; // connected or standalone or both
  
  //types
  public static final String EXE_TYPE_MGMT_APP = "mgmt_application";
  public static final String EXE_TYPE_WIN32 =    "win32";
  public static final String EXE_TYPE_HTML =     "html";
  public static final String EXE_TYPE_WIN32_BRIDGED = "win32_bridged";
  
  // modes
  public static final String MODE_BOTH = "both";
  public static final String MODE_CONNECTED = "connected";
  public static final String MODE_STANDALONE = "standalone";
  
  /**
   * Return codes of getVTCType. UNKNOWN (-1) is used for any unrecognised exe type.
   */
  public static final int MGMT_APPLICATION = 0;
  public static final int WIN32_EXEC = 1;
  public static final int HTML     = 2;
  public static final int WIN32_BRIDGED = 3;
  public static final int UNKNOWN  = -1;


  private String m_class; 
  private String m_entrypoint;
  private String m_exeType;
  private String[] m_types;
  private String m_palette;
  private String m_params;
  private boolean m_browserEnabled = true;
  private String m_mode;
  


  /**
   * Constructor based on registry entry contents.
   *
   * @param displayClass Name of the java class to use to represent the application.
   * @param entrypoint Entry point to use in the java class
   * @param exeType  execution type of the application
   * @param types Names of the target types to which it can be applied
   * @param palette The palette to which the application belongs
   * @param params Additional options
   * @param browserEnabled whether application is enabled for browser or not
   * @param mode launch mode: connected, standalone or both
   * @param name Name of this application
   */
  public PaletteApplication(String displayClass, String entrypoint, String exeType, String[] types, String palette, String params, String browserEnabled, String mode, String name)
  {
    this.m_class = displayClass;
    this.m_entrypoint = entrypoint;
    this.m_exeType = exeType;
    this.m_types = types;
    this.m_palette = palette;
    this.m_params = params;
    this.m_mode = mode;

    // join the types into a comma separated string
    String typestr = new String();
    // Joins the types with commas and no spaces, e.g. {"a","b"} becomes "a,b". A null types array
    // gives an empty string.
    for (int i=0; this.m_types != null && i<this.m_types.length; i++)
    {
      if (i > 0)
        typestr = typestr + "," + this.m_types[i];
      else
        typestr = this.m_types[i];
    }
    
    // when no enable has been specified, only management
    // applications and html are browser enabled
    if (browserEnabled == null)
    {
      // Without an explicit flag, only mgmt_application and html default to browser enabled. Fails
      // if exeType is null in this case.
      if (this.m_exeType.equalsIgnoreCase(PaletteApplication.EXE_TYPE_MGMT_APP) ||
          this.m_exeType.equalsIgnoreCase(PaletteApplication.EXE_TYPE_HTML))
      {
        m_browserEnabled  = true;
      }
      else
      {
        m_browserEnabled  = false;
      }
    }
    else
    {
      // Any value other than "true" in any case, such as "yes", gives false.
      m_browserEnabled  = new Boolean(browserEnabled).booleanValue();
    }


    Entry[] attrib;

    // The params entry is written only when params are present, so the array has 7 or 8 slots.
    if (m_params == null)
      attrib = new Entry[7];
    else
    {
      attrib = new Entry[8];
      attrib[7] = new Entry(PARAMS_FIELD, this.m_params);
    }

    attrib[0] = new Entry(CLASS_FIELD, this.m_class);
    attrib[1] = new Entry(ENTRYPOINT_FIELD, this.m_entrypoint);
    attrib[2] = new Entry(EXE_TYPE_FIELD, this.m_exeType);
    attrib[3] = new Entry(TYPES_FIELD, new String(typestr));
    attrib[4] = new Entry(PALETTE_FIELD, this.m_palette);
    // The raw browserEnabled string is stored, which may be null, not the computed default.
    attrib[5] = new Entry(BROWSER_FIELD, browserEnabled);
    attrib[6] = new Entry(MODE_FIELD, mode);
    
    this.setObjectDetails (TYPE, name, attrib);
  }


  /**
   * Returns the name of the Java class of this application
   *  
   * @return display class name
   */
  public String getDisplayClass()
  {
    return m_class;
  }

  /**
   * get main class
   * @return entry point 
   */
  public String getEntrypoint()
  {
    return m_entrypoint;
  }


  /**
   * @return exe type
   */
  public String getExeType()
  {
    return m_exeType;
  }


  /**
   * @return list of target types that this application can manage
   */
  public String[] getTargetTypes()
  {
    return m_types;
  }


  /**
   * @return alias for palette on which the target type is shown
   */
  public String getPalette()
  {
    return m_palette;
  }

  
  /**
   * @return parameters
   */
  public String getParams()
  {
    return m_params;
  }


  /**
   * @return application name in internal form
   */
  public String getInternalName()
  {
    // internal name is the name that's under the application/ key in the registry
    return getRawName();
  }


  /**
   * @return vtc type based on exe type
   */
  public int getVTCType(String exeType)
  {
    // Trim and lower-case so " HTML " still maps to HTML. Fails on null.
    exeType = exeType.trim();
    exeType = exeType.toLowerCase();
    if (exeType.equals(PaletteApplication.EXE_TYPE_MGMT_APP))
      return PaletteApplication.MGMT_APPLICATION;
    else if (exeType.equals(PaletteApplication.EXE_TYPE_WIN32))
      return PaletteApplication.WIN32_EXEC;
    else if (exeType.equals(PaletteApplication.EXE_TYPE_HTML))
      return PaletteApplication.HTML;
    else if (exeType.equals(PaletteApplication.EXE_TYPE_WIN32_BRIDGED))
      return PaletteApplication.WIN32_BRIDGED;
    else
      return PaletteApplication.UNKNOWN;
  }


  /**
   * @return whether this application is enabled for the browser
   */
  public boolean isBrowserEnabled()
  {
    return m_browserEnabled;
  }

  /**
   * @return whether this application supports launch 
   * within connected environment
   */
  public boolean supportsConnectedLaunch()
  {
    
    // No mode means connected launch is allowed but standalone launch is not.
    if (m_mode == null)
      return true;
    
    if (m_mode.equalsIgnoreCase(PaletteApplication.MODE_BOTH) ||
        m_mode.equalsIgnoreCase(PaletteApplication.MODE_CONNECTED))
      return true;
    else
      return false;
  }
  
  /**
   * @return whether this application supports launch
   * within standalone environment
   */
  public boolean supportsStandaloneLaunch()
  {
    if (m_mode == null)
      return false;
    
    if (m_mode.equalsIgnoreCase(PaletteApplication.MODE_BOTH) ||
        m_mode.equalsIgnoreCase(PaletteApplication.MODE_STANDALONE))
      return true;
    else
      return false;
  }

  
  /**
   * Prints this application for debugging purposes.
   *
   */
  public void dumpObject()
  {
    int count = 0;
    System.out.println("Palette Application named: " + this.getRawName());
    System.out.println("   displayClass  = " + this.m_class);
    System.out.println("   entrypoint    = " + this.m_entrypoint);
    System.out.println("   exe_type      = " + this.m_exeType);
    System.out.println("   palette       = " + this.m_palette);
    count = m_types.length;
    if (count == 0)
      System.out.println("   types       = NONE");
    else
    {
      for (int i=0; i<count; i++)
        System.out.println("   types         = " + m_types[i]);
    }

    if (m_params == null)
      System.out.println("   params        = NONE");
    else
      System.out.println("   params        = " + m_params);

    System.out.println ("    browser enabled  = " + m_browserEnabled);
  }


  // internal helper for parsing the comma separated 'types' entry
  private static String[] parseTypesString(String typesStr)
  {
    Vector types = new Vector();

    // Empty tokens are dropped, so "a,,b" gives {"a","b"}; an empty string gives an empty array.
    StringTokenizer st = new StringTokenizer(typesStr, ",");
    String type;
    while (st.hasMoreElements())
    {
      type = st.nextToken();
      types.addElement(type.trim());
    }

    // take out of the vector, into a normal array
    String[] typesArr = new String[types.size()];
    types.copyInto(typesArr);
    return typesArr;
  }


  /**
   * Returns a list of all installed applications based on data in the registry.
   * The list is read once and cached.
   *
   * @param reg ObjectRegistry object
   * @exception UnexpectedRegistrySchemaException if the schema is not right
   * @exception RegistryException for other registry errors
   */
  public static PaletteApplication[] getApplications(ObjectRegistry reg) throws
                                      UnexpectedRegistrySchemaException, 
                                      RegistryException
  {
    if (m_installedApps != null)
      return m_installedApps;


    RegistryObject[] objects = null;
    try
    {
      objects = reg.getObjectsOfType(ObjectContext.CONTEXT_OEM_SYSTEM, TYPE);
    }
    catch (InvalidKeyException e)
    {
      e.printStackTrace();
      throw new UnexpectedRegistrySchemaException(e.toString());
    }

    // Fails if objects is null.
    PaletteApplication[] pal = new PaletteApplication[objects.length];
    String name = null;

    // loop through object attributes.
    for (int i=0; i<objects.length; i++)
    {
      String dispClass = null;
      String exeType   = null;
      String palette   = null;
      String entrypoint = null;
      String params    = null;
      String[] types   = null;
      String browserEnabled = null;
      String mode      = null;
      
      // get all the attributes of this object of the target object type
      Entry[] attribs = objects[i].getObjectFields ();

        // At least five attributes are needed. Even so, any single field may still be missing and
        // stay null.
        if (attribs.length < 5)
        {
          // Adds the object path and its key=value pairs to the message to help diagnose a bad
          // entry.
          String extraInfo = "\n" + objects[i].getObjectName();
          for (int k=0; k<attribs.length; k++)
          {
            extraInfo += ("\n  " + attribs[k].key + "=" + attribs[k].val);
          }
          throw new UnexpectedRegistrySchemaException(m_msgBundle.getMessage("2038", false, 
                                              new Object[] { Integer.toString(attribs.length)})
                                              + extraInfo);
        }

        // loop through the attributes
        for (int j=0; j<attribs.length; j++)
        {
        // if attribute name is recognized, fill in corresponding variables as appropriate
        if (attribs[j].key.equalsIgnoreCase(CLASS_FIELD))
          dispClass = attribs[j].val;
        else if (attribs[j].key.equalsIgnoreCase(ENTRYPOINT_FIELD))
          entrypoint = attribs[j].val;
        else if (attribs[j].key.equalsIgnoreCase(EXE_TYPE_FIELD))
          exeType = attribs[j].val;
        else if (attribs[j].key.equalsIgnoreCase(TYPES_FIELD))
          types = parseTypesString(attribs[j].val);
        else if (attribs[j].key.equalsIgnoreCase(PALETTE_FIELD))
          palette = attribs[j].val;
        else if (attribs[j].key.equalsIgnoreCase(PARAMS_FIELD))
          params = attribs[j].val;
        else if (attribs[j].key.equalsIgnoreCase(BROWSER_FIELD))
          browserEnabled = attribs[j].val;
        else if (attribs[j].key.equalsIgnoreCase(MODE_FIELD))
          mode = attribs[j].val;
        else   // something is wrong with the registry.  Unexpected registry schema exception.
          throw new UnexpectedRegistrySchemaException(m_msgBundle.getMessage("2036", false, 
                                               new Object[] { attribs[j].key }));
        }
        
        // attributes are all found and filled, create application object
        pal[i] = new PaletteApplication(dispClass, entrypoint, exeType, types, palette, params, browserEnabled, mode, objects[i].getRawName());

    }
    // Caches only after every entry has been parsed; a schema error leaves the cache empty for a
    // retry.
    m_installedApps = pal;
    return pal;
  }



  public static boolean isApplicationInstalled (ObjectRegistry reg, String applName)
                                      throws UnexpectedRegistrySchemaException,
                                             RegistryException
  {
    if (applName == null)
      return false;

    // get the cached list of installed applications.
    PaletteApplication[] apps = PaletteApplication.getApplications(reg);


    // verify that application list is not null
    if (apps != null)
    {
      // loop through applications, see if we can find one that matches
      // the application name.
      for (int i=0; i<apps.length; i++)
      {
        // Lookup by internal name ignores case; the first match wins.
        if (apps[i].getInternalName().equalsIgnoreCase(applName))
          return true;
      }
    }

    // cannot find it, assume not installed.
    return false;
  }

  /**
   * Unlike the overload that takes a registry, this one also treats applications that are not
   * browser enabled as missing when running in a browser. Errors give false.
   */
  public static boolean isApplicationInstalled (String applName)
  {
     try
     {
       PaletteApplication application = getInstalledApp(ObjectRegistry.getInstance(), applName);
       if (application == null)
         return false;

       // in a browser, only browser enabled applications count as installed
       if(ObjectRegistry.inBrowser() && ( ! application.isBrowserEnabled()))
       {
         return false;
       }

       return true;
     }
     catch (UnexpectedRegistrySchemaException e)
     {
       e.printStackTrace();
     }
     catch (RegistryException e)
     {
       e.printStackTrace();
     }

     return false;
  }

  
  /**
   * retrieve an installed application by name
   * @param reg ObjectRegistry object
   * @param applName application name
   * @return application instance, or null if not found.
   * @exception UnexpectedRegistrySchemaException if the schema is not right
   * @exception RegistryException for other registry errors
   */
   public static PaletteApplication getInstalledApp(ObjectRegistry reg, String applName)
         throws UnexpectedRegistrySchemaException,
               RegistryException
   {
     if (applName == null)
       return null;

     // get the cached list of installed applications.
     PaletteApplication[] apps = PaletteApplication.getApplications(reg);

     // verify that application list is not null
     if (apps != null)
     {
       // loop through applications, see if we can find one that matches
       // the application name.
       for (int i=0; i<apps.length; i++)
       {
         // Compares names without regard to case and returns the first match.
         if (apps[i].getInternalName().equalsIgnoreCase(applName))
           return apps[i];
       }
     }

     // cannot find it, assume not installed.
     return null;

  }


  public static void main (String[] args)
  {

    ClientPropertiesRegistry creg = null;
    try
    {
      creg = new ClientPropertiesRegistry();
    }
    catch (Exception e){e.printStackTrace();}

    ObjectRegistry reg = new ObjectRegistry(creg);

    PaletteApplication[] apps;

    try
    {

      // verify we can get a list of applications
      apps = PaletteApplication.getApplications(reg);
      for (int i=0; i<apps.length; i++)
      {
        apps[i].dump();
        apps[i].dumpObject();
      }


    }
    catch (Exception e)
    {
      e.printStackTrace();
    }


  }
}
