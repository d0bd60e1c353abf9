package oracle.sysman.vxx;

import java.io.StringWriter;

public class VxxStringWriter extends StringWriter
{
  //==========================================================================
  // CONSTRUCTOR.
  //==========================================================================

  /**
   *  Create a StringWriter with the specified size
   *
   *  <p>
   *
   *  @param  size          specified size
   *  @param  stripCRs      indicates whether carriage returns should be stripped from the line
   */
  public VxxStringWriter(int size, boolean stripCRs)
  {
    // The size is only the initial capacity of the underlying buffer; it grows past it as needed.
    super(size);
    m_stripCRs = stripCRs;
  }

  /**
   *  Create a StringWriter that optionally strips off carriage returns.
   *
   *  @param  stripCRs      indicates whether carriage returns should be stripped from the line
   */
  public VxxStringWriter(boolean stripCRs)
  {
    super();
    m_stripCRs = stripCRs;
  }

  //==========================================================================
  // METHODS.
  //==========================================================================
  
  /**
   * Write the string using the base class. If m_stripCRs is true, strip carriage
   * returns using the following rules:
   *   1) If the str is a "\n\r", substitute a "\n"
   *   2) If the str is a "\r\n", substitute a "\n"
   *
   */
  public void write(String str)
  {
    // Only a string that is exactly one of the two pairs is replaced; a pair split across two
    // write calls, or embedded in a longer string, passes through unchanged. A null str throws
    // here when stripping is on.
    if (m_stripCRs && (str.equals("\n\r") || str.equals("\r\n")))
      super.write("\n"); // Remove carriage returns
    else
      super.write(str);
  }

  /**
   * Whether line-break pairs written as a whole are reduced to "\n"
   */
  private boolean m_stripCRs = false;
}
