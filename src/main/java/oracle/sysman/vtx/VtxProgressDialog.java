package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.util.ProgressListener;

/**
 * Runs a client's work on its own thread while showing its steps (the current one in bold), the
 * current action, a working image, a progress bar for bounded steps and the details the work
 * writes (shown on request). Cancel asks the work to stop: at once for a plain step (the thread is
 * interrupted), when the work checks isCancelled() for a delayed cancel step, not at all for a no
 * cancel step. When the work has ended the button closes the dialog. The dialog is modal, or
 * pseudo modal (its owner, a VtxPseudoModalParent, takes no input while it is shown).
 */
public class VtxProgressDialog extends BufferedDialog implements ActionListener
{
    public VtxProgressDialog(Frame owner, String title, VtxProgressDialogClient client)
    {
        // Modal by default; setPseudoModal(true) turns that off.
        super(owner, title, true);
        m_owner = owner;
        m_client = client;
    }

    public VtxProgressDialog(Dialog owner, String title, VtxProgressDialogClient client)
    {
        super(owner, title, true);
        m_owner = owner;
        m_client = client;
    }

    /** The longest action the client will show, so that the action line is sized for it. */
    public void setLongestStatusMessage(String message)
    {
        m_longestMessage = message;
    }

    public void setPseudoModal(boolean pseudoModal)
    {
        m_pseudoModal = pseudoModal;
        // Pseudo modal and real modal never hold together.
        setModal(!pseudoModal);
    }

    public boolean isPseudoModal()
    {
        return m_pseudoModal;
    }

