package oracle.sysman.assistants.util.step;

import java.util.Vector;

import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;

/**
 * Decides what a SQL error means for the running step. An error whose code (e.g. ORA-01109) is in
 * the ignorable list is passed over, one in the fatal list fails the statement, and any other is
 * put to the step that listens (ErrorListener), which answers whether to go on.
 */
public class StepErrorHandler implements SQLErrorHandler
{
  private Vector m_ignorableErrors = new Vector();
  private Vector m_fatalErrors = new Vector();
  private ErrorListener m_listener;
  private boolean m_bAnyErrorIgnorable = false;

  public void setErrorListener(ErrorListener listener)
  {
    m_listener = listener;
  }

  public ErrorListener getErrorListener()
  {
    return m_listener;
  }

  public void addIgnorableError(String error)
  {
    if (error != null && !m_ignorableErrors.contains(error))
      m_ignorableErrors.addElement(error);
  }

  public void removeIgnorableError(String error)
  {
    m_ignorableErrors.removeElement(error);
  }

  public void removeIgnorableErrors(Vector errors)
  {
    for (int i = 0; errors != null && i < errors.size(); i++)
      m_ignorableErrors.removeElement(errors.elementAt(i));
  }

  /**
   * Adds to the list rather than replacing it; call clearErrors to start over.
   */
  public void setIgnorableErrors(Vector errors)
  {
    for (int i = 0; errors != null && i < errors.size(); i++)
      addIgnorableError((String) errors.elementAt(i));
  }

  public void setIgnorableErrors(String[] errors)
  {
    for (int i = 0; errors != null && i < errors.length; i++)
      addIgnorableError(errors[i]);
  }

  public void addFatalError(String error)
  {
    if (error != null && !m_fatalErrors.contains(error))
      m_fatalErrors.addElement(error);
  }

  public void setFatalErrors(Vector errors)
  {
    for (int i = 0; errors != null && i < errors.size(); i++)
      addFatalError((String) errors.elementAt(i));
  }

  public void setFatalErrors(String[] errors)
  {
    for (int i = 0; errors != null && i < errors.length; i++)
      addFatalError(errors[i]);
  }

  /**
   * Forgets the ignorable and fatal errors set for the last step.
   */
  public void clearErrors()
  {
    // Leaves the any-error flag as it is.
    m_ignorableErrors.removeAllElements();
    m_fatalErrors.removeAllElements();
  }

  public void setAnyErrorIgnorable(boolean b)
  {
    m_bAnyErrorIgnorable = b;
  }

  public boolean isAnyErrorIgnorable()
  {
    return m_bAnyErrorIgnorable;
  }

  public boolean handleError(String error)
  {
    return handleError(new String[] {error});
  }

  /**
   * @return true to go on after the error, false to fail the statement
   */
  public boolean handleError(String[] error)
  {
    // Checked first, so it passes every error, including those in the fatal list.
    if (m_bAnyErrorIgnorable)
      return true;
    String code = getErrorCode(error);
    // An error code in both lists is ignored, because the ignorable list is checked before the
    // fatal one.
    if (code != null && m_ignorableErrors.contains(code))
      return true;
    if (code != null && m_fatalErrors.contains(code))
    {
      if (m_listener != null)
        m_listener.handleFatalError(error);
      return false;
    }
    // An error with no code found skips both lists and goes straight to the listener. Without a
    // listener it fails the statement.
    if (m_listener != null)
      return m_listener.handleNonIgnorableError(error);
    return false;
  }

  public void handleSubStep(boolean skippedStatus)
  {
    if (m_listener != null)
      m_listener.handleSubStep(skippedStatus);
  }

  /**
   * The first error code (PREFIX-NNNNN, e.g. ORA-00942 or SP2-0310) in the lines, or null.
   */
  public static String getErrorCode(String[] lines)
  {
    for (int i = 0; lines != null && i < lines.length; i++)
    {
      String line = lines[i];
      if (line == null)
        continue;
      int dash = line.indexOf('-');
      // A dash at position 0 has no prefix, so it is skipped.
      while (dash > 0)
      {
        int start = dash;
        while (start > 0 && Character.isLetterOrDigit(line.charAt(start - 1)))
          start--;
        int end = dash + 1;
        while (end < line.length() && Character.isDigit(line.charAt(end)))
          end++;
        // The prefix must start with a letter and may hold digits, and at least one digit must
        // follow the dash. "SP2-0310: x" gives SP2-0310, while "12-345" and "a-b" give nothing.
        if (start < dash && end > dash + 1 && Character.isLetter(line.charAt(start)))
          return line.substring(start, end);
        dash = line.indexOf('-', dash + 1);
      }
    }
    return null;
  }
}
