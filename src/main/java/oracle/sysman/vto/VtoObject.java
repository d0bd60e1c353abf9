package oracle.sysman.vto;

import java.awt.Component;
import java.awt.Image;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vtaDbApp.VtaPrefRegistry;
import oracle.sysman.vtaGallery.dragDrop.VtaDragDropSelection;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.SystemException;

// Base VTO object from which all others derive. 
public abstract class VtoObject extends GuiObject implements VtoBaseObject

{
/*
 * By default a backend object is created when the frontend object is created. If
 * a frontend object should exist _without_ a true backend object, set the
 * m_backendObj variable to null and set m_release to false so that the backend
 * object will not be accidentally released from the server.
 */

/*
 * Save the association of the front- and backend objects because if the association
 * is broken, we will lose the record of the backend object, if one does exist.
 */
    private VboObject        m_backendObj;
    /* propagule ref to backend object */
    private VboObject          m_propaguleBackendObj       = null;
    private VtoObject          m_propaguleFrontendObj      = null;
    private VboServer          m_server;
    private ListenerManager    m_listenerManager           = new ListenerManager();
    private boolean            m_release                   = true;
    private boolean            m_bAdvMode                  = false;
    private static boolean     m_bInitAdvMode              = true;
    private boolean            m_bASMMode                  = false;
    private boolean            m_bDBCAMode                 = false;
    private boolean            m_bReorgWizMode             = false;
    private static boolean     m_bReorgWizModeStatic       = false;
    private boolean            m_bReadOnlyMode             = false;
    private BufferedFrame      m_frame                     = null;
    private static final String corbaErrorMessage          = "CorbaException";
    // Declare a registry
    private VtaPrefRegistry    m_prefReg                   = null;
    
    private boolean		m_isBackendCurrent	   = true;

	private Boolean 			m_creating 				= null;

    /**
     * No arg constructor is used only by the front-end constructors.
     * Do not create VBO from this constructor unless you have a 
     * VboServer to pass to the VBO constructor.
     */

    public VtoObject()
    {
        // Copy the class-wide defaults at construction time, so a later setInitAdvMode or
        // setReorgWizModeStatic call affects only objects built afterwards, never existing ones.
        m_bAdvMode        = m_bInitAdvMode;
        m_bReorgWizMode   = m_bReorgWizModeStatic;
    }

    /**
     * Create a VtoObject.  A VtoObject has a corresponding
     * VboObject; if you are defining a front-end only class,
     * you will want to override this constructor, or at least
     * set m_backendObj to null in your front-end constructor.
     */
    public VtoObject(VboServer server)
    {
        // The backend object is not created here. m_backendObj stays null until setBackendObj is
        // called, and every method that dereferences it fails before that.
        m_server   = server;
        m_bAdvMode = m_bInitAdvMode;
        m_bReorgWizMode   = m_bReorgWizModeStatic;
    }

    /**
     * For some objects, the ObjectSelectionManager may want to
     * pass selection information back to an object.
     *
     * @param context The VtoSelectionContext for this object.
     */
    public void setSelectionContext(VtoSelectionContext context)
    {
    }

    // method added to set the Pref Registry in the object
    public void setPrefRegistry(VtaPrefRegistry prefReg)
    {
        m_prefReg = prefReg;
    }
    
    public VtaPrefRegistry getPrefRegistry()
    {
        return m_prefReg;
    }
    
    public void doCleanUp()
    {
        // Release the backend only when there is a server to release it to, an object to release,
        // and releasing has not been turned off through setReleaseOnCleanup(false). A
        // front-end-only object must turn it off.
        if ((m_server != null) && (m_backendObj != null) && m_release )
        {
            try {
                m_server.release(m_backendObj);
            }
            catch (SystemException se) 
            {
                // A CORBA failure during release is only traced, so cleanup still clears the
                // reference and the superclass cleanup still runs.
                VxxtTRACE.stackTrace(se);
           }
        }

        // Cleared even when no release happened, so the front end never again reaches a backend it
        // may already have given up.
        m_backendObj = null;
        super.doCleanUp();
    }

    public void setReleaseOnCleanup(boolean release)
    {
    	// Pass false for a front-end object that shares or lacks a real backend. Otherwise
    	// doCleanUp releases it from the server.
    	m_release = release;
    }

