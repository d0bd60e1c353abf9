/*
 * A form panel that collects a job's name, its description and one of three commit modes: submit
 * now, save in library, or both. Values passed to the constructor or setters are cached in fields
 * until onCreatePanel builds the widgets, and the widgets are seeded from that cache. After that,
 * getters read the live widgets and setters update both the cache and the widgets. Callers
 * construct the panel, call onCreatePanel, then call initializePanel to focus the name field; the
 * panel listens to the description field to report whether the user edited it.
 */
package oracle.sysman.vto;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VtoJobInfoPanel extends EwtContainer implements TextListener {
    /**
     * Label and choice texts are looked up in this bundle by numeric message id.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vto"); //$NON-NLS-1$

    /**
     * The same layout instance is set on both this panel and the commit-mode sub-panel in
     * onCreatePanel; addComponent relies on each container having a GridBagLayout.
     */
    private GridBagLayout gridbag = new GridBagLayout();

    private LWLabel m_jobInfoAskLabel = null;

    private LWTextField m_nameField = null;

    private LWTextField m_descField = null;

    private LWLabel m_nameLabel = null;

    private LWLabel m_descLabel = null;

    private LWLabel m_submitAskLabel = null;

    private LWCheckbox m_submitCheckbox = null;

    private LWCheckbox m_saveCheckbox = null;

    private LWCheckbox m_submitAndSaveCheckbox = null;

    /**
     * Holds the name before the text field exists, and whatever the field held at the last
     * getJobName call afterwards.
     */
    private String m_jobName = ""; //$NON-NLS-1$

    private String m_jobDescription = ""; //$NON-NLS-1$

    // 0 = submit now, 1 = save in library, 2 = submit now and save in library
    private int m_jobCommitMode = 0;

    /**
     * Only textValueChanged sets this to true, for edits to the description field; nothing shown
     * resets it.
     */
    private boolean m_descriptionModified = false;

    public VtoJobInfoPanel() {
    }

    /**
     * The widgets are still null here, so these setters only fill the cache that onCreatePanel
     * later reads to seed the widgets.
     */
    public VtoJobInfoPanel(String jobName, String jobDesc, int commitMode) {
        setJobName(jobName);
        setJobDescription(jobDesc);
        setJobCommitMode(commitMode);
    }

    /**
     * Before onCreatePanel this returns the cached value; afterwards it copies the field's text
     * into the cache first, so the cache follows the user's typing.
     */
    public String getJobName() {
        if (m_nameField != null) {
            m_jobName = m_nameField.getText();
        }

        return m_jobName;
    }

    public void setJobName(String jobName) {
        m_jobName = jobName;

        if (m_nameField != null) {
            m_nameField.setText(m_jobName);
        }
    }

    public String getJobDescription() {
        if (m_descField != null) {
            m_jobDescription = m_descField.getText();
        }

        return m_jobDescription;
    }

    public void setJobDescription(String desc) {
        m_jobDescription = desc;

        if (m_descField != null) {
            m_descField.setText(m_jobDescription);
        }
    }

    /**
     * The checkboxes are tested in order and the first one that is on wins. If none is on, or none
     * exist yet, the cached mode is kept; for example, setJobCommitMode(1) before onCreatePanel
     * makes this return 1.
     */
    public int getJobCommitMode() {
        if (m_submitCheckbox != null && m_submitCheckbox.getState()) {
            m_jobCommitMode = 0;
        } else if (m_saveCheckbox != null && m_saveCheckbox.getState()) {
            m_jobCommitMode = 1;
        } else if (m_submitAndSaveCheckbox != null
                && m_submitAndSaveCheckbox.getState()) {
            m_jobCommitMode = 2;
        }

        return m_jobCommitMode;
    }

    /**
     * Values below 0 or above 3 are ignored silently and keep the previous mode. A value of 3 is
     * cached, but no checkbox branch matches it.
     */
    public void setJobCommitMode(int commitMode) {
        if (commitMode < 0 || commitMode > 3) {
            return;
        }

        m_jobCommitMode = commitMode;

        if (m_submitCheckbox != null
                && m_jobCommitMode == 0) {
            m_submitCheckbox.setState(true);
        } else if (m_saveCheckbox != null
                && m_jobCommitMode == 1) {
            m_saveCheckbox.setState(true);
        } else if (m_submitAndSaveCheckbox != null
                && m_jobCommitMode == 2) {
            m_submitAndSaveCheckbox.setState(true);
        }
    }

    /**
     * Enables or disables every label, field and checkbox together; called before onCreatePanel it
     * does nothing, because all the widgets are null.
     */
    public void setEditable(boolean editable) {
        if (m_jobInfoAskLabel != null) {
            m_jobInfoAskLabel.setEnabled(editable);
        }

        if (m_nameLabel != null) {
            m_nameLabel.setEnabled(editable);
        }

        if (m_nameField != null) {
            m_nameField.setEnabled(editable);
        }

        if (m_descLabel != null) {
            m_descLabel.setEnabled(editable);
        }

        if (m_descField != null) {
            m_descField.setEnabled(editable);
        }

        if (m_submitAskLabel != null) {
            m_submitAskLabel.setEnabled(editable);
        }

        if (m_submitCheckbox != null) {
            m_submitCheckbox.setEnabled(editable);
        }

        if (m_saveCheckbox != null) {
            m_saveCheckbox.setEnabled(editable);
        }

        if (m_submitAndSaveCheckbox != null) {
            m_submitAndSaveCheckbox.setEnabled(editable);
        }
    }

    /**
     * Builds the widget tree. It must run before the getters can reflect user input, and it reads
     * the cached values through the getters while the matching widgets are still null.
     */
    public void onCreatePanel() {
        LWCheckboxGroup submitTypeGroup;

        setLayout(gridbag);

        m_jobInfoAskLabel = new LWLabel(m_msgBundle.getMessage("3800", false), //$NON-NLS-1$
                1);
        // A REMAINDER width ends the grid row, so the prompt label takes a row of its own.
        addComponent(this, m_jobInfoAskLabel, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 0, 10, 0), 0, 0, 1.0, 0.0);

        m_nameLabel = new LWLabel(m_msgBundle.getMessage("3801", false), //$NON-NLS-1$
                1);
        // A width of 1 followed by the text field's REMAINDER width places the label and its field
        // on one row.
        addComponent(this, m_nameLabel, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, 1,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 10, 4, 0), 0, 0, 0, 0);

        // m_nameField is still null at this point, so getJobName returns the cached name.
        m_nameField = new LWTextField(getJobName());
        m_nameLabel.setLabelFor(m_nameField);

        m_nameField.setColumns(200);

        addComponent(this, m_nameField, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 5, 4, 0), 0, 0, 1.0, 0.0);

        m_descLabel = new LWLabel(m_msgBundle.getMessage("3802", false), //$NON-NLS-1$
                1);
        addComponent(this, m_descLabel, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, 1,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 10, 4, 0), 0, 0, 0, 0);

        m_descField = new LWTextField(getJobDescription());
        m_descLabel.setLabelFor(m_descField);
        m_descField.setColumns(200);

        // The listener is added after the field is created with its initial text, so seeding the
        // description does not mark it as modified.
        m_descField.addTextListener(this);

        addComponent(this, m_descField, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 5, 4, 0), 0, 0, 1.0, 0.0);

        // sub-panel holding the commit mode choices
        EwtContainer panel = new EwtContainer();
        // The commit-mode choices go into their own container, which is then added to this panel
        // as a single block at the end.
        panel.setLayout(gridbag);

        // All three checkboxes share this group, so they act as a set of mutually exclusive
        // choices.
        submitTypeGroup = new LWCheckboxGroup();
        m_submitAskLabel = new LWLabel(m_msgBundle.getMessage("3803", false), //$NON-NLS-1$
                1);
        addComponent(panel, m_submitAskLabel, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 0, 10, 0), 0, 0, 1.0, 0.0);

        // The checkboxes do not exist yet, so this returns the cached mode. For example, with a
        // cached 2 only the third checkbox is created checked.
        int commitMode = getJobCommitMode();

        String submitNow = m_msgBundle.getMessage("3804", false); //$NON-NLS-1$
        m_submitCheckbox = new LWCheckbox(submitNow, submitTypeGroup,
                (commitMode == 0));
        addComponent(panel, m_submitCheckbox, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 10, 0, 0), 0, 0, 1.0, 0.0);

        String saveInLibrary = m_msgBundle.getMessage("3805", false); //$NON-NLS-1$
        m_saveCheckbox = new LWCheckbox(saveInLibrary, submitTypeGroup,
                (commitMode == 1));
        addComponent(panel, m_saveCheckbox, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 10, 0, 0), 0, 0, 1.0, 0.0);

        String submitNowAndSaveInLib = m_msgBundle.getMessage("3806", false); //$NON-NLS-1$
        m_submitAndSaveCheckbox = new LWCheckbox(submitNowAndSaveInLib,
                submitTypeGroup,
                (commitMode == 2));
        addComponent(panel, m_submitAndSaveCheckbox, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(0, 10, 0, 0), 0, 0, 1.0, 0.0);

        // -1 equals GridBagConstraints.RELATIVE. weighty 1.0 gives the sub-panel all extra
        // vertical space, and NORTHWEST keeps the choices at its top left.
        addComponent(this, panel, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
                -1, -1, new Insets(15, 0, 0, 0), 0, 0, 1.0, 1.0);
    }

    /**
     * Wraps the GridBagConstraints setup so every widget is placed with one call; the argument
     * order is anchor, fill, height, width, x, y, insets, padding and weights.
     */
    private void addComponent(Container container, Component c, int align, int fill,
            int gridheight, int gridwidth, int gridx, int gridy,
            Insets gbInsets, int ipadx, int ipady, double weightx, double weighty) {
        // The cast throws ClassCastException if the container's layout is not a GridBagLayout.
        GridBagLayout gbl = (GridBagLayout) container.getLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.anchor = align;
        gbc.fill = fill;
        gbc.gridheight = gridheight;
        gbc.gridwidth = gridwidth;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.insets = gbInsets;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        gbc.weightx = weightx;
        gbc.weighty = weighty;

        // The constraints must be registered before add so the layout positions the component with
        // them.
        gbl.setConstraints(c, gbc);
        container.add(c);
    }

    public void initializePanel() {
        setInitialFocus();
    }

    /**
     * Does nothing until onCreatePanel has created the name field.
     */
    public void setInitialFocus() {
        if (m_nameField != null) {
            m_nameField.requestFocus();
        }
    }

    /**
     * Only the description field registers this listener, so edits to the name never set the flag.
     */
    public void textValueChanged(TextEvent e) {
        if (e.getSource() == m_descField) {
            m_descriptionModified = true;
        }
    }

    public boolean isDescriptionModified() {
        return m_descriptionModified;
    }

    private void _debug(String s) {
    }
}
