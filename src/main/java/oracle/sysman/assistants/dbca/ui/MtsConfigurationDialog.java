/*
 * A modal dialog edits the shared-server settings held in an MtsAttributes object through a
 * two-page tab panel, with OK, Cancel and Help buttons underneath. The constructor builds the tab
 * panel over the attributes, lays out the buttons, sizes and centres the window, and then listens
 * for tab changes so the help topic always follows the selected page. OK saves the attributes,
 * copies their server count into the spinner the caller handed in, and hides the dialog. Cancel
 * and the Escape key only hide it. Calling refresh() before showing the dialog again reloads the
 * attributes and rebuilds both pages from them.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

public class MtsConfigurationDialog extends BufferedDialogExt
        implements ActionListener, TabPanelListener
{
    private MtsAttributes        m_mtsAttributes;
    private LWButton             m_okButton;
    private LWButton             m_cancelButton;
    private LWButton             m_helpButton;
    private MtsConfigurationTabPanel    m_tabPanelObject;
    private SpinnerEditBox       m_sharedServerSpinEdit;

    public MtsConfigurationDialog (Host host)
    {
        // The short constructor creates fresh attributes for the host and a private spinner
        // limited to 1 through 65536. The server count that OK writes then lands in a spinner held
        // only by this dialog.
        this( host, new MtsAttributes( host ), new SpinnerEditBox( 1, 65536 ) );
    }

    public MtsConfigurationDialog( Host host, MtsAttributes mtsAttributes,
            SpinnerEditBox sharedServerSpinEdit )
    {
        // The host must really be a UIHost, or this cast throws ClassCastException. The true
        // argument makes the dialog modal over the host's top-level frame.
        super(((UIHost)host).getTopLevelFrame(), true);

        // The attributes object is shared with the tab panel created below, so edits made on the
        // pages are what save() later stores.
        m_mtsAttributes = mtsAttributes;
        m_sharedServerSpinEdit = sharedServerSpinEdit;

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setTitle(rbundle.getString("SHARED_SERVER_DLG_TITLE"));

        setLayout(new BorderLayout());

        m_tabPanelObject = new MtsConfigurationTabPanel(m_mtsAttributes);
        LWComponent tabPanel = m_tabPanelObject.createTabPanel();
        add(tabPanel, BorderLayout.CENTER);

        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
        m_okButton.setLeftmost(true);
        m_okButton.addActionListener(this);
        buttonsPanel.add(m_okButton);

        m_cancelButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
        m_cancelButton.setRightmost(true);
        m_cancelButton.addActionListener(this);
        buttonsPanel.add(m_cancelButton);

        m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);
        m_helpButton.setLeftmost(true);
        m_helpButton.setRightmost(true);
        buttonsPanel.add(m_helpButton);

        add(buttonsPanel, BorderLayout.SOUTH);

        setSize(400, 450);
        WindowUtils.centerWindow(this, getParent());

        // The initial help topic is taken from the selected page's content so Help works before
        // the user switches tabs. Later switches update it through tabPanelSelectionChanged.
        m_tabPanelObject.addTabPanelListener(this);
        TabPanelPageExt page = (TabPanelPageExt) (Object) m_tabPanelObject.getSelectedpage();

        setHelpProvider(((UIHost)host).getHelpProvider());

        setHelpTopic(((LWComponent) page.getContent()).getHelpTopic());

        // Binds the Escape key to the Cancel button, so Escape closes the dialog without saving.
        addEscapeListener(this, m_cancelButton);
        MnemonicUtils.processMnemonic(this);
    }

    protected void addEscapeListener(BufferedDialog dialog, PushButton button)
    {
        // Does nothing when either the dialog or the button is null.
        if(dialog != null && button != null)
        {
            dialog.addKeyListener(new ButtonKeyListener(java.awt.event.KeyEvent.VK_ESCAPE, button));
        }
    }

    public void refresh()
    {
        // Attributes are reloaded first so the pages re-read the current values rather than edits
        // left from a cancelled session.
        m_mtsAttributes.load();

        m_tabPanelObject.reinitialize();
    }

    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_okButton)
        {
            // Save runs before the spinner update, so the spinner shows the m_servers value that
            // was just stored.
            m_mtsAttributes.save();
            m_sharedServerSpinEdit.setCurrent(m_mtsAttributes.m_servers);
            setVisible(false);
        }
        else if (event.getSource() == m_cancelButton)
        {
            setVisible(false);
        }
        else if (event.getSource() == m_helpButton)
        {
            showHelp();
        }
    }

    public void tabPanelSelectionChanging(TabPanelEvent event) { }

    public void tabPanelSelectionChanged(TabPanelEvent event)
    {
        // The page is cast through Object to TabPanelPageExt, and its content must be an
        // LWComponent. Any other type throws ClassCastException.
        TabPanelPageExt page = (TabPanelPageExt) (Object) event.getPage();

        setHelpTopic(((LWComponent) page.getContent()).getHelpTopic());
    }
}
