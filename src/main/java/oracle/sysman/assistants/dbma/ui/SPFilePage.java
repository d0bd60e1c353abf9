/*
 * Builds and drives a wizard page that lets the user choose whether the database uses a server
 * parameter file and, if so, where it lives and how large it is. onCreatePage builds the controls,
 * initializePage fills them with defaults, and the item and action listeners enable fields or open
 * a file chooser. doNext runs doValidate and then writes the chosen path and a new-file flag into
 * the shared Database and HA component manager objects. Validation depends on storage: raw devices
 * need a raw path with enough space, and cluster file systems need a directory shared across the
 * cluster nodes.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.FileDialog;
import java.awt.Frame;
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
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.mep.MEPTags;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

/**
 * spfile page.
 *
 */
public class SPFilePage extends DBMAWizardPageExt implements ItemListener, ActionListener{

  //Private instance variables
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/use_spfile.gif");

  /**
   * Data File
   */
  private LWTextField m_dataFileName;
  
  /**
   * Browse button to select the Datafile
   */
  private LWButton m_datafileBrowseButton;
  
  /**
   * Requested file size control  
   */
  private SpinnerEditBox m_datafileSizeSpinEdit;

  /**
   * Choice for selecting the file size units
   */
  private LWChoice m_datafileSizeUnitChoice;

  /**
   * Checkbox to show whether the spfile is used or not
   */
  private LWCheckbox m_useSPFileChkBox;

  /**
   * Checkbox to show whether the pfile is to be created or not
   */
  private LWCheckbox m_usePFileChkBox;

