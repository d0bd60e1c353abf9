/*
 * Shows a modal prompt for the ASM instance password and checks the password by opening a test
 * connection before the caller continues. The constructor builds the layout first, then wires
 * Escape handling and mnemonics once the buttons exist. Pressing OK disables both buttons and runs
 * validateUsers, which hides the dialog only when the password is accepted and re-enables the
 * buttons in every case. Pressing Cancel hides the dialog and sets the flag that isCancelled
 * returns, which the caller reads after the modal dialog closes.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public class ASMCredentialsDialog extends BufferedDialogExt implements ActionListener

{
    private LWButton        m_okButton;
    private LWButton        m_cancelButton;
    /**
     * True only after the Cancel button fires; an accepted password hides the dialog with this
     * still false, so callers tell the two outcomes apart by this flag alone.
     */
    private boolean         m_bCancelled;
    private Host            m_host;
    private LWPasswordField m_userPswdEdit;
    /**
     * Connection helper used by validateUsers to open a test session and release it afterwards.
     */
    private ASMAttributes   m_asmAttr;

    public ASMCredentialsDialog(Host host,ASMAttributes asmAttr)
    {
        super(((UIHost)host).getTopLevelFrame(),true);
        m_host  = host;
        m_asmAttr = asmAttr;
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setTitle(rbundle.getString("OSM_CREDENTIALS"));
        // onCreatePage must run before addEscapeListener because it creates m_cancelButton; called
        // later, the cancel button would be null and the null check would skip registering the
        // Escape listener.
        onCreatePage();
        m_bCancelled = false;
        addEscapeListener((BufferedDialog)this,(PushButton)m_cancelButton);
        MnemonicUtils.processMnemonic(this);

    }

    /**
     * Adds a ButtonKeyListener built for VK_ESCAPE and the given button; if either argument is
     * null, nothing is registered.
     */
    protected void addEscapeListener(BufferedDialog dialog,PushButton button)
    {
        if (dialog != null && button != null)
        {
            dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE,button));
        }
    }
    
    private void onCreatePage()
    {

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout     gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbl);

        /** Add Users label */
        LWLabel userLabel = new LWLabel(rbundle.getString("OSM_SPECIFIC_CREDENTIALS") + ":");
        Layout.AddComponent(userLabel,this,gbl,gbc,GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST ,-1,-1,1,1,0.0,0.0,new Insets(10,10,0,0));

        /** Add User Edit text box */
        m_userPswdEdit = new LWPasswordField();
        userLabel.setLabelFor(m_userPswdEdit);
        Layout.AddComponent(m_userPswdEdit,this,gbl,gbc,GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,-1,-1,0,1,1.0,0.0,new Insets(10,10,0,10));

        /** Create OK and Cancel buttons */
        LWComponent   buttonsPanel  = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
        m_okButton.setLeftmost(true);
        m_okButton.addActionListener(this);
        buttonsPanel.add(m_okButton);
        m_cancelButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
        m_cancelButton.setRightmost(true);
        m_cancelButton.addActionListener(this);
        buttonsPanel.add(m_cancelButton);
        Layout.AddComponent(buttonsPanel,this,gbl,gbc,GridBagConstraints.HORIZONTAL,GridBagConstraints.SOUTH,
                            -1, -1, 0, 1, 0.0, 1.0, new Insets(10,20,0,0));
        // Fixed size, then centred over the parent frame given to the constructor.
        setSize(450,130);
        WindowUtils.centerWindow(this,getParent());
    }

    /**
     * Returns true and hides the dialog when the password is accepted; returns false and leaves it
     * open otherwise. A password of "   " trims to empty, shows PASSWORD_EMPTY and returns false
     * without trying any connection.
     */
    public boolean validateUsers()
    {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        boolean bError=false;
        CommonAttributes comnAtr = m_host.getCommonAttributes();
        String pswd = m_userPswdEdit.getText();

        if ( pswd == null || pswd.trim().equals("") )
        {
            ResourceBundle backResBundle = BackendResource.getBackendResource().getMessageResource();
            m_host.getMessageHandler().showMessage(backResBundle.getString("PASSWORD_EMPTY"));
            bError = true;
        }
        if (!bError)
        {
            // The typed password is stored on the ASM instance object before connecting, so the
            // connection attempt uses it.
            ASMInstance osmInstance = ASMInstance.getInstance(m_host);
            osmInstance.setPassword(pswd);
            //first try to make connection 
            String instance = osmInstance.getSID();
            String node = null;
    
            try
            {
                //get node name to be used.
                if(m_host.isOPS())
                {
                    // Cluster mode: connects by instance name and the local node name.
                    node = comnAtr.getOPSAttributes().getLocalNodeName();
                    m_asmAttr.getConnection(instance,node);
                }
                else
                {
                    // Single-instance mode: connects through the ASM host and its listener port
                    // instead.
                    node = osmInstance.getASMHost();
                    //get listener port to use
                    m_asmAttr.getConnection(node,osmInstance.getASMPort(),instance);
                }
            }
            catch (VdbLostConnectionException e)
            {
                //print exception reason to trace file
                Trace.out("Could not make connection to ASM instance=" + instance + " on node = " + node + 
                            " through listener.  Result from JDBC: " + e.reason);
                // A lost connection does not by itself reject the password: the user sees
                // CANNOT_VERIFY with the JDBC reason, and only a result of 3 marks an error, while
                // any other result accepts the password unverified.
                String[] values = new String[1];
                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                values[0] = e.reason;
                int result = m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CANNOT_VERIFY"),values),
                                                                    1, 2, 3);
                if (result == 3) bError = true; 
            }
            catch (VdbSQLException e)
            {
                //print exception reason to trace file
                Trace.out("Could not make connection to ASM instance=" + instance + " on node = " + node + 
                            " through listener.  Result from JDBC: " + e.reason);
                String[] values = new String[1];
                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                
                //for RAC, or on ORA-01017, report an invalid password;
                //otherwise show the CANNOT_VERIFY prompt and let the user decide
                if (m_host.isOPS() || (e.reason.indexOf("ORA-01017")>=0) )
                {
                    // In cluster mode any SQL error, and elsewhere a reason containing ORA-01017,
                    // shows INVALID_PASSWORD naming SYS and rejects outright, with no prompt to
                    // continue.
                    bError = true;
                    values[0] = "SYS";
                    m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("INVALID_PASSWORD"),
                                                                                values),
                                                                                3);
                }
                else
                {
                    // Same choice as for a lost connection: a result of 3 keeps the dialog open,
                    // anything else accepts.
                    values[0] = e.reason;
                    int result = m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CANNOT_VERIFY"),values),
                                                                        1, 2, 3);
                    if (result == 3) bError = true; 
                }
            }
            finally
            {
                //release session
                if (m_asmAttr != null)
                {
                    // Runs after success and after either exception, so the test session is
                    // released whatever the outcome.
                    m_asmAttr.releaseSession();                
                }
            }
        }
        if (!bError)
        {
            setVisible(false);            
        }
        // Undoes the disabling done in actionPerformed, so the user can retry or cancel after a
        // failed check.
        m_cancelButton.setEnabled(true);
        m_okButton.setEnabled(true);        
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        return !bError;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        if( event.getSource() == m_okButton )
        {
            // Both buttons stay disabled while the connection test runs, so a second click cannot
            // start another check; validateUsers turns them back on.
            m_cancelButton.setEnabled(false);
            m_okButton.setEnabled(false);
            validateUsers();
        }
        else if( event.getSource() == m_cancelButton )
        {
            // Only this path sets the cancelled flag.
            setVisible(false);
            m_bCancelled = true;
        }
    }

    public boolean isCancelled()
    {
        return(m_bCancelled);
    }
}
