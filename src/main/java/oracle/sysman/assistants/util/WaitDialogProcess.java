package oracle.sysman.assistants.util;

/**
 * The work a WaitDialog shows its message while it runs.
 */
public interface WaitDialogProcess
{
  /**
   * Runs the work (in a thread of its own; the dialog closes when it returns).
   */
  public void doProcessing();
}
