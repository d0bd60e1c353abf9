package oracle.sysman.emSDK.adminObj.server;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
*
* ServerObjectImpl is the implementation class for all Java objects
* exported to the Server.
* Classes must extend ServerObjectImpl and define the following:
*
* getIDLObject( )               Returns corresponding IDL object type # M
* getCurrentAttributes( )       Return reference to Attributes object   # M
* getOriginalAttributes( )      Return saved (original) Attributes      # M
* setCurrentAttributes( )       Set current Attributes                  # M
* setOriginalAttributes( )      Set original (older) Attributes         # M
* initializeFromDataSource      Initializes the object from a DataSource
* remove                        Remove an object from its DataSource
* commit                        Write data to a DataSource
* updateState( )                Optionally update derived object state  # O
* saveSelectiveState( )         Optionally update initialized states    # O
* initializeCreateLike           if the initializeCreateLike will be suported # O
*
*
* (M) = mandatory implementation
* (O) = optional implementation
**/

public abstract class ServerObjectImpl implements ServerObjectOperations
{
  // Set to true if object is to remain in memory for later commitment.
  private boolean m_creating = false;

  // Set True if the object is modified
  private boolean m_modified = false;

  // The locale object for retrieving messages
  private Locale  m_locale;

  /**
   * Bit set of the attribute groups already loaded from the DataSource; bits are only added by
   * setInit, and reinitialize is the only place that clears them.
   */
  private int     currentInit = 0;

  // The locale-sensitive message bundle used to retrieve messages.
  private MessageBundle m_msgBundle;
  /**
   * Built lazily, so a locale change made through setLocale is picked up on the next lookup.
   */
  private MessageBundle getVtoMsgBundle( )
  {
    if (  m_msgBundle == null )
    {
      m_msgBundle = MessageBundle.getMessageBundle( "Vto", getLocale() );
    }
    return m_msgBundle;
  }

  protected  void setLocale( Locale l )
  {
    m_locale = l ;
    // Drops the cached bundle so the next message is looked up in the new locale.
    m_msgBundle = null;
  }

  public Locale getLocale( )
  {
    if ( m_locale == null )
    {
      // With no locale set, the JVM default is fixed here and kept for later calls.
      m_locale = Locale.getDefault( );
    }
    return  m_locale;
  }

  // Returns the IDL object as the base type, ServerObject.
  // @see ServerObjectHelper
  // @return the IDL object

  public  abstract ServerObject getIDLObject( );

 /**
  * Returns a reference to the <tt>Attributes</tt> object being used to hold data
  * retrieved from the <tt>DataSource</tt>, or to be committed to the <tt>DataSource</tt>.
  * @return the <tt>Attributes</tt> object for the <tt>ServerObject</tt>
  */
  protected abstract Attributes getCurrentAttributes( );


 /**
  * Returns a reference to the <tt>Attributes</tt> object maintained by the <tt>ServerObject</tt>
  * as the original state.  The original state is only available after the first
  * call to <tt>saveState</tt>.  This method can be used to obtain information
  * about the <tt>ServerObject</tt>'s previous state, which might be useful for
  * generating remove-operation warning messages.
  * @return the original <tt>Attributes</tt> object cloned from the current
  * @see ServerObjectImpl#getCurrentAttributes
  * @see ServerObjectImpl#saveState
  */
  protected abstract Attributes getOriginalAttributes( );

 /**
  * Sets the current <tt>Attributes</tt> object.
  * @param current - the <tt>Attributes</tt> object to be used as current
  */
   protected abstract void setCurrentAttributes( Attributes current );

 /**
  * Sets the original <tt>Attributes</tt> object.
  * @param original - the <tt>Attributes</tt> object to be used as original
  */
  protected abstract void setOriginalAttributes( Attributes original );

