/*
 * Builds a wizard panel that asks for the directory to hold the inventory and, when the bootstrap
 * reports that a Unix group is needed, the group that should own it. The constructor stacks a
 * location sub-panel (a text field plus a browse button that opens a directory dialog) and, on
 * Unix, a combo box that getGroups fills without duplicates. validateInput checks the typed
 * location through validateInvLocForSetup, which may create the directory or write into it, and
 * checks the group only after the location passes. Validation messages go through the session
 * interface manager, and both getters trim their text and turn null into an empty string.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import oracle.bali.share.nls.StringUtils;
import oracle.ewt.button.PushButton;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbStackLayout;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmTitlePanel;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpInvLocationPanel extends OiifpWizPanel
implements ActionListener
{

    private static final boolean s_debug = false;
    private static final int s_debugCategory = 256;
    /** Max size of the components label */
    private static final int s_sComponentsLabelSize = 44;

    private OiifwWizDialog m_wd = null;
    private LWTextField    m_textField = null;
    private PushButton     m_browse = null;
    private LWLabel        m_compLocLabel = null;
    private TextWrapper    m_twrap = null;
    private Font           m_font_plain = null;
    private OiifpComboBoxPanel m_cbPanel = null;
    /**
     * Placement constraint handed to the OiifbStackLayout with each sub-panel the constructor
     * adds.
     */
    private String m_layoutDesc = "Fill Left Top";
    private String m_strProdFileLoc = null;  
    /**
     * Set once in the constructor; it selects the title text, decides whether the group sub-panel
     * and m_cbPanel exist, and decides whether validateInput checks a group.
     */
    private boolean m_bIsUnix = false;
    /**
     * Group supplied through setUnixInstallGroup; getGroups puts it first in the combo list when
     * it is non-empty.
     */
    private String m_sUserSpecifiedGroup = null;

    // Spacing between components
    private static final int CONTENT_GAP = 3;

    public OiifpInvLocationPanel()
    {
        this("");
    }

    /**
     * The steps run in a fixed order: the font and the text wrapper must exist before the create
     * methods use them, and m_bIsUnix must be known before the title is chosen and before deciding
     * whether to add the group sub-panel.
     */
    public OiifpInvLocationPanel(String defaultVal)
    {
        super("");

        m_strProdFileLoc = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_PROD_FILES_LOC");; 

        m_font_plain = new Font(
                    OiixResourceBundle.getString(
                    "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_DEFAULT_FONT"),
                    OiixLanguage.getFontStyle(Font.PLAIN), 12);
        
        m_twrap = WordWrapper.getTextWrapper();
        
        // stack the sub-panels vertically
        dlgPanel.setLayout(new OiifbStackLayout(1));
        
        // Only this bootstrap query decides whether a group is requested, so the same flag drives
        // the title key, the layout and validateInput.
        m_bIsUnix = new OiipgBootstrap().isUnixGroupNeeded();

        setTitleLabel(
              OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                           m_bIsUnix ? 
                                             "S_SPECIFY_INVENTORY_LOC_AND_CREDENTIALS" :
                                             "S_SPECIFY_INVENTORY_LOC"));
   
        // This call assigns m_textField and m_browse, so the location getters and setters work
        // only once the constructor has finished.
        LWContainer invLocationPanel = createInventoryLocationPanel(defaultVal);
        
        // add inv location panel
        dlgPanel.add(m_layoutDesc, invLocationPanel);

        if (m_bIsUnix)
        {
            LWContainer unixGroupPanel = createUnixGroupListPanel();
            dlgPanel.add(m_layoutDesc, unixGroupPanel);
        }

        // Lays the panel out again after the sub-panels have been added.
        validate();
    }

    public void setWizDialog(OiifwWizDialog wd)
    {
        m_wd = wd;
    }
    
    /** 
     * Returns the user selected group to become the owner of inventory foldr.
     */
    public String getUnixInstallGroup()
    {
       String v_strUnixGrpName  = m_cbPanel.getSelectedItem();
       
       return ( v_strUnixGrpName != null ) ? v_strUnixGrpName.trim() : "" ; 
    }

    /**
     * Stores the group and then rebuilds the whole combo list, so the given group moves to the top
     * ahead of the session and system groups.
     */
    public void setUnixInstallGroup(String sGrp)
    {
       m_sUserSpecifiedGroup = sGrp;
       m_cbPanel.setItems(getGroups());
       validate();
    }

  /**
   * Return the path to the inventory from the GUI panel 
   */

   public String getInventoryLocation()
   {
        String v_strInvLocation = m_textField.getText();
        return ( null != v_strInvLocation ) ? v_strInvLocation.trim() : "";
   }

   /**
    * Initialize the inventory location text field with the supplied string
    */
    
   public void setInventoryLocation(String p_strInvLocation)
   {
        // Null becomes an empty field, and the value is trimmed the same way getInventoryLocation
        // trims what it reads back.
        m_textField.setText(p_strInvLocation != null ? p_strInvLocation.trim() : "");
   }       
   
   /**
    * Builds the combo choices in priority order, skipping any entry already present: the
    * user-specified group, the session's UNIX_GROUP_NAME value, the user's current group, the
    * user's active group, then every group from OiipgEnvironment.getUnixGroups. For example, with
    * the group "dba" specified, the variable set to "oinstall" and a current group of "dba", the
    * list starts with [dba, oinstall], and the duplicate "dba" is not added again.
    */
   private ArrayList getGroups()
   {
       ArrayList saGroup = new ArrayList(4);
       if ( m_sUserSpecifiedGroup != null && 
            m_sUserSpecifiedGroup.length() > 0 &&
            !saGroup.contains(m_sUserSpecifiedGroup) )
       {
           saGroup.add(m_sUserSpecifiedGroup);
       }

       OiicInstallSession oSession = (OiicInstallSession)OiicSessionInterfaceManager.getInterfaceManager().getSession();
       
       OiisVariable oUnixGroup      = oSession.getSessionContext().getVariable("UNIX_GROUP_NAME");
       
       // A null or empty session value is skipped by the check below, so only a set variable
       // contributes an entry.
       String sUnixGroup = (String)oUnixGroup.getValue();
       
       if ( sUnixGroup != null && sUnixGroup.length() > 0 &&
            !saGroup.contains(sUnixGroup) )
       {
           saGroup.add(sUnixGroup);
       }
        
       String v_strUser = System.getProperty("user.name");
       
       String sCurGrp = OiipgEnvironment.ssgetCurrentGroupOfUserux( v_strUser );
       // The lookup may return the literal "ErrorException"; that result, like null, is left out
       // of the list.
       if ( sCurGrp != null && !sCurGrp.equals("ErrorException") &&  
           ! saGroup.contains(sCurGrp))
       {
           saGroup.add(sCurGrp);
       }
 
       String sActiveGrp = OiipgEnvironment.ssgetCurrentActiveUserGroupux( v_strUser );
       if ( sActiveGrp != null && !sActiveGrp.equals("ErrorException") &&  
           ! saGroup.contains(sActiveGrp))
       {
           saGroup.add(sActiveGrp);
       }

       String[] sGroups = OiipgEnvironment.getUnixGroups();
       
       int nLength = sGroups.length;

       // System groups come last, and any already added from the sources above is not repeated.
       for(int i=0; i<nLength; i++)
       {
           if ( !saGroup.contains(sGroups[i]) )
                {
                   saGroup.add(sGroups[i]);
                }
         }
       return saGroup;
}

    /**
     * Validates the inventory location and, on Unix, the selected group.
     */
    public boolean validateInput()
    {
        // The && below short-circuits, so an invalid location stops validation before the group is
        // checked, and only on Unix is the group checked at all.
        String input = getInventoryLocation();
        boolean v_bRetVal = validateInvLocForSetup(input);

        if ( m_bIsUnix && v_bRetVal )
        {
            input = getUnixInstallGroup();
            v_bRetVal = validateUnixGroupNameForSetup(input);
        }
     
      return v_bRetVal;
    }

    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        // The browse button is the only source this listener is registered on in the shown code;
        // other sources are ignored.
        if (source == m_browse)
        {
            onBrowse();
        }
    }

    private void onBrowse()
    {
        // wait cursor while the dialog is prepared
        OiifmCursorUtil.setCursor(3,this);
        
        // The file-system helper supplies the drive list; when it returns null the dialog keeps
        // its own drives.
        OiipgFileSystem pgFS   = new OiipgFileSystem();
        OiifmDirectoryDlg dirDlg =  new OiifmDirectoryDlg(
                              WindowUtils.parentFrame(this),
                              OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CHOOSE_DIR"));
        dirDlg.setCenterOver(this);
        dirDlg.setCreateAllowed(true);
        dirDlg.setMessage(StringUtils.stripMnemonic(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_INV_LOC_PROMPT")));
        DirectoryDrive[] volumes = pgFS.getDirectoryDrives();

        if( volumes != null )
        {
            dirDlg.setDrives( volumes);
        }

        String defaultDir = getInventoryLocation();
        // With an empty field the dialog starts at the file-system root, which is File.separator,
        // e.g. "/".
        if( defaultDir.length() == 0 ){ defaultDir = File.separator; }

        File curDir = new File(defaultDir);

        // back to the normal cursor
        OiifmCursorUtil.setCursor(0,this);

        File chosenDir = dirDlg.runDialog(curDir);
        // A null result leaves the text field unchanged; otherwise the field receives the absolute
        // path of the chosen directory.
        if( chosenDir != null)
        {
            String dirStr = chosenDir.getAbsolutePath();
            m_textField.setText(dirStr);
        }
    }
    
    
    /**
     * Shows the message in an error alert titled with the inventory-location resource string,
     * unlike validateInvLocForSetup, which reports through the session manager.
     */
    public void showAlert(String sMessage)
    {
      String sTitle = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                   "S_INVENTORY_LOC");
      
      OiifmAlert.displayError(sMessage, sTitle);
    }

    /**
     * Checks that the given inventory location is usable, creating it
     * if it does not exist yet.
     */
    public boolean validateInvLocForSetup(String input)
    {
        OiicSessionInterfaceManager osim =
                  OiicSessionInterfaceManager.getInterfaceManager();
        
        // When true, the write test is skipped and a SecurityException is swallowed, so the method
        // falls through to returning true.
        boolean bCheck = new OiipgBootstrap().ignoreLocChecks();
        
        input = (null != input) ? input.trim() : "";

        if(input.length() == 0 )
        {
            String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                   "S_INV_LOC_NULL_ERR");
            osim.showMessage(sMsg);
            return false;
        }

        // Every File check in the try block below can throw SecurityException, which the catch at
        // the end handles.
        File f = new File (input);
        try
        {
            if (f.exists())
            { // inv location is not null and it exists

               //Check whether the inventory already exists
               String sPath = OiixPathOps.concatPath( input,
                                                      "ContentsXML" );
               File fContentsXML = new File( sPath );
               
               // A ContentsXML subdirectory marks an existing inventory, so this location is
               // rejected rather than reused.
               if ( fContentsXML.exists() && fContentsXML.isDirectory() )
               {
                   
                   String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirLogRuntimeRes",
                       "S_CLEAN_MACHINE_WITH_EXISTING_DEFAULT_CENTRAL_INVENTORY",
                           new Object[] {input,input});
               
                   // an inventory already exists here; the user has to pick another location
                   osim.showMessage(sMsg);
                   return false;
               }
               else if (!f.isDirectory())
               {
                    // inv location is not a directory
                    String sMsg = OiixResourceBundle.getString(
                                                           "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                           "S_INV_LOC_INVALID_ERR");
                    osim.showMessage(sMsg);
                    return false;
               }
               else
               {
                    // check for platform
                    if (!OiiiInstallAreaControl.readPlatformFile(input))
                    {
                        Object[] msgArgs = {input};
                        String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                               "S_INV_LOC_PLATFORM_ERR" , msgArgs); 
                                                              
                        osim.showMessage(sMsg);
                        return false;
                    }
                    
                    if (!bCheck)
                    {
                     boolean bRet = true;
                     
                        // check whether user has write permission by opening
                        // install.inventory and writing the platform file
                        
                        if (!input.endsWith(File.separator))
                            input = input + File.separator;

                        File    invFile = new File(input + "install.inventory");
                        // Records whether install.inventory existed before the test, so that only
                        // a file created by the test is deleted afterwards.
                        boolean bDelete = true;
                        
                        if( invFile.exists() )
                            bDelete = false;
                        
                        FileOutputStream op = null;
                        
                        try
                        {   
                            // Opened in append mode, so an existing install.inventory keeps its
                            // contents while the open still proves the directory is writable.
                            op = new FileOutputStream(input + "install.inventory", true);                      
                            
                            // Writes the platform file into the location as part of the same
                            // permission test; any IOException marks the location as not writable.
                            OiiiInstallAreaControl.writePlatformFile(input);
                    }
                        catch (IOException ie)
                       {
                           bRet = false;
                        }
                        finally
                        {
                            // A failure to close the stream also counts as a permission failure.
                            try
                            {
                                if ( op != null )
                                    op.close();
                            }
                            catch(IOException ie)
                            {
                            bRet = false;
                        }
                    }

                        // The file is removed whether or not the test succeeded, as long as it did
                        // not exist before the test.
                        if(bDelete)
                            invFile.delete();
                        
                        if (!bRet)
                    {
                        String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_INV_LOC_PERM_ERR");
                        osim.showMessage(sMsg);
                        return false;
                    }
                }
                }
            }
            else
            { // inv location does not exists - create it
                // The full path is created, including missing parents; a false result is reported
                // as a creation error.
                if (OiixFileOps.mkdirs(f))
                {
                    return true;
                }
                
                String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_INV_LOC_CREATE_ERR");
                osim.showMessage(sMsg);
                return false;
            }
        }
        catch(SecurityException se)
        {
            if (!bCheck)
            {
                // The stack trace is printed and the permission message shown only when checks are
                // enabled; otherwise execution falls through to return true.
                se.printStackTrace();
                String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_INV_LOC_PERM_ERR");
                osim.showMessage(sMsg);
                return false;
            }
        }
        
        return true;
    }

    /**
     * Always accepts the group in the shown code, so on Unix validateInput's result depends only
     * on the location.
     */
    public boolean validateUnixGroupNameForSetup(String input)
    {
        return true;
    }
    
    private LWContainer createInventoryLocationPanel(String defaultVal)
    {
        LWContainer invLocationPanel = new LWContainer(new
                                                BorderLayout(0, 0));

        // Joins the introduction text and the product-files size text with a single space into one
        // wrapped body label.
        String prompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                             "S_INV_LOC_INTRO") + " " +
                        OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                             "S_PROD_FILES_SIZE");
           
        MultiLineLabel bodyLabel3;
        bodyLabel3 = new MultiLineLabel(m_twrap,prompt);
        // The aspect ratio and plain font are the same settings createUnixGroupListPanel uses, so
        // the two body labels look alike.
        bodyLabel3.setPreferredAspectRatio((float)0.00);
        bodyLabel3.setFont(m_font_plain);        

        LWContainer pPanel = new LWContainer(new BorderLayout(0, 0));
        OiifmTitlePanel titlePanel;
        // The title panel pairs the wrapped text with pPanel, which receives the prompt label and
        // the field row below.
        titlePanel = new OiifmTitlePanel(bodyLabel3,pPanel);

        invLocationPanel.add(titlePanel, BorderLayout.CENTER);

        prompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                "S_INV_LOC_PROMPT");
        // label
        LWLabel invLocLabel = new LWLabel(prompt);
        pPanel.add(invLocLabel,BorderLayout.NORTH);

        // text and button
        LWContainer dPanel = new LWContainer();
        pPanel.add(dPanel,BorderLayout.CENTER);

        // use a GridBagLayout for our host panel
        GridBagLayout gridbag = new GridBagLayout();
        dPanel.setLayout(gridbag);

        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(CONTENT_GAP, 0, CONTENT_GAP, CONTENT_GAP);
        c.anchor = GridBagConstraints.NORTHWEST;
        // With weights of 0.99 against the button's 0.01, nearly all extra width goes to the text
        // field.
        c.weightx = 0.99;
        c.weighty = 0.98;
        // GridBagConstraints.REMAINDER is 0, so REMAINDER - 1 is -1, the value of RELATIVE: the
        // text field is next-to-last in its row and the browse button ends the row.
        c.gridwidth = GridBagConstraints.REMAINDER - 1;
        c.fill =  GridBagConstraints.HORIZONTAL;

        m_textField = new LWTextField(defaultVal);
        gridbag.setConstraints(m_textField, c);

        dPanel.add(m_textField);
        // Associates the prompt label with the field, so the label's mnemonic and accessibility
        // point at it.
        invLocLabel.setLabelFor(m_textField);
        c.weightx = 0.01;
        c.gridwidth = GridBagConstraints.REMAINDER;
        String str = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                 "S_BROWSE_BUTTON");

        m_browse = new PushButton(str);
        m_browse.setEnabled(true);
        m_browse.setFocusable(true);
        // The panel listens for its own button, and actionPerformed sends the click to onBrowse.
        m_browse.addActionListener(this);
        m_browse.setRightmost(true);
        m_browse.setVisible(true);

        gridbag.setConstraints(m_browse,c);
        dPanel.add(m_browse);

        return (invLocationPanel);
    }

    private LWContainer createUnixGroupListPanel()
    {
        LWContainer unixGroupPanel = new LWContainer(new
                                                BorderLayout(0, 0));

        String prompt;

        // The newlines add a blank line of padding above and below the group prompt in the wrapped
        // label.
        prompt = "\n" + 
                 OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                "S_UNIX_GROUP_PROMPT") + "\n";
                                      
        MultiLineLabel bodyLabel3;
        bodyLabel3 = new MultiLineLabel(m_twrap,prompt);
        bodyLabel3.setPreferredAspectRatio((float)0.00);
        bodyLabel3.setFont(m_font_plain);        

        LWContainer pPanel = new LWContainer(new BorderLayout(0, 0));
        OiifmTitlePanel titlePanel;
        titlePanel = new OiifmTitlePanel(bodyLabel3,pPanel);

        unixGroupPanel.add(titlePanel, BorderLayout.CENTER);

        prompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                "S_UNIX_GROUP_LABEL");

        // label
        LWLabel unixGrpLabel = new LWLabel(prompt);
        pPanel.add(unixGrpLabel,BorderLayout.NORTH);

        // group combo box
        LWContainer dPanel = new LWContainer();
        pPanel.add(dPanel,BorderLayout.CENTER);

        // use a GridBagLayout for our host panel
        GridBagLayout gridbag = new GridBagLayout();
        dPanel.setLayout(gridbag);

        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(CONTENT_GAP, 0, CONTENT_GAP, CONTENT_GAP);
        c.anchor = GridBagConstraints.NORTHWEST;
        // Unlike the location row, this row has only the combo box, so it takes the full
        // horizontal weight.
        c.weightx = 1.0;
        c.weighty = 0.98;
        c.gridwidth = GridBagConstraints.REMAINDER - 1;
        c.fill =  GridBagConstraints.HORIZONTAL;

        // The list is computed once here, while m_sUserSpecifiedGroup is still null;
        // setUnixInstallGroup later replaces it with a recomputed list.
        m_cbPanel = new OiifpComboBoxPanel(getGroups(), "", true, 
                                              m_font_plain , null , 0, 310);
        gridbag.setConstraints(m_cbPanel, c);

        dPanel.add(m_cbPanel);
        // The label targets the inner combo component returned by getComboBoxPanel rather than the
        // wrapper panel.
        unixGrpLabel.setLabelFor(m_cbPanel.getComboBoxPanel());

        return (unixGroupPanel);
    }
    
    //for debug (as a standalone) 
    public static void main(String[] args) 
    {
      Frame f = new Frame();
      OiifpInvLocationPanel p = new OiifpInvLocationPanel("");
      f.add(p);
      f.setSize(600, 600);
      f.setVisible(true);      
    } 

}
