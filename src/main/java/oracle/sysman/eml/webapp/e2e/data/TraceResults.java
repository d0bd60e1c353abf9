package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Category;

/**
 * Container object for all the information related to one trace
 *
 */
public class TraceResults
{

    private static final Category m_log =
        Category.getInstance("console.csm.target");

    // url list from server trace
    private ArrayList urlList = null;

    private ArrayList incompleteUrlList = null;

    // Array List <BrowserResults>
    private ArrayList browserDataList = null;

    private String ECID = null;

    private long totalResponseTime = 0;
    private long maxResponseTime = 0;
    private long avgResponseTime = 0;

    private long totalServerTime = 0;
    private long totalSvltJSPTime = 0;
    private long totalEJBTime = 0;
    private long totalJDBCTime = 0;
    private long totalOtherTime = 0;

    private long totalNWTime = 0;

    // Indicates that the trace is not a valide e2e trace
    private boolean isInvalidData = false;

    // indicates that the trace information may not be complete
    // It may have not been available when the trace was fetched
    private boolean isTruncatedData = false;

    /**
     * Set once the aggregates have been computed; later calls to computeResponseAgg do nothing.
     */
    private boolean isAggComputed = false;

    private HashMap sqlHash = null;

    // sets the ecid of the trace
    public void setECID(String inEcid)
    {
        ECID = inEcid;

    }

    // gets the ecid for this trace
    public String getECID()
    {
        return ECID;
    }

    // gets the URL list
    public ArrayList getURLList()
    {
        return urlList;
    }

    // adds the url list item to the main URL list
    public void addURLItem(URLDataItem inUrlData)
    {
        if (inUrlData == null)
        {
            return;
        }

        if (urlList == null)
        {
            urlList = new ArrayList();
        }

        urlList.add(inUrlData);

    }

    // removes the last url item from main url list
    public void removeLastURLItem()
    {
        if (urlList == null)
        {
            return;
        }

        // Throws if the list exists but is empty.
        urlList.remove(urlList.size() - 1);
    }

    // sets the isInvalidData flag
    public void setIsInvalidData(boolean inIsInvalid)
    {
        isInvalidData = inIsInvalid;

    }

    // returns the isInvalidData flag
    public boolean getIsInvalidData()
    {
        return this.isInvalidData;
    }

    // indicates the trace is truncated
    public void setTraceTruncated(boolean inIsTruncated)
    {
        isTruncatedData = inIsTruncated;
    }

    // indicate if trace data is truncated
    public boolean getIsTraceTruncated()
    {
        return isTruncatedData;
    }

    // add this url list item to incomplete url list
    // remove this url list item from main url list
    // happens when there is an inconsistency in trace data
    // indicating that the url was not complete
    public void addToIncompleteURLList(URLDataItem inUrlData)
    {
        // Expects addURLItem to have been called first; the debug log and the removal both use
        // urlList directly.
        if (inUrlData == null)
        {
            return;
        }


        if (m_log.isDebugEnabled())
        {
          m_log.debug("URLList Size before addToIncompleteURLList " +
            urlList.size());
        }

        if (incompleteUrlList == null)
        {
            incompleteUrlList = new ArrayList();
        }

        incompleteUrlList.add(inUrlData);
        // Removes the first entry equal to the item, so it ends up only in the incomplete list.
        urlList.remove(inUrlData);

      if (m_log.isDebugEnabled())
      {
          m_log.debug("URLList Size after addToIncompleteURLList " +
            urlList.size());
      }
    }

    // get incomplete URL list
    public ArrayList getIncompleteURLList()
    {
        return incompleteUrlList;
    }

    // set the browser data. This is expected to be done only once
    // for every trace
    public void setBrowserData(ArrayList inBrowserData)
    {
        this.browserDataList = inBrowserData;
    }

    // calculate aggregates related to all url data
    public void computeResponseAgg()
    {
        // The totals are added into fields, so running this a second time would count everything
        // twice.
        if (isAggComputed)
        {
            return;
        }

        // browser data is not there, then return
        if ((urlList != null) && (urlList.size() >= 0))
        {
            if ((browserDataList == null) || (browserDataList.size() == 0))
            {
                return;
            }
        }
        else
        {
            return;
        }

        BrowserResults urlBrData = null;
        URLDataItem urldata = null;

        long value = 0;

        for (int i = 0; i < browserDataList.size(); i++)
        {
            urlBrData = (BrowserResults) browserDataList.get(i);
            value = urlBrData.getResponseTime();
            if (maxResponseTime < value)
            {
                maxResponseTime = value;
            }

            totalResponseTime += value;
        }

        // Integer average that rounds down: for response times 10, 20 and 25 the total is 55, the
        // maximum 25 and the average 18.
        avgResponseTime = totalResponseTime / browserDataList.size();

        for (int i = 0; i < urlList.size(); i++)
        {
            urldata = (URLDataItem) urlList.get(i);

            value = urldata.getTotalServerTime();
            totalServerTime += value;

            value = urldata.getTotalSvltJSPTime();
            totalSvltJSPTime += value;

            value = urldata.getTotalEJBTime();
            totalEJBTime += value;

            value = urldata.getTotalJDBCTime();
            totalJDBCTime += value;

            value = urldata.getTotalOtherTime();
            totalOtherTime += value;
        }

        // Network time is browser time minus server time; for example 55 - 40 = 15. It can be
        // negative when the server totals exceed the browser totals.
        totalNWTime = totalResponseTime - totalServerTime;

        isAggComputed = true;

    }

