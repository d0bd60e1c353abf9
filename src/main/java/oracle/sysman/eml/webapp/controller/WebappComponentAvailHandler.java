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
import oracle.sysman.eml.webapp.data.WebappComponentAvailData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

/**
 * Singleton that fills request attributes for the component availability section of a page.
 */
public class WebappComponentAvailHandler {

  private final static Category s_log = Category.getInstance(WebappComponentAvailHandler.class);

  /**
   * Singleton instance
   */
  private static WebappComponentAvailHandler _handler = new WebappComponentAvailHandler();

  //  Attributes being placed in the servlet request
  private static final String COMPONENT_AVAIL_DATA_LIST ="componentAvailDataList";
  private static final String COMP_AVAIL_FORM_DESTINATION ="componentAvailFormDestination";

  public static WebappComponentAvailHandler getHandler()
  {
      return _handler;
  }

  // Private ctor to allow singleton pattern
  private WebappComponentAvailHandler()
  {
  }

  /**
   * This creates request attributes to support the component availability display.
   *
   * @param pageInfo - the information for current page
   * @param webapp - the target queried
   * @param timeContext - the time context for the data
   * @param noneSelectedToHost - if true then if no type selected then host will be used.
   */
  public void prepareComponentAvailabilityData(
                                               PageInfo pageInfo, Webapp webapp,WebappTimeContext timeContext,
                                               boolean noneSelectedToHost)
          throws ServletException, IOException
  {
      Map properties     = pageInfo.getQueryParams();
      HttpServletRequest request = pageInfo.getServletRequest();

      String componentType = (String) properties.get("memType");

      String memberHost = (String) properties.get("memHost");
      Object[] memberTypes = null;
      // With no type and no host chosen, an explicit type list in the "memTypeList" request
      // attribute wins; if there is none, the view falls back to "host" or returns with nothing
      // set.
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
          }
          else
          {
              // just happens to be no component for this application.
              return;
          }
       }
      // "$ALL$" is turned into null, meaning no filter, so later code only checks for null.
      if ((memberHost != null) && (memberHost.equals("$ALL$")))
          memberHost = null;

      if ((componentType != null) && (componentType.equals("$ALL$")))
          componentType = null;

      boolean isHostMembers = (memberHost != null);
      // When isHostMembers is true then we have a member and not a type selected

      String oper = pageInfo.getServletRequest().getParameter("event");
      boolean hide = ((oper != null) && oper.equals("hide"));
      String source = pageInfo.getServletRequest().getParameter("source");

      ArrayList membersDataList = new ArrayList();
      // A null type means all types: each type gets its own data block, and its open or closed
      // state comes from the cached per-page table.
      if(componentType == null)
      {
          // All types selected: one data block per type
          if (memberTypes == null)
              memberTypes = webapp.getDistinctComponentTypes(pageInfo);
          for (int i = 0; i < memberTypes.length; i++)
          {
              String type = (String) memberTypes[i];
              boolean isHiddenSection = isTypeClosed(type,source,oper,pageInfo,webapp);

              membersDataList.add(
                                  new WebappComponentAvailData(pageInfo, webapp,
                                                            type, memberHost,isHiddenSection));
          }
      }
      else
      { // Only a type was chosen return the single data block
        // For a single chosen type, visibility comes straight from the current event, and the
        // cached table is not used.
        membersDataList.add(
                            new WebappComponentAvailData(pageInfo, webapp,
                                                      componentType,memberHost, hide));
      }
      pageInfo.getServletRequest().setAttribute(COMPONENT_AVAIL_DATA_LIST,membersDataList);
      // The form posts back to this page with memType and memHost removed, so a new selection
      // replaces the old one.
      pageInfo.getServletRequest().setAttribute(COMP_AVAIL_FORM_DESTINATION,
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
      // A request from a component header has a source id made of the "compHeaderId" prefix plus
      // more text; a non-empty id is assumed to start with that prefix. A source id shorter than
      // the prefix would throw from substring.
      Boolean hidden = null;
      // Check to see if the request came from a component header
      String headerSourceType = (((sourceHeaderId != null) && (sourceHeaderId.length() != 0)) ?
                                 sourceHeaderId.substring("compHeaderId".length(),
                                                          sourceHeaderId.length()) : null);

      HashMap table = (HashMap)
              WebappUtil.getCachedObject(pageInfo,
                                         getTypeTableKey(pageInfo, webapp),true,HashMap.class);
      // A header toggle records the new state for this type: "hide" closes it and any other event
      // opens it.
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
          // A type never seen before starts hidden, and that default is saved so the state stays
          // the same on later requests.
          if(hidden == null)
          {
              hidden = Boolean.TRUE;
              table.put(type,hidden);
          }
      }
      return hidden.booleanValue();
  }
  
  /**
   * Key is "<webapp name>.<page file name>", for example "shop.comp.jsp", so each page and webapp
   * keeps its own open or closed states.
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
   * Copies the query params except memType and memHost, keeping only the first value of any
   * multi-valued array parameter.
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
