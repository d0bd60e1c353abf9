package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.SeparatorBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxImageCanvas;

//----------------------------------------------------
//Class VtoiShutdownDialog
//----------------------------------------------------
/**
  * Displays a screen that allows a user to select mode for Shutdown.
 */
public class VtoiShutdownDialog extends BufferedDialog
			implements ActionListener, ItemListener, WindowListener
{
	// Instance variables
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");

	private ImageBundle m_imgBundle;
	private VtxGBPanel m_mainPanel;
	private VtxButtonPanel m_buttonPanel;
		private LWCheckbox normalChkBox;
		private LWCheckbox immediateChkBox;
		private LWCheckbox abortChkBox;
		private LWCheckbox transactionalChkBox;
	protected LWTextField timeoutField;
	private LWButton m_okButton;
	private LWButton m_cancelButton;

	// Membership variables
	// Flag for checking Ok button pressed
	private boolean okPressed = false;
	private boolean useWizard = false;

	// Constant layout components
	private static final int extMargin = 10;
	private static final int intMargin = 5;

	// Set initial shutdown option
	private int m_shutdownOption = 2;
	// Set initial transactional timeout
	private String m_transactionalTimeout = "";
	private String m_shutdownString = "";

	private BufferedFrame m_frame = null;
	protected ImageBundle imgBundle = null;

	// Image for the info message label
	private Image infoGif;

	private Image trafficImage;
	private Image databaseStateImage;
	private ImageCanvas databaseStateImageCanvas;

	/**
	 * The dialog is modal and sized during construction, then centered on the parent frame rather
	 * than the screen.
	 */
	public VtoiShutdownDialog(BufferedFrame frame, String shutdownString, ImageBundle imgB)
	{

		// Initialize frame
		// Call the superclass constructor, passing it the title
		// and make this dialog a modal.
		super(frame, msgBundle.getMessage("3049", false), true);

		// Initialize instance variables
		m_shutdownString = shutdownString;

		// Initialize parent frame
		m_frame = frame;

		// Initiliaze image bundle
		imgBundle = imgB;

		// Lay out components
		layoutDialog();

		// Listen for window events
		addWindowListener(this);

		// Center the dialog on the parent frame
		WindowUtils.centerWindow(this, frame);
	}

	public VtoiShutdownDialog(BufferedFrame frame, String shutdownString)
	{

		// Initialize frame
		// Call the superclass constructor, passing it the title
		// and make this dialog a modal.
		super(frame, msgBundle.getMessage("3049", false), true);

		// Initialize instance variables
		m_shutdownString = shutdownString;

		// Initialize parent frame
		m_frame = frame;

		// Initialize image bundle
		imgBundle = new ImageBundle("Vtoi");

		// Lay out components
		layoutDialog();

		// Listen for window events
		addWindowListener(this);

		// Center the dialog on the parent frame
		WindowUtils.centerWindow(this, frame);

	}

	public void layoutDialog()
	{

		// Initialize main panel
		m_mainPanel = new VtxGBPanel();

		// The same image object is used for the traffic image and the database state image. This
		// runs from both constructors, so imgBundle must be set before layoutDialog is called.
		trafficImage = imgBundle.getImage("1012");
		databaseStateImage = trafficImage;
		databaseStateImageCanvas = new VtxImageCanvas(databaseStateImage);

		// Create Image Canvas Panel and Visual Prompt Panel
		VtxGBPanel imageCanvasPanel = new VtxGBPanel(new GridBagLayout());
		VtxGBPanel visualPromptPanel = new VtxGBPanel(new GridBagLayout());

		imageCanvasPanel.setLayout(new BorderLayout());

		imageCanvasPanel.add(databaseStateImageCanvas);
		visualPromptPanel.add(
			imageCanvasPanel,
			-1,
			-1,
			-1,
			-1,
			GridBagConstraints.BOTH,
			GridBagConstraints.CENTER,
			1.0,
			1.0,
			5,
			10,
			5,
			5);

		// Set ARCHIVELOG Caption
		String archiveLog = "";

		// The names are matched case-insensitively. Any other non-empty string is shown inside a
		// wrapping message built from keys 3119 and 3120. An empty string adds no caption, and the
		// info panel below is skipped.
		if (m_shutdownString.equalsIgnoreCase("InitParam"))
		{
			archiveLog = msgBundle.getMessage("3116", false);
		}
		else if (m_shutdownString.equalsIgnoreCase("ARCHIVELOG"))
		{
			archiveLog = msgBundle.getMessage("3117", false);
		}
		else if (m_shutdownString.equalsIgnoreCase("NOARCHIVELOG"))
		{
			archiveLog = msgBundle.getMessage("3118", false);
		}
		else if ( !m_shutdownString.equals("") )
		{
			archiveLog = msgBundle.getMessage("3119", false) + m_shutdownString + msgBundle.getMessage("3120", false);
		}

		// Info message label shown when a shutdown string is given
		VtxGBPanel labelPanel = new VtxGBPanel();

		// The info image and message are only added for a non-empty shutdown string. With an empty
		// string, labelPanel is still added to the North position, but it holds nothing.
		if ( !m_shutdownString.equals("") )
		{
			infoGif = imgBundle.getImage("1008");

			LWLabel infoimgLabel = new LWLabel();

			infoimgLabel.setImage(infoGif);

			labelPanel.add(
					infoimgLabel,
					-1,
					-1,
					-1,
					1,
					GridBagConstraints.NONE,
					GridBagConstraints.NORTHWEST,
					0.0,
					0.0,
					extMargin*2,
					extMargin,
					0,
					0);

			VtxConstrainedMLLabel labInfoMessage = new VtxConstrainedMLLabel(archiveLog);
			labInfoMessage.setMinimumPreferred(true);

			labInfoMessage.setTextWrapper(WordWrapper.getTextWrapper());

			labelPanel.add(
					labInfoMessage,
					-1,
					-1,
					0,
					1,
					GridBagConstraints.BOTH,
					GridBagConstraints.WEST,
					1.0,
					1.0,
					extMargin*2,
					extMargin,
					0,
					extMargin);

			labInfoMessage.setBorderPainter(new SeparatorBorderPainter( extMargin, false, 1 ) );
		}

		// Putting all four boxes in one LWCheckboxGroup makes them behave as radio buttons.
		// okButton_Clicked relies on at most one of them being on.
		LWCheckboxGroup checkBoxGrp = new LWCheckboxGroup();

		// One shared wrapper is reused by all four description labels.
		WordWrapper textWrapper = (WordWrapper) WordWrapper.getTextWrapper();

		// Normal Mode Check Box
		String normalCheckBox = msgBundle.getMessage("3202", false);

		normalChkBox = new LWCheckbox(normalCheckBox, checkBoxGrp, false);
		m_mainPanel.add(
			normalChkBox,
			-1,
			-1,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0,
			0.0,
			extMargin,
			extMargin*2,
			0,
			0);
		normalChkBox.addItemListener(this);

		String normalModeDescription = msgBundle.getMessage("3050", false);

		VtxConstrainedMLLabel normalModeDescriptionLabel = new VtxConstrainedMLLabel(
				textWrapper,
				normalModeDescription);

		normalModeDescriptionLabel.setMinimumPreferred(true);

		m_mainPanel.add(
			normalModeDescriptionLabel,
			-1,
			-1,
			0,
			1,
			GridBagConstraints.BOTH,
			GridBagConstraints.WEST,
			1.0,
			1.0,
			0,
			extMargin*3,
			0,
			0);

		// Transactional Shutdown Check Box
		String transactionalChkBoxString = msgBundle.getMessage("3205", false);
		transactionalChkBox = new LWCheckbox(transactionalChkBoxString, checkBoxGrp, false);

		m_mainPanel.add(
			transactionalChkBox,
			-1,
			-1,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0,
			0.0,
			0,
			extMargin*2,
			0,
			0);
		transactionalChkBox.addItemListener(this);

		String transactionalModeDescription = msgBundle.getMessage("3053", false);

		VtxConstrainedMLLabel transactionalThresholdModeDescriptionLabel = new VtxConstrainedMLLabel(
				textWrapper,
				transactionalModeDescription);

		transactionalThresholdModeDescriptionLabel.setMinimumPreferred(true);

		m_mainPanel.add(
			transactionalThresholdModeDescriptionLabel,
			-1,
			-1,
			0,
			1,
			GridBagConstraints.BOTH,
			GridBagConstraints.WEST,
			1.0,
			1.0,
			0,
			extMargin*3,
			intMargin,
			0);

		// Immediate Shutdown Check Box
		String shutdownCheckBoxString = msgBundle.getMessage("3203", false);

		immediateChkBox = new LWCheckbox(shutdownCheckBoxString, checkBoxGrp, false);
		m_mainPanel.add(
			immediateChkBox,
			-1,
			-1,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0,
			0.0,
			0,
			extMargin*2,
			0,
			0);
		immediateChkBox.addItemListener(this);

		String shutdownModeDescription = msgBundle.getMessage("3051", false);

		VtxConstrainedMLLabel shutdownModeDescriptionLabel = new VtxConstrainedMLLabel(
				textWrapper,
				shutdownModeDescription);

		shutdownModeDescriptionLabel.setMinimumPreferred(true);

		m_mainPanel.add(
			shutdownModeDescriptionLabel,
			-1,
			-1,
			0,
			1,
			GridBagConstraints.BOTH,
			GridBagConstraints.WEST,
			1.0,
			1.0,
			0,
			extMargin*3,
			0,
			0);

		// Abort Shutdown Check Box
		String abortModeCheckBox = msgBundle.getMessage("3204", false);
		abortChkBox = new LWCheckbox(abortModeCheckBox, checkBoxGrp, false);
		m_mainPanel.add(
			abortChkBox,
			-1,
			-1,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0,
			0.0,
			0,
			extMargin*2,
			0,
			0);
		abortChkBox.addItemListener(this);

		String abortModeDescription = msgBundle.getMessage("3052", false);

		VtxConstrainedMLLabel abortModeDescriptionLabel = new VtxConstrainedMLLabel(
				textWrapper,
				abortModeDescription);

		abortModeDescriptionLabel.setMinimumPreferred(true);

		m_mainPanel.add(
			abortModeDescriptionLabel,
			-1,
			-1,
			0,
			1,
			GridBagConstraints.BOTH,
			GridBagConstraints.WEST,
			1.0,
			1.0,
			0,
			extMargin*3,
			0,
			0);

		m_buttonPanel = new VtxButtonPanel();

		m_okButton = new LWButton(msgBundle.getMessage("3095", false));
		m_okButton.setLeftmost(true);
		m_buttonPanel.add(m_okButton);
		m_okButton.addActionListener(this);

		m_cancelButton = new LWButton(msgBundle.getMessage("3096", false));
		m_cancelButton.setRightmost(true);
		m_buttonPanel.add(m_cancelButton);
		m_cancelButton.addActionListener(this);

		// Cancel, not OK, is the default button, so pressing Enter does not start a shutdown.
		m_cancelButton.setDefault(true);

		// Set the help button 
		String helpBook = "master";
		String helpTopic = "VtoiShutdownDialog";
		HelpButton helpButton = new HelpButton();
		// The help book and topic are set on the dialog itself, and the HelpButton is created
		// without arguments.
		setHelpBook(helpBook);
		setHelpTopic(helpTopic);

		m_buttonPanel.add(helpButton);

		// Allow the dialog to be resizeable.
		setResizable(true);

		// Use border layout
		setLayout(new BorderLayout());

		// Add the image panel, info label, and main panel to the dialog
		add("West", visualPromptPanel);
		add("North", labelPanel);
		add("Center", m_mainPanel);

		// Add the button panel to the dialog
		add("South", m_buttonPanel);

		// Find out how big we'd like to be
		pack();

		// Adjust the size to the preferred size, subject
		// to the preferred minimum specified
		Dimension curSize = getSize();

		// These sizes are minimums applied after pack(). For example, a packed size of 400x300
		// becomes 420x320, or 420x380 when an info message is shown.
		if (curSize.width < 420)
		{
			curSize.width = 420;
		}

		if (curSize.height < 320)
		{
			curSize.height = 320;
		}

		// Leave room for the info label
		if ( !m_shutdownString.equals("") )
		{
			if (curSize.height < 380)
			{
				curSize.height = 380;
			}
		}

		// Set our size
		setSize(curSize.width, curSize.height);

		// Establish the initial state of the components
		selectImmediate();
	}

	//
	// Event handling methods
	//

	void okButton_Clicked()
	{

		// Map the selected check box to the shutdown option.
		if (normalChkBox.getState())
		{
			// The check boxes share one group, so at most one is on. The branches are tested in a
			// fixed order, and the first one that is on wins. If none is on, the option keeps its
			// previous value, which starts at 2, the same value Immediate maps to.
			m_shutdownOption = 4;
		}
		else if (immediateChkBox.getState())
		{
			m_shutdownOption = 2;
		}
		else if (abortChkBox.getState())
		{
			m_shutdownOption = 64;
		}
		else if (transactionalChkBox.getState())
		{
			m_shutdownOption = 128;
		}

		// Ask the user to confirm a normal shutdown; stay in the
		// dialog if the user does not confirm.
		if (m_shutdownOption == 4)
		{
			String strMessage = msgBundle.getMessage("2000", false);

			// The alert's button returning 1 is the only answer that goes on to dispose. Button 2
			// is the default, so pressing Enter keeps the dialog open.
			AppAlert alert = new AppAlert(m_frame, 1, 3);
			alert.setMessage(strMessage);
			alert.setDefaultButton(2);

			// Returning here keeps the dialog open with the choice unchanged. okPressed has
			// already been set to true by actionPerformed; Cancel or closing the window clears it.
			if (alert.runAlert() != 1)
			{
				return;
			}
		}

		dispose();
	}

	/**
	Called when user clicks cancel button.  Removes the dialog.
	*/
	void cancelButton_Clicked()
	{
		dispose();
	}

	/**
	Centers the dialog on the screen by determining the screen
	size and then setting the location of the dialog so that
	it is centered.
	*/

	void center()
	{

		// Get the size
		Dimension d = getSize();

		// Get the screen size
		Dimension s = getToolkit().getScreenSize();

		// Determine the centered position
		int x = s.width / 2 - d.width / 2;
		int y = s.height / 2 - d.height / 2;

		// Now set our position
		setLocation(new Point(x, y));
	}

	// Catch the ActionEvents so we
	// can determine which button was clicked
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();

		if (obj == m_okButton)
		{
			// The flag is set before okButton_Clicked runs, so it stays true even when the user
			// turns down the Normal confirmation and the dialog stays open.
			okPressed = true;

			okButton_Clicked();
		}
		else if (obj == m_cancelButton)
		{
			// Cancel clears the flag, as closing the window through windowClosing does.
			okPressed = false;

			cancelButton_Clicked();
		}
	}

	public boolean isOkPressed()
	{
		return okPressed;
	}

	/**
	 * This returns 4 for Normal, 2 for Immediate, 64 for Abort or 128 for Transactional. It is
	 * only updated when OK is pressed.
	 */
	public int getShutdownOption()
	{
		return m_shutdownOption;
	}

	/**
	 * No code in this class changes this value, so it always returns the empty string it started
	 * with.
	 */
	public String getTransactionalTimeout()
	{
		return m_transactionalTimeout;
	}

	void selectImmediate()
	{
		normalChkBox.setState(false);
		immediateChkBox.setState(true);
		abortChkBox.setState(false);
		transactionalChkBox.setState(false);
	}

	void selectedTransactionalChkBox()
	{
	}

	void selectedNonTransactionalChkBox()
	{
	}

	/**
	 * Transactional goes to its own handler. The other three modes share one handler. Both
	 * handlers have empty bodies.
	 */
	public void itemStateChanged(ItemEvent e)
	{

		if (e.getSource() == normalChkBox)
		{
			selectedNonTransactionalChkBox();
		}
		else if (e.getSource() == immediateChkBox)
		{
			selectedNonTransactionalChkBox();
		}
		else if (e.getSource() == abortChkBox)
		{
			selectedNonTransactionalChkBox();
		}
		else if (e.getSource() == transactionalChkBox)
		{
			selectedTransactionalChkBox();
		}
	}

	// Closing the window disposes the dialog
	public void windowOpened(WindowEvent e)
	{
	}

	/**
	 * Closing the window disposes the dialog the same way Cancel does, and resets okPressed.
	 */
	public void windowClosing(WindowEvent e)
	{
		okPressed = false;
		dispose();
	}

	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}
}
