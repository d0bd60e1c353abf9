// A stand-in for the web page framework's FileDownloadRenderer, written from its callers here.
package oracle.cabo.servlet.util;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;

/**
 * Sends the text of a reader as the response, with its content type; given a file name, the
 * browser offers to save it under that name.
 */
public class FileDownloadRenderer implements PageRenderer
{
  public FileDownloadRenderer(String fileName, Reader reader, String contentType)
  {
    _fileName = fileName;
    _reader = reader;
    _contentType = contentType;
  }

  public void renderPage(BajaContext context, Page page) throws IOException, ServletException
  {
    HttpServletResponse response = context.getServletResponse();
    if (_contentType != null)
      response.setContentType(_contentType);
    if (_fileName != null)
      response.setHeader("Content-Disposition", "attachment; filename=\"" + _fileName + "\"");
    Writer out = response.getWriter();
    try
    {
      char[] buffer = new char[8192];
      for (int n; (n = _reader.read(buffer)) > 0;)
        out.write(buffer, 0, n);
      out.flush();
    }
    finally
    {
      _reader.close();
    }
  }

  private final String _fileName;
  private final Reader _reader;
  private final String _contentType;
}
