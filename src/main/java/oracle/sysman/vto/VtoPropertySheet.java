package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.UserException;

/**
 * The property sheet of a console object (a VtoObject): the pages of the object on tabs, with
 * the buttons of the sheet, in a modal or modeless dialog or in the console's detail panel
 * (dialog mode 2). On top of the generic sheet it keeps the modified state of its pages (Apply
 * and Revert follow it), applies the pages to the object and the object to the database,
 * reports failures, asks before interrupting unapplied changes, and can show the SQL of the
 * changes in a pane below the pages. As an admin object listener it drops an object that was
 * removed elsewhere.
 */
public class VtoPropertySheet extends PropertySheet implements VtoAdminObjectListener
{
    /**
     * One bundle shared by all sheets for the sheet's own texts.
     */
    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

    /** The SQL pane and the panel holding it, both hidden until the SQL is shown. */
    protected EwtContainer m_showSQLPanel;
    protected EwtContainer clientPanel;
    protected LWTextArea   m_sqlTextArea;

    private LWLabel    m_sqlTitle;
    private PushButton m_showSQLButton;
    private PushButton m_applyButton;
    private PushButton m_revertButton;
    /**
     * m_modified follows the pages. m_dirty drives Apply and Revert. setModified sets both, but
     * updateModified(boolean) can then set m_dirty on its own.
     */
    private boolean    m_modified = false;
    private boolean    m_dirty = false;

    public VtoPropertySheet(ImageLoader imageLoader)
    {
        super(imageLoader);
        // The SQL pane is built once and stays hidden. clientPanel is hidden too, so the extra
        // component takes no room until Show SQL.
        m_sqlTitle = new LWLabel(m_vtoMsgBundle.getMessage("3001", false));
        m_sqlTextArea = new LWTextArea("");
        m_sqlTextArea.setEditable(false);
        m_showSQLPanel = new EwtContainer(new BorderLayout());
        m_showSQLPanel.add(m_sqlTitle, BorderLayout.NORTH);
        m_showSQLPanel.add(m_sqlTextArea, BorderLayout.CENTER);
        m_showSQLPanel.setVisible(false);
        clientPanel = new EwtContainer(new BorderLayout());
        clientPanel.add(m_showSQLPanel, BorderLayout.CENTER);
        clientPanel.setVisible(false);
        setExtraComponent(clientPanel);
    }

    /** The console object of the sheet, or null when the sheet shows none (or no VtoObject). */
    public VtoObject getObject()
    {
        Object obj = super.getObject();
        // Any other object gives null, so every mode check below answers false.
        return (obj instanceof VtoObject) ? (VtoObject)obj : null;
    }

    /**
     * Each mode check is false when the sheet has no VtoObject; otherwise it asks the object.
     */
    public boolean isASMMode()
    {
        return getObject() != null && getObject().isASMMode();
    }

    public boolean isDBCAMode()
    {
        return getObject() != null && getObject().isDBCAMode();
    }

    public boolean isASMDirectiveMode()
    {
        return getObject() != null && getObject().isASMDirectiveMode();
    }

    public boolean isASMExemplarMode()
    {
        return getObject() != null && getObject().isASMExemplarMode();
    }

    public boolean isReorgWizMode()
    {
        return getObject() != null && getObject().isReorgWizMode();
    }

    // --- the SQL pane ---

    public void setSQLPaneTitle(String title)
    {
        m_sqlTitle.setText(title);
    }

    /** Whether the sheet shows the SQL pane. */
    public boolean getIsShowSQLMode()
    {
        return m_showSQLPanel.isVisible();
    }

    protected PushButton addShowSQLButton(String label)
    {
        return addOneButton(label);
    }

    /** Show SQL first, for an object that can be changed; then the sheet's buttons. */
    protected void addButtons(boolean creating, boolean modifiable, boolean noCancel)
    {
        // Only a modifiable sheet gets Show SQL. Otherwise m_showSQLButton stays null, which the
        // null check in setShowSQLMode allows for.
        if (modifiable)
            m_showSQLButton = addShowSQLButton(m_vtoMsgBundle.getMessage("3007", false));
        super.addButtons(creating, modifiable, noCancel);
    }

    /** Shows or hides the SQL pane (Show SQL, Hide SQL). */
    public void setShowSQLMode(boolean show)
    {
        m_showSQLPanel.setVisible(show);
        clientPanel.setVisible(show);
        if (m_showSQLButton != null)
            m_showSQLButton.setLabel(m_vtoMsgBundle.getMessage(show ? "3012" : "3007", false));
        // This must come after the pane is made visible, since updateSQLText does nothing while it
        // is hidden.
        updateSQLText();
        // In a dialog the window is packed to grow or shrink with the pane. In the detail panel
        // there is no dialog, so only the layout is redone.
        if (getDialog() != null)
            getDialog().pack();
        else
            validate();
    }

