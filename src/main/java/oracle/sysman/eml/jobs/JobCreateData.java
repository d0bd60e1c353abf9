/*
 * Drives the create, view and edit pages of a job definition. Data-provider methods turn page
 * properties and a session Hashtable stored under JOB_DEFINITION into rendering data, and event
 * handlers copy posted form fields into that table and then redirect. saveJobInfo and
 * saveLibraryJobInfo fill the table from a stored job's rows. submitJob, saveJob and submitAndSave
 * read the table back, turn the command line or SQL script into Parameter arrays, and call
 * JobManager inside a commit-or-rollback block. The picked-target list bean lives inside that
 * table, while the job bean and the selected execution id are separate session attributes.
 */
package oracle.sysman.eml.jobs;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.emSDK.uiBeans.TargetTypesOption;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Data Provider and renderer hook for Create Job (Definition)  pages.
 */
public class JobCreateData
{

    /**
     * Shared logger. Every debug call in this class is guarded by isDebugEnabled, so the SQL text
     * and field values are only concatenated into messages when debug logging is on.
     */
    private static final Category m_log =
            Category.getInstance(JobCreateData.class);

    /**
     * Most checks test jobType.startsWith on this prefix, so any job type whose name begins with
     * it gets the OS command page layout. getTargetSearchUIBean, _submitJob and _saveJob instead
     * compare with equals, so only the exact name gets the host target choices there and an
     * override target type.
     */
    public static final String JOB_TYPE_OSCOMMAND =
            "OSCommand";

    /**
     * A job type is treated as a SQL script job when its name starts with this prefix. These jobs
     * get database targets, a parameters field and the database property list.
     */
    public static final String JOB_TYPE_SQLSCRIPT =
            "SQLScript";

    public static final String JOB_TYPE_UPDATEARUTABLES =
            "RefreshFromMetalink";

    // Property definitions for pageEntry and underlying tables.
    final static String JOB_DEFINITION = "jobDefinition";

    /**
     * Key of the description inside the JOB_DEFINITION table. _saveDefinitionInfo fills it through
     * putInTable, so a request without the jobDesc parameter keeps the description already stored.
     */
    private final static String JOB_DESC = "jobDesc";

    /**
     * Table key for the script text. For OS command jobs it holds the whole command line, and
     * formatHostJobParameters later splits it into command and args. It is also the field name
     * reported when checkForInvalidProperties rejects a token.
     */
    private final static String JOB_SCRIPT = "jobScript";

    /**
     * Table key for the optional OS script. It is also the field name in InvalidPropertyException
     * when that script holds a bad property.
     */
    private final static String JOB_OSSCRIPT = "jobOSScript";

    /**
     * Table key for the arguments. For SQL jobs this is passed through as sqlplus_args. For OS
     * command jobs loaded from stored command and args rows, it is the comma-separated list that
     * convertJobArgsToCommandLine rebuilds into a command line.
     */
    private final static String JOB_ARGS = "jobArgs";

    final static String JOB_HOSTLOGIN = "jobHostLogin";

    /**
     * addTableToData replaces the value under this key with DUMMY_PASSWORD before the table
     * reaches the page, so the stored password is never rendered.
     */
    final static String JOB_HOSTPASSWORD = "jobHostPassword";

    final static String JOB_DBLOGIN = "jobDbLogin";

    /**
     * Masked the same way as the host password key when the table is copied into rendering data.
     */
    final static String JOB_DBPASSWORD = "jobDbPassword";

    final static String JOB_DBROLE = "jobDbRole";

    /**
     * The only name getJobInfoList answers. It is also the key under which the role list is
     * returned.
     */
    private final static String JOB_DBROLE_LIST = "jobDbRoleList";

    /**
     * Table key for the Target[] array. _saveDefinitionInfo rebuilds it from the picked-target
     * bean on each save, and the submit and save methods read it back when building the job.
     */
    final static String JOB_TARGETS = "jobTargets";

    // jobTargetsPicked holds a TargetListUIBean
    final static String JOB_TARGETS_PICKED = "jobTargetsPicked";

    /**
     * Request parameter holding the whole target list as one formatted string. When it is present,
     * _saveDefinitionInfo empties the target bean and refills it from this string instead of
     * keeping the current picks.
     */
    final static String JOB_TARGETS_FORMATTED = "jobTargetsFormatted";

    /**
     * Page property with the number of targets the job type takes, parsed by JobUtil.getInt with a
     * default of -1. A value of -1 (unknown) hides the target type choice. Any count other than 1
     * hides cluster and RAC database, and it also limits which types the target search offers.
     */
    static final String NUM_TARGETS = "numTargets";

    /**
     * Key in the definition table for the base target type of the picked targets, written by
     * getTargetListUIBean. It is also the name of the event parameter that addTargets reads.
     */
    static final String TARGET_TYPE = "targetType";

    /**
     * Prefix of the rendering flags for target types. getCreateJobInfo publishes the bare key as
     * the master switch and the "_<type>" forms, such as showTargetType_host, for each choice.
     */
    static final String SHOW_TARGET_TYPE = "showTargetType";

    /**
     * Rendering key that carries the target type already picked, so the page keeps offering the
     * same type.
     */
    final static String SELECTED_TARGET_TYPE = "selectedTargetType";

    /**
     * Boolean flags that getCreateJobInfo sets from the job type prefix. They switch the OS
     * command, SQL script, script, parameter and target regions on or off.
     */
    public static final String SHOW_OSCOMMAND = "showOSCommand";

    public static final String SHOW_SQLSCRIPT = "showSQLScript";

    public static final String SHOW_SCRIPT = "showScript";

    public static final String SHOW_OSSCRIPT = "showOSScript";

    public static final String SHOW_PARAMETER = "showParameter";

    public static final String SHOW_TARGET = "showTarget";

    /**
     * Used both as the lookup key and as the value compared against the result. getCreateJobInfo
     * shows instruction text only when JobUtil.getJobTypeString returns something other than this
     * key.
     */
    public static final String CREATE_INSTR_TEXT = "Create_Instruction_Text";

    // Used for pre-parsing of command line string.
    private static final char SINGLE_QUOTE = '\'';

    private static final char DOUBLE_QUOTE = '"';

    private static final char BACKSLASH = '\\';

    /**
     * This Java literal holds two backslash characters. escapeBackSlashesInQuotedSections puts it
     * in place of each single backslash inside quotes, because StreamTokenizer treats a backslash
     * in a quoted section as an escape and turns the pair back into one.
     */
    private static final String TWO_BACKSLASHES = "\\\\";

    /* Renderer details for Host property info in the Add Scheduled Job page. */
    private static final String PROP_NAME = "propName";

    /**
     * PROP_NAME and PROP_DESC are the two column keys of each row that getCreateJobProps builds
     * for the property help table.
     */
    private static final String PROP_DESC = "propDesc";

    /**
     * Accepted as a property only in tokens of the OS command line. The OS script and the SQL
     * script reject it, because their checks pass DISALLOW_SCRIPTSDIR_PROP.
     */
    private static final String SCRIPTSDIR = "%scriptsdir%";

    /**
     * Values for the allowScriptsDirProp argument of checkForInvalidProperties. They are compared
     * with ==, so only the constant's value matters.
     */
    private static final boolean DISALLOW_SCRIPTSDIR_PROP = false;

    private static final boolean ALLOW_SCRIPTSDIR_PROP = true;

    /** Properties that may show up on a host command line.
     *	Index 0 must be junk.
     */
    static final private String[] s_hostProps =
    { "%%",
      "%emd_root%",
      "%perlbin%",
      "%TargetName%",
      "%TargetType%",
      "%OS%",
      "%Version%",
      "%Platform%"
    };

    /**
     * Resource keys parallel to s_hostProps, index by index (8 entries each). getCreateJobProps
     * starts at index 1, so the empty key at index 0 is never looked up.
     * checkForInvalidProperties, however, scans from index 0, so "%%" is accepted as valid even
     * though it is not listed to users.
     */
    static final private String[] s_hostPropsDescIds =
    { "",
      "PROP_EMD_ROOT_DESC",
      "PROP_PERLBIN_DESC",
      "PROP_NAME_DESC",
      "PROP_TYPE_DESC",
      "PROP_OS_DESC",
      "PROP_VERSION_DESC",
      "PROP_PLATFORM_DESC"
    };

    /** Properties that may show up on a database command line.
     *	Index 0 must be junk.
     */
    static final private String[] s_dbProps =
    { "%%",
      "%emd_root%",
      "%perlbin%",
      "%TargetName%",
      "%TargetType%",
      "%MachineName%",
      "%Port%",
      "%SID%",
      "%InstanceName%",
      "%OracleHome%",
      "%Database%",
      "%DBVersion%",
      "%RACOption%",
      "%ClusterName%",
      "%ConnectString%",
      "%MachineList%",
    };

    /**
     * Resource keys parallel to s_dbProps, 16 entries each, paired by index. Adding a property to
     * one array without the other would make getCreateJobProps look up the wrong description or
     * fail with an index out of range.
     */
    static final private String[] s_dbPropsDescIds =
    { "",
      "PROP_EMD_ROOT_DESC",
      "PROP_PERLBIN_DESC",
      "PROP_NAME_DESC",
      "PROP_TYPE_DESC",
      "PROP_MACHINENAME_DESC",
      "PROP_PORT_DESC",
      "PROP_SID_DESC",
      "PROP_INSTANCENAME_DESC",
      "PROP_ORACLEHOME_DESC",
      "PROP_DATABASE_DESC",
      "PROP_DBVERSION_DESC",
      "PROP_RACOPTION_DESC",
      "PROP_CLUSTER_DESC",
      "PROP_CONNECTSTRING_DESC",
      "PROP_MACHINELIST_DESC",
    };

    /* List of valid database roles for scheduled jobs. */
    static final private String[] m_jobDBRoleList =
    { "Normal",
      "SYSDBA",
      "SYSOPER"
    };

    /**
     * Placeholder sent to the page instead of a stored password. putInTable never lets it
     * overwrite a real value, and it throws when no real value is stored under that key yet.
     */
    static final String DUMMY_PASSWORD = "******";

    // Target search bean ids are "createJob<count>[.<targetType>]"
    private static final String m_s_BEAN_ID = "createJob";

    /**
     * Splits the counter part of a search bean id from its target type. For example,
     * "createJob3.host_group" yields "host_group" in doAddTargets. The base name and the counter
     * contain no dot, so the first dot found is always this delimiter.
     */
    private static final String m_s_BEAN_ID_DELIM = ".";

    /**
     * Static counter shared by every session. addTargets increments it once per search, so each
     * cached TargetSearchUIBean gets a distinct id in the cache.
     */
    private static int m_s_bean_count = 0;


    /**
     * Get the selectable item list for the job information.
     * @param rc cabo UI rendering context
     * @param namespaceURI Source namespace
     * @param name Parameter name
     * @return DataObject containing selected item data
     */
    public static DataObject getJobInfoList(RenderingContext rc,
                                            String namespaceURI,
                                            String name)
    {

        // Any other name returns null. For the role list, getVectorDOL builds three rows that
        // carry only an "option" value, because the value array passed is null. The result is
        // wrapped under the key jobDbRoleList.
        if (name.equals(JOB_DBROLE_LIST))
        {
            return getVectorDOL(m_jobDBRoleList, null, JOB_DBROLE_LIST);
        }
        else {
            return null;
        }
    }

    /**
     * Get a new translated String array.
     */
    private static String[] getTranslatedArray(String[] list,
                                               RenderingContext rc)
    {
        // Each entry of list is a resource key, not display text. The result has the same length
        // and order, so indexes still line up with the source array.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        ResourceBundle bundle =
                NLSUtil.getBundle(
                        (JobsResource.class).getName(),
                        bajaContext.getServletRequest());
        String[] txList = new String[list.length];
        for (int i = 0; i < list.length; i++)
        { // translate each entry
            // ResourceBundle.getString throws MissingResourceException when a key is absent, so
            // every entry must exist in the jobs bundle.
            txList[i] = bundle.getString(list[i]);
        }
        return txList;
    }

    /**
     * Get a DataObject containing the keys in the list,
     * with the value under key OPTION equal to the string
     * at the same index in the optional value string,
     * wrapped in a VectorDOL accessed by the given dataName from the
     * returned DataObject.
     */
    private static DictionaryData getVectorDOL(String[] list,
                                               String[] value,
                                               String dataName)
    {
        // Builds one DictionaryData row per list entry. When value is non-null it must be at least
        // as long as list, because it is read at the same index. For example, list {"A","B"} with
        // value {"1","2"} gives rows {option:A, value:1} and {option:B, value:2}.
        VectorDOL dataList =
                new VectorDOL();
        DictionaryData rowData = null;
        for (int i = 0; i < list.length; i++)
        {
            rowData = new DictionaryData();
            rowData.put("option", list[i]);
            if (value != null)
            {
                rowData.put("value", value[i]);
            }
            dataList.addItem(rowData);
        }
        // The VectorDOL is wrapped under dataName so the page can reach the list by that name from
        // the returned object.
        DictionaryData data = new DictionaryData();
        data.put(dataName, dataList);
        return data;
    }

    /**
     * Get the raw job type string for this page.
     */
    private static String getJobType(RenderingContext rc)
    {
        // The rendering context form only looks up the current Page and reads its jobType
        // property.
        return getJobType(BajaRenderingContext.getPage(rc));
    }

    private static String getJobType(Page page)
    {
        // Callers call startsWith on this value, so every page served by this class must carry a
        // jobType property; a null here would end in a NullPointerException.
        String jobType = (String)page.getProperty("jobType");
        return jobType;
    }


    // Picks the library job header when the context is the library.
    public static String getHeader(HttpServletRequest request,
                                   String nlsJobType,
                                   String jobName,
                                   boolean isDefinitionPage,
                                   String creAction,
                                   String ctxType)
    {

        ResourceBundle bundle =
                NLSUtil.getBundle((JobsResource.class).getName(), request);

        // Only the exact context "ctxLibrary" selects the library headers. Any other value,
        // including null, uses the plain job headers.
        if ("ctxLibrary".equals(ctxType))
        {
            return getHeader(
                    request,
                    nlsJobType,
                    jobName,
                    isDefinitionPage,
                    creAction,
                    true);
        }
        else
        {
            return getHeader(
                    request,
                    nlsJobType,
                    jobName,
                    isDefinitionPage,
                    creAction);
        }
    }