 /**
  * Initializes a <tt>ServerObject</tt> that is about to be created.  If the object
  * has simple attributes with values that need to be set initially such as a name,
  * this can be accomplished by simply calling <tt>setName( "")</tt> in the
  * <tt>initializeCreating</tt> method.  However, if more complex initialization
  * needs to be performed, then the <tt>initializeCreating</tt> method should be
  * overridden.
  * @param l - the <tt>Locale</tt> for locale-sensistive messages
  * @exception InitFailureException if instance cannot be initialized.
  * @see ServerObjectOperations#setName
  * @see ServerObjectImpl#initializeCreating(java.util.Locale)
  */
  protected  void  initializeCreating( Locale l  ) throws InitFailureException
  {
    // Creating mode makes isInitialized and isModified report true and makes initialize and
    // reinitialize do nothing.
    m_creating = true;

    // Always initialize the name to an empty string
    //
    // The providers of RemoveWarning must not assume that
    // name is not empty, since it can be assigned by a client program.
    //
    getCurrentAttributes().name = "";

    // The locale is set only after the name, so a getCurrentAttributes failure leaves the old
    // locale in place.
    setLocale( l );
  }

  // Method is used only by initializeCreating(Locale, ServerObject) variant
  // of the method to obtain the template implementation object.
  protected ServerObjectImpl getImplementationObject( ServerObject o)
  {
       // The default gives null, so the ServerObject template variant always fails with message
       // 2012 unless a subclass overrides this.
       return  null;
  }

  protected void  initializeCreateLike( ) throws InitFailureException
  {
      // do nothing
  }

  // Initializes an instance that is about to be created using
  // the new instance as a template.  The caller will typically
  // set various attributes of the new instance subsequent to
  // this call and then invoke commit( ) to create the new instance.

  public void  initializeCreating( Locale l, ServerObject o )
                                throws InitFailureException
  {
    try
    {
      // The creating flag and locale are set before the template check, so the object stays in
      // creating mode even when InitFailureException is thrown.
      m_creating = true;
      setLocale( l );
      ServerObjectImpl dse = getImplementationObject ( o );
      
      if ( dse == null )
      {
        String errStr = getVtoMsgBundle().getMessage( "2012", true );
        throw new InitFailureException( 0, errStr, new String[0] );
      }
      // The template's attributes are cloned so that later edits to this instance do not change
      // the template.
      setCurrentAttributes( ( Attributes )dse.getCurrentAttributes().clone() ) ;

      // The providers of RemoveWarning must not assume that
      // name is not empty, since it can be assigned by a client program.
      setName("");
      // Runs last so that a subclass hook sees the copied attributes and the cleared name.
      initializeCreateLike( );
    }
    catch ( CloneNotSupportedException exc )
    {
      // A clone failure is only logged; the call then returns normally with the attributes left
      // unchanged.
      VxxtTRACE.out( "ServerObject err: " + exc.getMessage() );
      exc.printStackTrace();
    }
  }

  // Initializes an instance that is about to be created using
  // the new instance as a template.  The caller will typically
  // set various attributes of the new instance subsequent to
  // this call and then invoke commit( ) to create the new instance.


  public void  initializeCreating( Locale l, ServerObjectImpl i )
                               throws InitFailureException
  {
    try
    {
      m_creating = true;
      setLocale( l );
      // Unlike the ServerObject variant, a null template is rejected directly here without calling
      // getImplementationObject.
      if ( i == null )
      {
        String errStr = getVtoMsgBundle().getMessage( "2012", true );
        throw new InitFailureException( 0, errStr, new String[0] );
      }
      setCurrentAttributes( ( Attributes )i.getCurrentAttributes().clone() ) ;

      // The providers of RemoveWarning must not assume that
      // name is not empty, since it can be assigned by a client program.
      setName("");
      initializeCreateLike( );
    }
    catch ( CloneNotSupportedException exc )
    {
      VxxtTRACE.out( "ServerObject err: " + exc.getMessage() );
      exc.printStackTrace();
    }
  }

  // Initialize an instance to represent the named object
  // that exists in the DataSource.

  protected  void  initializeExisting( Locale l, String nam, int mask ) 
                               throws InitFailureException
  {
    // Leaving creating mode is required, otherwise initialize below would skip loading from the
    // DataSource.
    m_creating = false;
    setLocale( l );

    getCurrentAttributes().name = nam;
    Attributes ori = getOriginalAttributes();
    if( ori != null )
    {
     // The original copy gets the same name so that revert does not restore an old name.
     ori.name = nam;
    }
    initialize( mask );
  }

