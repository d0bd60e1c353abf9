package oracle.sysman.vt.euser.lio.liot;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.euser.lio.lioa.LioaComponent;
import oracle.sysman.vt.euser.util.AdminTRACE;

/**
 * This class is use with Lio when user is logged in.
 */
public class LiotLoggedInDialog extends LiotBaseDialog  implements ActionListener
{
    
    /**
     * Label will display username if logged in
     */
    private LWLabel usernameLabel;
	/** Label will display username */
	private LWLabel usernameData;
    
    /** Button will enable user to reset password */
    private PushButton changeButton;
    /** Button will allow user to upload the wallet */
    private PushButton uploadButton;
    
    /** Button will send request to logout */
    private PushButton logoutButton;
    
    /**
     * HelpButton for the dialog
     */
    protected HelpButton helpButton;
    
    /**
     * Handle to LioaComponent component
     */
    private LioaComponent m_comp;
    
    /** Parent frame */
    private BufferedFrame m_frame;
    
    /**
     * Instantiate Message Bundle static handle
     */
    protected static MessageBundle lioMsgBundle = new MessageBundle("Lio");
    
    /**
     * Construct LIO Dialog
     * Used by LioaComponent to make a dialog class handle
     * 
     * @param frame
     * @param title
     * @param component
     */
    public LiotLoggedInDialog(BufferedFrame frame, String title, LioaComponent component)
    {
        super(frame, title);
        // m_comp is assigned only after the base constructor has built the panels, so it is still
        // null inside createControlPanel and createButtonPanel.
        m_comp = component;
        // Get username string and set in label
        String msg = m_comp.getLoggedMessage();
        // usernameLabel already exists here because createMainPanel runs during super; the
        // placeholder m_nslString is replaced with the logged-in message.
        usernameLabel.setText( msg );
    }
    
    protected EwtContainer createControlPanel()
    {
        // Set the size of this dialog
        setSize(610,99);
        setResizable(true);
        
        // Create grid bag panels
        EwtContainer     mainPanel  = new EwtContainer();
        GridBagLayout    mgb       = new GridBagLayout();
        mainPanel.setLayout(mgb);
        GridBagConstraints mc       = new GridBagConstraints();

        /**
         * userPanel holds the logged-in user label
         */
        EwtContainer userPanel = createMainPanel(mgb);
        mc.anchor=GridBagConstraints.NORTHWEST;
        mc.fill=GridBagConstraints.NONE;
        mc.weightx = 1;
        mc.weighty = 1;
        mc.insets=new Insets(5,5,5,5);
        mgb.setConstraints(userPanel,mc);
        mainPanel.add(userPanel);
        
        return mainPanel;
    } // createControlPanel
    
    
    
    /**
     * Builds panel containing label to be set by LioaComponent
     * @param gb GridBagLayout
     * @return EwtContainer containing label with user
     */	
    protected EwtContainer createMainPanel(GridBagLayout gb)
    {
        /* Creates panel for user logon */
        EwtContainer panel = new EwtContainer();
        GridBagConstraints gc = new GridBagConstraints();
        panel.setLayout(gb);
        
        // Set with default string, will be set during component methods
        usernameLabel = new LWLabel(m_nslString, 1);
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(5,10,0,5);
        gb.setConstraints(usernameLabel, gc);
        panel.add(usernameLabel);
        
        return panel;
    } // createMainPanel
    
    
    protected EwtContainer createButtonPanel()
    {
        // must set package to get output messages from the oracle.sysman.resources folder
        lioMsgBundle.setPackage("oracle.sysman.resources");
        
        // Create a button bar 
        ButtonBar br = new ButtonBar();
        
        // changeButton will reset user password
        
        
        String msg = lioMsgBundle.getMessage("1028",false);
        changeButton = new PushButton(msg);
        changeButton.addActionListener(this);
        changeButton.setLeftmost(true);
        br.add(changeButton);
        // uploadButton is for uploading the wallet
        
        msg = lioMsgBundle.getMessage("1011",false);
        uploadButton = new PushButton(msg);
        uploadButton.addActionListener(this);
        br.add(uploadButton);
        
        // logoutButton is for logging out
        msg = lioMsgBundle.getMessage("1013",false);
        logoutButton = new PushButton(msg);
        logoutButton.addActionListener(this);
        br.add(logoutButton);
        
        
        // Get Help button and add to ButtonBar
        HelpButton helpButton = new HelpButton();
        String helpBook = "lio";
        String helpTopic =                                  // Default is context sensitive
        "lioMainLoggedIn";                        // topic is specific to this dialog
        setHelpBook(helpBook);
        setHelpTopic(helpTopic);
        br.add(helpButton);
        buttonPanel.add(br);
        
        return buttonPanel;
    }
    
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == changeButton)
        {
            // Call changePassword method
            m_comp.changePassword();
        }
        else if (event.getSource() == uploadButton)
        {
            // Call upLoadWallet method
            m_comp.upLoadWallet();
        }
        else if (event.getSource() == logoutButton){
            // Call LioLogout method
        	
            m_comp.LioLogout();
            // The dialog hides only if logout really ended the session; on failure it stays open
            // and logged in.
            if(m_comp.isLoggedIn() == false) {
            	setVisible(false);
            }
            
        } 
    } // actionPerformed
    
    
    public void windowClosing(WindowEvent event) {
    	
        // Closing this window exits the whole container, not just the dialog.
        m_comp.getContainer().exit();
        
    }
    
    private void debug(String msg) {
    	AdminTRACE.out("LiotLoggedInDialog: " + msg);
    }
    
}
