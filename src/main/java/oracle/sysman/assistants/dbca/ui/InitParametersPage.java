/*
 * Builds and checks the initialization-parameters wizard page, keeping its settings in the shared
 * Host. The constructor sets the label and image. onCreatePage must run before initializePage: it
 * makes the variables button and the InitParametersTabPanel that initializePage uses each time to
 * rebuild the tab area. validate keeps the DB_UNIQUE_NAME variable in step, checks the SPFile
 * name, sets the undo-management flag and, for a cluster database, rebuilds undo attributes and
 * cluster utilities. actionPerformed opens the all-parameters and variables dialogs from the two
 * buttons.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;

public class InitParametersPage extends DBCATabPanelWizardPage implements ActionListener
{
    /**
     * Loaded once per page instance from an image resource found relative to this class.
     */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/initialization_parameters.gif");
    private InitParametersTabPanel m_tabPanelObject;
    private LWButton m_allInitParamsButton;
    private LWButton m_variablesButton;
    /**
     * Built lazily on the first click of the all-parameters button and then reused, so later
     * clicks refresh it instead of constructing it again.
     */
    private AllInitParamsDialog m_allInitParamsDialog;
    /**
     * Holds the tab component now shown, so initializePage can remove it before adding a freshly
     * built one.
     */
    private LWComponent m_tabPanel;

    public InitParametersPage()
    {
        super();
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("INIT_PARAMS_PAGE_TITLE"));
        setImage(IMAGE);
    }

    /**
     * Lays out only the bottom button row; the tab area is left to initializePage, which adds it
     * to the centre region on each initialization.
     */
    protected void onCreatePage()
    {
        EwtComponent panel = (EwtComponent)getInteractiveArea();

        panel.setLayout(new BorderLayout(0, 5));
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // Created before the tab panel object because that object takes this same button and hands
        // it on to most of its tab pages.
        m_variablesButton = new LWButton(rbundle.getString("VARIABLES_BUTTON"));
        m_tabPanelObject = new InitParametersTabPanel(getHost(), m_variablesButton);

        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new BorderLayout(0, 0));
        m_allInitParamsButton = new LWButton(rbundle.getString("ALL_INIT_PARAMS_LABEL"));
        m_allInitParamsButton.setLeftmost(true);
        m_allInitParamsButton.setRightmost(true);
        m_allInitParamsButton.addActionListener(this);
        buttonsPanel.add(m_allInitParamsButton, BorderLayout.WEST);
        m_variablesButton.setLeftmost(true);
        m_variablesButton.setRightmost(true);
        m_variablesButton.addActionListener(this);
        buttonsPanel.add(m_variablesButton, BorderLayout.EAST);
        panel.add(buttonsPanel, BorderLayout.SOUTH);
    }

    /**
     * Rebuilds the tab panel from scratch on each call, so the tab count reflects the current
     * storage type and SPFile state; it needs m_tabPanelObject from onCreatePage.
     */
    protected void initializePage()
    {
        EwtComponent panel = (EwtComponent)getInteractiveArea();
        if (m_tabPanel != null)
            panel.remove(m_tabPanel);
        m_tabPanel = m_tabPanelObject.createTabPanel();
        setTabPanel(m_tabPanelObject);
        panel.add(m_tabPanel, BorderLayout.CENTER);
        // Needed after removing and adding children, so the container lays out the new tab
        // component.
        panel.validate();

        // Five tabs means the File Locations tab was added, for example with raw-device storage (4
        // core tabs + 1), and then the wizard is told it must finish.
        if (m_tabPanelObject.getNumPages() == 5)
            getWizard().setMustFinish(true);
    }

    /**
     * Returns false at the first failed check, after the superclass check, and returns true
     * otherwise; host attributes updated before a failure stay updated.
     */
    public boolean validate()
    {
        if (!super.validate())
            return false;
        Host host = getHost();
        boolean valid = true;

        // Keep the DB_UNIQUE_NAME variable in sync with the database unique name,
        // so that parameter values using $(DB_UNIQUE_NAME) resolve to the current name.
        if ((host.getCommonAttributes().getDBUniqueName() != null) &&
            (!(host.getCommonAttributes().getDBUniqueName()).equals(host.getCommonAttributes().getVariable("DB_UNIQUE_NAME"))))
        {
            Trace.out("Update DB_UNIQUE_NAME variable ...");
            host.getCommonAttributes().setVariable("DB_UNIQUE_NAME", host.getCommonAttributes().getDBUniqueName());
        }

        if (host.getInitParamAttributes().useSPFile())
        {
            // If Use SPFile, the specified name must also be valid.
            Trace.out("InitParametersPage->validate: in SPFile condition");
            String spFileName = host.getInitParamAttributes().getSPFile();
            Trace.out("original spFileName with variables =" + spFileName);

            // Get a handle to the message bundle to retrieve error messages
            ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

            // A blank name fails too: "  " trims to "", so the user is shown SPFILE_NOT_ENTERED
            // and the page stays invalid.
            if ((spFileName == null) || (spFileName.trim().equals("")))
            {
                host.getMessageHandler().showMessage(rbundle.getString("SPFILE_NOT_ENTERED"));

                return false;
            }

            // The file itself is checked by the verifier only when a database is being created on
            // non-ASM storage; in other modes only the non-empty check applies.
            if (host.isDBCreationMode() && host.getStorageType() != StepContext.ASM_STORAGE)
            {
                if (!host.getVerifier().validateSPFile(spFileName, true))
                {
                    // A single-node cluster database lets the user choose to keep the spfile
                    if (host.isOPS() && host.getCommonAttributes().getOPSAttributes().getNodeNames().length == 1)
                    {
                        String[] args = new String[]
                        {
                            spFileName
                        };

                        int userChoice = host.getMessageHandler().showMessage(
                                                                              MessageFormat.format(
                                                                                                   BackendResource.getBackendResource()
                                                                                                                  .getMessageResource()
                                                                                                                  .getString("SPFILE_VALIDATE_FAILED_NODELISTLENGTH"),
                                                                                                   args),
                                                                              1, 3, 5);

                        if (userChoice == 5)
                            return false;
                        else
                            Trace.out("User chose to continue using spfile=" + spFileName);
                    }
                    else
                        return false;
                }
            }
        }

        // The flag is set from the parameter text with case ignored, so "auto" or "AUTO" turns
        // undo management on and any other value turns it off.
        String undoManagement = host.getInitParamAttributes().getDBParameter("undo_management").getStringValue();

        if (undoManagement.equalsIgnoreCase("AUTO"))
        {
            host.getInitParamAttributes().setUndoManagement(true);
        }
        else
        {
            host.getInitParamAttributes().setUndoManagement(false);
        }

        Trace.out("InitParametersPage->validate: calling createUndoAttributes");

        // Runs after the undo flag has been set above; single-instance databases skip both the
        // undo attributes and the cluster utilities step.
        if (host.isOPS())
        {
            host.createUndoAttributes();

            // Recreate the cluster database utilities when the database unique name has changed.
            String newGDBName = host.getCommonAttributes().getGlobalDBUniqueName();
            CommonOPSAttributes commonOPSAttribs = host.getCommonAttributes().getOPSAttributes();
            Trace.out("commonOPSAttribs=" + commonOPSAttribs);
            ClusterDatabaseUtils clustDBUtils = commonOPSAttribs.getClustdbUtils();
            Trace.out("clustDBUtils=" + clustDBUtils);

            // The utilities are replaced only when they already exist and their unique name
            // differs: utilities built for "orcl" after a change to "orcl2" are rebuilt from the
            // new name and the host's cluster utilities, while null utilities are left alone.
            if ((clustDBUtils != null) && !(clustDBUtils.getGDBUniqueName()).equals(newGDBName))
            {
                Trace
                     .out("DB Unique name was changed from " + clustDBUtils.getGDBUniqueName() + " to " +
                          newGDBName);
                ClusterDatabaseUtils clustdbUtils = new ClusterDatabaseUtils(newGDBName, host
                                                                                            .getClusterUtils());
                host.getCommonAttributes().getOPSAttributes().setClustdbUtils(clustdbUtils);

            }
        }

        return true;
    }

    /**
     * Tells the two buttons apart by comparing the event source with the stored button references;
     * an event from any other source does nothing.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_allInitParamsButton)
        {
            if (m_allInitParamsDialog == null)
            {
                Trace.out("InitParametersPage->actionPerformed: Calling constructorh method");
                m_allInitParamsDialog = new AllInitParamsDialog(getHost());
            }
            else
            {
                Trace.out("InitParametersPage->actionPerformed: Calling refresh method");
                m_allInitParamsDialog.refresh();
            }

            m_allInitParamsDialog.show();
        }

        else
            if (event.getSource() == m_variablesButton)
            {
                // Fetched through the dialog class's static getter on each click, and its list is
                // reset before showing so it reflects the current variables.
                VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());
                variablesDialog.setVariablesList();
                variablesDialog.show();
            }
    }

    /**
     * Only delegates to the superclass; the page does its rebuilding in initializePage.
     */
    public void onSetActive()
    {
        super.onSetActive();
    }
}