    /** The pane shows the statements that apply the object's changes (or create it). */
    protected void updateSQLText()
    {
        // While the pane is hidden, or for an object that is not a VtoDBObject, the text is left
        // as it was.
        if (!getIsShowSQLMode() || !(getObject() instanceof VtoDBObject))
            return;
        try
        {
            m_sqlTextArea.setText(((VtoDBObject)getObject()).getSQLText());
        }
        catch (VboInsufficientInitException e)
        {
            // An object not yet initialised enough for its SQL shows an empty pane rather than an
            // error.
            m_sqlTextArea.setText("");
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_showSQLButton)
            setShowSQLMode(!getIsShowSQLMode());
        else
            super.actionPerformed(e);
    }

    // --- buttons that follow the modified state ---

    protected PushButton addApplyButton()
    {
        m_applyButton = super.addApplyButton();
        // The button starts from the current dirty flag, since it may be added after the pages
        // were changed.
        m_applyButton.setEnabled(m_dirty);
        return m_applyButton;
    }

    protected PushButton addRevertButton()
    {
        m_revertButton = super.addRevertButton();
        m_revertButton.setEnabled(m_dirty);
        return m_revertButton;
    }

    public void enableApplyButton(boolean enable)
    {
        // Either button may be missing, for example on a sheet that is not modifiable.
        if (m_applyButton != null)
            m_applyButton.setEnabled(enable);
        if (m_revertButton != null)
            m_revertButton.setEnabled(enable);
    }

    // --- the modified state ---

    /** The pages of the sheet that are console pages. */
    private VtoPropertyPage[] getVtoPages()
    {
        TabPanel tabs = getTabPanel();
        // With no tab panel the result is an empty array, and the loops that use it do nothing.
        int n = (tabs == null) ? 0 : tabs.getPageCount();
        java.util.Vector v = new java.util.Vector();
        for (int i = 0; i < n; i++)
        {
            TabPanelPage p = tabs.getPage(i);
            // Pages that are not console pages are left out of the modified state, apply and
            // display.
            if (p != null && p.getContent() instanceof VtoPropertyPage)
                v.addElement(p.getContent());
        }
        VtoPropertyPage[] pages = new VtoPropertyPage[v.size()];
        v.copyInto(pages);
        return pages;
    }

    /** Takes the modified state from the pages: modified when any page is. */
    public void updateModified()
    {
        boolean modified = false;
        VtoPropertyPage[] pages = getVtoPages();
        for (int i = 0; i < pages.length; i++)
            modified |= pages[i].isModified();
        setModified(modified);
    }

    /** Takes the modified state from the pages, and enables Apply and Revert by the dirty flag. */
    public void updateModified(boolean dirty)
    {
        // updateModified sets m_dirty from the pages first. The given flag then overrides it for
        // Apply and Revert, while m_modified keeps what the pages said.
        updateModified();
        m_dirty = dirty;
        enableApplyButton(dirty);
    }

    protected void setModified(boolean modified)
    {
        m_modified = modified;
        m_dirty = modified;
        enableApplyButton(modified);
        // The SQL pane follows every change of the modified state.
        updateSQLText();
    }

    public boolean isModified()
    {
        return m_modified;
    }

    /** Clears the modified state of the sheet and its pages. */
    public void resetModified()
    {
        VtoPropertyPage[] pages = getVtoPages();
        for (int i = 0; i < pages.length; i++)
            pages[i].setModified(false, false);
        // The pages are cleared first, then the sheet; this also disables Apply and Revert.
        setModified(false);
    }

    // --- applying ---

    /**
     * Applies each page to the object, then the object to the database. A failure is reported
     * and leaves the sheet as it is; false then.
     */
    protected boolean applyChanges()
    {
        VtoPropertyPage[] pages = getVtoPages();
        // Pages are applied in tab order and the first failure stops the loop. Pages before it
        // have already written to the object, and the sheet stays modified.
        for (int i = 0; i < pages.length; i++)
        {
            try
            {
                pages[i].updateObject();
            }
            catch (VtoException e)
            {
                // With no object the error is reported with an empty type.
                reportError("2015", getObject() == null ? "" : getObject().getType(), e);
                return false;
            }
        }
        boolean force = false;
        if (!updateDataSource(force))
            return false;
        // The modified state is cleared only after the database write succeeded, so after a
        // failure Apply stays enabled for another try.
        resetModified();
        updateDisplay();
        return true;
    }

