package oracle.sysman.emSDK.admObj;

/**
 * This is the base class for AdminObjects
 */
public abstract class AdminObject extends BaseAdminObject
{
   private AdminObjectContext m_context = null;

   /**
    * This method returns the value of the <i>name</i> instance variable, say <i>n</i>
    * stored in the admin object.
    * @return <i>n</i>
    */
   public String
   getName()
   {
      // This throws NullPointerException if no current attributes have been set yet.
      return getCurrentAttributes().name;
   }

   /**
    * This method sets the value of the <i>name</i> instance variable
    * stored in the admin object to <i>name</i>
    * @param name String to set the value of the <i>name</i> instance variable
    */
   public void
   setName(String name)
   {
      getCurrentAttributes().name = name;
   }

   /**
    * This method returns the context object currently stored in the
    * admin object instance's <i>context</i> instance variable.
    * @return The context object
    */
   public AdminObjectContext
   getContext()
   {
      return m_context;
   }

   /**
    * This method sets the <i>context</i> instance variable
    * stored in the admin object instance to a copy of <i>context</i>
    * @param  context The context object to set
    */
   public void
   setContext(AdminObjectContext context)
   {
      // The context is cloned, so later changes to the caller's context do not reach this object.
      // The clone shares attribute values. A null context throws NullPointerException.
      m_context = (AdminObjectContext)context.clone();
   }

   /**
    * This method returns the <i>current</i>
    * {@link oracle.sysman.emSDK.admObj.Attributes} object stored in
    * the admin object instance's <i>current</i> instance variable.
    * @return The attributes object
    */

   public final Attributes
   getCurrentAttributes()
   {
      // The cast fails if a non-Attributes BaseAttributes was stored through the base setter.
      return (Attributes)super.getCurrentBaseAttributes();
   }

   /**
    * This method returns the <i>original</i>
    * {@link oracle.sysman.emSDK.admObj.Attributes} object stored in
    * the admin object instance's <i>original</i> instance variable.
    * @return The attributes object
    */
   public final Attributes
   getOriginalAttributes()
   {
      return (Attributes)super.getOriginalBaseAttributes();
   }

   /**
    * This method sets the <i>current</i> instance variable
    * of the admin object instance to <i>obj</i>
    * @param obj  The attributes object to set
    */
   public final void
   setCurrentAttributes(Attributes obj)
   {
      super.setCurrentBaseAttributes(obj);
   }

   /**
    * This method sets the <i>original</i> instance variable
    * of the admin object instance to <i>obj</i>
    * @param obj  The attributes object to set
    */
   public final void
   setOriginalAttributes(Attributes obj)
   {
      super.setOriginalBaseAttributes(obj);
   }

  /**
   * This method accepts the changes made to an admin object instance by
   * copying the current attributes to the original ones. A newly created
   * object switches to editing mode and becomes initialized.
   * @exception  AdminObjectException
   */
   public void
   commit() throws AdminObjectException
   {
      // Original gets a clone, so further edits to current do not change what revert restores.
      Attributes curr = getCurrentAttributes();
      setOriginalAttributes((Attributes)curr.clone());
      setModified(false);

      // Committing a new object moves it to editing mode and marks it initialized, because no
      // separate initialize call follows creation.
      if (isCreating())
      {
         setCreating(false);
         setInitialized(true);
      }
   }

  /**
   * This method removes the specified admin object instance.
   * Does nothing by default.
   * @exception  AdminObjectException
   */
   public void
   remove() throws AdminObjectException
   {
   }

  /**
   * This method cancels any changes made to an admin object
   * instance but not yet committed, replacing current attributes of
   * the admin object instance with a copy of the original attributes.
   */
   public void
   revert()
   {
      // With no original, for example a new object that was never committed, current is left as is
      // and only the modified flag is cleared.
      Attributes orig = getOriginalAttributes();
      if (orig != null)
         setCurrentAttributes((Attributes)orig.clone());
      setModified(false);
   }
}
