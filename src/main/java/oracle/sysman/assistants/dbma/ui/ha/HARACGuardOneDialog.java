/*
 * Dialog that collects ORACLE_SERVICE and DB_NAME values, plus ORACLE_BASE when built with bShow
 * true, for the database whose name it shows in a read-only field. The constructor builds label
 * and field rows inside an inner panel and adds OK, Cancel and Help buttons. It then sizes and
 * centres the window and attaches an Escape key listener bound to the cancel button.
 * actionPerformed checks that the required fields are non-empty and records the result in the
 * public done and added flags, hiding the dialog on success or cancel. Callers read those flags
 * and then the entered values through the three getters.
 */
package oracle.sysman.assistants.dbma.ui.ha;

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
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.ui.UICompManager;
import oracle.sysman.assistants.dbma.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.ops.wizardext.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;

public class HARACGuardOneDialog extends BufferedDialogExt implements ActionListener
                                   
{
    private LWButton m_okButton;
    private LWButton m_cancelButton;
    private LWButton m_helpButton;
    /**
     * m_envOracleBase stays null unless bShow was true; the DB_NAME value is read from
     * m_envDbName.
     */
    private LWTextField m_dbName, m_envOracleService, m_envDbName, m_envOracleBase;
    private LWLabel m_OBLabel;
    /**
     * True once OK succeeds or Cancel is pressed; a failed OK resets it to false.
     */
    public boolean done = false;
    /**
     * True only after OK with all required fields filled.
     */
    public boolean added = false;
    /**
     * Fixed at construction; decides both whether the ORACLE_BASE row exists and whether OK
     * requires it.
     */
    public boolean m_bShow;
    private CompManager m_compManager = null;
    /**
     * Used only as {0} in the RACG1_ENV_NOT_SPECIFIED message.
     */
    private String m_databaseName;
    
    public HARACGuardOneDialog(CompManager compManager, String dbName, boolean bShow)
    {
        super(((UICompManager)compManager).getTopLevelFrame(), true);

	m_compManager = compManager;
	m_databaseName = dbName;
        m_bShow = bShow;
        Trace.out("bShow = " + bShow);

        ResourceBundle strBundle = UIResource.getUIResource()
                                                            .getResource();
        //set layout
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);
        
        String title = strBundle.getString("GET_RACG1_ENV");
        setTitle(title);
        
        // Rows go into an inner panel with its own GridBagLayout; that panel and the button bar
        // are then stacked in the dialog's layout.
        LWComponent innerPanel = new LWComponent();
        
        GridBagLayout gbLayout            = new GridBagLayout();
        GridBagConstraints gbConst        = new GridBagConstraints();
        
        innerPanel.setLayout(gbLayout);

        LWLabel descLabel = new LWLabel(strBundle.getString("RACG1_ENV_DESC"));

        Layout.AddComponent(  descLabel, 
                                innerPanel, 
                                gbLayout, 
                                gbConst, 
                                2, 
                                18, 
                                -1, 
                                -1, 
                                0, 
                                1, 
                                1.0, 
                                0.0, 
                                new Insets(10, 10, 0, 0));
        
        LWLabel dbLabel = new LWLabel(strBundle.getString("DATABASENAME_TITLE") + ": ");

        Layout.AddComponent( dbLabel, 
                             innerPanel, 
                             gbLayout, 
                             gbConst, 
                             0, 
                             18, 
                             -1, 
                             -1, 
                             1, 
                             1, 
                             1.0, 
                             0.0, 
                             new Insets(10, 10, 0, 0) );
        
        // Shows the passed name read-only, so the user sees which database the values are for but
        // cannot change it. This field is not kept in a member, and no getter reads it.
        LWTextField dbTextField = new LWTextField(dbName);
        dbTextField.setEditable(false);
        
        Layout.AddComponent( dbTextField, 
                             innerPanel, 
                             gbLayout, 
                             gbConst, 
                             2, 
                             18, 
                             -1, 
                             -1, 
                             0, 
                             1, 
                             1.0, 
                             0.0, 
                             new Insets(10, 10, 0, 0) );
        
        // The label text is the literal variable name, not a resource string; the same holds for
        // DB_NAME and ORACLE_BASE.
        LWLabel oracleServiceLabel = new LWLabel("ORACLE_SERVICE: ");
        m_envOracleService         = new LWTextField("");
        
        Layout.AddComponent( oracleServiceLabel, 
                             innerPanel, 
                             gbLayout, 
                             gbConst, 
                             0, 
                             18, 
                             -1, 
                             -1, 
                             1, 
                             1, 
                             1.0, 
                             0.0, 
                             new Insets(10, 10, 0, 0) );
        
        Layout.AddComponent( m_envOracleService, 
                             innerPanel, 
                             gbLayout, 
                             gbConst, 
                             2, 
                             18, 
                             -1, 
                             -1, 
                             0, 
                             1, 
                             1.0, 
                             0.0, 
                             new Insets(10, 10, 0, 0) );
        
        LWLabel envDbNameLabel = new LWLabel("DB_NAME: ");
        m_envDbName = new LWTextField("");
        
        Layout.AddComponent( envDbNameLabel, 
                             innerPanel, 
                             gbLayout, 
                             gbConst, 
                             0, 
                             18, 
                             -1, 
                             -1, 
                             1, 
                             1, 
                             1.0, 
                             0.0, 
                             new Insets(10, 10, 0, 0) );
        
        Layout.AddComponent( m_envDbName, 
                             innerPanel, 
                             gbLayout, 
                             gbConst, 
                             2, 
                             18, 
                             -1, 
                             -1, 
                             0, 
                             1, 
                             1.0, 
                             0.0, 
                             new Insets(10, 10, 0, 0) );
        
