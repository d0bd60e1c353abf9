/*
 * Turns job status data into DictionaryData objects for UI rendering, taking the target name and
 * type from the current page's "target" and "type" properties. getJobInfo builds and initializes a
 * JobStatusBean, then copies its counts, links, link flags and image paths under fixed keys.
 * getGroupTableData reads a GrpJobDataSource for the group and turns its column names and cells
 * into "column" and "row" lists. Both take the servlet context and request from the Baja rendering
 * context.
 */
package oracle.sysman.eml.jobs;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class JobStatusData
{
  /**
   * Static initialization runs in textual order, so jobStatusDataClass is still null here and is
   * filled by classForName before the logger is created.
   */
  private static final Category m_log =
    Category.getInstance(JobStatusData.jobStatusDataClass == null ? ( JobStatusData.jobStatusDataClass = classForName("oracle.sysman.eml.jobs.JobStatusData")) : JobStatusData.jobStatusDataClass );

  /**
   * Keys for the cells of each group table row; the rendering side must use the same names.
   */
  private static final String STATUS_NAME_KEY          = "statusName";
  private static final String GROUP_STATUS_COUNT_KEY   = "groupStatusCount";
  private static final String MEMBER_STATUS_COUNT_KEY  = "memberStatusCount";
  private static final String GROUP_STATUS_DEST_KEY    = "groupStatusDest";
  private static final String MEMBER_STATUS_DEST_KEY   = "memberStatusDest";

  public JobStatusData()
  {
  }

  public static DataObject getJobInfo
  (RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("JobStatusData.getHostInfo: IN" );
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Looks up the ServletContext service by its Class, cached in servletContextClass after the
    // first call.
    ServletContext servletContext = (ServletContext)bajaContext.getService( servletContextClass == null ? ( servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);
    page.getProperties();
    DictionaryData data = new DictionaryData();
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    if (m_log.isDebugEnabled())
      m_log.debug( "target name: " + targetName + ", target type: " + targetType );

    // A new bean per call, so each render queries the database again.
    JobStatusBean bean = new JobStatusBean();
    bean.initialize( servletContext, request, targetName, targetType );

    // Copies the bean's values before the instruction string and showJobs flag are added.
    setJobStatus( bean, data );

    if (bean != null) {
        data.put( "statusInstrString", bean.getStatusInstrString() );
        data.put( "showJobs", Boolean.TRUE );
    } else {
        data.put( "showJobs", Boolean.FALSE );
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("JobStatusData.getJobInfo: OUT" );
    }

    return data;
  }

  private static void setJobStatus( JobStatusBean bean, DictionaryData data )
  {
    // Every put below calls a bean getter, and the image getters need the request stored by
    // initialize.
    if( bean == null || data == null )
      return;

    data.put( "jobScheduled", bean.getJobScheduled() );
    // The destination key is left out rather than set to null when no link exists. The matching
    // CountIsStr key is always written.
    if (bean.getJobScheduledDest() != null)
      data.put( "jobScheduledDest", bean.getJobScheduledDest() );
    data.put( "jobScheduledCountIsStr", bean.getJobScheduledCountIsStr() );

    data.put( "jobRunning", bean.getJobRunning() );
    if (bean.getJobRunningDest() != null)
      data.put( "jobRunningDest", bean.getJobRunningDest() );
    data.put( "jobRunningCountIsStr", bean.getJobRunningCountIsStr() );

    data.put( "jobSuspend", bean.getJobSuspend() );
    if (bean.getJobSuspendDest() != null)
      data.put( "jobSuspendDest", bean.getJobSuspendDest() );
    data.put( "jobSuspendCountIsStr", bean.getJobSuspendCountIsStr() );
    data.put( "jobSuspendImgSrc", bean.getJobSuspendImgSrc() );

    data.put( "jobProblems", bean.getJobProblems() );
    if (bean.getJobProblemsDest() != null)
      data.put( "jobProblemsDest", bean.getJobProblemsDest() );
    data.put( "jobProblemsCountIsStr", bean.getJobProblemsCountIsStr() );
    data.put( "jobProblemsImgSrc", bean.getJobProblemsImgSrc() );
  }

  /**
   * Function to create a dictionary data based on the current context
  * containing a target name and type. Used to list group member job status information.
   *
   * @param context The rendering context.
   * @param namespaceURI    The namespace URI of the table.
   * @param name            The name of the variable bound to the table. Used for getting data.
   * @return dictionary data object containing detailed job status for group members
   */
  public static DataObject getGroupTableData(RenderingContext context,
                                     String namespaceURI,
                                     String name)
  {
    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(false);

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
      ( ServletContext )bajaContext.getService( servletContextClass == null ? ( servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    if (m_log.isDebugEnabled())
      m_log.debug(" target=" + targetName + ", type=" + targetType );

    // Gets its data from GrpJobDataSource.initialize for the page's target name and type.
    GrpJobDataSource tableDS = new GrpJobDataSource();
    tableDS.initialize(servletContext, request, targetName, targetType );

    if (tableDS != null)
    {
      // The header list has one entry per column name, each holding that name under "text".
      String[] columnNames = tableDS.getColumnNames();
      GenDataObjectList header = new GenDataObjectList(false);

      for( int i = 0; i < columnNames.length; i++ )
      {
        DictionaryData col = new DictionaryData();
        col.put( "text", columnNames[i] );
        header.addItem( col );
      }
      data.put("column", header);

      int rows = tableDS.getRowCount();
      for ( int i = 0; i < rows; i++)
      {
        DictionaryData oneRow = new DictionaryData();

        // Columns are:
        // 0 - status name;
        // 1 - group status count and dest;
        // 2 - member status count and dest.
        //
        String text = null;
        String dest = null;

        // The cells in each row are mapped by column index. Index 0 is the status name, index 1
        // the group count and link, and index 2 the member count and link. Columns past index 2
        // are read but not stored.
        int columns = tableDS.getColumnNames().length;
        for (int j = 0; j < columns; j++)
        {
          text = (String)tableDS.getDataAt(i,j);
          dest = tableDS.getUrlAt(i,j);

          // Only the first column is stored even when its text is null; the other columns skip
          // null text and null links.
          if (j == 0)
          {
            oneRow.put(STATUS_NAME_KEY, text);
          }
          else if (j == 1)
          {
            // Do not show empty data objects.
            if (text != null)
              oneRow.put(GROUP_STATUS_COUNT_KEY, text);

            if (dest != null)
              oneRow.put(GROUP_STATUS_DEST_KEY, dest);
          }
          else if (j == 2)
          {
            if (text != null)
              oneRow.put(MEMBER_STATUS_COUNT_KEY, text);

            if (dest != null)
              oneRow.put(MEMBER_STATUS_DEST_KEY, dest);
          }
        }

        list.addItem(oneRow);
      }

      // Rows keep the data source's order, and the instruction string comes from the data source
      // rather than from a JobStatusBean.
      data.put("row", list);

      data.put("statusInstrString", tableDS.getStatusInstrString());
    }

    return data;
  }

  /**
   * Declared with no initializer, so the value set while initializing m_log is not reset
   * afterwards.
   */
  static Class jobStatusDataClass;

  static Class servletContextClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError. If that happens during the m_log
   * initializer, class initialization fails.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


}
