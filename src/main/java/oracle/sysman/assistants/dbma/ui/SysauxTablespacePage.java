/*
 * Collects the location, size, reuse flag and autoextend settings for a SYSAUX tablespace
 * datafile, checks them and hands the resulting SQL pieces to the shared Database object.
 * onCreatePage builds every control and must run before initializePage, doNext or the listeners,
 * because it is the only place the fields are assigned. initializePage fills in defaults,
 * itemStateChanged keeps the autoextend controls enabled or disabled in line with the checkbox and
 * the max-size radios, and actionPerformed fills the datafile name from a file dialog. doNext runs
 * the database checks, doValidate and the free-space check in that order, then converts sizes with
 * applyUnit and applyUnitAcronym before storing the SQL and location on Database.
 */
package oracle.sysman.assistants.dbma.ui;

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
import oracle.ewt.UIManager;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.mep.MEPTags;
import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

/**
 * The page registers itself as the item listener for its checkboxes, radios and unit choices, and
 * as the action listener for the browse button, so both handlers dispatch on the event source.
 */
public class SysauxTablespacePage extends DBMAWizardPageExt implements ItemListener, ActionListener
{
    private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),"images/sysaux_tablespace.gif");
    private LWLabel      m_incrementLabel;

    /**
     * Checked by default; its state decides whether the increment and max-size controls are usable
     * and whether doNext sends real autoextend values or the defaults next=0, maxsize=-1.
     */
    private LWCheckbox  m_autoExtndChkBox;
    /**
     * When checked, doValidate skips the empty-size check and the "file already exists" check, and
     * the flag is passed on to setSysauxSQL.
     */
    private LWCheckbox   m_datafileReuse;

    private LWTextField  m_dataFileName;
    private LWButton     m_datafileBrowseButton;
    private SpinnerEditBox m_datafileSizeSpinEdit;
    private NumberTextField      m_maxValue;
    private NumberTextField m_incrementValue;

    private LWChoice       m_datafileSizeUnitChoice;
    private LWChoice      m_incrementSizeUnitChoice;
    private LWChoice      m_maxSizeUnitChoice;

    /**
     * Shares an LWCheckboxGroup with m_valueRadio, so exactly one of the two is selected; while
     * Unlimited is selected, doNext leaves maxsize at -1.
     */
    private LWCheckbox    m_UnlimitedRadio;
    private LWCheckbox    m_valueRadio;

    /**
     * Written into the size box by initializePage together with the MB unit, giving a 500 MB
     * default each time the page is initialized.
     */
    private static final String DEFAULT_SIZE = "500";

    /**
     * Only the image and title are set here; the controls do not exist until onCreatePage runs.
     */
    public SysauxTablespacePage()
    {
        super();
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("SYSAUX_TABLESPACE_NAME_TITLE"));
    }
    /**
     * A single GridBagLayout and GridBagConstraints pair is reused for contentPanel and every
     * nested panel, so each AddComponent call must set all the constraint values it needs rather
     * than rely on what the previous call left.
     */
    public void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

        setHelpTopic("creating_sysaux_tablespace");

        GridBagLayout       gbl = new GridBagLayout();
        GridBagConstraints  gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.
            getTextWrapper(), rbundle.getString("SYSAUX_PARA"));

        Layout.AddComponent(pageDesc, contentPanel, gbl, gbc,1, 18, -1, -1, 0, 1, 0.0, 0.0, new Insets(0,0,0,0));

        LWLabel dataFileNameLabel = new LWLabel(rbundle.getString("SYSAUX_DATAFILE"));
        Layout.AddComponent(dataFileNameLabel,contentPanel, gbl, gbc, 0,17,-1,-1,1,1,0.0,0.0,new Insets(10,0,0,0));

        m_dataFileName = new LWTextField();
        dataFileNameLabel.setLabelFor(m_dataFileName);
        Layout.AddComponent(m_dataFileName,contentPanel,gbl,gbc,2,17,-1,-1,1,1,1.0,0.0,new Insets(10,10,0,0));

        m_datafileBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        m_datafileBrowseButton.setLeftmost(true);
        m_datafileBrowseButton.setRightmost(true);

        m_datafileBrowseButton.addActionListener(this);
        Layout.AddComponent(m_datafileBrowseButton, contentPanel,gbl,gbc,0,17,-1,-1,0,1,0.0,0.0,new Insets(10,10,0,0));
        m_datafileReuse = new LWCheckbox(rbundle.getString("DATAFILE_REUSE"), false);
        m_datafileReuse.addItemListener(this);
        Layout.AddComponent(m_datafileReuse, contentPanel,gbl,gbc,0,17,-1,-1,0,1,1.0,0.0,new Insets(5,0,0,0));

        EwtComponent datafileSizePanel = new EwtComponent();
        datafileSizePanel.setLayout(gbl);
        LWLabel dataFileSizeLabel = new LWLabel(rbundle.getString("DATAFILE_SIZE"));
        Layout.AddComponent(dataFileSizeLabel,datafileSizePanel, gbl, gbc,0,17,-1,-1,1,1,0.0,0.0,new Insets(5,0,0,0));

        m_datafileSizeSpinEdit = new SpinnerEditBox();
        dataFileSizeLabel.setLabelFor(m_datafileSizeSpinEdit.getEditBox());
        Layout.AddComponent(m_datafileSizeSpinEdit,datafileSizePanel, gbl, gbc,2,18,-1,-1,1,1,0.0,0.0,new Insets(5,10,0,0));

        // Labels are added in the order bytes, K, M, G, and applyUnit and applyUnitAcronym pick
        // the unit by the label's first letter, so the resource text for these labels must keep
        // those leading letters.
        m_datafileSizeUnitChoice = new LWChoice();
        m_datafileSizeUnitChoice.addItem(rbundle.getString("BYTES_LABEL"));
        m_datafileSizeUnitChoice.addItem(rbundle.getString("KBYTES_LABEL"));
        m_datafileSizeUnitChoice.addItem(rbundle.getString("MBYTES_LABEL"));
        m_datafileSizeUnitChoice.addItem(rbundle.getString("GBYTES_LABEL"));
        m_datafileSizeUnitChoice.addItemListener(this);
        Layout.AddComponent(m_datafileSizeUnitChoice, datafileSizePanel, gbl, gbc,0,17,-1,-1,0,1,1.0,0.0,new Insets(5,10,0,0));
        Layout.AddComponent(datafileSizePanel, contentPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 0.0, 0.0, new Insets(5,0,0,0));

        // Auto extend and other controls: group box
        EwtComponent autoExtendPanel = new EwtComponent();
        autoExtendPanel.setLayout(gbl);
        m_autoExtndChkBox = new LWCheckbox(rbundle.getString("DATAFILE_AUTOEXTEND"),true);
        m_autoExtndChkBox.addItemListener(this);

        // The autoextend checkbox becomes the header of the group box, so the increment row and
        // the nested max-size panel sit visually under it.
        GroupBoxContainer gbAutoExtndPanel = new GroupBoxContainer(m_autoExtndChkBox, autoExtendPanel);
        Layout.AddComponent(gbAutoExtndPanel, contentPanel,gbl,gbc,2,18,-1,-1,0,1,1.0,0.0,new Insets(10,0,0,0));
        // defined earlier as class variable..as it requires to be enabled/disabled
        m_incrementLabel = new LWLabel(rbundle.getString("DATAFILE_INCREMENT"));
        Layout.AddComponent(m_incrementLabel,autoExtendPanel, gbl, gbc,0,17,-1,-1,1,1,0.0,0.0,new Insets(10,10,0,0));
        // Unsigned, so a minus sign cannot be typed; the text is parsed later by applyUnit with
        // Long.valueOf.
        m_incrementValue = new NumberTextField(10);
        m_incrementLabel.setLabelFor(m_incrementValue);
        m_incrementValue.setSigned(false);
        Layout.AddComponent(m_incrementValue,autoExtendPanel, gbl, gbc,2,18,-1,-1,1,1,0.0,0.0,new Insets(10,10,0,0));

        m_incrementSizeUnitChoice = new LWChoice();
        m_incrementSizeUnitChoice.addItem(rbundle.getString("BYTES_LABEL"));
        m_incrementSizeUnitChoice.addItem(rbundle.getString("KBYTES_LABEL"));
        m_incrementSizeUnitChoice.addItem(rbundle.getString("MBYTES_LABEL"));
        m_incrementSizeUnitChoice.addItem(rbundle.getString("GBYTES_LABEL"));
        m_incrementSizeUnitChoice.addItemListener(this);
        Layout.AddComponent(m_incrementSizeUnitChoice, autoExtendPanel, gbl, gbc,0,17,-1,-1,0,1,1.0,0.0,
            new Insets(10,10,0,0));

        // Nested inside autoExtendPanel, so the max-size radios are only meaningful while
        // autoextend is on, matching the enabling rules in itemStateChanged.
        EwtComponent maxSizePanel = new EwtComponent();
        maxSizePanel.setLayout(gbl);
        maxSizePanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("DATAFILE_MAX_SIZE")));

        LWCheckboxGroup maxSizeGroup = new LWCheckboxGroup();
        // Unlimited starts selected, which is why m_maxValue and m_maxSizeUnitChoice below start
        // disabled.
        m_UnlimitedRadio = new LWCheckbox(rbundle.getString("DATAFILE_SIZE_UNLIMITED"), maxSizeGroup, true);
        //Unlimited Radio button
        Layout.AddComponent(m_UnlimitedRadio, maxSizePanel, gbl, gbc,0,18,-1,-1,0,1,1.0,0.0,new Insets(5,10,0,0));
        m_UnlimitedRadio.addItemListener(this);

        m_valueRadio = new LWCheckbox(rbundle.getString("DATAFILE_SIZE_VALUE"),  maxSizeGroup, false);
        Layout.AddComponent(m_valueRadio, maxSizePanel, gbl, gbc,0,18,-1,-1,1,1,0.0,0.0,new Insets(5,10,10,0));
        m_valueRadio.addItemListener(this);
        // disabled as default state of valueRadio is false
        m_maxValue = new NumberTextField(10);
        m_maxValue.setEnabled(false);
        m_maxValue.setSigned(false);
        Layout.AddComponent(m_maxValue,maxSizePanel, gbl, gbc,2,18,-1,-1,1,1,0.0,0.0,new Insets(5,10,10,0));
        m_maxSizeUnitChoice = new LWChoice();
        m_maxSizeUnitChoice.addItem(rbundle.getString("BYTES_LABEL"));
        m_maxSizeUnitChoice.addItem(rbundle.getString("KBYTES_LABEL"));
        m_maxSizeUnitChoice.addItem(rbundle.getString("MBYTES_LABEL"));
        m_maxSizeUnitChoice.addItem(rbundle.getString("GBYTES_LABEL"));
        m_maxSizeUnitChoice.addItemListener(this);
        m_maxSizeUnitChoice.setEnabled(false);
        Layout.AddComponent(m_maxSizeUnitChoice, maxSizePanel, gbl, gbc,0,17,-1,-1,0,1,1.0,0.0,
            new Insets(5,10,10,0));
        Layout.AddComponent(maxSizePanel, autoExtendPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 0.0, 0.0,new Insets(5,5,5,5));

        Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 0.0,1.0, new Insets(10,10,0,0));
    }
    /**
     * When autoextend is switched on, the max value field and unit are re-enabled only if the
     * value radio is selected, so an Unlimited choice survives a toggle off and on. Switching it
     * off disables the controls but leaves their selections and text untouched. The radio branches
     * act on the source alone and not on the event's state change, and events from the unit
     * choices match no branch and do nothing.
     */
    public  void itemStateChanged(ItemEvent e)
    {
        Object source = e.getSource();
        if ( source == m_autoExtndChkBox )
        {
            if (m_autoExtndChkBox.getState()) // if state is true
            {
                m_incrementLabel.setEnabled(true);
                m_incrementValue.setEnabled(true);
                m_incrementSizeUnitChoice.setEnabled(true);
                m_UnlimitedRadio.setEnabled(true);
                m_valueRadio.setEnabled(true);
                if (m_valueRadio.getState()) // if state is true
                {
                    m_maxValue.setEnabled(true);
                    m_maxSizeUnitChoice.setEnabled(true);
                }
            }
            else
            {
                System.out.println("Autoextend feature NOT REQUIRED");
                m_incrementLabel.setEnabled(false);
                m_incrementValue.setEnabled(false);
                m_incrementSizeUnitChoice.setEnabled(false);
                m_UnlimitedRadio.setEnabled(false);
                m_valueRadio.setEnabled(false);
                m_maxValue.setEnabled(false);
                m_maxSizeUnitChoice.setEnabled(false);
            }
        }
        else if ( source == m_valueRadio)
        {
            m_maxValue.setEnabled(true);
            m_maxSizeUnitChoice.setEnabled(true);
        }
        else if ( source == m_UnlimitedRadio) // if source is UnlimitedRadio
        {
            m_maxValue.setEnabled(false);
            m_maxSizeUnitChoice.setEnabled(false);
        }
    }
    /**
     * A cancelled dialog returns null, and the current text is then left as it was.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_datafileBrowseButton)
        {
            String dataFile = invokeFileDialog( m_dataFileName.getText() );
            if (dataFile != null)
                m_dataFileName.setText(dataFile);
        }
    }
    /**
     * The dialog is seeded by splitting the current text at its last File.separator; for example
     * "/u01/oradata/sysaux01.dbf" opens in "/u01/oradata" with "sysaux01.dbf" preselected. Text
     * with no separator, or empty text, opens the dialog unseeded. The result is the chosen
     * directory concatenated with the file name, or null when no file was picked.
     */
    private String invokeFileDialog( String text )
    {
        FileDialog fileDlg = new FileDialog(getUICompManager().m_topFrame,  "", FileDialog.LOAD );
        if ( !text.equals("") ) {
            int index = text.lastIndexOf( File.separator );
            if ( index != -1 ) {
                fileDlg.setDirectory( text.substring( 0, index ) );
                if ( text.length() >= ( index + 1 ) )
                    fileDlg.setFile( text.substring( index+1, text.length() ) );
            }
        }
        fileDlg.setVisible(true);
        String fileName = fileDlg.getFile();
        String dir = fileDlg.getDirectory();
        if (fileName != null) {
            fileName = dir + fileName;
        }
        return fileName;
    }
    /**
     * A non-empty m_sysauxDatafile from the command line wins over the computed default. The size,
     * units and increment of 1 are reset on every call, so earlier edits on this page are
     * overwritten. Units are selected by label text, so these resource strings must match the
     * items added in onCreatePage.
     */
    protected void initializePage()
    {
        Trace.out("SysauxTablespacePage::initializePage()");
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        String datafile = getUICompManager().getCmdLineArgs().m_sysauxDatafile;
        if (datafile == null || datafile.equalsIgnoreCase("") )
            datafile = getDefaultDatafileLocation();
        m_dataFileName.setText(datafile);
        m_datafileSizeSpinEdit.getEditBox().setText(DEFAULT_SIZE);
        m_datafileSizeUnitChoice.select(rbundle.getString("MBYTES_LABEL"));
        m_incrementValue.setText("1");
        m_incrementSizeUnitChoice.select(rbundle.getString("MBYTES_LABEL"));
        m_maxSizeUnitChoice.select(rbundle.getString("MBYTES_LABEL"));
    }

    /**
     * Places the file next to the SYSTEM tablespace, for example baseDir "/u01/oradata/db" gives
     * "/u01/oradata/db" + separator + "sysaux01.dbf".
     */
    private String  getDefaultDatafileLocation()
    {
        String baseDir = getUICompManager().getDatabase().getSystemTbsLocation();
        String dfLocation = baseDir + CompManager.FILE_SEPARATOR + "sysaux01.dbf";
        return dfLocation;
    }

    /**
     * Returns false, keeping the wizard on this page, at the first failed check: an existing
     * SYSAUX tablespace, a datafile already belonging to a tablespace, doValidate, and then the
     * free-space check. Only after all of them pass are the SQL and location stored on Database.
     */
    public boolean doNext()
    {
        Trace.out("SysauxTablespacePage::doNext()");
        String s_datafileSize;
        String displayUnit = null;
        boolean b_autoExtend = false;
        String unitAcronym = "";
        String s_maxValue;
        long dataFileSize = 0;
        long next = 0;
        long maxsize = -1;
        boolean goNextPage = false;
        Database database = getUICompManager().getDatabase();
        ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();

        if( database.checkExistingSysauxTbs() )
        {
            getUICompManager().getMessageHandler().showMessage(errBundle.getString("SYSAUX_ALREADY_EXIST"));
            return goNextPage;
        }

        // The trimmed name is checked here, while the later calls pass the untrimmed text from the
        // field.
        if( database.checkDatafilePartOfTbs( m_dataFileName.getText().trim() ) )
        {
            getUICompManager().getMessageHandler().showMessage(errBundle.getString("SYSAUX_DATAFILE_ALREADY_PARTOF_DB"));
            return goNextPage;
        }

        if (!doValidate())
            return goNextPage;

        // The size can only be empty when reuse is checked, since doValidate rejects it otherwise;
        // in that case dataFileSize stays 0, displayUnit stays null and no unit suffix is added.
        s_datafileSize = m_datafileSizeSpinEdit.getEditBox().getText();
        if ( s_datafileSize != null && !s_datafileSize.trim().equals("") )
        {
	        displayUnit = m_datafileSizeUnitChoice.getSelectedItem();
            dataFileSize = applyUnit( s_datafileSize, displayUnit);
        }
        Trace.out("Datafile size wanted by user:="+s_datafileSize+displayUnit);
        // Turns the raw text into the SQL form, for example "500" with the MB label becomes
        // "500M"; the numeric dataFileSize from applyUnit goes only to the free-space check.
        if (displayUnit != null)
            s_datafileSize=applyUnitAcronym(s_datafileSize, displayUnit);

        if( !getUICompManager().validateSysauxFreeSpace(m_dataFileName.getText(), dataFileSize) )
            return false;

     // Cook autoextend values from UI and issue the sql to createDatabase Engine
        if (m_autoExtndChkBox.getState())
        {
            b_autoExtend = true;
            displayUnit = m_incrementSizeUnitChoice.getSelectedItem();
            next = applyUnit( m_incrementValue.getText(),displayUnit);
            if ( m_valueRadio.getState() )
            {
                 s_maxValue = m_maxValue.getText();
                if ( s_maxValue != null && !s_maxValue.trim().equals("") )
                {
                    displayUnit = m_maxSizeUnitChoice.getSelectedItem();
                    maxsize = Long.valueOf( s_maxValue ).longValue();
                    unitAcronym = applyUnitAcronym("", displayUnit);
                }
            }
        }

        // An Autoextend is built even when autoextend is off (b_autoExtend false, next 0, maxsize
        // -1), and its toString text is always passed into the SQL.
        Autoextend autoextend = new Autoextend(b_autoExtend,next,maxsize,unitAcronym);
        database.setSysauxSQL(m_dataFileName.getText(), s_datafileSize, autoextend.toString(),m_datafileReuse.getState());
        database.setSysauxTbsLocation(m_dataFileName.getText());
        return true;
    }

    /**
     * Appends K, M or G chosen by the label's first letter; any other label, such as bytes, leaves
     * the text unchanged. doNext calls it with "" to get the suffix alone.
     */
    private String applyUnitAcronym(String s_datafileSize, String displayUnit)
    {
        if(displayUnit.startsWith("K") )
            s_datafileSize += "K";
        else if(displayUnit.startsWith("M") )
            s_datafileSize += "M";
        else if(displayUnit.startsWith("G"))
            s_datafileSize += "G";
        return s_datafileSize;
    }

    /**
     * Parses the number, normalizes the label to "KB", "MB" or "GB" by its first letter and lets
     * MEPTags map it to an internal unit and scale the value. A label with any other first letter
     * is passed to MEPTags unchanged. Empty or non-numeric text makes Long.valueOf throw
     * NumberFormatException, so callers check for empty text first.
     */
    private long applyUnit(String s_datafileSize, String displayUnit)
    {
        long size = 0;

        size  = Long.valueOf(s_datafileSize).longValue();
        if(displayUnit.startsWith("K") )
            displayUnit = "KB";
        else if(displayUnit.startsWith("M") )
            displayUnit = "MB";
        else if(displayUnit.startsWith("G"))
            displayUnit = "GB";
        short unit = MEPTags.getInternalUnit(displayUnit);
        size  = MEPTags.applyUnit(size, unit);
        return size;
    }

    /**
     * Missing or invalid fields are recorded in values[0], and each later check overwrites it, so
     * only the last offending field is named in the INVALID_VALUE message. Some checks return at
     * once, before that message: a failed directory creation and an existing file without reuse.
     * Cluster databases skip the absolute-path, directory and existing-file checks and get the
     * raw-device or shared-filesystem checks at the end instead.
     */
    private boolean doValidate()
    {
        Trace.out("Peforming SYSAUX PAGE validation");
        Database database = getUICompManager().getDatabase();
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        ResourceBundle m_errBundle = BackendResource.getBackendResource().getMessageResource();
        String[] values = new String[1];

        String dataFile = m_dataFileName.getText().trim();
        File file = new File(dataFile);

        if (dataFile == null || dataFile.trim().equals("") )
            values[0] = rbundle.getString("SYSAUX_DATAFILE");
        else
        {
            if (! database.isOPS())
            {
                // On a non-cluster database a relative path is reported as an invalid datafile
                // value, but the directory step below still runs.
                if ((!file.isAbsolute()))
                    values[0] = rbundle.getString("SYSAUX_DATAFILE");

                //Check if the directory exists.  If not, create it
                // (a bare file name has no parent directory to check)
                if (file.getParent() != null)
                {
                // The directory is created during validation, so it stays on disk even if a later
                // check fails and the page is not left.
                File dir = new File(file.getParent());
                if (!dir.isDirectory())
                {
                    // mkdirs returns false when creation fails, which is reported with the
                    // directory path and stops validation.
                    if (!dir.mkdirs())
                    {
                        String msgs[] = new String[1];
                        msgs[0] = dir.getPath();
                        getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("DIR_CREATE_ERROR"), msgs));
                        return false;
                    }

                    // Sets the appropriate permissions for the datafile
                    // These permissions are required only for Windows.
                    OsUtils osUtil = OsUtilsBase.getOsUtils();
                    if ((OsUtilsBase.isWindows()) && (!getUICompManager().getDatabase().isOPS()))
                        osUtil.setAdminPermissions(dataFile);
                }
                }
            }
        }

        // Without reuse, the file must not already exist on a non-cluster database, because the
        // tablespace would be created over it.
        if (! m_datafileReuse.getState())
        {
            if ((m_datafileSizeSpinEdit.getEditBox().getText() == null) || (m_datafileSizeSpinEdit.getEditBox().getText().trim().equals("")))
                values[0] = rbundle.getString("DATAFILE_SIZE");
            if (!database.isOPS() && file.exists())
            {
                getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("SYSAUX_DATAFILE_ALREADY_EXIST"));
                return false;
            }
        }

        // The increment is required whenever autoextend is on, and a max value is required only
        // when the value radio is selected.
        if (m_autoExtndChkBox.getState())
        {
            if ((m_incrementValue.getText() == null) || (m_incrementValue.getText().trim().equals("")))
                values[0] = rbundle.getString("DATAFILE_INCREMENT");

            if ( m_valueRadio.getState() )
            {
                if ((m_maxValue.getText() == null) || (m_maxValue.getText().trim().equals("")))
                    values[0] = rbundle.getString("DATAFILE_MAX_SIZE");
            }
        }

        if (values.length > 0 && values[0] != null)
        {
            getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("INVALID_VALUE"), values));
            return false;
        }

        /**
         * Do some special checking as this is a RAC
         */
        if (database.isOPS())
        {
            Trace.out("Validating the input for RAC/OPS");

            // On raw devices the path must be recognized as raw by ClusterUtils and its actual
            // size must be at least the requested size. Success returns true here directly.
            if (database.usesRawDevices())
            {
                Trace.out("Validating data file: " + dataFile + " for raw device");
                ClusterUtils cUtils = getUICompManager().getClusterUtils();
                if (! cUtils.isRaw(dataFile))
                {
                    String args[] = new String[1];
                    args[0] = dataFile;
                    getUICompManager().getMessageHandler().showMessage(
                        MessageFormat.format(m_errBundle.getString("NOT_A_RAW_DEVICE"), args));
                    return false;
                }

                String rawSize = m_datafileSizeSpinEdit.getEditBox().getText();
                String rawUnit = m_datafileSizeUnitChoice.getSelectedItem();

                    try
                    {
                    OracleHome newOHObject = new OracleHome(getUICompManager().getNewOracleHome());
                    // The device size comes from the raw utility command of the new Oracle home,
                    // and a RawDeviceException is shown to the user as a validation failure.
                    long rawDeviceActualSize = OsUtilsBase.getOsUtils().getRawDeviceSize(newOHObject.getRawUtlCmd(), dataFile);

                    // An empty size field gives a required size of 0, so any raw device passes the
                    // size comparison, for example when reuse is checked and no size was entered.
                    long rawDeviceReqdSize = (rawSize == null || rawSize.trim().equals("")) ? 0 : applyUnit(rawSize, rawUnit);

                    Trace.out("rawDeviceActualSize = "+rawDeviceActualSize + " & rawDeviceReqdSize = " + rawDeviceReqdSize);

                    if (rawDeviceActualSize < rawDeviceReqdSize)
                    {
                        String args[] = new String[3];
                        args[0] = dataFile;
                        args[1] = getSizeString(rawDeviceActualSize);
                        // The message quotes the size as typed with its unit label, for example
                        // "500 MB", next to the device size formatted by getSizeString.
                        args[2] = rawSize + " " + rawUnit;
                        getUICompManager().getMessageHandler().showMessage(
                            MessageFormat.format(m_errBundle.getString("INSUFFICIENT_RAW_DEVICE_SIZE"), args));
                        return false;
            }
                    else
                    {
                        // all is ok
                        return true;
                }
                }
                catch (RawDeviceException e)
                {
                    getUICompManager().getMessageHandler().showMessage(e.getMessage());
                    return false;
                }
            }
            else if (database.usesCFS())
            {
                Trace.out("Validating data file: " + dataFile + " for CFS");
                boolean bCFS = false;

                ClusterUtils cUtils = getUICompManager().getClusterUtils();
                String dataFileDir = null;
                        // The directory is the text before the last CompManager.FILE_SEPARATOR,
                        // for example "/shared/oradata" for "/shared/oradata/sysaux01.dbf", and it
                        // must be shared across every node name in the cluster attributes. A bare
                        // file name has no directory and is rejected.
                        int lastIndexOfDirSep = dataFile.lastIndexOf(CompManager.FILE_SEPARATOR);
                CommonAttributes comnAtr = getUICompManager().getCommonAttributes();
                CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
                String dbNodes[] = opsAtr.getNodeNames();
                        dataFileDir = (lastIndexOfDirSep < 0) ? null : dataFile.substring(0, lastIndexOfDirSep);
                if (dataFileDir == null || ! cUtils.isShared(dataFileDir, dbNodes))
                {
                    String args[] = new String[1];
                    args[0] = dataFile;
                    getUICompManager().getMessageHandler().showMessage(
                        MessageFormat.format(m_errBundle.getString("NOT_A_CFS_FILE"), args));
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Integer division by 1024*1024 truncates, so 524288000 gives "500 MB" while 1000000 gives "0
     * MB".
     */
    private String getSizeString(long size)
    {
        String sizeStr = "";
        long rem = size / (1024*1024);
        sizeStr = rem + " MB";
        return sizeStr;
    }
}