    // Header that supports library jobs.
    public static String getHeader(HttpServletRequest request,
                                   String nlsJobType,
                                   String jobName,
                                   boolean isDefinitionPage,
                                   String creAction,
                                   boolean isLibrary)
    {
        // Non-library requests get exactly the result of the five-argument form.
        if (!isLibrary)
        {
            return getHeader(
                    request,
                    nlsJobType,
                    jobName,
                    isDefinitionPage,
                    creAction);
        }

        // A null, createNew or createLike action formats the header with the job type name.
        // viewJob and editJob format it with the job name. Any other action leaves titleID null,
        // and ResourceBundle.getString then throws NullPointerException.
        String titleID = null;
        String arg = nlsJobType;
        if (creAction == null ||
            creAction.equals("createNew") ||
            creAction.equals("createLike"))
        {
            titleID = isDefinitionPage ?
                      "LINK_CREATE_LIB_JOB_FMT" :
                      "LINK_CREATE_LIB_JOB_SCHEDULE_FMT";
        }
        else if (creAction.equals("viewJob"))
        {
            arg = jobName;
            titleID = isDefinitionPage ?
                      "LINK_VIEW_LIB_JOB_FMT" :
                      "LINK_VIEW_LIB_JOB_SCHEDULE_FMT";
        }
        else if (creAction.equals("editJob"))
        {
            arg = jobName;
            titleID = isDefinitionPage ?
                      "LINK_EDIT_LIB_JOB_FMT" :
                      "LINK_EDIT_LIB_JOB_SCHEDULE_FMT";
        }

        ResourceBundle bundle =
                NLSUtil.getBundle(
                        (JobsResource.class).getName(),
                        request);
        String titleFMT =
                bundle.getString(titleID);
        // MessageFormat puts arg in place of {0}. Apostrophes in the resource pattern follow
        // MessageFormat quoting rules.
        return MessageFormat.format(titleFMT, arg);
    }

    public static String getHeader(HttpServletRequest request,
                                   String nlsJobType,
                                   String jobName,
                                   boolean isDefinitionPage,
                                   String creAction)
    {
        // Same selection as the library form, using the non-library resource keys.
        String titleID = null;
        String arg = nlsJobType; // default value

        if (creAction == null ||
            creAction.equals("createNew") ||
            creAction.equals("createLike"))
        {
            titleID = isDefinitionPage ?
                      "LINK_CREATE_JOB_FMT" :
                      "LINK_CREATE_JOB_SCHEDULE_FMT";
        }
        else if (creAction.equals("viewJob"))
        {
            arg = jobName;
            titleID = isDefinitionPage ?
                      "LINK_VIEW_JOB_FMT" :
                      "LINK_VIEW_JOB_SCHEDULE_FMT";
        }
        else if (creAction.equals("editJob"))
        {
            arg = jobName;
            titleID = isDefinitionPage ?
                      "LINK_EDIT_JOB_FMT" :
                      "LINK_EDIT_JOB_SCHEDULE_FMT";
        }

        ResourceBundle bundle =
                NLSUtil.getBundle(
                        (JobsResource.class).getName(),
                        request);
        String titleFMT =
                bundle.getString(titleID);
        // For example, action "editJob" on the definition page formats LINK_EDIT_JOB_FMT with the
        // job name as {0}.
        return MessageFormat.format(titleFMT, arg);
    }


    /**
     * Get the page title for create job page.
     * @param rc cabo UI rendering context
     * @return page title
     */
    public static DataObject getTitle(RenderingContext rc,
                                      String namespaceURI,
                                      String name)
    {
        // Builds the browser title. TITLE_WITH_USER is formatted with the user name as {0} and the
        // page header as {1}. Only the provider name "createTitle" selects the definition-page
        // header; any other name selects the schedule-page header.
        HttpServletRequest request =
                BajaRenderingContext.getBajaContext(rc).getServletRequest();
        ResourceBundle commonBundle = NLSUtil.getBundle(
                (CommonResourceBundle.class).getName(),
                request);
        String jobType = getJobType(rc);

        BajaContext bajaContext =
                BajaRenderingContext.getBajaContext(rc);

        ServletContext servletContext =
                (ServletContext)
                        bajaContext.getService(
                                ServletContext.class,
                                null);

        // The resource bundle for this job type. It is used to get a localized job type name for
        // the header.
        ResourceBundle jtbundle =
                JobUtil.getJobTypeResourceBundle(
                        request,
                        servletContext,
                        jobType);
        String nlstype =
                JobUtil.getJobTypeString(
                        jtbundle,
                        jobType,
                        jobType);


        Page page = BajaRenderingContext.getPage(rc);

        // The context, action and job name page properties pick which header wording applies. See
        // the getHeader overloads.
        String ctxType = (String)page.getProperty("ctxType");

        String creAction =
                (String)page.getProperty("action");

        String jobName =
                (String)page.getProperty("jobName");

        String title = commonBundle.getString("TITLE_WITH_USER");
        String header = getHeader(
                request,
                nlstype,
                jobName,
                "createTitle".equals(name),
                creAction,
                ctxType);

        title = MessageFormat.format(title, LoginUtil.getUserName(rc), header);

        DictionaryData data = new DictionaryData();
        data.put("title", title);

        return data;
    }


    /**
     * Get the basic target type of the job definition. Group types are
     * mapped to the type of their members, so that related target types
     * share the same base type.
     */
    private static String getBasicTargetType(HttpSession session,
                                             String jobType)
    {

        // Maps the stored target type to the base type used for properties, credentials and the
        // override target type. Example: "host_group" becomes "host". "composite" becomes "host"
        // for OS command jobs but stays "composite" for SQL jobs. With no definition table or no
        // stored type, SQL jobs default to "oracle_database", OS command jobs to "host", and other
        // job types give null.
        Hashtable defin =
                (Hashtable)session.getAttribute(JOB_DEFINITION);
        String targetType = null;
        if (defin != null)
        {
            targetType =
                    (String)defin.get(TARGET_TYPE);
            if ("host_group".equals(targetType))
            {
                targetType = "host";
            }
            if ("oracle_database_group".equals(targetType))
            {
                targetType = "oracle_database";
            }
            if ("composite".equals(targetType) && jobType.startsWith(JOB_TYPE_OSCOMMAND))
            {
                // For OSCommand jobs (only), a composite is considered a 
                // special sort of host.
                targetType = "host";
            }
        }
        if (targetType == null)
        {
            if (jobType.startsWith(JOB_TYPE_SQLSCRIPT))
            {
                targetType = "oracle_database";
            }
            else if (jobType.startsWith(JOB_TYPE_OSCOMMAND))
            {
                targetType = "host";
            }
        }
        return targetType;
    }


    // Load the targets of the definition job ID into the target list bean.
    // Used for Edit Job, Create Job Like, and Edit Library Job.
    private static void setJobTargets(HttpServletRequest request,
                                      Connection connection, 
                                      String jobID)  throws SQLException
    {
        // Reads the targets saved for the job and loads them into the session target bean. The job
        // id is bound as hex text through HEXTORAW. The statement and result set are closed here,
        // while the connection stays open because it belongs to the caller.
        ResultSet result = null;
        Exception exception = null;
        PreparedStatement statement = null;

        // build a list of targets to add to the targets table
        ArrayList targetList = new ArrayList(); 

        try
        {
            // Targets are saved under the definition job ID
            String sql =
                "SELECT t.target_guid, t.host_name, t.display_name, " +
                       "t.target_name, t.target_type " +
                " FROM MGMT_TARGETS t, MGMT_JOB_TARGET jt " +
                " WHERE jt.target_guid = t.target_guid " +
                  "   AND jt.job_id = HEXTORAW( ? ) " +
                  "   AND jt.execution_id = HEXTORAW( ? ) ";

            if (m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
            }

            statement = connection.prepareStatement(sql);
            statement.setString(1, jobID);
            // The execution id is bound to a fixed value, while jobID selects the job. The same
            // fixed value is used by the parameter queries for edit, create-like and library jobs.
            statement.setString(2, "0000000000000000");
            result = statement.executeQuery();
            // Column positions are looked up once by name so the loop can read by index.
            // findColumn throws SQLException if a column is missing from the result.
            int displayIndex = result.findColumn("DISPLAY_NAME");
            int targetIndex = result.findColumn("TARGET_NAME");
            int ttypeIndex = result.findColumn("TARGET_TYPE");
            int guidIndex = result.findColumn("TARGET_GUID");
            int hostIndex = result.findColumn("HOST_NAME");

            String displayName = null;
            String name = null;
            String type = null;
            String displayType = null;
            String guid = null;
            String host = null;
            HashMap targetData = null;

            while (result.next())
            {
                displayName = result.getString(displayIndex);
                name = result.getString(targetIndex);
                type = result.getString(ttypeIndex);
                guid = result.getString(guidIndex);
                host = result.getString(hostIndex);

                // Falls back to the raw type name when no localized label exists, so the type
                // column is never empty.
                displayType = TargetMetricUtil.
			getLocalizedTargetTypeLabel(request, type);
                if (displayType == null) displayType = type;

		// Each row map uses the column names as keys, plus TYPE_DISPLAY_NAME.
		// TargetListUIBean.addMultipleItems takes these maps, the same shape that doAddTargets
		// gets from the search bean.
		targetData = new HashMap();
		targetData.put("DISPLAY_NAME", displayName);
                targetData.put("TARGET_NAME", name);
                targetData.put("TARGET_TYPE", type);
                targetData.put("TARGET_GUID", guid);
                targetData.put("HOST_NAME", host);
                targetData.put("TYPE_DISPLAY_NAME", displayType);
                targetList.add(targetData);
            }

            // An empty result leaves both the bean and the stored target type untouched. Otherwise
            // the type passed is the one from the last row read; getTargetListUIBean maps cluster
            // and RAC database to their base types and stores it.
            if (!targetList.isEmpty())
	    {
            	TargetListUIBean targetBean = 
		  getTargetListUIBean(request, type, true);
            	targetBean.addMultipleItems(targetList); 
	    }
        }
        finally
        {
            JDBCUtil.close(statement, result);
        }
    }

    /** 
     * Transfer job information from a previously created job into the session.
     * @param request http request
     * @param connectionService service providing connection
     * @param execID id of latest execution wuth parameters for this job
     * @return null if not editing or the job is not active, Boolean.FALSE if
     *	no pending execution was found, Boolean.TRUE if the job is active
     */
    public static Boolean saveJobInfo(HttpServletRequest request,
                                      ConnectionService connectionService,
                                      String execID,
                                      boolean isCreateLike,
                                      boolean isEdit,
                                      Hashtable pageParam)
            throws IllegalArgumentException, SQLException, ParseException
    {
        // Load path for an existing job chosen by execution id. First the job row, then its scalar
        // parameters, then its targets; everything goes into the session definition table and the
        // schedule bean. Only an edit then also queries the job's run status. The connection is
        // obtained here and closed in the finally block.
        Connection connection     = null;
        ResultSet  result         = null;
        Exception  exception      = null;
        PreparedStatement statement  = null;
        
        try
        {
            connection = connectionService.getConnection(request);

            String jobID         = null;
            String jobType       = null;
            String jobName       = null;
            String jobDesc       = null;
            String jobScheduleId = null;
            String jobScript     = null;
            String jobArgs       = null;
            String jobTargets    = null;
            String jobOSScript   = null;
            Target[] targets = null; 
            boolean isUserCommand = false; 
            
            // DISTINCT collapses the rows produced by the join with the execution summary, so one
            // job row remains. Nested jobs are excluded by the nested = 0 filter.
            String  sql =
                "SELECT distinct Job.job_id, " + 
                       "Job.job_type, Job.job_name, " +
                       "Job.job_description, Job.schedule_id " + 
                " FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobSumm " +
                " WHERE execution_id = HEXTORAW( ? ) " + 
                 " AND JobSumm.job_id=Job.job_id " +
	             " AND Job.nested = 0 ";
                
            if (m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
            }

            statement = connection.prepareStatement(sql);
            statement.setString(1, execID);
            result = statement.executeQuery();
            int jobIdIndex  = result.findColumn("job_id");
            int typeIndex  = result.findColumn("job_type");
            int nameIndex   = result.findColumn("job_name");
            int descIndex   = result.findColumn("job_description");
            int schedIndex  = result.findColumn("schedule_id");

            // Only the first row is used. No row at all ends the load with
            // IllegalArgumentException before anything is written to the session.
            if (!result.next())
            {
                throw new IllegalArgumentException("Job not found");

            }
            jobID         = result.getString(jobIdIndex);
            jobType       = result.getString(typeIndex);
            jobName       = result.getString(nameIndex);
            jobDesc       = result.getString(descIndex);
            jobScheduleId = result.getString(schedIndex);
            pageParam.put("jobId", jobID);
            // A create-like leaves jobName out of the page parameters, so the copy starts without
            // the source job's name.
            if (isCreateLike == false)
            {
                pageParam.put("jobName", jobName);
            } 

            // Only scalar parameters (parameter_type 1) are read, with encrypted values decrypted
            // in SQL. For edit and create-like, a job_id condition is appended; that query binds
            // the fixed execution id and the job id instead of the execution id passed in.
            sql = 
                "SELECT parameter_name, " + 
                "     MGMT_JOB_ENGINE.decrypt_scalar(encrypted, scalar_value) scalar_value " + 
                " FROM MGMT_JOB_PARAMETER " + 
                " WHERE parameter_type = 1 " +
                "   AND execution_id = HEXTORAW( ? )";
            if (isEdit || isCreateLike)
            {
                sql = sql + "   AND job_id = ? "; 
            } 

            if (m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
            }

            // The previous statement and result set are closed before the variables are reused.
            // Otherwise the first cursor would stay open until the connection closes.
            JDBCUtil.close(statement,result);
            statement = connection.prepareStatement(sql);
            if (isEdit != true && isCreateLike != true)
            {
                statement.setString(1, execID);
            }
            else
            {     
                statement.setString(1, "0000000000000000");
                statement.setString(2, jobID);
            }
            result = statement.executeQuery();
            int paramIndex = result.findColumn("parameter_name");
            int valueIndex = result.findColumn("scalar_value");
            while (result.next())
            {
                String pName = result.getString(paramIndex);
                String pValue = result.getString(valueIndex);

                // user_command wins over command and args in either row order. If it comes last,
                // it sets the script and clears args already read. If it comes first, the
                // isUserCommand flag makes later command and args rows skip. For example, rows
                // command="ls", args="-l", user_command="ls -l" give script "ls -l" and null args.
                if ("user_command".equals(pName))
                {
                    jobScript = pValue;
                    jobArgs = null; 
                    isUserCommand = true; 
                }
                else if ("command".equals(pName)) 
                { 
                    if (isUserCommand != true)
                    {
                        jobScript = pValue;
                    }
                }
                else if ("args".equals(pName))
                { 
                    if (isUserCommand != true)
                    {
                        jobArgs = pValue; 
                    }
                }
                else if ("sql_script".equals(pName))
                {
                    jobScript = pValue; 
                } 
                else if ("sqlplus_args".equals(pName))
                {
                    jobArgs = pValue; 
                }
                // Checked with a separate if rather than else-if. Since its name differs from
                // every other branch, os_script is always picked up independently.
                if ("os_script".equals(pName))
                { 
                    jobOSScript = pValue;
                }
            }

            JDBCUtil.close(statement, result);

            // Targets are loaded before the definition is saved, so _saveDefinitionInfo, given a
            // null formatted-target string, reuses this bean to build the Target[] array.
            setJobTargets(request, connection, jobID);

            // shouldQuoteCommand is true only when no user_command row was found. In that case the
            // stored command and comma-separated args are rebuilt into one quoted command line for
            // the OS command field.
            _saveDefinitionInfo(request, jobType, jobName, jobDesc,
                jobScript, jobOSScript, jobArgs, null, !isUserCommand);

            // Reads the stored schedule by its id. It is copied into a fresh schedule bean unless
            // the create-like case described in the comment below applies.
            ScheduleData sdata = new ScheduleData(connection, jobScheduleId);
            // A create-like of a job that ran once in the past keeps the new default schedule.
            if (isCreateLike != true || sdata.isOnceAndPast() != true)
            {
                sdata.initBean(CreateController.getNewScheduleBean(request,
                                                                   false));
            }

            // Only an edit needs the status check, so view and create-like return here with the
            // session already filled.
            if (isEdit == false)
            {
                // No need to check job status when not editing.
                return null; 
            } 
            // Lists this job's executions that have status 1, 6 or 7, or that belong to a
            // repeating schedule (frequency_code above 1) and have no end time. Ordering by status
            // puts the lowest status first, which is the only row examined.
            sql =
                "SELECT JobSumm.status " +
                " FROM  MGMT_JOB_EXEC_SUMMARY JobSumm " +
                "      ,MGMT_JOB              Job " +
                "      ,MGMT_JOB_SCHEDULE     JobSched " +
                " WHERE JobSumm.job_id  = HEXTORAW( ? ) " +
                "   AND JobSumm.job_id  = Job.job_id " +
                "   AND Job.schedule_id = JobSched.schedule_id " +
                "   AND (  JobSumm.status = 1 " +
                "      or JobSumm.status = 7 " +
                "      or JobSumm.status = 6 " +
                "      or (    JobSched.frequency_code > 1 " +
                "          AND JobSumm.end_time is NULL " +
                "        ) )" +
                "  ORDER BY JobSumm.status ";

            if (m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
            }

            JDBCUtil.close(statement,result);
            statement = connection.prepareStatement(sql);
            statement.setString(1, jobID);
            result = statement.executeQuery();

            // No matching execution gives FALSE. Otherwise the first row's status decides: 1 gives
            // TRUE and any other status gives null. For example, rows with statuses 1 and 6 give
            // TRUE, and a single row with status 7 gives null.
            if (!result.next())
            {
                return Boolean.FALSE;
            }
            int statusIndex = result.findColumn("status");
            int status = result.getInt(statusIndex);

            if (1 != status)
            {
                // Only an active job (status 1) is reported as TRUE
                return null; 
            } 
            return Boolean.TRUE;            
        }   
        finally 
        { 
            // Closes the connection too, because this method obtained it from the connection
            // service.
            JDBCUtil.close(connection, statement, result);
        }  
    }
         