  /**
   * Stores the total size of spfile. If new SPFile is to be created.
   */
  private String m_reqdSizeOfSPFile="5";
  
 
  /**
   *  Constructor
   *
   *  sets the page image and title
   */
  public SPFilePage()
  {
    super();

    // The title and image are set here because the controls themselves are only built later, in
    // onCreatePage.
    setImage(IMAGE);

    // get resource, set page title
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("SERVER_PARAMETER_FILE_PAGE_TITLE"));
  }

  
  /**
   * @see DBMAWizardPageExt.java onCreatePage():
   */
  public void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // get panel
    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

    setHelpTopic("server_parameter_file_name");  

    // layout stuff
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    // The same GridBagLayout and constraints object are reused for both the outer panel and the
    // inner group panel, so each AddComponent call must set all constraint values it relies on.
    contentPanel.setLayout(gbl);
    
    //add the page text here
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),rbundle.getString("SPFILE_PARA"));
    Layout.AddComponent(pageDesc,contentPanel,gbl,gbc,1,18,-1,-1,0,1,0.0,0.0,new Insets(0,0,0,0));
    
    EwtComponent spFilePanel = new EwtComponent();
    spFilePanel.setLayout(gbl);
    
    // add label and components
    m_useSPFileChkBox = new LWCheckbox(rbundle.getString("USE_SPFILE"),true);
    // The page listens to its own checkbox so itemStateChanged can enable or disable the file
    // fields together.
    m_useSPFileChkBox.addItemListener(this);

    // The checkbox becomes the group box title, so clearing it visually governs the whole file
    // panel below.
    GroupBoxContainer gbSPFilePanel = new GroupBoxContainer(m_useSPFileChkBox,spFilePanel);
    
    Layout.AddComponent(gbSPFilePanel,contentPanel,gbl,gbc,1,18,-1,-1,0,1,1.0,0.0,new Insets(10,0,0,0));

    LWLabel dataFileNameLabel = new LWLabel(rbundle.getString("SPFILE_DATAFILE"));
    Layout.AddComponent(dataFileNameLabel,spFilePanel,gbl,gbc,2,18,-1,-1,1,1,0.0,0.0,new Insets(10,10,0,0));

    m_dataFileName = new LWTextField();
    dataFileNameLabel.setLabelFor(m_dataFileName);
    Layout.AddComponent(m_dataFileName,spFilePanel,gbl,gbc,2,17,-1,-1,0,1,0.0,0.0,new Insets(10,10,0,0));

    m_datafileBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
    m_datafileBrowseButton.setLeftmost(true);
    m_datafileBrowseButton.setRightmost(true);
    m_datafileBrowseButton.addActionListener(this);
    Layout.AddComponent(m_datafileBrowseButton,spFilePanel,gbl,gbc,0,17,-1,-1,0,1,0.0,0.0,new Insets(10,10,0,0));
    
    LWLabel dataFileSizeNameLabel = new LWLabel(rbundle.getString("DATAFILE_SIZE")+":");
    Layout.AddComponent(dataFileSizeNameLabel,spFilePanel,gbl,gbc,2,18,-1,-1,1,1,0.0,0.0,new Insets(10,10,0,0));

    m_datafileSizeSpinEdit = new SpinnerEditBox(5, 100, 1);
    dataFileSizeNameLabel.setLabelFor(m_datafileSizeSpinEdit.getEditBox());
    Layout.AddComponent(m_datafileSizeSpinEdit,spFilePanel,gbl,gbc,2,17,-1,-1,1,1,0.0,0.0,new Insets(5,10,10,0));

    m_datafileSizeUnitChoice = new LWChoice();
    m_datafileSizeUnitChoice.addItem(rbundle.getString("BYTES_LABEL"));   
    m_datafileSizeUnitChoice.addItem(rbundle.getString("KBYTES_LABEL"));
    m_datafileSizeUnitChoice.addItem(rbundle.getString("MBYTES_LABEL"));
    // The unit choice is registered with this listener, but itemStateChanged only reacts to the
    // spfile checkbox, so unit changes have no immediate effect.
    m_datafileSizeUnitChoice.addItemListener(this);
    Layout.AddComponent(m_datafileSizeUnitChoice,spFilePanel,gbl,gbc,0,17,-1,-1,0,1,1.0,0.0,new Insets(5,10,10,0));
    
    // add filler
    Layout.AddComponent(new LWLabel(),contentPanel,gbl,gbc,0,17,-1,-1,0,1,0.0,1.0,new Insets(10,10,0,0));
  }
  
  /**
   * ItemListener implementation
   *
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    Trace.out("e.getSource() = "+source);
    // Only the spfile checkbox changes state here; events from any other source fall through
    // untouched.
    if(source == m_useSPFileChkBox)
    {
      boolean state=m_useSPFileChkBox.getState();
      Trace.out("m_useSPFileChkBox.getState() = "+state);
      if(state == true) //use spfile.
      {
        m_dataFileName.setEnabled(true);
        m_datafileBrowseButton.setEnabled(true);
        m_datafileSizeSpinEdit.setEnabled(true);
        m_datafileSizeUnitChoice.setEnabled(true);
      }
      else
      {
        // get resource
        ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();
        // Clearing the checkbox shows a recommendation message before disabling the fields;
        // rechecking it shows nothing.
        getUICompManager().getMessageHandler().showMessage(errBundle.getString("SPFILE_RECOMENDATION"), 0);

        m_dataFileName.setEnabled(false);
        m_datafileBrowseButton.setEnabled(false);
        m_datafileSizeSpinEdit.setEnabled(false);
        m_datafileSizeUnitChoice.setEnabled(false);
      }
    }
  }

  // To invoke the File Open Dialog
  public void actionPerformed(ActionEvent event)
  {
    // Only the browse button is wired to this listener; a cancelled dialog returns null and leaves
    // the text field unchanged.
    if(event.getSource() == (Object) m_datafileBrowseButton)
    {
      String dataFile = invokeFileDialog(m_dataFileName.getText());
      if (dataFile != null)
      {
        m_dataFileName.setText(dataFile);
      }
    }
  }

  private String invokeFileDialog(String text)
  {
    //using awt component in UI
    FileDialog fileDlg = new FileDialog(getUICompManager().m_topFrame, "", FileDialog.LOAD);

    // Seeds the dialog with the current path so it opens where the user last pointed, e.g. a path
    // ending in "db/spfile.dbf" opens in the directory before the last separator with "spfile.dbf"
    // preselected.
    if(!text.equals(""))
    {
      int index = text.lastIndexOf(File.separator);

      if(index != -1)
      {
        fileDlg.setDirectory(text.substring(0, index));
        // This test always holds because index is less than the length, so a path ending in the
        // separator sets an empty file name.
        if(text.length() >= (index+1))
        {
          fileDlg.setFile(text.substring(index+1,text.length()));
        }
      }
    }

    // The dialog is modal, so the directory and file are read only after the user closes it;
    // getFile is null on cancel, and the method then returns null.
    fileDlg.setVisible(true);
    String fileName = fileDlg.getFile();
    String dir = fileDlg.getDirectory();
    if(fileName != null)
    {
      fileName = dir + fileName;
    }
    return fileName;
  }
  
  /**
   * Must run after onCreatePage, since it writes into the controls created there; it replaces any
   * current text with the default path, the default size and the megabyte unit.
   */
  protected void initializePage()
  {
    Trace.out("SPFilePage::initializePage()");
    // init stuff
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    m_dataFileName.setText(getDefaultDatafileLocation());
    m_datafileSizeSpinEdit.getEditBox().setText(m_reqdSizeOfSPFile);
    m_datafileSizeUnitChoice.select(rbundle.getString("MBYTES_LABEL"));
  }

  private String getDefaultDatafileLocation()
  {
    // The default places the spfile beside the system tablespace, as that location plus the
    // separator plus "spfile.dbf".
    String baseDir = getUICompManager().getDatabase().getSystemTbsLocation();
    String dfLocation = baseDir + CompManager.FILE_SEPARATOR + "spfile.dbf";
    return dfLocation;
  }
  
  public boolean doNext()
  {
    Trace.out("SPFilePage::doNext()");

    // When the spfile checkbox is cleared, validation is skipped and the database spfile and the
    // new-spfile flag are cleared.
    if (m_useSPFileChkBox.getState()==false) //not to use any spfile.
    {
      Trace.out("SPFILE will not be used");
      getUICompManager().getDatabase().setSpfile(null);
      getUICompManager().getHACompManager().setNewSPFile(false);
      return true;
    }
    
    String s_datafileSize;
    String displayUnit=null;
    long dataFileSize=0;
    boolean goNextPage=false;

    // Validation failure keeps the user on this page; doValidate has already shown the relevant
    // message.
    goNextPage=doValidate();

    if (!goNextPage)
    {
       return goNextPage;
    }
    
    s_datafileSize = m_datafileSizeSpinEdit.getEditBox().getText();

    // The size is converted only when present, but the result is not stored anywhere, so only the
    // path and new-file flag reach the back end.
    if((s_datafileSize != null) && !(s_datafileSize.trim().equals("")))
    {
      displayUnit = m_datafileSizeUnitChoice.getSelectedItem();
      dataFileSize = applyUnit(s_datafileSize, displayUnit);
    }
    // The path is trimmed before storing, matching the trimmed value that doValidate checked.
    getUICompManager().getDatabase().setSpfile(m_dataFileName.getText().trim());
    getUICompManager().getHACompManager().setNewSPFile(true);
    
    return true;
  }

  /*
   * applyUnit
   * - This method will be called from doNext() and doValidate()
   * - Will convert input to Bytes
   */
  private long applyUnit(String s_datafileSize, String displayUnit)
  {
    // Long.valueOf throws NumberFormatException on non-numeric text, so callers must pass digits
    // only.
    long size=Long.valueOf(s_datafileSize).longValue();   
    
    // Change the display unit string to internal unit string
    if(displayUnit.startsWith("K"))
    {
      displayUnit = "KB";
    }
    else if(displayUnit.startsWith("M"))
    {
      displayUnit = "MB";
    }
    short unit = MEPTags.getInternalUnit(displayUnit);
    size        = MEPTags.applyUnit(size,unit);
    
    return size;
  }
    

  private boolean doValidate()
  {
    Trace.out("Peforming SPFILE PAGE validation");
      
    // get resource
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    ResourceBundle m_errBundle = BackendResource.getBackendResource().getMessageResource();

    // A single slot holds the name of the first missing field to report; if both the file name and
    // the size are empty, the size label is written last and is the one shown.
    String []values = new String[1];
    if(m_dataFileName.getText() == null || m_dataFileName.getText().trim().equals(""))
    {
      values[0] = rbundle.getString("SPFILE_DATAFILE");
    }
    if(m_datafileSizeSpinEdit.getEditBox().getText() == null||m_datafileSizeSpinEdit.getEditBox().getText().trim().equals(""))
    {
      values[0] = rbundle.getString("DATAFILE_SIZE");
    }

    // Any empty required field stops validation with an invalid-value message before the storage
    // checks run.
    if((values.length > 0) && (values[0] != null))
    {
      getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("INVALID_VALUE"),values));
      return false;
    }

    String dataFile = m_dataFileName.getText().trim();

    ClusterUtils cUtils    = getUICompManager().getClusterUtils();
    Database database = getUICompManager().getDatabase();

    // Raw device storage is checked first; when the database uses neither raw devices nor a
    // cluster file system, the path is accepted as is.
    if ( database.usesRawDevices() )
    {
      Trace.out("Database datafiles use RAW devices");
      //validate the spfile is raw device or not
      if(!cUtils.isRaw(dataFile))
      {
        String args[] = new String[1];
        args[0] = dataFile;
        getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("NOT_A_RAW_DEVICE"),args));
        return false;
      }
      else
      {
        try
        {
          OracleHome newOHObject= new OracleHome(getUICompManager().getNewOracleHome());
          // The actual device size is read through the new home's raw utility command; a failure
          // there arrives as RawDeviceException and is shown to the user.
          long rawDeviceActualSize = (OsUtilsBase.getOsUtils()).getRawDeviceSize(newOHObject.getRawUtlCmd(), dataFile);
          // The required size is the default size in megabytes, converted to the same unit as the
          // actual size before comparing.
          long rawDeviceReqdSize = applyUnit(m_reqdSizeOfSPFile, "M Bytes");
          Trace.out("Actual raw size = " + rawDeviceActualSize + " & required raw size = " + rawDeviceReqdSize);
          if(rawDeviceActualSize < rawDeviceReqdSize)
          {
            String args[] = new String[3];
            args[0] = dataFile;
            args[1] = getSizeString(rawDeviceActualSize);
            // The message reports the actual size rounded down to whole megabytes beside the
            // required size.
            args[2] = m_reqdSizeOfSPFile + " MB";
            getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("INSUFFICIENT_RAW_DEVICE_SIZE"),args));
            return false;
          }
          else
          {
            return true;
          }
        }
        catch ( RawDeviceException e )
        {
          getUICompManager().getMessageHandler().showMessage(e.getMessage());
          return false;
        }
      }
    }
    else if(database.usesCFS())
    {
      Trace.out("Database datafiles use shared files");
      // validate the dbfile is a CFS or not
      CommonAttributes comnAtr   = getUICompManager().getCommonAttributes();
      CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
      String[] dbNodes           = opsAtr.getNodeNames();

      // The directory part is everything before the last separator; a bare file name with no
      // separator gives null and is rejected as not shared.
      int lastSlash              = dataFile.lastIndexOf(CompManager.FILE_SEPARATOR);
      String dataFilePath             = (lastSlash == -1) ? null : dataFile.substring(0,lastSlash);
      Trace.out("SPFILE path = "+dataFilePath);
      //check whether entered file path is shared or not
      if(dataFilePath == null || !ClusterUtils.isShared(dataFilePath, dbNodes))
      {
        Trace.out("SPFile entered is not shared");
        String args[] = new String[1];
        args[0] = dataFile;
        getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("NOT_A_CFS_FILE"),args));
        return false;
      }
    }

    return true;
  }

    private String getSizeString(long size)
  {
    String sizeStr="";
    // Integer division rounds down, e.g. 3,145,727 bytes gives 3071 then 2, shown as "2 MB".
    long rem = (size/1024)/1024;
    sizeStr = rem+" MB";
    return sizeStr;
  }


  /**
   * Runs the page alone in a frame for manual viewing, creating the manager and setting an spfile
   * attribute before the page is built.
   */
  public static void main(String[] args)
  {
    String oracleHome = "/home/demo/ship10i/rac";
    CmdLineArgs cArgs = new CmdLineArgs(new String[0]);
    CompManager comp = new UICompManager(oracleHome, cArgs);
    comp.getInitParamAttributes().setSPFile("/home/tester/ship10i/rac/dbs/spfile{SID}.ora");
    Frame fr = new Frame();
    SPFilePage spPage = new SPFilePage();
    // Controls are created before being added to the frame and before initializePage fills them,
    // since initializePage needs those controls to exist.
    spPage.onCreatePage();
    fr.add(spPage.getContent());
    fr.pack();
    fr.setSize(fr.getPreferredSize());
    spPage.initializePage();
    fr.show();
  }
}
