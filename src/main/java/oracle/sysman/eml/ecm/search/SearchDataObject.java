/*
 * Wraps one search result row, a map from column key to value, together with the SearchObject that
 * holds the column settings. selectValue treats a key containing "^" as a link request. It reads
 * the column's "destLink" template from the parent and puts URL-encoded row values into it.
 * encodeLink then turns the filled template into a URL. The keys IS_SELECTED and CLIENT_SELECTED
 * are answered from selection lists kept in the session, and any other key returns the row value
 * directly.
 */
package oracle.sysman.eml.ecm.search;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.csa.CSASearchObject;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * DataObject for a single row of search results
 */
public class SearchDataObject implements DataObject
{
  /**
   * Row values by column key; read by every lookup and by link substitution.
   */
  private ArrayMap          m_rowData = null;

  /**
   * Source of per-column info such as the "destLink" template used to build links.
   */
  private SearchObject m_parentSearchObject = null;

  // tokens used to parse links
  private static final String S_QUESTION = "?";
  private static final String S_DOLLAR = "$";
  private static final String S_EQUAL = "=";
  private static final String S_AND = "&";


  public SearchDataObject(ArrayMap rowData, SearchObject parentSearchObject)
  {
    m_rowData = rowData;
    m_parentSearchObject = parentSearchObject;
  }
 