    /** 
     * Transfer library job information into the session.
     * @param request http request
     * @param connectionService service providing connection
     * @param jobID id of the library job
     * @return Boolean.TRUE
     */
    public static Boolean saveLibraryJobInfo(HttpServletRequest request,
                                             ConnectionService connectionService,
                                             String jobID,
                                             boolean isCreateLike,
                                             boolean isEdit,
                                             Hashtable pageParam)
            throws IllegalArgumentException, SQLException, ParseException
    {
        // Same load path as saveJobInfo, but keyed by the library job id, with every parameter
        // read under the fixed execution id. No status check is made. It returns TRUE, or throws
        // IllegalArgumentException when the job row is missing.
        Connection connection     = null;
        ResultSet  result         = null;
        Exception  exception      = null;
        PreparedStatement statement  = null;
        
        try
        {
            connection = connectionService.getConnection(request);

            String jobType       = null;
            String jobName       = null;
            String jobDesc       = null;
            String jobScheduleId = null;
            String jobScript     = null;
            String jobArgs       = null;
            String jobTargets    = null;
            String jobOSScript   = null;
            Target[] targets = null; 
            boolean isUserCommand = false; 
            
            // Looks up the job directly by its id. No execution summary is involved, so it works
            // for library jobs that have never run.
            String  sql =
                    "SELECT Job.job_id, job_type, job_name, job_description, schedule_id " + 
                    " FROM MGMT_JOB Job " +
                    " WHERE job_id = HEXTORAW( ? ) ";
                
            if (m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
            }

            statement = connection.prepareStatement(sql);
            statement.setString(1, jobID);
            result = statement.executeQuery();
            int typeIndex  = result.findColumn("job_type");
            int nameIndex  = result.findColumn("job_name");
            int descIndex  = result.findColumn("job_description");
            int schedIndex = result.findColumn("schedule_id");

            if (!result.next())
            {
                throw new IllegalArgumentException("Job not found");

            }
            jobType       = result.getString(typeIndex);
            jobName       = result.getString(nameIndex);
            jobDesc       = result.getString(descIndex);
            jobScheduleId = result.getString(schedIndex);
            // The id passed in is put in the page parameters as is. jobName is left out on
            // create-like so the copy gets a new name.
            pageParam.put("jobId", jobID);
            if (isCreateLike == false)
            {
                pageParam.put("jobName", jobName);
            } 

            sql = 
                "SELECT parameter_name, " + 
                "     MGMT_JOB_ENGINE.decrypt_scalar(encrypted, scalar_value) scalar_value " + 
                " FROM MGMT_JOB_PARAMETER " + 
                " WHERE parameter_type = 1 " +
                "   AND job_id = HEXTORAW( ? ) "+
                "AND execution_id = HEXTORAW('0000000000000000')";

            if (m_log.isDebugEnabled())
            {
                m_log.debug("SQL >>>> " + sql);
            }

            JDBCUtil.close(statement,result);
            statement = connection.prepareStatement(sql);
            statement.setString(1, jobID);
            result = statement.executeQuery();
            int paramIndex = result.findColumn("parameter_name");
            int valueIndex = result.findColumn("scalar_value");
            while (result.next())
            {
                String pName = result.getString(paramIndex);
                String pValue = result.getString(valueIndex);

                // Same precedence as in saveJobInfo: user_command overrides command and args in
                // whichever order the rows arrive.
                if ("user_command".equals(pName))
                {
                    jobScript = pValue;
                    jobArgs = null; 
                    isUserCommand = true; 
                }
                else if ("command".equals(pName)) 
                { 
                    if (isUserCommand != true)
                    {
                        jobScript = pValue;
                    }
                }
                else if ("args".equals(pName))
                { 
                    if (isUserCommand != true)
                    {
                        jobArgs = pValue; 
                    }
                }
                else if ("sql_script".equals(pName))
                {
                    jobScript = pValue; 
                } 
                else if ("sqlplus_args".equals(pName))
                {
                    jobArgs = pValue; 
                }
                if ("os_script".equals(pName))
                { 
                    jobOSScript = pValue;
                }
            }

            JDBCUtil.close(statement, result);

            setJobTargets(request, connection, jobID);

            _saveDefinitionInfo(request, jobType, jobName, jobDesc,
                jobScript, jobOSScript, jobArgs, null, !isUserCommand);

            // The create-like exception for a one-time schedule in the past applies to library
            // jobs as well.
            ScheduleData sdata = new ScheduleData(connection, jobScheduleId);
            // A create-like of a job that ran once in the past keeps the new default schedule.
            if (isCreateLike != true || sdata.isOnceAndPast() != true)
            {
                sdata.initBean(CreateController.getNewScheduleBean(request,
                                                                   false));
            } 

            return Boolean.TRUE;            
        }   
        finally 
        { 
            JDBCUtil.close(connection, statement, result);
        }  
    }

    /**
     * Fill the properties list for the basic target type of the job.
     * @param rc cabo UI rendering context
     * @return DataObject representing properties.
     */
    public static DataObject getCreateJobProps(RenderingContext rc,
                                               String namespaceURI,
                                               String name)
    {
        // Lists the substitution properties valid for the job's base target type. A "host" base
        // uses the host list, and any other non-null base uses the database list. A null base type
        // yields a DictionaryData with no "row" entry.
        Page page = BajaRenderingContext.getPage(rc);
        String jobType = getJobType(page);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bajaContext.getServletRequest();
        String targetType = getBasicTargetType(request.getSession(), jobType);

        DictionaryData data = new DictionaryData();
        if (targetType != null)
        {
            GenDataObjectList listProps = new GenDataObjectList(false);
            ResourceBundle bundle =
                    NLSUtil.getBundle(
                            (JobsResource.class).getName(),
                            request);
            String[] propsArray = null;
            String[] propsDescIds = null;

            if ("host".equals(targetType))
            {
                propsArray = s_hostProps;
                propsDescIds = s_hostPropsDescIds;
            }
            else /* db types */
            {
                propsArray = s_dbProps;
                propsDescIds = s_dbPropsDescIds;
            }
            // Starts at 1 to skip the placeholder at index 0 of both parallel arrays. Each row
            // carries the property text and its localized description.
            for(int i = 1; i < propsArray.length; i++)
            {
                DictionaryData row = new DictionaryData();
                row.put(PROP_NAME, propsArray[i]);
                row.put(PROP_DESC, bundle.getString(propsDescIds[i]));
                listProps.addItem(row);
            }
            data.put("row", listProps);
        }
        return data;
    }


