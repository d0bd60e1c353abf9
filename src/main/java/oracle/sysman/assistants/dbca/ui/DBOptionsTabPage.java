package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogTablespace;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.HTMLDBConfigPanel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.XDBConfigPanel;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;

/**
 *  Tab page that lets the user choose the optional components for the
 *  database and the tablespace each of them uses.  Standard options are
 *  offered in a separate dialog reached through an additional button.
 */
public class DBOptionsTabPage extends TabPanelPageExt implements ActionListener
{
    // Collection of all options that are part of normal page
    private DatabaseOption[] m_normalOptions;

    // Collection of all options that are for standard configuration only
    private DatabaseOption[] m_standardOptions;

    // host for the UI
    private Host m_host;

    private LWButton m_advConfigButton;

    private SelectionHelper m_selHelper;

    // list of choice components
    private LWChoice[] m_tableSpaceChoices;

    /**
     * Creates the page for the given host.
     */
    public DBOptionsTabPage(Host host)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setLabel(rbundle.getString("DB_OPTION_TAB_TITLE"));

        m_host = host;
    }

    /**
     * Builds the page once: splits the options into normal and standard sets, then lays out one
     * row per normal option. Each row is a check box, a tablespace choice and, for customizable
     * options, a customize button.
     */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // add contents to this page
        EwtComponent contentPanel = (EwtComponent) this.getContent();

        setHelpTopic("db_options");

        // Retrieve the list of DatabaseOption objects from the Host's
        // StepManager.
        StepManager stepMgr = m_host.getStepManager();

        // Get the list of options from the global StepManager.
        DatabaseOption[] allOptions =
        stepMgr.getAllOptions();

        // The the options that we're interested in.
        Vector normalOptionsList = new Vector();
        Vector stdOptionsList = new Vector();

        for (int i = 0; i < allOptions.length; i++)
        {
            // Options with their own dedicated UI are left out of both lists, so they get no row
            // here and no entry in the additional configuration dialog.
            if (allOptions[i].hasDedicatedUI() == false)
            {
                if (allOptions[i].isStandardOption() == true)
                    stdOptionsList.addElement(allOptions[i]);
                else
                    normalOptionsList.addElement(allOptions[i]);
            }
        }

        // Convert the Vector to an array.
        m_normalOptions = new DatabaseOption[normalOptionsList.size()];
        // The arrays keep the order in which the StepManager returned the options. Every per-row
        // UI array below is indexed by the same position.
        m_standardOptions = new DatabaseOption[stdOptionsList.size()];

        for (int i = 0; i < m_normalOptions.length; i++)
            m_normalOptions[i] = (DatabaseOption)
            normalOptionsList.elementAt(i);

        for (int i = 0; i < m_standardOptions.length; i++)
            m_standardOptions[i] = (DatabaseOption)
            stdOptionsList.elementAt(i);


        // create UI components for each of the options.  All of the components
        // created will be indexed to the options array.
        LWCheckbox[] optionCheckBoxes = new LWCheckbox[m_normalOptions.length];

        // An entry stays null for options that are not customizable. Every reader of this array
        // must check for null before using it.
        LWButton[] customizeButtons = new LWButton[m_normalOptions.length];
        m_tableSpaceChoices = new LWChoice[m_normalOptions.length];

        // The helper receives the arrays while they are still empty and keeps the references. It
        // sees the components only because the loop below fills these same arrays in place.
        m_selHelper = new SelectionHelper(m_host, m_normalOptions,
                optionCheckBoxes, customizeButtons,
                m_tableSpaceChoices);

        // use default layout - lay out components using GridBag Layout
        // algorithm.
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        // create description label
        ConstrainedMultiLineLabel oracleOptionsLabel =
                new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                              rbundle.getString("DB_OPTION_TAB_DESC") + " " + rbundle.getString("DATABASE_CONTENT_NOTE"));
        // add the label
        Layout.AddComponent(oracleOptionsLabel,
                contentPanel,
                gbl, gbc, GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            -1, -1, 0, 1, 1.0, 0.0,
                new Insets(5, 10, 0, 0));


        // this insets values is used for 1st column. It can differ since we have different control
        // in windows and unix
        Insets parent = new Insets( ( OsUtilsBase.isWindows() )? 7 : 10, 20, 0, 0);
        // add UI components for options
        for (int i = 0; i < m_normalOptions.length; i++)
        {
            // The check box label is the option name. The helper later uses this label to find the
            // row for an item event, so two options with the same name would resolve to the first
            // row.
            optionCheckBoxes[i] = new LWCheckbox(m_normalOptions[i].getName());

            // check box of the option is what a user uses to select/deselect an option
            optionCheckBoxes[i].addItemListener(m_selHelper);

            // add the check box
            Layout.AddComponent(optionCheckBoxes[i],
                    contentPanel,
                    gbl, gbc, GridBagConstraints.NONE,
                                GridBagConstraints.NORTHWEST,
                                -1, -1, 1, 1, 0.0, 0.0,
                    parent);

            // create choice which shows names of all table spaces that can be
            // used with specific option
            m_tableSpaceChoices[i] = new LWChoice();

            // The same listener gets both check box and choice events. The helper tells them apart
            // by the event item and the event source.
            m_tableSpaceChoices[i].addItemListener(m_selHelper);

            // for some options, the customize button is needed,
            if (m_normalOptions[i].isCustomizable(m_host))
            {
                customizeButtons[i] = new LWButton(rbundle.getString("CUSTOMIZE_OPTION"));

                // Leftmost and rightmost together mark the button as a standalone button rather
                // than part of a button group.
                customizeButtons[i].setLeftmost(true);
                customizeButtons[i].setRightmost(true);

                customizeButtons[i].addActionListener(m_selHelper);

                // the choice and the customize button follow the check box in its row.
                Layout.AddComponent(m_tableSpaceChoices[i],
                        contentPanel,
                        gbl, gbc, GridBagConstraints.NONE,
                                    GridBagConstraints.NORTHWEST,
                                    -1, -1, 1, 1, 0.0, 0.0,
                        parent);

                // A grid width of 0 ends the GridBag row, so the customize button is the last cell
                // in the row.
                Layout.AddComponent(customizeButtons[i],
                        contentPanel,
                        gbl, gbc, GridBagConstraints.NONE,
                                    GridBagConstraints.NORTHWEST,
                                    -1, -1, 0, 1, 0.0, 0.0,
                        parent);
            }
            else
            {
                // put the table space choices in one row
                Layout.AddComponent(m_tableSpaceChoices[i],
                        contentPanel,
                        gbl, gbc, GridBagConstraints.NONE,
                                    GridBagConstraints.NORTHWEST,
                                    -1, -1, 0, 1, 0.0, 0.0,
                        parent);
            }
        }

        // add a blank space before we put the configuration button
        Layout.AddComponent(new LWLabel(""),
                contentPanel,
                gbl, gbc, GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            -1, -1, 0, 1, 0.0, 1.0,
                new Insets(5, 20, 0, 0));

        // add additional database configuration button - only when
        // there are some standard options
        if (m_standardOptions.length > 0)
        {
            // The button exists only when standard options are present. Otherwise the field stays
            // null and actionPerformed never matches it.
            m_advConfigButton = new LWButton(rbundle.getString("ADDTNL_DB_CONFIG_BTN"));

            m_advConfigButton.setLeftmost(true);
            m_advConfigButton.setRightmost(true);
            m_advConfigButton.addActionListener(this);

            Layout.AddComponent(m_advConfigButton,
                    contentPanel,
                    gbl, gbc, GridBagConstraints.NONE,
                                GridBagConstraints.EAST,
                                -1, -1, 0, 1, 0.0, 1.0,
                    new Insets(10, 20, 0, 0));

        }

    }

    /**
     * Refreshes the enabled and checked states, then fills every tablespace choice. Called each
     * time the page is shown and again after the additional configuration dialog closes.
     */
    protected void initializePage()
    {
        // initialize() loads tablespaces itself only on its first call. The explicit load below
        // repopulates the choices on every later call.
        m_selHelper.initialize();

        // select the table space for each option
        m_selHelper.loadTableSpaces(m_normalOptions);
    }

    /**
     * Handles only the additional configuration button. The modal dialog blocks until the user
     * closes it, and then this page's controls are refreshed to reflect any changes made in the
     * dialog.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_advConfigButton)
        {
            AdvConfigurationDialog dlg = new AdvConfigurationDialog(this, m_host, m_standardOptions);

            // The dialog is modal, so the refresh below runs only after it has been closed.
            dlg.show();

            // refresh the states of check boxes / choices
            m_selHelper.initialize();

            // this new call is needed for adding new tablespace in list
            initializePage();
        }
    }

    /**
     *  In custom creation mode, asks for the passwords of the users that the
     *  selected (not preconfigured) options require and that have no
     *  password yet.
     *
     *  @return false if the user cancelled the password dialog, true otherwise.
     */
    public boolean validate()
    {
        boolean rc = true;
        // Mode flag 256 is the same flag that elsewhere gates preconfigured-option handling and
        // the merging of selected tablespaces. Outside that mode no password check is done and the
        // page always validates.
        if (!(m_host.isModeSet(Host.CONFIG_DATABASE_MODE)))
            return rc;

        // Collects each required user name once, even when several selected options require it.
        Vector users = new Vector();
        DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
        CommonAttributes comnAtr = m_host.getCommonAttributes();
        // The options checked here are the ones selected in the attributes. Options that are
        // selected but preconfigured are skipped by the loop below.
        StepID[] selOptions = dbOptionAtr.getSelectedOptionIds();

        for (int i = 0; i < selOptions.length; i++)
        {
            //do not ask for those who are pre-configued
            if (dbOptionAtr.isCfgOptionSelected(selOptions[i]))
                continue;

            /* for each selected option (except for preconfigured), get the
            required users names. If these names have no password set yet
            then add to the users array for the password screen */

            String[] reqdUsers = m_host.getStepManager().getOption(selOptions[i]).getReqdUsernames();

            for (int j = 0; j < reqdUsers.length; j++)
            {
                // Users who already have a password are not asked again. For example, if two
                // options each need the same user and neither has a password, the user is listed
                // once.
                if (!users.contains(reqdUsers[j]) && (comnAtr.getPassword(reqdUsers[j]) == null))
                {
                    users.addElement(reqdUsers[j]);
                }
            }
        }

        if (users.size() > 0)
        {
            String[] usersList = new String[users.size()];

            for (int i = 0; i < usersList.length; i++)
                usersList[i] = (String) users.elementAt(i);


            // run the dialog.
            RequiredUsersPasswordDlg dlg = new RequiredUsersPasswordDlg(m_host, usersList);
            // This blocks until the dialog closes. The cancel flag is read after dispose(), so it
            // has to be state kept on the dialog object.
            dlg.setVisible(true);
            dlg.dispose();

            if (dlg.isCancelled())
                rc = false;
        }

        return rc;
    }

    /**
     * A selection helper for a list of options.
     */
    class SelectionHelper implements ItemListener,
                                     ActionListener,
                                     VtoAdminObjectListener
    {
        // array of options
        private DatabaseOption[] m_options;

        // collection of user interface elements for the options
        private LWCheckbox[] m_helperOptionCheckBoxes;
        /**
         * Entries are null for options without a customize button.
         */
        private LWButton[] m_customButtons;
        private LWChoice m_tbsChoices[];

        private Host m_host;

        /**
         * Becomes true after the first loadTableSpaces call. From then on, initialize() no longer
         * reloads the choices by itself.
         */
        private boolean m_bTbsLoaded;

        /**
         * Creates a helper for the given options and their UI elements.
         *
         * @param optionCheckBoxes - collection of option checkboxes
         * @param options  - collection of DatabaseOptions
         */
        public SelectionHelper(Host host,
                               DatabaseOption[] options,
                               LWCheckbox[] optionCheckBoxes,
                               LWButton[] customButtons,
                               LWChoice[] tbsChoices)
        {
            m_options = options;
            m_helperOptionCheckBoxes = optionCheckBoxes;
            m_host = host;
            m_customButtons = customButtons;
            m_tbsChoices = tbsChoices;
        }

        /**
         * Make sure the page state reflects the feasibility, dependency and
         * customizability of the respective objects.  Further, disable any
         * options, default tablespaces etc. that are in preconfigured mode
         * and still present in the UI because they are reqd for something else.
         */
        void initialize()
        {
            DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
            CommonAttributes comnAtr = m_host.getCommonAttributes();
            StepManager stepMgr = m_host.getStepManager();

            DatabaseOption option = null;
            // These two flags are assigned on every pass but are never read.
            boolean enableFlag = true;
            boolean stateFlag = true;

            for (int i = 0; i < m_options.length; i++)
            {
                option = m_options[i];
                boolean bFeasible = option.feasible(comnAtr.getOracleHome());
                boolean bDependentFeasible = stepMgr.areDependentsFeasible(option.getID());
                boolean bSelected = dbOptionAtr.isOptionSelected(option.getID());
                boolean bDependentSelected = stepMgr.areDependentsSelected(option.getID(), dbOptionAtr);

                // The check box and choice are enabled only when the option is feasible for the
                // Oracle home and its dependents are both feasible and selected.
                if (bFeasible && bDependentFeasible && bDependentSelected)
                {
                    m_helperOptionCheckBoxes[i].setEnabled(true);
                    m_tbsChoices[i].setEnabled(true);
                    enableFlag = true;
                }
                else
                {
                    m_helperOptionCheckBoxes[i].setEnabled(false);
                    m_tbsChoices[i].setEnabled(false);
                    enableFlag = false;
                    // This forces the option out of the selection in the attributes, not just in
                    // the UI, so the user's earlier choice is lost.
                    dbOptionAtr.setOptionSelected(false, option.getID());
                }

                // This reads isEnabled() after the block above, so an option disabled in this same
                // pass always ends up unchecked.
                if (bSelected && bDependentSelected && m_helperOptionCheckBoxes[i].isEnabled())
                {
                    m_helperOptionCheckBoxes[i].setState(true);
                    stateFlag = true;

                    // in preconfigured mode, if the option is already selected, then don't
                    // allow the user to change any parameters as it might affect some
                    // other preconfigured options, leaving the database in inconsistent state.

                    if (m_host.isModeSet(Host.CONFIG_DATABASE_MODE) && dbOptionAtr.isCfgOptionSelected(option.getID()))
                    {
                        m_helperOptionCheckBoxes[i].setEnabled(false);
                        m_tbsChoices[i].setEnabled(false);
                        if (m_customButtons[i] != null)
                            m_customButtons[i].setEnabled(false);
                    }
                }
                else
                {
                    // An unchecked option keeps its check box enabled, if it was enabled above, so
                    // it can still be chosen. Only the choice and the customize button are
                    // disabled.
                    m_helperOptionCheckBoxes[i].setState(false);
                    m_tbsChoices[i].setEnabled(false);
                    if (m_customButtons[i] != null)
                        m_customButtons[i].setEnabled(false);
                    stateFlag = false;
                }

                String optionName = option.getID().toString();
                // These options are pinned to one fixed tablespace. Their choice is reset to just
                // that name on every pass, and loadTableSpaces skips them so the value is not
                // overwritten.
                if (optionName.trim().equals("JSERVER") || optionName.trim().equals("OMS"))
                {
                    m_tbsChoices[i].removeAll();
                    m_tbsChoices[i].addItem("SYSTEM");
                }
                else if (optionName.trim().equals("EM_REPOSITORY"))
                {
                    m_tbsChoices[i].removeAll();
                    m_tbsChoices[i].addItem("SYSAUX");
                }
            }

            // we don't want to reload this each time but only retrive it
            // if it's not loaded.
            if (!m_bTbsLoaded)
                loadTableSpaces(m_options);
        }

        /**
         * Load tablespace names in Choice list depending on option selection
         */
        protected void loadTableSpaces(DatabaseOption[] options)
        {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
            String[] tablespaceNames = m_host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
            String TEMP;
            String UNDO;

            // In mode 256 the selected tablespaces from the option attributes are appended to the
            // storage list and the result is sorted with the locale collator. A name present in
            // both lists appears twice.
            if (m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
            {
                //getTablespaceNames() will give us all the tablespaces
                //selected/created - including UNDO
                String[] tbs2 = dbOptionAtr.getTablespaceNames();
                //we need to merge these two to show up in choicelist
                String[] mergedNames = new String[tablespaceNames.length + tbs2.length];
                // For example, with 3 storage names and 2 selected ones, the merged array has 5
                // entries and positions 3 to 4 take tbs2[0] and tbs2[1].
                int x = 0;

                for (x = 0; x < tablespaceNames.length; x++)
                    mergedNames[x] = tablespaceNames[x];

                for (x = tablespaceNames.length; x < mergedNames.length; x++)
                    mergedNames[x] = tbs2[x - tablespaceNames.length];

                tablespaceNames = null;
                tablespaceNames = mergedNames;

                // need to sort
                Sort.qSort(tablespaceNames, tablespaceNames.length, new StringComparator(Collator.getInstance()));
            }

            TEMP = m_host.getStorageAtributes().getATempTablespace();
            //use getUndoTablespace() in read-only semantics. If it returns null, leave it so.
            UNDO = m_host.getInitParamAttributes().getUndoTablespace();
            Trace.out("DB has temp tbs:=" + TEMP + " undo tbs:=" + UNDO);

            for (int i = 0; i < options.length; i++)
            {
                //Do not mess with the option-tablespace mapping for JSERVER/OMS - it's SYSTEM always
                //Do not mess with the option-tablespace mapping for EM_REPOSITORY - it's SYSAUX always
                if (options[i].getID().toString().equals("JSERVER") || options[i].getID().toString().equals("OMS") || options[i].getID().toString().equals("EM_REPOSITORY"))
                    continue;

                String currentTableSpace = null;

                // An option with no mapping is shown as SYSAUX, but that default is not written
                // back to storage here.
                currentTableSpace = m_host.getStorageAtributes().getOptionTablespaceName(options[i].getID());

                // without a mapped tablespace the option defaults to SYSAUX
                if (currentTableSpace == null)
                    currentTableSpace = "SYSAUX";

                // Clearing the choice and adding items fires no selection event back into
                // itemStateChanged. The code relies on this, because itemStateChanged itself calls
                // this method.
                m_tbsChoices[i].removeAll();

                for (int j = 0; j < tablespaceNames.length; j++)
                {
                    //Make sure to not take undo and temporary tablespaces
                    //temporary tablespace can be specified only at the Initialization Parameters screeen
                    //undo tablespace can be specified only at the Initialization Parameters screeen
                    if (!(tablespaceNames[j].trim().equalsIgnoreCase(TEMP)) && !(tablespaceNames[j].trim().equalsIgnoreCase(UNDO)))
                        m_tbsChoices[i].addItem(tablespaceNames[j]);
                }

                m_tbsChoices[i].addItem(rbundle.getString("CREATE_NEW_TABLESPACE"));
                // If the current name is not among the listed items, select() leaves the selection
                // as the choice decides.
                m_tbsChoices[i].select(currentTableSpace);

                // If there is a preconfigured option, then we have re-load possible values for this option.
                if (dbOptionAtr.isCfgOptionSelected(options[i].getID()))
                    m_host.getStorageAtributes().setOptionTablespace(options[i].getID(), currentTableSpace);
            }

            m_bTbsLoaded = true;
        }

        /**
         * Handles both kinds of event. A check box toggle updates the dependents and the state of
         * the page. A selection in a tablespace choice updates the option's mapping and may open
         * the create tablespace dialog.
         */
        public void itemStateChanged(ItemEvent e)
        {
            //
            //  Check if a check box is clicked
            //  if so, unselect/select all child options, accordingly playing with Option object and model layer.
            //

            Object eventItem = e.getItem();

            // An event item that is not a String is ignored entirely, including the tablespace
            // handling further down.
            if (! (eventItem instanceof String))
                return;

            String item = (String) eventItem;

            for (int i = 0; i < m_helperOptionCheckBoxes.length; i++)
            {
                // Rows are matched by label. A choice whose selected item equals an option name
                // would also match that row.
                if (m_helperOptionCheckBoxes[i].getLabel().equals(item))
                {
                    DatabaseOption option = m_options[i];
                    boolean dependeeEnabled = true;

                    if (m_helperOptionCheckBoxes[i].getState())
                    {
                        dependeeEnabled = true;
                        if (m_customButtons[i] != null)
                            m_customButtons[i].setEnabled(true);

                        m_tbsChoices[i].setEnabled(true);
                    }
                    else
                    {
                        dependeeEnabled = false;
                    }

                    // setDependees runs on both check and uncheck. It writes the selected flag and
                    // init params before initialize() re-reads the attributes.
                    setDependees(option, dependeeEnabled);
                }
            }

            // if an option is selected, then all dependents need to be
            // selected(if feasible)
            initialize();

            //
            // Check if "Create tablespace" option is selected
            //
            String tableSpaceSelected = null;

            for (int i = 0; i < m_tbsChoices.length; i++)
            {
                // Only the SELECTED transition counts. Each choice change also produces a
                // DESELECTED event for the old item, and that event is ignored here.
                if (e.getSource() == m_tbsChoices[i] &&
                        e.getStateChange() == ItemEvent.SELECTED)
                {
                    ResourceBundle rbundle = UIResource.getUIResource().getResource();

                    tableSpaceSelected = m_tbsChoices[i].getSelectedItem();
                    String previousTablespace = m_host.getStorageAtributes().getOptionTablespaceName(m_options[i].getID());

                    /* If the user selects SYSTEM then pop-up warning, to warn user that he is
                    trying to use an undesireable tablespace.
                    */
                    if (tableSpaceSelected.equals("SYSTEM"))
                    {
                        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

                        // showMessage returns 5 when the user refuses the SYSTEM warning. The
                        // choice then goes back to the previous mapping, or to SYSAUX if there was
                        // none.
                        if (m_host.getMessageHandler().showMessage(msgBundle.getString("SELECT_SYSTEM_TABLESPACE"),
                                                                   1, 3, 5) == 5)
                        {
                            tableSpaceSelected = previousTablespace;

                            /* The previous tablespace may be null.
                            So in that case, reset it back to its default(SYSAUX)
                            */
                            if (tableSpaceSelected == null)
                                tableSpaceSelected = "SYSAUX";
                        }
                    }
                    // if "Create Tablespace" item is selected
                    // then pop-up "tablespace attributes" dialog
                    // and enable newly created tablespace.
                    //
                else if (tableSpaceSelected.equals(rbundle.getString("CREATE_NEW_TABLESPACE")))
                    {
                        // The names are captured before the dialog opens, so the new tablespace
                        // can be found afterwards as the one name missing from this snapshot.
                        String m_oldTbsNames[] = m_host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

                        // After tablespace attributes dialog is created and
                        // OK button clicked, we need to get all tablespaces name again.
                        //
                        createTableSpaceDialog();

                        /* Comparing with the old name list finds the tablespace that was
                           just created, so that all choicelists re-populate with the
                           exisiting tablespaces plus the newly created one.
                          */
                        tableSpaceSelected = loadChoiceList(m_oldTbsNames);
                        Trace.out("New tbs created:=" + tableSpaceSelected);
                        loadTableSpaces(m_options);
                    }

                    // In mode 256, changing the choice removes the previously mapped tablespace
                    // from storage. With a null previous value, removeTablespace is called with
                    // null.
                    if (m_host.isModeSet(Host.CONFIG_DATABASE_MODE) &&
                            tableSpaceSelected != null &&
                            !tableSpaceSelected.equals(previousTablespace))
                    {
                        m_host.getStorageAtributes().removeTablespace(previousTablespace);
                        this.loadTableSpaces(m_options);
                    }

                    // select() is used to re-assert the resolved name, which may be the reverted
                    // or newly created one instead of what the user clicked.
                    m_tbsChoices[i].select(tableSpaceSelected);

                    if (tableSpaceSelected != null)
                    {
                        DatabaseOption option = m_options[i];
                        Trace.out("Set the tablespace:" + tableSpaceSelected + " for the option:=" + option.getID());
                        m_host.getStorageAtributes().setOptionTablespace(option.getID(), tableSpaceSelected);
                    }
                    // Only one choice can be the source of the event, so the scan stops at the
                    // first match.
                    break;
                }
            }
        }

        /**
         * Returns the name of the tablespace that is not in the given list of
         * old names, or null if there is none.
         */
        private String loadChoiceList(String[] m_oldTbsNames)
        {
            Trace.out("DBOptionsTabPage->loadChoiceList()");

            String tbs_justCreated = null;

            String[] tablespaceNames = m_host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

            for (int i = 0; i < tablespaceNames.length; i++)
            {
                int j = 0;

                // to find out the tablespace, which is not in m_oldTbsNames list
                for (j = 0; j < m_oldTbsNames.length; j++)
                {

                    if (tablespaceNames[i].equalsIgnoreCase(m_oldTbsNames[j]))
                        break;
                }

                if (j == m_oldTbsNames.length)
                {
                    tbs_justCreated = tablespaceNames[i];
                    break;
                }
            }

            return tbs_justCreated;
        }

        //
        //  Create tablespace property sheet dialog
        //
        private void createTableSpaceDialog()
        {
            try
            {
                Trace.out("DBOptionsTabPage->createTableSpaceDialog()");

                ResourceBundle rbundle = UIResource.getUIResource().getResource();
                VdbIDLSession session = new VdbIDLSession();

                StorageAppComponent m_appComponent = new StorageAppComponent(m_host, this);

                VtoObject tablespace = new DBCAVtogTablespace(session, m_appComponent.getObjectServer());

                // The object was just constructed, so this test can never be true.
                if (tablespace == null)
                    return;

                ((DBCAVtogTablespace) tablespace).setDBCAMode(true);

                // Set OMF related information
                ((VbogTablespace) tablespace.getBackendObj()).setOSMMode(m_host.getStorageType() == StepContext.ASM_STORAGE);
                ((VbogTablespace) tablespace.getBackendObj()).setOMFMode(m_host.getInitParamAttributes().isOMFMode());

                tablespace.addVtoAdminObjectListener(this);

                DBCAVtoPropertySheet propertySheet = new DBCAVtoPropertySheet(
                        m_appComponent, m_host);

                // The host has to be a UIHost whose top level frame is a BufferedFrame. Otherwise
                // the cast throws.
                BufferedFrame bframe = (BufferedFrame) ((UIHost) m_host).getTopLevelFrame();
                propertySheet.createModal(tablespace, bframe,
                        rbundle.getString("CREATE_TABLESPCE_DLG_TITLE"));
            }
            catch (VtoCreationFailureException e)
            {
            }
        }

        //  Implement VtoAdminObjectListener
        public void objectRemoved(VtoAdminObjectEvent event)
        {
        }

        // modification of tablespace that we need not do
        public void objectModified(VtoAdminObjectEvent event)
        {
        }

        // the new tablespace is picked up after the dialog closes
        public void objectCreated(VtoAdminObjectEvent event)
        {
        }

        /**
         * set the state of all the dependents of the passed option.
         */
        private void setDependees(DatabaseOption option, boolean enable)
        {
            StepID[] dependeeIDs = option.getDependees();
            DatabaseOption dependee = null;

            // The returned value is discarded.
            m_host.getCommonAttributes();
            DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();

            //
            //  Create new tablespace for this option.
            //
            String tbsName = m_host.getStorageAtributes().getOptionTablespaceName(option.getID());

            // Tablespace handling applies only when the option needs a tablespace, has a default
            // name, and is not mapped to SYSAUX or SYSTEM.
            if (option.needsTablespace()
                    && option.getDefaultTablespaceName() != null
                    && !"SYSAUX".equalsIgnoreCase(tbsName)
                    && !"SYSTEM".equalsIgnoreCase(tbsName))
            {
                // If "enable" is true, that mean we want to select this option.
                if (enable)
                {
                    // we check if there is already a tablespace mapped to this option

                    if (m_host.getStorageAtributes().getOptionTablespaceName(option.getID()) == null)
                    {
                        VbogTablespaceAttributes tbsAttr = (VbogTablespaceAttributes) option.createDefaultTablespace();

                        // Set OMF related information
                        tbsAttr.OMFMode = m_host.getInitParamAttributes().isOMFMode();

                        // Storage type 1 is the same value that sets ASM mode in the tablespace
                        // dialog. Each datafile then also gets the current disk group.
                        if (m_host.getStorageType() == StepContext.ASM_STORAGE)
                            tbsAttr.OSMMode = true;

                        // The tablespace mapping is stored before its datafiles are added to
                        // storage.
                        m_host.getStorageAtributes().setOptionTablespace(option.getID(), tbsAttr);

                        for (int j = 0; j < tbsAttr.datafilesList.size(); j++)
                        {
                            VbogDatafileAttributes dfAttr = (VbogDatafileAttributes) tbsAttr.datafilesList.elementAt(j);

                            // Set OMF related information.
                            dfAttr.OMFMode = m_host.getInitParamAttributes().isOMFMode();

                            if (m_host.getStorageType() == StepContext.ASM_STORAGE)
                            {
                                dfAttr.OSMMode = true;
                                dfAttr.diskgroup = ASMInstance.getInstance(m_host).getCurrentDiskGroupName();
                            }

                            m_host.getStorageAtributes().addDatafile(dfAttr);
                        }

                        this.loadTableSpaces(m_options);
                    }
                }
                else
                {
                    // it is mapped to something, so give the user a choice if he wants to
                    // delete it
                    if (dbOptionAtr.isOptionSelected(option.getID()) && m_host.getStorageAtributes().getOptionTablespaceName(option.getID()) != null)
                    {
                        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                        String[] values = new String[2];
                        values[0] = option.getName();
                        values[1] = m_host.getStorageAtributes().getOptionTablespaceName(option.getID());

                        // Here a return of 4 means the user agreed to the removal, while 5 from
                        // the same 1,3,5 call means a refusal in the SYSTEM warning. The mapping
                        // is removed only on 4.
                        if (m_host.getMessageHandler().showMessage(
                                MessageFormat.format(msgBundle.getString("REMOVE_OPTION_TABLESPACE"), values),
                                1, 3, 5) == 4)
                        {
                            m_host.getStorageAtributes().removeOptionTablespace(option.getID());
                            this.loadTableSpaces(m_options);
                        }
                    }
                }
            }

            // at this point set/unset the option's selected flag
            dbOptionAtr.setOptionSelected(enable, option.getID());
            // set/reset corresponding InitParams
            option.createInitParams(enable, m_host);

            for (int t = 0; t < dependeeIDs.length; t++)
            {
                for (int m = 0; m < m_options.length; m++)
                {
                    dependee = m_options[m];

                    // Dependees are matched by StepID identity (==), not equals(). A dependee not
                    // shown in this helper's list is not touched.
                    if (dependee.getID() == dependeeIDs[t])
                    {
                        m_helperOptionCheckBoxes[m].setEnabled(enable);
                        // The dependee's selected flag follows its check box, not the enable
                        // argument. Enabling re-enables the box without checking it.
                        dbOptionAtr.setOptionSelected(m_helperOptionCheckBoxes[m].getState(), dependee.getID());

                        //Recurse when disabling, or when enabling a checked dependee.
                        if (!enable || (enable && m_helperOptionCheckBoxes[m].getState()))
                        {
                            // if dependees have dependees....then do same for them
                            // This is needed as it is possible that two options depend on sth common
                            // and we have uncheked both so dependency should go
                            setDependees(dependee, enable);
                        }

                        break;
                    }
                }
            }
        }

        /**
         * Customize button was clicked. So show the customize dialog.
         */
        public void actionPerformed(ActionEvent event)
        {
            // check which of the buttons was clicked and launch the customize UI
            for (int i = 0; i < m_customButtons.length; i++)
            {
                // Buttons are matched by identity, and null entries (non-customizable options) are
                // skipped.
                if (m_customButtons[i] != null && m_customButtons[i] == event.getSource())
                {
                    LWComponent customContent = m_options[i].getCustomContent(m_host);
                    CustomizeDialog customDialog = new CustomizeDialog(DBOptionsTabPage.this, customContent, m_host,
                                                                       m_options[i].getName());
                    // The dialog is modal, so dispose() runs only after the user closes it.
                    customDialog.show();

                    customDialog.dispose();
                }
            }
        }
    }

    /**
     * Primitive dialog to customize an option.  The customization component is
     * passed in.
     */
    static class CustomizeDialog extends BufferedDialogExt
    {
        CustomizeDialog(DBOptionsTabPage tabPage,
                        LWComponent content,
                        Host host,
                        String optionName)
        {
            super(((UIHost) host).getTopLevelFrame(), true);

            // add content to frame.
            setLayout(new BorderLayout());
            add(content, BorderLayout.NORTH);

            ResourceBundle rbundle = UIResource.getUIResource().getResource();

            // title for the Dialog
            String[] msgs = new String[1];
            msgs[0] = optionName;

            // pass it to MessageFormat.format
            String title = MessageFormat.format(rbundle.getString("CUSTOMIZE_DIALOG_TITLE"),
                                                msgs);

            this.setTitle(title);

            setHelpProvider(((UIHost) host).getHelpProvider());

            // The cast to Object lets the instanceof test compile whatever the declared type of
            // content is.
            if ( (Object) content instanceof XDBConfigPanel )
            {
                setHelpTopic("xdb_protocols");
            }
            else if ( (Object) content instanceof HTMLDBConfigPanel )
            {
                setHelpTopic("htmldb_customize");
            }
            else
            {
                setHelpTopic("dbca_customize_ols");
            }

            // pack() must come before centering, because centerWindow uses the packed size.
            pack();

            // center the dialog
            WindowUtils.centerWindow(this, getParent());
        }

    }

    /**
     * Dialog for the standard database options.
     */

    static class AdvConfigurationDialog extends BufferedDialogExt
            implements ActionListener
    {
        // OK and Help buttons at the bottom
        private LWButton m_okButton;
        private LWButton m_helpButton;

        // array of options
        private DatabaseOption[] m_options;

        /**
         * This is a second helper with its own arrays. It writes to the same host attributes as
         * the page, which is why the page refreshes itself after this dialog closes.
         */
        private SelectionHelper m_selHelper;
        private Host m_host;

        // choice list of tablespace names
        private LWChoice m_tbSpaceChoices[];
        private final DBOptionsTabPage tabPage;

        /**
         * Creates the dialog for the given options.
         *
         * @param host - the top level host
         * @param options - collection of DatabaseOptions
         */
        public AdvConfigurationDialog(DBOptionsTabPage tabPage, Host host, DatabaseOption[] options)
        {
            super(((UIHost) host).getTopLevelFrame(), true);
            this.tabPage = tabPage;
            m_options = options;
            m_host = host;

            ResourceBundle rbundle = UIResource.getUIResource().getResource();

            setTitle(rbundle.getString("ADDTNL_DB_CONFIG_DLG_TITLE"));

            // Components must exist before initialize(), which reads and writes their states.
            onCreatePage();

            setHelpProvider(((UIHost) host).getHelpProvider());

            // refresh the states of check boxes / choices
            m_selHelper.initialize();

            // the Esc key closes the dialog through the OK button.
            addEscapeListener(this, m_okButton);

            MnemonicUtils.processMnemonic(this);
        }

        /**
         * Add a Esc key that will generate a click to a specific button.
         *
         * @param dialog  The dialog to which the listener is added.
         * @param button  The button that should be clicked when the Esc key is pressed.
         */
        protected void addEscapeListener(BufferedDialog dialog, PushButton button)
        {
            if (dialog != null && button != null)
            {
                dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
            }
        }

        /**
         * Create the UI components.
         */
        private void onCreatePage()
        {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();

            setHelpTopic("standard_db_features");

            LWCheckbox[] optionCheckBoxes = new LWCheckbox[m_options.length];
            LWButton[] customizeButtons = new LWButton[m_options.length];

            m_tbSpaceChoices = new LWChoice[m_options.length];

            // An inner helper needs its enclosing page instance. Because this class is static, the
            // page is passed in explicitly.
            m_selHelper = tabPage.new SelectionHelper(m_host, m_options, optionCheckBoxes,
                    customizeButtons,
                    m_tbSpaceChoices);
            setLayout(new BorderLayout());

            // use default layout - lay out components using GridBag Layout
            // algorithm.
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();


            LWComponent contentPanel = new LWComponent();
            contentPanel.setLayout(gbl);

            // create description label
            ConstrainedMultiLineLabel oracleOptionsLabel =
                    new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                  rbundle.getString("ADDTNL_DB_CONFIG_DLG_DESC"));
            // add the label

            Layout.AddComponent(oracleOptionsLabel,
                    contentPanel,
                    gbl, gbc, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST,
                                -1, -1, 0, 1, 1.0, 0.0,
                    new Insets(10, 10, 5, 0));

            // add UI components for options
            Insets parent = new Insets(10, 20, 0, 0);

            for (int i = 0; i < m_options.length; i++)
            {
                // The created component is never used.
                new LWComponent();

                optionCheckBoxes[i] = new LWCheckbox(m_options[i].getName());

                // check box of the option is what a user uses to select/deselect an option
                optionCheckBoxes[i].addItemListener(m_selHelper);

                // add the check box
                Layout.AddComponent(optionCheckBoxes[i],
                        contentPanel,
                        gbl, gbc, GridBagConstraints.NONE,
                                    GridBagConstraints.NORTHWEST,
                                    -1, -1, 1, 1, 0.0, 0.0,
                        parent);

                // create choice which shows names of all table spaces that can be
                // used with specific option

                m_tbSpaceChoices[i] = new LWChoice();

                m_tbSpaceChoices[i].addItemListener(m_selHelper);

                // for some options, the customize button is needed,
                if (m_options[i].isCustomizable(m_host))
                {
                    customizeButtons[i] = new LWButton(rbundle.getString("CUSTOMIZE_OPTION"));

                    customizeButtons[i].setLeftmost(true);
                customizeButtons[i].setRightmost(true);

                    customizeButtons[i].addActionListener(m_selHelper);

                    // the choice and the customize button follow the check box in its row.
                    Layout.AddComponent(m_tbSpaceChoices[i],
                            contentPanel,
                            gbl, gbc, GridBagConstraints.NONE,
                                        GridBagConstraints.NORTHWEST,
                                        -1, -1, 1, 1, 0.0, 0.0,
                            parent);

                    Layout.AddComponent(customizeButtons[i],
                            contentPanel,
                            gbl, gbc, GridBagConstraints.NONE,
                                        GridBagConstraints.NORTHWEST,
                                        -1, -1, 0, 1, 0.0, 0.0,
                            parent);
                }
                else
                {
                    // put the table space choices in one row
                    Layout.AddComponent(m_tbSpaceChoices[i],
                            contentPanel,
                            gbl, gbc, GridBagConstraints.NONE,
                                        GridBagConstraints.NORTHWEST,
                                        -1, -1, 0, 1, 0.0, 0.0,
                            parent);
                }
            }

            //
            // Create OK and Help buttons
            //

            // add button panel to contain the buttons
            LWComponent buttonsPanel = new LWComponent();
            buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

            // The OK button only hides the dialog. Selections were already written to the
            // attributes as the user made them, so there is nothing to commit.
            m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
            m_okButton.setDefault(true);
            m_okButton.setLeftmost(true);
            m_okButton.addActionListener(this);

            buttonsPanel.add(m_okButton);

            m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));

            m_helpButton.addActionListener(this);
            m_helpButton.setRightmost(true);

            buttonsPanel.add(m_helpButton);

            Layout.AddComponent(buttonsPanel,
                    contentPanel,
                    gbl, gbc, GridBagConstraints.NONE,
                                GridBagConstraints.NORTH,
                                -1, -1, 0, 1, 0.0, 1.0,
                    new Insets(10, 20, 0, 0));

            this.add(contentPanel);

            // set the size of main buttons so that they are nicely aligned -
            // that is, when we have a container and set it's alignment to center
            // it centers on that container, not on whole dialog.
            setSize(475, 275);

            // set the frame to center of parent.
            WindowUtils.centerWindow(this, getParent());

        }

        public void actionPerformed(ActionEvent event)
        {

            // OK button was pressed
            if (event.getSource() == m_okButton)
            {
                // close dialog by making it invisible
                this.setVisible(false);
            }
            else if (event.getSource() == m_helpButton)
            {
                // ask help provider to show help.
                showHelp();
            }
        }
    }
}