    protected VtoPropertySheet getPS() 
    {
   		// The cast fails at run time if the sheet returned by getPropSheet is not a
   		// VtoPropertySheet.
   		return (VtoPropertySheet)getPropSheet();
 	}

    public static void setInitAdvMode(boolean mode)
    {
        m_bInitAdvMode = mode;
    }

    public static boolean getInitAdvMode()
    {
        return m_bInitAdvMode;
    }

    public void setAdvMode(boolean mode)
    {
        m_bAdvMode = mode;
    }

    public boolean isAdvMode()
    {
        return m_bAdvMode; 
    }

    public void setASMMode(boolean mode)
    {
        m_bASMMode = mode;
    }

    public void setDBCAMode(boolean mode)
    {
        m_bDBCAMode = mode;
    }

    public boolean isASMMode()
    {
        return m_bASMMode;
    }

    public boolean isDBCAMode()
    {
        return m_bDBCAMode;
    }

	public boolean isASMDirectiveMode() 
	{
		return (m_bASMMode && !m_bReadOnlyMode);
	}

	public boolean isASMExemplarMode() 
	{
		return (m_bASMMode && m_bReadOnlyMode);
	}

    public void setReorgWizMode(boolean mode)
    {
    	m_bReorgWizMode = mode;
    }

    public static void setReorgWizModeStatic(boolean mode)
    {
    	m_bReorgWizModeStatic = mode;
    }

    public boolean isReorgWizMode()
    {
    	return m_bReorgWizMode;
    }

    public static boolean isReorgWizModeStatic()
    {
    	return m_bReorgWizModeStatic;
    }

	public void setReadOnlyMode(boolean mode) 
	{
		m_bReadOnlyMode = mode;
	}

	public boolean isReadOnlyMode() 
	{
		return m_bReadOnlyMode;
	}

    public boolean arePagesResizable() 
    {
    	return false;
    }


    public boolean mustReplacePages(VtoObject obj)
    {
        return false;
    }

    public String getPropertySheetClassName() 
    {
        return( "oracle.sysman.vto.VtoPropertySheet" );
    }

    protected VtoPropertySheet _getPropertySheet( ImageLoader imgLoader ) 
    {
        return( null );
    }

    public final VtoPropertySheet getPropertySheet( ImageLoader imgLoader ) 
    {
        // A subclass may build its own sheet. Its exact runtime class must equal
        // getPropertySheetClassName(), and a subclass of that class is rejected too.
        VtoPropertySheet vtoPS = _getPropertySheet( imgLoader );
        if( vtoPS != null ) 
        {
            String pgs = vtoPS.getClass().getName();
   
 	        // An exact class-name match is needed, so a subclass that overrides _getPropertySheet
 	        // must also override getPropertySheetClassName.
 	        if ( !(pgs.equals(getPropertySheetClassName())) )
              throw new RuntimeException("Incorrect PropertySheet returned");
        } 
        else 
        {
            try {
                // Reflective fallback. The named class must have a public constructor taking
                // exactly one ImageLoader.
                Class psClass = Class.forName( getPropertySheetClassName() );
                Class [] ctorArgTypes = { Class.forName( "oracle.sysman.emSDK.client.appContainer.ImageLoader" ) };
                Constructor ctor = psClass.getConstructor( ctorArgTypes );
                Object [] ctorArgs = {imgLoader};
                vtoPS = (VtoPropertySheet)ctor.newInstance( ctorArgs );
            } 
            catch( ClassNotFoundException ce ) 
            {
            	// Each reflection failure is only traced and vtoPS stays null. Callers must handle
            	// a null sheet.
            	VxxtTRACE.stackTrace(ce); 
            } 
            catch( NoSuchMethodException ne ) 
            {
            	VxxtTRACE.stackTrace(ne); 
            } 
            catch( InstantiationException ie ) 
            {
            	VxxtTRACE.stackTrace(ie); 
            } 
            catch( IllegalAccessException ae ) 
            {
            	VxxtTRACE.stackTrace(ae); 
            } 
            catch( InvocationTargetException te ) 
            {
               VxxtTRACE.stackTrace(te);
            }
        }

        return( vtoPS );
    }

