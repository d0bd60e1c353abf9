package oracle.sysman.emSDK.common.registry;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * A palette object based on registry configuration information.
 */

public class Palette extends RegistryObject
{
  private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("EmSDK");

  // constants for registry access
  private static String TYPE = "palette";
  /**
   * The only attribute a palette entry may have; getPalettes rejects any other key.
   */
  private static String CLASS_FIELD  = "display_class";

  private String m_class;

  /**
   * Filled on the first successful getPalettes and never cleared, so later registry changes are
   * not seen.
   */
  private static Palette[] m_palettes = null;


  /**
   * Constructor based on registry entry contents.
   *
   * @param displayClass Name of the java class to use to represent the palette.
   * @param name Name of this palette.
   */
  public Palette(String displayClass, String name)
  {
     m_class = displayClass;
     Entry[] details = new Entry[1];
     details[0] = new Entry(CLASS_FIELD, m_class);
     // Registers the object under the "palette" type with a single display_class field.
     setObjectDetails (TYPE, name, details);


  }


  /**
   * Returns the name of the Java class for the palette
   * @return String Class name
   */
  public String getDisplayClass()
  {
    return m_class;
  }


  /**
   * @return palette's display name in internal form (registry safe form)
   */
  public String getInternalName()
  {
    // internal name is the name that's under the palette/ key in the registry
    return getRawName();
  }


  /**
   * Returns a list of recognised palette objects.
   * The list is read once and cached.
   *
   * @param reg ObjectRegistry object
   * @exception UnexpectedRegistrySchemaException if unexpected schema is found in the registry
   * @exception RegistryException for other registry errors
   */
  public static Palette[] getPalettes(ObjectRegistry reg) throws
                                      UnexpectedRegistrySchemaException,
                                      RegistryException
  {
    // Returns the cached array; the registry argument is ignored after the first load.
    if (m_palettes != null)
      return m_palettes;


    RegistryObject[] objects = null;
    try
    {
      objects = reg.getObjectsOfType(ObjectContext.CONTEXT_OEM_SYSTEM, TYPE);
    }
    catch (InvalidKeyException e)
    {
      e.printStackTrace();
    }

    // Fails if objects is still null, for example after an InvalidKeyException that was only
    // printed.
    Palette[] palettes = new Palette[objects.length];
    String name = null;


    // loop through object attributes.
    for (int i=0; i<objects.length; i++)
    {
      String dispClass = null;

      // get all the attributes of this object of the target object type
      Entry[] attribs = objects[i].getObjectFields ();

      // check to make sure the number of attributes is correct.  If not, something is wrong
      // with the registry schema
      if (attribs.length != 1)
        throw new UnexpectedRegistrySchemaException(m_msgBundle.getMessage("2037", false, 
                                               new Object[] { Integer.toString(attribs.length)}));

      // loop through the attributes
      for (int j=0; j<attribs.length; j++)
      {

        // if attribute name is recognized, fill in corresponding variables as appropriate
        if (attribs[j].key.equalsIgnoreCase(CLASS_FIELD))
          dispClass = attribs[j].val;
        else   // something is wrong with the registry.  Unexpected registry schema exception.
          throw new UnexpectedRegistrySchemaException(m_msgBundle.getMessage("2036", false, 
                                               new Object[] { attribs[j].key}));


      }


      // attributes are all found and filled, create palette object
      palettes[i] = new Palette(dispClass, objects[i].getRawName());

    }
    // Caches the array only after every entry has been validated, so a schema error leaves the
    // cache empty for a retry.
    m_palettes = palettes;
    return palettes;
  }


  public static boolean isPaletteInstalled (ObjectRegistry reg,
                                               String paletteName)
                                               throws UnexpectedRegistrySchemaException, RegistryException
  {
    if (paletteName == null)
      return false;

    // get the cached list of installed palettes.
    Palette[] palettes = getPalettes(reg);

    // verify that palette list is not null
    if (palettes != null)
    {
      // loop through palettes, see if we can find one that matches
      // the palette name.
      for (int i=0; i<palettes.length; i++)
      {
        // Names are compared without regard to case.
        if (palettes[i].getRawName().equalsIgnoreCase(paletteName))
          return true;
      }
    }

    // cannot find it, assume not installed.
    return false;
  }


  /**
   * Checks the palette against the shared ObjectRegistry instance.
   * Registry errors are printed and reported as not installed.
   */
  public static boolean isPaletteInstalled (String paletteName)
  {
    // Any registry or schema failure, including an uninitialized shared instance, gives false.
    boolean installed = false;
    try
    {
      installed = isPaletteInstalled(ObjectRegistry.getInstance(), paletteName);
    } catch (UnexpectedRegistrySchemaException e)
    {
      e.printStackTrace();
    } catch (RegistryException e)
    {
      e.printStackTrace();
    }

    return installed;
  }


  /**
   * Prints this palette for debugging purposes.
   *
   */
  public void dumpObject()
  {
    System.out.println("Palette named: " + this.getRawName());
    System.out.println("   displayClass  = " + this.m_class);
  }



  /**
   * Debug entry point that lists the palettes read through ClientPropertiesRegistry.
   */
  public static void main (String[] args)
  {

    ClientPropertiesRegistry creg = null;
    try
    {
      creg = new ClientPropertiesRegistry();
    }
    catch (Exception e){e.printStackTrace();}

    ObjectRegistry reg = new ObjectRegistry(creg);


    try
    {

      // verify we can get a list of palettes
      Palette[] palettes = Palette.getPalettes(reg);
      for (int i=0; i<palettes.length; i++)
      {
        palettes[i].dump();
        palettes[i].dumpObject();
      }

      // verify we can find the sysman db palette registered
      if (Palette.isPaletteInstalled(reg, "oracle_sysman_dbapp"))
        System.out.println("palette has been installed");


    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
