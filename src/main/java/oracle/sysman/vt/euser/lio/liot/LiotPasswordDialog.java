package oracle.sysman.vt.euser.lio.liot;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.sysman.vt.euser.util.AdminTRACE;

public class LiotPasswordDialog extends  LiotBaseDialog
{
    
    
    /**
     * Label message for password field.
     */
    private LWLabel m_passLabel;
    
    /**
     * This will be the field for password entry.
     */
    private LWPasswordField m_passField;
    
    /**
     * @param parent The BufferedFrame that "hosts" this dialog
     * @param title Title used for the dialog
     */
    public LiotPasswordDialog(BufferedFrame parent, String title) {
        super(parent, title);
    }
    
    protected EwtContainer createControlPanel()
    {
        /* Initialize Dlg Specific UI components */
        setSize( 300,140);
        setResizable(true);
        
        /* create grid bag panels */
        EwtContainer	 mainPanel	= new EwtContainer();
        GridBagLayout	gb			= new GridBagLayout();
        mainPanel.setLayout(gb);
        GridBagConstraints gc		= new GridBagConstraints();
        
        /* Get Password Form */
        EwtContainer passwordPanel = createPasswordPanel(gb);
        gc.anchor=GridBagConstraints.NORTHWEST;
        gc.fill=GridBagConstraints.BOTH;
        gc.gridwidth=GridBagConstraints.REMAINDER;
        gc.weightx=1;
        gc.weighty=1;
        // The password panel fills both ways with full weight, so it takes all space on resize.
        gc.insets=new Insets(3,3,3,3);gb.setConstraints(passwordPanel,gc);
        mainPanel.add(passwordPanel);
        
        return mainPanel;
        
    } // createControlPanel
    
    protected EwtContainer createPasswordPanel(GridBagLayout gb)
    {
        /* Creates panel to enter Password */
        EwtContainer passPanel = new EwtContainer();
        passPanel.setLayout(gb);
        GridBagConstraints gc = new GridBagConstraints();
        
        /* Get new m_passLabel and add to panel */
        String msg,code;
        code = "1007";
        msg = lioMsgBundle.getMessage(code,false);
        m_passLabel = new LWLabel(msg);
        gc.anchor = GridBagConstraints.NORTHWEST;
        // Both label and field carry weight 1, so spare width is split between them while the
        // field alone stretches.
        gc.weightx = 1;
        gc.fill = GridBagConstraints.NONE;
        gc.insets = new Insets(3,3,3,3);
        ( (GridBagLayout) passPanel.getLayout()).setConstraints(m_passLabel,gc);
        passPanel.add(m_passLabel);
        
        /* Get New m_passField and add to panel */
        m_passField=new LWPasswordField();
        gc = new GridBagConstraints();
        gc.gridwidth=GridBagConstraints.REMAINDER;
        gc.weightx =1;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(3,3,3,3);
        ( (GridBagLayout) passPanel.getLayout()).setConstraints(m_passField,gc);
        passPanel.add(m_passField);
        
        return passPanel;
    } // CreatePasswordPanel
    
    public String getPassword()
    {
        // Leading and trailing spaces are stripped, so a password of only spaces comes back empty.
        return ( (m_passField.getText()).trim());
    }
    
    /**
     * when the component is opened, 
     * set focus to the Password Text Field
     */
    public void windowOpened(WindowEvent event){
    	// Focus goes to the only input so the user can type at once.
    	m_passField.requestFocus();
    }


    private void debug(String msg) {
    	AdminTRACE.out("LiotPasswordDialog: " + msg);
    }
} // end class LiotPasswordDialog
