package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Stores the information associated with a given job type, used by the
 * UI when displaying information about a job and creating a new job.
 */
public class DisplayInfo
    implements XmlPrintable, XmlParseable
{
    /** XML tag name this class assumes. <code>"displayInfo"</code> */
    public static final String TAGNAME = "displayInfo";

    /** XML attribute name. <code>"nlsBundle"</code> */
    private static final String ATTR_NLS_BUNDLE  = "nlsBundle";
    /**
     * XML attribute name. Comma-delimited list of parameter names. The order
     * is important. <code>"paramNames"</code>
     */
    private static final String ATTR_PARAM_NAMES = "paramNames";
    /**
     * XML attribute (optional). Indicates whether to display parameters.
     * <code>"showParams"</code>, <code>"true"</code> by default
     */
    private static final String ATTR_SHOW_PARAM  = "showParams";

    private static final Category m_log =
        Category.getInstance("em.jobs");

    /** The name of the parent job type, for use in writeSQL. */
    private String m_jobTypeName = null;

    /** Array of UriSource objects, indexed by uri use */
    private UriSource[] m_uriSources = new UriSource[UriSource.URI_USE_MAX_NUM];

    /** The resource bundle name */
    private String m_nlsBundle = null;
    /** List of parameter names. */
    private String[] m_paramNames = null;
    /**
     * Indicates whether to display parameter info for this job type. Defaults
     * to true.
     */
    private boolean m_showParams = true;


    /**
     * The SQL string for the MGMT_JOB_TYPE_URI_INFO table
     */
    private static final String uriSourceSQL =
        "INSERT INTO MGMT_JOB_TYPE_URI_INFO(job_type, uri_use, uri, is_jsp, class) VALUES  (?, ?, ?, ?, ?)";
    /**
     * The SQL string for the MGMT_JOB_TYPE_DISPLAY_INFO table
     */
    private static final String displayInfoSQL =
        "INSERT INTO MGMT_JOB_TYPE_DISPLAY_INFO(job_type, show_param, nls_bundle) VALUES  (?, ?, ?)";
     /**
     * The SQL string for the MGMT_JOB_TYPE_DISPLAY_PARAM table
     */
   private static final String paramListSQL =
        "INSERT INTO MGMT_JOB_TYPE_DISPLAY_PARAM(job_type, param_order, param_name) VALUES  (?, ?, ?)";




    /**
     * Constructor.
     * @param jobTypeName the name of the parent job type
     */
    public DisplayInfo(String jobTypeName)
    {
      // Every SQL row written and every query issued is keyed by this name, so null is refused up
      // front.
      if (jobTypeName == null) {
        throw new IllegalArgumentException("jobTypeName cannot be null");
      }
      m_jobTypeName = jobTypeName;
    }

   /**
    * Add a UriSource object to the DisplayInfo
    * There can be a maximum of one per possible UriSourceType
    *
    * @param       uriSource    the UriSource object
    * @throws      SAXException
    */
    public void addUriSource(UriSource uriSource) throws SAXException
    {
      // uriSource must be non-null; it is dereferenced below.
      if(m_log.isDebugEnabled())
        m_log.debug("Adding uriSource to DisplayInfo tag " +
                            uriSource);
      // The index goes straight into the 11-slot array. Anything outside 0..10 raises
      // ArrayIndexOutOfBoundsException.
      int index = uriSource.getUriUseIndex();
      // first check for a second consecutive entry of the same type
      if(m_uriSources[index] != null)
      {
        // oops - 2 of the same type
        TagException.duplicateChildTag(
              DisplayInfo.TAGNAME, "uriSource", uriSource.getUriUse());
      }

      // The uri uses 1/4, 2/5 and 3/6 are pairs of which only one
      // may be specified
      int checkDouble = -1;
      // checkBlank names the partner slot whose blank uri, together with a blank uri here, would
      // hide every page.
      int checkBlank = -1;


      // Example: adding index 2 while slot 5 is filled fails as incompatible. Adding 5 with a null
      // uri fails if slot 6 also has a null uri and slots 1 and 4 are both empty. Indexes 0 and 7
      // to 10 get no pairing checks.
      switch(index)
      {
        case UriSource.URI_USE_RESULTS_INCLUDE: checkDouble = UriSource.URI_USE_RESULTS_PAGE;
                break;
        case UriSource.URI_USE_SUMMARY_INCLUDE: checkDouble = UriSource.URI_USE_SUMMARY_PAGE;
                break;
        case UriSource.URI_USE_LOGS_INCLUDE: checkDouble = UriSource.URI_USE_LOGS_PAGE;
                break;
        case UriSource.URI_USE_RESULTS_PAGE: checkDouble = UriSource.URI_USE_RESULTS_INCLUDE;
                break;

        // 5 and 6 may not both be blank while 1 and 4 are absent,
        // otherwise every page would be hidden
        case UriSource.URI_USE_SUMMARY_PAGE: checkDouble = UriSource.URI_USE_SUMMARY_INCLUDE;
                checkBlank = UriSource.URI_USE_LOGS_PAGE;
                break;
        case UriSource.URI_USE_LOGS_PAGE: checkDouble = UriSource.URI_USE_LOGS_INCLUDE;
                checkBlank = UriSource.URI_USE_SUMMARY_PAGE;
                break;
        default:
                break;

      }

      if(m_log.isDebugEnabled())
        m_log.debug("Check index = " + checkDouble);
      if(checkDouble >= 0)
      {
        if ((m_uriSources[checkDouble] != null))
        {
            // oops - 2 or both only one allowed
            TagException.incompatableTags("uriSource",
                  uriSource.getUriUse(), "uriSource", m_uriSources[checkDouble].getUriUse());
        }
      }
      // Only slots already filled are checked, so the result depends on order. A blank 5 and blank
      // 6 pass if slot 1 or 4 was added first.
      if(checkBlank >= 0)
           if((uriSource.getUri() == null) &&
              (m_uriSources[checkBlank] != null && m_uriSources[checkBlank].getUri() == null) &&
               (m_uriSources[UriSource.URI_USE_RESULTS_PAGE] == null) &&
               (m_uriSources[UriSource.URI_USE_RESULTS_INCLUDE] == null))
                  TagException.invalidAttribute("uriSource",
                       uriSource.getUriUse(), "", "results, summary and logs pages can't all be hidden");

      // The slot is filled only after all checks have run.
      m_uriSources[index] = uriSource;
    }

    /**
     * For supplied UriSource objects with UriUse types of 7, 8, 9, 10.
     * If we only have type 7 and the child elements are left out, the
     * XML DTD code will populate them according to the rules
     * but we will not have the data so we need to move the data from
     * type 7 to the others before writing the SQL.
     */
    private static final int otherURI[] = { UriSource.URI_USE_CREATE_LIKE,
                                            UriSource.URI_USE_EDIT,
                                            UriSource.URI_USE_VIEW};

    /**
     * Copies slot 7 into whichever of 8, 9 and 10 are empty; existing entries are kept. Because
     * writeSQL calls this, later getUriSources and printXml include the copies. A second call adds
     * nothing.
     */
    private void fillinCreateURIs()
    {
        UriSource uriSource = m_uriSources[UriSource.URI_USE_CREATE];

        if(uriSource != null)
        {
         for(int i = 0; i < otherURI.length; i++)
           if(null ==  m_uriSources[otherURI[i]])
           {
              m_uriSources[otherURI[i]] =
                    new  UriSource(otherURI[i],
                           uriSource.getUri(),
                           uriSource.isJsp(),
                           uriSource.getClassName());
           }
        }
     }


    /**
     * Set the parameters displayed flag and the names of the parameters to
     * display in the table
     *
     * @param paramNames  an array of Strings representing the parameter names
     * @param showParams  whether or not to display the content
     */
    public void setParamsDisplayed(String[] paramNames, boolean showParams)
      throws SAXException
    {
      // The array is stored as given, not copied. An empty array is normalized to null so that
      // getParamNameList and writeSQL see a single "no names" form.
      m_paramNames = paramNames;
      m_showParams = showParams;
      // check for zero length string
      if(paramNames == null || paramNames.length == 0)
        m_paramNames = null;
    }

    /**
     * Set the parameters displayed flag and the names of the parameters to
     * display in the table
     *
     * @param paramNames  a Vector of Strings representing the parameter names
     * @param showParams  whether or not to display the content
     */
    public void setParamsDisplayed(Vector paramNames, boolean showParams)
      throws SAXException
    {
      // copyInto throws ArrayStoreException if any element is not a String.
      m_showParams = showParams;
      if(paramNames == null || paramNames.size() == 0)
         m_paramNames = null;
      else
      {
        m_paramNames = new String[paramNames.size()];
        paramNames.copyInto(m_paramNames);
      }
    }

   /**
     * Set the parameters displayed flag and the names of the parameters to
     * display in the table
     *
     * @param paramList   a comma delimited string of parameter names
     * @param showParams  whether or not to display the content
     */
    public void setParamsDisplayed(String paramList, boolean showParams)
        throws SAXException
    {
      m_showParams = showParams;
      // A null or blank list clears the names but still records the flag.
      if(paramList == null || paramList.trim().length() == 0)
         m_paramNames = null;
      else
      {
        // StringTokenizer skips empty tokens, so "a,,b" gives two names. "a, ,b" trims to an empty
        // name and is rejected. " x , y " gives {"x","y"}.
        StringTokenizer st = new StringTokenizer(paramList, ",");
        m_paramNames = new String[st.countTokens()];
        int i = 0;
        while(st.hasMoreTokens())
        {
          m_paramNames[i] = st.nextToken().trim();
          if(m_paramNames[i].length() == 0)
            // oops - zero length string
            TagException.invalidAttribute(DisplayInfo.TAGNAME,
                  DisplayInfo.ATTR_PARAM_NAMES, paramList, "empty param name");
          i++;
        }
      }
    }


    /**
     * Set the NLS bundle for a given job type
     */
    public void setNlsBundle(String nlsBundle)
      throws SAXException
    {
       m_nlsBundle = nlsBundle;
    }

    // implements XmlParseable.
    /**
     * Set the attributes for Jobtype
     *
     * @param       atts     the attributes for Jobtype object.
     * @throws      SAXException
     */
    public void init(Attributes atts) throws SAXException
    {
        String strShow     = null;
        String paramList   = null;
        boolean showParams = true;

        m_nlsBundle = atts.getValue(ATTR_NLS_BUNDLE);
        paramList = atts.getValue(ATTR_PARAM_NAMES);
        strShow = atts.getValue(ATTR_SHOW_PARAM);
        // Boolean.valueOf yields true only for "true" in any case; any other text means false. An
        // absent attribute keeps the default true.
        if(strShow != null)
          showParams = Boolean.valueOf(strShow).booleanValue();
        setParamsDisplayed(paramList, showParams);
    }

    public String getJobTypeName()
    { return m_jobTypeName; }

    /**
     * Get an array containing all of the non-null uriSources.
     * @return the non-null uriSources, or null if there are none
     */
    public UriSource[] getUriSources()
    {
        Vector v = new Vector();

        // Results come out in slot order, not insertion order.
        for (int i=0; i< m_uriSources.length; i++)
        {
            if (m_uriSources[i] != null)
            {
                v.addElement(m_uriSources[i]);
            }
        }

        // Returns null rather than an empty array, so every caller must check.
        if (v.size() == 0)
        {
            return null;
        }

        UriSource [] copy = new UriSource[v.size()];
        v.copyInto(copy);
        return copy;
    }

    /**
     * Get the uriSource for the specified uri use
     * @param uriUse the name of the uri category to use eg "createTask" or "resultsPage"
     * @return a UriSource object or null if there isn't one for this name.
     */
    public UriSource getUriSource(String uriUse)
    {
      // The index from getUriIndex is used unchecked.
      int index = UriSource.getUriIndex(uriUse);
      return m_uriSources[index];
    }

   /**
     * Set the uriSource for the specified index
     */
    public void setUriSource(int uriUseIndex, UriSource uriSource)
    {
      // Bypasses the duplicate and pairing checks made in addUriSource.
      m_uriSources[uriUseIndex] = uriSource;
    }

    /**
     * Get the uriSource for the specified index
     */
    public UriSource getUriSource(int uriUseIndex)
    {
      return m_uriSources[uriUseIndex];
    }

    /**
     * Get the nls bundle name
     */
    public String getNlsBundle()
    { return m_nlsBundle; }

    /**
    * Return the array of param names
    */
    public String[] getParamNames()
    { return m_paramNames; }

    /**
    * Return the comma delimited list of param names as a String
    */
    public String getParamNameList()
    {
      if(m_paramNames == null)
        return null;
      // Safe to read element 0 because every setter maps an empty list to null. {"a","b","c"}
      // gives "a,b,c". A name containing a comma would split when parsed back.
      StringBuffer paramList = new StringBuffer(m_paramNames[0]);
      for(int i = 1; i < m_paramNames.length; i++)
      {
        paramList.append(",");
        paramList.append(m_paramNames[i]);
      }
      return paramList.toString();
    }

    /**
    * Returns the paramsDisplayed flag
    */
    public boolean showParams()
    { return m_showParams; }




    /**
     * Output SQL for DisplayInfo object
     *
     * @param   w   the <code>java.io.Writer</code> object
     * @throws  IOException
     */
    public void writeSQL(java.io.Writer w) throws IOException
    {
        // copy the create task URI into the missing create result URIs
        fillinCreateURIs();

        // display info stuff
        String DISPLAYINFOSQL =
            "INSERT INTO MGMT_JOB_TYPE_DISPLAY_INFO(job_type, show_param, nls_bundle) ";
        // All statements build in one buffer and are written once at the end, so a failure before
        // that writes nothing to w.
        StringBuffer sql = new StringBuffer();
        JobType.comment(sql, "DISPLAYINFO ENTRIES", 0);
        sql.append(DISPLAYINFOSQL);
        sql.append(" VALUES\n\t( ");
        JobType.appendValue(sql, m_jobTypeName, true);
        JobType.appendValue(sql, m_showParams,  true);
        JobType.appendValue(sql, m_nlsBundle, false);
        sql.append(" );\n\n");
        if(m_paramNames != null)
        {
          String PARAMLISTSQL =
              "INSERT INTO MGMT_JOB_TYPE_DISPLAY_PARAM(job_type, param_order, param_name) ";
          // param_order is the zero-based array position, which the "order by param_order" query
          // restores on read.
          for(int i = 0; i < m_paramNames.length; i++)
          {
            sql.append(PARAMLISTSQL);
            sql.append(" VALUES\n\t( ");
            JobType.appendValue(sql, m_jobTypeName, true);
            JobType.appendValue(sql, i, true);
            JobType.appendValue(sql, m_paramNames[i], false);
            sql.append(" );\n\n");
          }
        }
        UriSource[] uriSrcList = getUriSources();
        if(uriSrcList != null)
        {
           String URISOURCESQL =
               "INSERT INTO MGMT_JOB_TYPE_URI_INFO(job_type, uri_use, uri, is_jsp, class) ";
           for(int i = 0; i < uriSrcList.length; i++)
           {
            sql.append(URISOURCESQL);
            sql.append(" VALUES\n\t( ");
            JobType.appendValue(sql, m_jobTypeName, true);
            // For the uri_use, we use the index position in the array
            JobType.appendValue(
                      sql, uriSrcList[i].getUriUseIndex(), true);
            JobType.appendValue(sql, uriSrcList[i].getUri(), true);
            JobType.appendValue(sql, uriSrcList[i].isJsp(),  true);
            JobType.appendValue(sql, uriSrcList[i].getClassName(), false);
            sql.append(" );\n\n");
           }
        }
        w.write(sql.toString());
    }

    /**
     * Initializes the DisplayInfo object from the data source.
     * @return true if successful, false if not
     */
    public boolean initFromDataSource(Connection connection)
        throws SQLException, SAXException
    {
        // Every statement and result set is closed in finally, including on the early false
        // return.
        PreparedStatement stDisplay = null;
        PreparedStatement stParam = null;
        PreparedStatement stUriList = null;
        ResultSet rsDisplay = null;
        ResultSet rsParam = null;
        ResultSet rsUriList = null;
        String sql;

        try {
            sql = "select job_type, show_param, nls_bundle " +
                  " from MGMT_JOB_TYPE_DISPLAY_INFO where job_type = ?";
            if(m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
                m_log.debug("jobType >>>> " + m_jobTypeName);
            }
            stDisplay = connection.prepareStatement(sql);
            stDisplay.setString(1, m_jobTypeName);
            rsDisplay = stDisplay.executeQuery();

            // if no rows were returned from the query above, then job type is
            // not loaded yet, so return false
            if (!rsDisplay.next()) {
              // Returning false leaves all fields unchanged.
              return false;
            }

            sql = "select param_name " +
                  " from MGMT_JOB_TYPE_DISPLAY_PARAM where job_type = ?" +
                  " order by param_order";
            if(m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
                m_log.debug("jobType >>>> " + m_jobTypeName);
            }
            stParam = connection.prepareStatement(sql);
            stParam.setString(1, m_jobTypeName);
            rsParam = stParam.executeQuery();

            sql = "select uri_use, uri, is_jsp, class " +
                  " from MGMT_JOB_TYPE_URI_INFO where job_type = ?";
            if(m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
                m_log.debug("jobType >>>> " + m_jobTypeName);
            }
            stUriList = connection.prepareStatement(sql);
            stUriList.setString(1, m_jobTypeName);
            rsUriList = stUriList.executeQuery();

            // The overload reads all three result sets while they are still open, so closing waits
            // for finally.
            initFromDataSource(rsDisplay, rsParam, rsUriList);
            return true;
        }
        finally {
            JDBCUtil.close(stDisplay, rsDisplay);
            JDBCUtil.close(stParam, rsParam);
            JDBCUtil.close(stUriList, rsUriList);
        }
    }

    /**
     * Initializes the displayInfo object from the ResultSet objects.
     * Used by the same method that takes a Connection object, as a common
     * point for querying the database for displayInfo information.
     * @param rsDisplay the result set object for the MGMT_JOB_TYPE_DISPLAY_INFO
     *                  table for the given jobtype, positioned on its row
     * @param rsParam the result set object for the MGMT_JOB_TYPE_DISPLAY_PARAM
     *                  table for the given jobtype
     * @param rsUriList the result set object for the MGMT_JOB_TYPE_URI_INFO
     *                  table for the given jobtype
     * @throws  SQLException
     */
    public void initFromDataSource(ResultSet rsDisplay,
                            ResultSet rsParam, ResultSet rsUriList)
      throws SQLException, SAXException
    {
        int showParamIndex = rsDisplay.findColumn("show_param");
        int nlsBundleIndex = rsDisplay.findColumn("nls_bundle");

        // rsDisplay must already be on its row; only that row is read.
        m_showParams = rsDisplay.getBoolean(showParamIndex);
        m_nlsBundle = rsDisplay.getString(nlsBundleIndex);

        int paramNameIndex = rsParam.findColumn("param_name");

        // after we populate the param names, we call setParamsDisplayed
        Vector params = new Vector();
        while (rsParam.next())
        {
          params.add(rsParam.getString(paramNameIndex));
        }
        // Passes m_showParams back in so the flag just read is kept. No param rows gives null
        // names.
        setParamsDisplayed(params, m_showParams);

        int uriUseIndex = rsUriList.findColumn("uri_use");
        int uriIndex    = rsUriList.findColumn("uri");
        int isJspIndex  = rsUriList.findColumn("is_jsp");
        int classIndex  = rsUriList.findColumn("class");
        int useIndex    = -1;
        String uri      = null;
        boolean isJsp   = true;
        String cls      = null;

        while (rsUriList.next())
        {
          useIndex   = rsUriList.getInt(uriUseIndex);
          uri        = rsUriList.getString(uriIndex);
          isJsp      = rsUriList.getBoolean(isJspIndex);
          cls        = rsUriList.getString(classIndex);
          // Rows go through addUriSource, so stored data gets the same duplicate and pairing
          // checks as XML. Calling this on an instance that already holds sources will hit the
          // duplicate check.
          addUriSource(new UriSource(useIndex, uri, isJsp, cls));
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("initFromDataSource() " + toString());
        }
    }

    // implements XmlPrintable.
    public void printXml (XmlPrintWriter pw)
    {
        pw.printIndent();
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_NLS_BUNDLE, m_nlsBundle);
        pw.printAttr(ATTR_PARAM_NAMES, getParamNameList());
        // showParams is always printed, even when it has its default value.
        pw.printAttr(ATTR_SHOW_PARAM, m_showParams);
        pw.println('>');

        pw.indentIn();

        UriSource[] uriSrcList = getUriSources();
        if(uriSrcList != null)
        {
           for(int i = 0; i < uriSrcList.length; i++)
           {
              pw.printXml(uriSrcList[i]);
           }
        }



        pw.indentOut();
        pw.printIndent();
        pw.endTag(TAGNAME);

    }

    /**
     * For debugging.
     */
    public String toString()
    {
        // Renders the full XML. The debug call at the end of initFromDataSource pays this cost
        // only when debug is enabled.
        return XmlPrintWriter.getXmlStr(this);
    }
}
