package oracle.sysman.vt.euser.lio.liot;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.vt.euser.lio.lioo.LiooClient;
import oracle.sysman.vt.euser.util.AdminImage;
import oracle.sysman.vt.euser.util.AdminTRACE;

public class LiotDirLoginDialog extends LiotBaseDialog implements TextListener
{
	
	
	
	
	/**
	 * Informative page at the top of the dialog
	 */
	private MultiLineLabel infoLabel;

	/**
	 *  Container for the logon dialog
	 */
	private EwtContainer logonPanel = null;

	/**
	 * Label for Directory Host
	 */
    private LWLabel directoryHostName;
    /**
     * Text box for Directory Host
     */
    private LWTextField directoryHostNameField;

    /**
	 * Label for Directory Port Number
	 */
    private LWLabel directoryPortNumber;
 /**
  * Text box for Directory Port Number
  */
    private LWTextField directoryPortNumberField;

    /**
	 * Label for Directory UserName
	 */
    private LWLabel directoryUserName;
 /**
  * Text box for Directory UserName
  */
    private LWTextField directoryUserNameField;

    
    /**
	 * Label for Directory Password
	 */
    private LWLabel directoryUserPassword;
 /**
  * Text box for Directory Password
  */
    private LWPasswordField directoryUserPasswordField;
    
    /**
     * Instantiate handle to a Lio client object
     */
    private LiooClient m_clientObj;
    
    /**
     * Instantiate handle to an object that contains all EM product images
     */
    private AdminImage m_imgBundle;
    /**
     * Instantiate handle to an image object
     */
    private Image m_image;

    /**
     * Construct LIO Dialog
     * @param container
     * @param title
     */
    public LiotDirLoginDialog(BufferedFrame container, String title)
    {
        super(container, title);
    }
    
    /**
     * constructs directory login dialog
     * 
     * @param clientObj Optional setting for client object
     * @param container
     * @param title
     */
    public LiotDirLoginDialog(LiooClient clientObj, BufferedFrame container, String title, String namespace)
    {
        super(container, title);
        this.m_clientObj = clientObj;
        // The namespace text is placed ahead of message 1018 in the info label, so infoLabel must
        // already exist here; it is created by createInfoPanel during base construction, which the
        // createControlPanel override builds.
        setLabelText(namespace);
    }
    
    protected EwtContainer createControlPanel()
    {
        /* Initialize Dlg Specific UI components */
        setSize( 400,340);
        setResizable(true);
        m_imgBundle = new AdminImage("Lio");
        // Create grid bag panels
        EwtContainer mainPanel = new EwtContainer();
        GridBagLayout mgb = new GridBagLayout();
        mainPanel.setLayout(mgb);
        GridBagConstraints mc = new GridBagConstraints();

        /**
         * infoPanel is information label with image.
         */
        EwtContainer infoPanel = createInfoPanel();
        mc.anchor=GridBagConstraints.NORTHWEST;
        mc.fill=GridBagConstraints.HORIZONTAL;
        mc.gridwidth=GridBagConstraints.REMAINDER;
        mc.insets=new Insets(5,5,1,5);
        mgb.setConstraints(infoPanel,mc);
        mainPanel.add(infoPanel);
        
        /**
         * logonPanel is array of fields for user, password, host, port
         */
        logonPanel = getFieldPanel(mgb);
        mc.anchor=GridBagConstraints.NORTHWEST;
        mc.fill=GridBagConstraints.BOTH;
        mc.gridwidth=GridBagConstraints.REMAINDER;
        // Only the field panel takes horizontal weight, so extra width on resize goes to the text
        // boxes.
        mc.weightx = 1;
        mc.insets=new Insets(1,5,5,5);
        mgb.setConstraints(logonPanel,mc);
        mainPanel.add(logonPanel);
        return mainPanel;
    } // createControlPanel
    
    
    /**
     * This method builds the panel containing the logon dialog.
     * The Insets are (t, l, b, r), aka (n, w, s, e).
     * @param gb GridBagLayout
     * @return EwtContainer containing login fields
     */	
    protected EwtContainer createLogonPanel(GridBagLayout gb)
    {
        /** Creates panel for user logon */
        EwtContainer logonPanel = new EwtContainer();
        GridBagConstraints gc = new GridBagConstraints();
        logonPanel.setLayout(gb);

        /** Get new fields and add to logonPanel */
        EwtContainer fieldPanel = getFieldPanel( gb);
        gc.weightx = 1;
        gc.anchor = GridBagConstraints.NORTHEAST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = new Insets(5,5,0,5);
        gb.setConstraints(fieldPanel,gc);
        logonPanel.add(fieldPanel);

        return logonPanel;
    } // createLogonPanel
  