    // Context data needed during rendering for a job creation page.
    // Also used as a data provider.
    //
    public static DataObject getCreateJobInfo(RenderingContext rc,
                                              String namespaceURI,
                                              String name)
    {
        // Builds all rendering data for the definition page: the stored definition values, flags
        // for the action and view-only state, the header, the regions shown for the job type,
        // credential data, the target table state and the target type switches. Later puts
        // override earlier ones, so the order of the blocks matters.
        Page page = BajaRenderingContext.getPage(rc);
        String jobType = getJobType(page);

        String ctxType = (String)page.getProperty("ctxType");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();

        DictionaryData data = new DictionaryData();

        // Copies every stored definition entry into the data, with passwords masked. A missing
        // table adds nothing.
        Hashtable table = (Hashtable)session.getAttribute(JOB_DEFINITION);
        addTableToData(table, data);

        // View Job and Edit Job parameters.
        data.put("viewJob", Boolean.FALSE);
        data.put("editJob", Boolean.FALSE);

        String jobName = 
          (String)page.getProperty("jobName");

        // The action name itself becomes a data key. For example, "editJob" turns editJob to TRUE,
        // overriding the FALSE default set just above.
        String creAction = (String) page.getProperty("action");
        if (creAction != null)
        {
            data.put(creAction, Boolean.TRUE);
        }

        // Only the exact string "false" in canEdit makes the page view-only. null or any other
        // value leaves it editable. A viewJob action forces view-only regardless.
        String canEditParams = page.getProperty("canEdit");
            
        boolean viewOnlyData = Boolean.FALSE.toString().equals(canEditParams);
        data.put("showOK", Boolean.FALSE);
        if ("viewJob".equals(creAction))
        { 
          data.put("showSubmit", Boolean.FALSE);
          data.put("showSubmitAndSave", Boolean.FALSE);
          viewOnlyData = true; 
          canEditParams = Boolean.FALSE.toString();
        }
        else if ("editJob".equals(creAction) && 
                 !"ctxLibrary".equals(ctxType))
        {
          data.put("showOK", Boolean.TRUE);
          data.put("showSubmit", Boolean.FALSE);
          data.put("showSubmitAndSave", Boolean.FALSE);
        }
        if (viewOnlyData == true)
        {
            data.put("viewOnly", Boolean.TRUE);
        }

        ResourceBundle bundle =
                NLSUtil.getBundle(
                        (JobsResource.class).getName(),
                        request);

        // Both flags test prefixes, so job types outside the two families get neither the script
        // nor the target regions.
        boolean isSQLPlus = jobType.startsWith(JOB_TYPE_SQLSCRIPT);
        boolean isOSCommand = jobType.startsWith(JOB_TYPE_OSCOMMAND);

        ServletContext servletContext =
                (ServletContext)bajaContext.getService(ServletContext.class, null);

        ResourceBundle jtbundle =
                JobUtil.getJobTypeResourceBundle(
                        request,
                        servletContext,
                        jobType);
        // Localized job type name used as the header argument.
        String nlstype =
                JobUtil.getJobTypeString(
                        jtbundle,
                        jobType,
                        jobType);

        String header = getHeader(
                request,
                nlstype,
                jobName,
                true,
                creAction,
                ctxType);
                                  
        data.put("header", header);

        // This servlet context attribute is passed through only when it is set, so the page can
        // test for its presence.
        Object showAdvanced =
            servletContext.getAttribute("em.jobs.ui.advanced");
        if (showAdvanced != null)
        {
            data.put("em.jobs.ui.advanced", showAdvanced);
        }
        if (jobName != null)
        {
            data.put("jobName", jobName);
        }


        data.put(SHOW_SQLSCRIPT, isSQLPlus ? Boolean.TRUE : Boolean.FALSE);
        data.put(SHOW_OSCOMMAND, isOSCommand ? Boolean.TRUE : Boolean.FALSE);
        data.put(SHOW_OSSCRIPT, isOSCommand ? Boolean.TRUE : Boolean.FALSE);

        // The script and target regions are shown only for SQL and OS command job families.
        Boolean showPage =
                (isSQLPlus || isOSCommand) ?
                Boolean.TRUE :
                Boolean.FALSE;

        // Credential portlet setup
        JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
        // Credential fields are filled from the session credentials bean when one exists.
        // Otherwise the page gets no stored credential values.
        if (credsBean != null)
        {
            JobCredsBean.readCredsBeanToData(credsBean, data);
        }

        // SQL jobs get the host-and-database credential header and tip. Every other job type, OS
        // command included, gets the host-only wording.
        data.put("createJobCredHeader",
                 isSQLPlus ?
                 bundle.getString("HOST_DATABASE_CREDENTIALS") :
                 bundle.getString("CREATE_JOB_HOST_CREDENTIALS"));

        data.put("createJobCredTip",
                 isSQLPlus ?
                 bundle.getString("CREATE_JOB_HOSTDB_PREFCRED_TIP") :
                 bundle.getString("CREATE_JOB_HOST_PREFCRED_TIP"));

        data.put("showPrefCredDest",
                 BajaUtil.getServletContextPath(
                     bajaContext,
                     "pref/prefCredentials"));

        data.put(SHOW_SCRIPT, showPage);
        Boolean showParams =
            isSQLPlus ? Boolean.TRUE : Boolean.FALSE;
        data.put(SHOW_PARAMETER, showParams);

        data.put(SHOW_TARGET, showPage);

        // Non-script job types hide both credential regions. Script types set only showCredsBelow,
        // leaving showCredsSide to whatever the definition table copied in.
        if ((isSQLPlus || isOSCommand) == false)
        {
            data.put("showCredsSide", Boolean.FALSE);
            data.put("showCredsBelow", Boolean.FALSE); 
        }
        else
        {
            data.put("showCredsBelow", Boolean.TRUE);
        } 

        // Defaults for job types without a script. Rows "0" and empty prompts keep those fields
        // empty on the page.
        String scriptRows       = "0";
        String scriptPrompt     = "";
        String scriptTip        = "";
        String osScriptRows    = "0";
        String osScriptPrompt  = "";
        String osScriptTip     = "";
        String paramTip       = "";
        String targetAdvice        = "";
        String targetHeader = "";
        String selectedTargetType = null;


        if (isSQLPlus || isOSCommand)
        {
            // Data requirements for target table.
            // Pass in null for the target type, since it is not known yet
            // at rendering time.
            TargetListUIBean jobTargets = getTargetListUIBean(request, null, false); 
            // The bean exists only after targets were added or loaded. The null type passed above
            // leaves the stored target type unchanged, because getTargetListUIBean writes the type
            // only when it is non-null.
            if (jobTargets != null)
            {
                // Cannot be null here, because getTargetListUIBean creates and stores the
                // definition table when it is missing.
                Hashtable defin =
                    (Hashtable)session.getAttribute(JOB_DEFINITION);
                selectedTargetType =
                    (String)defin.get(TARGET_TYPE);

                // Hand off the target bean as the table data object.
                data.put("targetsData", jobTargets);
                data.put("targetsColumnData", jobTargets.getColumnData());
                data.put("blockSize",
                    "" + jobTargets.getBlockSize());
                data.put("minValue",
                    "" + jobTargets.getMin());
                data.put("maxValue",
                    "" + jobTargets.getMax());

                // Set up target table start row from current Page Entry.
                String strStart = (String)page.getProperty("startRow");
                // The startRow page property is set by doGoto and doRemoveTargets. A missing or
                // unparsable value falls back to the bean's minimum, which is 1 for a bean created
                // by getTargetListUIBean.
                int nStart = JobUtil.getInt(strStart, jobTargets.getMin());
                jobTargets.setStart(nStart);
                // The data key "value" carries the start row. The page property of the same name,
                // read below, carries the sort column instead.
                data.put("value",
                    "" + jobTargets.getStart());

                // Set new sort criteria and state, if there is one.
                String sortKey = (String)page.getProperty("value");
                Object state = page.getProperty("state");
                // doSort stores the column under the page property "value" and the direction under
                // "state". For example, "DISPLAY_NAME" and "descending" publish SORT_DISPLAY_NAME
                // = "descending".
                if (sortKey != null)
                {
                    String sortBy = "SORT_" + sortKey;
                    data.put(sortBy, state);
                }
            }

            // Text prompts and tips.
            ResourceBundle tmpBundle =
                    NLSUtil.getBundle(
                            (JobsResource.class).getName(),
                            request);
            // SQL jobs hide the host, cluster and host group choices and set five script rows. OS
            // command jobs set a one-row command field plus a five-row OS script field.
            if (isSQLPlus)
            {
                scriptRows       = "5";
                scriptPrompt     = bundle.getString("CREATE_JOB_SQL_SCRIPT");
                scriptTip        = bundle.getString("CREATE_JOB_SQL_SCRIPT_TIP");
                paramTip         = bundle.getString("CREATE_JOB_SQL_PARAMETERS_TIP");
                targetAdvice     = bundle.getString("CREATE_JOB_DB_TARGET_TIP");
                targetHeader     = bundle.getString("CREATE_JOB_DB_TARGET");
                // Host types don't apply to SQL scripts
                data.put(SHOW_TARGET_TYPE + "_host", Boolean.FALSE);
                data.put(SHOW_TARGET_TYPE + "_cluster", Boolean.FALSE);
                data.put(SHOW_TARGET_TYPE + "_host_group", Boolean.FALSE);

                data.put("hideShowTip",
                         tmpBundle.getString("AVAILABLE_PROPERTIES_SQLSCRIPT_HINT"));
            }
            else if (isOSCommand)
            {
                scriptRows       = "1";
                scriptPrompt     = bundle.getString("CREATE_JOB_OS_COMMAND");
                scriptTip        = bundle.getString("CREATE_JOB_OS_COMMAND_TIP");
                paramTip         = bundle.getString("CREATE_JOB_OS_PARAMETERS_TIP");
                osScriptRows     = "5";
                osScriptPrompt   = bundle.getString("CREATE_JOB_OS_SCRIPT");
                osScriptTip      = bundle.getString("CREATE_JOB_OS_SCRIPT_TIP");
                targetAdvice     = bundle.getString("CREATE_JOB_TARGET_TIP");
                targetHeader     = bundle.getString("CREATE_JOB_TARGET");
                data.put("hideShowTip",
                         tmpBundle.getString("AVAILABLE_PROPERTIES_OSCOMMAND_HINT"));
            }

        }

        // get any other job type specific instruction text,
        // which we can show when supplied by the job type.
        String instrText =
                JobUtil.getJobTypeString(
                        jtbundle,
                        jobType,
                        CREATE_INSTR_TEXT);
        // Instruction text is shown only when the job type bundle supplied real text, which is
        // detected by the result differing from the key itself.
        if (instrText != null &&
            !instrText.equals(CREATE_INSTR_TEXT))
        {
            data.put("instrText", instrText);
        }

        data.put("scriptRows", scriptRows);
        data.put("scriptPrompt", scriptPrompt);
        data.put("scriptTip", scriptTip);
        data.put("osScriptRows", osScriptRows);
        data.put("osScriptPrompt", osScriptPrompt);
        data.put("osScriptTip", osScriptTip);
        data.put("paramTip", paramTip);
        data.put("targetAdvice", targetAdvice);
        data.put("targetHeader", targetHeader);

        // If a target type has already been picked, show its name and
        // make sure to continue attempting to pick the same type.
        if (selectedTargetType != null)
        {
            // A type already picked switches off all six target type choices and then switches
            // back on only the picked one and its single-target partner.
            data.put(SELECTED_TARGET_TYPE, selectedTargetType);
            // Turn off all types by default, then turn on the selected one.
            data.put(SHOW_TARGET_TYPE + "_host", Boolean.FALSE);
            data.put(SHOW_TARGET_TYPE + "_cluster", Boolean.FALSE);
            data.put(SHOW_TARGET_TYPE + "_host_group", Boolean.FALSE);
            data.put(SHOW_TARGET_TYPE + "_oracle_database", Boolean.FALSE);
            data.put(SHOW_TARGET_TYPE + "_rac_database", Boolean.FALSE);
            data.put(SHOW_TARGET_TYPE + "_oracle_database_group", Boolean.FALSE);
            data.put(SHOW_TARGET_TYPE + "_" + selectedTargetType, Boolean.TRUE);
            // If the choice has a compatible single type with the same
            // base type, turn that on as well.
            String compatibleToSelected = null;
            // Pairs the single type with its partner of the same base: host with cluster,
            // oracle_database with rac_database. Group and composite types have no partner. For
            // example, "host" leaves _host and _cluster TRUE and the other four FALSE.
            if ("host".equals(selectedTargetType))
            {
                compatibleToSelected = "cluster";
            }
            else if ("cluster".equals(selectedTargetType))
            {
                compatibleToSelected = "host";
            }
            else if ("oracle_database".equals(selectedTargetType))
            {
                compatibleToSelected = "rac_database";
            }
            else if ("rac_database".equals(selectedTargetType))
            {
                compatibleToSelected = "oracle_database";
            }
            if (compatibleToSelected != null)
            {
                data.put(SHOW_TARGET_TYPE + "_" + compatibleToSelected, Boolean.TRUE);
            }
        }
            

        // Allow cluster and RAC only if the job takes exactly one target.
        int nTargets = JobUtil.getInt(page.getProperty(NUM_TARGETS), -1);

        // This runs after the selected-type block, so a target count other than 1 can switch off a
        // cluster or RAC partner that was just switched on. For example, nTargets 3 with "host"
        // picked leaves only _host shown.
        data.put(SHOW_TARGET_TYPE, Boolean.TRUE);

        if (nTargets < 0)
        {
            // Unknown number of targets: hide the target type choice.
	    data.put(SHOW_TARGET_TYPE, Boolean.FALSE); 
        }
        else if (nTargets != 1)
        {
            data.put(SHOW_TARGET_TYPE + "_cluster", Boolean.FALSE);
            data.put(SHOW_TARGET_TYPE + "_rac_database", Boolean.FALSE);
        }

        return data;
    }

    // Set the target selection from the request and move to the requested start row.
    public static EventResult doGoto(BajaContext context,
                                     Page page,
                                     PageEvent event)
    {
        Hashtable pageParams = getPageProerties(page);

        // Records which rows were checked on the page being left before the start row changes, so
        // the bean keeps those flags across table pages.
        setSelectionFromRequest(context, event);

        // The table posts the new first row in its value attribute. It is kept as the startRow
        // page property, which getCreateJobInfo reads on the next render.
        String start = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
        if (start != null)
        {
            page.setProperty("startRow", start);
        } 

        return new EventResult(page);
    }

    private static TargetListUIBean setSelectionFromRequest(BajaContext bajaContext, 
                                                            PageEvent event)
    {
        // Does nothing and returns null when no target bean exists yet. Callers check for null
        // before using the result.
        HttpServletRequest request = bajaContext.getServletRequest();
        TargetListUIBean jobTargets = 
            getTargetListUIBean(request, null, false); 
        if (jobTargets != null)
        {
            int[] selected = null;
            // Read the selection of the target picker table from the event.
            PageEventFlattenedDataSet dataSet =
                new PageEventFlattenedDataSet(event, "targetPickerTable");
            // The selection posted by the table replaces the earlier flags on the target bean;
            // none posted (the table's page links) leaves no row of the shown page selected.
            selected = SelectionUtils.getSelectedIndices(dataSet);
            jobTargets.setSelectionFlag(true, (selected != null) ? selected : new int[0]);
        }
        return jobTargets;
    }

   /**
     * Remove the selected targets from the job target list.
     */
    public static EventResult doRemoveTargets(BajaContext bajaContext,
                                              Page page,
                                              PageEvent event)
    {
        // Form values are saved first so text typed on the page survives the removal round trip.
        _saveDefinitionInfo(bajaContext, page, event);
        TargetListUIBean jobTargets = 
            setSelectionFromRequest(bajaContext, event);
        if (jobTargets != null)
        {
            jobTargets.removeSelectedItems(); 
            // Once the last target is removed, forget the target type,
            // unless an existing job is being edited.
            String creAction = (String)page.getProperty("action");
            boolean isEdit = ("editJob".equals(creAction));
            // getMax of 0 means the list is now empty. Outside an edit the stored base type is
            // dropped, so any type can be picked next. During an edit it stays, so new targets
            // must match it in checkType.
            if (0 == jobTargets.getMax() && false == isEdit)
            {
                HttpServletRequest request = bajaContext.getServletRequest();
                Hashtable defin =
                    (Hashtable)request.getSession().getAttribute(JOB_DEFINITION);
                // The definition table exists here because the bean was found inside it.
                defin.remove(TARGET_TYPE);
            }
            // Removal can shorten the list, so the bean's own adjusted start row is carried to the
            // next render.
            page.setProperty("startRow",
                "" + jobTargets.getStart());
        }
        return new EventResult(page);
    }


    public static EventResult doSort(BajaContext bajaContext,
                                     Page page,
                                     PageEvent event)
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        String value = event.getParameter("value");
        Object state = event.getParameter("state");
        // Toggles the direction. An incoming "ascending" becomes "descending", and anything else,
        // including null on the first click, becomes "ascending".
        String stateVal = "ascending".equals(state) ? "descending" : "ascending";

        page.setProperty("value", value);
        page.setProperty("state", stateVal);

        TargetListUIBean jobTargets = 
            getTargetListUIBean(request, null, false);
        if (jobTargets != null)
        {
	    // The column is looked up by the same key the page uses for sorting, and the stored
	    // direction is applied to the bean directly.
	    int columnIndex = jobTargets.getColumnIndex(value);
            boolean isAscending = !stateVal.equals("descending") ;
            jobTargets.sort(columnIndex, isAscending);
        }

