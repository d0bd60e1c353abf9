/*
 * Shows a property sheet for a sub-object and reports OK and Cancel to its VtoPSParent. On OK,
 * cleanup runs only if the parent accepts the commit. Cleanup disposes the dialog, calls toCleanup
 * on each tab page from last to first, and then removes all pages. On Cancel, the parent is
 * notified before the superclass cancel, and the cancelled flag is set last.
 */
package oracle.sysman.vto.vtoi;

import oracle.ewt.button.PushButton;
import oracle.ewt.tabPanel.TabPanel;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoPSParent;

/** class VtoiSubObjectPropertySheet.
 */
public class VtoiSubObjectPropertySheet extends VtoiInitParamCurConfigPropertySheet {

    // The parent for this subobject.
    private VtoPSParent m_parent;
    private boolean m_isCanceled = false;
    private static MessageBundle m_msgBundle = new MessageBundle("Vto");

    /** Class Ctor.
     */
    public VtoiSubObjectPropertySheet(ImageLoader imgLoader, VtoPSParent parent) {
        super(imgLoader);
        m_parent = parent;
    }

    /* virtual */
    protected void addButtons() {
        addOKButton();
        addSaveButton();
        addShowSQLButton();
        // Dialog mode 2 has no Cancel button.
        if (getDialogMode() != 2)
            addCancelButton();
        addHelpButton();
    }

    /* virtual */
    public void onOK() {
        // If the parent rejects the commit, nothing is cleaned up and the sheet stays open.
        if (m_parent.dialogCommitted(getObject()))
            cleanup();
    }

    public void onCancel() {
        m_parent.dialogCanceled(getObject());
        super.onCancel();
        m_isCanceled = true;
    }

    public boolean isCanceled() {
        return m_isCanceled;
    }

    /* virtual */
    protected PushButton addOKButton() {
        return addOKButton(m_msgBundle.getMessage("3005"));
    }

    /* virtual */
    protected void cleanup()
    {
        if (m_dialog != null)
            m_dialog.dispose();

        TabPanel tabPanel = getTabPanel();
        VtoiInitParamCurConfigPage basicPage;
        int i = tabPanel.getPageCount();
        // Each page's content must be a VtoiInitParamCurConfigPage, or the cast throws.
        for (--i; i>=0; --i) {
            basicPage = (VtoiInitParamCurConfigPage)
                tabPanel.getPage(i).getContent();
            basicPage.toCleanup();
        }
        tabPanel.removeAllPages();
    }

    /* virtual */
    public void doFinalization()
    {
        // Nothing to do.
    }

}
