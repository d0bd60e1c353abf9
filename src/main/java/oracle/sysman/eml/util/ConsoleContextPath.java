/*
 * Returns a data object whose contextPath entry is the request's context path plus a trailing
 * slash, read from the servlet request behind the given rendering context.
 */
package oracle.sysman.eml.util;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

public class ConsoleContextPath
{
  
  public static DataObject getConsoleContextPath(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    
    DictionaryData data = new DictionaryData();
    // For an application deployed at the server root the context path is empty, so the entry is a
    // single slash.
    data.put("contextPath", request.getContextPath() + "/");
    return data;
  }
}