    // get total response time
    public long getTotalResponseTime()
    {
        return this.totalResponseTime;
    }

    // get maximum response time
    public long getMaxResponseTime()
    {
        return this.maxResponseTime;
    }

    // get average response time
    public long getAvgResponseTime()
    {
        return this.avgResponseTime;
    }

    // get total server time
    public long getTotalServerTime()
    {
        return this.totalServerTime;
    }

    // get total servlet/jsp time
    public long getTotalSvltJSPTime()
    {
        return this.totalSvltJSPTime;
    }

    // get total ejb time
    public long getTotalEJBTime()
    {
        return this.totalEJBTime;
    }

    // get total jdbc time
    public long getTotalJDBCTime()
    {
        return this.totalJDBCTime;
    }

    // get total other time
    public long getTotalOtherTime()
    {
        return this.totalOtherTime;
    }

    // get network time: total response time minus total server time
    public long getTotalNetworkTime()
    {
        return this.totalNWTime;
    }

    // add sql stmt to this trace
    public void addSQLStmt(String key, String val)
    {
        if ((key == null) || (val == null))
        {
            return;
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug(key + "=" + val);
        }

        if (sqlHash == null)
        {
            sqlHash = new HashMap();
        }

        // A key that already exists has its statement replaced.
        sqlHash.put(key, val);


    }

    // get sql stmt
    public String getSQLStmt(String key)
    {
        if ((key == null) || (sqlHash == null))
        {
            return null;
        }
        String value = (String) sqlHash.get(key);

        if (m_log.isDebugEnabled())
        {
          m_log.debug(key + "=" + value);
        }

        return value;

    }

    public void dump(Category log)
    {

        URLDataItem urlItem = null;

        BrowserResults brUrlData = null;
        String key = null;

        if (log == null)
        {
            log = m_log;
        }

        if (log.isDebugEnabled())
        {
            log.debug("Trade Results for ECID " + this.ECID);

                if (urlList != null)
                {

                    log.debug("URL list size = " + urlList.size());

                    for (int i = 0; i < urlList.size(); i++)
                    {
                        urlItem = (URLDataItem) urlList.get(i);

                        urlItem.dump(log);
                    }

                    log.debug("Server URL dump done ");
                }
                else
                {

                    log.debug("Server URL list is NULL");
                }

                if (browserDataList != null)
                {


                    log.debug("Browser list size = " + browserDataList.size());

                    for (int i = 0; i < browserDataList.size(); i++)
                    {
                        brUrlData = (BrowserResults) browserDataList.get(i);

                        brUrlData.dump(log);

                    }

                    log.debug("Browser URL dump done");
                    // Returning here skips the SQL and aggregate lines whenever browser data
                    // exists; they are logged only when the browser list is null.
                    return;
                }
                else
                {
                    log.debug("Browser URL List is NULL");

                    if (sqlHash != null)
                    {
                        log.debug("SQL Hash Size = " + sqlHash.size());
                        Iterator iter = sqlHash.keySet().iterator();

                        while (iter.hasNext())
                        {
                            key = (String) iter.next();
                            log.debug(key + " = " +
                                (String) sqlHash.get(key));
                        }
                    }
                    else
                    {
                        log.debug("SQL Hash is NULL");
                    }
                }


            log.debug("Total Response Time = " + totalResponseTime);
            log.debug("Max Response Time = " + maxResponseTime);
            log.debug("Avg Response Time = " + avgResponseTime);
            log.debug("Total Server Time = " + totalServerTime);
            log.debug("Total Servlet/JSP Time = " + totalSvltJSPTime);
            log.debug("Total EJB Time = " + totalEJBTime);
            log.debug("Total JDBC Time = " + totalJDBCTime);
            log.debug("Total Other Time = " + totalOtherTime);
            log.debug("Total Network Time = " + totalNWTime);

            log.debug("Is Invalid data = " + isInvalidData);
            log.debug("Is Truncated data = " + isTruncatedData);
            log.debug("Is AggComputed = " + isAggComputed);
        }
    }



}
