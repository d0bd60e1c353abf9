package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappComponentPerfData;
import oracle.sysman.eml.webapp.data.WebappComponentPerfHdrData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

/**
 * Singleton that fills request attributes for the component performance section, including a
 * shared header block.
 */
public class WebappComponentPerfHandler {

  private final static Category s_log = Category.getInstance(WebappComponentPerfHandler.class);

  /**
   * Singleton instance
   */
  private static WebappComponentPerfHandler _handler = new WebappComponentPerfHandler();

  //  Attributes being placed in the servlet request
  private static final String COMPONENT_PERF_DATA_LIST ="componentPerfDataList";
  private static final String COMP_FORM_DESTINATION ="componentPerfFormDestination";

  public static WebappComponentPerfHandler getHandler()
  {
      return _handler;
  }

  // Private ctor to allow singleton pattern
  private WebappComponentPerfHandler()
  {
  }

  /**
   * This creates request attributes to support the component performance display.
   *
   * @param pageInfo - the information for current page
   * @param webapp - the target queried
   * @param timeContext - the time context for the data
   * @param noneSelectedToHost - if true then if no type selected then host will be used.
   */
  public void prepareComponentPerformanceData(PageInfo pageInfo, Webapp webapp,WebappTimeContext timeContext,
                                           boolean noneSelectedToHost)
          throws ServletException, IOException
  {
      Map properties     = pageInfo.getQueryParams();
      HttpServletRequest request = pageInfo.getServletRequest();

      String componentType = (String) properties.get("memType");

      String memberHost = (String) properties.get("memHost");
      Object[] memberTypes = null;
      if((componentType == null) && (memberHost == null))
      {
          if(request.getAttribute("memTypeList") != null)
          {
              ArrayList mTypes = (ArrayList)request.getAttribute("memTypeList");
              memberTypes = mTypes.toArray();
              memberHost = null;
          }
          else if(noneSelectedToHost)
          {
              // No component or host selected then
              // default to host
              componentType = "host";
              memberHost = null;

              // If the webapp has no host components, the first distinct component type is used
              // instead and written back into the query params. If no type exists at all,
              // nothing is shown.
              if(!webapp.hasComponentOfType("host"))
              {
                // There is no host component so determine first type
                // and use that.
                Object[] types = webapp.getDistinctComponentTypes(pageInfo);
                if (types.length == 0)
                    return;
                componentType = (String) types[0];
                // Writing memType back means the availability handler, run later on the same
                // params, shows the same type.
                properties.put("memType",componentType);
              }
          }
          else
          {
              // just happens to be no component for this application.
              return;
          }
       }
      if ((memberHost != null) && (memberHost.equals("$ALL$")))
          memberHost = null;

      if ((componentType != null) && (componentType.equals("$ALL$")))
          componentType = null;

      boolean isHostMembers = (memberHost != null);
      // When isHostMembers is true then we have a member and not a type selected

      String oper = pageInfo.getServletRequest().getParameter("event");
      boolean hide = ((oper != null) && oper.equals("hide"));
      String source = pageInfo.getServletRequest().getParameter("source");

      // The header is built from the selection after "$ALL$" has been turned into null, so null
      // here means all.
      WebappComponentPerfHdrData hdrData = new WebappComponentPerfHdrData(pageInfo,webapp,
                                                           componentType,memberHost);
      pageInfo.getServletRequest().setAttribute("componentPerfHdrData",hdrData);

      ArrayList dataList = new ArrayList();
      // A null type means all types: one data block per type, each keeping its open or closed
      // state in the cached table.
      if(componentType == null)
      {
          // All types selected: one data block per type
          if (memberTypes == null)
              memberTypes = webapp.getDistinctComponentTypes(pageInfo);
          for (int i = 0; i < memberTypes.length; i++)
          {
              String type = (String) memberTypes[i];
              boolean isHiddenSection = isTypeClosed(type,source,oper,pageInfo,webapp);

              dataList.add(
                                  new WebappComponentPerfData(pageInfo, webapp,
                                                            type, memberHost,
                                                            isHiddenSection, timeContext));
          }
      }
      else
      { // Only a type was chosen return the single data block
        // For a single chosen type, visibility follows the current event alone.
        dataList.add(
                           new WebappComponentPerfData(pageInfo, webapp,
                                                       componentType,memberHost,
                                                       hide,
                                                       timeContext));
      }
      pageInfo.getServletRequest().setAttribute(COMPONENT_PERF_DATA_LIST,dataList);
      // The form posts back to this page without memType and memHost, so the next choice starts
      // with no selection.
      pageInfo.getServletRequest().setAttribute(COMP_FORM_DESTINATION,
                                                HomeUtil.getPageLink(pageInfo.getFileName(),pageInfo,
                                                                     filterQueryParams(properties)));

  }

  /**
   * This determines whether a particular type's section is to be displayed
   * hidden or open.
   * <br>The open or closed state of each type is kept in a cached table
   * keyed by the web application name and the page file name.
   *
   */
  private boolean isTypeClosed(String type,
                               String sourceHeaderId,
                               String oper,
                               PageInfo pageInfo,
                               Webapp webapp) throws ServletException
  {
      // A non-empty source id is assumed to start with "compHeaderId"; a shorter id would throw
      // from substring.
      Boolean hidden = null;
      // Check to see if the request came from a component header
      String headerSourceType = (((sourceHeaderId != null) && (sourceHeaderId.length() != 0)) ?
                                 sourceHeaderId.substring("compHeaderId".length(),
                                                          sourceHeaderId.length()) : null);

      HashMap table = (HashMap)
              WebappUtil.getCachedObject(pageInfo,
                                         getTypeTableKey(pageInfo, webapp),true,HashMap.class);
      // A header toggle records the new state: "hide" closes the section and any other event opens
      // it.
      if((headerSourceType != null) && headerSourceType.equals(type))
      {
          // A header was toggled so set hidden based upon oper
          hidden = ((oper != null) && oper.equals("hide") ?
                    Boolean.TRUE : Boolean.FALSE);
          table.put(type,hidden);

      }
      else
      {
          hidden = (Boolean) table.get(type);
          // A type seen for the first time starts hidden, and that default is saved in the table.
          if(hidden == null)
          {
              hidden = Boolean.TRUE;
              table.put(type,hidden);
          }
      }
      return hidden.booleanValue();
  }
  
  /**
   * Key is "<webapp name>.<page file name>", the same form the availability handler uses, so both
   * handlers share one cached table for a page.
   */
  private static String getTypeTableKey(PageInfo pageInfo, Webapp webapp)
  {
    StringBuffer keyBuffer = new StringBuffer();
    keyBuffer.append(webapp.getName());
    keyBuffer.append('.');
    keyBuffer.append(pageInfo.getFileName());
    return keyBuffer.toString();
  }

  /**
   * Drops memType and memHost and keeps only the first value of multi-valued parameters.
   */
  private Map filterQueryParams(Map queryParams)
  {
    HashMap filteredQueryParams = new HashMap(23);
    Iterator itQueryParams = queryParams.entrySet().iterator();

    while (itQueryParams.hasNext())
    {
      Map.Entry mapEntry = (Map.Entry)itQueryParams.next();
      String key = (String)mapEntry.getKey();

      if (key.equals("memType"))
        continue;

      if (key.equals("memHost"))
        continue;

      String value = null;
      Object propertyValue = mapEntry.getValue();
      if (propertyValue instanceof String[])
        value = ((String[])propertyValue)[0];
      else
        value = (String)propertyValue;
      filteredQueryParams.put(key, value);
    }

    return filteredQueryParams;
  }
}
