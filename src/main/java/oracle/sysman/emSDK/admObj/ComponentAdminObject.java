package oracle.sysman.emSDK.admObj;

/**
 * This class represents the ComponentAdminObject
 */
public abstract class ComponentAdminObject extends BaseAdminObject
{
   /**
    * Mode queries go to the parent. Calling isCreating, isEditing or getMode before
    * setParentAdminObject throws NullPointerException.
    */
   private AdminObject m_parent = null;

   /**
    * This utility method returns the parent AdminObject object
    */
   public final AdminObject getParentAdminObject()
   {
      return m_parent;
   }

   /**
    * Set the <i>parent</i> instance variable of the admin object instance to <i>parent</i>
    * @param parent  The parent admin object object to set
    */
   public final void setParentAdminObject(AdminObject parent)
   {
      m_parent = parent;
   }
   /**
   * This utility  determines whether the parent admin object is being created.
   * @return true if the parent admin object is being created, false otherwise
   */
   public final boolean isCreating()
   {
      // Because this is final and delegates to the parent, initialize and reinitialize on a
      // component follow the parent's mode, not its own.
      return m_parent.isCreating();
   }

  /**
   * This utility  determines whether the parent admin object is being edited.
   * @return true if the parent admin object is being edited, false otherwise
   */
   public final boolean isEditing()
   {
      return m_parent.isEditing();
   }

   /**
    * This utility method returns the casted current Attibutes object.
    * @return  Attibutes object
    */
   public final ComponentAttributes
   getCurrentComponentAttributes()
   {
      return (ComponentAttributes)getCurrentBaseAttributes();
   }

   /**
    * This utility method returns the casted original Attibutes object.
    * @return  Attibutes object
    */
   public final ComponentAttributes
   getOriginalComponentAttributes()
   {
      return (ComponentAttributes)getOriginalBaseAttributes();
   }

   /**
    * This utility method sets the current Attibutes object.
    * @param obj   Attibutes object
    */
   public final void
   setCurrentComponentAttributes(ComponentAttributes obj)
   {
      setCurrentBaseAttributes(obj);
   }

   /**
    * This utility method sets the original Attibutes object.
    * @param obj   Attibutes object
    */
   public final void
   setOriginalComponentAttributes(ComponentAttributes obj)
   {
      setOriginalBaseAttributes(obj);
   }


      // protected methods
   ////////////////////

   /**
    * This method returns an int indicating whether this admin object is being
    * created (MODE_CREATING) or edited (MODE_EDITING).  It returns the
    * parent admin object's mode.
    *
    * @return the mode of this admin object
    */
   protected int getMode()
   {
      // Get mode from parent AdminObject object.
      return m_parent.getMode();
   }

  /**
   * This method sets the mode of this admin object.  No-op
   */
   protected void setMode(int mode) {}
}