        // With bShow false, no ORACLE_BASE label or field is created, so m_OBLabel and
        // m_envOracleBase remain null.
        if (bShow)
        {
            m_OBLabel = new LWLabel("ORACLE_BASE: ");
            m_envOracleBase = new LWTextField("");
            
            Layout.AddComponent( m_OBLabel, 
                                 innerPanel, 
                                 gbLayout, 
                                 gbConst, 
                                 0, 
                                 18, 
                                 -1, 
                                 -1, 
                                 1, 
                                 1, 
                                 1.0, 
                                 0.0, 
                                 new Insets(10, 10, 0, 0) );
            
            Layout.AddComponent( m_envOracleBase, 
                                 innerPanel, 
                                 gbLayout, 
                                 gbConst, 
                                 2, 
                                 18, 
                                 -1, 
                                 -1, 
                                 0, 
                                 1, 
                                 1.0, 
                                 0.0, 
                                 new Insets(10, 10, 0, 0) );
        }

        Layout.AddComponent(  innerPanel, 
                              this, 
                              gbl, 
                              gbc, 
                              2, 
                              15, 
                              -1, 
                              -1, 
                              0, 
                              1, 
                              1.0, 
                              0.0, 
                              new Insets(10, 10, 0, 0));
        
        //set buttons and its panel
        LWComponent buttonsPanel = new LWComponent();
        // The buttons sit centred in a FlowLayout bar that is added to the dialog after the inner
        // panel.
        buttonsPanel.setLayout(new FlowLayout( FlowLayout.CENTER ));
        
        m_okButton = new LWButton(strBundle.getString("OK"));
        m_okButton.setLeftmost(true);
        m_okButton.addActionListener(this);
        
        buttonsPanel.add(m_okButton);
        
        m_cancelButton = new LWButton(strBundle.getString("CANCEL"));
        m_cancelButton.setRightmost(true);
        m_cancelButton.addActionListener(this);
        buttonsPanel.add(m_cancelButton);
        
        m_helpButton = new LWButton(strBundle.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);
        m_helpButton.setLeftmost(true);
        m_helpButton.setRightmost(true);
        buttonsPanel.add(m_helpButton);

        
        Layout.AddComponent( buttonsPanel, 
                             this, 
                             gbl, 
                             gbc, 
                             2, 
                             15, 
                             -1, 
                             -1, 
                             0, 
                             1, 
                             1.0, 
                             0.0, 
                             new Insets(10, 10, 0, 0)  );

        // Sized before centering so the centering call works from the final 450 by 200 dimensions.
        setSize( 450, 200 );
        WindowUtils.centerWindow(this, getParent() );

        // Passes the cancel button as the target of a VK_ESCAPE ButtonKeyListener registered on
        // the dialog window itself, not on a text field.
        addEscapeListener( this, m_cancelButton );

    }

    protected void addEscapeListener( BufferedDialog bd, PushButton pb )
    {
        // A null dialog or button leaves the dialog without an Escape binding instead of throwing.
        if(bd != null && pb != null)
        {
            bd.addKeyListener(new ButtonKeyListener( KeyEvent.VK_ESCAPE, pb ));
        }
    }

    public void refresh(){}

    public void actionPerformed(ActionEvent event)
    {
        if( event.getSource() == m_okButton )
        {
            // Lengths are checked without trimming, so a single space counts as filled: service "
            // " and DB name "X" pass this test.
            if( m_envOracleService.getText().length() == 0
                || m_envDbName.getText().length() == 0 )
            {
                ResourceBundle errBundle = 
                    BackendResource.getBackendResource().getMessageResource();
                String[] msgs = new String[1];
                msgs[0] = m_databaseName;
                m_compManager.getMessageHandler().
                    showMessage(MessageFormat.
                                format(errBundle.getString
                                       ("RACG1_ENV_NOT_SPECIFIED"), msgs));
                // Both flags are cleared and the dialog stays visible, so the user can correct the
                // fields after the message.
                done = false;
                added = false;
            }
            else if ( m_bShow )
            {
                // With bShow true, ORACLE_BASE must be non-empty as well; an empty value shows the
                // same RACG1_ENV_NOT_SPECIFIED message and clears both flags.
                if ( m_envOracleBase.getText().length() != 0 )
                {
                    added = true;
                    done = true;
                    setVisible(false);
                }
                else
                {
                    ResourceBundle errBundle = 
                        BackendResource.getBackendResource().getMessageResource();
                    String[] msgs = new String[1];
                    msgs[0] = m_databaseName;
                    m_compManager.getMessageHandler().
                        showMessage(MessageFormat.
                                    format(errBundle.getString
                                           ("RACG1_ENV_NOT_SPECIFIED"), msgs));
                    done = false;
                    added = false;
                }
            }
            else
            {
                // bShow false: the two required fields are enough to accept.
                done = true;
                added = true;
                setVisible(false);
            }
        }
        else if ( event.getSource() == m_cancelButton )
        {
            // Cancel leaves the typed text in place; added false tells callers to ignore it.
            added = false;
            done = true;
            setVisible(false);

        }

        else if( event.getSource() ==  m_helpButton )
        {
            // Help changes neither flag and keeps the dialog open.
            showHelp();
        }
    }

    /**
     * Returns the raw, untrimmed field text; meaningful once added is true.
     */
    public String getOracleService()
    {
        return m_envOracleService.getText();
    }

    public String getDbName()
    {
        return m_envDbName.getText();
    }

    /**
     * Precondition: the dialog was built with bShow true. Otherwise m_envOracleBase is null and
     * this call throws NullPointerException.
     */
    public String getOracleBase()
    {
        return m_envOracleBase.getText();
    }
}
