package oracle.sysman.emSDK.admObj;

/**
 * This is the <code>BaseAdminObject</code> class which encapsulates
 * flags to indicate the object state.  <code>BaseAdminObject</code>
 * instances may be either in a <i>creating, editing</i>, or
 * <i>initialized</i> state.
 *
 */
public abstract class BaseAdminObject 
{
   public static final int MODE_CREATING = 0;
   public static final int MODE_EDITING = 1;

   /**
    * A new object starts in creating mode and uninitialized, with no attributes set.
    */
   private int m_mode = MODE_CREATING;
   private boolean m_modified = false;
   private boolean m_initialized = false;

   private BaseAttributes m_current = null;
   private BaseAttributes m_original = null;

   /**
    * Indication of whether this AdminObject is in the
    * creating state, that is, the AdminObject is creating
    * a new object.
    *
    * <p> An AdminObject must not be in the creating state
    * to be in the editing state.
    * @return true if this BaseAdminObject is in the
    * creating state.
    */
   public boolean isCreating()
   {
      return (m_mode == MODE_CREATING);
   }

   /**
    * Indication of whether this BaseAdminObject is in the
    * editing state, that is, the BaseAdminObject
    * has already been created and is being modified.
    *
    * <p> An BaseAdminObject must not be in the editing state
    * to be in the creating state.
    * @return true if this BaseAdminObject is in the
    * editing state.
    */
   public boolean isEditing()
   {
      return (m_mode == MODE_EDITING);
   }

   /**
    * Indication of whether this BaseAdminObject has been
    * initialized or not.
    *
    * <p>An admin object is in the initialized state once the
    * <code>initialize()</code> method has been invoked on it, or
    * once it has been committed after creation.
    * @return true if this admin object is in the
    * initialized state.
    */
   public final boolean isInitialized()
   {
      return m_initialized;
   }

   /**
    * Is this BaseAdminObject marked changed?
    * @return true if this BaseAdminObject is marked changed
    */
   public boolean isModified()
   {
      return m_modified;
   }

   /**
    * Retrieve the current set of attributes for this
    * BaseAdminObject.
    * @return the set of attributes of this BaseAdminObject.
    */
   public final BaseAttributes getCurrentBaseAttributes()
   {
      return m_current;
   }

   /**
    * Retrieve the original set of attributes for this
    * BaseAdminObject which is used when reverting this
    * admin object from its current set of changed attributes.
    *
    * @return the set of attributes of this BaseAdminObject.
    */
   public final BaseAttributes getOriginalBaseAttributes()
   {
      return m_original;
   }

   /**
    * Set the current set of attributes for this
    * BaseAdminObject.
    * @param obj the set of attributes of this BaseAdminObject.
    */
   public final void setCurrentBaseAttributes(BaseAttributes obj)
   {
      m_current = obj;
   }

   /**
    * Set the original set of attributes for this
    * BaseAdminObject which is used when reverting this
    * admin object from its current set of changed attributes.
    *
    * @param obj the set of attributes of this BaseAdminObject.
    */
   public final void setOriginalBaseAttributes(BaseAttributes obj)
   {
      m_original = obj;
   }

  /**
   * Perform initialization of the original attribute set from a copy
   * of the current attributes.
   *
   * <p>Throws an IllegalStateException if this admin object is in
   * creating mode. It does nothing if this admin object is already
   * initialized.
   *
   * @exception AdminObjectException
   */
   public void initialize() throws AdminObjectException
   {
      // An object in creating mode becomes initialized through commit, not through this method.
      if (isCreating())
      {
         throw new IllegalStateException("initialize() can't be called when creating.");
      }
      // Calling this again does nothing, so original is kept. Use reinitialize to take a fresh
      // snapshot.
      if (!isInitialized())
      {
         BaseAttributes curr = getCurrentBaseAttributes();
         setOriginalBaseAttributes((BaseAttributes)curr.clone());
         setModified(false);
         setInitialized(true);
      }

   }

  /**
   * Clear the initialized state and initialize this admin object again.
   *
   * <p>Throws an IllegalStateException if this admin object is in
   * creating mode.
   *
   * @exception AdminObjectException
   */
   public void reinitialize() throws AdminObjectException
   {
      if (isCreating())
      {
         throw new IllegalStateException("initialize() can't be called when creating.");
      }

      // Clearing the flag first forces initialize to take a new snapshot of current. If that
      // throws, the object stays uninitialized.
      setInitialized(false);
      initialize();
   }

   /**
    * Cleanup method
    */
   public void cleanup()
   {
   }
   /**
    * Cancels any changes made to an admin object
    * instance since it was last initialized, replacing current attributes of
    * the admin object instance with a copy of the original attributes.
    */
   public void revert()
   {
      BaseAttributes orig = getOriginalBaseAttributes();
      if (orig != null)
         setCurrentBaseAttributes((BaseAttributes)orig.clone());
      setModified(false);
   }

   // protected methods
   ////////////////////

   /**
    * This method returns an int indicating whether this admin object is
    * being created (MODE_CREATING) or edited (MODE_EDITING).
    *
    * @return the mode of this admin object
    */
   protected int getMode()
   {
      return m_mode;
   }


   /**
    * This method sets the mode of this admin object.
    *
    * @param mode MODE_CREATING or MODE_EDITING
    */
   protected void setMode(int mode)
   {
      m_mode = mode;
   }

   /**
    * Sets the data model indication of whether this admin object has
    * been modified since it was last created, edited or committed.
    *
    * @param modified
    */
   protected final void setModified(boolean modified)
   {
      m_modified = modified;
   }

   /**
    * Sets the data model indication of whether this admin object is
    * creating.
    *
    * @param creating
    */
   protected final void setCreating(boolean creating)
   {
      // Only two modes exist, so false always means editing.
      m_mode = creating ? MODE_CREATING : MODE_EDITING;
   }
   /**
    * Set the data model indication of whether this admin object is
    * initialized.
    * @param initialized
    */
   protected final void setInitialized(boolean initialized)
   {
      m_initialized = initialized;
   }

   /**
    * Sets the current attributes to a copy of the current attributes
    * of <i>copyObj</i>.
    */
   protected void initializeCreating(BaseAdminObject copyObj)
   {
      // This throws NullPointerException if copyObj has no current attributes.
      BaseAttributes curr = copyObj.getCurrentBaseAttributes();
      setCurrentBaseAttributes((BaseAttributes)curr.clone());
   }
}
