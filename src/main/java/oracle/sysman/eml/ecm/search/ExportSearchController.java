/*
 * Streams the search results stored in the session as a CSV attachment named after the searchType
 * property, and if anything throws, forwards to an error page carrying the message. handleRequest
 * sets the response headers and hands the writer to getSearchResults. That method reads the rows
 * and column keys from the session SearchObject, writes a quoted header line before the first row,
 * then one quoted line per row for columns marked for display. Column labels fall back through
 * several resource bundles, and substDblQuotes doubles embedded quotes so the fields stay valid
 * CSV.
 */
package oracle.sysman.eml.ecm.search;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

public class ExportSearchController extends PageHandler 
{
    
    public PageForward handleRequest(String path, Map properties, 
                                   Map queryParams, 
                                   ServletContext context, 
                                   HttpServletRequest request, 
                                   HttpServletResponse response)
      throws IOException, ServletException
    {
     String errorMessage = null;
   
     // Without a searchType property the download is named "search.csv".
     String searchType = (String)properties.get("searchType");
             if(searchType == null)
               searchType = "search";
     request.getContentType();
     request.getHeader("Content-Disposition");
     
      try 
        {  
          // getSession(false) does not create a session, so the export only finds results stored
          // by an earlier search request.
          HttpSession       httpSess   = request.getSession(false);
          
          StringBuffer csvOut = new StringBuffer();
          String sType = null;
            
          // Content type and disposition are set before getWriter is called, so the writer uses
          // the utf-8 charset and the browser treats the body as a file to download.
          response.setContentType("application/text/plain;" 
                                + " charset=utf-8");
          String fname = searchType +".csv";
          response.setHeader("Content-Disposition" ,
                             "attachment" + ";" + "filename=" + fname);
          PrintWriter out = response.getWriter();
          
          // Write the search results to the response as CSV
          getSearchResults(httpSess, request, out);

          out.flush();
          out.close();
          // The CSV has already been written to the response, so no page forward is returned.
          return null;
        } 
       catch (Exception e) 
        {
          
          // Retrieve error message
          errorMessage = e.getMessage();
          
          // The error details go into the properties map, which is then encoded as parameters of
          // the "ecm/ecmErrorPage" URL; backPage points the user to the previous page.
          properties.put("ALERT_TYPE", "error");
       // Set ERROR back URL to this page
             ResourceBundle rb = NLSUtil.getBundle((searchResourceBundleClass
                                                    == null ?
                                                    (searchResourceBundleClass
                                                     =
                                                     loadClass("oracle.sysman.eml.ecm.search.util.SearchResourceBundle")) :
                                                    searchResourceBundleClass).getName(), 
                                                   request);
      String title = rb.getString("MSG_EXPFAILED");
                properties.put("title", title);
                properties.put("message", errorMessage);
                properties.put("messageType", "error");
                String backURL = EcmSessionUtil.prevPageURL(request, "");
                properties.put("backPage", backURL);

          String consoleServletPath = 
                               EMServletUtil.getConsoleServletPath(context)+
                "/";

          String redirectURL = consoleServletPath +
                               URLUtil.getUixURL(request, response, context, 
                                               "ecm/ecmErrorPage", 
                                               properties, null);

          PageForward pageForward = new PageForward(redirectURL, true);
          
          return pageForward;
        }
    }
    
