/*
 * Fetches a web application target's summary figures from the repository in one PL/SQL call and
 * turns them into home-page general metrics. The constructor runs prepareData first, which fills
 * the private fields from the call's out parameters. It then adds the status-since entry, the
 * homepage URL and up to three counts, each count linked to the page that manages it. Any failure
 * is logged in the constructor rather than thrown, so the page still renders, just without the
 * metrics that were not added.
 */
package oracle.sysman.eml.webapp;

import java.util.Date;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.GeneralMetrics;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WebappGeneralMetrics extends GeneralMetrics 
{

    //LOCAL CONSTANTS-------------------------------------------------------
	static Class webappGeneralMetricsClass;
    /**
     * Logger category named after this class; the Class is resolved once through loadClass and
     * cached in webappGeneralMetricsClass.
     */
    private static final Category m_log = Category.getInstance(webappGeneralMetricsClass==null ? (webappGeneralMetricsClass = loadClass("oracle.sysman.eml.webapp.WebappGeneralMetrics")) : webappGeneralMetricsClass);


    //GLOBAL DATA FIELDS----------------------------------------------------

    private String homepageUrl;
    /**
     * These fields are set only by prepareData; if the call fails they keep their defaults of null
     * or zero, and the constructor adds no metrics at all.
     */
    private Date currentStatusTimestamp;
    private int componentsDown;
    private int beaconsDown;
    private int beaconsOutOfSync;
    /**
     * Nine placeholders: positions 1 and 2 take target and type, and positions 3 to 9 are out
     * parameters registered in prepareData.
     */
    private static final String GETWEBAPPGENERALMETRICDATA = 
        "BEGIN   EMD_MNTR_WEBSITE.GETWEBAPPGENERALMETRICDATA(?, ?, ?, ?, ?, ?, ?, ?, ?);END;";


    // CONSTRUCTOR METHODS--------------------------------------------------

    public WebappGeneralMetrics(PageInfo pageInfo, WebappHomepageModel pageData) 
    {
        super(pageInfo);
        try
        {
            // Must run before every add call below, because those calls read the fields this
            // fills.
            prepareData(pageInfo);
            addStatusSinceMetric(pageData, currentStatusTimestamp);

            addGeneralMetric(WebappStr.getMessage(pageInfo,"HOMEPAGE_URL"),
                             homepageUrl, null);

            // Each count adds a row only when it is above zero, so a count of zero shows nothing.
            if (beaconsOutOfSync > 0)
                addGeneralMetric(WebappStr.getMessage(pageInfo,"BEACONS_OUT_OF_SYNC"),
                                 Integer.toString(beaconsOutOfSync),
                                 HomeUtil.getPageLink("webapp/manageBeacons", pageInfo));
            if (beaconsDown > 0)
                addGeneralMetric(WebappStr.getMessage(pageInfo,"BEACONS_DOWN"),
                                 Integer.toString(beaconsDown),
                                 HomeUtil.getPageLink("webapp/manageBeacons", pageInfo));
            if (componentsDown > 0)
                addGeneralMetric(WebappStr.getMessage(pageInfo,"COMPONENTS_DOWN"),
                                 Integer.toString(componentsDown),
                                 HomeUtil.getPageLink("webapp/webappComponents", pageInfo));

        }
        catch(Exception e)
        {
            // Logged, not rethrown, so a failed query leaves the page with the metrics added
            // before the failure.
            m_log.error(e, e);
        }

    }


    // PRIVATE METHODS------------------------------------------------------

    private void prepareData(PageInfo pageInfo) throws ServletException
    {
        pageInfo.getServletRequest();
        pageInfo.getServletContext();

        Map propertyMap = pageInfo.getProperties();
        String tgt = (String)propertyMap.get("target");
        String type = (String)propertyMap.get("type");

        int errCode = 0;
        String errMsg = null;

        OracleCallableStatement proc = null;
        OracleConnection conn  = null;
        try
        {

            //get database connection
            conn = ControllerUtil.getConnection(pageInfo);

            //prepare the procedure
            proc = (OracleCallableStatement)
                                conn.prepareCall(GETWEBAPPGENERALMETRICDATA);

            // Positions advance from here: 1 target, 2 type, 3 status timestamp, 4 homepage URL, 5
            // to 7 the three counts, 8 error code, 9 error message.
            int iBindIdx = 1;

            // in parm
            proc.clearParameters();
            proc.setString(iBindIdx++, tgt);

            proc.setString(iBindIdx++, type);

            int outParam = iBindIdx;
            proc.registerOutParameter(iBindIdx++,java.sql. Types.DATE);
            proc.registerOutParameter(iBindIdx++,java.sql. Types.VARCHAR);
            proc.registerOutParameter(iBindIdx++,java.sql. Types.INTEGER);
            proc.registerOutParameter(iBindIdx++,java.sql. Types.INTEGER);
            proc.registerOutParameter(iBindIdx++,java.sql. Types.VARCHAR);
            proc.registerOutParameter(iBindIdx++,java.sql. Types.INTEGER);
            proc.registerOutParameter(iBindIdx,java.sql. Types.VARCHAR);

            // execute it
            proc.execute();

            // need to get error info first
            errMsg = proc.getString(iBindIdx);
            // After the registrations iBindIdx is 9, so the message is read from 9 and the
            // pre-decrement reads the code from 8.
            errCode = proc.getInt(--iBindIdx);

            // reset the index
            iBindIdx=outParam;

            if (m_log.isDebugEnabled())
            {
                m_log.debug("Error Code " + errCode);
                m_log.debug("Error Message " + errMsg);
            }


            // A non-zero code aborts before any field is set; the catch below wraps the thrown
            // exception again through getPrepareDataException.
            if (errCode != 0)
            {
                    throw ControllerUtil.getPrepareDataException(pageInfo, errCode, errMsg);
            }


               // get output parameter
            currentStatusTimestamp = proc.getTimestamp(iBindIdx++);
            // Reads continue in registration order: 4 URL, then 5, 6 and 7 for components down,
            // beacons down and beacons out of sync.
            homepageUrl            = proc.getString(iBindIdx++);
            componentsDown         = proc.getInt(iBindIdx++);
            beaconsDown            = proc.getInt(iBindIdx++);
            beaconsOutOfSync       = proc.getInt(iBindIdx++);
        }
        catch(Exception ex)
        {
            m_log.error("Failed executing SQL.",ex);
            throw ControllerUtil.getPrepareDataException(pageInfo, ex);
        }
        finally
        {
            // close everything up
            JDBCUtil.close(proc);
            // Runs whether the call succeeded or threw, so the statement and the connection are
            // released on every path.
            JDBCUtil.close(conn);
        }
    }

    /**
     * Looks a class up by name and turns a ClassNotFoundException into an unchecked
     * NoClassDefFoundError with the same message.
     */
    static Class loadClass(String className) {
        try {
            Class class1 = Class.forName(className);
            return class1;
        } catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