    /**
     * Writes the object to the database; a validation or update failure is shown in an error
     * dialog, and gives false.
     */
    public boolean updateDataSource(boolean force)
    {
        VtoObject obj = getObject();
        // With no object nothing is written, and the cursor is left alone.
        if (obj == null)
            return false;
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
        // The three checked failures are kept and shown only after the finally block has restored
        // the cursor. Any other exception passes through.
        UserException failure = null;
        try
        {
            obj.updateDataSource(force);
        }
        catch (VboValidateException e)
        {
            failure = e;
        }
        catch (VboInsufficientInitException e)
        {
            failure = e;
        }
        catch (VboDataSourceUpdateException e)
        {
            failure = e;
        }
        finally
        {
            // The cursor is restored however the write ends.
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
        }
        if (failure != null)
        {
            showUpdateErrorDlg(failure);
            return false;
        }
        return true;
    }

    /** Shows the failure of an update, the servant's reason where it gives one, in an error dialog. */
    protected void showUpdateErrorDlg(UserException e)
    {
        VxxtTRACE.out("VtoPropertySheet: update failed: " + e, 15);
        // Validation and update failures carry the servant's reason. An insufficient-init failure
        // falls back to its message.
        String message = (e instanceof VboValidateException) ? ((VboValidateException)e).reason
                         : (e instanceof VboDataSourceUpdateException) ? ((VboDataSourceUpdateException)e).reason
                         : e.getMessage();
        new ExceptionAlert(getFrame(), e, message, 0, 1).runAlert();
    }

    /** Reports an error of the object type: the message of the number, and the details of e. */
    public void reportError(String messageNum, String objectType, Throwable e)
    {
        String msg = m_vtoMsgBundle.getMessage(messageNum, false);
        VxxtTRACE.out("VtoPropertySheet: " + objectType + ": " + msg + ": " + e, 15);
        new VtoErrorReporter(getFrame(), msg, objectType, e).setVisible(true);
    }

    /** Lets the pages show the object's state anew (after an apply). */
    public void updateDisplay()
    {
        VtoPropertyPage[] pages = getVtoPages();
        for (int i = 0; i < pages.length; i++)
            pages[i].setInitNeeded(true);
        TabPanel tabs = getTabPanel();
        if (tabs != null && tabs.getSelectedPage() != null
            && tabs.getSelectedPage().getContent() instanceof VtoPropertyPage)
            ((VtoPropertyPage)tabs.getSelectedPage().getContent()).onSetActive();
    }

    public void onApply()
    {
        applyChanges();
    }

    /** Applies on a worker thread where the sheet has one (VtoDBPropertySheet); here at once. */
    protected void onThreadedApply()
    {
        // This class has no worker thread, so it applies on the calling thread.
        onApply();
    }

    public void onOK()
    {
        // OK with nothing modified closes without writing. A failed apply keeps the sheet open
        // with its changes.
        if (!isModified() || applyChanges())
            cleanup();
    }

    /** The object drops its changes, and the pages show it again. */
    public void onRevert()
    {
        // The object drops its changes first, then the flags are cleared, then the pages read the
        // object again.
        if (getObject() != null)
            getObject().revert();
        resetModified();
        updateDisplay();
    }

    /**
     * Whether the work in the sheet may be interrupted (another object shown in its place):
     * yes when nothing is modified; else the user is asked to apply the changes first (yes:
     * apply, no: drop them, cancel: stay).
     */
    public boolean checkInterrupt()
    {
        if (!isModified())
            return true;
        // The answer codes are compared below: 1 applies, 2 drops, anything else keeps the sheet.
        AppAlert alert = new AppAlert(getFrame(), m_vtoMsgBundle.getMessage("2000", false), 1, 1 | 2 | 4);
        int answer = alert.runAlert();
        if (answer == 1)
            return applyChanges();
        if (answer == 2)
        {
            // Dropping clears the modified state of the sheet and its pages, and lets the
            // interruption go ahead.
            resetModified();
            return true;
        }
        return false;
    }

    /** Closes the sheet unless the user keeps its unapplied changes; true when it is closed. */
    public boolean dismissPropertySheet()
    {
        if (!checkInterrupt())
            return false;
        cleanup();
        return true;
    }

    protected BufferedFrame getFrame()
    {
        return VtxWindowsUtil.getFrame(this);
    }

    // --- VtoAdminObjectListener ---

    public void objectCreated(VtoAdminObjectEvent event)
    {
    }

    public void objectModified(VtoAdminObjectEvent event)
    {
    }

    /** The object of the sheet was removed elsewhere: the sheet closes. */
    public void objectRemoved(VtoAdminObjectEvent event)
    {
        VtoObject obj = getObject();
        VtoObject removed = event.getVtoObject();
        // Objects are compared by their base object rather than by identity. An event with a null
        // object is ignored.
        if (obj != null && removed != null && obj.sameBaseObject(removed))
            cleanup();
    }
}
