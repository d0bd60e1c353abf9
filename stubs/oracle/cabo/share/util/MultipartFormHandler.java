// A stand-in for the web page framework's MultipartFormHandler, written from its callers here.
package oracle.cabo.share.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the parts of a "multipart/form-data" request one after the other; each handler of the
 * request reads them from the start.
 */
public class MultipartFormHandler
{
  public static boolean isMultipartRequest(HttpServletRequest request)
  {
    String type = request.getContentType();
    return type != null && type.toLowerCase().startsWith("multipart/form-data");
  }

  public MultipartFormHandler(HttpServletRequest request) throws IOException
  {
    String type = request.getContentType();
    int b = (type == null) ? -1 : type.toLowerCase().indexOf("boundary=");
    if (b < 0)
      throw new IOException("Not a multipart request: " + type);
    String boundary = type.substring(b + 9).trim();
    int semi = boundary.indexOf(';');
    if (semi >= 0)
      boundary = boundary.substring(0, semi);
    if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1)
      boundary = boundary.substring(1, boundary.length() - 1);
    _delimiter = ("\r\n--" + boundary).getBytes("ISO-8859-1");
    // the body is read once and kept on the request: the page's event is read from the form
    // before its event handler reads the form again
    byte[] body = (byte[]) request.getAttribute(_BODY);
    if (body == null)
    {
      body = request.getInputStream().readAllBytes();
      request.setAttribute(_BODY, body);
    }
    _in = new ByteArrayInputStream(body);
    _encoding = (request.getCharacterEncoding() == null) ? "UTF-8"
                                                          : request.getCharacterEncoding();
    // the body starts with the delimiter without its line break
    _skipPast(("--" + boundary).getBytes("ISO-8859-1"));
  }

  public void setCharacterEncoding(String encoding)
  {
    _encoding = encoding;
  }

  /** The next part, or null after the last one. */
  public MultipartFormItem getNextPart() throws IOException
  {
    if (_done)
      return null;
    // after a delimiter: "--" ends the form, else the line ends
    int c1 = _in.read();
    int c2 = _in.read();
    if (c1 < 0 || (c1 == '-' && c2 == '-'))
    {
      _done = true;
      return null;
    }
    String name = null;
    String filename = null;
    for (String line; (line = _readLine()).length() > 0;)
    {
      if (line.toLowerCase().startsWith("content-disposition:"))
      {
        name = _param(line, "name");
        filename = _param(line, "filename");
      }
    }
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    if (!_copyUntilDelimiter(content))
      _done = true;
    return new Item(name, filename, content.toByteArray());
  }

  private final class Item implements MultipartFormItem
  {
    Item(String name, String filename, byte[] content)
    {
      _name = name;
      _filename = filename;
      _content = content;
    }

    public String getName()
    {
      return _name;
    }

    public String getFilename()
    {
      return _filename;
    }

    public String getValue()
    {
      try
      {
        return new String(_content, _encoding);
      }
      catch (UnsupportedEncodingException e)
      {
        return new String(_content);
      }
    }

    public InputStream getInputStream()
    {
      return new ByteArrayInputStream(_content);
    }

    public long writeFile(OutputStream out) throws IOException
    {
      out.write(_content);
      return _content.length;
    }

    private final String _name;
    private final String _filename;
    private final byte[] _content;
  }

  /** A parameter of a header line, such as name="x"; null when absent. */
  private String _param(String line, String param) throws UnsupportedEncodingException
  {
    String lower = line.toLowerCase();
    int i = -1;
    while ((i = lower.indexOf(param + "=", i + 1)) >= 0)
    {
      char before = (i == 0) ? ' ' : lower.charAt(i - 1);
      if (before == ' ' || before == ';')
        break;
    }
    if (i < 0)
      return null;
    int start = i + param.length() + 1;
    int end;
    if (start < line.length() && line.charAt(start) == '"')
    {
      start++;
      end = line.indexOf('"', start);
    }
    else
      end = line.indexOf(';', start);
    String value = line.substring(start, (end < 0) ? line.length() : end);
    // header bytes were read as ISO-8859-1; decode them in the form's encoding
    return new String(value.getBytes("ISO-8859-1"), _encoding);
  }

  private String _readLine() throws IOException
  {
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    for (int c; (c = _in.read()) >= 0;)
    {
      if (c == '\n')
        break;
      if (c != '\r')
        line.write(c);
    }
    return line.toString("ISO-8859-1");
  }

  private void _skipPast(byte[] marker) throws IOException
  {
    int matched = 0;
    for (int c; matched < marker.length && (c = _in.read()) >= 0;)
      matched = (c == marker[matched]) ? matched + 1 : ((c == marker[0]) ? 1 : 0);
    if (matched < marker.length)
      _done = true;
  }

  /** Copies bytes up to the next delimiter; false when the stream ended first. */
  private boolean _copyUntilDelimiter(ByteArrayOutputStream out) throws IOException
  {
    byte[] window = new byte[_delimiter.length];
    int filled = 0;
    for (int c; (c = _in.read()) >= 0;)
    {
      if (filled == window.length)
      {
        out.write(window[0]);
        System.arraycopy(window, 1, window, 0, window.length - 1);
        filled--;
      }
      window[filled++] = (byte) c;
      if (filled == window.length && _equals(window, _delimiter))
        return true;
    }
    out.write(window, 0, filled);
    return false;
  }

  private static boolean _equals(byte[] a, byte[] b)
  {
    for (int i = 0; i < a.length; i++)
      if (a[i] != b[i])
        return false;
    return true;
  }

  private static final String _BODY = MultipartFormHandler.class.getName() + ".body";

  private final InputStream _in;
  private final byte[] _delimiter;
  private String _encoding;
  private boolean _done;
}
