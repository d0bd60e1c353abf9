/*
 * Lets the user choose where the database is stored: a file system (a cluster file system on OPS
 * hosts), the storage manager, or raw devices with an optional mapping file. The choice is
 * recorded on the Host as a storage type. onCreatePage builds the controls, and initializePage
 * restores the selection from the Host and enables or disables wizard page sets to match.
 * itemStateChanged keeps the storage type, the must-finish flag and the page sets in step as the
 * user clicks. validate runs on leaving the page: it rewrites file-system paths, checks the
 * mapping file, or checks ASM and CSS state, then marks every later page for re-initialization.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.ASMCredentialsDialog;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vtx.VtxWindowsUtil;

public class StorageOptionsPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
  // Wizard Image
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/storage_options.gif");

  /**
   * The three storage option boxes share one checkbox group; selecting one sets the matching
   * storage type on the Host in itemStateChanged.
   */
  private LWCheckbox m_fileSystemChkBox;
  private LWCheckbox m_OSMChkBox;
  private LWCheckbox m_rawDevicesChkBox;

  /**
   * Mapping-file controls, used only with raw devices; the field and its browse button start
   * disabled and are switched on and off together.
   */
  private LWButton m_rawMapfileBrowseButton;
  private LWTextField m_rawMapfile;
  private LWCheckbox m_mapfileLocationChkBox;

  private int storageMode;
  /**
   * Set to true on every initializePage; cleared when validate gets code 2 or after the
   * credentials dialog in the code 4 branch is completed, so that dialog is shown at most once
   * until the page is initialized again.
   */
  private boolean m_needASMCreds;

  /**
   * Storage type values passed to Host.setStorageType and compared with Host.getStorageType;
   * initializePage and validate choose their branch by these numbers.
   */
  private static final int FILE_SYSTEM = 0;
  private static final int STORAGE_MANAGER = 1;
  private static final int RAW_DEVICES = 2;

  /**
   * Sets only the page image and title; the controls are built later in onCreatePage.
   */
  public StorageOptionsPage()
  {
    super();
    setImage(this.IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("STORAGE_OPTIONS_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    ResourceBundle ubundle = UtilResource.getUtilResource().getStringResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout grdBag = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();

    setHelpTopic("storage_options");

    contentPanel.setLayout(grdBag);

    // make the multi-line label and constrain it to the width
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("STORAGE_OPTIONS_DESC"));
    Layout.AddComponent(pageDesc, contentPanel, grdBag, constraints, 2, 18, -1, -1, 0, 1, 1.0, 0, new Insets(0, 0, 0, 0));

    // put storage options checkboxes in a checkbox group.
    LWCheckboxGroup storageOptionChkGrBox = new LWCheckboxGroup();
    // On OPS hosts the first option is labelled as a cluster file system. It starts selected, but
    // initializePage sets the real selection from the Host.
    m_fileSystemChkBox = new LWCheckbox(getHost().isOPS() ? ubundle.getString("CLUSTER_FILE_SYSTEM") : rbundle.getString("FILE_SYSTEM"), storageOptionChkGrBox, true);
    m_fileSystemChkBox.addItemListener(this);
    Layout.AddComponent(m_fileSystemChkBox, contentPanel, grdBag, constraints, 0, 18, -1, -1, 0, 1, 0, 0, new Insets(10, 0, 0, 0));

    ConstrainedMultiLineLabel fileSystemDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), getHost().isOPS() ? ubundle.getString("CLUSTER_FILE_SYSTEM_DESC") : rbundle.getString("FILE_SYSTEM_DESC"));
    Layout.AddComponent(fileSystemDesc, contentPanel, grdBag, constraints, 2, 18, -1, -1, 0, 1, 0, 0, new Insets(0, 20, 0, 0));

    m_OSMChkBox = new LWCheckbox(rbundle.getString("ORACLE_STORAGE_MANAGER"), storageOptionChkGrBox, false);
    m_OSMChkBox.addItemListener(this);
    Layout.AddComponent(m_OSMChkBox, contentPanel, grdBag, constraints, 0, 18, -1, -1, 0, 1, 0, 0, new Insets(10, 0, 0, 0));

    ConstrainedMultiLineLabel OSMConnDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("ORACLE_STORAGE_MANAGER_DESC"));
    Layout.AddComponent(OSMConnDesc, contentPanel, grdBag, constraints, 2, 18, -1, -1, 0, 1, 0, 0, new Insets(0, 20, 0, 0));

    m_rawDevicesChkBox = new LWCheckbox(rbundle.getString("RAW_DEVICES"), storageOptionChkGrBox, false);
    m_rawDevicesChkBox.addItemListener(this);
    Layout.AddComponent(m_rawDevicesChkBox, contentPanel, grdBag, constraints, 0, 18, -1, -1, 0, 1, 0, 0, new Insets(10, 0, 0, 0));

    ConstrainedMultiLineLabel rawDevicesDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("RAW_DEVICES_DESC"));
    Layout.AddComponent(rawDevicesDesc, contentPanel, grdBag, constraints, 2, 18, -1, -1, 0, 1, 0, 0, new Insets(0, 20, 0, 0));

    // The mapping-file box is outside the storage group, so it toggles independently; it starts
    // disabled and only enableDisableRawDevicePanel turns it on.
    m_mapfileLocationChkBox = new LWCheckbox(ubundle.getString("RAW_CONFIG_FILE"), false);
    m_mapfileLocationChkBox.addItemListener(this);
    m_mapfileLocationChkBox.setEnabled(false);
    Layout.AddComponent(m_mapfileLocationChkBox, contentPanel, grdBag, constraints, 0, 17, -1, -1, 1, 1, 0, 0, new Insets(0, 20, 0, 0));

    m_rawMapfile = new LWTextField();
    m_rawMapfile.setEnabled(false);
    Layout.AddComponent(m_rawMapfile, contentPanel, grdBag, constraints, 2, 17, -1, -1, 1, 1, 0, 0, new Insets(5, 10, 0, 0));

    m_rawMapfileBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
    m_rawMapfileBrowseButton.addActionListener(this);
    m_rawMapfileBrowseButton.setEnabled(false);
    Layout.AddComponent(m_rawMapfileBrowseButton, contentPanel, grdBag, constraints, 0, 17, -1, -1, 0, 1, 0, 0, new Insets(5, 10, 0, 10));

    // add a filler label, so that the above components get pinned to the top
    Layout.AddComponent(new LWLabel(), contentPanel, grdBag, constraints, 0, 18, -1, -1, 0, 1, 0, 1.0, new Insets(10, 0, 10, 10));
  }

  /**
   * Rebuilds the page state from the Host each time the page is initialized. It first resets the
   * credentials flag, and on an OPS host without an EE license it forces the storage manager. It
   * then selects the box for the stored type and sets the must-finish flag and page sets.
   */
  protected void initializePage()
  {
    WizardExt wizard = getWizard();
    m_needASMCreds = true;

    if (getHost().isOPS())
    {
      // Only OPS hosts check the license; a non-OPS host keeps all three options enabled here.
      boolean hasEELicense = getHost().getCommonAttributes().getOracleHomeObject().hasEELicense();

      if (!hasEELicense)
      {
        // without an EE license only the storage manager option is available
        m_fileSystemChkBox.setEnabled(false);
        m_rawDevicesChkBox.setEnabled(false);

        enableDisableRawDevicePanel(false);

        // Writing the type back to the Host makes the branch below select the storage manager box
        // and enable its pages.
        getHost().setStorageType(STORAGE_MANAGER);
      }
    }

    if (getHost().getStorageType() == STORAGE_MANAGER)
    {
      m_OSMChkBox.setState(true);

      wizard.setMustFinish(true);

      // An existing ASM instance gets OSM_EXISTING_PAGES; otherwise the full OSM_PAGES set is
      // enabled.
      if (ASMInstance.getInstance(getHost()).isASMPresent())
      {
        wizard.enablePages(DBCAWizard.OSM_EXISTING_PAGES);

      }
      else
      {
        wizard.enablePages(DBCAWizard.OSM_PAGES);
      }
    }
    else if (getHost().getStorageType() == RAW_DEVICES)
    {
      m_rawDevicesChkBox.setState(true);

      wizard.setMustFinish(true);

      enableDisableRawDevicePanel(true);
    }
    else
    {
      m_fileSystemChkBox.setState(true);

      // File system is the only choice that clears the must-finish flag; storage manager and raw
      // devices both set it.
      wizard.setMustFinish(false);

      wizard.disablePages(DBCAWizard.OSM_PAGES);

      enableDisableRawDevicePanel(false);
    }

    // A mapping-file path saved on the Host is restored; a null, empty or whitespace-only value
    // leaves the box and field as they are.
    String rawConfigFile = getHost().getRawConfigFile();

    if (rawConfigFile != null && !rawConfigFile.trim().equals(""))
    {
      m_mapfileLocationChkBox.setState(true);
      m_rawMapfile.setText(rawConfigFile);
    }
  }

  /**
   * The flag enables only the location box. The field and button are enabled only when both the
   * location box and the raw devices box are checked. For example, raw devices selected with the
   * location box checked enables both, and passing false with raw devices deselected disables
   * both.
   */
  private void enableDisableRawDevicePanel(boolean enable)
  {
    m_mapfileLocationChkBox.setEnabled(enable);

    m_rawMapfile.setEnabled(m_mapfileLocationChkBox.getState() && m_rawDevicesChkBox.getState());
    m_rawMapfileBrowseButton.setEnabled(m_mapfileLocationChkBox.getState() && m_rawDevicesChkBox.getState());
  }

  /**
   * Shows a wait cursor, then works by storage type: file system rewrites storage paths, raw
   * devices checks the mapping file, and the storage manager interprets the ASM check. The two
   * cancelled-credentials exits return false at once and skip the later-page reset at the end.
   * Every other path restores the cursor and invalidates later pages.
   */
  public boolean validate()
  {
    boolean bRetVal = true;
    Host host = getHost();

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, ((UIHost) host).getTopLevelFrame());

    if (host.getStorageType() == FILE_SYSTEM)
    {
      // Runs only when the control file attributes still carry OSMMode while file system is
      // chosen. The paths are then moved off the '+' form.
      if (host.getStorageAtributes().getControlfileAttributes().OSMMode)
      {
        String pathArray[] = new String[1];

        DBParameter destParam = getHost().getInitParamAttributes().getDBParameter("db_create_file_dest");

        // An included db_create_file_dest starting with '+' is replaced by the database area path,
        // and that path becomes the single storage path. Otherwise the datafile folder is used.
        // For example, '+DATA' becomes getDatabaseAreaInVars().
        if (destParam.isInclude() && destParam.getStringValue() != null && destParam.getStringValue().startsWith("+"))
        {
          destParam.setValue(host.getCommonAttributes().getDatabaseAreaInVars());
          pathArray[0] = destParam.getStringValue();
        }
        else
        {
          pathArray[0] = host.getCommonAttributes().getDatafileFolderInVars();
        }
        // In clone mode the clone attributes get the same single path as the storage attributes.
        getHost().getStorageAtributes().updateStorageAttributes(FILE_SYSTEM, getHost().getInitParamAttributes().isOMFMode(), pathArray);

        if (getHost().isModeSet(Host.CLONE_DB_CREATION_MODE))
        {
          getHost().getCloneAttributes().updateCloneAttributes(FILE_SYSTEM, pathArray[0]);
        }

        destParam = getHost().getInitParamAttributes().getDBParameter("db_recovery_file_dest");

        // The recovery destination follows the same '+' rule, but its value does not feed
        // pathArray.
        if (destParam.isInclude() && destParam.getStringValue() != null && destParam.getStringValue().startsWith("+"))
        {
          destParam.setValue(host.getCommonAttributes().getRecoveryAreaInVars());
        }

        // control_files is read from the storage attributes after updateStorageAttributes, so it
        // reflects the new file-system paths.
        getHost().getInitParamAttributes().getDBParameter("control_files").setValue(getHost().getStorageAtributes().getControlFiles());
      }
    }
    else if (host.getStorageType() == RAW_DEVICES)
    {
      // The mapping file is checked only when its box is checked. A blank field shows
      // INVALID_RAW_MAPFILE and fails; otherwise the Host's verifier decides the result.
      if (m_mapfileLocationChkBox.getState())
      {
        if (m_rawMapfile.getText() != null && !m_rawMapfile.getText().trim().equals(""))
        {
          bRetVal = host.getVerifier().validateRawConfigFile(m_rawMapfile.getText());
        }
        else
        {
          host.getMessageHandler().showMessage(UtilResource.getUtilResource().getMessageResource().getString("INVALID_RAW_MAPFILE"));
          bRetVal = false;
        }
      }

      // Skip OMF pages and OSM pages
      getWizard().disablePages(DBCAWizard.OMF_PAGES);
      // These page sets are disabled even when the mapping-file check has failed.
      getWizard().disablePages(DBCAWizard.OSM_PAGES);

    }
    else if (host.getStorageType() == STORAGE_MANAGER)
    { // check the state of CSS and ASM
      // validateASM returns a status code, and each branch below handles one value. A code not
      // listed leaves bRetVal true, so the page is accepted.
      ASMInstance osmInstance = ASMInstance.getInstance(host);

      int retVal = osmInstance.validateASM();

      bRetVal  = true;      

      // Codes 1024, 2048 and 4096 follow one pattern. A message with the CSS add or reset command
      // substituted is shown, followed on Unix by ROOT_NOTE, and validation fails. The cursor is
      // restored first so the dialog is not shown under the wait cursor.
      if (retVal == 1024) 
      {         
         Trace.out("No CSS present.");
         String values[] = new String[1]; 
         values[0] = host.getCommonAttributes().getOracleHomeObject().getCSSAddCommand();
        
         VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());

         StringBuffer  message = new StringBuffer( 
               MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("CSS_NOT_PRESENT_ERROR"), values)); 
         if (OsUtilsBase.isUnix())
         {
           message.append (" ");
           message.append
             (UtilResource.getUtilResource().getMessageResource().getString("ROOT_NOTE"));
         }                  
         host.getMessageHandler().showMessage(message.toString(), 1);
         bRetVal = false;
      }
      else if (retVal == 2048)
      { 
         Trace.out("CSS Not Running");
         String values[] = new String[1]; 
         values[0] = host.getCommonAttributes().getOracleHomeObject().getCSSResetCommand();

         VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());

         StringBuffer message = new StringBuffer(
              MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("CSS_DOWN_ERROR"), values)); 
         if (OsUtilsBase.isUnix())
         {
           message.append (" ");
           message.append
             (UtilResource.getUtilResource().getMessageResource().getString("ROOT_NOTE"));
         }
         host.getMessageHandler().showMessage(message.toString(), 1);
         bRetVal = false;
      }
      else if (retVal == 4096)
      {
         Trace.out("CSS Running but not compatible with 10.2 DB/ASM");
         String values[] = new String[1]; 
         values[0] = host.getCommonAttributes().getOracleHomeObject().getCSSResetCommand();

         VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());

         StringBuffer  message = new StringBuffer(
               MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("CSS_COMPATIBLE_ERROR"), values)); 
         if (OsUtilsBase.isUnix())
         {
           message.append (" ");
           message.append
             (UtilResource.getUtilResource().getMessageResource().getString("ROOT_NOTE"));
         }
         host.getMessageHandler().showMessage(message.toString(), 1);
         bRetVal = false;
      }
      else if (retVal == 2)
      {
         Trace.out("No ASM present.");                    
         m_needASMCreds = false;   
      }
      
      else if (retVal == 4)
      {
         // With code 4 the new-instance pages are skipped. An incompatible CSS shows
         // CSS_UPGRADE_ERROR and fails validation, but the credentials dialog can still follow.
         Trace.out("ASM is present and started.");
         getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);

         if (!osmInstance.isCSSCompatible())
         {
           String values[] = new String[1]; 
           values[0] = host.getCommonAttributes().getOracleHomeObject().getCSSResetCommand();

           VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());

           StringBuffer message = new StringBuffer(
                MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("CSS_UPGRADE_ERROR"), values)); 
           if (OsUtilsBase.isUnix())
           {
             message.append (" ");
             message.append
               (UtilResource.getUtilResource().getMessageResource().getString("ROOT_NOTE"));
           }
           host.getMessageHandler().showMessage(message.toString(), 1);
           bRetVal = false;
         }
         // Credentials are asked only on a non-OPS host with EM configuration selected and the
         // flag still set. Cancelling returns false at once; completing the dialog clears the
         // flag.
         if (!host.isOPS() && m_needASMCreds && host.getCommonAttributes().isEMConfigSelected())
         {
           ASMAttributes asmAttr = new ASMAttributes(host);
           ASMCredentialsDialog creds = new ASMCredentialsDialog(host,asmAttr);

           VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());

           creds.show();

           if (creds.isCancelled())
           {
              return false;
           }
           m_needASMCreds = false;
         }
      }     
      else if (retVal == 8)
      {
         Trace.out("ASM present but not startable, querying user..");
         VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());

         // The user is asked whether to go on; only the answer 4 passes and enables the OSM_PAGES
         // set, and any other answer fails validation.
         if (host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("OSM_NOT_RUNNING_DBCREATE"), 
             0, 3, 4) != 4) 
         {
            bRetVal = false;
         }
         else
         {
            getWizard().enablePages(DBCAWizard.OSM_PAGES);
            bRetVal = true;
         }

      }
      else if (retVal == 16)
      {
         Trace.out("ASM present but not startable on one or more remote nodes, informing user to manually configure.");
         // Code 16 is handled as a RAC instance: the current node and its error message fill
         // OSM_REMOTE_START_ERROR. A follow-up question then decides the result, and answer 4
         // passes and skips the new-instance pages.
         ASMInstanceRAC osmInst = (ASMInstanceRAC)ASMInstance.getInstance(host);
         String[] args = {osmInst.getCurrentNode(), osmInst.getErrMsg()};
         VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());
         host.getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("OSM_REMOTE_START_ERROR"), args));
         if (host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("OSM_NOT_RUNNING_REMOTE_DBCREATE"), 
             0, 3, 4) != 4) 
         {
            bRetVal = false;
         }
         else
         {
            getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);
            bRetVal = true;
         }
      }
      else if (retVal == 64)
      {
         // Codes 64 and 256 show a fixed message and always fail.
         Trace.out("ASM present but is SI ASM.  Cannot proceed.");
         VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());
         host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("LOCAL_ASM_SI_DBCREATE"));
         bRetVal = false;
      }
      else if (retVal == 256)
      {
         Trace.out("ASM not present on local node but is present on remote node. Cannot proceed.");
         VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());
         host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("NO_LOCAL_ASM_PRESENT_DBCREATE"));
         bRetVal = false;
      }
      else if (retVal == 32)
      {
         Trace.out("Need SYSDBA credentials to ASM instance.  Querying user...");
         // Code 32 skips the new-instance pages and always shows the credentials dialog.
         // Cancelling returns false; otherwise the page passes and the credentials flag is left
         // unchanged.
         getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);
         ASMAttributes asmAttr = new ASMAttributes(host);
         ASMCredentialsDialog creds = new ASMCredentialsDialog(host,asmAttr);
         VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());

         creds.show();

         if (creds.isCancelled())
         {
           return false;
         }
      }
      else if (retVal == 512) // Failure on remote node
      {
        // The RAC instance's own error message is shown as is.
        ASMInstanceRAC osmInst = (ASMInstanceRAC)ASMInstance.getInstance(host);
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());
        host.getMessageHandler().showMessage(osmInst.getErrMsg());
        bRetVal = false;
      }
      else if (retVal == 16384)
      {
        // Code 16384 fails without showing any message.
        bRetVal = false;
      }
    } 
    // Restores the cursor for every branch that reaches here, including those that already
    // restored it before a dialog.
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost) host).getTopLevelFrame());

    WizardExt wizard = getWizard();
    // Starts at the page after the current one, so this page and earlier pages keep their state; a
    // changed storage choice makes each later page initialize again.
    int pageCnt = wizard.getPageCount();
    
    // invalidate all pages after this page
    for (int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
    {
      ((WizardPageExt) wizard.getPageAt(i)).setInitNeeded();
    }

    return bRetVal;
  }

  /**
   * Reacts to the selection event of the newly selected box. For the file system and storage
   * manager boxes, deselection events do nothing. Deselecting raw devices disables the mapping
   * panel.
   */
  public void itemStateChanged(ItemEvent event)
  {
    WizardExt wizard = getWizard();
    UIResource.getUIResource().getResource();

    // db_create_file_dest is looked up on every event, but it is changed only when raw devices is
    // selected.
    DBParameter omfparam = getHost().getInitParamAttributes().getDBParameter("db_create_file_dest");

    // file system
    if (event.getSource() == m_fileSystemChkBox)
    {
      if (m_fileSystemChkBox.getState() == true)
      {
        // File system enables the OMF pages, skips the OSM pages and clears the must-finish flag.
        wizard.setMustFinish(false);
        // skip OSM pages
        wizard.disablePages(DBCAWizard.OSM_PAGES);
        // enable OMF pages
        wizard.enablePages(DBCAWizard.OMF_PAGES);

        // set the storage type
        getHost().setStorageType(FILE_SYSTEM);

      }
    }
    // storage manager
    else if (event.getSource() == m_OSMChkBox)
    {
      if (m_OSMChkBox.getState() == true)
      {
        wizard.setMustFinish(true);

        // Like initializePage, this picks OSM_EXISTING_PAGES when an ASM instance exists and
        // OSM_PAGES otherwise. In both cases the OMF pages are enabled as well.
        if (ASMInstance.getInstance(getHost()).isASMPresent())
        {
          wizard.enablePages(DBCAWizard.OSM_EXISTING_PAGES);

        }
        else
        {
          wizard.enablePages(DBCAWizard.OSM_PAGES);
        }
        wizard.enablePages(DBCAWizard.OMF_PAGES);
        // set the storage type
        getHost().setStorageType(STORAGE_MANAGER);
      }
    }
    // raw devices
    else if (event.getSource() == m_rawDevicesChkBox)
    {
      if (m_rawDevicesChkBox.getState() == true)
      {
        wizard.setMustFinish(true);
        // skip OSM and OMF pages
        wizard.disablePages(DBCAWizard.OSM_PAGES);
        wizard.disablePages(DBCAWizard.OMF_PAGES);

        enableDisableRawDevicePanel(true);

        // set the storage type
        getHost().setStorageType(RAW_DEVICES);

        // Raw devices excludes db_create_file_dest; choosing another option later does not include
        // it again here.
        omfparam.setInclude(false);
      }
      else
      {
        enableDisableRawDevicePanel(false);
      }
    }
    // raw devices config. file
    else if (event.getSource() == m_mapfileLocationChkBox)
    {
      // Toggling the location box switches the field and button directly, without checking whether
      // raw devices is selected.
      if (m_mapfileLocationChkBox.getState() == true)
      {
        m_rawMapfile.setEnabled(true);
        m_rawMapfileBrowseButton.setEnabled(true);
      }
      else
      {
        m_rawMapfile.setEnabled(false);
        m_rawMapfileBrowseButton.setEnabled(false);
      }
    }
  }

  /**
   * Invoked when an action occurs.
   */
  public void actionPerformed(ActionEvent event)
  {
    // Opens a load dialog that starts from the path already in the field. If the user picks a
    // file, the field is replaced with the dialog's directory followed by the file name.
    if (event.getSource() == m_rawMapfileBrowseButton)
    {
      FileDialog fileDlg = new FileDialog(((UIHost) getHost()).getTopLevelFrame(), "", FileDialog.LOAD);

      ResourceBundle ubundle = UtilResource.getUtilResource().getStringResource();

      fileDlg.setTitle(ubundle.getString("RAW_CONFIG_FILE_TITLE"));

      String text = m_rawMapfile.getText();

      // The text is split at the last separator into a starting directory and file name. For
      // example, /u01/raw.conf with '/' gives directory /u01 and file raw.conf. Text without a
      // separator leaves the dialog's defaults.
      if (!text.equals(""))
      {
        int index = text.lastIndexOf(File.separator);
        if (index != -1)
        {
          fileDlg.setDirectory((text.substring(0, index)));
          if (text.length() >= index + 1)
            fileDlg.setFile(text.substring(index + 1, text.length()));
        }
      }
      fileDlg.setVisible(true);

      String fileName = fileDlg.getFile();
      String dir = fileDlg.getDirectory();

      // getFile returns null when the dialog is cancelled, which leaves the field unchanged.
      if (fileName != null)
        m_rawMapfile.setText(dir + fileName);
    }
  }
}
