package oracle.sysman.emSDK.common.registry;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * <p>Description: Abstraction of the registry to a manageable object hierarchy</p>
 */


public class ObjectRegistry
{
  /**
   * Bundle shared by all instances for the messages in IllegalArgumentException and
   * RegistryException.
   */
  private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("EmSDK");

  private RegistryOperations m_reg = null;
  /**
   * Process-wide shared registry. It stays null until setInstance runs, and getInstance throws
   * until then.
   */
  private static ObjectRegistry m_instance = null;
  /**
   * Set together with the instance. PaletteApplication uses it to hide applications that are not
   * browser enabled.
   */
  private static boolean m_inBrowser = false;

  /**
   * Constructor for ObjectRegistry
   *
   * @param reg Initialized RegistryOperations implementation to use
   * @exception IllegalArgumentException Reg is null.
   */
  public ObjectRegistry(RegistryOperations reg) throws IllegalArgumentException
  {
    // Checked here so every later method can use m_reg without a null check.
    if (reg == null)
      throw new IllegalArgumentException (
                m_msgBundle.getMessage("1001", false));

    m_reg = reg;
  }

/**
 * Static method which provides the shared ObjectRegistry instance to any class
 * requesting it, so that it need not be passed through intermediate methods.
 * @throws RegistryException if the ObjectRegistry was not already initialized
 * @return  ObjectRegistry object instance
 */
  public static ObjectRegistry getInstance() throws RegistryException
  {
      // There is no lazy creation; callers must call setInstance first or handle the
      // RegistryException.
      if (m_instance == null)
      {
          throw new RegistryException ( m_msgBundle.getMessage("1001", false));
      }
      return m_instance;
  }

/**
 * This is used to set the instance of registry class
 * @param instance instance of the registry class to be set
 * @param calledFromBrowser used to indicate whether invocation happens from browser or not
 */
  public static void setInstance(ObjectRegistry instance, boolean calledFromBrowser)
  {
      // Replaces any earlier instance without synchronization; the last caller wins.
      m_instance = instance;
      m_inBrowser = calledFromBrowser;
  }

   public static boolean inBrowser()
  {
    return m_inBrowser;
  }
  /**
   * Reads a single object from the registry.
   *
   * @param context Name of the context tree
   * @param type Object type
   * @param name Object name under the type.
   * @exception InvalidKeyException If some of the key is invalid.
   * @exception RegistryException  If there is a completely unexpected error.
   * @return RegistryObject object.
   */
  public RegistryObject getObject(ObjectContext context, String type,
                                  String name)
          throws InvalidKeyException, RegistryException
  {
    // The object path is context + "/" + type + "/" + name, for example
    // "/com/oracle/sysman/em/system/palette/foo".
    String path = context.getContext() + "/" + type + "/" + name;
    Entry[] contents = m_reg.getSubtree (path);
    return new RegistryObject(context, path, contents);
  }




  /**
   * Returns the collection of all objects of the supplied type.
   * This is not the same as an array of objects names, this is an
   * array of objects.
   *
   * @param context The extended object context the specified type
   * should be found in
   * @param type Object type class to be returned
   * @exception InvalidKeyException If some of the key is invalid.
   * @exception RegistryException  If there is a completely unexpected error.
   * @return An array of RegistryObject objects.
   */
  public RegistryObject[] getObjectsOfType(ObjectContext context, String type)
          throws InvalidKeyException, RegistryException
  {
    // One level above getObject's path, so the subtree holds every object of this type.
    String path = context.getContext() + "/" + type;

    return RegistryObject.parseObjectSubtree(context, type, m_reg.getSubtree (path));
  }


  /**
   * Writes an attributes of an object instance to the registry.
   *
   * @param obj RegistryObject object to be put.
   * @exception InvalidKeyException If some of the key is invalid.
   * @exception RegistryException  If there is a completely unexpected error.
   */
  public void putObject (RegistryObject obj)
          throws InvalidKeyException, RegistryException
  {
    // The object name is used as the full registry path of the subtree written.
    m_reg.putSubtree (obj.getObjectName(), obj.getObjectFields());
  } //putObject


  /**
   * Removes the supplied object from the registry
   *
   * @param obj Object to be removed.
   * @exception NotFoundException If the specified tree is not existing.
   * @exception InvalidKeyException If some of the key is invalid.
   * @exception RegistryException  If there is a completely unexpected error.
   */
  public void removeObject (RegistryObject obj)
          throws NotFoundException, InvalidKeyException, RegistryException
  {
    // Removes the whole subtree at the object's path, including all its fields.
    m_reg.removeSubtree (obj.getObjectName());
  }



  /**
   * Removes all the various objects of the specified type
   * @param context ObjectContext where the type should be stored.
   * @param type The type of objects to be removed.
   * @exception NotFoundException If the specified tree is not existing.
   * @exception InvalidKeyException If some of the key is invalid.
   * @exception RegistryException  If there is a completely unexpected error.
   */
  public void removeObjectsOfType(ObjectContext context,  String type)
          throws NotFoundException, InvalidKeyException, RegistryException
  {
    String path = context.getContext() + "/" + type;
    // Deletes every object of this type in the context at once.
    m_reg.removeSubtree (path);
  }



  /**
   * Returns an array of keys under a subtree.
   *
   * @param path The key
   * @exception InvalidKeyException If some of the key is invalid.
   * @exception RegistryException  If there is a completely unexpected error.
   * @return An array of the elements under the key path.
   */
  public String[] getSubtreeKeys (String path)
          throws InvalidKeyException, RegistryException
  {
    return m_reg.getSubtreeKeys (path);
  }



  /**
   * Saves the registry
   *
   * @exception RegistryException If there is an error saving the registry.
   */

  public void saveRegistry() throws RegistryException
  {
    m_reg.saveRegistry();
  }


  /**
   * Lower level API to the ObjectRegistry. The
   * calling application will need to know all about
   * the registry and which key/value pairs which
   * are used in the mapping process.
   *
   * @exception RegistryException  If there is a completely unexpected error.
   * @exception InvalidKeyException If some of the key is invalid.
   */
  public Entry[] getSubtree(String path) throws RegistryException, InvalidKeyException
  {
    return m_reg.getSubtree(path);
  }

}