    /** Build a new property sheet. */
    public final PropertySheet createPropertySheet(ImageLoader imgLoader) 
    {
        return( getPropertySheet( imgLoader ) );
    }

    public int launchDialog(ImageLoader imgLoader,  Component parent, boolean modal)
    {
        boolean bPSOpened = false;
        if( !modal) // create a modeless sheet
        {
            // A modeless sheet goes through the shared manager. If no manager is available, fall
            // through to the superclass dialog, which may then run modal or modeless as requested.
            VtoPSManager psMgr = VtoPSManager.getInstance( ClientRuntime.getDefault() );
            if( psMgr != null ) 
            {
               psMgr.show( this );
               bPSOpened = true;
            }
        }
        
        if( bPSOpened )
        {
            // 0 is returned whenever the manager showed the sheet. No dialog result exists yet
            // because the sheet stays open.
            return 0;
        } 
        else 
        {
            return( super.launchDialog( imgLoader, parent, modal ) );
        }
    }

    public String getType()
    {
        return "";
    }


    /** @return the number of property pages. */
    public int getNumPages()
    {
        // The advanced-mode flag decides which page count applies. Both counts are 0 unless a
        // subclass overrides them.
        if (isAdvMode())
            return getNumAdvancedPages();
        else
            return getNumBasicPages();
    }

    protected int getNumBasicPages()
    {
        return 0;
    }

    protected int getNumAdvancedPages()
    {
        return 0;
    }

    /**
     * When using the new property sheet manager, VtoPages
     * are obtained one at a time
     * @param i the panel number
     */
    public VtoPropertyPage getPageAt(int i)
    {
        return null;
    }

    /**
     * @param pageNum The property page number
     * */
    public PropertyPage createPageAt(int pageNum)
    {
        return null;
    }

    public Image getIconAt(int pageNum) 
    {
        return( null );
    }


    /** 
     * Re-initializes the VBOs; useful when properties have changed on the
     * backend objects.
     **/
    public void reinit() throws VboInitFailureException
    {
        getBackendObj().reinit();
    }

    /**
     * Commit changes in the front end object to the backend
     * object, and store it in the data source.
     * Pass through to Backend Object
     */

    public void updateDataSource( boolean force ) throws VboValidateException,
                                                         VboInsufficientInitException,
                                                         VboDataSourceUpdateException
    {
        // Read the create flag before updating. The backend may stop reporting "creating" once the
        // object exists, and the flag chooses between the created and modified events.
        boolean creating = isCreating();

    	// Throws NullPointerException when no backend object is set. On any update exception no
    	// event is fired.
    	m_backendObj.updateDataSource(force);
	    if ( creating )
	        objectCreated();
	    else
	        objectModified();
    }

    public void removeFromDataSource()
        throws VboDataSourceUpdateException
    {
    	 removeFromDataSource(true,true);
    }

	public void removeFromDataSource(boolean promptUser, boolean doNotifyFireRemoveEvent)
	    throws VboDataSourceUpdateException
	{
	    try 
	    {
	    	// If promptUser is false, the warning and the confirmation are skipped entirely.
	    	if ( promptUser )
	    	{
		        // get the remove warning and display that before removing
		        // also check for CORBA error while calling remote method
		        String  removeWarning = m_backendObj.getRemoveWarning();
		
		        // The remote warning must not be null. An empty string means no warning, and the
		        // remove goes ahead without asking.
		        if ( !(removeWarning.equals("")) )
		        {
		            // A frame is created lazily to parent the alert when setFrame was never
		            // called. It is then kept for later prompts.
		            if ( m_frame == null )
		            	m_frame = new BufferedFrame();

		            //Confirmation message for removeobject...
		            int defBtn = 2, btnPressed = 0;
		            AppAlert alert = new AppAlert(m_frame, 1, 3);			
		            alert.setMessage(removeWarning);												
		            alert.setDefaultButton(defBtn);
		
		            // Button 2 is also the default button, so accepting the default cancels the
		            // remove.
		            btnPressed = alert.runAlert();
		
		            // return only if user declines		
		            if ( btnPressed == 2 )
		                return ;												
		        }
	        }
	
			// remove both backend object and front end object
	        m_backendObj.removeFromDataSource();        
			// Listeners hear of the removal only after the backend removal returned without
			// throwing.
			if ( doNotifyFireRemoveEvent )	objectRemoved();
	    }
	    catch( SystemException se )
	    {
	        // A CORBA failure is rethrown as the checked update exception, so callers see a single
	        // failure type.
	        String  corbaErrorMess[] = { se.toString() };
	        throw new VboDataSourceUpdateException(0, corbaErrorMessage,
												   corbaErrorMess);
	    }
	}


