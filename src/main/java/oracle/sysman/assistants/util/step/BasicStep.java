package oracle.sysman.assistants.util.step;

import java.io.File;

import oracle.sysman.assistants.util.MessageHandler;

/**
 * A unit of work that a StepContext runs. A basic step has no share of the progress of its own:
 * it reports through the step that called it (callStep), or straight to the context's progressor
 * when it runs at the top.
 *
 * Subclasses supply executeImpl, done, undo and the name of their log file. While a step runs it
 * is the context's current step, and SQL errors that the error handler can't ignore come to it as
 * its ErrorListener.
 */
public abstract class BasicStep implements ErrorListener
{
  /**
   * Set once by the constructor. toString shows it, and it shows "null" when it is null.
   */
  private StepID m_id;
  private StepContext m_context;

  // the step that called this one, and the share of its progress that this one fills
  private BasicStep m_parent;
  private int m_parentPercentage;
  // percentage of this step already reported
  private int m_percentDone;
  private boolean m_bSkipped = false;
  private boolean m_bDone = false;
  private boolean m_bProgress = true;

  public BasicStep(StepID id)
  {
    m_id = id;
  }

  public StepID getID()
  {
    return m_id;
  }

  public StepContext getContext()
  {
    return m_context;
  }

  /**
   * Runs the step in the given context.
   */
  public void execute(StepContext context) throws StepExecutionException, InterruptedException
  {
    // The context is set before any check, so the message handler and the log file work for the
    // rest of the run.
    m_context = context;
    // Each run starts its progress at 0%, so a step run again can report its full 100%.
    m_percentDone = 0;
    // Interrupted clears the flag. A step stopped here has not begun its work.
    if (Thread.interrupted())
      throw new InterruptedException();
    executeImpl(context);
  }

  /**
   * The work of the step.
   */
  protected abstract void executeImpl(StepContext context)
    throws StepExecutionException, InterruptedException;

  /**
   * Whether the work of this step is already done, so it need not run again (by default not).
   */
  public boolean done()
  {
    return false;
  }

  /**
   * Backs out what the step did (by default there is nothing to back out).
   */
  public void undo() throws StepExecutionException
  {
  }

  /**
   * Whether the step marked itself done in this run (setDone), e.g. a sub-step that ran all its
   * work, so that it is not run twice.
   */
  public boolean isDone()
  {
    return m_bDone;
  }

  public void setDone()
  {
    m_bDone = true;
  }

  // the SQL errors the step's scripts may meet: fatal ones stop it, ignorable ones don't
  private java.util.Vector m_fatalErrors = new java.util.Vector();
  private java.util.Vector m_ignorableErrors = new java.util.Vector();

  /**
   * The errors (ORA-nnnnn ...) that stop the step when its SQL meets them (a copy is kept).
   */
  public void setFatalErrors(java.util.Vector errors)
  {
    m_fatalErrors = (errors != null) ? (java.util.Vector) errors.clone() : new java.util.Vector();
  }

  /**
   * The errors that the step's SQL may meet without harm (a copy is kept).
   */
  public void setIgnorableErrors(java.util.Vector errors)
  {
    m_ignorableErrors = (errors != null) ? (java.util.Vector) errors.clone() : new java.util.Vector();
  }

  public java.util.Vector getStepFatalErrors()
  {
    return m_fatalErrors;
  }

  public java.util.Vector getStepIgnorableErrors()
  {
    return m_ignorableErrors;
  }

  /**
   * The message handler of the context the step runs in (null before it runs).
   */
  public MessageHandler getMessageHandler()
  {
    return (m_context != null) ? m_context.getMessageHandler() : null;
  }

  /**
   * The name of this step's log file in the context's logging folder.
   */
  public abstract String getStepLogFileName();

  /**
   * Stops the step; subclasses clean up what a stopped run left.
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
  }

  /**
   * Whether the step can run with the software of this Oracle home.
   */
  public boolean feasible(String oracleHome)
  {
    return true;
  }

  /**
   * Clears the state of a former run.
   */
  public void reInit()
  {
    m_bSkipped = false;
    m_percentDone = 0;
    m_parent = null;
    m_parentPercentage = 0;
  }

  /**
   * The full path of the step's log file.
   */
  public String getStepLogFile()
  {
    String folder = (m_context != null) ? m_context.getLoggingFolder() : null;
    if (folder == null)
      return getStepLogFileName();
    return folder + File.separator + getStepLogFileName();
  }