    /**
     * Builds the dialog: the steps, the action line, the working image, the progress bar and the
     * details (shown at once when showDetails), with the cancel/close and details buttons.
     */
    public void create(boolean showDetails, Image workingImage, Image doneImage,
                       VtxProgressDialogStep[] steps)
    {
        // Null steps count as none; the step panel still gets one grid row.
        m_steps = (steps == null) ? new VtxProgressDialogStep[0] : steps;
        m_doneImage = doneImage;
        setLayout(new BorderLayout(5, 5));

        EwtContainer top = new EwtContainer(new BorderLayout(10, 5));
        m_stepLabels = new LWLabel[m_steps.length];
        EwtContainer stepPanel = new EwtContainer(new GridLayout(Math.max(m_steps.length, 1), 1));
        for (int i = 0; i < m_steps.length; i++)
        {
            m_stepLabels[i] = new LWLabel(m_steps[i].getDescription());
            stepPanel.add(m_stepLabels[i]);
        }
        top.add(stepPanel, BorderLayout.CENTER);
        if (workingImage != null)
        {
            m_workingCanvas = new VtxImageCanvas(workingImage);
            top.add(m_workingCanvas, BorderLayout.WEST);
        }

        EwtContainer statusPanel = new EwtContainer(new BorderLayout(5, 5));
        // Built with the longest message to fix its preferred size, then emptied, so later actions
        // keep that size.
        m_actionArea = new LWTextArea((m_longestMessage == null) ? "" : m_longestMessage);
        m_actionArea.setEditable(false);
        m_actionArea.setPreferredSize(m_actionArea.getPreferredSize());
        m_actionArea.setText("");
        statusPanel.add(m_actionArea, BorderLayout.NORTH);
        m_progressBar = new ProgressBar(new BoundedRangeModelImpl(0, 100, 0));
        statusPanel.add(m_progressBar, BorderLayout.CENTER);
        top.add(statusPanel, BorderLayout.SOUTH);
        add(top, BorderLayout.NORTH);

        m_detailsArea = new LWTextArea("", 8, 50);
        m_detailsArea.setEditable(false);
        m_detailsBox = new ScrollBox(m_detailsArea);
        m_detailsBox.setVisible(showDetails);
        add(m_detailsBox, BorderLayout.CENTER);

        EwtContainer buttons = new EwtContainer(new FlowLayout(FlowLayout.RIGHT));
        m_detailsButton = new PushButton(detailsLabel(showDetails));
        m_detailsButton.addActionListener(this);
        buttons.add(m_detailsButton);
        // Index 0 is the cancel label and index 1 the close label used once the work ends, so the
        // array needs at least two entries.
        m_cancelButton = new PushButton(m_client.getCancelCloseButtonLabels()[0]);
        m_cancelButton.addActionListener(this);
        buttons.add(m_cancelButton);
        add(buttons, BorderLayout.SOUTH);

        // Closing the window while the work runs forces termination. The dialog then closes itself
        // when runClient ends.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                if (isRunning())
                    forceTerminate();
                else
                    close();
            }
        });
        // From -1, nextStep makes step 0 current and bold. With no steps nothing is bolded and
        // cancel keeps its default state.
        m_currentStep = -1;
        nextStep();
        pack();
        // Centered after pack, so the final size is used.
        WindowUtils.centerWindow(this, m_owner);
    }

    /** The progress bar as a progress listener: a step of 0..100 of the current task. */
    public ProgressListener getProgressBar()
    {
        return m_progressListener;
    }

    public void toggleWorking()
    {
        if (m_workingCanvas != null)
        {
            m_workingCanvas.setVisible(!m_workingCanvas.isVisible());
            validate();
        }
    }

    public void toggleProgressBar()
    {
        m_progressBar.setVisible(!m_progressBar.isVisible());
        validate();
    }

    /** Showing the dialog starts the work (once); in pseudo modal mode the owner is blocked. */
    public void setVisible(boolean visible)
    {
        // m_worker is never reset, so only the first show starts the work and a later show does
        // not rerun it.
        if (visible && m_worker == null)
        {
            // Only an owner that is a VtxPseudoModalParent is blocked; any other owner stays
            // usable.
            if (m_pseudoModal && m_owner instanceof VtxPseudoModalParent)
                ((VtxPseudoModalParent)m_owner).getPseudoModalProxy().addPseudoModalChild(this);
            // Started before super.setVisible, which for a modal dialog does not return until the
            // dialog is hidden.
            m_worker = new Thread(new Runnable()
            {
                public void run()
                {
                    runClient();
                }
            }, "VtxProgressDialog");
            m_worker.start();
        }
        super.setVisible(visible);
    }

    public int getStepsCount()
    {
        return m_steps.length;
    }

    public int getCurrentStep()
    {
        return m_currentStep;
    }

    /** Ends the current step and starts the next (the first one when create builds the dialog). */
    public synchronized void nextStep()
    {
        // Unbolds the step just ended; after the last step m_currentStep is past the labels, hence
        // the bounds check.
        if (m_currentStep >= 0 && m_currentStep < m_stepLabels.length)
            m_stepLabels[m_currentStep].setFont(m_stepLabels[m_currentStep].getFont().deriveFont(Font.PLAIN));
        m_currentStep++;
        if (m_currentStep < m_steps.length)
        {
            VtxProgressDialogStep step = m_steps[m_currentStep];
            m_stepLabels[m_currentStep].setFont(m_stepLabels[m_currentStep].getFont().deriveFont(Font.BOLD));
            // Each step starts the bar at 0, and a step with bounds 0 hides it.
            m_progressBar.getModel().setValue(0);
            m_progressBar.setVisible(step.getBounds() != 0);
            // After a cancel the button stays disabled through later steps.
            if (!m_cancelled)
                m_cancelButton.setEnabled(step.isCancellable());
        }
        // A call past the last step only unbolds, and m_currentStep keeps counting upward.
        validate();
    }

    public void setAction(String action)
    {
        m_actionArea.setText(action);
    }

    public void addText(String text)
    {
        // Each call adds one line.
        m_detailsArea.append(text + "\n");
    }

    public boolean isCancelled()
    {
        return m_cancelled;
    }

    /** Whether the running step stops only when the work checks isCancelled(). */
    public boolean isDelayedCancel()
    {
        // Before the first step or after the last it counts as not delayed, so cancel interrupts.
        return m_currentStep >= 0 && m_currentStep < m_steps.length
               && m_steps[m_currentStep].isDelayedCancel();
    }

    public boolean isRunning()
    {
        // True from the first show until runClient sets m_finished.
        return m_worker != null && !m_finished;
    }

    /** Whether the work ended and succeeded. */
    public boolean isSucceeded()
    {
        return m_succeeded;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_detailsButton)
        {
            // Each toggle repacks, so the dialog grows or shrinks with the details.
            boolean show = !m_detailsBox.isVisible();
            m_detailsBox.setVisible(show);
            m_detailsButton.setLabel(detailsLabel(show));
            pack();
        }
        else if (e.getSource() == m_cancelButton)
        {
            // The same button cancels while the work runs and closes afterwards.
            if (isRunning())
                cancel();
            else
                close();
        }
    }

    /** Asks the work to stop; a plain step is interrupted at once. */
    public void cancel()
    {
        // A second cancel, or one after the work ended, does nothing.
        if (m_cancelled || !isRunning())
            return;
        m_cancelled = true;
        m_cancelButton.setEnabled(false);
        setAction(m_client.getCancellingMessage());
        // In a delayed cancel step only the flag is set, and the work must poll isCancelled().
        if (!isDelayedCancel())
            m_worker.interrupt();
    }

    private void forceTerminate()
    {
        // Interrupts in any step, even delayed-cancel and non-cancellable ones. m_forced makes
        // runClient close the dialog.
        m_forced = true;
        m_cancelled = true;
        m_worker.interrupt();
    }

    private void close()
    {
        setVisible(false);
        dispose();
    }

    void runClient()
    {
        String message;
        try
        {
            // Runs on the worker thread; the returned flag alone decides success.
            m_succeeded = m_client.execute(this);
            message = m_succeeded ? m_client.getProcessingDoneMessage()
                                  : m_client.getProcessingFailedMessage();
        }
        catch (InterruptedException e)
        {
            // An interrupt means a cancel or a forced end; cleanup runs before the message is
            // chosen.
            m_client.cancelCleanup(this);
            message = m_forced ? m_client.getForciblyTerminatedMessage()
                               : m_client.getCancelledByUserMessage();
        }
        catch (Exception e)
        {
            // Any exception after a cancel is reported as a cancellation. Otherwise its text goes
            // to the details.
            if (m_cancelled)
            {
                m_client.cancelCleanup(this);
                message = m_client.getCancelledByUserMessage();
            }
            else
            {
                message = m_client.getProcessingFailedMessage();
                addText(e.toString());
            }
        }
        // Set before the button turns into close, so isRunning is already false when it is
        // clicked. m_succeeded stays false after any exception.
        m_finished = true;
        // The bar fills to 100 whatever the outcome.
        m_progressListener.completedTask();
        if (m_workingCanvas != null && m_doneImage != null)
            m_workingCanvas.setImage(m_doneImage);
        setAction(message);
        m_cancelButton.setLabel(m_client.getCancelCloseButtonLabels()[1]);
        m_cancelButton.setEnabled(true);
        // A forced end closes the dialog once the work has stopped.
        if (m_forced)
            close();
    }

    private String detailsLabel(boolean shown)
    {
        // Index 1 while the details are shown, index 0 while they are hidden.
        return m_client.getShowHideDetailsButtonLabels()[shown ? 1 : 0];
    }

    private Window m_owner;
    private VtxProgressDialogClient m_client;
    private VtxProgressDialogStep[] m_steps = new VtxProgressDialogStep[0];
    private LWLabel[] m_stepLabels = new LWLabel[0];
    private int m_currentStep = -1;
    private String m_longestMessage;
    private boolean m_pseudoModal = false;
    private Image m_doneImage;
    private VtxImageCanvas m_workingCanvas;
    private LWTextArea m_actionArea;
    private ProgressBar m_progressBar;
    private LWTextArea m_detailsArea;
    private ScrollBox m_detailsBox;
    private PushButton m_detailsButton;
    private PushButton m_cancelButton;
    private Thread m_worker;
    private volatile boolean m_cancelled = false;
    private volatile boolean m_forced = false;
    private volatile boolean m_finished = false;
    private boolean m_succeeded = false;

    private ProgressListener m_progressListener = new ProgressListener()
    {
        public void atStep(int step)
        {
            // Capped at 100, the bar's maximum as set in create.
            m_progressBar.getModel().setValue(Math.min(step, 100));
        }

        public void completedTask()
        {
            m_progressBar.getModel().setValue(100);
        }
    };
}