    /** 
     * Set the BufferedFrame associated with this VtoObject.  The
     * VTO object only does this because it is the _first_ VTA object
     * of which we are aware in the object heirarchy.
     *
     * @param frame The frame to associate with this VtoObject.
     */
    public void setFrame(BufferedFrame frame)
    {
        m_frame = frame;
    }

    public void revert()
    {
        m_backendObj.revert();
    }

	/**
	 *  The create/modify property of the backend will be set to true for this object.
	 *  Calling an update on the object will result creating the object in the DB. ( default )
	 */
	public boolean isCreating()
	{
		// Lazily cached from the backend on first query. After that the backend's flag is no
		// longer consulted.
		if ( m_creating == null ) 
		{
			m_creating = new Boolean( m_backendObj.isCreating());
		}
		return m_creating.booleanValue();
	}

	/**
	 *  The create/modify property of the backend will be set to true for this object.
	 *  Calling an update on the object will result is creating the object in the DB.
	 *  Use only for objects that are to be created from gui.
	 */

	public void setCreating(boolean creating)
	{
		// May be set only once, and only before isCreating first runs, because that call also
		// fills the cache.
		if ( m_creating == null )
			m_creating = new Boolean( creating );
		else
			throw new RuntimeException("Is Creating Flag already set.");
	}

    public boolean isModifiable()
    {
        return true;
    }

    public VboObject getBackendObj()
    {
        return m_backendObj;
    }

    public void setBackendObj(VboObject bo)
    {
        m_backendObj = bo;
    }

    /**
	 * for propagation, set a separate reference to the 'old' backend object
	 * to compute difference info (but don't keep a corba ref around)
     */
    public void setPropaguleBackendObj(VboObject propaguleBackendObj)
    {
		m_propaguleBackendObj = propaguleBackendObj;
	}

    public VboObject getPropaguleBackendObj()
	{
		return m_propaguleBackendObj;
    }

    /**
     * @see getPropaguleBackendObj
     * Computed propagules do not have a referenceable fe object.
     * Used for applying delete, etc. ops to the propagule object ref.
     */
    public void setPropaguleFrontendObj(VtoObject nuke)
    {
		m_propaguleFrontendObj = nuke;
	}

    public VtoObject getPropaguleFrontendObj()
	{
		return m_propaguleFrontendObj;
	}
	
	
    /** 
     * Compares the bass field to determine if they are the same base object.
     * This is important when User Objects are classes or types.  Instances are
     * retrieved from their class or type by getting them from the dictionary
     * which causes them to be recreated.   However, if we want to compare
     * the two objects, the underlying objects must be the same.  Thus,  if the
     * object id_nums of the base are the same, they will compare to be equal.
     */
    public boolean sameBaseObject(VtoObject obj)
    {
        // Compares the backend objects, not the front-end wrappers. Both objects need a backend
        // set.
        return m_backendObj.sameBaseObject(obj.getBackendObj());
    }
    
    /**
     * Add a listener for the core object events.
     * 
     * @param listener the listener to add
     */

    public void addVtoAdminObjectListener(VtoAdminObjectListener listener)
    {         
        // Tolerates a null manager, although the field is initialised on construction.
        if (m_listenerManager == null)
            m_listenerManager = new ListenerManager();
        m_listenerManager.addListener(listener);
    }

    public void removeVtoAdminObjectListener(VtoAdminObjectListener listener)
    {
        if (m_listenerManager != null)
            m_listenerManager.removeListener(listener);
    }

