/*
 * Password-change dialog built on the base dialog: its control panel stacks an info panel with an
 * image and a two-part description, a bordered set of four checkboxes in one group, and a form
 * with user name, old, new, confirm and reminder fields. Checkbox changes go through
 * itemStateChanged, which sets three booleans and enables or disables the user name and reminder
 * fields. After the dialog hides, a caller checks the base isOked and reads the trimmed field
 * values and the three flags. setUsername and enableWalletSelect let it prepare the dialog before
 * showing it.
 */
package oracle.sysman.vt.euser.lio.liot;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.sysman.vt.euser.util.AdminImage;
import oracle.sysman.vt.euser.util.AdminTRACE;

public class LiotChangePassDialog extends LiotBaseDialog
    implements ItemListener
{

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private MultiLineLabel       descMLable;
    /**
     * These controls are assigned while the base constructor builds the panels; because they have
     * no initializers, they keep those values once this class's own initialization runs.
     */
    private LWTextField          reminderField;
    private LWTextField          usernameField;
    private LWPasswordField      passField;
    private LWPasswordField      confPassField;
    private LWPasswordField      oldPassField;
    private LWCheckboxGroup      passwordGroup;
    private LWCheckbox           dirOraCheck;
    private LWCheckbox           oracleDBCheck;
    private LWCheckbox           directoryCheck;
    private LWCheckbox           walletCheck;
    private LWLabel              userLabel;
    private LWLabel              wallPresLabel;
    private LWLabel              reminderLabel;
    private LWLabel              optionalLabel;
    /**
     * Initializers run after the base constructor, so these three are set to this state after the
     * panels exist. The state matches dirOraCheck, which is created selected, and the first branch
     * of itemStateChanged.
     */
    private boolean              m_directorySelected = true;
    private boolean              m_walletSelected    = false;
    private boolean              m_oracleDBSelected  = true;
    /**
     * Created here before createInfoPanel, which reaches createImagePanel and reads it.
     */
    private AdminImage           m_imgBundle;
    private Image                m_image;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    public LiotChangePassDialog(BufferedFrame bufferedframe, String s)
    {
        super(bufferedframe, s);
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * used to add uI elements to dialog.
     *
     * @return  ewtcontainer - container containing all changePassword dialog uI elements.
     */
    protected EwtContainer createControlPanel()
    {
        // Replaces the help settings the base class set in createButtonPanel, which ran earlier in
        // createGuiControl.
        setHelpBook("lio");
        setHelpTopic("lioPassChange");
        // The initial size is 590 by 425 and the dialog is resizable, so the weights below decide
        // where extra space goes.
        setSize(590, 425);
        setResizable(true);

        // The outer container and the sub-panels from createCBoxPanel and createPasswordPanel all
        // use this one GridBagLayout. setConstraints stores constraints per component, so every
        // child's entry lands in this single layout whichever container holds it.
        EwtContainer        ewtcontainer1 = new EwtContainer();
        GridBagLayout       gridbaglayout = new GridBagLayout();
        GridBagConstraints  gridbagconstraints;
        ewtcontainer1.setLayout(gridbaglayout);
        m_imgBundle = new AdminImage("Lio");
        EwtContainer ewtcontainer = createInfoPanel();
        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.anchor    = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill      = GridBagConstraints.BOTH;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.weightx   = 1.0D;
        // Spare height is split by weighty 0.1, 0.1 and 0.3 over the info, checkbox and password
        // panels; for example, 50 spare pixels give about 10, 10 and 30.
        gridbagconstraints.weighty   = 0.10000000000000001D;
        gridbagconstraints.insets    = new Insets(1, 10, 1, 10);
        gridbaglayout.setConstraints(ewtcontainer, gridbagconstraints);
        ewtcontainer1.add(ewtcontainer);
        EwtContainer ewtcontainer2 = createCBoxPanel(gridbaglayout);
        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.anchor    = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill      = GridBagConstraints.BOTH;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.weightx   = 1.0D;
        gridbagconstraints.weighty   = 0.10000000000000001D;
        gridbagconstraints.insets    = new Insets(10, 10, 10, 10);
        gridbaglayout.setConstraints(ewtcontainer2, gridbagconstraints);
        ewtcontainer1.add(ewtcontainer2);

        EwtContainer  ewtcontainer3 = createPasswordPanel(gridbaglayout);
        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.anchor    = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill      = GridBagConstraints.BOTH;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.weightx   = 1.0D;
        gridbagconstraints.weighty   = 0.29999999999999999D;
        gridbagconstraints.insets    = new Insets(1, 1, 1, 1);
        gridbaglayout.setConstraints(ewtcontainer3, gridbagconstraints);
        ewtcontainer1.add(ewtcontainer3);
        return ewtcontainer1;
    } //end method

    //create wallet selection panel

    protected EwtContainer createCBoxPanel(GridBagLayout gridbaglayout)
    {
        EwtContainer        ewtcontainer  = new EwtContainer();
        GridBagConstraints  gridbagconstraints;
        ewtcontainer.setLayout(gridbaglayout);
        gridbagconstraints = new GridBagConstraints();
        // All four boxes share passwordGroup, so they act as one set of choices, and only the
        // first is created selected.
        passwordGroup = new LWCheckboxGroup();
        m_nslString   = lioMsgBundle.getMessage("1057", false);
        dirOraCheck   = new LWCheckbox(m_nslString, true, passwordGroup);
        dirOraCheck.addItemListener(this);
        m_nslString    = lioMsgBundle.getMessage("1054", false);
        directoryCheck = new LWCheckbox(m_nslString, false, passwordGroup);
        directoryCheck.addItemListener(this);
        m_nslString   = lioMsgBundle.getMessage("1055", false);
        // Created before oracleDBCheck, but the gridy values below place it last.
        walletCheck   = new LWCheckbox(m_nslString, false, passwordGroup);
        walletCheck.addItemListener(this);
        m_nslString    = lioMsgBundle.getMessage("1052", false);
        oracleDBCheck  = new LWCheckbox(m_nslString, false, passwordGroup);
        oracleDBCheck.addItemListener(this);

        gridbagconstraints.weightx   = 1.0D;
        gridbagconstraints.insets    = new Insets(1, 5, 1, 1);
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.anchor    = GridBagConstraints.NORTHWEST;
        gridbagconstraints.gridx     = 0;
        // Rows 0, 5, 10 and 15 order the boxes as dirOraCheck, directoryCheck, oracleDBCheck,
        // walletCheck. The unused rows between them are empty and take no height, so the gaps add
        // no space.
        gridbagconstraints.gridy     = 0;
        ((GridBagLayout)ewtcontainer.getLayout()).setConstraints(dirOraCheck, gridbagconstraints);
        // GridBagLayout.setConstraints stores a copy, so editing this one object for the next row
        // leaves the earlier rows unchanged.
        gridbagconstraints.gridy = 5;
        ((GridBagLayout)ewtcontainer.getLayout()).setConstraints(directoryCheck, gridbagconstraints);
        gridbagconstraints.gridy = 10;
        ((GridBagLayout)ewtcontainer.getLayout()).setConstraints(oracleDBCheck, gridbagconstraints);
        gridbagconstraints.gridy     = 15;
        // The last box fills one cell at its preferred size, with no horizontal weight.
        gridbagconstraints.weightx   = 0.0D;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.fill      = GridBagConstraints.NONE;
        ((GridBagLayout)ewtcontainer.getLayout()).setConstraints(walletCheck, gridbagconstraints);

        //add components to panel
        m_nslString = lioMsgBundle.getMessage("1056", false);
        ewtcontainer.setBorderPainter(UIManager.createGroupBoxPainter(m_nslString));
        ewtcontainer.add(dirOraCheck);
        ewtcontainer.add(directoryCheck);
        ewtcontainer.add(oracleDBCheck);
        ewtcontainer.add(walletCheck);
        return ewtcontainer;
    } //end method

    /**
     * create panel containing image.
     *
     * @return  ewtcontainer    panel containing image.
     */
    protected EwtContainer createImagePanel()
    {
        EwtContainer        ewtcontainer  = new EwtContainer();
        GridBagConstraints  gridbagconstraints = new GridBagConstraints();
        GridBagLayout       gridbaglayout2 = new GridBagLayout();
        ewtcontainer.setLayout(gridbaglayout2);

        m_image = m_imgBundle.getImage("1004");

        // The lookup may return null; then the panel comes back empty and only a trace line is
        // written, so the layout simply shows no picture.
        if(m_image != null)
        {
            // The picture sits top-left with no insets in its own small layout.
            ImageCanvas imagecanvas = new ImageCanvas(m_image);
            gridbagconstraints.insets = new Insets(0, 0, 0, 0);
            gridbagconstraints.anchor = GridBagConstraints.NORTHWEST;
            gridbaglayout2.setConstraints(imagecanvas, gridbagconstraints);
            ewtcontainer.add(imagecanvas);
        }
        else
        {
            debug("We got an empty Image...");
        }

        return ewtcontainer;
    }

    //create changePassword dialog info pane

    /**
     * changePassword dialog info panel that contains the following:
     * image and description text.
     *
     * @return  ewtcontainer - containing info panel uI elements.
     */
    protected EwtContainer createInfoPanel()
    {
        EwtContainer        ewtcontainer1         = new EwtContainer();
        GridBagLayout       layout      = new GridBagLayout();
        ewtcontainer1.setLayout(layout);

        EwtContainer         ewtcontainer2 = createImagePanel();
        GridBagConstraints  gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.weightx = 1.0;
        gridbagconstraints1.anchor  = GridBagConstraints.NORTHWEST;
        // The image cell stretches only vertically and keeps its width, while the description
        // takes the rest of the row.
        gridbagconstraints1.fill    = GridBagConstraints.VERTICAL;
        gridbagconstraints1.insets  = new Insets(10, 10, 3, 5);
        layout.setConstraints(ewtcontainer2, gridbagconstraints1);
        ewtcontainer1.add(ewtcontainer2);
        m_nslString = lioMsgBundle.getMessage("1006", false);

        String descp = lioMsgBundle.getMessage("1045", false);
        // The heading and the description are two bundle texts joined by a newline into one
        // multi-line label.
        descMLable = new MultiLineLabel(m_nslString + "\n" + descp);
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.weightx = 1.0;
        gridbagconstraints.gridwidth    = GridBagConstraints.REMAINDER;
        gridbagconstraints.anchor       = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill         = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.insets       = new Insets(10, 15, 3, 10);
        ((GridBagLayout)ewtcontainer1.getLayout()).setConstraints(descMLable, gridbagconstraints);
        ewtcontainer1.add(descMLable);

        return ewtcontainer1;
    } //end method

    /**
     * Method used to add password fields to dialog.
     *
     * @param   gridbaglayout - gridbag layout used to control display.
     *
     * @return  container - containing password panel uI elements.
     */
    protected EwtContainer createPasswordPanel(GridBagLayout gridbaglayout)
    {
        EwtContainer         container = new EwtContainer();
        GridBagConstraints  gridbagconstraints;
        // Each label uses the default gridwidth of 1 and each field uses REMAINDER, so the pairs
        // form five rows: user name, old password, new password, confirm and reminder.
        container.setLayout(gridbaglayout);
        m_nslString = lioMsgBundle.getMessage("1063", false);
        userLabel = new LWLabel(m_nslString, 1);
        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.anchor       = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill         = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.insets       = new Insets(1, 15, 1, 1);
        ((GridBagLayout)container.getLayout()).setConstraints(userLabel, gridbagconstraints);
        container.add(userLabel);
        usernameField = new LWTextField();
        gridbagconstraints = new GridBagConstraints();
        // Labels carry no weightx, so widening the dialog widens only the fields. The 15-pixel
        // left inset indents the labels, and the 10-pixel right inset keeps the fields off the
        // edge.
        gridbagconstraints.weightx      = 1.0D;
        gridbagconstraints.anchor       = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill         = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.insets       = new Insets(1, 1, 1, 10);
        gridbagconstraints.gridwidth    = GridBagConstraints.REMAINDER;
        ((GridBagLayout)container.getLayout()).setConstraints(usernameField, gridbagconstraints);
        container.add(usernameField);
        m_nslString = lioMsgBundle.getMessage("1003", false);
        LWLabel label = new LWLabel(m_nslString, 1);
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.anchor          = GridBagConstraints.NORTHWEST;
        gridbagconstraints1.fill            = GridBagConstraints.HORIZONTAL;
        gridbagconstraints1.insets          = new Insets(1, 15, 1, 1);
        ((GridBagLayout)container.getLayout()).setConstraints(label, gridbagconstraints1);
        container.add(label);
        oldPassField = new LWPasswordField();
        gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.weightx      = 1.0D;
        gridbagconstraints1.anchor       = GridBagConstraints.NORTHWEST;
        gridbagconstraints1.fill         = GridBagConstraints.HORIZONTAL;
        gridbagconstraints1.insets       = new Insets(1, 1, 1, 10);
        gridbagconstraints1.gridwidth    = GridBagConstraints.REMAINDER;
        ((GridBagLayout)container.getLayout()).setConstraints(oldPassField, gridbagconstraints1);
        container.add(oldPassField);
        m_nslString = lioMsgBundle.getMessage("1004", false);
        LWLabel label1 = new LWLabel(m_nslString, 1);
        GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
        gridbagconstraints2.anchor          = GridBagConstraints.NORTHWEST;
        gridbagconstraints2.fill            = GridBagConstraints.HORIZONTAL;
        gridbagconstraints2.insets          = new Insets(1, 15, 1, 1);
        ((GridBagLayout)container.getLayout()).setConstraints(label1, gridbagconstraints2);
        container.add(label1);
        passField = new LWPasswordField();
        gridbagconstraints2 = new GridBagConstraints();
        gridbagconstraints2.weightx      = 1.0D;
        gridbagconstraints2.gridwidth    = GridBagConstraints.REMAINDER;
        gridbagconstraints2.anchor       = GridBagConstraints.NORTHWEST;
        gridbagconstraints2.fill         = GridBagConstraints.HORIZONTAL;
        gridbagconstraints2.insets       = new Insets(1, 1, 1, 10);
        ((GridBagLayout)container.getLayout()).setConstraints(passField, gridbagconstraints2);
        container.add(passField);
        m_nslString = lioMsgBundle.getMessage("1005", false);
        LWLabel label2 = new LWLabel(m_nslString, 1);
        GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
        gridbagconstraints3.anchor          = GridBagConstraints.NORTHWEST;
        gridbagconstraints3.fill            = GridBagConstraints.HORIZONTAL;
        gridbagconstraints3.insets          = new Insets(1, 15, 1, 1);
        ((GridBagLayout)container.getLayout()).setConstraints(label2, gridbagconstraints3);
        container.add(label2);
        confPassField = new LWPasswordField();
        gridbagconstraints3 = new GridBagConstraints();
        gridbagconstraints3.gridwidth    = GridBagConstraints.REMAINDER;
        gridbagconstraints3.weightx      = 1.0D;
        gridbagconstraints3.anchor       = GridBagConstraints.NORTHWEST;
        gridbagconstraints3.fill         = GridBagConstraints.HORIZONTAL;
        gridbagconstraints3.insets       = new Insets(1, 1, 1, 10);
        ((GridBagLayout)container.getLayout()).setConstraints(confPassField, gridbagconstraints3);
        container.add(confPassField);

        GridBagConstraints gridbagconstraints4 = new GridBagConstraints();
        gridbagconstraints4.insets          = new Insets(1, 15, 1, 1);
        gridbagconstraints4.anchor          = GridBagConstraints.NORTHWEST;
        gridbagconstraints4.fill            = GridBagConstraints.HORIZONTAL;
        m_nslString  = lioMsgBundle.getMessage("1036", false);
        reminderLabel = new LWLabel(m_nslString, 1);
        ((GridBagLayout)container.getLayout()).setConstraints(reminderLabel, gridbagconstraints4);
        container.add(reminderLabel);

        reminderField = new LWTextField();
        gridbagconstraints4 = new GridBagConstraints();
        gridbagconstraints4.weightx      = 1.0D;
        gridbagconstraints4.anchor       = GridBagConstraints.NORTHWEST;
        gridbagconstraints4.fill         = GridBagConstraints.HORIZONTAL;
        gridbagconstraints4.insets       = new Insets(1, 1, 1, 10);
        gridbagconstraints4.gridwidth    = GridBagConstraints.REMAINDER;
        ((GridBagLayout)container.getLayout()).setConstraints(reminderField, gridbagconstraints4);
        container.add(reminderField);
        return container;
    } //end method

    /**
     * The user name and reminder fields are switched together; itemStateChanged disables them only
     * for the wallet choice.
     */
    private void directoryEnable(boolean pValue)
    {
        reminderField.setEnabled(pValue);
        usernameField.setEnabled(pValue);
    }

    //methods used to get values from password fields

    public String getOldPasswd()
    {
        // Each getter trims leading and trailing whitespace, so "  pw1 " comes back as "pw1" and a
        // field holding only spaces gives an empty string.
        return oldPassField.getText().trim();
    } //end method

    public String getNewPasswd()
    {
        return passField.getText().trim();
    } //end method

    public String getConfNewPasswd()
    {
        return confPassField.getText().trim();
    } //end method

    public String getUserName()
    {
        return usernameField.getText().trim();
    } //end method

    public String getPasswdReminder()
    {
        return reminderField.getText().trim();
    } //end method

    /**
     * method to be executed when user clicks check boxes.
     *
     * @param itemEvent - AWT item check event.
     */
    public void itemStateChanged(ItemEvent itemEvent)
    {
        // The branch is picked by comparing getItem with equals against the same bundle texts used
        // as the checkbox labels, fetched again for each event. A branch therefore matches only
        // while the item equals one of those texts.
        Object  temp       = itemEvent.getItem();
        int     state      = itemEvent.getStateChange();
        String  dirorastr  = lioMsgBundle.getMessage("1057", false);
        String  dirtr      = lioMsgBundle.getMessage("1054", false);
        String  oradbstr   = lioMsgBundle.getMessage("1052", false);
        String  walletstr  = lioMsgBundle.getMessage("1055", false);

        // Only SELECTED events match, so the DESELECTED event for the box losing its selection
        // falls through every branch. Outcomes: the first box sets directory and database true,
        // the second sets directory only, the database box sets database only, and the wallet box
        // sets wallet only.
        if (dirorastr.equals(temp) && (state == ItemEvent.SELECTED))
        {
            setWalletSelected(false);
            setDirectorySelected(true);
            setOracleDBSelected(true);
            directoryEnable(true);
        }
        else if (dirtr.equals(temp) && (state == ItemEvent.SELECTED))
        {
            setWalletSelected(false);
            setDirectorySelected(true);
            setOracleDBSelected(false);
            directoryEnable(true);
        }
        else if (oradbstr.equals(temp) && (state == ItemEvent.SELECTED))
        {
            setWalletSelected(false);
            setDirectorySelected(false);
            setOracleDBSelected(true);
            // Same effect as directoryEnable(true), done field by field.
            usernameField.setEnabled(true);
            reminderField.setEnabled(true);
        }
        else if (walletstr.equals(temp) && (state == ItemEvent.SELECTED))
        {
            setWalletSelected(true);
            setDirectorySelected(false);
            setOracleDBSelected(false);
            // The wallet choice is the only one that disables the user name and reminder fields;
            // selecting any other box enables them again.
            directoryEnable(false);
        }
    } //end method

    /**
     * These setters change only the flag and not which checkbox shows as selected, so a caller
     * setting them directly can leave the two out of step.
     */
    public void setDirectorySelected(boolean directorySelected)
    {
        m_directorySelected = directorySelected;
    } //end method

    public boolean isDirectorySelected()
    {
        return m_directorySelected;
    } //end method

    public void setWalletSelected(boolean walletSelected)
    {
        m_walletSelected = walletSelected;
    } //end method

    public boolean isWalletSelected()
    {
        return m_walletSelected;
    } //end method

    public void setOracleDBSelected(boolean oracledbSelected)
    {
        m_oracleDBSelected = oracledbSelected;
    } //end method

    public boolean isOracleDBSelected()
    {
        return m_oracleDBSelected;
    } //end method

    public void setUsername(String username)
    {
        // Prefills the field that getUserName later reads back trimmed.
        usernameField.setText(username);
    } //end method

    /**
     * used to enabled or disable wallet checkbox.
     *
     * @param enabledWallet true to enable wallet or false to disable wallet.
     */
    public void enableWalletSelect(boolean enabledWallet)
    {
        // Only changes whether the wallet box can be clicked; the flags and the current selection
        // stay as they are.
        walletCheck.setEnabled(enabledWallet);
    } //end method

    /**
     * used to focus user name text field when window is open.
     *
     * @param windowevent - window event.
     */
    public void windowOpened(WindowEvent windowevent)
    {
        // The base class registers the dialog as its own window listener, so this override
        // replaces the empty base handler and runs when the window opens, while closing still uses
        // the inherited handler.
        usernameField.requestFocus();
    } //end method

    private void debug(String message)
    {
        // Each trace line gets a fixed class tag so this dialog's output can be told apart.
        AdminTRACE.out("LiotChangePasswordDlg: " + message);
    }
} //end class
