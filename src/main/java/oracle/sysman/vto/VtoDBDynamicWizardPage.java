package oracle.sysman.vto;

import oracle.ewt.wizard.WizardPage;
import oracle.sysman.vbo.VboDBObject;

/** 
 * The Vto DB wizard page is a wizard page that also
 * provides a reference to the VboDBObject.
 */
public abstract class VtoDBDynamicWizardPage extends VtoDBWizardPage
{
	/**
	 * Creates a new instance.
	 * 
	 * @param m_pageTitle the title of the page
	 * @param m_wizardObject the wizard object
	 */
	public VtoDBDynamicWizardPage (final String m_pageTitle, final VboDBObject m_wizardObject)
	{
		// The page title and VboDBObject go unchanged to VtoDBWizardPage.
		super(m_pageTitle, m_wizardObject);
	}

	/** 
	 * return the index of the next page
	 * 
	 * @return int - index of the next page
	 */
	public int getNextPageIndex()
	{
		// get the wizard
		VtoWizard wizard =	getWizard();
		// -1 means there is no next page, either because there is no wizard or because this is the
		// last page. VtoDBDynamicWizard then stays on the current page.
		int pageIndex = -1;
		if(wizard != null)
		{
			WizardPage nextPage = wizard.getNextPage(this);
			if(nextPage != null)
			{
				pageIndex = nextPage.getIndex();
			}
		}
		return pageIndex;
	}

	/** 
	 * return the index of the previous page
	 * 
	 * @return int - index of the previous page
	 */
	public int getPreviousPageIndex()
	{
		VtoWizard wizard =	getWizard();
		// -1 likewise marks the first page or a missing wizard, and back navigation then stays
		// put.
		int pageIndex = -1;
		if(wizard != null)
		{
			WizardPage prevPage = wizard.getPreviousPage(this);
			if(prevPage != null)
			{
				pageIndex = prevPage.getIndex();
			}
		}
		return pageIndex;
	}

	/** 
	 * Implement this method to do any specific action 
	 * during the entry to a previous page. By default no actions are done.
	 * 
	 */
	public void onPreviousPage(){};
	
	/** 
	 * Does nothing by default.
	 */
	public void setCurrentIndex(){};

}
