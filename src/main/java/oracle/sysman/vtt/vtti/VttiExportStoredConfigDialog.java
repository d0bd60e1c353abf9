/*
 * Modal dialog that asks where and under what file name a stored configuration is exported. The
 * constructor builds the widgets through addWidgets and centers the dialog over the frame. The
 * user picks one of two radio options and a file name, typed or chosen with Browse. OK closes the
 * dialog only when the field is not empty, and it then records the name. Once the modal wait
 * returns, callers read isOkPressed, getFileName and isSaveOnClient.
 */
package oracle.sysman.vtt.vtti;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.vtoi.VtoiInitParamCurConfig;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;

public class VttiExportStoredConfigDialog extends BufferedDialog implements 
    ActionListener, WindowListener , ItemListener{
        
    // MessageBundle
    private static MessageBundle vtoiMsgBundle = new MessageBundle("Vtoi");
    /**
     * Static message strings are looked up once, when the class loads.
     */
    private static String title = vtoiMsgBundle.getMessage("3159", false);
    private static String fileNameLabel = vtoiMsgBundle.getMessage("3150", false); 
    
    // Buttons & TextFields Range
    private VtxGBPanel mainPanel;
    private VtxButtonPanel buttonPanel;
    private LWTextField fileNameField;
    private LWButton okButton;
    private LWButton cancelButton;

    private String fileName = null;
    private boolean okPressed = false;

    protected LWCheckbox clientFileChkBox;
    protected LWCheckbox omsFileChkBox;
	private PushButton browseButton;	
	private BufferedFrame m_frame;
	
	/**
     * Constructor
     * @param frame
     */
    public VttiExportStoredConfigDialog(BufferedFrame frame, String fileName) { 
        // Passing true makes the dialog modal, so showing it blocks the caller until dispose is
        // called.
        super(frame, title, true);
        this.fileName = fileName;
        m_frame = frame;
        // Widgets are built before the window listener is added, so fileNameField exists by the
        // time windowOpened asks for focus.
        addWidgets();
        this.addWindowListener(this);
        WindowUtils.centerWindow( this, frame );
    }

    
    /**
     * Adds all of dialog's components
     */
    public void addWidgets() {
        mainPanel = new VtxGBPanel( new GridBagLayout() );

        //confirmation massage
        WordWrapper wrapper = 
            (WordWrapper)WordWrapper.getTextWrapper();
        String oMsg = vtoiMsgBundle.getMessage("4161",false);
        
        VtxConstrainedMLLabel oMsgText = new VtxConstrainedMLLabel( wrapper, oMsg );
        mainPanel.add(oMsgText, -1, -1, 0, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 0.0, 20, 10, 0, 10, 0, 0);

        LWCheckboxGroup radioGroup = new LWCheckboxGroup();
        
        //save on client
        String clientMsg = vtoiMsgBundle.getMessage("4176",false);
        // Both boxes share radioGroup, so exactly one is selected. The client option starts
        // selected, which matches browseButton starting enabled.
        clientFileChkBox = new LWCheckbox(clientMsg,radioGroup, true);
        clientFileChkBox.addItemListener(this);
        mainPanel.add(clientFileChkBox,-1, -1, 1, 1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 10, 0, 0 );
        
        //save on OMS
        String omsMsg = vtoiMsgBundle.getMessage("4177",false);
        omsFileChkBox = new LWCheckbox(omsMsg,radioGroup,false);
        omsFileChkBox.addItemListener(this);
        mainPanel.add(omsFileChkBox,-1, -1, 0, 1, 1, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 10, 0, 0 );

        //file name translation
        mainPanel.add( new LWLabel( fileNameLabel ), -1, -1, 1, 1, 0, GridBagConstraints.WEST, 0.0, 0.0, 
                10, 10, 5, 0, 0, 0 );
        
        //file name text field 
        fileNameField = new LWTextField();
        mainPanel.add( fileNameField, -1, -1, 1, 1, 2, GridBagConstraints.WEST, 2.0, 0.0, 
                10, 0, 5, 10, 0, 0 );
        // A given name is prefixed with the default directory with no separator added. For
        // example, "/cfg/" and "init.ora" give "/cfg/init.ora", so the directory is expected to
        // end with its separator. With no default directory the name is used as given.
        if( fileName != null) {
         //calculate default path
            String defPath = VtoiInitParamCurConfig.getDefaultDir();
            
            if(defPath != null){
                StringBuffer buff = new StringBuffer();
                buff.append(defPath);
                buff.append(fileName);
                fileName = buff.toString();
            }
     
            fileNameField.setText( fileName );
        }
        
        browseButton = new PushButton( vtoiMsgBundle.getMessage("3101", false) );    
        browseButton.addActionListener( this );
        mainPanel.add( browseButton, -1, -1, 0, 1, 0, GridBagConstraints.NORTHWEST, 0.0, 0.0, 
                10, 10, 5, 10 );
        LWLabel clearLabel = new LWLabel();
        mainPanel.add( clearLabel, -1, -1, 0, 0, 1, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 0, 0, 0 );        
        
        //add buttons (Ok/Cancel) to bottom panel
        buttonPanel = new VtxButtonPanel();                
        okButton = new LWButton( vtoiMsgBundle.getMessage("3095", false) );
        okButton.setLeftmost(true);       
        buttonPanel.add( okButton );
        okButton.addActionListener( this );
        okButton.setDefault( true );

        cancelButton = new LWButton( vtoiMsgBundle.getMessage("3096", false) );
        cancelButton.setRightmost(true);
        buttonPanel.add( cancelButton );
        cancelButton.addActionListener( this );
    
        HelpButton helpButton = new HelpButton();
        setHelpBook( "master" );
        setHelpTopic( "VtoiExportStoredConfiguration" );
        buttonPanel.add( helpButton );
        
        setLayout(new BorderLayout());
        add( "Center", mainPanel );
        add( "South", buttonPanel );
        
        // pack sizes the dialog to its contents, and the checks below only raise it to at least
        // 360 by 180. For example, a packed 300 by 200 becomes 360 by 200.
        pack();
        
        //set minimum dialog's size:

        Dimension size = getSize();
            
        if( size.width < 360 )
            size.width = 360; 
        
        if( size.height < 180 )
            size.height = 180;    

        setSize( size );
    }

    void okButton_Clicked() {
        String value = fileNameField.getText();
        // Empty text leaves the dialog open and okPressed false, so OK does nothing until a name
        // is entered.
        if( !value.equals( "" ) ) {
            fileName = value;
            okPressed = true;
            // dispose ends the modal wait, so the caller sees okPressed true and the new fileName.
            this.dispose();
        }
    }

    void cancelButton_Clicked() {
        this.dispose();
    }

    /**
     * get File name specified by user
     */
    String getFileName() {
        return fileName;
    }

    /**
     * Button behavior
     */
    public void actionPerformed(ActionEvent e) {
        Object button = e.getSource();
        if (button == okButton) {
            okButton_Clicked();
        } else if (button == cancelButton) {
            cancelButton_Clicked();
        } else if ( button == browseButton ) {
        	browseButton_Clicked();
        }
    }
    /**
     * 
     * @return true if ok pressed
     */
    public boolean isOkPressed() {
        return okPressed;
    }
    /*
     * Opens the file dialog to specify the exported file name and path
     * 
     */
    void browseButton_Clicked()
    {    	
	 	// The file dialog only fills the text field. The chosen name is recorded when OK is
	 	// pressed.
	 	FileDialog fldia = new FileDialog( m_frame );
       
		fldia.setFile( "*.ora" );
      
        String defaultDir = VtoiInitParamCurConfig.getDefaultDir();
        if (defaultDir!=null)
        {
            fldia.setDirectory(defaultDir);
        }
	 	fldia.setMode( FileDialog.LOAD ); 
        fldia.setVisible( true );
		
		// getFile returns null when the user cancels, and then the field keeps its previous text.
		if (fldia.getFile() == null )
	    {
	    	return; // the user cancelled the dialog.
    	}

	    // getDirectory already ends with a separator, so the directory and file name are joined
	    // directly.
	    StringBuffer outFile = new StringBuffer().append( fldia.getDirectory() );
        outFile.append( fldia.getFile() );                      

        
        fileNameField.setText( outFile.toString() );
    }
    
    
	/**
	 * Returns true if the user export target chose "Save on client"
	 * 
	 */    
    public boolean isSaveOnClient()
    {
    	// Because the two boxes form one radio group, the client box's state alone tells which
    	// target was chosen.
    	return clientFileChkBox.getState();
    }
    //Event Listeners Region-----------------
    public void windowOpened(WindowEvent e) {
        fileNameField.requestFocus();
    }

    /**
     * Closing the window behaves like Cancel: okPressed stays false.
     */
    public void windowClosing(WindowEvent e) {
        dispose();
    }

    public void windowClosed(WindowEvent e) {}
    
  	public void windowIconified(WindowEvent e) {}
  	public void windowDeiconified(WindowEvent e) {}
  	public void windowActivated(WindowEvent e) {}
  	public void windowDeactivated(WindowEvent e) {}
  	 
  	public void itemStateChanged(ItemEvent evt) 
  	{
  		// Browse is enabled only while the client option is selected, and disabled for
  		// omsFileChkBox.
  		if( evt.getSource() == clientFileChkBox )
  			browseButton.setEnabled(true);
  		else if( evt.getSource() == omsFileChkBox )
  			browseButton.setEnabled(false);
  	}
}
