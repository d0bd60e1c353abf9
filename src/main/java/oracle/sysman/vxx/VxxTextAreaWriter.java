package oracle.sysman.vxx;

import oracle.ewt.lwAWT.lwText.LWTextArea;

/**
 * A StringWriter that collects output and, on flush, appends the buffered
 * text to a read-only text area given at the constructor. Line-break pairs
 * such as "\n\r" are reduced to "\n" while writing.
 *
 * <p>
 *
 * Can be wrapped in a PrintWriter and passed to methods that take a
 * PrintWriter as output.
 */
public class VxxTextAreaWriter extends VxxStringWriter
{
  //==========================================================================
  // CONSTRUCTORS.
  //==========================================================================

  /**
   * Create a new VxxTextAreaWriter.
   *
   * @param textArea The TextArea where output is written to
   */
  public VxxTextAreaWriter(LWTextArea textArea)
  {
    // true makes the base class reduce whole "\n\r" and "\r\n" writes to "\n".
    super(true);
    m_textArea = textArea;
    // The text area is made read-only as a side effect of wrapping it.
    m_textArea.setEditable(false);
  }

  //==========================================================================
  // METHODS.
  //==========================================================================

  /**
   * Append the entire Buffer to the TextArea.
   */
   public void flush()
   {
    String value = this.toString();
    // An empty buffer leaves the text area untouched.
    if (value != null && !value.equals(""))
    {
      super.flush();

      // The buffer is cleared after appending, so each flush adds only text written since the
      // previous flush.
      m_textArea.append(this.toString());
      StringBuffer stringBuffer = this.getBuffer();

      // Reset this to be empty
      stringBuffer.setLength(0);
    }
  }

  //==========================================================================
  // GETTER METHODS.
  //==========================================================================

  /**
   *
   * @return The TextArea
   */
  public LWTextArea getTextArea()
  {
    return m_textArea;
  }

  //==========================================================================
  // DATA MEMBER DECLARATIONS.
  //==========================================================================

  // The TextArea
  private LWTextArea m_textArea;
}