  public Object selectValue(RenderingContext context, Object select)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    // try component links
    try
    {
      // replace column ids with generated column content
      String selectStr = select.toString();
      // A key like "COL^A,B" asks for a link: "COL" names the column whose template is used, and
      // "A,B" are the row keys whose values replace matching text in that template.
      int index = selectStr.indexOf("^");
  
      if (index >= 0)
      {
        // get column id and get binding id list
        String colSelectKey = selectStr.substring(0,index);
        String tempValBindList = colSelectKey;
        // With nothing after "^", as in "COL^", the column id itself is the only key substituted.
        if (index+1 < selectStr.length())
          tempValBindList = selectStr.substring(index+1);
  
        //create link by replacing binding,value list with actual values
        String baselink = (String) m_parentSearchObject.getColumnListInfo(colSelectKey,"destLink");
        baselink = BajaUtil.getServletContextPath(bajaContext,baselink);
  
        // parse binding,value list and replace
        boolean done = false;
        int beginIndex = 0;
        int endIndex = 0;
        while (!done)
        {
          // parse  : get columnid and destination link param|column id pair
          endIndex = tempValBindList.indexOf(',',beginIndex);
          if (endIndex < 0)
          {
            endIndex = tempValBindList.length();
            done = true; //eol, last field
          }
  
          // get column id for the given destination link component/param
          String valSelectKey = tempValBindList.substring(beginIndex,endIndex);
          // A null value is not encoded and is joined into the link as the text "null" by string
          // concatenation.
          String param = (String)m_rowData.get(valSelectKey);  // column value
          // encode the param
          if (param != null)
          {
            param = param.trim();
            if (param.length() > 0)
              param = URLUtil.encode(param);
          }
  
          // Only the first occurrence of the key in the template is replaced. Because the template
          // is rewritten each pass, the order of keys in the list matters when one key's text
          // appears inside another's.
          int ssind = baselink.indexOf(valSelectKey);
          int sslen = valSelectKey.length();
          String link = baselink.substring(0,ssind);
          link = link + param + baselink.substring(ssind + sslen);
          baselink = link;
          // Skips past the comma so the next pass starts at the following key.
          beginIndex = endIndex+1;
        }

        baselink = encodeLink(bajaContext,baselink);
        return baselink;
      }
      else
      {
        if (select.equals("IS_SELECTED"))
        {
          // First set whether Host selected.
          boolean isSelected = false;
          if( bajaContext != null ) {
            HttpSession httpSess = EcmSessionUtil.getHttpSession(bajaContext);
            PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
            Vector selhostList = pwo.getSelectedHosts();
            String hostName =(String) m_rowData.get("LBL_HOSTNAME");
              
            // The host is looked up by its LBL_HOSTNAME value in the PatchWizardObject's
            // selected-host list. With no BajaContext the result stays false.
            isSelected = selhostList.contains(hostName);
          }
          return new Boolean(isSelected);
        }
        else if (select.equals("CLIENT_SELECTED"))
        {
          // First set whether CLIENT selected.
          boolean isSelected = false;
          if( bajaContext != null ) 
          {
            HttpSession httpSess = EcmSessionUtil.getHttpSession(bajaContext);
            CSASearchObject cso = CSASearchObject.getHandle(httpSess);
            Vector selClientList = cso.getSelectedClients();
            String selClient = (String) m_rowData.get("LBL_INTTARGETNAME");
  
            // Same check as above, using the LBL_INTTARGETNAME value against the CSASearchObject's
            // selected clients.
            isSelected = selClientList.contains(selClient);
          }
          return new Boolean(isSelected);
        }
        else
          return m_rowData.get(select);
      }
    }
    catch (Throwable t)
    {
      // Any failure, including one while building a link, becomes a display string instead of
      // propagating to the renderer.
      return "Error: "+t.getMessage();
    }
  }

  /**
   * Converts a link into a UIX URL. CSAClient links are converted into a
   * plain URL instead.
   */
  private String encodeLink(BajaContext bajaContext, String link)
  {
    // Handle a null link
    if (link == null)
      return null;

    String pageName = null;
    HashMap propMap = null;
    HashMap eventParamMap = null;
    // A link has a page name, then optional $key=value segments, then an optional ?key=value&...
    // query. For "p$a=1?b=2", index is 1 and quesIndex is 5, which gives page "p", props {a=1} and
    // event params {b=2}.
    int index = link.indexOf(S_DOLLAR);
    int quesIndex  = link.indexOf(S_QUESTION);


    // get page name (program name)
    if (index > -1)
    {
      pageName = link.substring(0,index);
    }
    else if (quesIndex > -1)
    {
      pageName = link.substring(0,quesIndex);
    }
    else
    {
      pageName = link;
    }

    // get prop map
    if (index > -1)
    {
      // The text between "$" and "?" is split on "$" and each piece on "="; a key with no value is
      // dropped. The map stays null until a token is seen.
      StringTokenizer outerST = new StringTokenizer(link.substring(index,((quesIndex == -1) ? link.length() : quesIndex)),S_DOLLAR);
      while (outerST.hasMoreTokens())
      {
        StringTokenizer innerST = new StringTokenizer(outerST.nextToken(),S_EQUAL);
        while (innerST.hasMoreTokens())
        {
          if (propMap == null)
            propMap = new HashMap();

          String key = innerST.nextToken();
          if (innerST.hasMoreTokens())
          {
            String value = innerST.nextToken();
            propMap.put(key,value);
          }
        }
      }
    }


    // get event param map
    if (quesIndex > -1)
    {
      // Query pairs after "?" are split on "&" and then on "=" in the same way.
      StringTokenizer outerST = new StringTokenizer(link.substring(quesIndex+1),S_AND);
      while (outerST.hasMoreTokens())
      {
        StringTokenizer innerST = new StringTokenizer(outerST.nextToken(),S_EQUAL);
        while (innerST.hasMoreTokens())
        {
          if (eventParamMap == null)
            eventParamMap = new HashMap();

          String key = innerST.nextToken();
          if (innerST.hasMoreTokens())
          {
            String value = innerST.nextToken();
            eventParamMap.put(key,value);
          }
        }
      }
    }

    // check for CSAClient page
    String retURL ="";
    // Page names containing "CSAClient" get a plain URL built from the maps; all others get a UIX
    // URL resolved through the BajaContext.
    if (pageName.indexOf("CSAClient") >= 0)
      retURL = URLUtil.getURL(pageName,propMap,eventParamMap);
    else
      retURL = URLUtil.getUixURL
                      (bajaContext,pageName,propMap,eventParamMap);

    return retURL;
  }
}
