/*
 * A dialog that shows a wrapped prompt, made of a long-operation description followed by a service
 * name, with an animated busy bar below it. The constructor stores both strings, builds the layout
 * through layoutDialog and centres the dialog over its owner. The busy bar starts during layout,
 * and closeDialog stops it and disposes the dialog, so callers use closeDialog when the operation
 * ends. The prompt can later be replaced with setDescription or extended with addDescription.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.meter.BusyBar;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.CharacterWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;

public class VtoProgressDialog extends BufferedDialog implements ActionListener, WindowListener {

	private VtxGBPanel m_mainPanel;
	private VtxButtonPanel m_buttonPanel;
	private PushButton m_okButton;
	private PushButton m_cancelButton;

	private boolean okPressed = false;

	private BufferedFrame m_Frame = null;

	private BusyBar m_busyBar = null;

	// Service name shown after the description
	private String service = "";

	// Long operation description, shown before the service name
	private String m_longOpDesc = "";

	private ImageCanvas m_workingCanvas = null;

	private MultiLineLabel m_promptLabel;

	private static MessageBundle msgBundle = new MessageBundle("Vtc");

	private static MessageBundle m_msgBundle = MessageBundle
			.getMessageBundle("VtaDB");

	private ImageBundle m_imgBundle;

	/**
	 * VtoProgressDialog constructor
	 */
	public VtoProgressDialog(BufferedFrame owner, String longOpDesc,
			String serviceName) {
		// The dialog title is looked up in the Vtc message bundle.
		super(owner, msgBundle.getMessage("3200", false), true);

		m_Frame = owner;

		service = serviceName;

		m_longOpDesc = longOpDesc;

		// Must come after the two assignments above, because layoutDialog reads service and
		// m_longOpDesc to build the prompt.
		layoutDialog();

		addWindowListener(this);
		// Runs after layoutDialog has set the fixed 400x150 size, so the centring uses the final
		// dimensions.
		WindowUtils.centerWindow(this, owner);

	}

	/**
	 * layoutDialog
	 */
	public void layoutDialog() {
		// build panel
		m_mainPanel = new VtxGBPanel(new GridBagLayout());
		// A null or empty service name is replaced by a default text from the VtaDB bundle;
		// otherwise a null name would appear in the prompt as the text null.
		if (service == null || service.equals("")) {
			service = m_msgBundle.getMessage("3006", false);
		}
		// No separator is inserted, so the description must carry its own trailing space. For
		// example, "Starting " + "ORCL" gives "Starting ORCL".
		String prompt = m_longOpDesc + service;

		CharacterWrapper cw = (CharacterWrapper) CharacterWrapper
				.getTextWrapper();
		m_promptLabel = new MultiLineLabel(cw, prompt);
		m_mainPanel.add(m_promptLabel, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0D, 1.0D, 20, 10, 0, 10);
		m_busyBar = new BusyBar();
		m_mainPanel.add(m_busyBar, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.CENTER, 0.0D, 0.0D, 10, 20, 20, 20);
		// The animation starts as soon as the dialog is built, before it is shown; closeDialog is
		// the method that stops it.
		m_busyBar.start();
		//
		// show controls now
		//
		setResizable(false);

		setLayout(new BorderLayout());
		
		add("Center", m_mainPanel);

		// The size is fixed and resizing is disabled above, so a long prompt wraps within the
		// 400-pixel width rather than widening the dialog.
		setSize(400, 150);
	}

	/**
	 * okButton_Clicked
	 */
	void okButton_Clicked() {
		dispose();
	}

	/**
	 * cancelButton_Clicked
	 */
	void cancelButton_Clicked() {
		dispose();
	}

	/**
	 * center
	 */
	void center() {
		Dimension dimSize = getSize();
		Dimension dimScreen = getToolkit().getScreenSize();
		// Centres the dialog on the screen, not over the owner. For example, a 1280x1024 screen
		// and a 400x150 dialog give left 640-200=440 and top 512-75=437.
		int nLeft = dimScreen.width / 2 - dimSize.width / 2;
		int nTop = dimScreen.height / 2 - dimSize.height / 2;
		setLocation(new Point(nLeft, nTop));
	}

	/**
	 * actionPerformed
	 * 
	 * @param e
	 *            java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();

		if (src == m_okButton) {
			// The flag is set before dispose, so a caller that checks isOkPressed after the dialog
			// closes sees the choice.
			okPressed = true;
			okButton_Clicked();
		} else if (src == m_cancelButton) {
			okPressed = false;
			cancelButton_Clicked();
		}
	}

	/**
	 * isOkPressed
	 */
	public boolean isOkPressed() {
		return okPressed;
	}

	/**
	 * closeDialog
	 */
	public void closeDialog() {
		// Stops the busy bar before disposing, so its animation does not keep running after the
		// window is gone.
		m_busyBar.stop();
		dispose();
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	private ImageBundle getImgBundle() {
		return m_imgBundle;
	}

	private void setWorkingVisible(boolean status) {
		synchronized (m_workingCanvas) {
			m_workingCanvas.setVisible(status);
		}
	}

	public void addDescription(String desc) {
		// Appends to the whole current label text with no separator, including anything added by
		// earlier calls.
		m_promptLabel.setText(m_promptLabel.getText() + desc);
	}

	public void setDescription(String desc) {
		// Replaces the entire prompt, including the service name that the constructor built into
		// it.
		m_promptLabel.setText(desc);
	}

}
