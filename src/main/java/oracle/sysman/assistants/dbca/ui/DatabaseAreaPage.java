/*
 * Builds and drives a wizard page for choosing where the new database's files go. The page offers
 * three options in one checkbox group: keep the template's locations, use one common location
 * (m_databaseDestEdit), or use Oracle-managed files with a database area (m_dbCreateFileDestEdit)
 * tied to the init parameter db_create_file_dest. onCreatePage must run first because it creates
 * every component that initializePage, the listeners and validate dereference. initializePage
 * picks the option from the parameter or the command line. Item and action events toggle sections,
 * prefill fields and browse. validate checks the chosen field, writes db_create_file_dest,
 * control_files and storage attributes, then marks later pages for re-initialization.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.AvailableDGDialog;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.assistants.util.step.StepContext;

public class DatabaseAreaPage extends DBCAWizardPageExt implements
            ItemListener,
            ActionListener
{

    /**
     * Loaded relative to this class when each page instance is constructed, then handed to
     * setImage in the constructor.
     */
    private final Image              IMAGE                      = ImageUtils.getImageResource(
                                                                        getClass(),
                                                                        "images/database_area.gif");

    /**
     * The three option checkboxes share the one LWCheckboxGroup built in onCreatePage, so they act
     * as a radio group and the code treats at most one as selected.
     */
    private LWCheckbox               m_databaseDestChkBox;     // database_area_option checkbox
    private LWCheckbox               m_templateLocationsChkBox;      //template_locations_option checkbox
    private LWCheckbox               m_omfChkBox;              // use_omf checkbox
    private LWButton                 m_datafileBrowseButton;             // browse button for the database file location
    private LWButton                 m_multiplexButton;             // multiplex redo button
    private LWButton                 m_databaseAreaBrowseButton;       // browse button for the database area
    private LWButton                 m_variablesButton;                // variables button
    /**
     * Holds the common location: a directory path on file-system storage, or a disk group name
     * under ASM (validate passes it to setCurrentDiskGroupName).
     */
    private LWTextField              m_databaseDestEdit; 
    /**
     * Holds the value written to db_create_file_dest when the managed-files option is chosen.
     */
    private LWTextField              m_dbCreateFileDestEdit; 
    private LWLabel                  m_databaseAreaLabel;               
    private LWLabel                  m_databaseDestLabel;                   
    private ConstrainedMultiLineLabel m_databaseAreaDesc;

    /**
     * Only sets the image and the title here; all controls are created later in onCreatePage.
     */
    public DatabaseAreaPage()
    {
        super();
        this.setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        this.setLabel(rbundle.getString("DATABASE_AREA_TITLE"));
    }

    protected void onCreatePage()
    {
        // Rows are added top to bottom in call order; each label, text field and Browse trio
        // shares a row that the button closes with REMAINDER.
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) this.getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setHelpTopic("dbcadb_file_locations");
        contentPanel.setLayout(gbl);
        
        ConstrainedMultiLineLabel dbCreateFileDestDesc = new ConstrainedMultiLineLabel(
                WordWrapper.getTextWrapper(), rbundle.getString("FILE_LOCATIONS_DESC"));
        Layout.AddComponent(dbCreateFileDestDesc, contentPanel, gbl, gbc,
                0, GridBagConstraints.WEST, GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                0.0d, 0.0d, new Insets(0, 0, 0, 0));

        //template_locations_option option
        LWCheckboxGroup cbg = new LWCheckboxGroup();
        // Created selected so the group has a default before initializePage decides the real
        // state.
        m_templateLocationsChkBox = new LWCheckbox(rbundle.getString("TEMPALTE_LOCATIONS_OPTION"), cbg, true);
        m_templateLocationsChkBox.addItemListener(this);
        Layout.AddComponent(m_templateLocationsChkBox, contentPanel, gbl, gbc, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                0.0d, 0.0d, new Insets(20, 10, 0, 0));
        
        //database_area_option option
        m_databaseDestChkBox = new LWCheckbox(rbundle.getString("DATABASE_AREA_OPTION"), cbg, false);
        m_databaseDestChkBox.addItemListener(this);
        Layout.AddComponent(m_databaseDestChkBox, contentPanel, gbl, gbc, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                0.0d, 0.0d, new Insets(10, 10, 0, 0));
        
        // The left inset of 20 against 10 for the checkboxes indents this sub-row under its
        // option.
        m_databaseDestLabel = new LWLabel(rbundle.getString("DATABASE_FILE_LOCATION"));
        Layout.AddComponent(m_databaseDestLabel, contentPanel, gbl, gbc, 0,
                GridBagConstraints.WEST, -1, GridBagConstraints.RELATIVE,
                1, 1, 0.0d, 0.0d, new Insets(5, 20, 0, 0));
        
        m_databaseDestEdit = new LWTextField();
        // Ties the label to the field so the label's mnemonic and accessibility point at the text
        // field.
        m_databaseDestLabel.setLabelFor(m_databaseDestEdit);
        Layout.AddComponent(m_databaseDestEdit, contentPanel, gbl, gbc, 2,
                GridBagConstraints.WEST, -1, GridBagConstraints.RELATIVE, 1,
                1, 1.0d, 0.0d, new Insets(5, 10, 0, 0));
        m_datafileBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        m_datafileBrowseButton.setLeftmost(true);
        m_datafileBrowseButton.setRightmost(true);
        m_datafileBrowseButton.addActionListener(this);
        Layout.AddComponent(m_datafileBrowseButton, contentPanel, gbl, gbc, 0,
                GridBagConstraints.WEST, -1, GridBagConstraints.RELATIVE,
                GridBagConstraints.REMAINDER, 1, 0.0d, 0.0d, new Insets(5, 10, 0, 0));
        
        //use_omf option
        m_omfChkBox = new LWCheckbox(rbundle.getString("USE_OMF"), cbg, false);
        m_omfChkBox.addItemListener(this);
        Layout.AddComponent(m_omfChkBox, contentPanel, gbl, gbc, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER,
                1, 0.0d, 0.0d, new Insets(10, 10, 0, 0));
        
        m_databaseAreaLabel = new LWLabel(rbundle.getString("DATABASE_AREA"));
        Layout.AddComponent(m_databaseAreaLabel, contentPanel, gbl, gbc, 0,
                GridBagConstraints.WEST, -1, GridBagConstraints.RELATIVE, 1,
                1, 0.0d, 0.0d, new Insets(5, 20, 0, 0));
       
        m_dbCreateFileDestEdit = new LWTextField();
        m_databaseAreaLabel.setLabelFor(m_dbCreateFileDestEdit);
        Layout.AddComponent(m_dbCreateFileDestEdit, contentPanel, gbl, gbc, 2,
                GridBagConstraints.WEST, -1, GridBagConstraints.RELATIVE, 1,
                1, 1.0d, 0.0d, new Insets(5, 10, 0, 0));
        m_databaseAreaBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        m_databaseAreaBrowseButton.setLeftmost(true);
        m_databaseAreaBrowseButton.setRightmost(true);
        m_databaseAreaBrowseButton.addActionListener(this);
        Layout.AddComponent(m_databaseAreaBrowseButton, contentPanel, gbl, gbc, 0,
                GridBagConstraints.WEST, -1, GridBagConstraints.RELATIVE,
                GridBagConstraints.REMAINDER, 1, 0.0d, 0.0d, new Insets(5, 10, 0, 0));
        
        // Belongs to the managed-files section and is enabled and disabled with it in
        // enableDisableOMFPanel.
        m_multiplexButton = new LWButton(rbundle.getString("MULTIPLEX_REDO"));
        m_multiplexButton.setLeftmost(true);
        m_multiplexButton.setRightmost(true);
        m_multiplexButton.addActionListener(this);
        Layout.AddComponent(m_multiplexButton, contentPanel, gbl, gbc, 0,
                GridBagConstraints.WEST, -1, GridBagConstraints.RELATIVE,
                GridBagConstraints.REMAINDER, 1, 0.0d, 0.0d, new Insets(5, 20, 0, 0));
        
        // Puts the info icon at the left and the word-wrapped database area note beside it, 10
        // pixels apart.
        EwtComponent notePanel = new EwtComponent();
        notePanel.setLayout(new BorderLayout(10,0));
        Image infoGif = ImageUtils.getImageResource(getClass(),"/oracle/sysman/assistants/util/images/info.gif");
        ImageCanvas imageCanvas = new ImageCanvas(infoGif);
        notePanel.add(imageCanvas, BorderLayout.WEST);
        m_databaseAreaDesc = new ConstrainedMultiLineLabel(
                WordWrapper.getTextWrapper(), rbundle.getString("DATABASE_AREA_DESC"));
        notePanel.add(m_databaseAreaDesc, BorderLayout.CENTER);
        Layout.AddComponent(notePanel, contentPanel, gbl, gbc, 2,
                GridBagConstraints.WEST, -1, GridBagConstraints.RELATIVE,
                GridBagConstraints.REMAINDER, 1, 0.0d, 0.0d, new Insets(20, 0, 0, 0));
        
        // The empty label takes weights of 1.0 in both directions, so it soaks up spare space and
        // pushes the Variables button to the bottom.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 1.0d, 1.0d, new Insets(0, 0, 0, 0));
        
        // add variable button
        m_variablesButton = new LWButton(rbundle
                .getString("VARIABLES_BUTTON"));
        m_variablesButton.addActionListener(this);
        m_variablesButton.setLeftmost(true);
        m_variablesButton.setRightmost(true);
        // Anchored SOUTHEAST so the Variables button sits at the bottom right below the filler
        // label.
        Layout
                .AddComponent(m_variablesButton, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.SOUTHEAST, -1,
                        GridBagConstraints.RELATIVE, 0, 1, 0.0d, 0.0d,
                        new Insets(0, 0, 0, 0));

    }

    protected void initializePage()
    {

        // Relies on onCreatePage having run, since every field used below is created there.
        Host host = this.getHost();
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
        host.getCommonAttributes();
        DBParameter param = initParamAttrib.getDBParameter("db_create_file_dest");
        // Depending on storage type, enable or disable template locations check box
        m_templateLocationsChkBox.setEnabled(host.getStorageType() == StepContext.FILE_SYSTEM);
        // clean up
        m_dbCreateFileDestEdit.setText("");     //see "text" in db_create_file_dest parameter
        m_databaseDestEdit.setText("");           //see oradata dest option 

        //init check box value
        if (param.isInclude())
        {
            m_templateLocationsChkBox.setState(false);
            m_dbCreateFileDestEdit.setText(param.getStringValue());
            m_omfChkBox.setState(true);           //see use_omf option
        } else if(host.getCommandLineArguments().m_datafileDest != null &&
                !host.getCommandLineArguments().m_datafileDest.equals("")){
            // datafile destination given on the command line
            m_templateLocationsChkBox.setState(false);
            m_databaseDestEdit.setText(host.getCommandLineArguments().m_datafileDest);
            m_databaseDestChkBox.setState(true);  //see non-omf option
        }else {
            m_templateLocationsChkBox.setState(true);
        }
        // The sections are enabled from the final checkbox states, so a disabled section cannot
        // keep stale enablement from an earlier visit.
        enableDisableDatabaseDestPanel(m_databaseDestChkBox.getState());
        enableDisableOMFPanel(m_omfChkBox.getState());
     
    }
    
    /**
     * Enables or disables the whole common-location row: label, field and Browse button.
     */
    private void enableDisableDatabaseDestPanel( boolean enable){
        m_databaseDestLabel.setEnabled(enable);
        m_datafileBrowseButton.setEnabled(enable);
        m_databaseDestEdit.setEnabled(enable);
    }
    
    /**
     * Enables or disables the database area row and the multiplex redo button together.
     */
    private void enableDisableOMFPanel( boolean enable){
        m_databaseAreaLabel.setEnabled(enable);
        m_dbCreateFileDestEdit.setEnabled(enable);
        m_databaseAreaBrowseButton.setEnabled(enable);
        m_multiplexButton.setEnabled(enable);
        
    }

    /**
     * 
     * @param event -
     *            stores infomation for an item event that indicates
     *            that an item's state has changed.      
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Events from the template checkbox match neither branch and change nothing; the other two
        // branches react to both selection and deselection.
        InitParamAttributes initParamAttrib = this.getHost().getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("db_create_file_dest");

        if (event.getSource() == m_databaseDestChkBox)
        {
             enableDisableDatabaseDestPanel(m_databaseDestChkBox.getState());
             // Turning the common location on with a blank or whitespace-only field copies the
             // database area text, so "/u01/oradata" in the area field becomes the starting
             // location.
             if(m_databaseDestChkBox.getState() && m_databaseDestEdit.getText().trim().length() == 0){
                 m_databaseDestEdit.setText(m_dbCreateFileDestEdit.getText());
             }
        } else if (event.getSource() == m_omfChkBox)
        {
            this.enableDisableOMFPanel(m_omfChkBox.getState());
            //update init.ora parameter db_create_file_dest
            param.setInclude(m_omfChkBox.getState());
            // Prefill order for an empty area field: the common location text first, else on
            // file-system storage the database area in variable form from common attributes; under
            // ASM with no common location it stays empty.
            if(m_omfChkBox.getState() && m_dbCreateFileDestEdit.getText().trim().length() == 0){
                if(m_databaseDestEdit.getText().length() != 0){
                    m_dbCreateFileDestEdit.setText(m_databaseDestEdit.getText());
                }else if(this.getHost().getStorageType() == StepContext.FILE_SYSTEM){
                    m_dbCreateFileDestEdit.setText(this.getHost().getCommonAttributes().getDatabaseAreaInVars());
                }
            }
        } 
    }


    /**
     * 
     * @param evt -
     *            stores infomation for an action event that indicates
     *            that something of interest has occurred.      
     */
    public void actionPerformed(ActionEvent evt)
    {
        // Dispatches on the event source; each of the four buttons has its own branch.
        if(evt.getSource() == m_variablesButton){
            // The dialog comes from a static factory keyed on the host, and its variable list is
            // refreshed before it is shown.
            VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(this.getHost());
            variablesDialog.setVariablesList();
            variablesDialog.show();
        }else if (evt.getSource() == m_databaseAreaBrowseButton)
        {
           // Only a successful pick pushes the new area into db_create_file_dest; a cancelled pick
           // leaves the parameter unchanged.
           if(invokeFileDialog(m_dbCreateFileDestEdit)){
               this.onDatabaseAreaChanged();
           }
        }else if(evt.getSource() == m_datafileBrowseButton){
           // onDatabaseDestChanged has no body, so the picked common location is read only later
           // in validate.
           if(invokeFileDialog(m_databaseDestEdit)){
               this.onDatabaseDestChanged();
           }
        }else if(evt.getSource() == m_multiplexButton){
            MultiplexOMFLocationsDialog multiDialog = new MultiplexOMFLocationsDialog(getHost(), false);
            multiDialog.show();
        }
    }

    /**
     * 
     * @param event -
     *            stores infomation for a focus event that indicates
     *            that a component has gained the focus.     
     */
    public void focusGained(FocusEvent event)
    {
    }

    /**
     * 
     * @param event -
     *            stores infomation for a focus event that indicates
     *            that a component has lost the focus.      
     */
    public void focusLost(FocusEvent event)
    {
        // Leaving the area field after typing writes the text into db_create_file_dest, just as
        // the Browse button does.
        if (event.getComponent() == m_dbCreateFileDestEdit)
        {
            this.onDatabaseAreaChanged();
        } else if (event.getComponent() == m_databaseDestEdit)
        {
            this.onDatabaseDestChanged();
        }
    }
    
    private boolean invokeFileDialog(LWTextField textField){
        // Stays null unless a dialog yields a destination; the method returns true and overwrites
        // textField only in that case.
        String dest = null;
        UIHost host = (UIHost) this.getHost();
        // storage type 1: pick a disk group, otherwise browse directories
        if(host.getStorageType() == StepContext.ASM_STORAGE){
            AvailableDGDialog avlDG = new AvailableDGDialog(host);
            avlDG.show();
            dest = avlDG.getSelectedDiskGroup();
        }else{
            // Non-ASM storage uses a directory chooser centred over the wizard frame.
            DirectoryDialog dialog = new DirectoryDialog(host.getTopLevelFrame());
            dialog.setCenterOver(host.getTopLevelFrame());
            dialog.setCreateAllowed( true );
      
            // getW32Drives returns null off Windows or on failure, and then the dialog keeps its
            // own drive list.
            DirectoryDrive[] volumes = getW32Drives();
            if(volumes != null)
            {
                dialog.setDrives(volumes);
            }

            oracle.ops.mgmt.trace.Trace.out("after setDrives");
      
            // The start directory is the field text, or the Oracle base when the field is blank.
            String initPath  = textField.getText();
            if(initPath == null || initPath.trim().length() == 0){
                 initPath = host.getCommonAttributes().getOracleBase();
            }
            
            try
            {
                // Variables in the path are expanded; if expansion throws, the unexpanded path is
                // kept and the error only traced.
                initPath = host.getCommonAttributes().replaceVariables(initPath);
            }
            catch (Exception e)
            {
                oracle.ops.mgmt.trace.Trace.out(e);
            }
      
            File dir = new File(initPath);      
              
            // A start path that is not an existing directory, such as an unexpanded variable path,
            // falls back to the root, e.g. "/" on Unix.
            if(!dir.isDirectory())
              dir = new File(File.separator);    
      
            oracle.ops.mgmt.trace.Trace.out("Before runDialog");
            dir = dialog.runDialog(dir);
            if(dir != null && ! dir.equals("")) {
              dest = dir.toString();
            }
        }
        
        if(dest != null){
            textField.setText(dest);
            return true;
        }else{
            return false;
        }
    }
    
    
    /**
     * Writes the area field text to db_create_file_dest together with the current managed-files
     * checkbox state.
     */
    private void onDatabaseAreaChanged(){
        InitParamAttributes initParamAttrib = this.getHost().getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("db_create_file_dest");
        //update init.ora parameter db_create_file_dest
        param.setValue(m_dbCreateFileDestEdit.getText(), m_omfChkBox.getState());
    }
    
    /**
     * Empty hook; callers in actionPerformed and focusLost still invoke it on change.
     */
    private void onDatabaseDestChanged(){ 
    }

    
    /**
     * Offers Windows volumes as drives for the directory dialog.
     */
    public DirectoryDrive[] getW32Drives()
    {
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      // Every non-Windows platform gets null, so callers must check before use.
      if(!OsUtilsBase.isWindows())
      {
        return null;
      }
      try
      { 
        String[] volumeList = osUtil.getVolumeList();
        // One DirectoryDrive per volume name with an empty second argument; an empty volume list
        // gives a zero-length array, not null.
        DirectoryDrive[] drives = new DirectoryDrive[volumeList.length];
        for(int i = 0; i < volumeList.length; i++)
        {
            drives[i] = new DirectoryDrive(volumeList[i],"");
        }
        return drives;
        
      }
      catch (Exception e)
      {
        // Any failure while reading volumes is traced and turned into a null result.
        Trace.out("Error in obtaining Volume List");
        Trace.out(e);
      }
      return null;
    }
     
    public boolean validate()
    {
        UIHost host = (UIHost)this.getHost();
        //verify database destination
        InitParamAttributes initParamAttrib = this.getHost()
            .getInitParamAttributes();
        DBParameter omfparam = initParamAttrib.getDBParameter("db_create_file_dest");
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        ResourceBundle ubundle = UIResource.getUIResource().getResource();
        // Single-slot argument array filled with the offending field's label for the {0}
        // placeholder in INVALID_VALUE.
        String[] value = new String[1];
        // Only the field of the selected option is required; the template option needs none.
        // Whitespace-only text passes this check because it is not trimmed.
        if(m_omfChkBox.getState()){
            if (m_dbCreateFileDestEdit.getText() == null || m_dbCreateFileDestEdit.getText().equals(""))
            {
                value[0] =  ubundle.getString("DB_CREATE_FILE_DEST_LABEL");
                host.getMessageHandler().showMessage(MessageFormat.format(rbundle
                        .getString("INVALID_VALUE"), value));
                return false;
            }
        }else if(m_databaseDestChkBox.getState()){
            if (m_databaseDestEdit.getText() == null || m_databaseDestEdit.getText().equals(""))
            {
                value[0] =  ubundle.getString("DATABASE_DEST_LABEL");
                host.getMessageHandler().showMessage(MessageFormat.format(rbundle
                        .getString("INVALID_VALUE"), value));
                return false;
            }
        }
    
        
        // check to see if db_create_file_dest is on shared file system directory
        // if CFS
        if (host.isOPS() && host.getStorageType() == StepContext.FILE_SYSTEM &&
            (m_databaseDestChkBox.getState() || m_omfChkBox.getState()))
        {
            String dfPath;
            // The common location is checked when selected; otherwise the managed-files option
            // must be the selected one, so the area path is used.
            if(m_databaseDestChkBox.getState()){
                dfPath = m_databaseDestEdit.getText();
            }else{
                dfPath = m_dbCreateFileDestEdit.getText();
            }
            Trace.out("dfPath=" + dfPath);
            boolean bShared = true;
            try
            {
                String[] folders = new String[1];
                // Variables are expanded first so the sharing check sees a real filesystem path.
                folders[0] = host.getCommonAttributes().replaceVariables(dfPath);
                bShared = ClusterUtils.isShared(folders, host.getCommonAttributes().getOPSAttributes().getNodeNames());
                Trace.out("bShared=" + bShared);
            }
            catch (Exception e)
            {
                Trace.out(e);
                // Any exception from expansion or the sharing check is shown to the user and keeps
                // the page from validating.
                host.getMessageHandler().showMessage(e.getMessage());
                return false;
            }
        }
            
        // The two parameters are set in pairs: managed files means db_create_file_dest included
        // and control_files excluded, and the reverse otherwise.
        if(m_omfChkBox.getState()){
            //update init.ora parameter db_create_file_dest
            omfparam.setValue(m_dbCreateFileDestEdit.getText());
            initParamAttrib.getDBParameter("control_files").setInclude(false);
        }else{
            omfparam.setInclude(false);
            initParamAttrib.getDBParameter("control_files").setInclude(true);
        } 
      
      //if OMFMode has been changed, need to update controlfileattributes 
        if (this.getHost().getStorageAtributes().getControlfileAttributes().OMFMode != omfparam.isInclude())
        {
                if (omfparam.isInclude())
                {
                   // A null path list is passed because managed-file names are derived from
                   // db_create_file_dest.
                   getHost().getStorageAtributes().updateStorageAttributes(getHost().getStorageType(), m_omfChkBox.getState(), null);
                   
                   // update passwordfile and spfile name if RAC populate database through oracle controlled path
                   if (host.isOPS() && host.getStorageType() == StepContext.FILE_SYSTEM) {
                       // Builds area, separator, upper-cased unique name, separator; with "/" as
                       // separator, "/shared/oradata" and unique name "orcl" give
                       // "/shared/oradata/ORCL/".
                       String datafileDir = m_dbCreateFileDestEdit.getText();
                       if(!datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR)) datafileDir += CommonAttributes.FILE_SEPARATOR;
                       datafileDir += host.getCommonAttributes().getDBUniqueName().toUpperCase() +
                                             CommonAttributes.FILE_SEPARATOR;
                       host.getTemplateManager().updatePasswordAndSPFiles(datafileDir, host);
                   }
                }
                else
                {
                        // The path comes from the common location if selected, else on file-system
                        // storage from the default datafile folder in variable form.
                        String path = null;        
                        if(m_databaseDestChkBox.getState()){
                            path = m_databaseDestEdit.getText();
                        }else if(getHost().getStorageType() == StepContext.FILE_SYSTEM){
                            path = host.getCommonAttributes().getDatafileFolderInVars();
                        }
                        
                        // A trailing separator is added only on file-system storage, so ASM disk
                        // group names are passed as they are.
                        if(getHost().getStorageType() == StepContext.FILE_SYSTEM && !path.endsWith(CommonAttributes.FILE_SEPARATOR))
                            path += CommonAttributes.FILE_SEPARATOR;
                        String[] pathArray = new String[1];
                        pathArray[0] = path;
                        getHost().getStorageAtributes().updateStorageAttributes(getHost().getStorageType(), false, pathArray);
                        // In clone creation mode the clone attributes get the same single path.
                        if(getHost().isModeSet(Host.CLONE_DB_CREATION_MODE)){
                            getHost().getCloneAttributes().updateCloneAttributes(getHost().getStorageType(), pathArray[0]);
                        }
                        //init.ora control_files parameter 
                        initParamAttrib.getDBParameter("control_files").setValue(
                                this.getHost().getStorageAtributes().getControlFiles());
                }
        }
      
        // The common location is also recorded: as the verifier's oradata destination on a file
        // system, or as the current disk group under ASM.
        if(m_databaseDestChkBox.getState()){
            if(this.getHost().getStorageType() == StepContext.FILE_SYSTEM){         
                this.getHost().getVerifier().setOradataDest( m_databaseDestEdit.getText());
            }else if(this.getHost().getStorageType() == StepContext.ASM_STORAGE){
                ASMInstance.getInstance(host).setCurrentDiskGroupName(m_databaseDestEdit.getText());
            }
        }
        WizardExt wizard = this.getWizard();
        int pageCnt = wizard.getPageCount();
        // Marks every later page to re-initialize so it reads the changed attributes; at index 3
        // of 8 pages, pages 4 to 7 are marked.
        for(int i=wizard.getCurrentPageIndex()+1;i<pageCnt;i++)
        {
          ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
        }
    
        return true;
    }
    



}
