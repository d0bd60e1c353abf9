/*
 * Shows the templates known to the host's template manager in a single-selection table and, on
 * validation, makes the chosen template current, loads it and switches wizard page groups on or
 * off. The host mode and whether the template is a clone decide which groups are switched.
 * onCreatePage builds the description label, the table with its TemplatesDataSource (m_ds) and the
 * details button. initializePage then reloads the rows and reselects the current template.
 * rowSelected and rowDeselected keep the data source's selection flags and the manager's current
 * template in step with the grid. onCreatePage must run before initializePage, validate or any
 * listener, because m_ds, m_templatesTable and pageDesc are only assigned there.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.File;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * This class lists all the available templates and allows user to make a selection from them
 * It is a container for the instances of all the ui related classes in the
 * templates page.
 *
 */
public class TemplatesPage
    extends DBCAWizardPageExt
    implements ActionListener, ComponentListener, TableRowSelectListener,
               TableResizeListener
{
    /**
     * Built by createSpreadTable in onCreatePage; its grid's selection is the source of truth that
     * validate reads.
     */
    private SpreadTable    m_templatesTable;
    private LWButton       m_showDetailsButton;

    /**
     * IMAGE is an instance field initializer, so it has already run when this constructor body
     * calls setImage.
     */
    public TemplatesPage()
    {
        //Load the image for the db templates wizard page into memory
        //so that it can be displayed.
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("TEMPLATE_PAGE_TITLE"));
    }

    /**
     * @see DBCAWizardPageExt#onCreatePage
     */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // Assumes the wizard's interactive area is an EwtComponent; every component below is added
        // to it under one GridBagLayout.
        EwtComponent   contentPanel = (EwtComponent) getInteractiveArea();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic("db_templates");
        contentPanel.setLayout(gbl);

        // The description depends on the host mode: creation mode is checked first, then
        // template-delete mode, and any other mode gets the create-template text; if both flags
        // were set, creation text would win.
        if(getHost().isModeSet(Host.CREATION_MODE))
        {
            pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                    rbundle.getString("TEMPLATE_PAGE_DESC"));
        }
        else if(getHost().isModeSet(Host.TEMPLATE_DELETE_MODE))
        {
            pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                    rbundle.getString("TEMPLATE_DELETE_PAGE_DESC"));
        }
        else
        {
            pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                    rbundle.getString("TEMPLATE_CREATE_PAGE_DESC"));
        }

        Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 
                2, 18,
                -1, -1, 0, 1,
                1.0, 0.0, new Insets(0,0,0,0));

        // createSpreadTable also assigns m_ds, so this call must come before any code that touches
        // the data source.
        m_templatesTable = createSpreadTable();
        TableScrollBox scrollBox = new TableScrollBox(m_templatesTable, 2, 0);
        Layout.AddComponent(scrollBox, contentPanel, gbl, gbc,
                1, 18,
                -1, -1, 0, 1,
                1.0, 1.0, new Insets(10,0,0,0));
        // Set the label for the button.
        m_showDetailsButton = new LWButton(rbundle.getString("SHOW_DETAILS_BUTTON"));
        m_showDetailsButton.setLeftmost(true);
        m_showDetailsButton.setRightmost(true);
        // Clicks are handled in actionPerformed, which compares the event source with this button.
        m_showDetailsButton.addActionListener(this);

        Layout.AddComponent(m_showDetailsButton, contentPanel, gbl, gbc,
                            0, 14,
                            -1, -1,
                            0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
    }

    /**
     * @see DBCAWizardPageExt#initializePage
     */
    protected void initializePage()
    {
        int currIndex = -1;
        TemplatesDataSource ds;
        WizardExt wizard;
        
        // Clears the old selection before the rows are rebuilt so that only the row chosen below
        // ends up selected.
        m_templatesTable.getGrid().getGridSelection().deselectAll();
        // Empty the templates list and repopulate it
        m_ds.removeRows(0, m_ds.getRowCount());
        // Replaces the template vector and allocates a fresh all-false selection array of the same
        // size.
        m_ds.loadData(getHost());
        m_ds.addRows(0, m_ds.getRowCount());

        // select the current template, or the first row if there is none
        currIndex = getHost().getTemplateManager().getCurrentTemplateId();
        // A current id of -1 means no template is current; it falls back to the first row, so with
        // three templates and none current, row 0 is selected.
        if (currIndex == -1)
        {
            currIndex = 0;
        }
        m_templatesTable.getGrid().getGridSelection().setRowSelected(currIndex, true);
        // Prepare the page for the current template. Enable/disable relevant pages.

        ds = (TemplatesDataSource) m_templatesTable.getGrid().getDataSource();
        wizard = getWizard();

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // Same mode-to-description mapping as in onCreatePage, written with a negated delete
        // check: creation, else not delete gives create-template text, else delete text.
        if(getHost().isModeSet(Host.CREATION_MODE))
        {
            pageDesc.setText(rbundle.getString("TEMPLATE_PAGE_DESC"));
        }
        else if(!getHost().isModeSet(Host.TEMPLATE_DELETE_MODE))
        {
            pageDesc.setText(rbundle.getString("TEMPLATE_CREATE_PAGE_DESC"));
        }
        else
        {
            pageDesc.setText(rbundle.getString("TEMPLATE_DELETE_PAGE_DESC"));
        }

        // Outside template-generation mode, page groups change only when not deleting: a clone
        // template disables normal creation pages and hands the clone creation and clone datafile
        // groups to enableDisablePages, a normal template does the reverse; delete mode leaves
        // pages as they are here.
        if(!getHost().isModeSet(Host.FROM_TEMPLATE_GEN_MODE))
        {
            if (!getHost().isModeSet(Host.TEMPLATE_DELETE_MODE))
            {
                // The type column returns the localized YES label only for clone templates, so
                // comparing against ds.YES_LABEL is how a clone row is recognised.
                if (ds.getData(ds.TEMPLATE_TYPE, currIndex).equals(ds.YES_LABEL))
                {
                    // Disable normal DB creation screens and enable clone ones
                    wizard.disablePages(DBCAWizard.DB_CREATION_PAGES);
                    wizard.enableDisablePages(DBCAWizard.CLONE_DB_CREATION_PAGES,
                                              DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                }
                else
                {
                    wizard.disablePages(DBCAWizard.CLONE_DB_CREATION_PAGES);
                    wizard.enablePages(DBCAWizard.DB_CREATION_PAGES);
                }
            }
        }
        else
        {
            // In template-generation mode the choice is between the from-template clone and normal
            // page groups instead.
            if (ds.getData(ds.TEMPLATE_TYPE, currIndex).equals(ds.YES_LABEL))
            {
                wizard.disablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
                wizard.enablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
            }
            else
            {
                wizard.disablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
                wizard.enablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
            }
        }

        // Focus goes to the details button, not the table, when the page is shown.
        setInitialFocus(m_showDetailsButton);
    } // initializePage()

    /**
     * @see DBCAWizardPageExt#onSetActive
     */
    protected void onSetActive()
    {
        super.onSetActive();

        this.getHost();

        getWizard().setMustFinish(true);
    }

    /**
     * Creates the spread table
     *
     * @return The spread table created
     */
    private SpreadTable createSpreadTable()
    {
        // The host is handed to the data source constructor; its templates are read only later
        // through loadData in initializePage.
        Host host = getHost();

        // Create the table
        m_ds = new TemplatesDataSource(host /* parent UI host instance */,
                                       null /* pass null below */);
        // The data source serves both as cell model, through getData(column,row), and as
        // column-info model, whose getData(index) supplies the header labels.
        SpreadTable table = new SpreadTable(m_ds /* table model */,
                                            m_ds /* column info model */,
                                            null /* pass null since we are initializing the model above */);

        // set properties common to all the EWT tables used in the UI here
        Layout.setGenericSpreadTableProperties(table);
        table.addComponentListener(this);

        // set the default size and properties of the table
        table.getGrid().setGridSelection(new SingleRowSelection());

        // Column 3 holds the template file name; it gets zero width and is hidden below, but
        // validate and rowSelected still read it through the data source.
        table.setColumnWidth(0, TEMPLATE_SELECTION_COL_WIDTH);
        table.setColumnWidth(1, TEMPLATE_NAME_COL_WIDTH);
        table.setColumnWidth(2, TEMPLATE_TYPE_COL_WIDTH);
        table.setColumnWidth(3, 0);

        // Paint as radio buttons
        Grid grid = table.getGrid();
        // Column 0 is drawn as radio buttons from the Boolean selection flags the data source
        // returns for that column.
        grid.setColumnPainter(0, RadioPainter.getPainter());

        // Justification of the type column
        ComplexAppearanceManager am = new ComplexAppearanceManager();
        table.getGrid().setAppearanceManager(am);
        // Only column 2, the clone yes/no column, gets a custom justification.
        Appearance appearance = am.getColumnAppearance(2);
        appearance.setHorizontalJustify(3);
        am.setColumnAppearance(2, appearance);

        // hide the last column
        grid.setColumnVisible(3, false);
        // Three columns are laid out on screen, matching the visible selection, name and type
        // columns.
        grid.setPreferredColumnsOnScreen(3);

        // add listeners here
        table.addComponentListener(this);
        // Row selection events reach rowSelected and rowDeselected, which mirror the grid
        // selection into m_ds and the template manager.
        table.addRowSelectListener(this);

        return table;
    } // createSpreadTable(...)

    /**
     * @see ActionListener#actionPerformed
     */
    public void actionPerformed(ActionEvent event)
    {
        Host             host = getHost();
        host.getCommonAttributes();
        host.getTemplateManager();

        // Only the details button is acted on; the current template is loaded first so the details
        // dialog reflects it.
        if (event.getSource() == m_showDetailsButton)
        {
            // Load the current template and show the details
            host.getTemplateManager().loadCurrentTemplate(host);
            ((UIHost) host).showTemplateDetails();
        }
    }

    /**
     * @see AssistantPage#validate()
     */
    public boolean validate()
    {
        GridSelection      selection = m_templatesTable.getGrid().getGridSelection();
        // SingleRowSelection is installed in createSpreadTable, so at most one row is expected
        // here; a null or empty array means nothing is selected.
        int []             selRows = selection.getSelectedRows();

        //Selection of the Template is enforced.

        if(selRows == null || selRows.length <= 0)
        {
            // With no selection, a message is shown and validation fails, keeping the user on this
            // page.
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            String msg = rbundle.getString("SELECT_A_TEMPLATE_MSG");
            ((UIHost) getHost()).getMessageHandler().showMessage(msg);
            return false;
        }
        //-----------------------------------------------------------------------------
        if (selRows != null && selRows.length > 0)
        {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            String label;
            boolean isClone = false;
            Host      host = getHost();

            // Only the first selected row is used; its type label decides whether the template is
            // a clone.
            label = (String) m_ds.getData(m_ds.TEMPLATE_TYPE, selRows[0]);
            // The same YES_LABEL key the data source used for clone rows is looked up again, so
            // the comparison matches only clone rows.
            if (label.equals(rbundle.getString("YES_LABEL")))
            {
                isClone = true;
            }

            // The file name comes from the hidden column 3, not from the display name shown in
            // column 1.
            host.getTemplateManager().setCurrentTemplate(((String) m_ds.getData(m_ds.TEMPLATE_FILE_NAME, selRows[0])),
                                                         isClone);

            // Pages are reconfigured only when the template loads; if loading fails the page still
            // validates and returns true with the wizard pages unchanged.
            if (host.getTemplateManager().loadCurrentTemplate(host))
            {
                // enable/disable creation screen accordingly
                WizardExt wizard = getWizard();

                // Deleting a template turns off both from-template page groups and turns on only
                // the delete pages.
                if(host.isModeSet(Host.TEMPLATE_DELETE_MODE))
                {
                    //disable all the create normal equivalent pages
                    wizard.disablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);

                    //disable all the clone equivalent pages
                    wizard.disablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);

                    //enable the delete template page
                    wizard.enablePages(DBCAWizard.TEMPLATE_DELETE_PAGES);
                }
                else if (!host.isModeSet(Host.FROM_TEMPLATE_GEN_MODE))
                {
                    if (host.getTemplateManager().getCurrentTemplate().isClone())
                    {
                	// Choosing a clone template switches the host into clone-creation mode before
                	// its pages are enabled.
                	host.setModes(Host.CLONE_DB_CREATION_MODE);

                        // Disable normal DB creation screens and enable clone ones
                        wizard.disablePages(DBCAWizard.DB_CREATION_PAGES);
                        wizard.enablePages(DBCAWizard.CLONE_DB_CREATION_PAGES);


                        // Datafile info pages
                        String jarFilePath = 
                    host.getCloneAttributes().m_jarFileLocation 
                      + host.getCloneAttributes().m_jarFileName;

                        // The jar path is location plus file name with variables substituted; a
                        // missing file turns the clone datafile-info pages on, an existing one
                        // turns them off.
                        try
                        {
                            jarFilePath = host.getCommonAttributes().replaceVariables(jarFilePath);
                            if (! new File(jarFilePath).exists())
                            {
                                wizard.enablePages(DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                            }
                            else
                            {
                                wizard.disablePages(DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                            }
                        } catch (VariableFormatException vfe) {
                        } catch (VariableNotFoundException vnfe) {
                        }
                    }
                    else
                    {
                	// A normal template puts the host back into creation mode and swaps in the
                	// normal creation pages.
                	host.setModes(Host.CREATION_MODE);

                        // Disable clone related screens and enable normal DB creation screens
                        wizard.disablePages(DBCAWizard.CLONE_DB_CREATION_PAGES);
                        wizard.enablePages(DBCAWizard.DB_CREATION_PAGES);
                    }
                }
                else
                {
                    // Clone DB selected
                    if (host.getTemplateManager().getCurrentTemplate().isClone())
                    {
                        // Disable normal DB creation screens and enable clone ones
                        wizard.disablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
                        wizard.enablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
                    }
                    else
                    {
                        wizard.disablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
                        wizard.enablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
                    }
                }

                int pageCnt = wizard.getPageCount();
                // Every page after the current one is marked as needing initialisation so it
                // rebuilds from the newly loaded template; with the current index 2 of 8 pages,
                // pages 3 to 7 are marked.
                for(int i = wizard.getCurrentPageIndex()+1; i < pageCnt; i++)
                {
                    ((WizardPageExt) wizard.getPageAt(i)).setInitNeeded();
                }
            }
        }

        return true;
    } // validate(...)

    /**
     * Builds a temp file name
     */
    private String createTempFile(String basePath) throws SecurityException
    {
        // pick a random name not yet used by an .xsl or .htm file
        String prefix = "dbca";

        // Math.random() lies in [0,1), so rnd is 0 to 9999; for example 0.42137 gives 4213 and the
        // prefix "dbca4213".
        int rnd = (int) (Math.random() * 10000);
        prefix += rnd;
        // Retries with a new random number until neither basePath+prefix+".xsl" nor
        // basePath+prefix+".htm" exists; only the prefix is returned and no file is created.
        while ((new File(basePath + prefix + ".xsl").exists()) ||
               (new File(basePath + prefix + ".htm").exists()))
        {
            rnd = (int) (Math.random() * 10000);
            prefix = "dbca" + rnd;
        }

        return prefix;
    }

    //--------------------------------------------------------------------------------
    // EVENT LISTENING

    /**
     * @see TableRowSelectListener
     */
    public void rowDeselected(TableEvent e)
    {
        // Clears the selection flag for the row so its radio button in column 0 is painted
        // unselected.
        m_ds.setData(TemplatesDataSource.TEMPLATE_SELECTION, e.getRow(), new Boolean(false));
    }

    /**
     * @see TableRowSelectListener
     */
    public void rowDeselecting(TableEvent e)
    {
    }

    /**
     * @see TableRowSelectListener
     */
    public void rowSelected(TableEvent e)
    {
        String label;
        boolean isClone = false;
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // Records the selected template as current, without loading it, using the same clone test
        // as validate; validate later sets it again and loads it.
        label = (String) m_ds.getData(m_ds.TEMPLATE_TYPE, e.getRow());
        if (label.equals(rbundle.getString("YES_LABEL")))
        {
            isClone = true;
        }

        getHost().getTemplateManager().setCurrentTemplate(
        (String) m_ds.getData(m_ds.TEMPLATE_FILE_NAME, e.getRow()), isClone);

        // Sets the row's selection flag so column 0 paints the radio button as checked.
        m_ds.setData(TemplatesDataSource.TEMPLATE_SELECTION, e.getRow(), new Boolean(true));
    }

    /**
     * @see TableRowSelectListener
     */
    public void rowSelecting(TableEvent e)
    {
    }

    /**
     * @see java.awt.event.ComponentListener
     */
    public void componentResized(ComponentEvent e)
    {
        // Only resizes of the templates table matter; visible columns 0 to 2 are refitted from
        // their default widths, while hidden column 3 is left at zero.
        if(e.getComponent() == m_templatesTable)
        {
            Layout.resizeColumnToFitTable(m_templatesTable, 0,
                                          TEMPLATE_SELECTION_COL_WIDTH);
            Layout.resizeColumnToFitTable(m_templatesTable, 1,
                                          TEMPLATE_NAME_COL_WIDTH);
            Layout.resizeColumnToFitTable(m_templatesTable, 2,
                                          TEMPLATE_TYPE_COL_WIDTH);
        }
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
    }

    /**
     * @see TableResizeListener
     */
    public void columnResizing(TableEvent e)
    {
    }

    /**
     * @see TableResizeListener
     */
    public void columnResized(TableEvent e)
    {
        // A manual column resize refits the same three visible columns from their defaults.
        Layout.resizeColumnToFitTable(m_templatesTable, 0,
                                      TEMPLATE_SELECTION_COL_WIDTH);
        Layout.resizeColumnToFitTable(m_templatesTable, 1,
                                      TEMPLATE_NAME_COL_WIDTH);
        Layout.resizeColumnToFitTable(m_templatesTable, 2,
                                      TEMPLATE_TYPE_COL_WIDTH);
    }

    /**
     * @see TableResizeListener
     */
    public void rowResizing(TableEvent e)
    {
    }

    /**
     * @see TableResizeListener
     */
    public void rowResized(TableEvent e)
    {
    }

    /**
     * Default widths for the selection, name and type columns, used both at creation and as the
     * basis for refitting on resize.
     */
    private static short TEMPLATE_SELECTION_COL_WIDTH = 50;
    private static short TEMPLATE_NAME_COL_WIDTH = 350;
    private static short TEMPLATE_TYPE_COL_WIDTH = 120;

    /**
     * The page image is loaded as a resource relative to this class.
     */
    private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),
                                                            "images/template_selection.gif");
    /**
     * Assigned in createSpreadTable and shared by the table, the listeners, initializePage and
     * validate.
     */
    private TemplatesDataSource m_ds;
    private short m_previousMode = 0;
    /**
     * Created in onCreatePage for the current mode; initializePage resets its text each time the
     * page is initialised, as the mode may have changed.
     */
    private ConstrainedMultiLineLabel pageDesc;
} // class TemplatesPage
