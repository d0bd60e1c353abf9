/*
 * Renders an anchor tag around link text, taking HREF from the stored source and further
 * attributes from the inherited property sheet; the text may be plain or the rendered markup of an
 * HTMLImage.
 */
package oracle.sysman.emportlets.beans.util.html;

public class HTMLLink extends HTMLPropertySheet
{
  /////////////////
  // Data members
  /////////////////
  private String m_src;
  private String m_text;


  ///////////////////
  // Public methods
  ///////////////////

  // Constructors
  public HTMLLink(String src, String text)
  {
    m_src = src;
    m_text = text;
  }

  // Constructors
  public HTMLLink(String src, HTMLImage img)
  {
    m_src = src;
    // The image is rendered once, here, so properties set on it afterwards do not reach this link.
    m_text = img.toString();
  }

  public void setText(String text)
  {
    m_text = text;
  }

  public String getText()
  {
    return m_text;
  }

  public void setSrc(String src)
  {
    m_src = src;
  }

  public String getSrc()
  {
    return m_src;
  }

  public String toString()
  {
    // Both source and text must be non-null, because their lengths presize the buffer.
    StringBuffer buffer = new StringBuffer(
      m_src.length() + m_text.length() + 50);

    buffer.append("<A HREF=\"");
    buffer.append(m_src);
    buffer.append("\" ");
    buffer.append(getPropString());
    buffer.append(">");
    buffer.append(m_text);
    buffer.append("</A>");

    return buffer.toString();
  }
}
