/*
 * Builds the Multi-Threaded Server tab of the assistant, whose controls edit a single
 * MtsAttributes object passed to the constructor. onCreatePage lays the controls out and registers
 * the page as item, text, spin and action listener on them. initializePage, also reached through
 * reinitialize, then copies the stored values into the controls; it does nothing while the
 * controls do not yet exist. From then on the listener methods write each user change straight
 * back into the shared attributes, and each override checkbox enables or disables the control it
 * guards. The Advanced Options button opens the nested AdvDispatcherDialog, which reads the same
 * attributes through its tab page and writes them back only when OK is pressed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleContext;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * Acts as its own listener for the controls it creates, so each handler method tells the controls
 * apart by comparing the event source with the fields below; events from any other source fall
 * through every branch and are ignored.
 */
public class MtsAdvConfigTabPage extends TabPanelPageExt implements
                                                         ItemListener,
                                                         TextListener,
                                                         SpinButtonListener,
                                                         ActionListener
{
    /**
     * Shared settings object that this page and its advanced dialog both read and write. The page
     * keeps no other copy of the values, so every edit lands in it as soon as the matching
     * listener fires.
     */
    private MtsAttributes      m_mtsAttributes;
    /**
     * Override checkbox for the network sessions value; clearing it disables the sessions spin box
     * and clears m_inclSessions through itemStateChanged.
     */
    private LWCheckbox         // Exclude/Include Sessions
                               m_sessionsChkBox;
    /**
     * Spin boxes for the sessions value and the dispatcher count, both created with the range 1 to
     * 65536 and with their edit boxes marked unsigned.
     */
    private SpinnerEditBox     // Sessions
                               m_sessionsSpinBox, // Number of Dispatchers
                               m_numDispatcherSpinBox;
    // Protocol
    private LWChoice           m_protocolChoice;
    /**
     * Override checkboxes for dispatcher count, connections per dispatcher, service name and
     * listeners. Each mirrors one include flag in the attributes and sets whether its paired
     * control is enabled.
     */
    private LWCheckbox         // Exclude/Include Number of Dispatchers
                               m_numDispatcherChkBox, // Exclude/Include Max Connections per Dispatcher
                               m_maxConnPerDispatcherChkBox, // Exclude/Include Service Name
                               m_serviceChkBox, // Exclude/Include Listeners
                               m_listenerChkBox;
    // Max Connections per Dispatcher
    private SpinnerEditBox     m_maxConnPerDispatcherSpinBox;
    // Service Name
    private LWTextField        m_serviceEdit;
    // Listeners
    private LWList             m_listenersList;
    // Advanced Options button
    private LWButton           m_advButton;

    /**
     * Constructor
     * @param mtsAttributes: mtsAttributes
     */
    public MtsAdvConfigTabPage(MtsAttributes mtsAttributes)
    {
        // Stored before any control exists, because onCreatePage and initializePage both reach the
        // host and the stored values through this object.
        m_mtsAttributes = mtsAttributes;

        // Only the tab title is set here; building the controls is left to onCreatePage.
        ResourceBundle rbundle =
                UIResource.getUIResource().
                getResource();
        setLabel(rbundle.getString("MTS_ADV_CONF_TAB_TITLE"));
    }

    /**
     * Called to create this page.
     */
    protected void onCreatePage()
    {
        ResourceBundle rbundle =
                UIResource.getUIResource().
                getResource();

        // Put components in a grid bag for layout.
        EwtComponent contentPanel =
                (EwtComponent) getContent();
        // The same GridBagLayout and GridBagConstraints instances are passed to every
        // Layout.AddComponent call below, so each call supplies the constraint values it needs.
        GridBagLayout gbl =
                new GridBagLayout();
        GridBagConstraints gbc =
                new GridBagConstraints();

        // set help topic for this page
        setHelpTopic("mts_basic");

        contentPanel.setLayout(gbl);

        // Multi-Threaded Server Procotol components
        LWLabel protocolLabel =
                new LWLabel(rbundle.getString("PROTOCOL_LABEL"));
        Layout.AddComponent(protocolLabel,
                contentPanel, gbl, gbc,
                0,
                18,
                -1,
                -1,
                1, 1,
                0.0, 0.0,
                new Insets(
                        10, 10, 0, 0));
        m_protocolChoice =
                new LWChoice();
        // Pairs the label with the control it describes; each later label is paired with its
        // control, or with a spin box's edit box, in the same way.
        protocolLabel.setLabelFor(m_protocolChoice);
        // The protocol entries come from the host's network utilities, so the choice offers
        // whatever that host reports.
        NetworkUtils netUtils =
                m_mtsAttributes.
                getHost().
                getNetworkUtil();
        Vector protocols =
                netUtils.getProtocols();
        // When the host reports no protocols, either a null vector or an empty one, the choice
        // falls back to the single entry TCP so it is never empty. A vector of two protocols, for
        // example, yields exactly those two items and no extra TCP entry.
        if (protocols != null && protocols.size() > 0
        )
        {
            for (int i =
                     0; i < protocols.size(); i++)
            {
                m_protocolChoice.addItem((String)
                                             protocols.elementAt(i));
            }
        } else
        {
            m_protocolChoice.addItem("TCP");
        }
        // Registered only after the items have been added, so filling the choice cannot route
        // events into itemStateChanged.
        m_protocolChoice.addItemListener(this);
        Layout.AddComponent(m_protocolChoice,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                1.0, 0.0,
                new Insets(
                        10, 10, 0, 60));

        // Multi-Threaded Server Dispatcher Count components
        LWLabel numDispatcherLabel =
                new LWLabel(rbundle.getString("NUM_DISPATCHER_LABEL"));
        Layout.AddComponent(numDispatcherLabel,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                0.0, 0.0,
                new Insets(
                        5, 10, 0, 0));
        // Each override checkbox is created unchecked; its real state is applied from the
        // attributes in initializePage.
        m_numDispatcherChkBox =
                new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_numDispatcherChkBox.addItemListener(this);
        Layout.AddComponent(m_numDispatcherChkBox,
                contentPanel, gbl, gbc,
                0,
                18,
                -1,
                -1,
                1, 1,
                0.0, 0.0,
                new Insets(
                        0, 30, 0, 0));
        // Accepts values from 1 to 65536. The edit box is also marked unsigned.
        m_numDispatcherSpinBox =
                new SpinnerEditBox(1, 65536);
        numDispatcherLabel.setLabelFor(m_numDispatcherSpinBox.getEditBox());
        m_numDispatcherSpinBox.
                getEditBox().
                setSigned(false);
        // Both a text listener and a spin button listener are attached here, so typed values reach
        // the attributes through textValueChanged and spin clicks through spinButtonSpinning.
        m_numDispatcherSpinBox.addTextListener(this);
        m_numDispatcherSpinBox.
                getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_numDispatcherSpinBox,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                0.0, 0.0,
                new Insets(
                        0, 10, 0, 60));

        // Multi-Threaded Server Max Connections per Dispatcher components
        LWLabel maxConnLabel =
                new LWLabel(rbundle.getString("MAX_CONN_PER_DISP_LABEL"));
        Layout.AddComponent(maxConnLabel,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                0.0, 0.0,
                new Insets(
                        10, 10, 0, 0));
        m_maxConnPerDispatcherChkBox =
                new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_maxConnPerDispatcherChkBox.addItemListener(this);
        Layout.AddComponent(m_maxConnPerDispatcherChkBox,
                contentPanel, gbl, gbc,
                0,
                18,
                -1,
                -1,
                1, 1,
                0.0, 0.0,
                new Insets(
                        0, 30, 0, 0));
        m_maxConnPerDispatcherSpinBox =
                new SpinnerEditBox(1, 65536);
        maxConnLabel.setLabelFor(m_maxConnPerDispatcherSpinBox.getEditBox());
        m_maxConnPerDispatcherSpinBox.
                getEditBox().
                setSigned(false);
        m_maxConnPerDispatcherSpinBox.addTextListener(this);
        m_maxConnPerDispatcherSpinBox.
                getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_maxConnPerDispatcherSpinBox,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                0.0, 0.0,
                new Insets(
                        0, 10, 0, 60));

        // Multi-Threaded Server Net Sessions components
        LWLabel maxNumNetworkSessionsLabel =
                new LWLabel(rbundle.getString("MAX_NET_SESSIONS_LABEL"));
        Layout.AddComponent(maxNumNetworkSessionsLabel,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                0.0, 0.0,
                new Insets(
                        10, 10, 0, 0));
        m_sessionsChkBox =
                new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_sessionsChkBox.addItemListener(this);
        Layout.AddComponent(m_sessionsChkBox,
                contentPanel, gbl, gbc,
                0,
                18,
                -1,
                -1,
                1, 1,
                0.0, 0.0,
                new Insets(
                        0, 30, 0, 0));
        // Unlike the two spin boxes above, only a text listener is attached to this one, so the
        // sessions value reaches the attributes solely through textValueChanged.
        m_sessionsSpinBox =
                new SpinnerEditBox(1, 65536);
        maxNumNetworkSessionsLabel.setLabelFor(m_sessionsSpinBox.getEditBox());
        m_sessionsSpinBox.
                getEditBox().
                setSigned(false);
        m_sessionsSpinBox.addTextListener(this);
        Layout.AddComponent(m_sessionsSpinBox,
                contentPanel,
                gbl,
                gbc,
                2,
                18, -1, -1, 0, 1, 1.0, 1.0,
                new Insets(0, 10, 0, 60));

        // Multi-Threaded Server Service Name components
        LWLabel serviceLabel =
                new LWLabel(rbundle.getString("SERVICE_NAME"));
        Layout.AddComponent(serviceLabel,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                0.0, 0.0,
                new Insets(
                        10, 10, 0, 0));
        m_serviceChkBox =
                new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_serviceChkBox.addItemListener(this);
        Layout.AddComponent(m_serviceChkBox,
                contentPanel, gbl, gbc,
                0,
                18,
                -1,
                -1,
                1, 1,
                0.0, 0.0,
                new Insets(
                        0, 30, 0, 0));
        // The service name is free text, and validate performs no check on it.
        m_serviceEdit =
                new LWTextField();
        serviceLabel.setLabelFor(m_serviceEdit);
        m_serviceEdit.addTextListener(this);
        Layout.AddComponent(m_serviceEdit,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                1.0, 1.0,
                new Insets(
                        0, 10, 0, 60));

        // Multi-Threaded Server Listeners components
        LWLabel listenerLabel =
                new LWLabel(rbundle.getString("LISTENERS"));
        Layout.AddComponent(listenerLabel,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                0.0, 0.0,
                new Insets(
                        10, 10, 0, 0));
        m_listenerChkBox =
                new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_listenerChkBox.addItemListener(this);
        Layout.AddComponent(m_listenerChkBox,
                contentPanel, gbl, gbc,
                0,
                18,
                -1,
                -1,
                1, 1,
                0.0, 0.0,
                new Insets(
                        0, 30, 0, 0));
        // Created empty. initializePage switches it to multiple selection and fills it from the
        // host each time it runs.
        m_listenersList =
                new LWList();

        m_listenersList.addItemListener(this);
        listenerLabel.setLabelFor(m_listenersList);
        Layout.AddComponent(m_listenersList,
                contentPanel, gbl, gbc,
                2,
                18,
                -1,
                -1,
                0, 1,
                1.0, 1.0,
                new Insets(
                        0, 10, 0, 60));
        
        // When the host's common attributes report isOPS as true, the listener label, checkbox and
        // list are hidden. They are still created, and initializePage still fills them and sets
        // their state.
        boolean bRac = m_mtsAttributes.getHost().getCommonAttributes().isOPS(); 
        listenerLabel.setVisible(!bRac);
        m_listenersList.setVisible(!bRac);
        m_listenerChkBox.setVisible(!bRac);

        // Advanced Options button
        m_advButton =
                new LWButton(rbundle.getString("ADV_OPTIONS"));
        m_advButton.setLeftmost(true);
        m_advButton.setRightmost(true);
        // Clicks arrive in actionPerformed, which opens the advanced dialog.
        m_advButton.addActionListener(this);
        Layout.AddComponent(
                m_advButton,
                contentPanel,
                gbl,
                gbc,
                0,
                13,
                -1,
                -1, 0, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

        // Filler
        LWLabel filler =
                new LWLabel("");
        Layout.AddComponent(filler,
                contentPanel, gbl, gbc,
                0,
                18,
                -1,
                -1,
                0, 1,
                1.0, 1.0,
                new Insets(
                        0, 0, 0, 0));
    }

    /*
     * Initializes the page.
     */
    protected void initializePage()
    {
        // Return if UI is not yet created
        if (m_protocolChoice ==
                null)
            return;
        // Past the guard above, every control takes its value from the attributes. The stored
        // protocol is selected by its text, so it is matched against the strings loaded in
        // onCreatePage, such as the TCP fallback.
        m_protocolChoice.select(m_mtsAttributes.
                                            m_protocol);
        m_numDispatcherChkBox.setState(m_mtsAttributes.
                                               m_inclNumDispatchers);
        // The number is loaded even when the include flag is off, so checking the box later shows
        // the last stored value.
        m_numDispatcherSpinBox.setCurrent(m_mtsAttributes.
                                                  m_numDispatchers);
        m_numDispatcherSpinBox.
                setEnabled(m_mtsAttributes.
                                   m_inclNumDispatchers);
        m_maxConnPerDispatcherChkBox.setState(m_mtsAttributes.
                                                      m_inclMaxConnPerDispatcher);
        m_maxConnPerDispatcherSpinBox.setCurrent(m_mtsAttributes.
                                                         m_maxConnPerDispatcher);
        m_maxConnPerDispatcherSpinBox.
                setEnabled(m_mtsAttributes.
                                   m_inclMaxConnPerDispatcher);
        m_sessionsChkBox.setState(m_mtsAttributes.
                                          m_inclSessions);
        m_sessionsSpinBox.setCurrent(m_mtsAttributes.
                                             m_sessions);
        m_sessionsSpinBox.
                setEnabled(m_mtsAttributes.
                                   m_inclSessions);
        m_serviceChkBox.setState(m_mtsAttributes.
                                         m_inclService);
        m_serviceEdit.
                setEnabled(m_mtsAttributes.
                                   m_inclService);
        // The stored name is shown even when the field has just been disabled.
        m_serviceEdit.setText(m_mtsAttributes.
                                      m_serviceName);
        // Multiple mode allows several listeners to be selected. removeAll clears the entries from
        // an earlier run, so a call through reinitialize does not add every listener a second
        // time.
        m_listenersList.setMultipleMode(true);
        m_listenersList.removeAll();
        // The names are fetched from the host on every call, so the list shows the host's current
        // set of listeners rather than the set seen when the page was first shown.
        String[] availableListeners =
                m_mtsAttributes.
                getHost().
                getListenersToUpdate();
        // Each available listener is added, then selected if it equals any stored name in
        // m_listeners. For example, with A, B, C available and C, X stored, only index 2 is
        // selected; X, unknown to the host, is not shown, and it stays in the attributes only
        // until the next selection change replaces the array.
        for (int i =
                 0; i < availableListeners.length; i++)
        {
            m_listenersList.
                    addItem(availableListeners[i]);
            if (m_mtsAttributes.
                        m_listeners !=
                    null &&
                        m_mtsAttributes.
                                m_listeners.length >
                                0)
            {
                for (int j =
                         0; j < m_mtsAttributes.
                                    m_listeners.length; j++)
                {
                    if (availableListeners[i].
                                equals(m_mtsAttributes.
                                               m_listeners[j]))
                    {
                        // Index i is valid here because the item was just added at position i of a
                        // list emptied by removeAll. The break ends the inner scan at the first
                        // match, so a name stored twice selects its entry once.
                        m_listenersList.select(i);
                        break;
                    }
                }
            }
        }
        // Checkbox and list state are applied last, once the list holds its final entries and
        // selection.
        m_listenerChkBox.setState(m_mtsAttributes.
                                          m_inclListeners);
        m_listenersList.setEnabled(m_mtsAttributes.
                                           m_inclListeners);
    }

    /*
     * Validate the contents of this page.
     *
     */
    public boolean validate()
    {
        // No field is inspected, the free-text service name included, so validation of this page
        // never fails, whatever the controls hold.
        return true;
    }

    /*
     * Reinitializes the page.
     */
    public void reinitialize()
    {
        // A full reload from the attributes, including rebuilding the listener list from the host.
        initializePage();
    }


    //
    // Begin ItemListener interface methods
    //
    public void itemStateChanged(ItemEvent e)
    {
        // Only one branch can match, since each source is a distinct control. Choosing a protocol
        // stores the selected text, the same string initializePage later selects.
        if (e.getSource() ==
                m_protocolChoice) // Protocol
        {
            m_mtsAttributes.m_protocol =
                    m_protocolChoice.getSelectedItem();
        } else if (e.getSource() ==
                m_numDispatcherChkBox) // Number of Dispatchers
        {
            // The spin box's enabled state and the include flag both come from the same checkbox
            // state, which keeps the control and the attributes in step; the stored count itself
            // is not touched.
            m_numDispatcherSpinBox.
                    setEnabled(m_numDispatcherChkBox.
                                       getState());
            m_mtsAttributes.m_inclNumDispatchers =
                    m_numDispatcherChkBox.getState();
        } else if (e.getSource() ==
                m_maxConnPerDispatcherChkBox) // Max Connections per Dispatcher
        {
            m_maxConnPerDispatcherSpinBox.
                    setEnabled(m_maxConnPerDispatcherChkBox.
                                       getState());
            m_mtsAttributes.m_inclMaxConnPerDispatcher =
                    m_maxConnPerDispatcherChkBox.getState();
        } else if (e.getSource() ==
                m_sessionsChkBox) // Sessions
        {
            m_sessionsSpinBox.
                    setEnabled(m_sessionsChkBox.
                                       getState());
            m_mtsAttributes.m_inclSessions =
                    m_sessionsChkBox.getState();
        } else if (e.getSource() ==
                m_serviceChkBox) // Service Name
        {
            m_serviceEdit.
                    setEnabled(m_serviceChkBox.
                                       getState());
            m_mtsAttributes.m_inclService =
                    m_serviceChkBox.getState();
        } else if (e.getSource() ==
                m_listenerChkBox) // Exclude/Include Listeners
        {
            // Unchecking changes only the include flag and the list's enabled state; the stored
            // listener selection in m_listeners is kept.
            m_mtsAttributes.m_inclListeners =
                    m_listenerChkBox.getState();
            m_listenersList.
                    setEnabled(m_listenerChkBox.
                                       getState());
        } else if (e.getSource() ==
                m_listenersList) // Listeners
        {
            // Each selection or deselection replaces the stored array with the list's whole
            // current selection rather than adding or removing one entry.
            m_mtsAttributes.m_listeners =
                    m_listenersList.getSelectedItems();
        }
    }

    //
    // Begin TextListener interface methods
    //
    public void textValueChanged(TextEvent e)
    {
        // Typing into a spin box is reported by its edit box, so the source is compared with
        // getEditBox rather than with the spin box itself.
        if (e.getSource() ==
                m_numDispatcherSpinBox.
                getEditBox())
        {
            // The spin box's current value is copied on every text change, so the attributes
            // follow the field as it is edited.
            m_mtsAttributes.m_numDispatchers =
                    m_numDispatcherSpinBox.
                    getCurrent();
        } else if (e.getSource() ==
                m_maxConnPerDispatcherSpinBox.
                getEditBox())
        {
            m_mtsAttributes.m_maxConnPerDispatcher =
                    m_maxConnPerDispatcherSpinBox.
                    getCurrent();
        } else if (e.getSource() ==
                m_sessionsSpinBox.
                getEditBox())
        {
            m_mtsAttributes.m_sessions =
                    m_sessionsSpinBox.
                    getCurrent();
        } else if (e.getSource() ==
                m_serviceEdit)
        {
            // Copied on each text change, so the attributes hold the field's latest text even when
            // it has been cleared.
            m_mtsAttributes.m_serviceName =
                    m_serviceEdit.getText();
        }
    }

    //
    // Begin SpinButtonListener interface methods
    //
    public void spinButtonSpinning(SpinButtonEvent e)
    {
        // Spin clicks come from the spin button, so the source is matched against getSpinButton.
        // Only the dispatcher count and connections per dispatcher boxes registered this listener,
        // so only those two are handled.
        if (e.getSource() ==
                m_numDispatcherSpinBox.
                getSpinButton())
        {
            m_mtsAttributes.m_numDispatchers =
                    m_numDispatcherSpinBox.
                    getCurrent();
        } else if (e.getSource() ==
                m_maxConnPerDispatcherSpinBox.
                getSpinButton())
        {
            m_mtsAttributes.m_maxConnPerDispatcher =
                    m_maxConnPerDispatcherSpinBox.
                    getCurrent();
        }
    }

    /**
     * Only the Advanced Options button is wired to this method. Each press builds a fresh dialog,
     * which loads the current attribute values in its constructor.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() ==
                m_advButton)
        {
            // The page passes itself, giving the dialog access to m_mtsAttributes and, through the
            // host, to the top-level frame.
            AdvDispatcherDialog advDialog =
                    new AdvDispatcherDialog(this);
            // Nothing is stored here; the dialog's own OK handler writes its values into the
            // shared attributes.
            advDialog.show();
        }
    }

    /**
     * Dialog for the advanced dispatcher configuration.
     */
    static class AdvDispatcherDialog extends BufferedDialogExt implements
                                                                   ActionListener,
                                                                   ItemListener
    {
        /**
         * Holds four fixed entries from the resource bundle; on OK the selected text is stored as
         * m_multiplexing.
         */
        private LWChoice  // multiplexing
                          m_multiplexingChoice;
        /**
         * The disable and enable checkboxes share one LWCheckboxGroup and work as a radio pair.
         * The two timeout include checkboxes are created checked, then set from the attributes at
         * the end of the constructor.
         */
        private LWCheckbox// connection pool disabled
                           m_connectionPoolDisableChkBox, // connection pool enabled
                           m_connectionPoolEnableChkBox, // Exclude/Include Connection Timeout in ticks
                           m_inConnTimeoutTicksChkBox, // Exclude/Include Idle Connection Timeout in ticks
                           m_outConnTimeoutTicksChkBox;

        /**
         * Tick seconds ranges from 1 to 60 and each timeout from 1 to 30. All three are enabled
         * only while the connection pool is enabled, and each timeout box also needs its include
         * checkbox checked.
         */
        private SpinnerEditBox    // number of seconds in tick
                                  m_tickSecondsSpinBox, // Connection Timeout in ticks
                                  m_inConnTimeoutTicksSpinBox, // Idle Connection Timeout in ticks
                                  m_outConnTimeoutTicksSpinBox;

        /**
         * OK stores the values and hides the dialog; Cancel only hides it.
         */
        private LWButton          // Ok button
                                  m_okButton, // Cancel button
                                  m_cancelButton, // Help button
                                  m_helpButton;
        /**
         * Needed because the nested class is static and cannot reach the page's fields implicitly.
         * It gives access to the shared attributes and, through them, to the host.
         */
        private final MtsAdvConfigTabPage tabPage;

        /**
         * Constructor
         */
        public AdvDispatcherDialog(MtsAdvConfigTabPage tabPage)
        {
            // Parents the dialog to the host's top-level frame. This requires the host to be a
            // UIHost; any other host type makes the cast throw ClassCastException.
            super(((UIHost) (tabPage.
                    m_mtsAttributes.getHost())).
                          getTopLevelFrame(),
                    true);
            this.tabPage = tabPage;

            ResourceBundle rbundle =
                    UIResource.getUIResource().
                    getResource();
            setTitle(rbundle.getString("ADVANCED_DISPATCHER_CONFIG"));

            // Put components in a grid bag for layout.
            GridBagLayout gbl =
                    new GridBagLayout();
            GridBagConstraints gbc =
                    new GridBagConstraints();
            // The same gbl and gbc later lay out the group box panel as well as the dialog itself.
            setLayout(gbl);

            // multiplexing Label components
            LWLabel multiplexingLabel =
                    new LWLabel(rbundle.getString("MULTIPLEXING_LABEL"));
            Layout.AddComponent(multiplexingLabel,
                    this, gbl, gbc,
                    0,
                    18,
                    -1,
                    -1,
                    1, 1,
                    0.0, 0.0,
                    new Insets(
                            10, 10,
                            0, 0));
            m_multiplexingChoice =
                    new LWChoice();
            multiplexingLabel.setLabelFor(m_multiplexingChoice);
            m_multiplexingChoice.addItem(rbundle.getString("CONN_POOL_OFF_LABEL"));
            m_multiplexingChoice.addItem(rbundle.getString("CONN_POOL_ON_LABEL"));
            m_multiplexingChoice.addItem(rbundle.getString("CONN_POOL_IN_CONN_LABEL"));
            m_multiplexingChoice.addItem(rbundle.getString("CONN_POOL_OUT_CONN_LABEL"));
            m_multiplexingChoice.addItemListener(this);
            Layout.AddComponent(m_multiplexingChoice,
                    this, gbl, gbc,
                    2,
                    18,
                    -1,
                    -1,
                    0, 1,
                    1.0, 0.0,
                    new Insets(
                            10, 10,
                            0, 10));

            // Connection Pool Group Box
            LWCheckboxGroup connectionPoolGroup =
                    new LWCheckboxGroup();
            // Both radio checkboxes start unchecked; their real state is set from m_connectionPool
            // further down.
            m_connectionPoolDisableChkBox =
                    new LWCheckbox(rbundle.
                            getString("DISABLE_LABEL"),
                            connectionPoolGroup, false);
            m_connectionPoolDisableChkBox.addItemListener(this);
            Layout.AddComponent(m_connectionPoolDisableChkBox,
                    this, gbl, gbc,
                    0,
                    18,
                    -1,
                    -1,
                    0, 1,
                    0.0, 0.0,
                    new Insets(
                            0, 26,
                            0, 0));

            m_connectionPoolEnableChkBox =
                    new LWCheckbox(rbundle.
                            getString("ENABLE_LABEL"),
                            connectionPoolGroup, false);
            m_connectionPoolEnableChkBox.addItemListener(this);
            // The enable checkbox and this panel are joined in a GroupBoxContainer, and that
            // container is what goes into the dialog; the checkbox is never added on its own.
            LWComponent connPoolEnablePanel =
                    new LWComponent();
            // Uses the dialog's GridBagLayout instance rather than a new one.
            connPoolEnablePanel.setLayout(gbl);
            GroupBoxContainer gbConnPoolEnablePanel =
                    new GroupBoxContainer(m_connectionPoolEnableChkBox,
                    connPoolEnablePanel);
            Layout.AddComponent(gbConnPoolEnablePanel,
                    this, gbl, gbc,
                    2,
                    18,
                    -1,
                    -1,
                    0, 1,
                    1.0, 0.0,
                    new Insets(
                            0, 10,
                            0, 10));

            // Dispatcher Number of Ticks components
            LWLabel tickSecondsLabel =
                    new LWLabel(rbundle.getString("TICKS_IN_SECS_LABEL"));
            // This row and the rows after it go into connPoolEnablePanel, not the dialog, so they
            // sit inside the group box.
            Layout.AddComponent(tickSecondsLabel,
                    connPoolEnablePanel, gbl, gbc,
                    0,
                    18,
                    -1,
                    -1,
                    1, 1,
                    0.0, 0.0,
                    new Insets(
                            0, 10,
                            0, 0));
            m_tickSecondsSpinBox =
                    new SpinnerEditBox(1, 60);
            tickSecondsLabel.setLabelFor(m_tickSecondsSpinBox.getEditBox());
            m_tickSecondsSpinBox.
                    getEditBox().
                    setSigned(false);
            Layout.AddComponent(m_tickSecondsSpinBox,
                    connPoolEnablePanel, gbl, gbc,
                    2,
                    10,
                    -1,
                    -1,
                    0, 1,
                    1.0, 0.0,
                    new Insets(
                            0, 10,
                            0, 30));

            // Dispatcher Connection Timeout components
            m_inConnTimeoutTicksChkBox =
                    new LWCheckbox(rbundle.
                            getString("IN_CONN_TIMEOUT_IN_TICKS_LABEL"),
                            true);
            // Toggling this checkbox enables or disables only the spin box next to it.
            m_inConnTimeoutTicksChkBox.addItemListener(this);
            Layout.AddComponent(m_inConnTimeoutTicksChkBox,
                    connPoolEnablePanel, gbl, gbc,
                    0,
                    18,
                    -1,
                    -1,
                    1, 1,
                    0.0, 0.0,
                    new Insets(
                            0, 10,
                            0, 0));
            m_inConnTimeoutTicksSpinBox =
                    new SpinnerEditBox(1, 30);
            // This spin box has no label paired through setLabelFor, so its accessible name is set
            // from the checkbox's text instead; the outbound timeout box below does the same.
            AccessibleContext ac =
                    m_inConnTimeoutTicksSpinBox.
                    getAccessibleContext();
            ac.setAccessibleName(rbundle.getString("IN_CONN_TIMEOUT_IN_TICKS_LABEL"));
            m_inConnTimeoutTicksSpinBox.
                    getEditBox().
                    setSigned(false);
            Layout.AddComponent(m_inConnTimeoutTicksSpinBox,
                    connPoolEnablePanel, gbl, gbc,
                    2,
                    10,
                    -1,
                    -1,
                    0, 1,
                    1.0, 0.0,
                    new Insets(
                            0, 10,
                            0, 30));

            // Dispatcher Idle Connection Timeout components
            m_outConnTimeoutTicksChkBox =
                    new LWCheckbox(rbundle.
                            getString("OUT_CONN_TIMEOUT_IN_TICKS_LABEL"),
                            true);
            m_outConnTimeoutTicksChkBox.addItemListener(this);
            Layout.AddComponent(m_outConnTimeoutTicksChkBox,
                    connPoolEnablePanel, gbl, gbc,
                    0,
                    18,
                    -1,
                    -1,
                    1, 1,
                    0.0, 0.0,
                    new Insets(
                            0, 10,
                            0, 0));
            m_outConnTimeoutTicksSpinBox =
                    new SpinnerEditBox(1, 30);
            ac =
                    m_outConnTimeoutTicksSpinBox.
                    getAccessibleContext();
            ac.setAccessibleName(rbundle.getString("OUT_CONN_TIMEOUT_IN_TICKS_LABEL"));
            m_outConnTimeoutTicksSpinBox.
                    getEditBox().
                    setSigned(false);
            Layout.AddComponent(m_outConnTimeoutTicksSpinBox,
                    connPoolEnablePanel, gbl, gbc,
                    2,
                    10,
                    -1,
                    -1,
                    0, 1,
                    1.0, 0.0,
                    new Insets(
                            0, 10,
                            0, 30));

            // OK/Cancel buttons
            LWComponent buttonsPanel =
                    new LWComponent();
            // A centered flow layout keeps OK and Cancel side by side in the middle of the row.
            buttonsPanel.setLayout(new FlowLayout(FlowLayout.
                                                          CENTER));
            m_okButton =
                    new LWButton(rbundle.getString("OK_BUTTON"));
            m_okButton.setLeftmost(true);
            m_okButton.addActionListener(this);
            buttonsPanel.add(m_okButton);
            m_cancelButton =
                    new LWButton(rbundle.getString("CANCEL_BUTTON"));
            m_cancelButton.setRightmost(true);
            m_cancelButton.addActionListener(this);
            buttonsPanel.add(m_cancelButton);
            Layout.AddComponent(buttonsPanel,
                    this, gbl, gbc,
                    2,
                    15,
                    -1,
                    -1,
                    0, 1,
                    0.0, 1.0,
                    new Insets(
                            10, 20,
                            0, 0));


            // Initialize the values
            m_multiplexingChoice.select(tabPage.m_mtsAttributes.
                                                    m_multiplexing);
            // Both checkboxes are set from one boolean, one negated, so exactly one of disable and
            // enable starts checked.
            m_connectionPoolDisableChkBox.setState(!tabPage.m_mtsAttributes.
                                                            m_connectionPool);
            m_connectionPoolEnableChkBox.setState(tabPage.m_mtsAttributes.
                                                          m_connectionPool);
            m_tickSecondsSpinBox.setCurrent(tabPage.m_mtsAttributes.
                                                    m_tickSeconds);
            // Pool-dependent controls start disabled when the pool is off. Each timeout spin box
            // also needs its include checkbox: with the pool on and the connection timeout
            // unchecked, that spin box starts disabled while its checkbox stays clickable.
            m_tickSecondsSpinBox.
                    setEnabled(tabPage.m_mtsAttributes.
                                       m_connectionPool);
            m_inConnTimeoutTicksChkBox.setState(tabPage.m_mtsAttributes.
                                                        m_inclInConnTimeoutTicks);
            m_inConnTimeoutTicksChkBox.
                    setEnabled(tabPage.m_mtsAttributes.
                                       m_connectionPool);
            // Values are loaded even into disabled boxes, so turning the pool on shows the stored
            // numbers.
            m_inConnTimeoutTicksSpinBox.setCurrent(tabPage.m_mtsAttributes.
                                                           m_inConnTimeoutTicks);
            m_inConnTimeoutTicksSpinBox.
                    setEnabled(tabPage.m_mtsAttributes.
                                       m_connectionPool &&
                                       m_inConnTimeoutTicksChkBox.
                                               getState());
            m_outConnTimeoutTicksChkBox.setState(tabPage.m_mtsAttributes.
                                                         m_inclOutConnTimeoutTicks);
            m_outConnTimeoutTicksChkBox.
                    setEnabled(tabPage.m_mtsAttributes.
                                       m_connectionPool);
            m_outConnTimeoutTicksSpinBox.setCurrent(tabPage.m_mtsAttributes.
                                                            m_outConnTimeoutTicks);
            m_outConnTimeoutTicksSpinBox.
                    setEnabled(tabPage.m_mtsAttributes.
                                       m_connectionPool &&
                                       m_outConnTimeoutTicksChkBox.
                                               getState());
            // Sizing comes before centering, so the window already has its final size when it is
            // placed over its parent.
            setSize(400, 250);

            WindowUtils.centerWindow(this, getParent());
            // Escape is tied to the Cancel button, so it closes the dialog without storing
            // anything, just as Cancel does.
            addEscapeListener(this, m_cancelButton);
            // Sets Mnemonic
            MnemonicUtils.processMnemonic(this);
        }


        /**
         * Called when a button is pressed.
         */
        public void actionPerformed(ActionEvent e)
        {
            // Only OK copies values back. Cancel, and any Escape that pushes it, falls through to
            // the hide below and leaves the attributes untouched.
            if (e.getSource() ==
                    m_okButton)
            {
                // store the dialog values
                tabPage.m_mtsAttributes.m_multiplexing =
                        m_multiplexingChoice.getSelectedItem();
                // The pool flag comes from the enable checkbox alone; the disable checkbox is
                // never read here.
                boolean enable =
                        m_connectionPoolEnableChkBox.getState();
                tabPage.m_mtsAttributes.m_connectionPool =
                        enable;
                // With the pool off, the tick and timeout fields are not stored, so the attributes
                // keep their earlier values and the next dialog shows them again.
                if (enable)
                {
                    tabPage.m_mtsAttributes.m_tickSeconds =
                            m_tickSecondsSpinBox.getCurrent();
                    tabPage.m_mtsAttributes.m_inclInConnTimeoutTicks =
                            m_inConnTimeoutTicksChkBox.getState();
                    // An unchecked include box stores its flag as false but leaves the earlier
                    // timeout number in place.
                    if (m_inConnTimeoutTicksChkBox.getState())
                    {
                        tabPage.m_mtsAttributes.m_inConnTimeoutTicks =
                                m_inConnTimeoutTicksSpinBox.getCurrent();
                    }
                    tabPage.m_mtsAttributes.m_inclOutConnTimeoutTicks =
                            m_outConnTimeoutTicksChkBox.getState();
                    if (m_outConnTimeoutTicksChkBox.getState())
                    {
                        tabPage.m_mtsAttributes.m_outConnTimeoutTicks =
                                m_outConnTimeoutTicksSpinBox.
                                getCurrent();
                    }
                }
            }
            // close dialog
            setVisible(false);
        }


        //
        // Begin ItemListener interface methods
        //
        public void itemStateChanged(ItemEvent e)
        {
            // Both halves of the radio pair are handled, since a switch between them can be
            // reported by either checkbox.
            if (e.getSource() ==
                    m_connectionPoolDisableChkBox) // Connection Pool Disable
            {
                // Here all five pool controls follow the negated state, both timeout spin boxes
                // included, whatever their include checkboxes show.
                boolean enable =
                        !m_connectionPoolDisableChkBox.getState();
                m_tickSecondsSpinBox.setEnabled(enable);
                m_inConnTimeoutTicksChkBox.setEnabled(enable);
                m_inConnTimeoutTicksSpinBox.setEnabled(enable);
                m_outConnTimeoutTicksChkBox.setEnabled(enable);
                m_outConnTimeoutTicksSpinBox.setEnabled(enable);
            } else if (e.getSource() ==
                    m_connectionPoolEnableChkBox) // Connection Pool Enable
            {
                // Here each timeout spin box is enabled only when the pool is on and its include
                // checkbox is checked; for example, pool on with the idle timeout unchecked leaves
                // that spin box disabled.
                boolean enable =
                        m_connectionPoolEnableChkBox.getState();
                m_tickSecondsSpinBox.setEnabled(enable);
                m_inConnTimeoutTicksChkBox.setEnabled(enable);
                m_inConnTimeoutTicksSpinBox.
                        setEnabled(enable &&
                                           m_inConnTimeoutTicksChkBox.
                                                   getState());
                m_outConnTimeoutTicksChkBox.setEnabled(enable);
                m_outConnTimeoutTicksSpinBox.
                        setEnabled(enable &&
                                           m_outConnTimeoutTicksChkBox.
                                                   getState());
            } else if (e.getSource() ==
                    m_inConnTimeoutTicksChkBox) // Connection Timeout in Ticks Include
            {
                // Follows the include checkbox alone; the checkbox itself can be toggled only
                // while the pool controls are enabled.
                m_inConnTimeoutTicksSpinBox.
                        setEnabled(m_inConnTimeoutTicksChkBox.
                                           getState());
            } else if (e.getSource() ==
                    m_outConnTimeoutTicksChkBox) // Idle Connection Timeout in Ticks Include
            {
                m_outConnTimeoutTicksSpinBox.
                        setEnabled(m_outConnTimeoutTicksChkBox.
                                           getState());
            }
        }

        /* 
         * Generic method to add an escape key listener to a dialog which 
         * simulates push of the given button.
         */
        protected void addEscapeListener(BufferedDialog dialog, PushButton button)
        {
            // Nothing is registered when either argument is null.
            if ((dialog != null) && (button != null))
            {
                // The listener is attached to the dialog itself, with VK_ESCAPE as the trigger key
                // and the given button as the one it acts on.
                dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
            }
        }
    }
}
