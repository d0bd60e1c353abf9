/*
 * Extends the dynamic VTO wizard so that pages of type VtoDBDynamicWizardPage choose their own
 * next and previous pages by index, and validation runs before moving forward or finishing. Every
 * constructor turns on must-finish and registers the wizard as its own WizardListener. A
 * must-finish page index is kept that only rises, except for a guarded reset to -1 each time Next
 * succeeds. Finish validates the current dynamic page, then runs the wizard object's
 * preUpdateDataSource, then updateDataSource, and only when both succeed cleans up and finishes in
 * the base class.
 */
package oracle.sysman.vto;

import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Defines a dynamic VTO wizard for DB management, based on
 * <code> VtoDynamicWizard </code>.
 */
public class VtoDBDynamicWizard extends VtoDynamicWizard 
	implements WizardListener
{
	/**
	 * Stays empty in the constructors that take no title, which makes getDialogTitle fall back to
	 * the wizard object's display name.
	 */
	private String    m_dialogTitle = "";
	/**
	 * -1 means no page has been marked as the must-finish page.
	 */
	private int       m_mustFinishPageIndex = -1;

	/**
	 * The constructor of the <code>VtoDBWizard</code>
	 * object which sets the Wizard title.
	 * 
	 * @param imageLoader
	 * @param title
	 */
	public VtoDBDynamicWizard(final ImageLoader imageLoader, final String title) 
	{
		// pass to super ...
		super(imageLoader, title);

		m_dialogTitle = title;
		// Every constructor does the same two steps, so all instances require Finish and receive
		// their own wizard events.
		setMustFinish(true);
		this.addWizardListener(this);
	}

	/**
	 * The constructor of the <code>VtoDBWizard</code>
	 * object which sets the Wizard title.
	 * 
	 * @param imageLoader
	 * @param modal
	 * @param title
	 */
	public VtoDBDynamicWizard(final ImageLoader imageLoader, final boolean modal, final String title)
	{
		super(imageLoader, modal,title);
		m_dialogTitle = title;
		setMustFinish(true);
		this.addWizardListener( this );
	}

	/**
	 * The constructor of the <code>VtoDBWizard</code>
	 * object.
	 * 
	 * @param loader
	 * @param modal
	 */
	public VtoDBDynamicWizard(final ImageLoader loader, final boolean modal)
	{
		super(loader, modal);
		setMustFinish(true);
		this.addWizardListener(this);
	}

	/**
	  * The constructor of the <code>VtoDBWizard</code>
	  * object which sets the auto title flag.
	  *
	  * @param loader The ImageLoader instance
	  * @param modal   The modal boolean
	  * @param autoTitleFlag   The auto title flag
	  */
	 public VtoDBDynamicWizard(final ImageLoader loader, final boolean modal, boolean autoTitleFlag)
	 {
	   super(loader, modal);
	   setMustFinish(true);
	   // Applied after super so the flag given here overrides whatever the base constructor set.
	   setAutoTitle(autoTitleFlag);
	   this.addWizardListener( this );
	 }

	 /**
      * The constructor of the <code>VtoDBWizard</code>
      * object.
      *
      * @param imageLoader The ImageLoader instance
      */
     public VtoDBDynamicWizard(final ImageLoader imageLoader)
     {
     	super(imageLoader);
         setMustFinish(true);
         this.addWizardListener(this);
     }

    /**
     * The getDialogTitle method - returns the dialog title
     *
     * @return the title
     */
    public String getDialogTitle()
    {
        // A null or empty title both lead to the fallback below.
        if ((m_dialogTitle != null) && !m_dialogTitle.equals("")) {
            return m_dialogTitle;
        }
        else {
            VtoWizardObject wizOb = this.getWizObject();
            // Needs a wizard object to be set, or this dereferences null.
            return wizOb.getDisplayName();
        }
    }


      /** 
     * The doNext is overriden from the base class
     * to provide a different control and Validate 
     * when the "Next" button is pressed.
     * 
     * Clients who wants to alter the flow has to know 
     * the current page index  and according need to 
     * return the next page.
     * 
     * Use of VtoDBDynamicWizardPage becomes essential
     * 
     */
	protected void doNext()
	{
		// Assumes every page in this wizard is a VtoWizardPage; the cast fails otherwise.
		VtoWizardPage currentPage = (VtoWizardPage) this.getSelectedPage();
		if(currentPage instanceof VtoDBDynamicWizardPage)
		{
			VtoDBDynamicWizardPage currentDynamicPage = (VtoDBDynamicWizardPage) currentPage;
			// do the validation
			boolean validate = validateSelectedPage();
			if(!validate)
			{
				// A failed validation leaves the wizard on the current page.
				return;
			} // if validation fails don't continue

			// if validation is successful, then lets move to the next page
			this.setMustFinishPageIndex(-1);
			int nextPageIndex = currentDynamicPage.getNextPageIndex();
			// if not last page
			if(nextPageIndex != -1)
			{
				// The page decides where to go; -1 from getNextPageIndex means there is no next
				// page and the wizard stays put.
				this.selectPage(this.getPageAt(nextPageIndex), false);
			} 
		}
		else
		{
			super.doNext();
		}
	}

    /** 
     * The doPrevious is overriden from the base class 
     * to provide a different control and Validate 
     * when the "Previous" button is pressed.  
     *
     * Clients who wants to alter the flow has to know 
     * the current page index  and according need to 
     * return the Previous page to be displayed.
     *
     * Use of VtoDBDynamicWizardPage becomes essential
     *
     */
	protected void doPrevious()
	{
		VtoWizardPage currentPage = (VtoWizardPage) this.getSelectedPage();
		if(currentPage instanceof VtoDBDynamicWizardPage)
		{
		    VtoDBDynamicWizardPage currentDynamicPage = (VtoDBDynamicWizardPage) currentPage;
		    // Runs on every Previous press, even when continueWithDoPrevious then stops the move.
		    currentDynamicPage.onPreviousPage();

			// if the continueWithDoPrevious returns true then continue
			// with the back navigation.
			if(currentDynamicPage.continueWithDoPrevious())
			{
                // if not first page
                int previousPageIndex = currentDynamicPage.getPreviousPageIndex();
                if(previousPageIndex != -1)
                {
                    // The page returns -1 when it is the first page, so no move happens.
                    this.selectPage(this.getPageAt(previousPageIndex), false);
                }
			}
		}
		else
		{
			super.doPrevious();
		}
	}

	/**
	 * The method to set the page when the finish button can 
	 * be pressed.
	 * 
	 * @param  pageIndex The index of the page after which the finish button can be pressed.
	 */
    public void setMustFinishPageIndex(int pageIndex)
	{
	   // make sure the new setting has to be done.
       if(m_mustFinishPageIndex == pageIndex)
       {
          // Repeating the stored value, -1 included, changes nothing.
          return;
       }
 	   // if page index is -1 then clear the index only when the
       // current page's index is same as m_mustFinishPageIndex or greater
      if(pageIndex == -1)
      {
    	  VtoWizardPage currentPage = (VtoWizardPage) this.getSelectedPage();
    	  if(currentPage != null)
    	  {
    		  int currentPageIndex = currentPage.getIndex();
    		  if(currentPageIndex != -1)
    		  {
    		  	// Example: stored index 3 with the current page at 2 keeps 3; with the current
    		  	// page at 4 it is cleared to -1. A current page index of -1 or no selected page
    		  	// also keeps it.
    		  	if(currentPageIndex >= m_mustFinishPageIndex)
    		  	{
    		  		m_mustFinishPageIndex = pageIndex;
    		  	}
    		  }
    	  }
      	
      }
      else // if greater than current m_mustFinishPageIndex then reset it
      {
      	// The index only rises: with 5 stored, a call with 2 is ignored and a call with 7 stores
      	// 7.
      	if(pageIndex > m_mustFinishPageIndex)
		{
		   m_mustFinishPageIndex = pageIndex;	
		}
      }
      return;
	}
	
    /** 
     * The doFinish is overriding from the base class 
     * to provide a seperate preUpdate method 
     * when the "Finish" button is pressed.  
     */
	 protected void doFinish()
	 {
		 // The wizard object must be a VtoDBWizardObject, since the cast here runs before any
		 // check.
		 VtoDBWizardObject dbobj = (VtoDBWizardObject)this.getWizObject();
		 
		 VtoWizardPage currentPage = (VtoWizardPage) this.getSelectedPage();
		 if(currentPage instanceof VtoDBDynamicWizardPage)
		 {
			// do the validation
			boolean validate = this.validateSelectedPage();
			if(!validate)
			{
				return;
			} // if validation fails don't continue
		 }

	   	// do the pre update
		boolean continueFurther = dbobj.preUpdateDataSource(true);

     	if(continueFurther == false)
		{
			 return ;
		}
		else
		{
			continueFurther = true;
		}

		if(continueFurther == true)
		{
		   	// do the update data source
	        continueFurther = this.updateDataSource(false);			
		   	if(continueFurther == true)
		   	{
		   		doCleanup();
		   		super.doFinish();
		   	}
			return;
		}
		// no continueFurther
		return;
	}

	/**
	 * The method to get the page index when the finish button can 
	 * be pressed.
	 *
	 * @return an int with value  the index of the page after which the finish button can be pressed.
	 */
	public int getMustFinishPageIndex()
	{
		return m_mustFinishPageIndex;	
	}
	
    // EVENT INTERFACE METHODS
    /**
     * Callback method, required if implementing
     * <code>WizardListener</code>. Does nothing here.
     * 
     * @param   evt
     * @return  void
     */
    public void wizardApplyState(WizardEvent evt) { };

    /**
     * Callback method, required if implementing 
     * <code>WizardListener</code>. Override
     * to perform operations exectute when this <code>Wizard</code> is 
     * canceled.
     * 
     * @param  evt 
     * @return void
     */
    public void wizardCanceled(final WizardEvent evt) 
    {
    	// Cancel handling is left entirely to the base class.
    	super.wizardCanceled(evt);
    };

    /**
     * Callback method, required if implementing 
     * <code>WizardListener</code>. Override
     * to do operations execute when this <code>Wizard</code> is 
     * finished.
     * 
     * @param   evt 
     * @return  void
     */
    public void wizardFinished(final WizardEvent evt) 
    {
    };
    
    // Resource bundle
    static private MessageBundle m_msgBundle = new MessageBundle("Vto") ;
}
