/*
 * A configuration property sheet that can hand OK and Cancel to a VtoPSParent. One constructor
 * takes a parent and passes a null image loader. The other takes an image loader and has no
 * parent. cleanup closes the dialog and lets each tab page clean itself up before the pages are
 * removed.
 */
package oracle.sysman.vto.vtoi;

import oracle.ewt.tabPanel.TabPanel;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoPSParent;

public class VtoiXDBPropertySheet extends VtoiInitParamCurConfigPropertySheet
{
	private VtoPSParent m_parent = null;
	private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

	public VtoiXDBPropertySheet(VtoPSParent psParent)
	{
		super(( ImageLoader ) null);
		m_parent = psParent;
	}

	public VtoiXDBPropertySheet(ImageLoader container)
	{
		super(container);
	}

    protected void addButtons()
    {
	    addApplyButton();
        addShowSQLButton();
	    // The Cancel button is left out when the dialog mode is 2.
	    if (getDialogMode() != 2)
	    {
            addCancelButton();
	    }
	    addHelpButton();
	}

	public void onOK()
	{
		// Cleans up only if the parent accepts the commit. Without a parent, the sheet applies its
		// changes and closes as any sheet does.
		if (m_parent == null)
			super.onOK();
		else if (m_parent.dialogCommitted( getObject()))
		{
			// If the parent does not accept the commit, nothing happens and the sheet stays open.
			cleanup();
		}
	}

	public void onCancel()
	{
		if (m_parent != null)
		{
			// The parent is told before the superclass handles the cancel.
			m_parent.dialogCanceled( getObject());
		}
		super.onCancel();
	}

    protected void cleanup()
    {
		if ( m_dialog != null )
        {
        	m_dialog.dispose();
        }
		TabPanel tabPanel = getTabPanel();
        // Walks the pages from last to first. Each page's content must be a
        // VtoiInitParamXDBConfigPage, or the cast fails.
        for (int i = tabPanel.getPageCount()-1; i >=0; i--)
        {
            VtoiInitParamXDBConfigPage xdbPage = (VtoiInitParamXDBConfigPage)tabPanel.getPage(i).getContent();
            xdbPage.toCleanup();
        }
        tabPanel.removeAllPages();
    }
    
	/**
	 * Overridden to do nothing in this sheet.
	 */
	public void doFinalization()
	{
	}
}