    /**
     * Writes one line per result row, with the header added to the first row's buffer; each row is
     * written to out as soon as its buffer is complete.
     */
    private void getSearchResults(HttpSession httpSess,
                                  HttpServletRequest httpReq,
                                  PrintWriter out)    
    {
      ArrayList searchData = null;
      SearchObject sobj = SearchObject.getHandle(httpSess);
      String quote = "\"";
      String[] colkeys;
      ResourceBundle rb = NLSUtil.getBundle((searchResourceBundleClass == 
                                             null ? 
                                             (searchResourceBundleClass = 
                                              loadClass("oracle.sysman.eml.ecm.search.util.SearchResourceBundle")) :
                                             searchResourceBundleClass).getName(), 
                                            httpReq);
      
      searchData = sobj.getLookupResults();

      if ((searchData != null) && 
          (searchData.size() != 0)) 
        {
          for (int i = 0; 
               i < searchData.size(); ++i) 
            {
              StringBuffer csvBuffer = new StringBuffer();

              SearchDataObject searchRow =
                (SearchDataObject)(searchData.get(i));
              // The header and the data rows include only columns marked for display.
              colkeys = sobj.getColumnKeys();

              // Column labels on first line
              if(i == 0)
                {
                  for (int k = 0; k < colkeys.length; k++)
                    {
                      // check if the column is to be displayed
                      boolean selectColumn = 
                                SearchObject.getDisplayColumn(sobj,
                                                               colkeys[k]);
                      if (selectColumn)
                        {
                          // The label comes from the search bundle; if that throws, it falls back
                          // to the raw key, then the untranslated English bundle, and then the
                          // client bundle if one is set. The client bundle is consulted only when
                          // the search bundle lookup fails, and the last successful lookup wins.
                          String keyLabel = null;
                          try{
                              keyLabel = rb.getString(colkeys[k]);  
                          }
                            catch(Exception e){
                                keyLabel = colkeys[k];
                                
                                try{
                                  // Try the untranslated English label
						            ResourceBundle m_engBundle = NLSUtil.getBundle((ecmEngNotTransBundleClass == null?(ecmEngNotTransBundleClass = loadClass("oracle.sysman.eml.ecm.EcmEngNotTransBundle")):
						                  ecmEngNotTransBundleClass).getName(), httpReq);
						            keyLabel = m_engBundle.getString(colkeys[k]);
                                }
                                 catch(Exception g){
                                    // just use the default value if not found
						  	 	}
                                
                                // Check client labels
                              if(sobj.getClientBundle() != null)
                              {
                                try{
                                  keyLabel = sobj.getClientBundle()
                                                 .getString(colkeys[k]); 
                                }
                                 catch(Exception ex){
                                 // If Missing resources bundle handle here
                                }
                              }
                            }
                            csvBuffer.append(quote);
                            csvBuffer.append(keyLabel);
                            csvBuffer.append(quote);
                            if(k != (colkeys.length-1))
                                csvBuffer.append(",");                            
                        }
                    }
                    // terminate the csv header line
                    csvBuffer.append("\n");

                }
               

          // go through data and print all records
          if (colkeys != null)
            {
              for (int j = 0; 
                   j < colkeys.length; ++j) 
                {  
                  // Retrieve the column values
                  String key = colkeys[j];
                  if (!SearchObject.getDisplayColumn(sobj, key))
                    continue;
                  String value = 
                       (String)searchRow.selectValue(null, key);
                  csvBuffer.append(quote);
                  String vDbl = null;
                  // Every field is wrapped in quotes; a value with embedded quotes has them
                  // doubled, and null becomes an empty quoted field.
                  if(value != null && value.length() > 0 
                     && value.indexOf(quote) >= 0)
                    vDbl = substDblQuotes(value);
                  else if(value == null)
                    vDbl = "";
                  else
                    vDbl = value;
                    
                    csvBuffer.append(vDbl);
                    csvBuffer.append(quote);
                    if(j != (colkeys.length-1))
                        csvBuffer.append(",");                     
                }
          }
          // FOR THE BODY we need new lines for each entry
                csvBuffer.append("\n");

          out.write(csvBuffer.toString());

          }
      }
      else
        {
          // If no data print write no data
          String noData = rb.getString("MSG_NORESULTS");
          // With no results the file holds a single localized message line and no header.
          StringBuffer csvBuffer = new StringBuffer();
          csvBuffer.append(noData);
          csvBuffer.append("\n");
         
          out.write(csvBuffer.toString());
        }
    }
    /**
     * Doubles each quote by cutting the string at each quote in turn and appending the text before
     * it plus two quotes. Example: a"b"c becomes a""b""c, and a value with no quote is returned as
     * is.
     */
    private String substDblQuotes(String value)
    {
        String quote = "\"";
        String dblQuote = "\"\""; 
        int pos = value.indexOf(quote);
        if(pos < 0)
            return value;
        String dblValue = value.substring(0, pos);
        dblValue += dblQuote;
        String rem = value.substring(pos+1);
        while((pos = rem.indexOf(quote)) >= 0)
        {
            dblValue += rem.substring(0, pos);
            dblValue += dblQuote;
            rem = rem.substring(pos+1);
        }
        dblValue += rem;
        return dblValue;
    }

    /**
     * Same unchecked wrapper as in CSAHandler, used to load bundle classes by name.
     */
    static Class loadClass(String className)
    {
	    try
	        {
	            return Class.forName(className);
            }
        catch (ClassNotFoundException e)
            {
                // Should not happen
    		    throw new NoClassDefFoundError(e.getMessage());
    	    }
    }
    
	/**
	 * Lazily filled caches of bundle classes whose names are passed to NLSUtil.getBundle; they are
	 * filled on first use and kept in static fields.
	 */
	static Class searchResourceBundleClass;
    static Class ecmEngNotTransBundleClass;
}
