package oracle.sysman.assistants.util.step;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;

/**
 * The dialog that shows the steps of an operation as they run: the list of the steps (the running
 * one marked), the operation's message and a bar of the progress. Cancel (when allowed) stops the
 * operation: the thread that runs the steps is interrupted.
 */
public class ProgressDialog extends BufferedDialog implements StepProgressor
{
  private StepContext m_context;
  private LWLabel m_operation = new LWLabel("");
  private ConstrainedMultiLineLabel m_message = new ConstrainedMultiLineLabel("");
  private EwtContainer m_stepsPanel = new EwtContainer(new GridLayout(0, 1));
  private LWLabel[] m_stepLabels = new LWLabel[0];
  private String[] m_steps = new String[0];
  private int m_currentStep = -1;
  private BoundedRangeModelImpl m_model = new BoundedRangeModelImpl(0, 100, 0);
  private ProgressBar m_bar = new ProgressBar(m_model);
  private PushButton m_button;
  private Thread m_worker;
  private boolean m_bDone = false;
  private String m_completion;

  public ProgressDialog(StepContext context, Frame parent, Image image, boolean bCancelable)
  {
    this(context, parent, image, null, bCancelable);
  }

  /**
   * @param completion the text shown when the operation has ended, or null
   * @param parent the owner; without one (a progress-only run has no wizard) the dialog gets a frame
   *               of its own, which its host takes as the top-level frame
   */
  public ProgressDialog(StepContext context, Frame parent, Image image, String completion, boolean bCancelable)
  {
    // Modeless (false), so the thread that runs the steps goes on while the dialog shows.
    super((parent != null) ? parent : new Frame(), false);
    m_context = context;
    m_completion = completion;
    setLayout(new BorderLayout());
    if (image != null)
      add(new LWLabel(image), BorderLayout.WEST);
    EwtContainer center = new EwtContainer(new BorderLayout());
    center.add(m_stepsPanel, BorderLayout.NORTH);
    EwtContainer status = new EwtContainer(new GridLayout(0, 1));
    status.add(m_operation);
    status.add(m_message);
    status.add(m_bar);
    center.add(status, BorderLayout.SOUTH);
    add(center, BorderLayout.CENTER);
    m_button = new PushButton("Cancel");
    m_button.setEnabled(bCancelable);
    m_button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // After the end the button reads OK and closes the dialog. Before it, the button
        // interrupts the thread that runs the steps. Before startProgressor, or after
        // endProgressor, it does nothing.
        if (m_bDone)
          setVisible(false);
        else if (m_worker != null)
          m_worker.interrupt();
      }
    });
    add(m_button, BorderLayout.SOUTH);
    setSize(525, 350);
  }

  public void setOperationName(String name)
  {
    m_operation.setText(name);
  }

  public void setOperationMessage(String message)
  {
    m_message.setText(message);
  }

  public void setSteps(String[] steps)
  {
    // A null list shows no steps.
    m_steps = (steps != null) ? steps : new String[0];
    m_stepsPanel.removeAll();
    m_stepLabels = new LWLabel[m_steps.length];
    for (int i = 0; i < m_steps.length; i++)
    {
      m_stepLabels[i] = new LWLabel("   " + m_steps[i]);
      m_stepsPanel.add(m_stepLabels[i]);
    }
    // No step is running yet. The first progressToNextStep marks step 0.
    m_currentStep = -1;
    validate();
  }

  public void setTotal(int total)
  {
    // The maximum is at least 1, so a total of 0 units still gives a valid range.
    m_model.setMaximum(Math.max(1, total));
    m_model.setValue(0);
  }

  /**
   * Shows the dialog; the steps run in the calling thread, which Cancel interrupts.
   */
  public void startProgressor()
  {
    // The steps run in the thread that shows the dialog, so this is the thread that Cancel
    // interrupts.
    m_worker = Thread.currentThread();
    m_bDone = false;
    // The dialog is centered only over a parent that is showing. The frame made when there is no
    // parent never shows.
    if (getParent() != null && getParent().isShowing())
      WindowUtils.centerWindow(this, getParent());
    setVisible(true);
  }

  public void progressToNextStep(boolean bVal)
  {
    // The step that ran is marked "+" or "-" as bVal says. The next step gets " > ". Past the last
    // step only the one that ran is marked.
    if (m_currentStep >= 0 && m_currentStep < m_stepLabels.length)
      m_stepLabels[m_currentStep].setText((bVal ? " + " : " - ") + m_steps[m_currentStep]);
    m_currentStep++;
    if (m_currentStep < m_stepLabels.length)
    {
      m_stepLabels[m_currentStep].setText(" > " + m_steps[m_currentStep]);
      setOperationMessage(m_steps[m_currentStep]);
    }
  }

  public void progress(int units)
  {
    // The value never goes past the maximum, even if the steps report more units than the total.
    m_model.setValue(Math.min(m_model.getMaximum(), m_model.getValue() + units));
  }

  public void setProgressDone(boolean done)
  {
    // The dialog is marked ended even on failure, so the button closes it. Only success fills the
    // bar.
    m_bDone = true;
    if (done)
      m_model.setValue(m_model.getMaximum());
    if (m_completion != null)
      setOperationMessage(m_completion);
    m_button.setLabel("OK");
    m_button.setEnabled(true);
  }

  public void endProgressor()
  {
    // From here on Cancel interrupts no thread.
    m_worker = null;
  }

  public StepContext getContext()
  {
    return m_context;
  }
}
