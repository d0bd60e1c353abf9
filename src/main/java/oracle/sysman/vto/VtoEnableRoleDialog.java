package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxButtonColumnLayout;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * Vto dialog to display and control the roles in the user's session.
 */
public class VtoEnableRoleDialog extends BufferedDialog
                                 implements ActionListener, 
                                            WindowListener
{
    /**
     * Shared by all instances; the numeric keys are message ids looked up in the "Vto" bundle.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vto");

    private BufferedFrame m_parentFrame = null;
    private VdbIDLSession m_sess = null;

    private LWLabel selectRoleLabel;
    private LWList  roleList;
    private PushButton allButton;
    private PushButton noneButton;
    private PushButton resetButton;
    private PushButton okButton;
    private PushButton cancelButton;
    private VtxButtonPanel bottomButtonPanel;
    private EwtContainer rightButtonPanel;

    // The currently enabled roles.
    private String[] enabledRoles = null;

    private VtoEnableRoleSQLList sqlList = new VtoEnableRoleSQLList();

    /**
     * The contructor creates and populates the controls within the
     * dialog.  It also executes queries to populate the list of roles 
     * the user can enable or disable, as well as the current state of the 
     * roles.
     * @param parentFrame
     * @param sess
     */
    public VtoEnableRoleDialog(BufferedFrame parentFrame, VdbIDLSession sess)
    {
        // set the title of this dialog
        super(parentFrame,
              m_msgBundle.getMessage("3504", false),
              true);
        m_parentFrame = parentFrame;
        m_sess = sess;

        setSize(350,400);
        
        // set the layout for this dialog, and add the components
        setLayout(new BorderLayout());

        // select a role label
        selectRoleLabel = new LWLabel(m_msgBundle.getMessage("3500", false));
        add(BorderLayout.NORTH, selectRoleLabel);

        // Roles List
        roleList = new LWList();
        selectRoleLabel.setLabelFor(roleList);
        // Multiple mode lets the user pick any subset of roles, which onOK turns into one role
        // list.
        roleList.setMultipleMode(true);
        add(BorderLayout.CENTER, roleList);

        // button panel for OK and Cancel
        bottomButtonPanel = new VtxButtonPanel();

        // OK button
        okButton = bottomButtonPanel.add(m_msgBundle.getMessage("3003", false));
        okButton.addActionListener(this);

        // Cancel button
        cancelButton = bottomButtonPanel.add(m_msgBundle.getMessage("3004", false));
        cancelButton.addActionListener(this);

        // Help button
        HelpButton helpButton = new HelpButton();
        setHelpBook("master");
        setHelpTopic("VtoEnableRoleDialog");
        bottomButtonPanel.add(helpButton);

        // add the bottom button panel to this dialog
        add(BorderLayout.SOUTH, bottomButtonPanel);

        // Container for the vertical buttons on the right side
        EwtContainer rightButtonPanel = new EwtContainer();
        VtxButtonColumnLayout buttonColumnLayout = new VtxButtonColumnLayout();
        // Equal min and max heights fix every button in the right column at 26 pixels.
        buttonColumnLayout.setMinButtonHeight(26);
        buttonColumnLayout.setMaxButtonHeight(26);
        rightButtonPanel.setLayout(buttonColumnLayout);
        
        // All... button
        allButton = new PushButton(m_msgBundle.getMessage("3501", false));
        allButton.addActionListener(this);
        rightButtonPanel.add(allButton);

        // None... button
        noneButton = new PushButton(m_msgBundle.getMessage("3502", false));
        noneButton.addActionListener(this);
        rightButtonPanel.add(noneButton);

        // Reset... button
        resetButton = new PushButton(m_msgBundle.getMessage("3503", false));
        resetButton.addActionListener(this);
        rightButtonPanel.add(resetButton);

        // add the right button panel to this dialog
        add(BorderLayout.EAST, rightButtonPanel);

        // get the list of granted roles, and populate the choice
        try
        {
            Object[] idParams = { };
            // Both queries run before onReset() below, so the list is filled and enabledRoles set
            // first; if either query throws, the exception is swallowed and the list or
            // enabledRoles stay partly or wholly empty.
            VdbStringResultSet rs = new VdbStringResultSet(m_sess.executeQuery(sqlList.getSQLItem("GrantedRoles").getStatement()));
            int nRows = rs.getNumRows();
            for (int i = 0 ; i < nRows ; i++)
            {
                // Add each role that is granted to the list
                roleList.addItem(rs.getItem(i,0));
            }

            rs = new VdbStringResultSet(m_sess.executeQuery(sqlList.getSQLItem("EnabledRoles").getStatement()));
            nRows = rs.getNumRows();
            // Sized from the result row count, so with no enabled roles this is an empty array
            // rather than null; it stays null only if this query is never reached.
            enabledRoles = new String[nRows];
            for (int i = 0 ; i < nRows ; i++)
            {
                enabledRoles[i] = rs.getItem(i,0);
            }
        }
        catch(VdbLostConnectionException el)
        {
            // intentionally blank
        }
        catch(VdbSQLException el)
        {
            // intentionally blank
        }

        // Select only those roles that are currently enabled.
        onReset();

        // center the window
        WindowUtils.centerWindow(this, parentFrame);

        // Listen on the window for a WINDOW_CLOSING event
        this.addWindowListener(this);
    }
    
    /**
     * Hilight all of the items in the list.
     */
    public void onAll()
    {
        for (int i=0; i < roleList.getItemCount(); i++)
        {
            roleList.select(i);
        }
    }

    /**
     * Remove the hilight from all items in the list.
     */
    public void onNone()
    {
        for (int i=0; i < roleList.getItemCount(); i++)
        {
            roleList.deselect(i);
        }
    }

    /**
     * Unselect all items that are not enabled, hilite the enabled ones.
     */
    public void onReset()
    {
        // Remove the hilight on all items
        String[] itemStr = roleList.getItems();
        // Each item is cleared before checking, so Reset also undoes selections made with All or
        // by hand; an item is selected again only when its text equals an enabled role exactly.
        for (int i=0; i < itemStr.length; i++)
        {
            roleList.deselect(i);
            
            // Null only when the enabled-roles query never ran to its assignment; then every item
            // is left deselected.
            if (enabledRoles != null)
            {
                for (int j=0; j < enabledRoles.length; j++)
                {
                    if (itemStr[i].equals(enabledRoles[j]))
                    {
                        roleList.select(i);
                    }
                }
            }
        }
    }

    /**
     * When the user presses OK, enable the selected roles and disable the 
     * remainder.
     */
    public void onOK()
    {
        // Change the selected roles.
        String[] selectedStr = roleList.getSelectedItems();
        // The text built here fills the single %s of the SetRoles statement, e.g. selecting
        // CONNECT and RESOURCE out of three roles gives "SET ROLE CONNECT, RESOURCE".
        String newRoles = "";

        // How many items are in the selected array?
        if (selectedStr.length == 0)
        {
            // Case of none
            newRoles = "NONE";
        }
        else if (selectedStr.length == roleList.getItemCount())
        {
            // Case of all
            newRoles = "ALL";
        }
        else
        {
            // Might be simply one item, might be a list of items
            for (int j=0; j < selectedStr.length; j++)
            {
                // The separator goes before every item except the first, so no trailing comma is
                // produced.
                if (j > 0)
                {
                    newRoles = newRoles + ", ";
                }
                newRoles = newRoles + selectedStr[j];
            }
        }
        VdbParamList params = new VdbParamList();
        params.addItem(newRoles);

        // A failed SET ROLE is swallowed and the dialog still closes, so the user gets no sign
        // that roles were left unchanged.
        try
        {
            // Execute the SQL statement that controls the roles.
            m_sess.executeDML(sqlList.getSQLItem("SetRoles").doSubs(params));
        }
        catch(VdbLostConnectionException el)
        {
            // intentionally blank
        }
        catch(VdbSQLException el)
        {
            // intentionally blank
        }

        // Remove the dialog
        this.dispose();
    }
        
    /**
     * When cancelled, do not change anything.
     * Just get rid of the dialog.
     */
    public void onCancel()
    {
        // Remove the dialog
        this.dispose();
    }
       
    /**
     * Process the button actions when they occur.
     * @param evt
     */
    public void actionPerformed(ActionEvent evt)
    {
        // Sources are matched by identity against the buttons this dialog created; events from any
        // other source are ignored.
        if (evt.getSource() == okButton)
        {
            // OK button pressed
            onOK();
        }
        else if (evt.getSource() == cancelButton)
        {
            // Cancel button pressed
            onCancel();
        }
        else if (evt.getSource() == allButton)
        {
            // All... button pressed
            onAll();
        }
        else if (evt.getSource() == noneButton)
        {
            // None... button pressed
            onNone();
        }
        else if (evt.getSource() == resetButton)
        {
            // Reset... button pressed
            onReset();
        }
    }   

    // Functions for a WindowListener interface
    public void windowActivated(WindowEvent evt) {}
    public void windowClosed(WindowEvent evt) {}
    /**
     * Closing from the window frame behaves like Cancel, so no roles are changed.
     */
    public void windowClosing(WindowEvent evt)
    {
        // Close the window, dispose of it
        onCancel();
    }
    public void windowDeactivated(WindowEvent evt) {}
    public void windowDeiconified(WindowEvent evt) {}
    public void windowIconified(WindowEvent evt) {}
    public void windowOpened(WindowEvent evt) {}
   
    /**
     * Display the alert to the user
     * @param alert_msg
     * @param p_title
     * @param p_style
     * @return the result of the alert, or 4 when there is no parent frame
     */
    public int showAlert (String alert_msg, int p_title, int p_style)
    {
        // Without a parent frame no alert is shown and 4 is returned in place of a user response.
        if (m_parentFrame != null)
        {
            AppAlert alert = new AppAlert(m_parentFrame,
                                          alert_msg, p_title, p_style);
            return alert.runAlert();
        }
        else
            return 4;
    }
}
