package oracle.sysman.vto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import oracle.ewt.EwtContainer;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWScrollbar;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vtaDbApp.VtaFontPrefCmd;
import oracle.sysman.vtaDbApp.VtaPrefRegistry;
import oracle.sysman.vtx.VtxWindowsUtil;

import org.omg.CORBA.SystemException;

/**
 * Base page for property sheets of VtoPropertySheet; it tracks modified and read-only state and
 * can disable its controls when it is shown read-only.
 */
public abstract class VtoPropertyPage extends PropertyPage {
		
    protected void updateObject() throws VtoException {}
    protected abstract VboObject getObject();             	     
    protected abstract void setObject(VboObject object);	
    protected abstract void onCreatePage();	
    protected abstract void initializePage() throws VtoException;
    protected boolean allowSelectionChange() {
      return true;	
    }
    
    public VtoPropertyPage(String name, VboObject object) {
      // The VboObject argument is not stored; callers must supply the object through setObject.
      this(name);
    }
       
    public VtoPropertyPage(String name, VtoObject vtoObject) {
      this(name);
      _vtoObj = vtoObject;
    }
    
    //Initialize variables
    private boolean modified = false;
    private boolean displayed = false;       
    private boolean readOnly = false;    

    /** A flag whose value is set to true when any loading of UI components
       should be deferred until the first OnSetActiveEvent. */
    private boolean _UIDeferred = false;
     
    //reference to VtoObject for the page
    private VtoObject _vtoObj = null;
    
    /** 
	Sets whether UI components are loaded lazily, that is, only when an 
    OnSetActive message is received. 
    */
    protected void setUIDeferred(boolean value) {
    	_UIDeferred = value;
    }

    /**
	Returns whether the loading of UI components is deferred until
    the first OnSetActiveEvent.
    */
    public boolean isUIDeferred() {
    	return _UIDeferred;
    }

          
    public VtoPropertyPage(String name) {
      super(name);
      
    }
    
    protected void onSetActive() {
      boolean initNeeded = isInitNeeded();
      // Read-only state is refreshed from the sheet's object only when the page needs
      // initialization, so later activations keep the earlier value.
      if (initNeeded && getPS()!=null) {
        if (getPS().getObject().isReadOnlyMode()) {
          this.setReadOnly(true);        	
        }
        else {
          this.setReadOnly(false);        	
        }        	    	
      }
      //  invoke superclass method
      super.onSetActive(); 
      // Controls are disabled after the superclass activation, which presumably builds or loads
      // them, and only on the activation that performed initialization.
      if (initNeeded && readOnly) disableControls(this);  
    }
    
   public void setObject(VtoObject vtoObj) {
     // Marks the page for re-initialization so the next onSetActive reloads it and reapplies
     // read-only state.
     super.setInitNeeded(true);
     this._vtoObj = vtoObj;
     // Calls the abstract VboObject overload with the backend object; vtoObj must be non-null.
     setObject(vtoObj.getBackendObj());
   }	
    
   protected VtoObject getVtoObject() {
   	return _vtoObj;
   }
   

   /**
    * @param flag whether the object is readonly or not 
    */
   public void setReadOnly(boolean flag) {
       readOnly = flag;
   }
   
   /**
     * @ return true if the the object is opened as readonly
    */
    public boolean getReadOnly() {
       return readOnly;
   }

    /**
     * Returns if the object is opened in ASM mode
     * @ return true if the the object is opened as ASM mode
     */
	 public boolean isASMMode() {
	   if(getPS()!= null) {
	   	return getPS().isASMMode();
	   } 
	   return false;
	 }
   
    /**
     * Returns if the object is opened in DBCA mode
     * @ return true if the the object is opened as DBCA mode
     */
	 public boolean isDBCAMode() {
	   if(getPS()!= null) {
	   	return getPS().isDBCAMode();
	   } 
	   return false;
	 }

    /**
     * Returns if the object is opened in ASM directive mode
     * @ return true if the the object is opened as ASM directive mode
     */
	 public boolean isASMDirectiveMode() {
	   if(getPS()!= null) {
	   	return getPS().isASMDirectiveMode();
	   } 
	   return false;
	 }

    /**
     * Returns if the object is opened in ASM exemplar mode
     * @ return true if the the object is opened as ASM exemplar mode
     */
	 public boolean isASMExemplarMode() {
	   if(getPS()!= null) {
	   	return getPS().isASMExemplarMode();
	   } 
	   return false;
	 }

    /**
     * Returns if the object is opened in Reorg Wizard mode
     * @ return true if the the object is opened as Reorg Wizard mode
     */
	 public boolean isReorgWizMode() {
	   if(getPS()!= null) {
	   	return getPS().isReorgWizMode();
	   } 
	   return false;
	 }
	 
	 	public BufferedFrame getFrame() {
		return VtxWindowsUtil.getFrame(this);
	}

    public int showAlert(String message, int type, int alertKind) {
    	return super.showAlert(message, type, alertKind);
    }
    
    protected void setInitNeeded(boolean value) {
    	super.setInitNeeded(value);
    }

    protected boolean isInitNeeded() {
    	return super.isInitNeeded();    	
    }
    
    /*support method for EWT images*/
    public ImageLoader getImageLoader() {    
    	return getLoaderForImage();
    }

