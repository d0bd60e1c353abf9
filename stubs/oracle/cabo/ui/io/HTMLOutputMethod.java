// A stand-in for the web page framework's HTMLOutputMethod, written from its callers here.
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes HTML to a writer: a start tag stays open for attributes until content follows; text
 * and attribute values are escaped.
 */
public class HTMLOutputMethod extends OutputMethod
{
  public HTMLOutputMethod(PrintWriter out)
  {
    _out = out;
  }

  public void startElement(String name) throws IOException
  {
    _closeStart();
    _out.write('<');
    _out.write(name);
    _open = true;
  }

  public void endElement(String name) throws IOException
  {
    if (_open && _isEmpty(name))
    {
      _out.write('>');
      _open = false;
      return;
    }
    _closeStart();
    _out.write("</");
    _out.write(name);
    _out.write('>');
  }

  public void writeAttribute(String name, Object value) throws IOException
  {
    if (!_open)
      throw new IllegalStateException("No start tag for the attribute " + name);
    if (value == null)
      return;
    _out.write(' ');
    _out.write(name);
    if (Boolean.TRUE.equals(value))
      return;
    _out.write("=\"");
    _out.write(escape(value.toString(), true));
    _out.write('"');
  }

  public void writeText(String text) throws IOException
  {
    _closeStart();
    if (text != null)
      _out.write(escape(text, false));
  }

  public void writeRawText(String text) throws IOException
  {
    _closeStart();
    if (text != null)
      _out.write(text);
  }

  public void flush() throws IOException
  {
    _closeStart();
    _out.flush();
  }

  /** The text with '&', '<', '>' (and in attributes '"') written as entities. */
  public static String escape(String text, boolean attribute)
  {
    StringBuffer buffer = null;
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      String entity = (c == '&') ? "&amp;" : (c == '<') ? "&lt;" : (c == '>') ? "&gt;"
                      : (attribute && c == '"') ? "&quot;" : null;
      if (entity != null && buffer == null)
        buffer = new StringBuffer(text.substring(0, i));
      if (buffer != null)
      {
        if (entity != null)
          buffer.append(entity);
        else
          buffer.append(c);
      }
    }
    return (buffer == null) ? text : buffer.toString();
  }

  private void _closeStart()
  {
    if (_open)
    {
      _out.write('>');
      _open = false;
    }
  }

  private static boolean _isEmpty(String name)
  {
    return "br".equals(name) || "img".equals(name) || "input".equals(name) ||
           "hr".equals(name) || "meta".equals(name) || "link".equals(name);
  }

  private final PrintWriter _out;
  private boolean _open;
}
