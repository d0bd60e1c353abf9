package oracle.sysman.vto;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Wizard where a dynamic page chooses its own next and previous page by index, instead of
 * following the fixed page order.
 */
public class VtoDynamicWizard extends VtoWizard
{

	//////////////////////////////////////////////////////////////////////////
	//////////////////// Private data members ////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	private String m_dialogTitle = "";  // The default title is nothing.
	/**
	 * -1 means no page is required to be finished.
	 */
	private int m_mustFinishPageIndex = -1;

	public VtoDynamicWizard (ImageLoader iLoader, String dialogTitle)
	{
		super (iLoader);
		m_dialogTitle = dialogTitle;
		// By default, 'Finish' is not enabled.
		setMustFinish (false);
	}

	/**
	 * @param useHelpButton
	 */
	public VtoDynamicWizard (ImageLoader iLoader, boolean useHelpButton, String dialogTitle)
	{
		super (iLoader, useHelpButton);
		m_dialogTitle = dialogTitle;
		// By default, 'Finish' is not enabled.
		setMustFinish (false);
	}

	/**
	 * @param useHelpButton
	 */
	public VtoDynamicWizard (ImageLoader iLoader, boolean useHelpButton)
	{
		super (iLoader, useHelpButton);
		// By default, 'Finish' is not enabled.
		setMustFinish (false);
	}

	public VtoDynamicWizard (ImageLoader iLoader)
	{
		super (iLoader);

		// By default, 'Finish' is not enabled.
		setMustFinish (false);
	}

	public String getDialogTitle()
	{
		return m_dialogTitle;
	}

	protected void doNext()
	{
		VtoWizardPage page = (VtoWizardPage)getSelectedPage ();

		// Dynamic pages decide for themselves which page comes next.
		if (page instanceof VtoDBDynamicWizardPage)
		{
			// An invalid page stops navigation before the must-finish index is reset.
			if (!validateSelectedPage ())
			{
				return;
			}

			//Resetting mustFinishPageIndex to -1,
			// so that following pages will be available in forward wizard
			setMustFinishPageIndex(-1);

			int nextPageIndex = ((VtoDBDynamicWizardPage)page).getNextPageIndex ();

			// An index of -1 from the page means stay on the current page.
			if (nextPageIndex != -1)
			{
				selectPage (getPageAt (nextPageIndex), false);
			}

		}
		else
		{
			// Now, delegate the responsibility to the superclass.
			super.doNext();
		}
	}

	protected void doPrevious()
	{
		// Dynamic pages decide for themselves which page comes before them,
		// which need not be the page that was visited before.
		VtoWizardPage page = (VtoWizardPage)getSelectedPage ();
		if (page instanceof VtoDBDynamicWizardPage)
		{
			((VtoDBDynamicWizardPage)page).onPreviousPage ();
			int previousPageIndex = ((VtoDBDynamicWizardPage)page).getPreviousPageIndex ();

			if (previousPageIndex != -1)
			{
				selectPage (getPageAt (previousPageIndex), false);
			}
		}
		else
		{
			super.doPrevious();
		}
	}


	//Sets the index of the page that must be finished.
	//A larger index always replaces the current one; a reset to -1 only takes
	//effect once the selected page has reached the current index.

	public void setMustFinishPageIndex (int mustFinishPageIndex)
	{
		//Return if mustFinishPageIndex is same
		if (m_mustFinishPageIndex == mustFinishPageIndex)
		{
			// Example: with the index at 4, a request for 2 is ignored and a request for 6 raises
			// it to 6; a reset to -1 succeeds only when the selected page index is 4 or higher.
			return;
		}

		if (mustFinishPageIndex == -1)
		{
			int selectedPageIndex;

			VtoWizardPage selectedPage = (VtoWizardPage)getSelectedPage ();
			if (selectedPage != null)
			{

				selectedPageIndex = selectedPage.getIndex ();

				//If the selected page index is greater than or equal to existing mustFinishPageIndex
				if (selectedPageIndex != -1 && selectedPageIndex >= m_mustFinishPageIndex)
				{
					m_mustFinishPageIndex = mustFinishPageIndex;
				}
			}
		}
		else
		{
			//If the input mustFinishPageIndex is greater than existing mustFinishPageIndex
			if (mustFinishPageIndex > m_mustFinishPageIndex)
			{
				m_mustFinishPageIndex = mustFinishPageIndex;
			}
		}   
	}
	//Returns the index of the page that must be finished.
	public int getMustFinishPageIndex ()
	{
		return m_mustFinishPageIndex;
	}
}