  /**
   * Runs another step as part of this one; when it is done, percentage per cent of this step is
   * reported. The called step's own progress fills that share.
   */
  public void callStep(BasicStep step, StepContext context, int percentage)
    throws StepExecutionException, InterruptedException
  {
    // The listener registered now is saved. The called step may register itself with the handler,
    // and this one gets the errors back afterwards.
    StepErrorHandler handler = context.getStepErrorHandler();
    ErrorListener listener = (handler != null) ? handler.getErrorListener() : null;
    // While it runs, the called step reports its progress through this step, scaled to the given
    // share.
    step.m_parent = this;
    step.m_parentPercentage = percentage;
    try
    {
      step.execute(context);
    }
    finally
    {
      // Whatever share the called step did not fill is reported at the end, even if it failed.
      // E.g. share 40 and 75% reported: 40 - 75*40/100 = 10 more. So this step always moves by
      // exactly its share, up to the 100% cap.
      int left = percentage - (step.m_percentDone * percentage) / 100;
      step.m_parent = null;
      // This step reports in the context it was called with, so a progress report made here
      // reaches a progressor.
      m_context = context;
      if (left > 0)
        progressByPercentage(left);
      if (handler != null && listener != null)
        handler.setErrorListener(listener);
    }
  }

  /**
   * Reports that the given percentage of this step is done.
   */
  public void progressByPercentage(int percentage)
  {
    if (percentage <= 0)
      return;
    // Progress is capped at 100%. E.g. 80% done and 30 asked: only 20 is counted.
    if (m_percentDone + percentage > 100)
      percentage = 100 - m_percentDone;
    m_percentDone += percentage;
    if (m_parent != null)
    {
      // The share is scaled for the parent. E.g. 50% of a step with share 40 is 20% of the parent.
      // Integer division drops fractions (1% of share 40 gives 0), and callStep makes up the
      // difference at the end.
      m_parent.progressByPercentage((percentage * m_parentPercentage) / 100);
      return;
    }
    // A step at the top turns percent into its units. E.g. 200 units at 25% give 50. A basic step
    // has 0 units, so it moves nothing here.
    progress((getProgressUnits() * percentage) / 100);
  }

  /**
   * Reports units of this step's progress to the context's progressor.
   */
  public void progress(int units)
  {
    // A step whose progress is turned off, and a count of zero or less, report nothing.
    if (!m_bProgress || units <= 0)
      return;
    if (m_parent != null)
    {
      // Units pass up unchanged to the step at the top, which reports them to the progressor.
      m_parent.progress(units);
      return;
    }
    if (m_context != null && m_context.getProgressor() != null)
      m_context.getProgressor().progress(units);
  }

  /**
   * The progress units of the step: a basic step has none of its own.
   */
  public int getProgressUnits()
  {
    return 0;
  }

  /**
   * The step reports no progress from now on (its units are taken by another step).
   */
  public void turnOffStepProgress()
  {
    m_bProgress = false;
  }

  public boolean isStepProgressOn()
  {
    return m_bProgress;
  }

  public void setStepSkipped()
  {
    m_bSkipped = true;
  }

  public boolean isStepSkipped()
  {
    return m_bSkipped;
  }

  public String toString()
  {
    return String.valueOf(m_id);
  }

  // ErrorListener

  /**
   * Shows the error; the statement fails.
   */
  public void handleFatalError(String[] error)
  {
    if (m_context != null && m_context.getMessageHandler() != null)
      m_context.getMessageHandler().showMessage(join(error), MessageHandler.ERROR);
  }

  /**
   * Asks whether to ignore the error and go on: true when the answer is to ignore it.
   */
  public boolean handleNonIgnorableError(String[] error)
  {
    // With no message handler there is no one to ask, so the statement fails.
    if (m_context == null || m_context.getMessageHandler() == null)
      return false;
    // The user can only choose ignore or abort, and abort is the default.
    int answer = m_context.getMessageHandler().showMessage(join(error), MessageHandler.ERROR,
                                                           MessageHandler.IGNORE_ABORT, MessageHandler.ABORT);
    return answer == MessageHandler.IGNORE;
  }

  public void handleSubStep(boolean skippedStatus)
  {
  }

  public void showProgressSubStep(boolean skippedStatus)
  {
  }

  protected static String join(String[] lines)
  {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; lines != null && i < lines.length; i++)
    {
      if (i > 0)
        buf.append('\n');
      buf.append(lines[i]);
    }
    return buf.toString();
  }
}
