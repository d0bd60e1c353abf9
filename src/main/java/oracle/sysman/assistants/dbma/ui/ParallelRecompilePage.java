/*
 * Builds a wizard page that asks whether to run the recompilation step, how many CPUs to use for
 * it, and whether to disable archive log mode. onCreatePage lays out the widgets, and
 * initializePage dereferences them, so it must run after onCreatePage. initializePage loads the
 * current choices from getUICompManager(), fills the CPU list with 1 to n, and hides the panels
 * that do not apply. doNext writes the choices back to the same manager and the Database it
 * returns. While the page is shown, itemStateChanged keeps the CPU list enabled only while the run
 * checkbox is ticked.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;

/**
 * ParallelRecompilePage is a wizard page for running utlrp.sql
 *
 */

public class ParallelRecompilePage extends DBMAWizardPageExt
    implements ItemListener
{
    private final Image IMAGE =  ImageUtils.getImageResource(getClass(), "images/recompile_invalid_objects.gif");

    private LWCheckbox     m_runUtlrp;

    private LWCheckbox     m_disableArchiveLogMode;

    private EwtComponent   m_parallelRecompilePanel;

    private EwtComponent   m_archiveLogPanel;

    /**
     * CPU count as text from the manager. initializePage replaces null with "1" and parses it to
     * decide how many list entries to build.
     */
    private String         m_cpuCount;

    /**
     * Archive log mode as text from the manager. When it is null or equals NOARCHIVELOG in any
     * letter case, the archive panel is hidden.
     */
    private String         m_archiveLogMode;

    private LWList         m_cpuListField;
    public ParallelRecompilePage()
    {
        super();

        setImage(IMAGE);

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("PARALLEL_RECOMPILE_TITLE"));

    }

    public void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // Every row below uses REMAINDER as its grid width, so each component or sub-panel sits on
        // its own row, stacked top to bottom.
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

        setHelpTopic("recompile_invalid_objects");

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        contentPanel.setLayout(gbl);

        //pageDesc: Intro

        ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel
            (WordWrapper.getTextWrapper(),rbundle.getString("RECOMPILE_PARA"));
        Layout.AddComponent(pageDesc, contentPanel,  gbl, gbc, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,  1, 1.0, 0.0,
                new Insets(0, 0, 0, 0));

        // Checkbox:  Run utlrp.sql
        m_runUtlrp = new LWCheckbox(rbundle.getString("RUN_UTLRP"),true);
        // The page listens to its own checkbox so that unticking it disables the CPU list in
        // itemStateChanged.
        m_runUtlrp.addItemListener(this);

        Layout.AddComponent(m_runUtlrp, contentPanel,  gbl, gbc, GridBagConstraints.NONE,
                GridBagConstraints.WEST, -1, -1, GridBagConstraints.REMAINDER,  1, 0.0, 0.0,
                new Insets(5, 10, 0, 0));

        // m_parallelRecompilePanel: internal, needed to hide/display extra text and the CPU count list
        m_parallelRecompilePanel = new EwtComponent();
        // The sub-panel reuses the same GridBagLayout and constraints object as the content area.
        // Hiding this one container hides both the description and the CPU list together.
        m_parallelRecompilePanel.setLayout(gbl);

        ConstrainedMultiLineLabel parallelRecompileDesc = new ConstrainedMultiLineLabel
            (WordWrapper.getTextWrapper(),rbundle.getString("PARALLEL_RECOMPILE_PARA"));
        Layout.AddComponent(parallelRecompileDesc, m_parallelRecompilePanel,  gbl, gbc,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                GridBagConstraints.REMAINDER,  1, 1.0, 0.0, new Insets(10, 0, 0, 0));

        // CPU Count
        LWLabel cpuCountLabel = new LWLabel(rbundle.getString("CPU"));
        Layout.AddComponent(cpuCountLabel, m_parallelRecompilePanel,  gbl, gbc,
                GridBagConstraints.NONE,  GridBagConstraints.NORTHWEST, -1, -1,
                1, 1, 0.0, 0.0, new Insets(5, 0, 0, 0));

        m_cpuListField = new LWList();
        // Single selection, so getSelectedItem in doNext returns exactly one count.
        m_cpuListField.setMultipleMode(false);
        // List events also reach itemStateChanged, but they fall through there because only the
        // run checkbox is tested.
        m_cpuListField.addItemListener(this);

        cpuCountLabel.setLabelFor(m_cpuListField);

        Layout.AddComponent(m_cpuListField, m_parallelRecompilePanel,  gbl, gbc,  GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST, -1, -1,  GridBagConstraints.REMAINDER,  1, 0.0, 0.0,
                new Insets(5, 10, 0, 0));

        Layout.AddComponent(m_parallelRecompilePanel, contentPanel,  gbl, gbc,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                GridBagConstraints.REMAINDER,  1, 0.0, 0.0, new Insets(10, 0, 0, 0));

        // archiveLogPanel: hidden when the database is not in archive log mode
        m_archiveLogPanel = new EwtComponent();
        m_archiveLogPanel.setLayout(gbl);

        ConstrainedMultiLineLabel archiveLogDesc = new ConstrainedMultiLineLabel
            (WordWrapper.getTextWrapper(),rbundle.getString("DISABLE_ARCHIVE_LOG_MODE_DESC"));
        Layout.AddComponent(archiveLogDesc, m_archiveLogPanel,  gbl, gbc, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,  1, 1.0, 0.0,
                new Insets(10, 0, 0, 0));

        // Checkbox: Disable Archive Log Mode
        m_disableArchiveLogMode = new LWCheckbox(rbundle.getString("DISABLE_ARCHIVE_LOG_MODE"),false);
        // This checkbox starts unticked, so doNext passes false unless the user ticks it while the
        // panel is visible.
        m_disableArchiveLogMode.addItemListener(this);

        Layout.AddComponent(m_disableArchiveLogMode, m_archiveLogPanel,  gbl, gbc,  GridBagConstraints.NONE,
                GridBagConstraints.WEST, -1, -1, GridBagConstraints.REMAINDER,  1, 0.0, 0.0,
                new Insets(5, 10, 0, 0));

        Layout.AddComponent(m_archiveLogPanel, contentPanel, gbl, gbc,
                GridBagConstraints.BOTH,  GridBagConstraints.NORTHWEST, -1, -1,
                GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                new Insets(10, 0, 0, 0));

        // Padding
        Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc,  GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,  1, 0.0, 1.0,
                new Insets(0, 0, 0, 0));
    }

    protected void initializePage()
    {
        // The checkbox is set from the stored choice, so returning to the page shows the last
        // saved state.
        m_runUtlrp.setState(getUICompManager().runUtlrp());

        m_cpuCount = getUICompManager().getCpuCount();

        m_archiveLogMode = getUICompManager().getArchiveLogMode();

        // The list is cleared before it is refilled, so repeated initialization does not duplicate
        // entries.
        m_cpuListField.removeAll();

        if ( null == m_cpuCount)
        {
            m_cpuCount = "1";
        }

        // A count that is not a decimal integer throws NumberFormatException out of this method.
        int cpu = (Integer.parseInt(m_cpuCount));


        // With a count of 1 or less, the list stays empty and hidden, and doNext then stores "1".
        if (cpu < 2)
        {
            m_parallelRecompilePanel.setVisible(false);
        }

        else
        {
            m_parallelRecompilePanel.setVisible(true);
            for (int i = 1; i < cpu+1; i++)
            {
                m_cpuListField.addItem(Integer.toString(i));
            }
            // Preselects the second-to-last entry. For example, cpu 4 builds "1" to "4", so index
            // 2 selects "3"; cpu 2 builds "1" and "2", so index 0 selects "1".
            m_cpuListField.select(m_cpuListField.getItemCount() -  2);
        }

        if (null == m_archiveLogMode ||
                m_archiveLogMode.equalsIgnoreCase("NOARCHIVELOG"))
        {
            m_archiveLogPanel.setVisible(false);
        }
        else
        {
            m_archiveLogPanel.setVisible(true);
        }

    }

    public boolean doNext()
    {
        Database database = getUICompManager().getDatabase();

        database.setStateUltrp(m_runUtlrp.getState());

        // The checkbox state is passed even when the archive panel is hidden.
        getUICompManager().disableArchiveLogMode(m_disableArchiveLogMode.getState());

        // A hidden panel means fewer than 2 CPUs. Then, or when recompilation is off, the degree
        // stored is "1" rather than the list selection.
        if (m_runUtlrp.getState() && m_parallelRecompilePanel.isVisible())
        {
            getUICompManager().setCpuCount(m_cpuListField.getSelectedItem());
        }
        else
        {
            getUICompManager().setCpuCount("1");
        }

        // Logs the value read back from the manager, not the local selection.
        Trace.out("Degre of parallelism Selected:=" +
                getUICompManager().getCpuCount());

        // Always returns true, so this page never blocks the wizard from advancing.
        return true;
    }

    public void itemStateChanged (ItemEvent e)
    {
        Object source = e.getSource();

        // Only the run checkbox changes anything here, and the list's enabled state is made to
        // match its state.
        if (source ==  m_runUtlrp)
        {
            if (m_runUtlrp.getState())
            {
                m_cpuListField.setEnabled(true);
            }
            else
            {
                m_cpuListField.setEnabled(false);
            }
        }
    }
}
