package oracle.sysman.emSDK.adminObj.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;

/**
 * The property sheet of a GuiObject: its pages on tabs, an extra component below them, and a row
 * of buttons. It shows in a modal dialog (dialog mode 0), a modeless one (1) or inside a panel
 * of the console (2). The standard buttons call onOK, onCancel, onApply and onRevert; subclasses
 * choose the buttons (addButtons) and do the work.
 */
public class PropertySheet extends EwtContainer
    implements ActionListener, WindowListener, TabPanelListener
{
    /**
     * Loaded with the class: a missing bundle stops the class from loading, and a missing label
     * key throws when that button is added.
     */
    private static final ResourceBundle s_labels =
        ResourceBundle.getBundle("oracle.sysman.resources.CommonResourceBundle");

    private ImageLoader m_imageLoader;
    private GuiObject m_object = null;
    private int m_dialogMode = 0;
    protected BufferedDialog m_dialog = null;
    private Container m_parentPanel = null;
    private TabPanel m_tabPanel = new TabPanel();
    private EwtContainer m_buttonPanel = new EwtContainer(new FlowLayout(FlowLayout.RIGHT));
    private EwtContainer m_lowerPanel = new EwtContainer(new BorderLayout());
    private HelpProvider m_helpProvider = null;
    private boolean m_frameStyleEdit = false;
    private Image m_frameIcon = null;
    private PushButton m_okButton;
    private PushButton m_cancelButton;
    private PushButton m_applyButton;
    private PushButton m_revertButton;

    public PropertySheet(ImageLoader imageLoader)
    {
        super(new BorderLayout());
        m_imageLoader = imageLoader;
        m_tabPanel.addTabPanelListener(this);
        // The buttons keep the bottom of the lower panel, so setExtraComponent can take its
        // center, between the pages and the buttons.
        m_lowerPanel.add(m_buttonPanel, BorderLayout.SOUTH);
        add(m_tabPanel, BorderLayout.CENTER);
        add(m_lowerPanel, BorderLayout.SOUTH);
    }

    public ImageLoader getImageLoader()
    {
        return m_imageLoader;
    }

    public GuiObject getObject()
    {
        return m_object;
    }

    /** 0 modal dialog, 1 modeless dialog, 2 inside a panel. */
    public int getDialogMode()
    {
        return m_dialogMode;
    }

    public TabPanel getTabPanel()
    {
        return m_tabPanel;
    }

    public Container getButtonPanel()
    {
        return m_buttonPanel;
    }

    /** The panel a sheet of dialog mode 2 fills. */
    public Container getParentPanel()
    {
        return m_parentPanel;
    }

    /** A component shown between the pages and the buttons. */
    public void setExtraComponent(Component extra)
    {
        // Add it before the dialog is made, so pack sizes the dialog to it.
        m_lowerPanel.add(extra, BorderLayout.CENTER);
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
        // A dialog already open gets the provider at once; otherwise createDialog passes it on.
        if (m_dialog != null)
            m_dialog.setHelpProvider(provider);
    }

    /** A sheet in the edit style can be resized by the user. */
    public void setFrameStyleEdit(boolean edit)
    {
        // Read only when the dialog is made, so set it before createModal or createModeless.
        m_frameStyleEdit = edit;
    }

    public void setFrameIcon(Image icon)
    {
        // Also read only when the dialog is made.
        m_frameIcon = icon;
    }

    public void createModal(GuiObject object, Frame parent)
    {
        createModal(object, parent, object.getDisplayName());
    }

    /** Shows the object in a modal dialog; returns when the dialog has closed. */
    public void createModal(GuiObject object, Frame parent, String title)
    {
        createDialog(object, parent, title, 0);
    }

    public void createModeless(GuiObject object, Frame parent)
    {
        createDialog(object, parent, object.getDisplayName(), 1);
    }

    /** Shows the object in the container, which the sheet fills (dialog mode 2). */
    public void createInPanel(GuiObject object, Container panel)
    {
        // Set only here, so cleanup takes the sheet out of a panel only in mode 2.
        m_parentPanel = panel;
        build(object, 2);
        panel.add(this, BorderLayout.CENTER);
        panel.validate();
    }

    private void createDialog(GuiObject object, Frame parent, String title, int mode)
    {
        // Pages and buttons go in before the dialog is made, so pack sizes the dialog to them.
        build(object, mode);
        // Modal only for mode 0.
        m_dialog = new BufferedDialog(parent, title, mode == 0);
        m_dialog.setLayout(new BorderLayout());
        m_dialog.add(this, BorderLayout.CENTER);
        m_dialog.addWindowListener(this);
        m_dialog.setResizable(m_frameStyleEdit);
        if (m_frameIcon != null)
            m_dialog.setIconImage(m_frameIcon);
        if (m_helpProvider != null)
            m_dialog.setHelpProvider(m_helpProvider);
        // Packed before it is placed, so it is centred on the parent at its final size.
        m_dialog.pack();
        m_dialog.setLocationRelativeTo(parent);
        // For mode 0 this call blocks until the dialog is closed.
        m_dialog.setVisible(true);
    }

    /** Takes the object's pages and the buttons, and shows the first page. */
    private void build(GuiObject object, int mode)
    {
        m_object = object;
        m_dialogMode = mode;
        // The object gets its sheet before its pages are made, so createPageAt can reach the sheet
        // through getPropSheet.
        object.setPropSheet(this);
        int n = object.getNumPages();
        for (int i = 0; i < n; i++)
        {
            PropertyPage page = object.createPageAt(i);
            // A page still null gets no tab, so tab indices then differ from page numbers: with
            // page 1 null, tab 1 shows page 2.
            if (page == null)
                page = object.getPageAt(i);
            if (page == null)
                continue;
            page.setPropSheet(this);
            m_tabPanel.addPage(page.getName(), page);
        }
        // After the fields above are set, as addButtons reads the object and the mode.
        addButtons();
        // The first tab is activated here so its controls and values exist before the sheet shows;
        // later tabs wait until selected.
        if (m_tabPanel.getPageCount() > 0)
            ((PropertyPage)m_tabPanel.getPage(0).getContent()).onSetActive();
    }

    /** The buttons for the object: as addButtons(creating, modifiable, no Cancel in a panel). */
    protected void addButtons()
    {
        addButtons(m_object.isCreating(), m_object.isModifiable(), m_dialogMode == 2);
    }

    /**
     * OK and Cancel in a dialog (Cancel alone when the object cannot be changed), Apply and
     * Revert for an existing object that can be changed, then Help.
     */
    protected void addButtons(boolean creating, boolean modifiable, boolean noCancel)
    {
        // For example, a read-only object in a dialog gets Cancel and Help; an existing changeable
        // one in a panel gets Apply, Revert and Help.
        if (m_dialogMode != 2 && modifiable)
            addOKButton().setDefault(true);
        if (!noCancel)
            addCancelButton();
        if (modifiable && !creating)
        {
            addApplyButton();
            addRevertButton();
        }
        addHelpButton();
    }

    /** Adds a button whose presses come to actionPerformed. */
    protected PushButton addOneButton(String label)
    {
        // Buttons appear in the order they are added, packed to the right.
        PushButton button = new PushButton(label);
        button.addActionListener(this);
        m_buttonPanel.add(button);
        return button;
    }

    protected PushButton addOKButton()
    {
        return addOKButton(s_labels.getString("OK"));
    }

    /** The OK button under another label (e.g. "Close"): its presses call onOK. */
    protected PushButton addOKButton(String label)
    {
        // actionPerformed matches this field, so adding OK twice leaves only the last button
        // calling onOK.
        m_okButton = addOneButton(label);
        return m_okButton;
    }

    protected PushButton addCancelButton()
    {
        return addCancelButton(s_labels.getString("CANCEL"));
    }

    protected PushButton addCancelButton(String label)
    {
        m_cancelButton = addOneButton(label);
        return m_cancelButton;
    }

    protected PushButton addApplyButton()
    {
        m_applyButton = addOneButton(s_labels.getString("APPLY"));
        return m_applyButton;
    }

    protected PushButton addRevertButton()
    {
        m_revertButton = addOneButton(s_labels.getString("REVERT"));
        return m_revertButton;
    }

    /** The Help button: it shows the help topic of the sheet or its window. */
    protected PushButton addHelpButton()
    {
        // It gets no action listener, so its presses never reach actionPerformed.
        HelpButton button = new HelpButton();
        m_buttonPanel.add(button);
        return button;
    }

    protected void setAllButtonsEnabled(boolean enabled)
    {
        // Every component of the button row, Help and subclass buttons included.
        Component[] buttons = m_buttonPanel.getComponents();
        for (int i = 0; i < buttons.length; i++)
            buttons[i].setEnabled(enabled);
    }

    public void onOK()
    {
        // onApply runs while the object and pages are still held; then the sheet closes.
        onApply();
        cleanup();
    }

    public void onCancel()
    {
        cleanup();
    }

    public void onApply()
    {
    }

    public void onRevert()
    {
    }

    /**
     * After a successful apply: the pages that ask for it (PropertyPage.setReinitOnApply) show
     * the object anew, the shown one at once, the others when they are next shown. The sheet's
     * apply calls it when the object took the changes.
     */
    protected void reinitAfterApply()
    {
        int n = m_tabPanel.getPageCount();
        for (int i = 0; i < n; i++)
        {
            // Only the flag is set here; a page reloads when it is next activated.
            Object page = m_tabPanel.getPage(i).getContent();
            if (page instanceof PropertyPage && ((PropertyPage)page).isReinitOnApply())
                ((PropertyPage)page).setInitNeeded(true);
        }
        // The shown page is activated at once, and as its flag was just set it runs initializePage
        // now.
        if (m_tabPanel.getSelectedPage() != null
            && m_tabPanel.getSelectedPage().getContent() instanceof PropertyPage)
            ((PropertyPage)m_tabPanel.getSelectedPage().getContent()).onSetActive();
    }

    /** The dialog the sheet shows in; null for a sheet inside a panel (dialog mode 2). */
    public BufferedDialog getDialog()
    {
        return m_dialog;
    }

    /** Closes the sheet (its dialog, or takes it out of its panel) and lets the object go. */
    protected void cleanup()
    {
        // Pages let go first, while the sheet still holds them.
        for (int i = 0; i < m_tabPanel.getPageCount(); i++)
            if (m_tabPanel.getPage(i).getContent() instanceof PropertyPage)
                ((PropertyPage)m_tabPanel.getPage(i).getContent()).cleanup();
        if (m_dialog != null)
        {
            m_dialog.setVisible(false);
            m_dialog.dispose();
            // Nulled so toFront and setHelpProvider then do nothing and a second cleanup skips the
            // dialog.
            m_dialog = null;
        }
        if (m_parentPanel != null)
        {
            m_parentPanel.remove(this);
            m_parentPanel.validate();
            m_parentPanel = null;
        }
        // A second cleanup finds no object and calls no doCleanUp.
        if (m_object != null)
            m_object.doCleanUp();
        m_object = null;
    }

    public void toFront()
    {
        if (m_dialog != null)
            m_dialog.toFront();
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        // Matched by identity; a button never added leaves its field null and never matches, and
        // other sources are ignored.
        if (source == m_okButton)
            onOK();
        else if (source == m_cancelButton)
            onCancel();
        else if (source == m_applyButton)
            onApply();
        else if (source == m_revertButton)
            onRevert();
    }

    public void tabPanelSelectionChanging(TabPanelEvent e)
    {
    }

    /** The page shown now is told so. */
    public void tabPanelSelectionChanged(TabPanelEvent e)
    {
        // A tab whose content is not a PropertyPage is ignored.
        if (e.getPage() != null && e.getPage().getContent() instanceof PropertyPage)
            ((PropertyPage)e.getPage().getContent()).onSetActive();
    }

    /** Closing the dialog's window is a Cancel. */
    public void windowClosing(WindowEvent e)
    {
        // The close box goes through onCancel, so a subclass's cancel handling also runs for it.
        onCancel();
    }

    public void windowOpened(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }
}
