/*
 * A modal dialog edits either the archive-log settings (log format, automatic archival and archive
 * destinations) or the online redo log destinations, chosen by the boolean passed to the
 * constructor. Construction runs onCreatePage to build the widgets and a one-column spread table
 * over a data source bound to the host's init-parameter attributes. initializePage then fills the
 * format field and checkbox. The checkbox writes to the attributes as soon as it changes, but the
 * format is stored only once validation accepts it. OK runs validateDestinations and the dialog
 * closes only when it returns true.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxGridNoSelection;

public class MultiplexOMFLocationsDialog extends BufferedDialogExt implements ActionListener, ItemListener,
        ComponentListener, TableResizeListener
{


    // spread table parameters
    private final short ARCH_VALUE_COL_WIDTH = 300;

    // The host object
    private Host m_host;

    // Data Source that contains all the cell values
    private SpreadTableDataSource m_DS;

    // Start of UI elements

    // Archive log Params
    private LWTextField m_logArchiveFormatField;

    /**
     * Created only in archive mode and null otherwise. itemStateChanged compares the event source
     * against it, so redo mode never reaches it.
     */
    private LWCheckbox m_autoArchivalChkBox;

    // Spreadtable object
    private SpreadTable m_logDestTable;

    /**
     * True for the archive dialog, false for the redo-destination dialog. Almost every method
     * branches on it.
     */
    private boolean m_bArchiveDialog = true;

    //Buttons
    private LWButton             m_okButton;

    private LWButton             m_cancelButton;

    private LWButton             m_helpButton;

    /**
     * Every widget, including the button row, is placed in this panel by GridBagLayout. The panel
     * is then added to the dialog's BorderLayout.
     */
    private LWComponent m_contentPanel;

    // End of UI elements

    public MultiplexOMFLocationsDialog(Host host, boolean bArchive)
    {
        super(((UIHost)host).getTopLevelFrame(), true);

        // Must be assigned before onCreatePage, which picks the widgets and the data source from
        // it.
        m_bArchiveDialog = bArchive;
        m_host = host;

        setLayout(new BorderLayout());
        m_contentPanel = new LWComponent();

        // Runs before initializePage because it creates the field and checkbox that initializePage
        // fills.
        onCreatePage();

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        if(bArchive)
        {
           setTitle(rbundle.getString("EDIT_ARCHIVE_PARAMS_TITLE"));
           // pack() later resizes the window to its preferred size, so this explicit size is
           // replaced.
           setSize(450, 400);
        }
        else
        {
           setTitle(rbundle.getString("MULTIPLEX_REDO_TITLE"));
           setSize(450, 300);
        }

        setHelpProvider(((UIHost)host).getHelpProvider());
        
        add(m_contentPanel);

        // pack() follows initializePage so the preferred sizes reflect the filled-in values.
        initializePage();
        pack();
        WindowUtils.centerWindow(this, getParent());
      }

    /**
      * Create UI components
      */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        m_contentPanel.setLayout(gbl);

        // Create UI Elements
        //create a label and text editbox for the archive log format
        //label should be displayed as ARCHIVE_LOG_FORMAT
        ConstrainedMultiLineLabel destDesc = null;
        // Archive mode adds the automatic-archival checkbox, the format label and field, and a
        // description of the valid formats. Redo mode shows only a note above the table.
        if(m_bArchiveDialog)
        {
            setHelpTopic("dbcaedit_archive_mode_params");

            m_autoArchivalChkBox = new LWCheckbox(rbundle.getString("AUTOMATIC_ARCHIVAL"));
            m_autoArchivalChkBox.addItemListener(this);

            Layout.AddComponent(m_autoArchivalChkBox, m_contentPanel, gbl, gbc, 2, 18, -1,
                    -1, 0, 1, 0, 0, new Insets(10, 10, 0, 0));

            String nlsLabel = rbundle.getString("ARCHIVE_LOG_FORMAT");
            LWLabel logArchiveFormatLabel = new LWLabel(nlsLabel);

            Layout.AddComponent(logArchiveFormatLabel, m_contentPanel, gbl, gbc, 2, 17, -1,
                    -1, 1, 1, 0, 0, new Insets(10, 10, 0, 0));

            m_logArchiveFormatField = new LWTextField();
            // Ties the label to the field, so the label's mnemonic and accessible name refer to
            // the text field.
            logArchiveFormatLabel.setLabelFor(m_logArchiveFormatField);

            Layout.AddComponent(m_logArchiveFormatField, m_contentPanel, gbl, gbc, 2, 17, -1,
                    -1, 0, 1, 0, 0, new Insets(10, 10, 0, 10));

          //create a label that will display Valid Formats for the archive logs

            nlsLabel = UtilResource.getUtilResource().getStringResource().getString("ARCHIVE_LOG_DESC");
            destDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), nlsLabel );
        }
        else
        {
            // This is a multiplex control file dialog
            setHelpTopic("dbcamultiplex_redo_controlfiles");

            destDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DB_CREATE_ONLINE_LOG_DEST_NOTE")  );
        }

        destDesc.setPreferredAspectRatio(9);

        Layout.AddComponent(destDesc, m_contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 1, 0,
                new Insets(10, 10, 0, 10));

        //Create a SpreadTable

        m_logDestTable = createSpreadTable();

        // Wraps the table so rows beyond those on screen can be scrolled to.
        TableScrollBox logDestTableScrollBox = new TableScrollBox(m_logDestTable, 0, 0);

        Layout.AddComponent(logDestTableScrollBox, m_contentPanel, gbl, gbc, 1, 18, -1, -1,
                0, 1, 1, 1, new Insets(10, 10, 10, 10));

        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
        m_okButton.setLeftmost(true);
        m_okButton.addActionListener(this);
        buttonsPanel.add(m_okButton);

        m_cancelButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
        m_cancelButton.setRightmost(true);
        m_cancelButton.addActionListener(this);
        buttonsPanel.add(m_cancelButton);

        m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);
        m_helpButton.setLeftmost(true);
        m_helpButton.setRightmost(true);
        buttonsPanel.add(m_helpButton);

        Layout.AddComponent(buttonsPanel, m_contentPanel, gbl, gbc, 2, 15, -1, -1, 0, 1, 0,
                0, new Insets(10, 20, 0, 0));


    } // onCreatePage

    /**
      * Initialize UI components
      */
    protected void initializePage()
    {
        // Only archive mode has fields to fill here. The destination rows come from the data
        // source built in createSpreadTable.
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        if(m_bArchiveDialog)
        {
            // Reads log_archive_format from the host's parameters. The code expects the parameter
            // to exist, since a null result fails on getStringValue.
            DBParameter param = initParamAttrib.getDBParameter("log_archive_format");
            m_logArchiveFormatField.setText(param.getStringValue());

            m_autoArchivalChkBox.setState(m_host.getInitParamAttributes().isAutoArchive());
        }
    } // initializePage

    /**
     * Create spread table
     * @return SpreadTable
     */
    private SpreadTable createSpreadTable()
    {
        // The row count comes from the attributes: m_nTotalArchiveDests in archive mode and
        // m_nTotalRedoLogDests in redo mode. rDs supplies those rows to the table.
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        NumericOneDDataSource rDs            = null;

        if (m_bArchiveDialog)
        {
            rDs = new NumericOneDDataSource(initParamAttrib.m_nTotalArchiveDests );
            m_DS = new ArchiveDestDataSource(rDs, initParamAttrib);
        }
        else
        {
            rDs = new NumericOneDDataSource(initParamAttrib.m_nTotalRedoLogDests);
            m_DS = new OnlineLogDestDataSource(rDs, initParamAttrib);
        }

        // m_DS fills both of the first two constructor arguments and rDs gives the rows.
        // validateDestinations later reads the cell values back from m_DS.
        SpreadTable table = new SpreadTable(m_DS, m_DS, rDs);

        VtoPropertyPage.setGenericSpreadTableProperties(table);
        // The dialog listens both to the table's own resizing and to column resizing, and re-fits
        // column 0 in each case.
        table.addComponentListener(this);

        table.addResizeListener(this);

        // The same 300-pixel width is passed to Layout.resizeSpreadTable whenever the table or its
        // column is resized.
        table.setColumnWidth(0, ARCH_VALUE_COL_WIDTH);

        Grid grid = table.getGrid();
        grid.setDrawFocusCellHighlite(true);
        // Disables cell selection and lets column 0 be edited in place through a text field.
        grid.setGridSelection(new VtxGridNoSelection());
        grid.setColumnCellInputHandler(0,
                               TextFieldInputHandler.getCellInputHandler());
        grid.setPreferredRowsOnScreen(5);
        return table;
    }


    public void itemStateChanged(ItemEvent event)
    {
        if(event.getSource() == m_autoArchivalChkBox )
        {
            // The state is written through at once, so pressing Cancel does not undo a checkbox
            // change.
            m_host.getInitParamAttributes().setAutoArchive(m_autoArchivalChkBox.getState() );
        }
    }

    /**
     * Called only from validateLogArchiveFormat after the text has passed its checks, so only
     * accepted formats reach the parameter.
     */
    private void onLogArchFormatChange()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("log_archive_format");
        param.setValue(m_logArchiveFormatField.getText());
    }

    public void componentResized( ComponentEvent e )
    {
        if( e.getComponent() == m_logDestTable )
        {
            // Keeps the single column fitted to the table whenever the table itself changes size.
            Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
        }
    }

    public void componentMoved(ComponentEvent e) { }
    public void componentShown(ComponentEvent e) { }
    public void componentHidden(ComponentEvent e) { }

    public void columnResizing(TableEvent e) { }

    public void columnResized(TableEvent e)
    {
        Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
    }

    public void rowResizing(TableEvent e) { }
    public void rowResized(TableEvent e) { }

    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_okButton)
        {
            // A failed validation leaves the dialog open. validateDestinations has already shown
            // the reason.
            if(validateDestinations() )
            {
                setVisible(false);
            }
        }
        else if (event.getSource() == m_cancelButton)
        {
            setVisible(false);
        }
        else if (event.getSource() == m_helpButton)
        {
            showHelp();
        }
    }

    public boolean validateDestinations()
    {
        boolean retVal = true;
        ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();

        String value[] = new String[1];

        // validate the log_archive_format
        if(m_bArchiveDialog && !validateLogArchiveFormat() )
        {
           value[0] = (UIResource.getUIResource().getResource().getString( "ARCHIVE_LOG_FORMAT" ) );
           m_host.getMessageHandler().showMessage(MessageFormat.format (errBundle.getString("INVALID_VALUE"), value));
           return false;
        }

        // validate destination directories
        String archiveDestValue = null;
        String errMsg;
        // Collects the non-blank destinations after variable expansion, for the cluster sharing
        // check below.
        Vector vDirs = new Vector(m_DS.getRowCount());
        if (m_bArchiveDialog )
            value[0] = UIResource.getUIResource().getResource().getString( "ARCHIVE_LOG_DEST_LABEL" );
        else
            value[0] = (UIResource.getUIResource().getResource().getString( "DB_CREATE_ONLINE_LOG_DEST_LABEL" ) );
        // The error text is built once, naming the archive or the redo destination label according
        // to the mode. Every destination error starts with it.
        errMsg = MessageFormat.format (errBundle.getString("INVALID_VALUE"), value);
        for ( int i = 0; i < m_DS.getRowCount(); i++)
        {
            // Reads column 0 of row i. Null and all-blank rows are skipped and never reach vDirs.
            archiveDestValue = (String)m_DS.getData(0,i);
            if ( archiveDestValue != null && !archiveDestValue.trim().equals("") )
            {
             /* Expand variables for directories if any */
                try
                {
                    // Expands variables in the path. A malformed or undefined variable shows
                    // errMsg plus the exception text and stops validation with false.
                    archiveDestValue = m_host.getCommonAttributes().replaceVariables(archiveDestValue);
                    vDirs.addElement(archiveDestValue);
                }
                catch (VariableFormatException formatEx )
                {
                    Trace.out (formatEx.getMessage());
                    m_host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + formatEx.getMessage());
                    return false;
                }
                catch (VariableNotFoundException notDefEx )
                {
                    Trace.out (notDefEx.getMessage());
                    m_host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + notDefEx.getMessage());
                    return false;
                }
            }
        }

        // The sharing check runs only for a cluster database being created, with at least one
        // destination and file-system storage. Every other case keeps retVal true.
        if(m_host.isOPS() && m_host.isDBCreationMode() && (vDirs.size() > 0) )
        {
            if(m_host.getStorageType() == StepContext.FILE_SYSTEM)
            {
                // now validate the directories
                String [] folders = new String[vDirs.size()];
                vDirs.copyInto(folders);

                try
                {

                    // Asks whether every folder is shared among the cluster's node names. A false
                    // result keeps the dialog open.
                    retVal = ClusterUtils.isShared(folders, m_host.getCommonAttributes().getOPSAttributes().getNodeNames());
                }
                catch(SharedDeviceException e)
                {
                    // If the check throws, the message is shown with extra options. retVal becomes
                    // false only when the handler returns 6. Any other answer leaves it true, so
                    // the dialog closes.
                    if(m_host.getMessageHandler().showMessage(errMsg+CommonAttributes.LINE_SEPARATOR+e.getMessage(), 1, 5,
                            6) == 6)
                    {
                        retVal = false;
                    }
                }
            }
        }

        return retVal;
    }

    /**
     * Rejects null or blank text, and any '%' not followed by s, t or r in either case. For
     * example "arch_%t_%S.arc" passes. "arch_%d.arc" fails at 'd', "arch%" fails because nothing
     * follows the final '%', and "%%s" fails because the second '%' is tested as a letter.
     */
    private boolean validateLogArchiveFormat()
    {
        String archiveFormat = m_logArchiveFormatField.getText();

        if ((archiveFormat == null) || archiveFormat.trim().equals(""))
            return false;

        /* valid characters after '%': s,S,t,T,r,R */
        for(int i=0; i<archiveFormat.length(); i++)
        {
            if( archiveFormat.charAt(i) == '%' )
            {
                if (i + 1 >= archiveFormat.length())
                    return false;
                char nextLetter = archiveFormat.charAt(i+1);
                if(Character.toUpperCase(nextLetter) != 'S' &&
                   Character.toUpperCase(nextLetter) != 'T' &&
                   Character.toUpperCase(nextLetter) != 'R')
                    return false;
            }
        }
        // Only reached when every '%' passed, so the accepted text is stored into
        // log_archive_format as a side effect of validation.
        onLogArchFormatChange();
        return true;
    }
} // MultiplexOMFLocationsDialog ends
