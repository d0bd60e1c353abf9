/*
 * Shows a modal choice between creating an object with a wizard or with a property sheet, for the
 * Vxx type id passed to the constructor. The constructor builds the title from that type's display
 * name and places a type-specific image above the two choices. Pressing OK or Cancel records the
 * outcome in two flags and only hides the dialog. After the dialog is shown, the caller reads
 * isOkPressed and then useWizard.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * The dialog contains two radio buttons:  "Use Wizard" and "Use Property Sheet".
 * The user should select whichever of those options to use to create the object
 * in question.
 */
public class VtoCreateOptionsDialog extends BufferedDialog implements ActionListener
{
    /**
     * Loaded once for the class and shared by all instances; it supplies the title, both option
     * labels and the button labels by key.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vto");

    /**
     * Assigned in the constructor before getImage runs, because getImage reads it; if the
     * assignment moved below the image lookup, the lookup would throw a NullPointerException.
     */
    private ImageBundle m_imgBundle;
    private LWCheckboxGroup createOptionsChkboxGrp;
    private LWCheckbox useWizardChkbox;
    private LWCheckbox usePSChkbox;
    private LWButton okButton;
    private LWButton cancelButton;
    /**
     * Only the OK branch sets these to true, so they stay false when the dialog is dismissed any
     * other way; useWizard has meaning only when okPressed is true.
     */
    private boolean okPressed = false;
    private boolean useWizard = false;