	//	disables the generic controls in the property sheets
	protected void disableControls(Container container)
	{
		// Walks the tree recursively: containers are descended into, group boxes have their title
		// and content handled separately, and leaf components are disabled one at a time.
		Component[] components = container.getComponents();
		for (int i=0;i<components.length;i++)
		{
		  if (
			(components[i] instanceof EwtContainer) ||
			(components[i] instanceof SpreadTable) ||
	        (components[i] instanceof ScrollBox)
			)
		{
			disableControls((Container)components[i]);
		
		    // A SpreadTable's column header is enabled again after recursion so it stays usable
		    // while the table's cells are disabled.
		    if((components[i] instanceof SpreadTable))
			{
				Header rowHeader = ((SpreadTable)components[i]).getColumnHeader();
				if(rowHeader!=null)
					rowHeader.setEnabled(true);
			}

		}
		
		else if(components[i] instanceof GroupBoxContainer)
		{
			//disable the title
			if(((GroupBoxContainer)components[i]).getTitle() instanceof EwtContainer)
			{
				disableControls((Container)((GroupBoxContainer)components[i]).getTitle());
			}
			else
				disableOneComponent(((GroupBoxContainer)components[i]).getTitle());
			if(((GroupBoxContainer)components[i]).getContent() instanceof EwtContainer)
			{
				disableControls((Container)((GroupBoxContainer)components[i]).getContent());
			}
			else
				disableOneComponent(((GroupBoxContainer)components[i]).getContent());
	
		}


		else
		{
			disableOneComponent(components[i]);

		}
		}

	}

	public void disableOneComponent(Component component)
	{
		// Text fields are made non-editable rather than disabled; scrollbars and labels are left
		// as they are so content can still be scrolled and read.
		if(component instanceof LWTextComponent)
			((LWTextComponent)component).setEditable(false);

		else  if(component instanceof LWScrollbar ||
		 (component instanceof LWLabel))
	     {
		 }
		  else
		     component.setEnabled(false);
	}


    /**
     *  Reports an error through the property sheet
     */
	public void reportError(String messageNum, String objectType, Throwable e) {
		// This throws if the page is not attached to a property sheet.
		getPS().reportError(messageNum, objectType, e);
	}

	/**
	 * Sets the default properties for generic SpreadTable instances
	 */
	public static void setGenericSpreadTableProperties(SpreadTable st)
	{
	//		row header width
	int rowHeaderWidth = 17;
	// Fixed defaults: 80-pixel columns and a 17-pixel row header; both headers are not movable,
	// and column header selection is disabled.
	st.setDefaultColumnWidth(80);
	st.setRowHeaderWidth(rowHeaderWidth);
	st.setVerticalSeparatorsVisible(true);
	st.setHorizontalSeparatorsVisible(true);
	//		configure the row and column headers
	Header rowHeader = st.getRowHeader();
	if (null != rowHeader)
	{
		rowHeader.setCanMoveItems(false);
		rowHeader.setCanResizeItems(false);
	}
	Header columnHeader = st.getColumnHeader();
	if (null != columnHeader)
	{
		columnHeader.setCanMoveItems(false);
		columnHeader.setHeaderSelection(NullItemSelection.getHeaderSelection());
	}
	// No null check here; the table must have a grid.
	Grid grid = st.getGrid();
	grid.setDrawFocusCellHighlite(true);
	grid.setPreferredColumnsOnScreen(1);
	grid.setPreferredRowsOnScreen(1);
	}


	/**
	* @return the property sheet for this property page. This will be of the type
	VtoPropertySheet
	*/
	public VtoPropertySheet getPS() {
		return (VtoPropertySheet)getPropSheet();
	}
	
	protected VtaPrefRegistry getPrefRegistry()
	{
		VtaPrefRegistry vpr;
		ClientRuntime cr;
		cr = ClientRuntime.getDefault();
		// Returns null if the resource is not registered; the font helpers receive that value as
		// it is.
		vpr = (VtaPrefRegistry)cr.getResource("EMSDK_PREF_RGSTRY_RSC");
		return vpr;
	}

	protected Font getPreferredFont() {
		return VtaFontPrefCmd.getPreferredFont(getPrefRegistry());
	}

	protected Font getPreferredMonoFont() {
		return VtaFontPrefCmd.getPreferredMonoFont(getPrefRegistry());
	}
     
    protected void setModified(boolean isChanged) {
      this.modified = isChanged;
      // The local flag is always updated; the sheet is notified only when the page is attached to
      // one.
      if(getPS() != null) {
        getPS().updateModified();  
      }
    }
    
    /*
     * Sets the modified flag and passes the dirty flag on to the property sheet
     */
    protected void setModified(boolean isChanged, boolean isDirty) {
      this.modified = isChanged;
      if(getPS() != null) {
        getPS().updateModified(isDirty);  
      }
    }

	
	/**
* @return true if the property sheet is opened in show sql mode, false otherwise 
*/
	protected boolean getIsShowSQLMode()
	{
		if(getPS() != null) {
			return getPS().getIsShowSQLMode();
		}
		return false;
	}


        protected boolean isModified() {   
       return this.modified;
        }

       
    /*
     * CORBA Exception 
     */
    protected void handleCorbaException(SystemException sysex)
    {
    	Client.corbaExceptionEncountered(sysex);
    }
    
    
}
