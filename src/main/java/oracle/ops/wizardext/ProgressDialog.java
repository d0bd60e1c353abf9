package oracle.ops.wizardext;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ProgressDialog extends BufferedDialog 
	implements ActionListener, Progressor {

	private BoundedRangeModelImpl m_model;

	private ProgressBar 	m_progressBar; 
	private ConstrainedMultiLineLabel 	m_progressDesc;
    private PushButton 		m_cancelOKButton;
	private String 			m_operName;

	private static MessageBundle s_messageBundle= 
		MessageBundle.getMessageBundle("Prkw");

	private int 			m_height = 350;
	private int 			m_width = 525;

    private WandImage 		m_wand;

	private String 			m_sSteps[];
	private int 			m_nCurrentStep = -1;
	private LWLabel 		m_currentStep;
	private LWLabel 		m_currentStatus;
    private OutputHandler 	m_outputHandler;

	private LWLabel 		m_stepControls[];
	private EwtComponent 	m_completionMsgPanel;
	private String 			m_completionMsg;

	private Arrow 			m_stepPointers[];
	private boolean 		m_bShow;
	private Image 			m_image;
	private WizardExt 		m_wizardExt;

	public ProgressDialog(String name, WizardExt wizard, 
					OutputHandler outputHandler, boolean showCancelBtn, 
					Image image, String completionMsg) {

		super(wizard.getFrame(), true);
		m_wizardExt = wizard;
		m_image = image;
		// Replaced by a fresh instance in onCreate, so setImage only affects the wand until
		// startProgressor runs.
		m_wand = new WandImage(m_image, m_height);
		m_progressDesc = new ConstrainedMultiLineLabel(
						WordWrapper.getTextWrapper(), "");

		m_bShow = showCancelBtn;
 		m_outputHandler = outputHandler;
		m_completionMsg = completionMsg;
		
		this.setOperationName( name );


	}

    public void setImage(Image img) {
        m_wand.setImage(img);
    }

	/**
	 * Prepares the dialog box visually at creation. 
	 * <code>startProgressor()</code> will start progess bar.
	 * @see #endProgressor() 
	 */
    private void onCreate() {

		// Without steps nothing is built, and the dialog shows empty; the step methods then fail
		// on the null arrays.
		if ( m_sSteps == null ) {
			// steps have not been set
			return;
		}
        // case where steps are meant to be displayed.
        EwtComponent contentPanel = new EwtComponent();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);


		// steps pointers
		m_stepControls = new LWLabel[ m_sSteps.length ];
		m_stepPointers = new Arrow[ m_sSteps.length ];

		for ( int i = 0; i < m_sSteps.length ; i++ ) {

			// Arrows
			m_stepPointers[i] = new Arrow();
			// Column 0 holds the arrow and column 2 ends the row, so each step gets its own grid
			// row.
			Layout.AddComponent( m_stepPointers[i], contentPanel, gbl, gbc, 
				0, GridBagConstraints.NORTHWEST, -1 ,-1 , 1, 1, 0.02, 0,
				new Insets(0,10,0,10) );

			// steps
			m_stepControls[i] = new LWLabel(m_sSteps[i]);
			Layout.AddComponent( m_stepControls[i], contentPanel, gbl, gbc, 
				2, GridBagConstraints.NORTHWEST, -1 ,-1 , 0, 1, 1, 0,
				new Insets(0,0,0,10) );
			
		}

        EwtComponent progressPanel = new EwtComponent();
        GridBagLayout gblProg = new GridBagLayout();
        GridBagConstraints gbcProg = new GridBagConstraints();
		progressPanel.setLayout(gblProg);


		// progress desc label
		Layout.AddComponent( m_progressDesc, progressPanel, gblProg, gbcProg, 
				2, GridBagConstraints.SOUTH, -1, -1, 0, 1, 0, 0,
				new Insets(0,0,0,0) );

	    // setTotal must be called before startProgressor, otherwise the bar is built with a null
	    // model.
	    m_progressBar = new ProgressBar(m_model);
	    Layout.AddComponent(m_progressBar, progressPanel, gblProg, gbcProg, 
				1, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 
				1, 0, new Insets(10,0,0,0) );


		// add progress panel with description label to content panel

		Layout.AddComponent(progressPanel,contentPanel, gbl, gbc, 
				2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 
				1, 0, new Insets(0,10,0,10));

		// add completion message label
		if ( m_completionMsg != null ) {
			m_completionMsgPanel = new EwtComponent();
			GridBagLayout gblCompMsg = new GridBagLayout();
			GridBagConstraints gbcCompMsg = new GridBagConstraints();
			m_completionMsgPanel.setLayout(gblCompMsg);
	    	ConstrainedMultiLineLabel compMsg = new ConstrainedMultiLineLabel(
						WordWrapper.getTextWrapper(), m_completionMsg);
	    	Layout.AddComponent(compMsg, m_completionMsgPanel, 
					gblCompMsg, gbcCompMsg, 2, 
					GridBagConstraints.SOUTH, -1, -1, 0, 1, 1, 0,
					new Insets(0, 0, 0, 10));
			// Hidden until endProgressor reveals it in place of the progress description.
			m_completionMsgPanel.setVisible(false);
			Layout.AddComponent(m_completionMsgPanel, contentPanel, gbl, gbc, 
					2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0,
					new Insets(0,10,0,10));

		}


        // add cancel button
		m_cancelOKButton = new PushButton(s_messageBundle.getMessage("1000", false));
		m_cancelOKButton.addActionListener(this);
		ButtonBar cancelOKBar = new ButtonBar();
		cancelOKBar.add(m_cancelOKButton);
		Layout.AddComponent(cancelOKBar, contentPanel, gbl, gbc, 
				0, GridBagConstraints.CENTER, -1, -1, 0, 1, 1, 0,
				new Insets(10, 10, 10, 0));

        GridBagLayout gblDlg = new GridBagLayout();
        GridBagConstraints gbcDlg = new GridBagConstraints();
        this.setLayout(gblDlg);


		
		// add wand graphic to dialog

		m_wand = new WandImage(m_image, m_height);
		m_wand.setSize(m_wand.getMinimumSize());

		Layout.AddComponent(m_wand, this, gblDlg, gbcDlg, 
				0, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0, 0,
				new Insets(10, 10, 10, 10));

        Layout.AddComponent(contentPanel, this, gblDlg, gbcDlg, 
						2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 1,
						new Insets(10,0,10,10));


		// Visibility of the button follows the showCancelBtn constructor flag.
		m_cancelOKButton.setVisible(m_bShow);


    }

	/**
	 * Moves the pointer arrow to the next step, and highlights that step. 
	 * Implements @see oracle.ops.wizardext.Progressor#nextStep()
	 */
	public void nextStep() {
		progressToNextStep();
	
	}

	/**
	 * Marks the current step as done.
	 * Implements @see Progressor#setProgressorDone()
	 */
	public void setProgressorDone() {

		// Requires a current step; after the last step or before the first, m_nCurrentStep is -1
		// and this throws.
		m_stepPointers[m_nCurrentStep].setImageToDoneCheck();
		validate();
		repaint();
	}

	/**
	 * Implementation behind interface method nextStep().
	 */
	public void progressToNextStep() {

		Trace.out("Progressor moving to next step");

		synchronized(this) {
			// Blocks the calling thread until the scheduled task in startProgressor has shown the
			// dialog, so steps are never advanced on an invisible dialog.
			while ( ! this.isVisible() ) {
				try {
					this.wait(10);
				} catch (InterruptedException ie) {
				}
			}
		}

		// dlg must be visible

		Font dlgFont = this.getFont();
		if ( dlgFont == null ) {
			Trace.out("ERROR: Dialog Font is null");
			return;
		}
		Font f0 = new Font( dlgFont.getName(), Font.PLAIN, dlgFont.getSize() );
		Font f1 = new Font( dlgFont.getName(), Font.BOLD, dlgFont.getSize() );
		

		// The previous step, if any, gets its done check before the pointer moves.
		if  ( m_nCurrentStep != -1 ) {

			// set font for the completed step to bold
			(m_stepControls[m_nCurrentStep]).setFont( f1 );
			m_stepPointers[m_nCurrentStep].setImageToDoneCheck();
	
		}
		m_nCurrentStep++;

		// After the last step the index wraps to -1, e.g. with 3 steps the fourth call resets
		// instead of indexing past the array.
		if ( m_nCurrentStep == m_sSteps.length ) {
			// reached end , all steps completed, reset steps back to -1
			m_nCurrentStep = -1;	
		} else {
			(m_stepControls[m_nCurrentStep]).setFont( f1 );
			m_stepPointers[m_nCurrentStep].showImage();
		}
		validate();
		repaint();

	}

	/**
	 * Implements interface method startProgressor.
	 * Starts the progressor by displaying the dialog to the user. 
	 */
	public void startProgressor() {
		Trace.out("Starting Progressor .. ");
		
		// Rebuilds the whole layout on every start, so steps and total set since the last start
		// take effect.
		removeAll();
	    onCreate();
	    this.setSize(m_width, m_height);

		this.setTitle( s_messageBundle.getMessage("1001", false) );
	    WindowUtils.centerWindow(this);

	
    	TaskScheduler _scheduler = new TaskScheduler();

    	// Shown through a task with zero delay rather than directly, since the dialog is modal and
    	// setVisible would block this caller.
    	_scheduler.schedule( new Task() {
			 public void runTask(TaskEvent e) {
				Trace.out("Running Task set visible ");
				setVisible(true);
			 }
		},0);
		
	}

	/**
	 * Implements interface method endProgressor() .
	 * Fills the progress bar and shows the completion message, if any,
	 * with the acknowledge button; otherwise hides the cancel button.
	 */
	public void endProgressor() {


		if ( m_model != null ) {
			m_model.setValue( m_model.getMaximum() );
		}

		// display completion message if any
		if ( m_completionMsg != null ) {

    		// The relabel to the acknowledge text is what makes actionPerformed treat the next
    		// press as closing instead of cancelling.
    		m_cancelOKButton.setLabel( s_messageBundle.getMessage("1006", false) );
			if ( ! m_cancelOKButton.isEnabled() ) {
	    		m_cancelOKButton.setEnabled(true);
			}
			m_completionMsgPanel.setVisible(true);
			m_completionMsgPanel.validate();
			m_completionMsgPanel.repaint();

			m_progressDesc.setVisible(false);
			this.validate();

		} else {
    		m_cancelOKButton.setVisible(false);
		}

		repaint();

	}

	/**
	 * Part of Progressor interface, for use in case of intermediate progress updates for the
	 * current step being conducted. This method does not automatically display any completion
	 * message. endProgressor() would still have to be invoked (by user if necessary).
	 */
	public void updateProgress(int unit) {
		if ( m_model != null ) {
    		// Adds to the current value; the model bounds it to the range set by setTotal.
    		m_model.setValue( m_model.getValue() + unit );
		}
		this.validate();
		repaint();

	}

	/**
	 * Sets the message (operation name) shown in the progress description.
	 */
	public void setOperationName(String name) {
		m_operName = name;
		m_progressDesc.setText( name + " " + 
								s_messageBundle.getMessage("1002", false) );
		this.validate();
		this.repaint();
	}

	/**
	 * Part of Progressor interface. Set steps that will need to be conducted.
	 */
	public void setSteps(String[] stepNames) {
		m_sSteps = stepNames;
	}

	/**
	 * Sets the maximum value of the progressor.
	 *
	 * @param total is an int that gives maximum value of total amount.
	 */
	public void setTotal(int total) {
		m_model = new BoundedRangeModelImpl(0, total, 0);
	}

	/**
	 * Callback for cancel button event. Implements ActionListener interface.
	 * Updates or closes progress bar appropriately.
	 */
	public void actionPerformed(ActionEvent event) {

		Object source = event.getSource();

		// The button's role is told apart by its current label, so both branches depend on the
		// localized texts for "1000" and "1006" differing.
		if ( source==m_cancelOKButton && 
				m_cancelOKButton.getLabel().equalsIgnoreCase(s_messageBundle.getMessage("1000", false)) ) {
    		// source is cancel button to be pressed
			
			Trace.out("Suspending execution of runner");
			// Execution is suspended before asking, and resumed or cancelled by the confirmation
			// thread.
			m_wizardExt.getWizardObject().suspendExecution();

			// put a popup dialog to ask for confirmation
			CancelProgressDialog cancel = new CancelProgressDialog();

			// The confirmation runs on its own thread so this event callback returns while the
			// alert is open.
			new Thread( cancel ).start();

		} else if ( source == m_cancelOKButton && 
				m_cancelOKButton.getLabel().equalsIgnoreCase(s_messageBundle.getMessage("1006", false))){

			setVisible(false);

		}

	}

	/**
	 * Part of progressor interface. Waits for user to press the acknowledge button
	 * in case of completion message, then sets visibility to false.
	 */
	public void waitForFinalAck() {

		synchronized(this) {
		try {
		while ( this.isVisible() ) wait(1000);	
		} catch(Exception e) {
		}
		}

	}


    class CancelProgressDialog implements Runnable {

		public CancelProgressDialog() {

		}
		public void run() {
	      m_cancelOKButton.setEnabled(false);
          setCursor(new Cursor(Cursor.WAIT_CURSOR));

			String replaceStrings[] = new String[] {
				m_operName
			};

			WizardObject wizardObject = m_wizardExt.getWizardObject();
			// NO is the default button, so a default choice keeps the operation running.
			if (m_outputHandler.displayAlert(
					s_messageBundle.getMessage("1003", false, replaceStrings), 
					OutputHandler.WARNING, 
					OutputHandler.YES_NO, 
					OutputHandler.NO_PRESSED
					) == OutputHandler.YES_PRESSED) { 

						
				// yes pressed, cancel the execution
				if (wizardObject != null) {
					wizardObject.cancelExecution();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					m_cancelOKButton.setEnabled(false);
				}

				else {
					// no wizard object to cancel
					System.exit(1);
				}

			} else {
				// don't cancel
				wizardObject.resumeExecution();
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				m_cancelOKButton.setEnabled(true);
			}

		}
    }
}