    public VtoCreateOptionsDialog(BufferedFrame frame,
                                  ImageLoader imgContainer,
                                  int vxxObjectId)
    {
        // The title starts empty because the real title needs the type's display name, which is
        // formatted as a message argument just below.
        super(frame, "", true);

        // The single element fills the placeholder of message 3200.
        Object[] args = {VxxTypeConstants.typeIndextoDisplayName(vxxObjectId)};
        setTitle(m_msgBundle.getMessage("3200", false, args));


        setResizable(false);
        setLayout(new BorderLayout(5,0));

        EwtContainer checkboxPanel;
        checkboxPanel = new EwtContainer();
        checkboxPanel.setLayout(new GridLayout(2,1));

        // Putting both checkboxes in one group makes them exclusive, so they act as radio buttons
        // and exactly one is selected.
        createOptionsChkboxGrp = new LWCheckboxGroup();

        // The wizard option starts selected, so pressing OK without changing anything yields
        // useWizard() == true.
        useWizardChkbox = new LWCheckbox(m_msgBundle.getMessage("3201", false), createOptionsChkboxGrp, true);
        checkboxPanel.add(useWizardChkbox);

        usePSChkbox = new LWCheckbox(m_msgBundle.getMessage("3202", false), createOptionsChkboxGrp, false);
        checkboxPanel.add(usePSChkbox);
        add(checkboxPanel, BorderLayout.CENTER);

        EwtContainer buttonPanel = new VtxButtonPanel();

        okButton = new LWButton(m_msgBundle.getMessage("3003", false));
        okButton.setLeftmost(true);
        okButton.addActionListener(this);
        buttonPanel.add(okButton);

        cancelButton = new LWButton(m_msgBundle.getMessage("3004", false));
        cancelButton.setRightmost(true);
        cancelButton.addActionListener(this);
        buttonPanel.add(cancelButton);

        HelpButton helpButton = new HelpButton();
        setHelpBook("master");
        setHelpTopic("VtoCreateOptionsDialog");
        buttonPanel.add(helpButton);
        add(buttonPanel, BorderLayout.SOUTH);

        // set the image at the top of the panel
        EwtContainer imgPanel = new EwtContainer(new FlowLayout(FlowLayout.CENTER));
        // The image bundle has to exist before getImage is called on the next line.
        m_imgBundle = new ImageBundle(imgContainer, "Vta");
        ImageCanvas imgCanvas = new ImageCanvas(getImage(vxxObjectId));
        imgPanel.add(imgCanvas);
        add(imgPanel, BorderLayout.NORTH);

        // An empty label fills the west region so that the layout's 5-pixel horizontal gap offsets
        // the options from the left edge.
        add(new LWLabel(""), BorderLayout.WEST);

        WindowUtils.centerWindow(this, frame);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            okPressed = true;
            // The choice is read from the group when OK is pressed: if the property-sheet box is
            // selected, the comparison is false and useWizard becomes false.
            useWizard = (createOptionsChkboxGrp.getSelectedCheckbox() == useWizardChkbox);
            setVisible(false);
        } else if (e.getSource() == cancelButton) {
            // Clearing the flag matters if the dialog is shown again: after an earlier OK, a later
            // Cancel reports false.
            okPressed = false;
            setVisible(false);
        }
    }

    /**
     * True only when the most recent dismissal was through the OK button.
     */
    public boolean isOkPressed()
    {
        return okPressed;
    }

    public boolean useWizard()
    {
        return useWizard;
    }
   
    // Maps a Vxx type id to its image in the "Vta" image bundle.
    private Image getImage(int vxxObjectId) {
        // Each known type id maps to one fixed key in the "Vta" bundle, checked in turn; for
        // example, id 13 returns the image for key "2101".
        if (vxxObjectId == 0) {
            return m_imgBundle.getImage("2105");
        } else if (vxxObjectId == 1) {
            return m_imgBundle.getImage("2106");
        } else if (vxxObjectId == 3) {
            return m_imgBundle.getImage("2108");
        } else if (vxxObjectId == 4) {
            return m_imgBundle.getImage("2112");
        } else if (vxxObjectId == 6) {
            return m_imgBundle.getImage("2110");
        } else if (vxxObjectId == 5) {
            return m_imgBundle.getImage("2109");
        } else if (vxxObjectId == 7) {
            return m_imgBundle.getImage("2111");
        } else if (vxxObjectId == 11) {
            return m_imgBundle.getImage("2104");
        } else if (vxxObjectId == 12) {
            return m_imgBundle.getImage("2103");
        } else if (vxxObjectId == 13) {
            return m_imgBundle.getImage("2101");
        } else if (vxxObjectId == 15) {
            return m_imgBundle.getImage("2113");
        } else if (vxxObjectId == 17) {
            return m_imgBundle.getImage("2102");
        } else if (vxxObjectId == 8) {
            return m_imgBundle.getImage("2157");
        } else if (vxxObjectId == 9) {
            return m_imgBundle.getImage("2151");
        } else if (vxxObjectId == 16) {
            return m_imgBundle.getImage("2150");
        } else if (vxxObjectId == 26) {
            return m_imgBundle.getImage("2116");
        } else if (vxxObjectId == 27) {
            return m_imgBundle.getImage("2117");
        } else if (vxxObjectId == 28) {
            return m_imgBundle.getImage("2118");
        } else if (vxxObjectId == 29) {
            return m_imgBundle.getImage("2119");
        } else if (vxxObjectId == 30) {
            return m_imgBundle.getImage("2120");
        } else if (vxxObjectId == 2) {
            return m_imgBundle.getImage("2200");
        } else if (vxxObjectId == 14) {
            return m_imgBundle.getImage("2202");
        } else if (vxxObjectId == 10) {
            return m_imgBundle.getImage("2201");
        } else if (vxxObjectId == 31) {
            return m_imgBundle.getImage("2121");
        } else if (vxxObjectId == 32) {
            return m_imgBundle.getImage("2122");
        } else if (vxxObjectId == 33) {
            return m_imgBundle.getImage("2123");
        } else if (vxxObjectId == 41) {
            return m_imgBundle.getImage("2203");
        } else if (vxxObjectId == 56) {
            return m_imgBundle.getImage("2124");
        }
        // Any id not matched above, such as 18 or a negative value, yields null, and that null is
        // passed straight to the ImageCanvas.
        return null;
    }
}
