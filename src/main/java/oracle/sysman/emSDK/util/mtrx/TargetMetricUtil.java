/*
 * Resolves localized display text for monitoring target types: type labels, metric labels and
 * severity messages with parameters. getResourceBundleFromRep runs a repository stored procedure
 * that gives each target type its display name, NLS id and bundle package, and caches that map in
 * the session. The other lookups build two bundle names from it, a generated one (package.typeMsg)
 * and an extension one (package.type_ExtMsg), and try the generated one first. Bundles that fail
 * to load go into a miss list keyed by bundle name plus locale, so later lookups skip them. When
 * nothing is found, each lookup returns the caller's or the repository's default text.
 */
package oracle.sysman.emSDK.util.mtrx;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetMetricUtil
{
  private static final Category   m_log        = Category
                                                 .getInstance(TargetMetricUtil.class);

  /**
   * Suffix placed between the target type and "Msg" to form the extension bundle name, e.g. "host"
   * becomes "host_ExtMsg".
   */
  private static final String     EXT          = "_Ext";

  /**
   * Attribute name under which the miss list is stored, on the session in development mode and on
   * the servlet context otherwise.
   */
  private static final String     CLASS_MISS_LIST   = "oracle.sysman.emSDK.util.mtrx.nlslookupClassMissList";

  /**
   * Guards reading, copying and merging the context-wide miss list, so concurrent requests never
   * see a half-merged map.
   */
  private static final Object     MISS_LIST_LOCK    = new Object();

  ////////////////////////////////////////////////////////////////////
  // method: getPackageName
  // desc:   get the target type's package name from rep
  ////////////////////////////////////////////////////////////////////
  public static String getPackageName(HttpServletRequest request,
                                      String targetType)
  {
    // Null means the repository query failed; nothing was cached then, so the next call queries
    // again.
    HashMap resourceMap = getResourceBundleFromRep(request);
    if (resourceMap == null)
    {
      return null;
    }

    // The map is keyed by target type; an unknown type yields null.
    HashMap typeMap = (HashMap) resourceMap.get(targetType);
    if (typeMap == null)
    {
      return null;
    }

    String packageName = (String) typeMap.get("resBundle");
    if (packageName == null)
    {
      return null;
    }

    return packageName;
  }

  ////////////////////////////////////////////////////////////////////
  // method: getGenResourceBundleName
  // desc:   get the agent resource bundle name
  ////////////////////////////////////////////////////////////////////
  public static String getGenResourceBundleName(HttpServletRequest request,
                                                String targetType)
  {

    String packageName = getPackageName(request, targetType);
    // Example: package "a.b" and type "host" give "a.b.hostMsg".
    return (new StringBuffer().append(packageName).append(".").append(
        targetType).append("Msg")).toString();
  }

  ////////////////////////////////////////////////////////////////////
  // method: getExtResourceBundleName
  // desc:   get the rep resource bundle name
  ////////////////////////////////////////////////////////////////////
  public static String getExtResourceBundleName(HttpServletRequest request,
                                                String targetType)
  {

    String packageName = getPackageName(request, targetType);
    // Example: package "a.b" and type "host" give "a.b.host_ExtMsg".
    return (new StringBuffer().append(packageName).append(".").append(
        targetType).append(EXT).append("Msg")).toString();
  }

  ////////////////////////////////////////////////////////////////////
  // method: getLocalizedTargetTypeLabel
  // desc:   get the localized target type label
  ////////////////////////////////////////////////////////////////////
  public static String getLocalizedTargetTypeLabel(
                                                   HttpServletRequest request,
                                                   String targetType)
  {
    // get the client locale
    request.getSession();
    // The preceding getSession call creates the session if none exists yet.
    Locale locale = NLSUtil.getClientLocale(request);

    HashMap resourceMap = getResourceBundleFromRep(request);
    if (resourceMap == null)
    {
      return null;
    }

    HashMap typeMap = (HashMap) resourceMap.get(targetType);
    if (typeMap == null)
    {
      return null;
    }

    String packageName = (String) typeMap.get("resBundle");
    String id = (String) typeMap.get("typeNlsId");
    String typeDisplayName = (String) typeMap.get("typeDisplayName");
    // Without an NLS id or a package no bundle can be consulted, so the repository display name,
    // which may itself be null, is returned.
    if ((id == null) || (packageName == null))
    {
      return typeDisplayName;
    }

    // Misses found during this call are added to this map and saved by setClassMissList at the
    // end.
    HashMap previousMissList = getClassMissList(request);

    // Same name getGenResourceBundleName would build, taken here from the entry already fetched.
    String fullName = (new StringBuffer().append(packageName).append(".")
        .append(targetType).append("Msg")).toString();

    ResourceBundle bundle = null;
    String name = null;

    // Miss keys join bundle name and locale with no separator, e.g. "a.b.hostMsg" and "en_US" give
    // "a.b.hostMsgen_US", so a miss in one locale does not block another.
    if (previousMissList.get((new StringBuffer().append(fullName).append(
        locale.toString())).toString()) == null)
    {
      try
      {
        bundle = NLSUtil.getBundle(fullName, request);
      }
      catch (MissingResourceException e)
      {
        // Only a failed bundle load is recorded; a missing key is not, since other keys in the
        // same bundle may still resolve.
        previousMissList.put((new StringBuffer().append(fullName).append(
            locale.toString())).toString(), Boolean.TRUE);

        if (m_log.isDebugEnabled())
        {
          m_log.debug(e.toString());
        }
      }

      if (bundle != null)
      {
        try
        {
          name = bundle.getString(id);
        }
        catch (MissingResourceException e)
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug(e.toString());
          }
        }
      }
    }


    // The extension bundle is tried when the generated bundle was skipped, failed to load or
    // lacked the id.
    if ((bundle == null) || (name == null))
    {
      fullName = (new StringBuffer().append(packageName).append(".").append(
          targetType).append(EXT).append("Msg")).toString();

      if (previousMissList.get((new StringBuffer().append(fullName).append(
          locale.toString())).toString()) == null)
      {
        try
        {
          bundle = NLSUtil.getBundle(fullName, request);
        }
        catch (MissingResourceException e)
        {
          previousMissList.put((new StringBuffer().append(fullName).append(
              locale.toString())).toString(), Boolean.TRUE);

          if (m_log.isDebugEnabled())
          {
            m_log.debug(e.toString());
          }
        }
        if (bundle != null)
        {
          try
          {
            name = bundle.getString(id);
          }
          catch (MissingResourceException e)
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug(e.toString());
            }
          }
        }
      }  
    }

    // Saves the misses found here so later lookups skip those bundles.
    setClassMissList(request, previousMissList);


    // Falls back to the repository display name when neither bundle gave a label.
    return (name != null) ? name : typeDisplayName;
  }


  ////////////////////////////////////////////////////////////////////
  // method: getLocalizedLabel
  // desc:   get the localized label for the given nls id
  ////////////////////////////////////////////////////////////////////
  public static String getLocalizedLabel(HttpServletRequest request,
                                         String targetType, String label,
                                         String nlsId)
  {

    // Without an id, the given label is returned without touching the session, locale or
    // repository.
    if (nlsId == null)
    {
      return label;
    }
    // get the client locale
    request.getSession();
    Locale locale = NLSUtil.getClientLocale(request);

    // Builds the name through getPackageName, so this may trigger the repository query and fill
    // the session cache.
    String bundleName = getGenResourceBundleName(request, targetType);

    ResourceBundle bundle = null;
    String localizedLabel = null;

    HashMap previousMissList = getClassMissList(request);

    if (previousMissList.get((new StringBuffer().append(bundleName).append(
        locale.toString())).toString()) == null)
    {

      try
      {
        bundle = NLSUtil.getBundle(bundleName, request);
      }
      catch (MissingResourceException e)
      {
        previousMissList.put((new StringBuffer().append(bundleName).append(
            locale.toString())).toString(), Boolean.TRUE);

        if (m_log.isDebugEnabled())
        {
          m_log.debug(e.toString());
        }
      }

      if (bundle != null)
      {
        try
        {
          localizedLabel = bundle.getString(nlsId);
        }
        catch (MissingResourceException e)
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug(e.toString());
          }
        }
      }  
    }

    // Same fallback as for type labels: the extension bundle is consulted only if the generated
    // one gave nothing.
    if ((bundle == null) || (localizedLabel == null))
    {

      bundleName = getExtResourceBundleName(request, targetType);

      if (previousMissList.get((new StringBuffer().append(bundleName).append(
          locale.toString())).toString()) == null)
      {
        try
        {
          bundle = NLSUtil.getBundle(bundleName, request);
        }
        catch (MissingResourceException e)
        {
          previousMissList.put((new StringBuffer().append(bundleName).append(
              locale.toString())).toString(), Boolean.TRUE);

          if (m_log.isDebugEnabled())
          {
            m_log.debug(e.toString());
          }
        }
        if (bundle != null)
        {
          try
          {
            localizedLabel = bundle.getString(nlsId);
          }
          catch (MissingResourceException e)
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug(e.toString());
            }
          }
        }  
      }
     }

    setClassMissList(request, previousMissList);

    // The caller's label is the default when neither bundle has the id.
    return (localizedLabel != null) ? localizedLabel : label;
  }

  /**
   * getLocalizedSeverityMessage - get the localized severity message
   * 
   * @param request
   *          - the http request
   * @param targetType
   *          - the target type
   * @param message
   *          - the target message
   * @param message_nlsid
   *          - the message nlsid
   * @param message_params
   *          - the message parameter nlsid
   * @return String - the localized message
   * 
   */
  public static String getLocalizedSeverityMessage(
                                                   HttpServletRequest request,
                                                   String targetType,
                                                   String message,
                                                   String message_nlsid,
                                                   String message_params)
  {

    // Without a type or message id no bundle can be located, so the raw message is returned.
    if ((targetType == null) || (message_nlsid == null))
    {
      return message;
    }

    if (message_params == null)
    {
      // An empty string makes the tokenizer yield no tokens, so the format gets no arguments.
      message_params = "";
    }

    // get the client locale
    Locale locale = NLSUtil.getClientLocale(request);

    Exception ex = null;

    // Delimiters are returned as tokens so that an empty parameter between two consecutive '&' can
    // be detected.
    StringTokenizer tokenizer = new StringTokenizer(message_params, "&", true);
    // Leading and trailing empty parameters produce no tokens, so they are recorded here and added
    // after the loop.
    boolean lastCharIsADelim = message_params.endsWith("&");
    boolean firstCharIsADelim = message_params.startsWith("&");
    String param = null;
    String name = null;
    String nlsName = null;
    ArrayList argList = new ArrayList();
    ResourceBundle agtBundle = null;
    ResourceBundle repBundle = null;

    String agtBundleName = getGenResourceBundleName(request, targetType);
    String repBundleName = getExtResourceBundleName(request, targetType);

    HashMap previousMissList = getClassMissList(request);

    // Unlike the label lookups, both bundles are loaded up front, because every parameter id and
    // the message id consult the generated bundle and then the extension bundle.
    if (previousMissList.get((new StringBuffer().append(agtBundleName).append(
        locale.toString())).toString()) == null)
    {      
      try
      {
        agtBundle = NLSUtil.getBundle(agtBundleName, request);
      }
      catch (MissingResourceException e)
      {
        previousMissList.put((new StringBuffer().append(agtBundleName).append(
            locale.toString())).toString(), Boolean.TRUE);

        if (m_log.isDebugEnabled())
        {
          m_log.debug(e.toString());
        }
      }      
    }      

    if (previousMissList.get((new StringBuffer().append(repBundleName).append(
        locale.toString())).toString()) == null)
    {
      try
      {
        repBundle = NLSUtil.getBundle(repBundleName, request);
      }
      catch (MissingResourceException e)
      {
        previousMissList.put((new StringBuffer().append(repBundleName).append(
            locale.toString())).toString(), Boolean.TRUE);

        if (m_log.isDebugEnabled())
        {
          m_log.debug(e.toString());
        }
      }
    }

    // The miss list is saved before the early return below, so failed loads are remembered even
    // when the message cannot be localized.
    setClassMissList(request, previousMissList);

    // With neither bundle available, no id can resolve, so parsing is skipped.
    if ((agtBundle == null) && (repBundle == null))
    {
      return message;
    }

    // get the message parameters
    String previousToken = "";
    while (tokenizer.hasMoreTokens())
    {
      String id = null;
      param = tokenizer.nextToken();

      // handle the case where multiple delimiter'&' are between two
      // parameters
      if (("&".equals(previousToken)) && ("&".equals(param)))
      {
        // parameter is empty
        param = "";
      }
      else if ("&".equals(param))
      {
        previousToken = param;
        continue;
      }

      // set previous token to current value
      previousToken = param;

      // Splitting happens on the raw text and decoding afterwards, so an encoded "%3b" inside a
      // value never splits it.
      int separator = param.indexOf(';');
      // A semicolon at index 0 does not count, so ";x" is treated as a value with no id.
      if (separator > 0)
      {
        // parameter contains a semicolon
        // the portion on the left is the parameter value,
        // the portion on the right is the resource id (nls)
        name = param.substring(0, separator);
        id = param.substring(separator + 1, param.length());
      }
      else
      {
        name = param;
      }

      // decode the name, a param can have & ; % in its value,
      // which are stored encoded
      name = decodeParameter(name);

      // Decide if we have a id to match the message against the resource
      // file
      if (id != null)
      {
        // We have an ID test the name against the resource file
        String paramName = null;
        try
        {
          if (agtBundle != null)
          {
            // A parameter id is looked up in the generated bundle first and then in the extension
            // bundle; if neither has it, the decoded value is used unchanged.
            paramName = agtBundle.getString(id);
          }
        }
        catch (MissingResourceException e)
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug(e.toString());
          }
        }

        if ((repBundle != null) && (paramName == null))
        {
          try
          {
            paramName = repBundle.getString(id);
          }
          catch (MissingResourceException e)
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug(e.toString());
            }
          }
        }

        name = (paramName != null) ? paramName : name;
      }

      // WE know the message vars, now assemble the string and
      // subst the vars in the message
      argList.add(name);
    } // end while tokenizer

    // If the last char was a delimeter then we need to add
    // an empty parameter at the end
    if (lastCharIsADelim)
    {
      // Example: "a&" tokenizes to ["a"] only, so "" is appended to give ["a", ""].
      argList.add("");
    }

    // If the first char was a delim. then we need to add an empty
    // string as the first value
    if (firstCharIsADelim)
    {
      // Example: "&b" tokenizes to ["b"], so "" is inserted at the front to give ["", "b"],
      // keeping argument positions aligned.
      argList.add(0, "");
    }

    String msg = null;
    // The message text follows the same order, generated bundle before extension bundle.
    if (agtBundle != null)
    {
      try
      {
        msg = agtBundle.getString(message_nlsid);
      }
      catch (MissingResourceException e)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug(e.toString());
        }
      }
    }

    if ((repBundle != null) && (msg == null))
    {      
      try
      {
        msg = repBundle.getString(message_nlsid);
      }
      catch (MissingResourceException e)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug(e.toString());
        }
      }
    }

    if (msg == null)
    {
      return message;
    }

    // Arguments fill MessageFormat placeholders by position, e.g. "Disk {0} at {1}" with ["/u01",
    // "90"] gives "Disk /u01 at 90".
    return MessageFormat.format(msg, argList.toArray());
  }
 

  ////////////////////////////////////////////////////////////////////
  // method: getResourceBundleFromRep
  // desc: calls emd_mntr.get_types_resource_bundles to retrieve resBundle
  // info from oms repository, cached in the session
  ////////////////////////////////////////////////////////////////////
  public static HashMap getResourceBundleFromRep(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    // A cached map means the repository is queried at most once per successful session.
    HashMap resourceMap = (HashMap) session.getAttribute("resBundleCache");
    if (resourceMap != null)
    {
      return resourceMap;
    }

    ServletContext context = session.getServletContext();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    Exception ex = null;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        context, ConnectionService.class.getName());
    // Needs the connection service registered in the servlet context; without it this throws
    // instead of returning null.
    if (connSrv == null)
    {
      throw new NullPointerException(
          "DB Connection is null. Caller must call this function from an EM webapp");
    }

    // Built in a local map and cached only after every row has been read.
    resourceMap = new HashMap();

    try
    {
      String userName = LoginUtil.getUserName(request);

      String query = "BEGIN emd_mntr.get_types_resource_bundles(?); END;";

      conn = (OracleConnection) connSrv.getConnection(request);

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      // Registered as a cursor out parameter, which getCursor reads below.
      stmt.registerOutParameter(1, -10);
      stmt.execute();

      result = stmt.getCursor(1);

      while (result.next() == true)
      {
        HashMap typeMap = new HashMap();

        // Columns are located by name, so their order in the cursor does not matter.
        String targetType = result.getString(result.findColumn("target_type"));
        String typeDisplayName = result.getString(result
            .findColumn("type_display_name"));
        String typeNlsId = result.getString(result
            .findColumn("type_display_nlsid"));
        String typeRscBundle = result.getString(result
            .findColumn("type_resource_bundle"));

        typeMap.put("typeDisplayName", typeDisplayName);
        typeMap.put("typeNlsId", typeNlsId);
        typeMap.put("resBundle", typeRscBundle);
        // If a target type appears in two rows, the later row replaces the earlier one.
        resourceMap.put(targetType, typeMap);
      }
    }
    catch (SQLException e)
    {
      // On a SQL error the partly filled map is dropped and null is returned, with nothing cached,
      // so the next call retries.
      ex = e;

      if (m_log.isDebugEnabled())
      {
        m_log.debug(e.getMessage());
      }
    }
    finally
    {
      // Closes the statement and cursor whether or not the query succeeded.
      JDBCUtil.close(stmt, result);
    }

    if (ex != null)
    {
      return null;
    }

    session.setAttribute("resBundleCache", resourceMap);

    return resourceMap;
  }


  private static boolean isDevelopmentMode(ServletContext context)
  {
    ConfigManager cm = ConfigManager.getInstance(context);
    String devMode = cm
        .getProperty("oracle.sysman.emSDK.svlt.developmentMode");
    if (devMode == null)
    {
      return false;
    }
    // The property is compared case-insensitively, so "true" and "TRUE" both enable development
    // mode.
    return "TRUE".equals(devMode.toUpperCase());
  }

  /**
   * In development mode the session's own map is returned; otherwise a copy of the shared map, so
   * each request adds misses to a private map until setClassMissList merges them back.
   */
  private static HashMap getClassMissList(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();

    // Look to see if development mode is on
    boolean devMode = isDevelopmentMode(context);

    HashMap previousMissList = null;
    if (devMode)
    {
      previousMissList = (HashMap) session.getAttribute(CLASS_MISS_LIST);
    }
    else
    {
      synchronized (MISS_LIST_LOCK)
      {
        HashMap shared = (HashMap) context.getAttribute(CLASS_MISS_LIST);
        if (shared != null)
        {
          // The copy is made under the lock, so later changes to this request's map never touch
          // the shared one.
          previousMissList = new HashMap(shared);
        }
      }
    }
    if (previousMissList == null)
    {
      previousMissList = new HashMap();
    }
    return previousMissList;
  }

  /**
   * Must follow getClassMissList within the same request so the misses recorded in between are
   * persisted.
   */
  private static void setClassMissList(HttpServletRequest request,
                                       HashMap previousMissList)
  {
    if (previousMissList == null)
    {
      return;
    }
    if (request == null)
    {
      return;
    }
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();

    // Look to see if development mode is on
    boolean devMode = isDevelopmentMode(context);

    if (devMode)
    {
      session.setAttribute(CLASS_MISS_LIST, previousMissList);
    }
    else
    {
      synchronized (MISS_LIST_LOCK)
      {
        HashMap shared = (HashMap) context.getAttribute(CLASS_MISS_LIST);
        // A new map is built and swapped in rather than the shared one being changed, so maps
        // copied earlier by other requests stay consistent; nothing in this class removes entries.
        HashMap merged = (shared != null) ? new HashMap(shared) : new HashMap();
        merged.putAll(previousMissList);
        context.setAttribute(CLASS_MISS_LIST, merged);
      }
    }

  }  

  // decode the %26, %3b and %25 escapes back to & ; %
  private static String decodeParameter(String param)
  {
    // Strings with no '%' are returned as they are, without allocating a buffer.
    int firstPercent = param.indexOf('%');
    if (firstPercent < 0)
    {
      return param;
    }
    int length = param.length();
    StringBuffer buffer = new StringBuffer(length);

    buffer.append(param);

    // Keeps only the prefix before the first '%'; the loop rebuilds the rest.
    buffer.setLength(firstPercent);

    for (int i = firstPercent; i < length; ++i)
    {
      char ch = param.charAt(i);

      if (ch != '%')
      {
        buffer.append(ch);
      }
      else
      {
        // An escape needs three characters, so a check is made that two more follow the '%'.
        if (i + 2 < length)
        {
          String encode = param.substring(i, i + 3);

          if (encode.equals("%26"))
          {
            buffer.append('&');
            // Skips the two hex digits already consumed; the loop's increment moves past the third
            // character. Example: "a%26b" gives "a&b".
            i += 2;
          }
          else if (encode.equals("%3b"))
          {
            buffer.append(';');
            i += 2;
          }
          else if (encode.equals("%25"))
          {
            buffer.append('%');
            i += 2;
          }
          else
          {
            // An unrecognized encoding use the original data.
            buffer.append(ch);
          }
        }
      }
    }

    return new String(buffer);
  }


}