        return new EventResult(page);

    }

    /**
     * Writes only non-null values. Hashtable rejects null, and skipping keeps the earlier entry,
     * so a field absent from a request does not erase what was saved before.
     */
    private static void putInTable(Hashtable table,
                                   Object key,
                                   Object value)
    {
        // The masked placeholder coming back from the page means the value is unchanged. The
        // stored real value is kept, and IllegalStateException is thrown if no value was stored
        // under that key.
        if (DUMMY_PASSWORD.equals(value))
        {
            // Hopefully we have a password in the hashtable using this
            // key already.
            if (table.get(key) == null)
            {
                throw 
                    new IllegalStateException(
                        "dummy value without true value for " + key);
            } 
            // Don't overwrite the value with a dummy password - just leave it
            // as is in there.
            return;
        }
        
        if (value != null)
        {
            table.put(key, value);
        }
    }

    /**
     * Add the contents of a Hashtable to a DataObject.
     * Follows the convention of putting dummy values in place of
     * passwords for security reasons.
     */
    private static void addTableToData(Hashtable table,
                                       DictionaryData data)
    {
        // Every entry is copied, including non-string values such as the Target[] array and the
        // picked-target bean. Only the two password keys are replaced by DUMMY_PASSWORD.
        if (table != null)
        {
            for(Enumeration keys = table.keys(); keys.hasMoreElements();)
            {
                Object key = keys.nextElement();
                Object value = table.get(key);

                // Follow convention for dummy/true passwords
                if (key.equals(JOB_HOSTPASSWORD) ||
                    key.equals(JOB_DBPASSWORD))
                {
                    value = DUMMY_PASSWORD;
                }
                data.put(key, value);
            }
        }
    }

    /**
     * Clear the job definition and the schedule from the session.
     */
    public static void clearInfo(HttpSession session)
    {
        // Removes the definition table, and with it the picked-target bean it holds, plus the
        // schedule bean. The job bean and selectedExecId session attributes are not touched here.
        session.removeAttribute(JOB_DEFINITION);
        session.removeAttribute("JOBS_SCH-scheduleBean");
    }


    /**
     * Collect the page properties that are carried over to the next page.
     */
    private static Hashtable getPageProerties(Page page)
    {
        // Gathers the nine page properties that must survive a redirect to the next job page. Each
        // is added only when non-null, because Hashtable rejects null values.
        String jobType = (String)page.getProperty("jobType");
        String showSide = (String)page.getProperty("showCredsSide");
        String creAction = (String)page.getProperty("action");
        String jobId = (String)page.getProperty("jobId");
        String jobName = (String)page.getProperty("jobName");
        String retDest = (String)page.getProperty("returnDest");
        String ctxType = (String)page.getProperty("ctxType");
        String numTargets = (String)page.getProperty(JobCreateData.NUM_TARGETS);
        String canEditParams = (String)page.getProperty("canEdit");

        Hashtable pageParams = new Hashtable(7,7);

        if (jobType != null) pageParams.put("jobType", jobType);
        if (showSide != null) pageParams.put("showCredsSide", showSide);
        if (creAction != null) pageParams.put("action", creAction);
        if (jobId != null) pageParams.put("jobId", jobId);
        if (jobName != null) pageParams.put("jobName", jobName);
        if (retDest != null) pageParams.put("returnDest", retDest);
        if (ctxType != null) pageParams.put("ctxType", ctxType);
        if (numTargets != null) pageParams.put(JobCreateData.NUM_TARGETS, numTargets);
        if (canEditParams != null) pageParams.put("canEdit", canEditParams);

        return pageParams;
    }


    /**
     * Save the definition info to the session and go on to the schedule page.
     */
    public static EventResult saveDefinitionInfo(BajaContext bajaContext,
                                                 Page page,
                                                 PageEvent event)
    {
        // A null result means the definition was saved without error, so the flow continues to the
        // schedule page. A non-null result is an error page from the target checks and is returned
        // as is, so the definition page redisplays with the message.
        EventResult result = _saveDefinitionInfo(bajaContext, page, event);
        if (result == null)
        {
            Hashtable pageParams = getPageProerties(page);
            Page newPage = new Page("jobs/jobScheduleDef", pageParams);
            newPage = RedirectUtils.getRedirectPage(bajaContext, newPage);
            result = new UIEventResult(newPage);
        }
        return result;
    }

    /**
     * Save the definition info and go to the subtab chosen by the access controller.
     */
    public static EventResult onAccessSubtab(BajaContext bajaContext,
                                             Page page,
                                             PageEvent event)
    {
        // Same save-then-navigate pattern as saveDefinitionInfo. The next page name comes from the
        // AccessController, which is created and kept in the session on first use.
        EventResult result = _saveDefinitionInfo(bajaContext, page, event);
        if (result == null)
        {
            HttpServletRequest request = bajaContext.getServletRequest();
            HttpSession session = request.getSession();
            ConnectionService connSrv =
                (ConnectionService)ServiceUtil.getService(bajaContext,
                    ConnectionService.class.getName());

            AccessController accessController = 
                (AccessController)session.getAttribute("accessController");
            if (accessController == null)
            {
                accessController = new AccessController();
                session.setAttribute("accessController", accessController);
            } 
            String strNewPage = 
                accessController.onAccessSubtab(connSrv, request);

            Hashtable pageParams = getPageProerties(page);
            Page newPage = new Page(strNewPage, pageParams);
            newPage = RedirectUtils.getRedirectPage(bajaContext, newPage);
            result = new UIEventResult(newPage);
        } 
        
        return result; 
    }

    /**
     * Replace occurrences of substring in source with given replacement.
     */
    private static String replaceSubstring(String source, String fromSubstring, String toSubstring)
    {
        // Copies the text between matches and the replacement into a buffer. For example, "a\r\nb"
        // with "\r\n" replaced by "\n": the match at index 1 appends "a" and "\n", start becomes
        // 3, no further match is found, and the tail "b" gives "a\nb". fromSubstring must be
        // non-empty, because start advances by its length.
        if (source == null)
        {
            return null; 
        } 
        StringBuffer destBuffer = new StringBuffer();
        int end, start = 0;
        int fromLen = fromSubstring.length();

        for (end = source.length();
            0 <= (end = source.indexOf(fromSubstring, start));
            start = end + fromLen)
        {
            destBuffer.append(source.substring(start, end));
            destBuffer.append(toSubstring);
        } 
        // start stays 0 only when no match was found, since each match moves start past it. The
        // original string is then returned without copying.
        if (start == 0)
        { // no replacements
            return source; 
        }
        destBuffer.append(source.substring(start));
        return destBuffer.toString(); 
    }

    /**
     * Save user info from the event into the session.
     */
    private static EventResult _saveDefinitionInfo(BajaContext bajaContext,
                                                   Page page,
                                                   PageEvent event)
    {
        // If we are view-only, do nothing.
        String canEditParams = page.getProperty("canEdit");
        // View-only pages save nothing and return null, so the calling handler goes on with its
        // navigation or submit step.
        boolean viewOnlyData = Boolean.FALSE.toString().equals(canEditParams);

        if (viewOnlyData == true)
        {
            return null; 
        } 
        String jobType = page.getProperty("jobType");

        // Each event parameter is null when the field was not posted. putInTable then keeps the
        // stored value.
        String jobName = event.getParameter("jobName");
        String jobDesc = event.getParameter("jobDesc");
        String jobScript = event.getParameter("jobScript");
        String jobOSScript = event.getParameter("jobOSScript");
        String jobArgs = event.getParameter("jobArgs");
  
        String jobTargetsFmt = event.getParameter(JobCreateData.JOB_TARGETS_FORMATTED);


        // Replace any carriage return/line feed pair with a line feed only,
        // so that server side processing only has to deal with \n.
        jobScript = replaceSubstring(jobScript, "\r\n", "\n");
        jobOSScript = replaceSubstring(jobOSScript, "\r\n", "\n");

        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(bajaContext,
                                                      ConnectionService.class.getName());

        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        String creAction =
            (String)page.getProperty("action");
        // The job bean is shared through the session. If it is absent, it is built by
        // CreateController, with the action defaulting to createNew.
        JobBean jobBean = (JobBean)session.
                getAttribute("eml.jobs.jobUIBean");
        try {
          if (jobBean == null)
          {
            if (creAction == null)
            {
              creAction = "createNew"; 
            } 
            jobBean = CreateController.initJobBean(request, connSrv, 
              creAction, canEditParams);
          } 
        }
        catch (SQLException sq)
        { 
            // Ignored: the job bean is only needed for the job name here.
        } 
        // Falls back to the page's jobName when the form did not post one. The name is then
        // trimmed and upper-cased, so " nightly run " is stored as "NIGHTLY RUN" in both the job
        // bean and the definition table.
        if (jobName == null)
        {
            jobName = (String)page.getProperty("jobName");
        }
        if (jobName != null)
        {
          jobName = jobName.trim();
          jobName = jobName.toUpperCase();
        } 
        jobBean.setJobName(jobName);
        // Posted credential fields go into the credentials bean owned by the job bean, not into
        // the definition table.
        jobBean.getJobCredsBean().setCredsInfo(event);
        // shouldQuoteCommand is false because the form's script field already holds a complete
        // command line.
        return _saveDefinitionInfo(bajaContext.getServletRequest(),
                                   jobType, jobName, jobDesc,
                                   jobScript, jobOSScript,
                                   jobArgs, jobTargetsFmt,
                                   false);
    }

    /**
     * Any backslash within quotes needs to be escaped for
     * proper parsing by java.io.StreamTokenizer.
     */
    private static String escapeBackSlashesInQuotedSections(String commandLine)
    {
            // Check if there is possibly nothing to do.
            if ((commandLine == null)   ||
                (commandLine.indexOf(BACKSLASH) == -1) ||
                ((commandLine.indexOf(SINGLE_QUOTE) == -1) &&
                (commandLine.indexOf(DOUBLE_QUOTE) == -1)))
                            {
                                    // Returns the input unchanged when it is null, has no
                                    // backslash, or has no quote of either kind, because then no
                                    // quoted section can contain a backslash.
                                    return commandLine;
                            }

            // quoteChar is 0 outside quotes and otherwise holds the quote that opened the section,
            // so the other quote kind inside it is literal text. For example, cmd "C:\dir" becomes
            // cmd "C:\\dir". Backslashes outside quotes are word characters to the tokenizer and
            // stay single.
            char quoteChar = 0;
            StringBuffer convertedCommandLine = new StringBuffer(commandLine);
            for (int pos = 0; pos < convertedCommandLine.length(); pos++)
            {
                    char ch = convertedCommandLine.charAt(pos);
                    if (quoteChar != 0)
                    {
                            // Inside a quoted section.
                            if (ch == BACKSLASH)
                            {
                                    // Escape the backslash and advance to the next character.
                                    convertedCommandLine.replace(pos, pos+1, TWO_BACKSLASHES);
                                    // Skips the second backslash just inserted, so it is not
                                    // doubled again. The loop's own increment then moves past the
                                    // pair.
                                    pos++;
                            }
                            else if (ch == quoteChar)
                            {
                                    quoteChar = 0;
                            }
                    }
                    else if ( ( ch == DOUBLE_QUOTE) || (ch == SINGLE_QUOTE) )
                    {
                            quoteChar = ch;
                    }
            }
            return convertedCommandLine.toString();
    }


    /**
     * Parse the command line into os command and os args.
     *
     * The first token is returned as the OS command; the remaining
     * tokens are put into argsBuffer, separated by commas.
     * Also checks the tokens and the OS script for invalid properties.
     */
    private static String parseCommandLine(String osCommand, StringBuffer argsBuffer, String basicTargetType, String osScript)
    {
        // Splits the command line into the command and its arguments. Each token, with its quotes
        // removed, is checked for substitution properties, and %scriptsdir% is allowed here. After
        // the loop, the OS script is checked with %scriptsdir% disallowed. For example, ls -l "my
        // dir" returns "ls" and leaves "-l,my dir" in argsBuffer.
        StreamTokenizer st =
            new StreamTokenizer(new StringReader(osCommand));

        // Clears StreamTokenizer's default syntax, so digits are not parsed as numbers and '/'
        // does not start a comment.
        st.resetSyntax();

        // Characters up to and including space are whitespace, the rest are word characters.
        st.whitespaceChars(0, 32);
        // The quote characters are set after the word range so they override it. StreamTokenizer
        // treats characters above 255 as word characters as well.
        st.wordChars(33, 255);
        st.quoteChar('\'');
        st.quoteChar('"');

        // The buffer is emptied first, so only this command line's arguments end up in it.
        argsBuffer.setLength(0);

        int numTokens = 0; 
        String[] propsArray = null; 
        // The "host" base uses the host property list, and every other base type uses the database
        // list.
        if ("host".equals(basicTargetType))
        {
            propsArray = s_hostProps;
        }
        else
        { // must be db 
            propsArray = s_dbProps;
        } 
        try
        {
            while (st.nextToken() != StreamTokenizer.TT_EOF)
            {
                numTokens++;
                String token = st.sval;
                checkForInvalidProperties(token, JOB_SCRIPT, propsArray, ALLOW_SCRIPTSDIR_PROP); 
                if (numTokens == 1)
                {
                    // First token is command
                    osCommand = token;
                }
                else
                {
                    // Subsequent tokens are args
                    if (numTokens > 2) argsBuffer.append(",");

                    argsBuffer.append(token);
                }
            }

            // Also check the OS script.
            checkForInvalidProperties(osScript, JOB_OSSCRIPT, propsArray, DISALLOW_SCRIPTSDIR_PROP); 
        }
        catch (IOException ioe)
        {
            // This shouldn't ever happen - we are parsing a String !
        }
        // A blank command line yields no tokens, so the input string is returned unchanged as the
        // command and the args buffer stays empty.
        return osCommand;
    }

    /**
     * Put quotes around a string only when necessary
     * i.e. if there are any spaces, single quotes, and/or double quotes.
     */
    public static String quoteIfNecessary(String token)
    {
        // Quotes only when needed. For example, my file becomes "my file", say "hi" becomes 'say
        // "hi"', and it's becomes "it's". Tokens without spaces or quotes are returned unchanged.
        boolean containsSpace = token.indexOf(' ') >= 0;
        boolean containsSingleQuote = token.indexOf('\'') >= 0;
        boolean containsDoubleQuote = token.indexOf('"') >= 0;
        if (!containsSpace && !containsSingleQuote && !containsDoubleQuote) return token;

        // Use single quotes if the token contains a double quote, else double quotes.
        if (containsDoubleQuote) return "'" + token + "'";
        return "\"" + token + "\"";
    }

    /**
     * Convert comma delimited arguments (jobArgs) to a space separated
     * command line string, quoting each argument where necessary.
     */
    public static String convertJobArgsToCommandLine(String jobArgs)
    {
        // StringTokenizer skips empty fields. For example, "-l,, my dir" yields "-l" and "my dir",
        // which join into -l "my dir". An empty string gives an empty result.
        StringTokenizer st =
            new StringTokenizer(jobArgs, ",");

        StringBuffer argsBuffer = new StringBuffer("");

        while (st.hasMoreTokens())
        {
          String token = st.nextToken().trim();
          token = quoteIfNecessary(token);
          argsBuffer.append(token + " ");
        } 
        
        return argsBuffer.toString().trim(); 
    }

    /**
     * Store the definition info in the session job definition table.
     */
    private static EventResult _saveDefinitionInfo(HttpServletRequest request,
                                                   String jobType,
                                                   String jobName,
                                                   String jobDesc,
                                                   String jobScript,
                                                   String jobOSScript,
                                                   String jobArgs,
                                                   String jobTargetsFmt,
                                                   boolean shouldQuoteCommand)
    {
        // Stores one save of the definition in the session table. For script job families it also
        // refreshes the Target[] array from the picked-target bean, then checks that a group
        // target is alone. The table is written before that check, so values are kept even when an
        // error result comes back.
        HttpSession session = request.getSession();

        if (m_log.isDebugEnabled())
        {
            m_log.debug("saveDefinitionInfo:jobType:         " + jobType);
            m_log.debug("saveDefinitionInfo:jobName:         " + jobName);
            m_log.debug("saveDefinitionInfo:jobDesc:         " + jobDesc);
            m_log.debug("saveDefinitionInfo:jobScript:       " + jobScript);
            m_log.debug("saveDefinitionInfo:jobOSScript:     " + jobOSScript);
            m_log.debug("saveDefinitionInfo:jobArgs:         " + jobArgs);
        }

        Hashtable table = (Hashtable)session.getAttribute(JOB_DEFINITION);
        if (table == null)
        {
            table = new Hashtable();
        }

        // Starts as an empty array, so non-script job types, or script jobs with no bean yet,
        // store an empty target list and not null.
        Target[] targets = new Target[0];
        TargetListUIBean targetBean = null;
        boolean isSQLPlus = jobType.startsWith(JOB_TYPE_SQLSCRIPT);
        boolean isOSCommand = jobType.startsWith(JOB_TYPE_OSCOMMAND);
        if (isSQLPlus || isOSCommand)
        {
            // A posted formatted list replaces the current picks completely. Without one, the
            // existing bean, if any, is reused as is.
            if (jobTargetsFmt != null)
            {
                targetBean = getTargetListUIBean(request, null, true);
                targetBean.clear();
                targetBean.addFromString(jobTargetsFmt);
            }
            else
            {
                targetBean = getTargetListUIBean(request, null, false);
            }
            if (targetBean != null)
            {
                targets = targetBean.getTargets();
            }
            // Applies only when the stored command and args rows were loaded separately. For
            // example, a stored command C:\Program Files\x.exe with args "a,b c" becomes
            // "C:\Program Files\x.exe" a "b c".
            if (isOSCommand && shouldQuoteCommand)
            {
                // Rebuild a single command line from the command and its args
                jobScript = quoteIfNecessary(jobScript);
                if (jobArgs != null)
                {
                    jobScript = jobScript + " " + convertJobArgsToCommandLine(jobArgs);
                }
            }
        }

        putInTable(table, "jobType", jobType);
        putInTable(table, "jobName", jobName);
        putInTable(table, JOB_DESC, jobDesc);
        putInTable(table, JOB_SCRIPT, jobScript);
        putInTable(table, JOB_OSSCRIPT, jobOSScript);
        putInTable(table, JOB_ARGS, jobArgs);
        putInTable(table, JOB_TARGETS, targets);

        // Storing the table again registers a newly created one. For an existing table it is the
        // same object.
        session.setAttribute(JOB_DEFINITION, table);

        if (targetBean != null)
        {
            EventResult result = singletonGroupCheck(request, targetBean);
            if (result != null)
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Build the target search bean for adding targets to the job.
     */
    private static TargetSearchUIBean getTargetSearchUIBean(String beanID,
                                                            String jobType,
                                                            String targetType,
                                                            boolean showGroup,
                                                            int nTargets,
                                                            HttpServletRequest request,
                                                            Page page,
                                                            PageEvent event)
    {
        // Builds the search bean for the target selection page. Its return URL leads back to
        // jobCreateDef with the carried page properties, the bean id and the doAddTargets event,
        // so the picks come back to doAddTargets.
        TargetSearchUIBean bean = new TargetSearchUIBean();

        // Return to the definition page with the doAddTargets event
        String returnPage = ServletUtil.getServletContextPath(request, "jobs/jobCreateDef");
        Hashtable returnParams = getPageProerties(page);
        returnParams.put("targetSearchId", beanID);
        Hashtable returnEvent = new Hashtable();
        returnEvent.put("event", "doAddTargets");
        returnPage = PageUtil.getDestination(returnPage, returnParams, returnEvent);
        bean.setReturnURL(returnPage);

        ArrayList ctypes = new ArrayList();
        ArrayList atypes = new ArrayList();
        // An empty target type offers every choice. Host types are added only for the exact OS
        // command job type, while database types are added for any job type.
        if (targetType.equals(""))
        {
            boolean isOSCommand = JOB_TYPE_OSCOMMAND.equals(jobType);
            if (isOSCommand)
            {
                ctypes.add("host");
                ctypes.add("cluster");
                atypes.add("host_group");
                atypes.add("host");
                atypes.add("cluster");
            }
            ctypes.add("oracle_database");
            ctypes.add("rac_database");
            atypes.add("composite");
            atypes.add("oracle_database_group");
            atypes.add("oracle_database");
            atypes.add("rac_database");
        }
        else if ("host".equals(targetType))
        {
            // Searching groups offers a single group type, with its member types as child types.
            // Otherwise only single targets are offered, and cluster or RAC database only when the
            // target count is 1 or unknown.
            if (showGroup)
            {
                ctypes.add("host");
                ctypes.add("cluster");
                atypes.add("host_group");
            }
            else
            {
                atypes.add("host");
                // Clusters are offered only when the target count is exactly one, or unknown.
                if ((nTargets < 0) || (nTargets == 1))
                {
                    atypes.add("cluster");
                }
            }
        }
        else if ("oracle_database".equals(targetType))
        {
            if (showGroup)
            {
                ctypes.add("oracle_database");
                ctypes.add("rac_database");
                atypes.add("oracle_database_group");
            }
            else
            {
                atypes.add("oracle_database");
                // RAC databases are offered only when the target count is exactly one, or unknown.
                if ((nTargets < 0) || (nTargets == 1))
                {
                    atypes.add("rac_database");
                }
            }
        }
        else if ("cluster".equals(targetType))
        {
            atypes.add("cluster");
        }
        else
        {
            // Any target type other than "", host, oracle_database, cluster or rac_database throws
            // IllegalArgumentException, including a composite type.
            if (!"rac_database".equals(targetType))
            {
                throw new IllegalArgumentException("invalid target type '" + targetType + "'");
            }
            atypes.add("rac_database");
        }

        // The "all types" choice is offered only for counts above one in absolute value. For
        // example, -1 (unknown), 0 and 1 give false, while 3 gives true.
        boolean showAllChoice = Math.abs(nTargets) > 1;
        TargetTypesOption ttOption = new TargetTypesOption(atypes, null, showAllChoice);
        bean.setTargetTypesOption(ttOption);
        ttOption = new TargetTypesOption(ctypes, null, false);
        bean.setChildTypesOption(ttOption);

        // The display flags are set only for a specific type. A group search shows by members only
        // and allows a single selection, while a non-group search enables the other views and
        // multiple selection.
        if (!targetType.equals(""))
        {
            bean.setShowByNone(!showGroup);
            bean.setShowByMembership(!showGroup);
            bean.setShowByMembers(showGroup);
            bean.setShowByHosts(!showGroup);
            bean.setIsMultipleSelection(!showGroup);
        }

        // Navigation path back to this page
        Vector vLinks = new Vector();
        JobLinkFactory.addJobLinks(vLinks);
        // The navigation path ends with a link back to this page, titled with the header the page
        // posted, followed by a link to the search page.
        Link myLink = new Link();
        myLink.setName("jobs/jobCreateDef");
        myLink.setText(event.getParameter("header"));
        myLink.setDestination(returnPage);
        vLinks.add(myLink);
        Link searchLink = new Link();
        searchLink.setName("target/targetSelection");
        ResourceBundle bundle =
                NLSUtil.getBundle(
                        (JobsResource.class).getName(),
                        request);
        searchLink.setText(bundle.getString("CREATE_JOB_ADD_TARGETS"));
        vLinks.add(searchLink);
        Link[] aLinks = new Link[vLinks.size()];
        vLinks.copyInto(aLinks);
        bean.setNavPath(aLinks);

        return bean;
    }

    /**
     * Check that the chosen target type is compatible with the already
     * picked targets. Returns an error result, or null if compatible.
     */
    public static EventResult checkType(BajaContext bajaContext,
                                        String currentType)
    {
        // Checks the requested type against the stored base type. Without a stored type, any type
        // passes. Cluster and RAC database are compared as host and oracle_database, so stored
        // "host" with "cluster" passes and stored "host" with "oracle_database" fails. A group or
        // composite type on either side always fails while a type is stored.
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        Hashtable defin = (Hashtable)session.getAttribute(JOB_DEFINITION);
        String prevTargetType = null;
        if (defin != null)
        {
            prevTargetType = (String)defin.get(TARGET_TYPE);
        }
        if (prevTargetType != null)
        {
            String errorID = null;
            if (!"host_group".equals(prevTargetType) &&
                !"oracle_database_group".equals(prevTargetType) &&
                !"composite".equals(prevTargetType) &&
                !"host_group".equals(currentType) &&
                !"oracle_database_group".equals(currentType) &&
                !"composite".equals(currentType))
            {
                // Compare base types only
                if ("cluster".equals(prevTargetType))
                {
                    prevTargetType = "host";
                }
                if ("cluster".equals(currentType))
                {
                    currentType = "host";
                }
                if ("rac_database".equals(prevTargetType))
                {
                    prevTargetType = "oracle_database";
                }
                if ("rac_database".equals(currentType))
                {
                    currentType = "oracle_database";
                }
                // An empty or null currentType, the all-types choice, never equals a stored base
                // type. For example, stored "host" with "" gives ONE_TYPE_RESTRICTION.
                if (!prevTargetType.equals(currentType))
                {
                    errorID = "ONE_TYPE_RESTRICTION";
                }
            }
            else
            {
                errorID = "ONE_GROUP_RESTRICTION";
            }
            if (errorID != null)
            {
                UIEventResult errResult = new UIEventResult(null);
                MessageData data = new MessageData();
                ResourceBundle bundle =
                        NLSUtil.getBundle(
                                (JobsResource.class).getName(),
                                bajaContext.getServletRequest());
                String error = bundle.getString(errorID);
                data.addError(null, error, null, null, null);
                errResult.setDataProvider(data.toDataProvider());
                return errResult;
            }
        }
        return null;
    }

    /**
     * Save the definition info and go to the target search page.
     */
    public static EventResult addTargets(BajaContext bajaContext,
                                         Page page,
                                         PageEvent event)
    {
        // Saves the form, validates the requested type, caches a fresh search bean and redirects
        // to the target selection page. An error from either check is returned so the definition
        // page redisplays with the message. The event must carry the targetType parameter, because
        // its value is compared with equals.
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        EventResult result = _saveDefinitionInfo(bajaContext, page, event);
        String targetType = event.getParameter(TARGET_TYPE);
        if (result == null)
        {
            result = checkType(bajaContext, targetType);
        }
        if (result == null)
        {
            // The id uses the raw requested type, before group mapping. For example,
            // "createJob5.host_group" later makes doAddTargets store "host_group" as the
            // definition's target type.
            String beanID = m_s_BEAN_ID + m_s_bean_count++;
            if (!targetType.equals(""))
            {
                beanID = beanID + m_s_BEAN_ID_DELIM + targetType;
            }
            String jobType = getJobType(page);
            boolean showGroup = false;
            // Group requests search with the member base type and showGroup set. The raw group
            // name survives only inside the bean id.
            if ("host_group".equals(targetType))
            {
                targetType = "host";
                showGroup = true;
            }
            else if ("oracle_database_group".equals(targetType))
            {
                targetType = "oracle_database";
                showGroup = true;
            }
            int nTargets = JobUtil.getInt(page.getProperty(NUM_TARGETS), -1);
            TargetSearchUIBean bean =
                getTargetSearchUIBean(beanID, jobType, targetType, showGroup,
                                      nTargets, request, page, event);
            CacheManager cacheMgr =
                (CacheManager)ServiceUtil.getService(bajaContext,
                                                     CacheManager.class.getName());
            // Cached with the longest possible lifetime. doAddTargets removes it once the picks
            // are taken.
            cacheMgr.setCachedObject(session, beanID, bean, Long.MAX_VALUE);

            Hashtable searchParam = new Hashtable(1, 1);
            searchParam.put("targetSearchId", beanID);
            String pageName = URLUtil.getURL("target/targetSelection", null, searchParam);
            Page newPage = new Page(pageName);
            newPage = RedirectUtils.getRedirectPage(bajaContext, newPage);
            result = new UIEventResult(newPage);
        }
        return result;
    }

    /**
     * Add the targets picked on the target search page to the job targets.
     */
    public static EventResult doAddTargets(BajaContext bajaContext,
                                           Page page,
                                           PageEvent event)
    {
        // Handles the return from the target search page. It takes the cached bean named by the
        // targetSearchId page property, adds its selected targets to the job's list and removes
        // duplicates. A missing cached bean, for example after a repeated return, gives null and
        // changes nothing.
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(bajaContext,
                                                 CacheManager.class.getName());
        String beanID = page.getProperty("targetSearchId");
        // The target type, if any, follows the delimiter in the bean id
        int posDelim = beanID.indexOf(m_s_BEAN_ID_DELIM);
        String targetType = "";
        // The type after the delimiter was fixed when the search started. Without one, the type of
        // the first selected target is used instead.
        if (posDelim >= 0)
        {
            targetType = beanID.substring(posDelim + 1);
        }
        TargetSearchUIBean bean =
            (TargetSearchUIBean)cacheMgr.getCachedObject(session, beanID);
        if (bean == null)
        {
            return null;
        }
        cacheMgr.removeCachedObject(session, beanID);

        ArrayList addedTargets = bean.getSelectedTargetsList();
        if (addedTargets != null && !addedTargets.isEmpty())
        {
            if (targetType.equals(""))
            {
                HashMap target0 = (HashMap)addedTargets.get(0);
                targetType = (String)target0.get("TARGET_TYPE");
            }
            // Resets the page sort properties to display name, ascending, for the next render.
            page.setProperty("value", "DISPLAY_NAME");
            page.setProperty("state", "ascending");
            TargetListUIBean targetBean = getTargetListUIBean(request, targetType, true);
            targetBean.addMultipleItems(addedTargets);
            targetBean.removeDuplicates();
            EventResult result = singletonGroupCheck(request, targetBean);
            if (result != null)
            {
                return result;
            }
        }
        return new EventResult(page);
    }

    /**
     * A group or composite target must be the only target of the job.
     */
    private static EventResult singletonGroupCheck(HttpServletRequest request,
                                                   TargetListUIBean targetBean)
    {
        // Uses the bean's selection flags as scratch space to count group and composite targets. A
        // group together with any other target returns an error. Flags are cleared again only when
        // the check passes, so on the error path the group rows stay flagged.
        int found = 0;
        targetBean.clearSelectionFlag(false);
        found += targetBean.selectItems("TARGET_TYPE", "host_group");
        found += targetBean.selectItems("TARGET_TYPE", "oracle_database_group");
        found += targetBean.selectItems("TARGET_TYPE", "composite");
        if (found > 0 && targetBean.getMax() > 1)
        {
            UIEventResult errResult = new UIEventResult(null);
            MessageData data = new MessageData();
            ResourceBundle bundle =
                    NLSUtil.getBundle(
                            (JobsResource.class).getName(),
                            request);
            String error = bundle.getString("CREATE_JOB_TARGETS_OR_GROUP");
            data.addError("", null, null, null, error);
            errResult.setDataProvider(data.toDataProvider());
            return errResult;
        }
        targetBean.clearSelectionFlag(false);
        return null;
    }

    /**
     * Get the target list bean from the job definition, optionally creating it.
     * A non-null target type is stored as the definition's base target type.
     */
    private static TargetListUIBean getTargetListUIBean(HttpServletRequest request,
                                                        String targetType,
                                                        boolean createIfNone)
    {
        // Returns the picked-target bean stored inside the definition table and creates the table
        // if it is missing. A non-null type is mapped to its base (cluster to host, rac_database
        // to oracle_database) and overwrites the stored type, while null leaves it as is.
        HttpSession session = request.getSession();
        Hashtable defin = (Hashtable)session.getAttribute(JOB_DEFINITION);
        if (defin == null)
        {
            defin = new Hashtable();
            session.setAttribute(JOB_DEFINITION, defin);
        }
        if ("cluster".equals(targetType))
        {
            targetType = "host";
        }
        if ("rac_database".equals(targetType))
        {
            targetType = "oracle_database";
        }
        if (targetType != null)
        {
            defin.put(TARGET_TYPE, targetType);
        }
        TargetListUIBean jobTargets = (TargetListUIBean)defin.get(JOB_TARGETS_PICKED);
        // A bean is created only when asked for, so read-only callers get null before any target
        // is added. A new bean is sorted on its first column, with a minimum row of 1.
        if (createIfNone && jobTargets == null)
        {
            Locale locale = NLSUtil.getClientLocale(request);
            jobTargets = new TargetListUIBean(locale, 10);
            jobTargets.sort(0);
            jobTargets.setMin(1);
            defin.put(JOB_TARGETS_PICKED, jobTargets);
        }
        return jobTargets;
    }

    /**
     * Save the definition info and submit the job.
     */
    public static EventResult submitDefinition(BajaContext bajaContext,
                                               Page page,
                                               PageEvent event)
    {
        // Same save-then-act pattern as the other handlers. The action itself is chosen in
        // submitJob from the "event" parameter.
        EventResult result = _saveDefinitionInfo(bajaContext, page, event);
        if (result == null)
        {
            result = submitJob(bajaContext, page, event);
        }
        return result;
    }

    /**
     * Submit, edit or save the job according to the event, and redirect
     * to the return page.
     */
    public static EventResult submitJob(BajaContext bajaContext,
                                        Page page,
                                        PageEvent event)
    {
        // Routes by the "event" parameter: saveToLibrary saves to the library, submitAndSave does
        // both, a submit of an edited library job creates a new job, and everything else submits
        // or edits. It then builds the redirect. SQL, schedule and invalid-property failures
        // become error pages, and the connection is closed in every case.
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        OracleConnection conn = null;
        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(bajaContext,
                                                      ConnectionService.class.getName());
        String eventName = event.getParameter("event");
        try
        {
            conn = (OracleConnection)connSrv.getConnection(request);
            String ctxType = page.getProperty("ctxType");
            String creAction = page.getProperty("action");
            boolean isEdit = "editJob".equals(creAction);
            // The job id is passed on only for an edit, so every other action creates a new job or
            // library entry.
            String jobId = null;
            if (isEdit)
            {
                jobId = page.getProperty("jobId");
            }
            String canEditParams = page.getProperty("canEdit");
            JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
            if (jobBean == null)
            {
                jobBean = CreateController.initJobBean(request, connSrv,
                    creAction, canEditParams);
            }

            // Credentials are not needed to save to the library
            if (!"saveToLibrary".equals(eventName))
            {
                Hashtable errors = new Hashtable();
                JobCredsBean.validateCredentials(jobBean.getJobCredsBean(), false,
                    request, connSrv, errors);
                if (errors != null && !errors.isEmpty())
                {
                    return JobCredsBean.toMessageData(request, errors);
                }
            }

            Hashtable pageParam;
            if ("saveToLibrary".equals(eventName))
            {
                pageParam = saveJob(conn, request, jobId);
            }
            else if ("submitAndSave".equals(eventName))
            {
                pageParam = submitAndSave(conn, request, jobId);
            }
            else if ("ctxLibrary".equals(ctxType) && isEdit && "submit".equals(eventName))
            {
                // Submitting an edited library job creates a new job
                pageParam = submitJob(conn, request, null);
            }
            else
            {
                pageParam = submitJob(conn, request, jobId);
            }

            // The context type travels to the next page, with a parameter table created when the
            // chosen path returned none.
            if (ctxType != null)
            {
                if (pageParam == null)
                {
                    pageParam = new Hashtable(1, 1);
                }
                pageParam.put("ctxType", ctxType);
            }

            String retDest = null;
            if (isEdit)
            {
                retDest = page.getProperty("returnDest");
                // When page parameters exist, they replace the query string of the return
                // destination. For example, "jobs/jobDetail?a=1" becomes "jobs/jobDetail". A "?"
                // at index 0 is kept, because only i > 0 cuts.
                if (retDest != null && pageParam != null)
                {
                    // Drop the query string, the page params replace it
                    int i = retDest.indexOf("?");
                    retDest = i > 0 ? retDest.substring(0, i) : retDest;
                }
            }
            if (retDest == null)
            {
                retDest = "jobs/jobsTable";
            }
            Page newPage = new Page(retDest, pageParam);
            newPage = RedirectUtils.getRedirectPage(bajaContext, newPage);
            // Called after the job work has succeeded and the redirect page is built, before the
            // result is returned.
            CreateController.updateAccess(connSrv, conn, request, eventName, ctxType);
            return new UIEventResult(newPage);
        }
        catch (SQLException e)
        {
            m_log.error("error in JobCreateData.submitJob", e);
            UIEventResult errResult = new UIEventResult(null);
            MessageData data = new MessageData();
            String fieldName = null;
            String linkText = null;
            String excMessage = JobUtil.getSQLExceptionMessage(e, bajaContext.getServletRequest());
            // 20401: error on the job name
            if (e.getErrorCode() == 20401)
            {
                fieldName = "jobName";
                ResourceBundle bundle =
                        NLSUtil.getBundle(
                                (JobsResource.class).getName(),
                                bajaContext.getServletRequest());
                linkText = bundle.getString("CREATE_JOB_NAME");
            }
            data.addError(fieldName, excMessage, null, linkText, null);
            errResult.setDataProvider(data.toDataProvider());
            return errResult;
        }
        catch (IllegalStateException e)
        {
            UIEventResult errResult = new UIEventResult(null);
            MessageData data = new MessageData();
            data.addError(null, JobUtil.getExceptionMessage(e), null, null, null);
            errResult.setDataProvider(data.toDataProvider());
            return errResult;
        }
        catch (InvalidPropertyException e)
        {
            UIEventResult errResult = new UIEventResult(null);
            MessageData data = new MessageData();
            ResourceBundle bundle =
                    NLSUtil.getBundle(
                            (JobsResource.class).getName(),
                            bajaContext.getServletRequest());
            // The field name points the error link at the offending input. The exception message
            // holds the bad property text, at most 40 characters, and is formatted into
            // INVALID_PROPERTY_ERROR.
            String fieldName = e.getFieldName();
            String badPropName = e.getMessage();
            String linkText = bundle.getString("INVALID_PROPERTY_LINK");
            String msg = bundle.getString("INVALID_PROPERTY_ERROR");
            String errMsg = MessageFormat.format(msg, badPropName);
            data.addError(fieldName, errMsg, null, linkText, null);
            errResult.setDataProvider(data.toDataProvider());
            return errResult;
        }
        finally
        {
            JDBCUtil.close(conn);
        }
    }

    /**
     * Submit a new job, or edit the job with the given id.
     */
    public static Hashtable submitJob(OracleConnection conn, HttpServletRequest request, String jobId)
        throws IllegalStateException, SQLException
    {
        // The schedule is checked before anything else is read. The session must hold the
        // definition table with a jobType, because both are dereferenced directly.
        validateScheduleRepeatType(request);

        HttpSession session = request.getSession();
        Hashtable table = (Hashtable)session.getAttribute(JOB_DEFINITION);
        String jobType = (String)table.get("jobType");
        String jobName = (String)table.get("jobName");
        String jobDesc = (String)table.get(JOB_DESC);
        String jobScript = (String)table.get(JOB_SCRIPT);
        String jobOSScript = (String)table.get(JOB_OSSCRIPT);
        String jobArgs = (String)table.get(JOB_ARGS);
        Target[] targets = (Target[])table.get(JOB_TARGETS);

        Parameter[] parameters = new Parameter[0];
        JobCredsBean credBean = JobCredsBean.getJobCredsBean(session);
        // Builds the job parameters for the two script families. Any other job type is submitted
        // with an empty parameter array.
        if (jobType.startsWith(JOB_TYPE_OSCOMMAND))
        {
            String basicTargetType = getBasicTargetType(session, jobType);
            parameters = formatHostJobParameters(jobScript, jobOSScript, credBean, basicTargetType);
        }
        else if (jobType.startsWith(JOB_TYPE_SQLSCRIPT))
        {
            parameters = formatDbJobParameters(jobScript, jobArgs, credBean);
        }

        Page newPage = null;

        // A non-null id edits that job. A null id schedules a new one.
        if (jobId != null)
        {
            return _editJob(conn, request, jobId, jobName, jobType, jobDesc,
                            targets, parameters);
        }
        return _submitJob(conn, request, jobName, jobType, jobDesc,
                          targets, parameters);
    }

    /**
     * Return to the return destination, or the jobs table.
     */
    public static EventResult handleCancel(BajaContext context,
                                           Page page,
                                           PageEvent event)
    {
        // An explicit returnDest is followed without parameters. ctxType is carried only on the
        // default jobs table destination.
        String retDest = page.getProperty("returnDest");
        String ctxType = page.getProperty("ctxType");
        Hashtable props = null;
        if (retDest == null)
        {
            retDest = "jobs/jobsTable";
            if (ctxType != null)
            {
                props = new Hashtable(1, 1);
                props.put("ctxType", ctxType);
            }
        }
        Page newPage = new Page(retDest, props);
        newPage = RedirectUtils.getRedirectPage(context, newPage);
        return new UIEventResult(newPage);
    }

    /**
     * Schedule a new job.
     */
    private static Hashtable _submitJob
       (OracleConnection conn, HttpServletRequest request, String jobName,
        String jobType, String jobDesc, Target[] targets, Parameter[] parameters)
        throws SQLException
    {
        // Schedules a new job in one transaction. If anything fails before the commit, the finally
        // block rolls back. After the commit, the new execution id is stored as selectedExecId and
        // the new job id is handed to the session job bean, which must exist.
        JobManager jobManager = JobManager.instance();
        HttpSession session = request.getSession();

        Schedule sch = CreateController.getSchedule(request);

        JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
        JobCredRecord[] overridenCreds = null;
        String overrideTargetType = null;
        if (credsBean != null)
        {
            // Override credentials are chosen for the job's base target type. With no credentials
            // bean, null is passed.
            overridenCreds = credsBean.getJobOverrideCredentials(getBasicTargetType(session, jobType));
        }
        // Only the exact OS command job type sends a base target type as an override. Every other
        // type sends null.
        if (JOB_TYPE_OSCOMMAND.equals(jobType))
        {
            overrideTargetType = getBasicTargetType(session, jobType);
        }

        // Transaction -safe.
        boolean isCommitted = false;
        try
        {
            // Per the debug output below, index 0 of the returned array is the job id and index 1
            // is the execution id.
            String[] id = jobManager.scheduleJob(conn, jobName, jobType, jobDesc,
                overrideTargetType, targets, parameters, sch, overridenCreds);

            if (m_log.isDebugEnabled())
            {
                m_log.debug("Submitting job " + jobName + " with schedule " + sch);
                m_log.debug("******* Sumbitted Job  ID: " + id[0]);
                m_log.debug("******* Sumbitted Exec ID: " + id[1]);
            }

            conn.commit();
            isCommitted = true;

            if (m_log.isDebugEnabled())
            {
                m_log.debug("schedule job successfully committed");
            }

            session.setAttribute("selectedExecId", id[1]);

            // data for redirect
            Hashtable pageParam = new Hashtable(3, 3);
            pageParam.put("jobName", jobName);
            pageParam.put("execId", id[1]);
            pageParam.put("action", "jobCreated");

            JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
            jobBean.setJobIDUpdateAccess(id[0]);

            return pageParam;
        }
        finally
        {
            if (!isCommitted)
            {
                JDBCUtil.forceTransactionRollback(conn);
            }
        }
    }

    /**
     * Edit an existing (non library) job.
     */
    private static Hashtable _editJob
       (OracleConnection conn, HttpServletRequest request, String jobId, String jobName,
        String jobType, String jobDesc, Target[] targets, Parameter[] parameters)
        throws SQLException
    {
        // Edits an existing non-library job. If its owner cannot be found, no edit runs and the
        // redirect gets only the job name and type, although the job bean still receives the id.
        JobManager jobManager = JobManager.instance();
        HttpSession session = request.getSession();

        Schedule sch = CreateController.getSchedule(request);

        Hashtable pageParam = new Hashtable(5, 1);
        JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
        // The execution id stored earlier in the session is carried into the redirect when it is
        // non-empty.
        String execId = (String)session.getAttribute("selectedExecId");

        pageParam.put("jobName", jobName);
        pageParam.put("jobType", jobType);

        JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
        JobCredRecord[] overridenCreds = null;
        if (credsBean != null)
        {
            overridenCreds = credsBean.getJobOverrideCredentials(getBasicTargetType(session, jobType));
        }

        if (jobId != null)
        {
            String jobOwner = getJobOwnerById(conn, jobId, false);
            // Check whether owner exists
            if (jobOwner != null && !jobOwner.equals(""))
            {
                if (m_log.isDebugEnabled())
                {
                    m_log.debug(" Editing job ID: " + jobId);
                }

                // Transaction -safe.
                boolean isCommitted = false;
                try
                {
                    // When the job bean disallows parameter edits, null parameters, targets and
                    // credentials are passed to editJob, as the comment inside says.
                    if (!jobBean.isParamEditAllowed())
                    {
                        // Keep the stored parameters, targets and credentials
                        parameters = null;
                        targets = null;
                        overridenCreds = null;
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug("Not saving params for " + jobName);
                        }
                    }
                    jobManager.editJob(conn, jobName, false, jobOwner, jobDesc,
                        parameters, targets, sch, overridenCreds);

                    conn.commit();
                    isCommitted = true;

                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("edit job successfully committed");
                    }
                }
                catch (SQLException e)
                {
                    // 20424: the job has expired, nothing to edit
                    if (e.getErrorCode() != 20424)
                    {
                        throw e;
                    }
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("editJob Ignored, since job is expired " + jobName);
                    }
                }
                finally
                {
                    // Runs for the tolerated error as well, since the commit never happened, so
                    // any partial change is rolled back before the redirect data is built.
                    if (!isCommitted)
                    {
                        JDBCUtil.forceTransactionRollback(conn);
                    }
                }

                // data for redirect
                pageParam.put("jobId", jobId);
                if (execId != null && !execId.equals(""))
                {
                    pageParam.put("execId", execId);
                }
                pageParam.put("action", "jobModified");
            }
            jobBean.setJobIDUpdateAccess(jobId);
        }
        return pageParam;
    }

    // Thrown for an invalid property in a job field.
    // The message is the name of the invalid property.
    //
    static class InvalidPropertyException extends RuntimeException
    {
        // Name of the field where the invalid property was found
        private String m_fieldName;

        String getFieldName()
        {
            return m_fieldName;
        }

        /**
         * The message is the offending property text, already cut to 40 characters by
         * checkForInvalidProperties. The field name names the page input that held it.
         */
        public InvalidPropertyException(String badPropertyName, String fieldName)
        {
            super(badPropertyName);
            m_fieldName = fieldName;
        }
    }

    /**
     * Check the text for properties that are not in the list of valid
     * properties, throwing InvalidPropertyException for the first one found.
     */
    private static void checkForInvalidProperties(String text,
                                                  String fieldName,
                                                  String[] validProperties,
                                                  boolean allowScriptsDirProp)
    {
        // Scans for %...% pairs and compares each with the valid list, exactly and
        // case-sensitively. Text between pairs is not checked. For example, "%a%b%c%" checks "%a%"
        // and "%c%" only. A trailing unpaired % throws with the rest of the text, so "echo 50%"
        // throws with "%". A null text passes.
        if (text == null)
        {
            return;
        }
        int openPercentPos  = 0;
        int closePercentPos = 0;

        for (int pos = 0; pos < text.length(); pos = closePercentPos + 1)
        {
            // Find the start % of the next property, stop if it's the end.
            openPercentPos  = text.indexOf('%', pos);
            if (openPercentPos == -1)
            { // No more opening percent signs, stop
                break;
            }
            // Find the end % of the property, throw error if not present
            closePercentPos  = text.indexOf('%', openPercentPos + 1);
            if (closePercentPos == -1)
            { // No ending percent sign - we have a problem.
                String prop = text.substring(openPercentPos, text.length());
                if (prop.length() > 40)
                { // Cut down overly long property text
                    prop = prop.substring(0, 40);
                }
                throw new InvalidPropertyException(prop, fieldName);
            }
            else
            { // Check for valid property. check if under scriptsdir if allowed
                String prop = text.substring(openPercentPos, closePercentPos + 1);
                boolean isPropValid = false;
                // Index 0 of each property list is "%%", so a doubled percent sign is accepted as
                // written.
                for (int i = 0; i < validProperties.length; i++)
                {
                    if (prop.equals(validProperties[i]))
                    {
                        isPropValid = true;
                        break;
                    }
                }
                // %scriptsdir% passes only when the caller allowed it and the name did not already
                // match the list.
                if (isPropValid == false &&
                    allowScriptsDirProp == ALLOW_SCRIPTSDIR_PROP &&
                    prop.equals(SCRIPTSDIR))
                {
                    isPropValid = true;
                }
                if (isPropValid == false)
                {
                    if (prop.length() > 40)
                    { // Cut down overly long property text
                        prop = prop.substring(0, 40);
                    }
                    throw new InvalidPropertyException(prop, fieldName);
                }
            }
        }
    }

    /**
     * Format host server Script into Job parameters.
     */
    private static Parameter[] formatHostJobParameters(String osCommand,
                                                       String osScript,
                                                       JobCredsBean bean,
                                                       String basicTargetType)
    {
        // userCommand keeps the raw line, before backslash escaping, for the user_command
        // parameter. The escaped copy is what gets tokenized.
        String userCommand = osCommand;
        osCommand = escapeBackSlashesInQuotedSections(osCommand);

        // Split the command line into the command and its args.
        StringBuffer argsBuffer = new StringBuffer("");
        osCommand = parseCommandLine(osCommand, argsBuffer, basicTargetType, osScript);

		boolean useArgs     = false;
		String  args        = null;

        if (argsBuffer.length() > 0)
        {
            useArgs = true;
            args = argsBuffer.toString();
        }

        // build the parameter we'll put into our job ..
        boolean useOSScript = osScript != null && osScript.trim().length() > 0;
        // The credential set name depends on the credentials bean and the base target type. A null
        // name means no credential parameters are added.
        String credentialSetName = JobCredsBean.getCredentialSetName(bean, basicTargetType);
        boolean useCredParam = credentialSetName != null;
        boolean overrideType = useCredParam && "oracle_database".equals(JobCredsBean.getCredTargetType(basicTargetType));

        // The array is sized exactly to the parameters added below. For example, "ls -l" with no
        // OS script and a credential set whose target type is not oracle_database gives 2 + 1 + 2
        // = 5 entries.
        int numParam = 2;
        if (useArgs)
        {
            numParam++ ;
        }
        if (useOSScript)
        {
            numParam++ ;
        }
        if (useCredParam)
        {
            numParam += 2; // credential_set_name and credential_columns
        }
        if (overrideType)
        {
            numParam++; // credential_set_target_type
        }

        Parameter[] parameters = new Parameter[numParam];
        int i = 0;
			
        // user_command - the original, unparsed command line.
		// command - the first token of user_command.
		// args - everything after command.
        // os_script - the optional OS script.
		parameters[i++] = new Parameter("user_command", userCommand);
        parameters[i++] = new Parameter("command", osCommand);
        if (useArgs)
        {
            parameters[i++] = new Parameter("args",    args);
        }
        if (useOSScript)
        {
            parameters[i++] = new Parameter("os_script", osScript);
        }
        if (useCredParam)
        {
            parameters[i++] =     new Parameter("credential_set_name", credentialSetName);
            parameters[i++] =     new Parameter("credential_columns",
                                                  JobCredsBean.getCredentialColumns(credentialSetName));
        }
        if (overrideType)
        {
            parameters[i++] =     new Parameter("credential_set_target_type",
                                                JobCredsBean.getCredTargetType(basicTargetType));
        } 
        return parameters;
    }

    /**
     * Format data base SQL Script into Job parameters.
     */
    private static Parameter[] formatDbJobParameters(String sqlScript,
                                                     String args,
                                                     JobCredsBean bean)
    {
        // Check for illegal properties
        checkForInvalidProperties(sqlScript, JOB_SCRIPT, s_dbProps, DISALLOW_SCRIPTSDIR_PROP); 

		// SQL jobs take their arguments as one string and do not split them. Blank args add no
		// sqlplus_args parameter.
		boolean useArgs = args != null && args.trim().length() > 0;

		String credentialSetName = JobCredsBean.getCredentialSetName(bean);
		boolean useCredParam = credentialSetName != null;

        // For example, a script with args and a credential set gives 1 + 1 + 2 = 4 parameters.
        int numParam = 1; // sql_script

        if (useArgs)
        {
            numParam++ ;
        }
		if (useCredParam)
		{
			numParam += 2; // credential_set_name and credential_columns
		}
        Parameter[] parameters = new Parameter[numParam];
        int i = 0;

        parameters[i++] = new Parameter("sql_script", sqlScript);
        if (useArgs)
        {
            parameters[i++] = new Parameter("sqlplus_args", args);
        }
		if (useCredParam)
		{
            parameters[i++] =     new Parameter("credential_set_name", credentialSetName);
            parameters[i++] =     new Parameter("credential_columns",
                                                JobCredsBean.getCredentialColumns(credentialSetName));
		}
        return parameters;
    }


    /**
     * Validate the schedule repeat type
     */
    private static void validateScheduleRepeatType(HttpServletRequest request)
        throws IllegalStateException
    {
        // A null request or no schedule bean skips the check. Otherwise a schedule set to run now
        // with an interval repeat is rejected before any job is written.
        if (request != null)
        {
            ScheduleBean bean = CreateController.getExistingScheduleBean(request);
            if (bean != null)
            {
                String nowOrLater = bean.getScheduleTypeSB();
                if ("now".equals(nowOrLater))
                {
                    String onceOrRepeat = bean.getRepeatTypeSB();
                    if ("interval".equals(onceOrRepeat))
                    {
                        throw new IllegalStateException("Jobs scheduled to run immediately can only be run once.");
                    }
                }
            }
        }
    }


    /**
     * Save job definition as a library job for users to re-submit.
     */
    public static EventResult saveToLibrary(BajaContext bajaContext,
                                                   Page page,
                                                   PageEvent event)
    {
        // Identical flow to submitDefinition. submitJob chooses the library save by the "event"
        // parameter, not by which handler was called.
        EventResult result = _saveDefinitionInfo(bajaContext, page, event);
        if (result == null)
        {
            result = submitJob(bajaContext, page, event);
        }
        return result;
    }


    /**
     * Save job to the library.
     */
    public static Hashtable saveJob(OracleConnection conn, HttpServletRequest request, String jobId)
        throws IllegalStateException, SQLException
    {
        // Reads the same definition fields as submitJob and builds the same parameters. The
        // property checks in the format methods run here too, so an invalid property also blocks a
        // library save.
        validateScheduleRepeatType(request);

        HttpSession session = request.getSession();
        Hashtable table = (Hashtable)session.getAttribute(JOB_DEFINITION);
        String jobType = (String)table.get("jobType");
        String jobName = (String)table.get("jobName");
        String jobDesc = (String)table.get(JOB_DESC);
        String jobScript = (String)table.get(JOB_SCRIPT);
        String jobOSScript = (String)table.get(JOB_OSSCRIPT);
        String jobArgs = (String)table.get(JOB_ARGS);
        Target[] targets = (Target[])table.get(JOB_TARGETS);

        Parameter[] parameters = new Parameter[0];
        if (jobType.startsWith(JOB_TYPE_OSCOMMAND))
        {
            String basicTargetType = getBasicTargetType(session, jobType);
            parameters = formatHostJobParameters(jobScript, jobOSScript, JobCredsBean.getJobCredsBean(session), basicTargetType);
        }
        else if (jobType.startsWith(JOB_TYPE_SQLSCRIPT))
        {
            parameters = formatDbJobParameters(jobScript, jobArgs, JobCredsBean.getJobCredsBean(session));
        }

        Page newPage = null;

        return _saveJob(conn, request, jobId, jobName, jobType, jobDesc,
                         targets, parameters);
    }


    /**
     * Save job to the library.
     */
    private static Hashtable _saveJob
       (OracleConnection conn, HttpServletRequest request, String jobId, String jobName,
        String jobType, String jobDesc, Target[] targets, Parameter[] parameters)
        throws SQLException
    {
        // Edits the library job when the id belongs to a library job with an owner. Otherwise it
        // creates a new library job, including when the given id is not a library job. One commit
        // covers either path, and the rollback in finally covers failures.
        JobManager jobManager = JobManager.instance();
		HttpSession session = request.getSession();

        Schedule sch  = CreateController.getSchedule(request);

        Hashtable pageParam = new Hashtable(6,1);

        pageParam.put("jobName", jobName);
        pageParam.put("jobType", jobType);
        String execId = null;

        JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
        JobCredRecord[] overridenCreds = null;
        // The execution id selected earlier in the session is carried into the redirect when
        // present.
        execId = (String)session.getAttribute("selectedExecId");
        if(execId != null)
            pageParam.put("execId", execId);
        if (credsBean != null)
        {
            overridenCreds = credsBean.getJobOverrideCredentials(getBasicTargetType(session, jobType));
        }

        // Transaction -safe.
        boolean isCommitted = false;
        try
        {
            if (jobId != null)
            {
                String jobOwner = getJobOwnerById(conn, jobId, true);
                // Check whether owner exists
                if (jobOwner != null && !jobOwner.equals(""))
                {
                    jobManager.editJob(conn, jobName, true, jobOwner, jobDesc,
                        parameters, targets, sch, overridenCreds);

                    conn.commit();
                    isCommitted = true;
                    
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("edit job " + jobName + " successfully committed");
                    }
    
                    // data for redirect
                    pageParam.put("jobId", jobId);
                    pageParam.put("isLibrary", "true");
                    pageParam.put("action", "jobModified");
    
                    JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
                    jobBean.setJobIDUpdateAccess(jobId);
    
                    return pageParam;
                }
            }
            String overrideTargetType = null;
            // As in _submitJob, only the exact OS command type passes a base override target type.
            if (JobCreateData.JOB_TYPE_OSCOMMAND.equals(jobType))
            {
                overrideTargetType = getBasicTargetType(session, jobType);
            }
            String id = jobManager.createLibraryJob(conn, jobName, jobType, jobDesc,
                overrideTargetType, targets, parameters, sch, overridenCreds);

            conn.commit();
            isCommitted = true;

            if (m_log.isDebugEnabled())
            {
                m_log.debug("create lib job " + jobName + " successfully committed");
            }

            // data for redirect
            pageParam.put("jobId", id);
            pageParam.put("isLibrary", "true");
            pageParam.put("action", "jobCreated");

            if (m_log.isDebugEnabled())
            {
                m_log.debug(" Creating Library job " + jobName + " with schedule " + sch);
                m_log.debug(" Created Library Job  ID: " + id);
            }

            JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
            jobBean.setJobIDUpdateAccess(id);
        }
        finally
        {
            if (!isCommitted)
            {
                JDBCUtil.forceTransactionRollback(conn);
            }
        }

		return pageParam;
    }


    // --------- Definition custom actions and helpers --------------

    /**
     * Save job to library and submit job in single operation
     */
    public static EventResult submitAndSave(BajaContext bajaContext,
                                                   Page page,
                                                   PageEvent event)
    {
        EventResult result = _saveDefinitionInfo(bajaContext, page, event);
        if (result == null)
        {
            result = submitJob(bajaContext, page, event);
        }
        return result;
    }

    /**
     * Save the job to the library and submit (or edit) it.
     */
    public static Hashtable submitAndSave(OracleConnection conn, HttpServletRequest request, String jobId)
        throws IllegalStateException, SQLException
    {
        // Saves a library copy and runs the job in one call. For an existing non-library job, a
        // new library job is saved and the job is then edited. Otherwise the library save uses
        // jobId and a new job is submitted. Each step commits on its own, so a failing second step
        // leaves the saved library job in place.
        validateScheduleRepeatType(request);

        HttpSession session = request.getSession();
        Hashtable table = (Hashtable)session.getAttribute(JOB_DEFINITION);
        String jobType = (String)table.get("jobType");
        String jobName = (String)table.get("jobName");
        String jobDesc = (String)table.get(JOB_DESC);
        String jobScript = (String)table.get(JOB_SCRIPT);
        String jobOSScript = (String)table.get(JOB_OSSCRIPT);
        String jobArgs = (String)table.get(JOB_ARGS);
        Target[] targets = (Target[])table.get(JOB_TARGETS);

        Parameter[] parameters = new Parameter[0];
        JobCredsBean credBean = JobCredsBean.getJobCredsBean(session);
        if (jobType.startsWith(JOB_TYPE_OSCOMMAND))
        {
            String basicTargetType = getBasicTargetType(session, jobType);
            parameters = formatHostJobParameters(jobScript, jobOSScript, credBean, basicTargetType);
        }
        else if (jobType.startsWith(JOB_TYPE_SQLSCRIPT))
        {
            parameters = formatDbJobParameters(jobScript, jobArgs, credBean);
        }

        Page newPage = null;

        if(jobId != null)
        {
            String jobOwner = getJobOwnerById(conn, jobId, false);
            // Check whether owner exists
            if (jobOwner != null && !jobOwner.equals(""))
            {
                // Passing null as the id makes _saveJob create a new library entry instead of
                // touching the job being edited.
                _saveJob(conn, request, null, jobName, jobType, jobDesc,
                                 targets, parameters);
                // Remember the id of the saved library job.
                JobBean jobBean = (JobBean)session.
                    getAttribute("eml.jobs.jobUIBean");
                // _saveJob has just set the job bean's update-access id to the saved library job.
                // It is recorded as the save part before _editJob overwrites that id.
                String jobIdFromSaveOp = jobBean.getJobIDUpdateAccess();
                jobBean.setJobIDSubmitAndSaveOPSavePart(jobIdFromSaveOp);
                return _editJob(conn, request, jobId, jobName, jobType,
                                                                jobDesc, targets, parameters);
            }
        }
        _saveJob(conn, request, jobId, jobName, jobType, jobDesc,
                        targets, parameters);
            JobBean jobBean = (JobBean)session.
                getAttribute("eml.jobs.jobUIBean");
            // The same recording for the create path, before _submitJob sets the id of the newly
            // scheduled job.
            String jobIdFromSaveOp = jobBean.getJobIDUpdateAccess();
            jobBean.setJobIDSubmitAndSaveOPSavePart(jobIdFromSaveOp);
        return _submitJob(conn, request, jobName,
                                        jobType, jobDesc, targets, parameters);
    }


    /**
     * Get the job owner from the MGMT_JOB table.
     */
    private static String getJobOwnerById(OracleConnection conn, String jobId,boolean isLibrary)
    {
        // Returns the owner of the job with this id, filtered by the library flag (1 for library,
        // 0 otherwise). A missing row or a SQL error gives null; the error is logged, not thrown,
        // and callers treat null or an empty owner as job not found.
        String owner = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        String sql = "SELECT job_owner from MGMT_JOB WHERE job_id = ? AND is_library = ?";

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, jobId);
            stmt.setInt(2, isLibrary == true ? 1 : 0);

            result = stmt.executeQuery();
            if (result.next())
            {
                owner = result.getString(1);
            }
        }
        catch (SQLException e)
        {
            m_log.error(" getJobOwnerById: SQL Exception", e);
        }
        finally
        {
            JDBCUtil.close(stmt, result);
        }

        return owner;
    }

}