    /** 
     * Handle a VtoAdminObjectEvent.
     * 
     * @param e the VtoAdminObjectEvent
     */
    protected void processVtoAdminObjectEvent(VtoAdminObjectEvent e)
    {
        Enumeration listeners;
        VtoAdminObjectListener listener;
       
        // The listeners are enumerated from the manager's current set. Event IDs 0, 1 and 2 match
        // the construct*Event methods below. Any other ID is ignored.
        listeners = m_listenerManager.getListeners();
        if (listeners == null)
           return;

        while (listeners.hasMoreElements())
        {
            listener = (VtoAdminObjectListener)listeners.nextElement();
			switch(e.getID())
			{
			case 0: // created
				listener.objectCreated(e);
				break;
			case 1: // modified
				listener.objectModified(e);
				break;
			case 2: // removed
				listener.objectRemoved(e);
				break;
			default:
				break;
			}
        }
    }

    /**
     * object has been created.
     */
    protected void objectCreated()
    {
        m_creating = Boolean.FALSE;
        processVtoAdminObjectEvent(constructCreatedEvent());
    }
    
    /** 
     * object has been modified.
     */
    protected void objectModified()
    {
        VtoAdminObjectEvent evt = constructModifiedEvent();
        // A subclass can return null from constructModifiedEvent to suppress modification notices.
        if(evt==null)
			return;
		processVtoAdminObjectEvent(evt);
    }

    /**
     * Builds the event telling listeners that this object has been modified.
     * Override to return null to suppress it if this class is a 'dummy' for
     * the Propagate from dialogs
     * */    
    protected VtoAdminObjectEvent constructModifiedEvent()
    {
        // ID 1 selects objectModified in processVtoAdminObjectEvent.
        return new VtoAdminObjectEvent(this,1);
    }

    /**
     * Builds the event telling listeners that this object has been created
     * */    
    protected VtoAdminObjectEvent constructCreatedEvent()
    {
        // ID 0 selects objectCreated in processVtoAdminObjectEvent.
        return new VtoAdminObjectEvent(this,0);
    }

    /**
     * Builds the event telling listeners that this object has been removed from the dictionary.
     * */
    public VtoAdminObjectEvent constructRemovedEvent()
    {
        // ID 2 selects objectRemoved in processVtoAdminObjectEvent.
        return new VtoAdminObjectEvent(this,2);
    }

    /**
     * object has been removed from the data source.
     */
    protected void objectRemoved()
    {
        processVtoAdminObjectEvent(constructRemovedEvent());
    }

	/**
	 * @return true if this object can be the target of a drop of the given XXTypeIndex
	 * and the given objects selection context (name/owner or parent/owner)
	 */
	public static boolean isDropAllowed( String xxTypeDestIndex, VtaDragDropSelection dropSelection )
	{
		return false;
	}

	/**
	 * @return true if the source object can be dropped on the target object
	 */
	public static boolean isDropAllowed( VtaDragDropSelection sourceSelection, VtaDragDropSelection targetSelection )
	{
		return false;
	}

	/**
	 * Performs the drop operation specified in the method arguments
	 * @return true if the operation completes successfully
	 */
	public boolean drop( VtaDragDropSelection sourceSelection, VtaDragDropSelection targetSelection )
	{
		return false;
	}

    /**
     * Display the remove options in part 2 of the RemoveObjectWizard
     */
	public boolean getRemoveOptions(BufferedFrame wizardFrame) 
	{
		return true;
	}

    /**
     * Do something this object needs done before the data source is updated
     */
    public boolean preUpdateDataSource(boolean force) throws VboValidateException,
                                                         VboInsufficientInitException,
                                                         VboDataSourceUpdateException
    {
    	return true;
    }


	public String getPropertySheetDialogTitle()
	{
		return null;
	}

			
	protected boolean isModified()
   {
      return m_backendObj.isModified();
   }
	/**
	 * @return true if the effective state of the Vto has been modified in any way
	 * This includes either the front end properties (isModified()) or if the 
	 * backend data has changed (isBackendCurrent())
	 */
	final boolean isChanged()
	{
		// True if the backend data went stale or the backend reports local edits. When stale,
		// isModified is not called.
		return !isBackendCurrent() || isModified();
	}
	
	/** 
	 * const getter
	 * @return true if the backend data used to inialize this vto is still current.
	 * ie, the posibility exists that some other agent/user has changed the data/properties
	 */
	
	protected final boolean isBackendCurrent()
	{
		return m_isBackendCurrent;
	}
	
	/**
	 * setter
	 * @param isCurrent - either true or false
	 */
	protected final void setBackendCurrent(boolean isCurrent)
	{
		m_isBackendCurrent = isCurrent;
	}
}