  // Used to initialize an instance after basic information has
  // previously been retrieved (i.e. ServerObjectImpl constructor).
  // Does NOT update derived ServerObjectImpl state.

  public final void  initialize( int mask )
    throws InitFailureException
  {
    // While creating there is nothing in the DataSource to load, so this does nothing.
    if (  isCreating() == false )
    {
      // pass only those bits that were not initialized yet
      int initMask = mask - ( mask & currentInit );
      // Example: mask 0b0111 with currentInit 0b0011 passes 0b0100, so only the new group is
      // fetched.
      initializeFromDataSource( initMask );
      saveSelectiveState( initMask );
    }
  }

  public final void reinitialize() throws InitFailureException
  {
    if ( isCreating() == false )
    {
      // reload everything that was initialized so far
      int initMask = currentInit;
      // Cleared before loading, so the hook can set the bits again through setInit as each group
      // is reloaded.
      currentInit = 0;

      initializeFromDataSource( initMask );
      saveSelectiveState( initMask );
    }
  }

  // Subclass hook(s)

  protected abstract void  initializeFromDataSource( int mask )
                               throws InitFailureException;

  protected final void setInit( int mask )
  {
    currentInit |= mask;
  }

  protected final boolean isInitialized( int mask )
  {
    // Every bit of mask must be set; a mask of 0 is always initialized.
    return (  isCreating( ) || ( ( currentInit & mask ) == mask ) );
  }

 /**
  * Checks to see whether a <tt>ServerObject</tt> has been sufficiently
  * initialized such that the corresponding data has been retrieved from the
  * <tt>DataSource</tt>.  If not, it throws an exception indicating which
  * pieces of data need to be retrieved.  Any method of the subclass which
  * operates on a particular attribute should surround its processing with a
  * call to checkInitialized with the appropriate attribute mask.  When the
  * method of the subclass is used with <tt>ServerObjectMask.MINIMAL</tt>, if
  * not all attribute are always available, this <tt>checkInitialized</tt>
  * method should be called to trap those cases.  In this way, the
  * <tt>InsufficientInitException</tt> can be caught by client code and the
  * inifialize method called with the exact mask specified.  An example is the
  * following code
  *
  *   public int getSlotsUsed( )
  *   throws InsufficientInitException
  *   {
  *     checkInitialized( specialAttributeMask );
  *     return specialAttribute.value;
  *   }
  *
  * With this code, the client can handle failure as follows
  *
  *   try
  *   {
  *     int slotCount = myServerObjectImpl.getSlotsUsed( );
  *   }
  *   catch ( InsufficientInitException exc )
  *   {
  *     myServerObjectImpl.initialize( exc.mask );
  *     int slotCount = myServerObjectImpl.getSlotsUsed( );
  *   }
  *
  * @param mask the mask specifying the data elements to retrieve.
  * @exception InsufficientInitException thrown if not sufficiently initialized.
  */
  protected final void checkInitialized( int mask )
            throws InsufficientInitException
  {
    if ( isCreating() == false )
    {
      if ( isInitialized ( mask ) == false )
      {
        throw new InsufficientInitException( mask );
      }
    }
  }

 /**
  * Returns any warning message that might need to be displayed before a <tt>ServerObject</tt>
  * of this type is removed.  By default, this method returns an empty string.
  * This method should be subclassed to provide warning text for objects that should
  * probably not be removed.  This method would typically use the <tt>getOriginalAttributes()</tt>
  * method.
  * @see ServerObjectImpl#getOriginalAttributes( )
  * @return the warning message
  */
  public String          getRemoveWarning( )
  {
    return ("");
  }

  public abstract void remove( ) 
           throws DataSourceUpdateException;

  // Write the object to the DataSource.

  public abstract void  commit( boolean v )
                               throws ValidateException,
                                       DataSourceUpdateException,
                                       InsufficientInitException;

  // Created versus modified

  public boolean  isCreating( )
  {
    return  m_creating ;
  }

  protected void setCreating( boolean creating_flag )
  {
      // The old value is kept to tell whether the object is leaving creating mode.
      boolean currentValue = m_creating;
      m_creating = creating_flag;

      // Leaving the creating state: mark every bit as initialized
      if ( currentValue )
        setInit( -1 );
  }