    /**
     * This method builds the panel containing logon fields (user, pass, host, port).
     * @param gb 
     * @return
     */
    private EwtContainer getFieldPanel(GridBagLayout gb)
    {
        /* Get New constraints */
        EwtContainer fieldPanel = new EwtContainer();
        GridBagConstraints fc = new GridBagConstraints();
        fieldPanel.setLayout(gb);
        String msg = null;
        
        /** Get username label and add to panel */
        msg = lioMsgBundle.getMessage("1063",false);
        // Labels take no weight and no REMAINDER, so each label sits left of its field on the same
        // row; the field's REMAINDER ends the row.
        directoryUserName = new LWLabel(msg,1);
        fc.anchor = GridBagConstraints.NORTHEAST;
        fc.fill = GridBagConstraints.HORIZONTAL;
        fc.insets = new Insets(5,5,0,10);
        gb.setConstraints(directoryUserName, fc);
        fieldPanel.add(directoryUserName);

        /* Get username text field and add to panel */
        directoryUserNameField = new  LWTextField();
        directoryUserNameField.addTextListener(this);
        fc.weightx = 1;
        fc.anchor = GridBagConstraints.NORTHEAST;
        fc.fill = GridBagConstraints.HORIZONTAL;
        fc.gridwidth = GridBagConstraints.REMAINDER;
        fc.insets = new Insets(5,5,0,10);
        gb.setConstraints(directoryUserNameField, fc);
        fieldPanel.add(directoryUserNameField);

        /** Get password label and add to panel */
        msg = lioMsgBundle.getMessage("1064",false);
        directoryUserPassword = new LWLabel(msg,1);
        // Fresh constraints drop the weightx and REMAINDER left over from the previous field,
        // which would otherwise put this label on its own full row.
        fc = new GridBagConstraints();
        fc.anchor = GridBagConstraints.NORTHEAST;
        fc.fill = GridBagConstraints.HORIZONTAL;
        fc.insets = new Insets(5,5,0,10);
        gb.setConstraints(directoryUserPassword, fc);
        fieldPanel.add(directoryUserPassword);

        /** Get password field */
        directoryUserPasswordField = new LWPasswordField();
        directoryUserPasswordField.addTextListener(this);
        fc.weightx = 1;
        fc.anchor = GridBagConstraints.NORTHEAST;
        fc.fill = GridBagConstraints.HORIZONTAL;
        fc.gridwidth = GridBagConstraints.REMAINDER;
        fc.insets = new Insets(5,5,0,10);
        ( (GridBagLayout) fieldPanel.getLayout()).setConstraints(directoryUserPasswordField,fc);
        fieldPanel.add(directoryUserPasswordField);

        /** Get host field label */
        msg = lioMsgBundle.getMessage("1059",false);
        directoryHostName = new LWLabel(msg,1);
        fc = new GridBagConstraints();
        fc.anchor = GridBagConstraints.NORTHEAST;
        fc.fill = GridBagConstraints.HORIZONTAL;
        fc.insets = new Insets(5,5,0,10);
        gb.setConstraints(directoryHostName, fc);
        fieldPanel.add(directoryHostName);

        /** Get host text field */
        directoryHostNameField = new LWTextField();
        directoryHostNameField.addTextListener(this);
        fc.weightx = 1;
        fc.anchor = GridBagConstraints.NORTHEAST;
        fc.fill = GridBagConstraints.HORIZONTAL;
        fc.gridwidth = GridBagConstraints.REMAINDER;
        fc.insets = new Insets(5,5,0,10);
        gb.setConstraints(directoryHostNameField, fc);
        fieldPanel.add(directoryHostNameField);

        /** Get port label */
        msg = lioMsgBundle.getMessage("1060",false);
        directoryPortNumber= new LWLabel(msg,1);
        fc = new GridBagConstraints();
        fc.anchor = GridBagConstraints.NORTHEAST;
        fc.fill = GridBagConstraints.HORIZONTAL;
        fc.insets = new Insets(5,5,0,10);
        gb.setConstraints(directoryPortNumber, fc);
        fieldPanel.add(directoryPortNumber);

        /** Get port text field */
        directoryPortNumberField = new LWTextField();
        directoryPortNumberField.addTextListener(this);
        fc.weightx = 1;
        fc.anchor = GridBagConstraints.NORTHEAST;
        fc.fill = GridBagConstraints.HORIZONTAL;
        fc.gridwidth = GridBagConstraints.REMAINDER;
        fc.insets = new Insets(5,5,0,10);
        gb.setConstraints(directoryPortNumberField, fc);
        fieldPanel.add(directoryPortNumberField);

        return fieldPanel;
        
    } // getFieldPanel
    
