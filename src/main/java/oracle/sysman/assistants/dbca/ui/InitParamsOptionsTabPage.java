/*
 * Builds a wizard tab that edits two database settings: the default block size, chosen from a
 * fixed list of byte values, and the number of processes, typed or spun in an edit box.
 * onCreatePage lays out the controls, and initializePage loads their values from the host's
 * InitParamAttributes. Listeners then write changes back: a block size selection updates
 * db_block_size, while focus loss or a spin of the processes box updates processes and derives
 * sessions from it. The page keeps no copy of these values, so the attributes object is the state
 * it shares with the rest of the wizard.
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
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * This page displays some the general parameters that cover block size,
 * processes and sessions
 */

public class InitParamsOptionsTabPage extends TabPanelPageExt implements FocusListener,
                                                                         ItemListener,
                                                                         SpinButtonListener
{
    /**
     * Supplies the InitParamAttributes and the template manager that this page reads and writes.
     */
    private Host       m_host;

    /**
     * Button given by the caller; onSetActive hides it while this tab is active.
     */
    private LWButton   m_variablesButton;

    private ConstrainedMultiLineLabel m_blockSizeDesc;
    private LWLabel    m_blockSizeLabel;
    private LWChoice   m_blockSizeChoice;
    private LWLabel    m_blockSizeUnitLabel;
    private SpinnerEditBox m_processesEdit;

    /**
     * Static, so one bundle instance serves every page of this class; it supplies the text of the
     * unit label shown after the block size choice.
     */
    private static MessageBundle   m_msgBundle = new MessageBundle("Vtog");


    /**
     * Sets the tab label and keeps the references; the controls are built later, in onCreatePage.
     */
    public InitParamsOptionsTabPage(Host      host,
                                    LWButton  variablesButton)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setLabel(rbundle.getString("DB_SIZING_TITLE"));

        m_host            = host;
        m_variablesButton = variablesButton;
    }

    protected void onCreatePage()
    {
        m_host.getInitParamAttributes();

        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        EwtComponent contentPanel = (EwtComponent) getContent();

        /* Layout and content panel */
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic("option_params");

        contentPanel.setLayout(gbl);

        m_blockSizeDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                        rbundle.getString("BLOCK_SIZE_DESC"));

        Layout.AddComponent(m_blockSizeDesc,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            18,
                            -1, -1,
                            0, 1,
                            0, 0,
                            new Insets(10, 10, 0, 0));

        m_blockSizeLabel = new LWLabel(rbundle.getString("BLOCK_SIZE"));

        Layout.AddComponent(m_blockSizeLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            17,
                            -1, -1,
                            1, 1,
                            0, 0,
                            new Insets(0, 20, 0, 0));

        m_blockSizeChoice = new LWChoice();
        m_blockSizeLabel.setLabelFor(m_blockSizeChoice);

        Layout.AddComponent(m_blockSizeChoice,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            18,
                            -1, -1,
                            1, 1,
                            0, 0,
                            new Insets(5, 10, 0, 0));

        // These are the only block sizes the page offers, as byte values. initializePage matches
        // the stored default against these strings, and onBlockSizeChanged stores the selected
        // string with a bytes unit.
        m_blockSizeChoice.addItem("2048");
        m_blockSizeChoice.addItem("4096");
        m_blockSizeChoice.addItem("8192");
        m_blockSizeChoice.addItem("16384");
        m_blockSizeChoice.addItem("32768");

        // The listener is added after the items, so filling the list cannot itself reach
        // onBlockSizeChanged.
        m_blockSizeChoice.addItemListener(this);

         m_blockSizeUnitLabel = new LWLabel(m_msgBundle.getMessage("3002",false));

        Layout.AddComponent(m_blockSizeUnitLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            17,
                            -1, -1,
                            0, 1,
                            1, 0,
                            new Insets(5, 10, 0, 0));

        ConstrainedMultiLineLabel processesDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                  rbundle.getString("PROCESSES_DESC"));
        Layout.AddComponent(processesDesc,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            18,
                            -1, -1,
                            0, 1,
                            0, 0,
                            new Insets(15, 10, 0, 0));

        LWLabel processesLabel = new LWLabel(rbundle.getString("PROCESSES_LABEL"));

        Layout.AddComponent(processesLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            17,
                            -1, -1,
                            1, 1,
                            0.0, 0.0,
                            new Insets(5, 20, 0, 0));

        // The spinner has two inputs, its edit box and its spin button; both feed
        // onProcessesChanged, the first through focus loss and the second through spinning.
        m_processesEdit = new SpinnerEditBox();
        processesLabel.setLabelFor(m_processesEdit.getEditBox());
        m_processesEdit.getEditBox().addFocusListener(this);
        m_processesEdit.getSpinButton().addSpinButtonListener(this);

        Layout.AddComponent(m_processesEdit,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            17,
                            -1, -1,
                            0, 1,
                            0.0, 0.0,
                            new Insets(10, 10, 0, 0));

        Layout.AddComponent(new LWLabel(""),
                            contentPanel,
                            gbl,
                            gbc,
                            1,
                            18,
                            -1, -1,
                            0, 1,
                            1.0, 1.0,
                            new Insets(0, 0, 0, 0));
    }

    protected void initializePage()
    {
        /***********************************************************************
         *   entry:  onCreatePage has been called and the UI as been
         *           instantiated, but not initialised with values. This
         *           routine initialises the UI with appropriate values.
         *
         ***********************************************************************/
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        // The box is filled only when processes is included; otherwise it keeps its current text.
        DBParameter param = initParamAttrib.getDBParameter("processes");

        if (param.isInclude())
        {
            m_processesEdit.getEditBox().setText(param.getStringValue());
        }

        // Walks the list and selects the first entry whose parsed value equals the default block
        // size. Example: a default of 8192 selects index 2, while a default not in the list leaves
        // the selection unchanged.
        for (int i = 0; i < m_blockSizeChoice.getItemCount(); i++)
        {
            if (initParamAttrib.getDefaultBlockSize() ==
                     new Integer(m_blockSizeChoice.getItem(i)).intValue())
            {
                m_blockSizeChoice.select(i);
                break;
            }

        }
        // block size cannot be changed when the current template is a clone
        if (m_host.getTemplateManager().getCurrentTemplate().isClone())
        {
            // Disabling only blocks user changes; the entry selected above still shows the
            // template's size.
            m_blockSizeChoice.setEnabled(false);
        }
        // Calls the validate inherited from TabPanelPageExt, since this class declares none.
        validate();
     }

    protected void onSetActive()
    {
        super.onSetActive();
        // Hides, rather than disables, the button passed in; InitParamsFileLocsTabPage enables the
        // button it was given instead.
        m_variablesButton.setVisible(false);
    }

    public void itemStateChanged(ItemEvent event)
    {
        if (event.getSource() == m_blockSizeChoice)
        {
            onBlockSizeChanged();
        }
    }

    public void focusGained (FocusEvent event)
    {
    }

    public void focusLost (FocusEvent event)
    {
        if (event.getSource() == m_processesEdit.getEditBox())
        {
            onProcessesChanged();
        }
    }

    private void onBlockSizeChanged()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        DBParameter param = initParamAttrib.getDBParameter("db_block_size");

        // Stores the selected text, for example 16384, paired with UNIT_BYTES.
        param.setValue(m_blockSizeChoice.getSelectedItem());
        param.setUnit(DBParameter.UNIT_BYTES);
    }

    private void onProcessesChanged()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        DBParameter param = initParamAttrib.getDBParameter("processes");

        // Non-blank text updates processes and sessions; blank text instead marks both as
        // excluded.
        if (m_processesEdit.getEditBox().getText() != null &&
            !m_processesEdit.getEditBox().getText().trim().equals(""))
        {
            // The text is stored first so that getIntValue below reads the new value.
            param.setValue(m_processesEdit.getEditBox().getText());
            // sessions derived from processes: processes * 1.1 + 5
            long processes = Math.round(param.getIntValue() * 1.1 +
                    5.0);

            param = initParamAttrib.getDBParameter("sessions");
            param.setValue(processes);
        }
        else
        {
            // Only the include flags change here; the stored values themselves are not touched by
            // this code.
            param.setInclude(false);

            param = initParamAttrib.getDBParameter("sessions");
            param.setInclude(false);
        }
    }

    public void spinButtonSpinning(SpinButtonEvent event)
    {
        // Each spin step saves at once, so the stored processes and sessions follow the spinner
        // without waiting for focus loss.
        if (event.getSource() == m_processesEdit.getSpinButton())
        {
            onProcessesChanged();
        }
    }

    public static void main(String[] args)
    {
        // Standalone harness that builds a host from the command-line arguments, runs onCreatePage
        // before initializePage, and shows the tab in a 600 by 400 frame.
        Frame fr = new Frame();

        CommandLineArguments cmdArgs = new CommandLineArguments(args);

        Host host = new InteractiveHost("e:\\oracle920Rel12", cmdArgs);

        InitParamsOptionsTabPage page = new InitParamsOptionsTabPage(host,
                                      new LWButton("Variables...")
                                      );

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