  public boolean  isModified( )
  {
    // A new object counts as modified until it is committed, whatever m_modified holds.
    if ( isCreating() )
      return ( true );

     return m_modified;
  }

  protected void setModified( boolean b )
  {
    m_modified = b;
  }

  public void setName( String nam )
  {
    getCurrentAttributes().name = nam;
  }

  public String  getName( )
  {
      return  getCurrentAttributes().name ;
  }

  // Compares key(s) in two ServerObjects from the same DataSource.

  public boolean  sameDataSourceObject( ServerObject o )
  {
    if (o == null)
      {
        return false;
      }

    // Compares the class of the IDL object, not of this impl, with the class of the other
    // reference; a name match alone is not enough.
    boolean classResult = (getIDLObject().getClass() == o.getClass());
    // Throws NullPointerException if this object's name is null.
    boolean nameResult = this.getName().equals(o.getName());

    return (classResult && nameResult);
  }

  // ServerObjectImpl hooks

  /**
   * This method is invoked by the <tt>revert</tt> and <tt>saveState</tt> methods.
   * It should be overridden in subclasses to update derived ServerObject state
   * that might depend on its original or current attributes.
   * @see ServerObjectImpl#getCurrentAttributes( )
   * @see ServerObjectImpl#getOriginalAttributes( )
   */
  protected void  updateState( )
  {}

 /**
  * Reverts <tt>ServerObject</tt> to its last state retrieved from the <tt>DataSource</tt>.
  * This method simply causes the current <tt>Attributes</tt> data to be replaced by a
  * clone of the original <tt>Attributes</tt> data.  Any derived state is then updated.
  * It is not necessary for this method to be re-implemented in leaf-classes
  * in most cases.  This class requires that the <tt>Attributes</tt> base class be cloneable.
  *
  * @see ServerObjectImpl#getOriginalAttributes( )
  * @see ServerObjectImpl#setCurrentAttributes(Attributes)
  * @see ServerObjectImpl#updateState( )
  */
  public void  revert( )
  {
    try
    {
      Attributes ori = getOriginalAttributes();

      // With no saved original, only updateState runs and the current attributes stay as they are.
      if ( ori != null )
      {
        // Make a copy from ghe ori to cur object
        setCurrentAttributes( ( Attributes )ori.clone() ) ;
      }
      updateState();
    }
    catch ( CloneNotSupportedException exc )
    {
      VxxtTRACE.out( "ServerObject err: " + exc.getMessage() );
      exc.printStackTrace( );
    }
  }

 /**
  * Saves the state of the current <tt>ServerObject</tt>.
  * This method specifies that the current <tt>Attributes</tt> data
  * should be copied (cloned) to the original <tt>Attributes</tt> and
  * then the <tt>updateState</tt> method should be called.  It is generally
  * used for saving state in an object retrieved from the <tt>DataSource</tt>.
  * It is not necessary for this method to be overrriden in each leaf-class.
  * However, this class requires that the <tt>Attributes</tt> base class be
  * cloneable.
  * @see ServerObjectImpl#updateState( )
  */
  protected void  saveState( )
  {
    try
    {
      // A clone is stored so that later edits to the current attributes leave the original
      // snapshot alone.
      setOriginalAttributes( ( Attributes )getCurrentAttributes().clone() );
      updateState();
    }
    catch ( CloneNotSupportedException exc )
    {
      VxxtTRACE.out( "ServerObject err: " + exc.getMessage() );
      exc.printStackTrace( );
    }
  }

  /**
   * Saves the current state of the <tt>ServerObject</tt> for the state
   * elements specified in the passed mask.
   * Subclasses may override this to copy (clone) the current <tt>Attributes</tt>
   * data to the original <tt>Attributes</tt> for the indicated mask values
   * and then call the <tt>updateState</tt> method.
   * The default implementation does nothing.
   *
   * @see ServerObjectImpl#updateState( )
   */
  protected void  saveSelectiveState( int mask )
  {
  }
	/**
	 * Called when the server object is no longer needed.  Override this
	 * in the ServerObjectImpl to free any resources the server object holds.
	 */
	public void cleanUp() 
  {
	    VxxtTRACE.out("ServerObjectImpl::cleanUp().");
	}
}