    /**
     * This method builds the info panel for the dialog.
     */
    protected EwtContainer createInfoPanel()
    {
        EwtContainer infoGridPanel = new EwtContainer();
        GridBagConstraints ic = new GridBagConstraints();
        GridBagLayout gb = new GridBagLayout();
        infoGridPanel.setLayout(gb);

        /* Add Image panel to Info Panel */
        EwtContainer imagePanel = createImagePanel();
        ic.weightx = 0;
        ic.anchor = GridBagConstraints.NORTHWEST;
        ic.fill = GridBagConstraints.VERTICAL;
        ic.insets = new Insets(0,10,10,10);
        gb.setConstraints(imagePanel, ic);
        infoGridPanel.add(imagePanel);

        /* Add Info Label to Info Panel */
        String text = lioMsgBundle.getMessage("1018",false);
        infoLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),text);
        // The label gets weight 2 against the image's 0, so all added width goes to the wrapping
        // text.
        ic.weightx = 2;
        ic.anchor = GridBagConstraints.NORTHWEST;
        ic.gridwidth = GridBagConstraints.REMAINDER;
        ic.fill = GridBagConstraints.HORIZONTAL;
        ic.insets = new Insets(16,0,10,10);
        gb.setConstraints(infoLabel, ic);
        infoGridPanel.add(infoLabel);

        return infoGridPanel;
        
    } // createInfoPanel
    
    
    /**
     * This method builds the image panel containing EM / Lio image.
     * @return EwtContainer Panel containing image
     */
    protected EwtContainer createImagePanel()
    {
        EwtContainer imgPanel = new EwtContainer();
        GridBagConstraints imgc = new GridBagConstraints();
        GridBagLayout imgGb = new GridBagLayout();
        imgPanel.setLayout(imgGb);

        // m_imgBundle is created in createControlPanel, which must run before this method; a
        // missing image yields an empty panel instead of a failure.
        m_image = m_imgBundle.getImage("1005");

        if(m_image != null)
        {
            ImageCanvas canvas = new ImageCanvas(m_image);
            imgc.insets=new Insets(0,0,0,0);
            imgc.anchor=GridBagConstraints.NORTHWEST;
            imgGb.setConstraints(canvas,imgc);
            imgPanel.add(canvas);
        } else {
        	debug("We got an empty Image...");
        }

        return imgPanel;
        
    } // createImagePanel



    /**
     * When text value changes in "getFieldPanel" then we update
     * the information in the client object.
     */
    public void textValueChanged(TextEvent te)
    {
        if (m_clientObj == null)
            return;
        // Setting port value in the client object
    	String portValue = directoryPortNumberField.getText().trim();
        // Blank port text leaves the client's port unchanged; trim never returns null, so only the
        // length test matters here.
        if(portValue != null && portValue.length() > 0) {
        	// A non-numeric port is only traced and the client keeps its last valid port, so a
        	// typo such as "38a9" silently leaves the earlier value in place.
        	try {
    	        	Integer port = new Integer(portValue);
    	        	m_clientObj.setPort(port);
        	} catch (NumberFormatException e) {
        		debug("User entered a non-numeric port value!!");
        	}
        }
        
        
        if(te.getSource() == directoryUserNameField )
        {
            // Host is copied alongside user name so a host typed in an earlier session or set by
            // setFieldValues reaches the client even if the host box never fires its own event.
            m_clientObj.setUserName( (directoryUserNameField.getText().trim() ));
            m_clientObj.setHost(directoryHostNameField.getText().trim());
        } else if (te.getSource() == directoryUserPasswordField){
            m_clientObj.setUserPassword( (directoryUserPasswordField.getText().trim()));
            m_clientObj.setHost(directoryHostNameField.getText().trim());
        } else if((te.getSource() == directoryHostNameField )) {
            m_clientObj.setHost( (directoryHostNameField.getText().trim()));
        } else if((te.getSource() == directoryPortNumberField )) {
            // A port edit also refreshes the host; the port itself was already pushed above.
            m_clientObj.setHost(directoryHostNameField.getText().trim());
        }
        
    }
    
    
    /**
     * Set User, Pass, Host, and Port info as defined by user.
     */
    public void setFieldValues(String userName, String password, String hostName, String portNumber)
    {
        // Null arguments leave a field as it is; each setText fires textValueChanged, which copies
        // the value into the client.
        if( userName != null)
            directoryUserNameField.setText( userName);
        if( password != null)
            directoryUserPasswordField.setText( password);
        if( hostName != null)
            directoryHostNameField.setText( hostName);
        if( portNumber != null)
            directoryPortNumberField.setText( portNumber);
    }
        
    /**
     * Append the information label with the 
     * namespace string found in LioaComponent
     */
    public void setLabelText(String msg)
    {
        // The info text becomes the namespace, a blank line, then message 1018, replacing the text
        // set by createInfoPanel.
        msg += "\n\n";
        String info;
        info = "1018";
        msg += lioMsgBundle.getMessage(info,false);
        infoLabel.setText(msg);
    }
    
    /**
     * when the component is opened, 
     * set focus on the username field
     */
    public void windowOpened(WindowEvent event) {
    	// Focus starts in the user name field, the first field in the panel.
    	directoryUserNameField.requestFocus();
    }

    private void debug(String msg) {
    	AdminTRACE.out("LiotDirLoginDialog: " + msg);
    }
    
}
