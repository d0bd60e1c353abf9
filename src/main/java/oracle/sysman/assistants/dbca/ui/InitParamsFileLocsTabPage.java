/*
 * Builds and drives a wizard tab page where the user picks between a server parameter file and a
 * plain init parameter file, and types each file's name. onCreatePage lays out two mutually
 * exclusive radio buttons with their text fields and, for a cluster database created off raw
 * devices, rewrites the spfile name. initializePage then copies names from the host's
 * InitParamAttributes into those fields and sets the radios, so it needs onCreatePage to have run
 * first. Afterwards, radio changes and focus loss on a field write back into that same attributes
 * object, and validate checks the names before the page can be left.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * This page displays input fields to enter the init and create spfile names
 */

public class InitParamsFileLocsTabPage extends TabPanelPageExt implements FocusListener,
                                                                  ItemListener
{

    /**
     * Source of every setting this page reads and writes: init parameter attributes, creation
     * mode, storage type, cluster node names, the verifier and the message handler.
     */
    private Host     m_host;

    /**
     * Button supplied by the caller; this page only enables it, in onSetActive.
     */
    private LWButton m_variablesButton;

    /**
     * The two text fields and two radios exist only after onCreatePage, so every other method that
     * touches them depends on that call having run.
     */
    private LWTextField m_initFileEdit;
    private LWCheckbox m_spFileRadio;
    private LWCheckbox m_initFileRadio;
    private LWTextField m_spFileEdit;

    /**
     * Sets only the tab label and keeps the references; no components exist until onCreatePage
     * runs.
     */
    public InitParamsFileLocsTabPage(Host host, LWButton variablesButton)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setLabel(rbundle.getString("FILE_LOCATIONS_TAB_TITLE"));

        m_host = host;
        m_variablesButton = variablesButton;
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic("file_loc_params");

        EwtComponent parametersFilePanel = (EwtComponent) getContent();
        parametersFilePanel.setLayout(gbl);

        parametersFilePanel.setLayout(gbl);

         // Putting both radios in this one group makes them mutually exclusive; the spfile radio
         // is created selected and the init-file field disabled, a default that initializePage
         // then overrides with the stored choice.
         LWCheckboxGroup m_paramFileGroup = new LWCheckboxGroup();

        m_spFileRadio = new LWCheckbox(rbundle.getString("USE_SPFILE"),
                                     m_paramFileGroup,
                                     true);
        m_spFileRadio.addItemListener(this);

        Layout.AddComponent(m_spFileRadio,
                            parametersFilePanel,
                            gbl,
                            gbc,
                            2,
                            18,
                            -1, -1,
                            0, 1,
                            1, 0,
                            new Insets(10, 10, 0, 10));

        ConstrainedMultiLineLabel spFileDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                               rbundle.getString("SP_FILE_DESC"));
        Layout.AddComponent(spFileDesc,
                            parametersFilePanel,
                            gbl,
                            gbc,
                            2,
                            18,
                            -1, -1,
                            0, 1,
                            1, 0,
                            new Insets(5, 25, 0, 0));

        LWLabel spFileLabel = new LWLabel(rbundle.getString("SP_FILE_NAME"));

        Layout.AddComponent(spFileLabel,
                            parametersFilePanel,
                            gbl,
                            gbc,
                            0,
                            17,
                            -1, -1,
                            1, 1,
                            0, 0,
                            new Insets(5, 25, 0, 0));

        m_spFileEdit = new LWTextField();
        spFileLabel.setLabelFor(m_spFileEdit);
        // Focus loss, not each keystroke, copies the typed spfile name into the attributes; see
        // focusLost.
        m_spFileEdit.addFocusListener(this);
        Layout.AddComponent(m_spFileEdit,
                            parametersFilePanel,
                            gbl,
                            gbc,
                            2,
                            17,
                            -1, -1,
                            0, 1,
                            1, 0,
                            new Insets(5, 10, 5, 10));

        m_initFileRadio = new LWCheckbox(rbundle.getString("USE_INIT_FILE"),
                                         m_paramFileGroup,
                                         false);

        Layout.AddComponent(m_initFileRadio,
                                parametersFilePanel,
                                gbl,
                                gbc,
                                2,
                                18,
                                -1, -1,
                                0, 1,
                                1, 0,
                                new Insets(5, 10, 0, 0));

        m_initFileRadio.addItemListener(this);


        LWLabel initFileLabel = new LWLabel(rbundle.getString("INIT_FILE_NAME"));
        Layout.AddComponent(initFileLabel,
                            parametersFilePanel,
                            gbl,
                            gbc,
                            0,
                            17,
                            -1, -1,
                            1, 1,
                            0, 0,
                            new Insets(0, 25, 0, 0));
        m_initFileEdit = new LWTextField();
        initFileLabel.setLabelFor(m_initFileEdit);
        // Starts disabled because the spfile radio starts selected; onInitFileSelection keeps the
        // field's enabled state in step with its radio afterwards.
        m_initFileEdit.setEnabled(false);
        m_initFileEdit.addFocusListener(this);

        Layout.AddComponent(m_initFileEdit,
                            parametersFilePanel,
                                gbl,
                                gbc,
                                2,
                                17,
                                -1, -1,
                                0, 1,
                                1, 0,
                                new Insets(5, 10, 5, 10));

        Layout.AddComponent(new LWLabel(""),
                            parametersFilePanel,
                            gbl,
                            gbc,
                            1,
                            10,
                            -1, -1,
                            0, 1,
                            1, 1,
                            new Insets(10, 10, 10, 10));

        // cluster database not on raw devices: name the spfile after the database

        if (m_host.isOPS() && m_host.isDBCreationMode() && !m_host.useRawDevices())
        {
            // Runs only while the page is built, so the rewritten name is what initializePage
            // later puts into the spfile field.
            InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

            // Keeps only the directory of the current spfile name and replaces the file part.
            // Example: a current name of /u01/dbs/spfileorcl.ora keeps /u01/dbs and becomes
            // /u01/dbs, the separator, spfile, the DB_NAME variable wrapped in its markers, and
            // .ora. A name with no directory gives a null parent, which StringBuffer appends as
            // the text null.
            String path = new File(initParamAttrib.getSPFile()).getParent();
            String fileName = new StringBuffer().append(path).append(CommonAttributes.FILE_SEPARATOR).append("spfile").append(CommonAttributes.getVariableWithMarkers("DB_NAME")).append(".ora").toString();
            initParamAttrib.setSPFile(fileName);
            Trace.out(new StringBuffer().append("InitParamsFileLocsTabPage:createPage: spfile = ").append(initParamAttrib.getSPFile()).toString());
        }
    }

    protected void initializePage()
    {
        // The fields show whatever names the attributes hold at this point, including any rewrite
        // done in onCreatePage.
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        m_initFileEdit.setText(initParamAttrib.getInitFile());
        m_spFileEdit.setText(initParamAttrib.getSPFile());

        // Starts from the stored choice. In creation mode with the spfile chosen and storage other
        // than ASM, the verifier's result on the stored spfile name replaces it, so a name that
        // fails the check opens the page with the init-file radio selected instead.
        boolean bUseSPFile = m_host.getInitParamAttributes().useSPFile();

        if (m_host.isDBCreationMode() && 
            m_host.getInitParamAttributes().useSPFile() &&
            m_host.getStorageType() != StepContext.ASM_STORAGE )
        {
            bUseSPFile = m_host.getVerifier().validateSPFile(m_host.getInitParamAttributes().getSPFile(),
                                                             true);
        }


        m_spFileRadio.setState(bUseSPFile);

        m_initFileRadio.setState(!bUseSPFile);

        // Called directly so the stored useSPFile flag and the enabled state of both fields follow
        // the radio states just set; when verification failed above, this also turns useSPFile off
        // in the attributes.
        onCreateSPFileChange();
        onInitFileSelection();
    }

    protected void onSetActive()
    {
        super.onSetActive();
        // This tab enables the button it was given, whereas InitParamsOptionsTabPage hides the
        // button it was given.
        m_variablesButton.setEnabled(true);
    }

    public void itemStateChanged(ItemEvent event)
    {
        // Each radio reports to its own handler, and each handler reads its radio's current state,
        // so selection and deselection events are both handled correctly.
        if (event.getSource() == m_spFileRadio)
        {
            onCreateSPFileChange();
        }
        else
        if (event.getSource() == m_initFileRadio)
        {
            onInitFileSelection();
        }
    }

    public void onInitFileSelection()
    {
        // The init-file field is editable only while its radio is selected.
        m_initFileEdit.setEnabled(m_initFileRadio.getState());
    }

    public void onCreateSPFileChange()
    {
        Trace.out("InitParamsFileLocsTabPage: In onCreateSPFileChange function");
         // Keeps the attribute flag equal to the spfile radio state; validate reads the flag back
         // from the attributes, not from the radio.
         m_host.getInitParamAttributes().setUseSPFile(m_spFileRadio.getState());
         m_spFileEdit.setEnabled(m_spFileRadio.getState());
    }

    public void focusGained (FocusEvent event)
    {
    }

    public void focusLost (FocusEvent event)
    {
        // The two checks are independent, and only the field that lost focus matches, so one
        // attribute is updated per event.
        if (event.getComponent() == m_initFileEdit)
        {
            onInitFileChanged();
        }
        if (event.getComponent() == m_spFileEdit)
        {
            onSPFileChanged();
        }
    }

    private void onInitFileChanged()
    {
        // Copies the raw text without trimming; a blank name is stored here and is rejected only
        // by validate.
        m_host.getInitParamAttributes().setInitFile(m_initFileEdit.getText());
    }

    private void onSPFileChanged()
    {
        String spFileName = m_spFileEdit.getText();

        // Stores the text as typed, so the name rewritten in onCreatePage for cluster databases is
        // replaced by whatever the user entered.
        m_host.getInitParamAttributes().setSPFile(spFileName);
    }


    /**
     * An empty init or spfile name is reported (the spfile's, when both are empty) and the page
     * is not left; otherwise the verifier result below decides.
     */
    public boolean validate()
    {
        // Stays true unless the verifier check at the end runs and fails.
        boolean retVal = true;

        ResourceBundle rbundle =
         UIResource.getUIResource().getResource();

        ResourceBundle errBundle =
         BackendResource.getBackendResource().getMessageResource();

         // Holds the label of the offending field as the MessageFormat argument; it stays null
         // when the required names are present, which lets the method go on to the verifier check.
         String[] value = new String[1];
 
        // The init-file name is required even while the spfile radio is selected.
        if (m_initFileEdit == null ||
            m_initFileEdit.getText().trim().equals(""))
        {
            value[0] = rbundle.getString("INIT_FILE_NAME");
        }

        // The spfile name is required only while the attributes say an spfile is used.
        if (m_host.getInitParamAttributes().useSPFile() &&
           (m_spFileEdit == null ||
            m_spFileEdit.getText().trim().equals("")))
        {
            value[0] = rbundle.getString("SP_FILE_NAME");
        }

        if (value[0] != null)
        {
            // The field label is passed as the format argument of the INVALID_VALUE message
            // pattern, and the page is not left.
            m_host.getMessageHandler().showMessage(MessageFormat.format(errBundle.getString("INVALID_VALUE"), value));
            return false;
        }

        // Same conditions as in initializePage for consulting the verifier.
        if (m_host.isDBCreationMode() && 
            m_host.getInitParamAttributes().useSPFile() &&
            m_host.getStorageType() != StepContext.ASM_STORAGE )
        {
            // Skips verification only for a cluster database with exactly one node name. Example:
            // two node names, or a non-cluster database, run validateSPFile; a single node name
            // leaves retVal true.
            if ((m_host.isOPS() &&
                 m_host.getCommonAttributes().getOPSAttributes().getNodeNames().length != 1) ||
                !m_host.isOPS())
            {
                retVal = m_host.getVerifier().validateSPFile(m_host.getInitParamAttributes().getSPFile(),
                                                             true);
            }
        }
        return retVal;
    }


    // TEST CODE !!!!!!!!!!

    public static void main(String[] args)
    {
        // Standalone harness: it builds a host from the command-line arguments, clears the SPATIAL
        // option, and calls onCreatePage before initializePage, the order the page requires, then
        // shows the content in a 600 by 400 frame.
        Frame fr = new Frame();

        CommandLineArguments cmdArgs = new CommandLineArguments(args);

        Host host = new InteractiveHost("e:\\oracle920Rel12", cmdArgs);


        InitParamsFileLocsTabPage page = new InitParamsFileLocsTabPage(host, new LWButton("Variables..."));

        DBOptionAttributes comnAtr = host.getDBOptionAttributes();
        host.getStepManager();
        comnAtr.setOptionSelected(false, StepID.SPATIAL);

        page.onCreatePage();
        fr.add(page.getContent());
        fr.setSize(600, 400);

        page.initializePage();
        fr.setVisible(true);
}

    }
