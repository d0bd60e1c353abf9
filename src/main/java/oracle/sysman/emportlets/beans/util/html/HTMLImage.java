/*
 * Renders an IMG tag: SRC comes from the constructor and every other attribute comes from the
 * inherited property sheet.
 */
package oracle.sysman.emportlets.beans.util.html;

public class HTMLImage extends HTMLPropertySheet
{
  /////////////////
  // Data members
  /////////////////
  private String m_src;


  ///////////////////
  // Public methods
  ///////////////////

  // Constructors
  public HTMLImage(String src)
  {
    m_src = src;
  }

  public String getSource()
  {
    return m_src;
  }

  /**
   * With SRC "a.gif" and ALT set to "x" this yields <IMG SRC="a.gif" ALT="x">; with no properties,
   * a space is left before the closing bracket.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer(60);

    buffer.append("<IMG SRC=\"");
    buffer.append(m_src);
    buffer.append("\" ");
    buffer.append(getPropString());
    buffer.append(">");

    return buffer.toString();
  }
}
