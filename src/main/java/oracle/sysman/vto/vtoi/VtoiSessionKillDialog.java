/*
 * Dialog that lets the user pick between an immediate option and a second option, postTxChkBox,
 * which is disabled unless the constructor's b8OrUp flag is true. The constructor stores that
 * flag, builds the layout, registers the dialog as its own window listener and centers it over the
 * owning frame. OK copies the selected choice into m_bIsImmediate and sets okPressed before
 * disposing. Cancel or closing the window disposes without recording a choice. Callers read
 * isOkPressed and getIsImmediate once the dialog is gone.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiSession;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;

public class VtoiSessionKillDialog extends BufferedDialog implements
		ActionListener, WindowListener {
	/**
	 * Class Variables
	 */

	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	private ImageBundle m_imgBundle;

	/**
	 * Instance Variables
	 */

	private LWCheckbox immediateChkBox;
	private LWCheckbox postTxChkBox;
	private VtxGBPanel m_mainPanel;
	private VtxButtonPanel m_buttonPanel;
	private PushButton m_okButton;
	private PushButton m_cancelButton;
	/**
	 * Set true only by the OK button; Cancel sets it false, and closing the window leaves it as it
	 * was.
	 */
	private boolean okPressed = false;

	/**
	 * Defaults to true and changes only in okButton_Clicked, so a cancelled or closed dialog still
	 * reports immediate.
	 */
	boolean m_bIsImmediate = true;
	private VboiSession obj;
	/**
	 * When false, layoutDialog disables postTxChkBox, so the immediate option is the only one the
	 * user can select.
	 */
	private boolean m_b8OrUp = true;

	public VtoiSessionKillDialog(BufferedFrame frame, boolean b8OrUp) {
		super(frame, msgBundle.getMessage("4037", false), true);

		// Must be stored before layoutDialog runs, because layoutDialog reads it to decide whether
		// to disable the second checkbox.
		m_b8OrUp = b8OrUp;
		layoutDialog();
		addWindowListener(this);

		// center dialog on top of frame

		WindowUtils.centerWindow(this, frame);
	}

	public void layoutDialog() {
		m_mainPanel = new VtxGBPanel(new GridBagLayout());
		String msg = msgBundle.getMessage("4038", false);

		WordWrapper wrapper = (WordWrapper) WordWrapper.getTextWrapper();
		VtxConstrainedMLLabel midLabel = new VtxConstrainedMLLabel(wrapper, msg);

		m_mainPanel.add(midLabel, -1, -1, 0, 1, 1, 18, (double) 1, (double) 1,
				10, 10, 0, 0);

		LWCheckboxGroup checkBoxGroup = new LWCheckboxGroup();

		String s10 = msgBundle.getMessage("4039", false);

		immediateChkBox = new LWCheckbox(s10, checkBoxGroup, false);
		m_mainPanel.add(immediateChkBox, -1, -1, 0, 1, 2, 18, (double) 1,
				(double) 0, 10, 10, 0, 0);

		String s11 = msgBundle.getMessage("4040", false);

		postTxChkBox = new LWCheckbox(s11, checkBoxGroup, false);
		m_mainPanel.add(postTxChkBox, -1, -1, 0, 1, 2, 18, (double) 1,
				(double) 0, 10, 10, 10, 0);

		m_buttonPanel = new VtxButtonPanel();

		String okBtnLabel = msgBundle.getMessage("3095", false);
		m_okButton = new LWButton(okBtnLabel);
		m_okButton.setLeftmost(true);
		m_buttonPanel.add(m_okButton);
		m_okButton.addActionListener(this);

		String cancelBtnLabel = msgBundle.getMessage("3096", false);
		m_cancelButton = new LWButton(cancelBtnLabel);
		m_cancelButton.setRightmost(true);
		m_cancelButton.setDefault(true);
		m_buttonPanel.add(m_cancelButton);
		m_cancelButton.addActionListener(this);

		HelpButton helpButton = new HelpButton();
		setHelpBook("master");
		setHelpTopic("VtoiSessionKillDialog");
		m_buttonPanel.add(helpButton);

		setLayout(new BorderLayout());
		add("Center", m_mainPanel);
		add("South", m_buttonPanel);
		setSize(320, 180);
		// Starts with the immediate option selected, matching the true default of m_bIsImmediate.
		this.immediateChkBox.setState(true);
		if (!m_b8OrUp)
			postTxChkBox.setEnabled(false);
	}

	/**
	 * Copies whichever checkbox is selected into m_bIsImmediate; if neither is selected, the
	 * previous value is kept, which is true by default.
	 */
	void okButton_Clicked() {
		if (immediateChkBox.getState()) {
			m_bIsImmediate = true;
		} else if (postTxChkBox.getState()) {
			m_bIsImmediate = false;
		}

		dispose();
	}

	void cancelButton_Clicked() {
		dispose();
	}

	/**
	 * Places the dialog at the middle of the screen; for a 320x180 dialog on a 1920x1080 screen, x
	 * = 960 - 160 = 800 and y = 540 - 90 = 450.
	 */
	void center() {
		Dimension dlgSize = getSize();
		Dimension screenSize = getToolkit().getScreenSize();

		int xPos = (screenSize.width / 2) - (dlgSize.width / 2);
		int yPos = (screenSize.height / 2) - (dlgSize.height / 2);

		setLocation(new Point(xPos, yPos));
	}

	/**
	 * okPressed is set before the click handler disposes the dialog, so the flag is final by the
	 * time a caller reads it.
	 */
	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		if (src == m_okButton) {
			okPressed = true;
			okButton_Clicked();
		} else if (src == m_cancelButton) {
			okPressed = false;
			cancelButton_Clicked();
		}
	}

	public boolean isOkPressed() {
		return okPressed;
	}

	public boolean getIsImmediate() {
		return m_bIsImmediate;
	}

	public void windowOpened(WindowEvent evt) {
	}

	/**
	 * Closing the window disposes like Cancel but leaves both okPressed and m_bIsImmediate
	 * unchanged.
	 */
	public void windowClosing(WindowEvent evt) {
		dispose();
	}

	public void windowClosed(WindowEvent evt) {
	}

	public void windowIconified(WindowEvent evt) {
	}

	public void windowDeiconified(WindowEvent evt) {
	}

	public void windowActivated(WindowEvent evt) {
	}

	public void windowDeactivated(WindowEvent evt) {
	}
}
