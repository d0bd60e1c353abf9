/*
 * Registers a page named logDownloadPage whose renderer sends a file to the client. The file path,
 * MIME type and character set come from BajaContext properties. When the MIME type starts with
 * text/xml, the renderer is FileDownloadRendererXMLLogs, which deletes the file after rendering;
 * otherwise a plain FileDownloadRenderer is used. If opening the file fails, the error is logged
 * and getPageRenderer returns null.
 */
package oracle.sysman.emSDK.chart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.util.FileDownloadRenderer;
import oracle.cabo.servlet.xml.UIXPageBroker;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class EmChartPageBroker extends UIXPageBroker
{

  static Class s_pageBrokerClass;

  /**
   * The logger is shared with the nested renderer class; the Class object is resolved once through
   * classForName and cached in s_pageBrokerClass.
   */
  private final static Category s_log  = Category.getInstance(
      (s_pageBrokerClass == null) ? (s_pageBrokerClass = EmChartPageBroker.classForName
          ("oracle.sysman.emSDK.chart.EmChartPageBroker")) : s_pageBrokerClass);
  
  public EmChartPageBroker()
  {
    super();

    MsgPageDescription msgDesc = new MsgPageDescription();

    registerPageDescription("logDownloadPage", msgDesc);
  }

  public class MsgPageDescription implements PageDescription
  {
    public PageRenderer getPageRenderer(BajaContext bajaContext)
    {
      // Each lookup passes the same string as both namespace and name.
      Object logPath = bajaContext.getProperty( "logViewerMsg_LogPath", "logViewerMsg_LogPath");
      Object mime = bajaContext.getProperty( "logDownload_mime", "logDownload_mime");
      Object charset = bajaContext.getProperty( "logDownload_charset", "logDownload_charset");

      String strFile = (String) logPath;
      String strMIME = (String) mime;
      String strCharSet = (String) charset;
      FileDownloadRenderer msgPage = null;
      
      try
      {
        // A null path, a missing file or an unknown charset name throws here, and a null MIME type
        // throws at startsWith below; the catch handles all of these cases.
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(strFile), strCharSet);
        
        if (strMIME.startsWith( "text/xml"))
          msgPage = new FileDownloadRendererXMLLogs(EmChartPageBroker.this, strFile, inputStreamReader, strMIME);
        else
          msgPage = new FileDownloadRenderer(null, inputStreamReader, strMIME);
      }
      catch (Exception e)
      {
        // The message is written at error level, but only when the category is enabled for DEBUG.
        if (s_log.isEnabledFor(Priority.DEBUG))
        {
          s_log.error("Error creating file download renderer: " + e.getMessage());
        }
        msgPage = null;
      }
      
      return msgPage;
    }

    public EventHandler getEventHandler(BajaContext arg)
    {
      return null;
    }

    public Object getProperty(String key, Object name)
    {
      return null;
    }
  }
  
  public static class FileDownloadRendererXMLLogs extends FileDownloadRenderer
  {
    String                  m_strFile;
    
	private final EmChartPageBroker broker;

    public FileDownloadRendererXMLLogs(EmChartPageBroker broker, String strFile, InputStreamReader inputStreamReader, String strMIME)
    {
      super(null, inputStreamReader, strMIME);
      this.broker = broker;

      m_strFile = strFile;
    }

    public void renderPage( BajaContext ctx, Page page) throws IOException, ServletException
    {
      try
      {
        // Exceptions from rendering are logged and not rethrown, so the caller does not see the
        // failure.
        super.renderPage( ctx, page);
      }
      catch (Exception e)
      {
        if (s_log.isEnabledFor(Priority.DEBUG))
        {
          s_log.error("Error rendering file download renderer: " + e.getMessage());
        }
      }
      finally
      {
        // the downloaded file is removed once it has been rendered
        File file = new File( m_strFile);

        // The file is removed whether or not rendering succeeded, and the boolean result of delete
        // is ignored.
        file.delete();
      }
    }
  }
  
  static Class classForName(String className)
  {
      try
      {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
          // A missing class is raised as NoClassDefFoundError, which stops the static logger
          // initializer.
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
