/*
 * Represents one timed web page. After download(), the page text is parsed into embedded image
 * objects and nested frame pages. The size, time, status and error-text getters then combine those
 * children with the base page's own connection figures. Timing runs through doTiming(), which
 * getTotalPageTime() calls on demand while the connection reports the page as not yet downloaded,
 * and which retries error responses up to a limit, keeping each failed attempt's metric row in
 * m_retryMR. The getMetricResult variants turn the combined figures into a single ValueRow at one
 * of three levels of detail.
 */
package oracle.sysman.emd.fetchlets;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

public class URLTimingPage extends URLTimingReuseObject 
{
    /**
     * Page text filled by setPageProperties and read by the parser when download() runs; starts
     * empty so a parse before any download finds no tags.
     */
    protected String m_source = "";
    /**
     * URLTimingPageImage objects; null until download() or setImages runs, and every aggregate
     * getter iterates it, so those getters need it set first.
     */
    protected Vector m_imgVec;
    /**
     * Nested URLTimingPage objects, one per frame, with the same null-until-set rule as m_imgVec.
     */
    protected Vector m_frameVec;
    protected int m_threads;
    /**
     * Retries already made by doTiming; compared against m_retryLimit and reported in the status
     * description when above zero.
     */
    protected int m_retries;
    /**
     * Maximum retries after the first attempt; with the default 3 a page is timed at most four
     * times.
     */
    protected int m_retryLimit = 3;
    /**
     * Accumulates the rows of every failed attempt's MetricResult; stays null when no retry ever
     * happened.
     */
    protected MetricResult m_retryMR = null;

   /**
    * Creates URLTimingPage object.
    * @param   inURL   URL of page to time
    */
    public URLTimingPage (URL inURL)
    {
        this (inURL, -1, "n");
    }

   /**
    * Creates URLTimingPage object.
    * @param   inURL    URL of page to time
    * @param   to       Timeout
    * @param   nc       NoCache property
    */    
    public URLTimingPage (URL inURL, int to, String nc) 
    {
        this(inURL, to, nc, -1, -1);
    }
    
    
   /**
    * Creates URLTimingPage object.
    * @param   inURL    URL of page to time
    * @param   to       Timeout
    * @param   nc       NoCache property
    * @param   ret      Retry limit
    * @param   thr      Thread count
    */    
    public URLTimingPage (URL inURL, int to, String nc, int ret, int thr) 
    {
        super(inURL, to, nc);

        // Page-specific statistics replace whatever the parent set, because the image and redirect
        // time accessors below cast to URLTimingPageStatistics.
        m_conn.m_timeStats = new URLTimingPageStatistics();        
        m_retries = 0;
        
        // -1 means "keep the default", so only an explicit value overrides the limit of 3.
        if (ret != -1)
        {
            m_retryLimit = ret;
        }
        
        // -1 likewise selects the preferred thread count of the simulation.
        if (thr != -1)
        {
            m_threads = thr;        
        }
        else
        {
            m_threads = URLTimingThreadSim.PREFERRED_THREADS;
        }
    }

   /**
    * Creates URLTimingPage object.
    * @param   inURL    URL of page to time
    */
    public URLTimingPage (String inURL)
    {
        this (inURL, -1, "n");    
    }
    
   /**
    * Creates URLTimingPage object.
    * @param   inURL      URL of page to time
    * @param   to         Timeout 
    * @param   nc         NoCache property
    */
    public URLTimingPage (String inURL, int to, String nc)
    {
        // The String constructors leave m_threads at 0 and m_retryLimit at 3; getThreadCount maps
        // the 0 to the preferred count.
        super(inURL, to, nc);
        
        m_conn.m_timeStats = new URLTimingPageStatistics();        
        m_retries = 0;
    }

   /**
    * Creates URLTimingPage object from a passed in URLTimingConnectionI object.
    * @param   inURL      URL of page to time
    * @param   eConn      URLTimingConnectionI object
    * @param   nc         NoCache property
    */
    public URLTimingPage (URL inURL, URLTimingConnectionI eConn, String nc) 
    {
        super(inURL, eConn, nc);

        m_conn.m_timeStats = new URLTimingPageStatistics();
        m_retries = 0;
    }

    /**
     * Downloads the base page, then parses its source into the image and frame vectors; the
     * aggregate getters depend on this having run.
     */
    public void download()
    {
        super.download();
        URLTimingPageParser pp = new URLTimingPageReuseParser(this);
        pp.doParse();
        setImages(pp.getImages());
        setFrames(pp.getFrames());
    }
    
    /**
     * Records the downloaded byte count and the text form of the buffer; a null buffer throws
     * before either is set and the exception is swallowed, leaving both unchanged.
     */
    public void setPageProperties(ByteArrayOutputStream o)
    {
        try
        {
            setSize(o.size());
            setSource(o.toString());
        }
        catch (NullPointerException e)
        {
        }
    }

   /**
    * @return m_source
    */    
    public String getSource() 
    {
        return m_source;
    }

   /**
    * Sets m_source
    * @param src  Sets URLTimingPage page source
    */    
    public void setSource(String src) 
    {
        m_source = src;
    }

   /**
    * Returns vector of images embedded within page
    * @return m_imgVec
    */    
    public Vector getImages() 
    {
        return m_imgVec;
    }

   /**
    * Sets internal vector of URLTimingPageImage objects.
    * @param x  Sets URLTimingPage Vector
    */    
    public void setImages(Vector x) 
    {
        m_imgVec = x;
    } 

    
   /**
    * @return m_frameVec vector of frames embedded within page
    */    
    public Vector getFrames() 
    {
        return m_frameVec;
    }
    
   /**
    * Sets internal vector of frame pages.
    * @param   x  Sets URLTimingPage Vector
    */    
    public void setFrames(Vector x) 
    {
        m_frameVec = x;
    }
    
   /**
    * Determines if over specified retry limit. 
    * @return boolean  true if retry limit not met.
    */
    public boolean doRetry()
    {
        // True while fewer retries than the limit have been made, e.g. with limit 3 it is true for
        // counts 0, 1 and 2.
        return (m_retries < m_retryLimit);
    }

   /**
    * @return Returns number of retry attempts.
    */
    public int getRetries()
    {
        return m_retries;
    }    

   /**
    * @return MetricResult accumulated from failed connections.
    */
    public MetricResult getRetryMR()
    {
        return m_retryMR;
    }
    
    
   /**
    * Appends the rows of the given MetricResult to m_retryMR.
    * @param mr MetricResult for failed connection
    */
    public void setRetryMR(MetricResult mr)
    {
        // Created lazily so the field stays null until the first failed attempt.
        if (m_retryMR == null)
        {
            m_retryMR = new MetricResult();
        }
        
        // Copies every row of mr in order, so each retry adds its rows behind those of earlier
        // retries.
        for (int i = 0; i < mr.getValueRows().size(); i++)
        {
            m_retryMR.addValueRow((ValueRow)mr.getValueRows().elementAt(i));
        }
    }    

   /**
    * @return thread count for multithreaded sim
    */
    public int getThreadCount()
    {
        // Zero or negative counts, including the 0 left by the String constructors, fall back to
        // the preferred thread count.
        if (m_threads <= 0)
        {
            return URLTimingThreadSim.PREFERRED_THREADS;
        }
        else
        {
            return m_threads;
        }
    }
    
    
   /**
    * @return total size retrieved by page, including embedded images, and frames.
    */    
    public int getTotalSize()
    {
        // Adds the base page size, its images, each frame's size and each frame's images, one
        // frame level deep; e.g. page 1000, images 200 and 300, one frame of 500 with an image of
        // 100 gives 2100.
        int tmpT = 0;

        tmpT = getSize();
        
        for (int i = 0; i < getImages().size(); i++)
        {
            tmpT += ((URLTimingPageImage)getImages().elementAt(i)).getSize();
        }

        for (int i = 0; i < getFrames().size(); i++)
        {
            URLTimingPage p = (URLTimingPage)getFrames().elementAt(i);
            
            tmpT += p.getSize();

            for (int j = 0; j < p.getImages().size(); j++)
            {
                tmpT += ((URLTimingPageImage)p.getImages().elementAt(j)).getSize();
            }            
        }
        
        return tmpT;
    }    

   /**
    * @return  Total image size, image objects and images embedded withing frames.
    */    
    public int getTotalImageSize()
    {
        // Same walk as getTotalSize without the page sizes; the example there gives 200 + 300 +
        // 100 = 600.
        int tmpT = 0;

        
        for (int i = 0; i < getImages().size(); i++)
        {
            tmpT += ((URLTimingPageImage)getImages().elementAt(i)).getSize();
        }

        for (int i = 0; i < getFrames().size(); i++)
        {
            URLTimingPage p = (URLTimingPage)getFrames().elementAt(i);

            for (int j = 0; j < p.getImages().size(); j++)
            {
                tmpT += ((URLTimingPageImage)p.getImages().elementAt(j)).getSize();
            }            
        }
        
        return tmpT;
    }    

   /**
    * @return lowest status of the base page connection and its frames.
    */
    public int getStatus()
    {
        // Returns the smallest status of the base connection and every frame, recursing through
        // nested frames, so one frame at 0 makes the whole page report 0.
        int tmpS, tmpT;
        
        tmpS = getConnectionObject().getStatus();
        
        for (int i = 0; i < getFrames().size(); i++)
        {
            URLTimingPage p = (URLTimingPage)getFrames().elementAt(i);
            tmpT = p.getStatus();
            if (tmpT < tmpS)
            {
                tmpS = tmpT;    
            }
        }        
          
        return tmpS;
    }

   /**
    * Sets status description on base page only
    * @param s status description
    */
    public void setStatusDescription(String s)
    {
        getConnectionObject().setErrorText(s);
    }
    
   /**
    * @return concatonated status description of base page, images and frames.
    */    
    public String getStatusDescription()
    {
        // Builds "<url>: n Retries" plus a newline when retries occurred, then appends the error
        // texts of the base page, its images and its frames with no separator.
        String stat = new String();
        
        if (getRetries() > 0)
        {
            stat += m_url.toString() + ": " + m_retries + " Retries\n";
        }

        stat += getConnectionObject().getErrorText();

        for (int i = 0; i < getImages().size(); i++)
        {
            stat += ((URLTimingPageImage)getImages().elementAt(i)).getConnectionObject().getErrorText();
        }

        for (int i = 0; i < getFrames().size(); i++)
        {
            URLTimingPage p = (URLTimingPage)getFrames().elementAt(i);
         
            stat +=p.getConnectionObject().getErrorText();
        }        
        
        return stat;
    }

   /**
    * @return image download time of the base page.
    */    
    public long getImageTime() 
    {
        return ((URLTimingPageStatistics)getTimeStatsObj()).getImageTime();
    }

   /**
    * Sets image time on base page, not frames.
    */
    public void setImageTime(long r) 
    {
        ((URLTimingPageStatistics)getTimeStatsObj()).setImageTime(r);
    }
    
   /**
    * @return image time of page and frames.
    */
    public long getTotalImageTime()
    {
        // Sums the base page's image time with each direct frame's image time; images inside
        // frames are counted only through those frames' own image time.
        long tmpT = getImageTime();
        
        for (int i = 0; i < getFrames().size(); i++)
        {
            tmpT += ((URLTimingPage)getFrames().elementAt(i)).getImageTime();
        }
        
        return tmpT;       
    }
    
    public long getRedirectTime() 
    {
        return ((URLTimingPageStatistics)getTimeStatsObj()).getRedirectTime();
    }

    public void setRedirectTime(long r) 
    {
        ((URLTimingPageStatistics)getTimeStatsObj()).setRedirectTime(r);
    }

   /**
    * @return m_totalPageTime
    */    
    public long getTotalPageTime() 
    {
        // The first call triggers the full timed download, including retries, so reading this
        // value has that side effect.
        if ( !getConnectionObject().isPageDownloaded() )
        {
            doTiming(); //Do timing to manage retry limit and set MetricResults on retries
        }
        return getTimeStatsObj().getTotalPageTime();
    }

   /**
    * Sets m_totalPageTime for base page.
    * @param r Page download time.
    */    
    public void setTotalPageTime(long r) 
    {
        ((URLTimingPageStatistics)getTimeStatsObj()).setTotalPageTime(r);
    }
    
    
   /**
    * Times the full content via connectObject.timeFullContent(), retrying on error responses up to the retry limit.
    */    
    public void doTiming()
    {
        // Times the whole page, then re-times while the retry limit allows and the response code
        // is above 299; every failed attempt is flagged, its full metric row saved to m_retryMR,
        // and the page time, image time and description cleared before the next attempt.
        long tmpTot = 0;

        tmpTot = getConnectionObject().timeFullContent(this);

        while  (doRetry() && (getConnectionObject().getRespCode() > 299))
        {
            getConnectionObject().setError("URL Not Found - " + m_url);                        
            // Snapshotting the row before the counters are reset keeps the failed attempt's
            // figures for later posting.
            setRetryMR(getMetricResult());  //Store MR for failed connection for posting later when a new connection is made.
            m_retries +=1; 
            // Clearing the downloaded flag lets the connection fetch the page again on the next
            // timing call.
            getConnectionObject().m_downloaded = false;
            setTotalPageTime(0);
            setImageTime(0);
            setStatusDescription("");
            tmpTot = getConnectionObject().timeFullContent(this);                        
        }      
            
        // Only the last attempt's time is kept, so a successful retry reports its own time and not
        // the sum of all attempts.
        setTotalPageTime(tmpTot);

        // After the loop ends on the limit with a still-failing response, the error is set once
        // more for the final attempt.
        if (getConnectionObject().getRespCode() > 299) 
        {
            getConnectionObject().setError("URL Not Found - " + m_url);
        }
    }

   /**
    * Returns bare, V1 or full MetricResult depending on VL.
    * @param vl  0 = Bare MetricResult, 1 = V1 MetricResult, any other value = full MetricResult
    */    
    public MetricResult getMetricResult(int vl)
    {
        if (vl == 0)
        {
            return getBareResult();    
        }
        if (vl == 1)
        {
            return getV1Result();
        }
        
        // Any value other than 0 or 1 selects the full result.
        return getFullResult();
    }
    
   /**
    * @return full MetricResult of metric data
    */    
    public MetricResult getMetricResult()
    {
        // 4 falls through both checks in getMetricResult(int), giving the full result.
        return getMetricResult(4);        
    }


   /**
    * <dl>
    * <dt><B>RETURNS:</B></dt>
    * <dd>One row of metrics: STATUS, PAGE_TOTAL_TIME &nbsp; </dd>
    * </dl>      
    * @return MetricResult of metrics
    */    
    public MetricResult getBareResult()
    {
        ValueRow row = null;
        MetricResult mr = new MetricResult();
        row = mr.addValueRow();

        // Column 0 is the status; the page time in column 1 is filled only for non-zero status and
        // otherwise left unset.
        row.setValue(0, Integer.toString(getStatus()));
        if (getStatus() != 0)
        {
            row.setValue(1, getTotalPageTime());
        }
        return mr;
    }
    
   /**
    * <dl>
    * <dt><B>RETURNS:</B></dt>
    * <dd>  One row of metrics: STATUS, PAGE_TOTAL_TIME, STATUS_DESC &nbsp; </dd>
    * </dl>      
    * @return MetricResult of metrics
    */    
    public MetricResult getV1Result()
    {
        ValueRow row = null;
        MetricResult mr = new MetricResult();
        row = mr.addValueRow();

        row.setValue(0, Integer.toString(getStatus()));
        if (getStatus() != 0)
        {
            row.setValue(1, getTotalPageTime());
        }
        // A blank description leaves column 2 unset; a longer one is cut to its first 100
        // characters.
        if (!getStatusDescription().trim().equals("")) 
        {
            if (getStatusDescription().length() > 100)
            {
                row.setValue(2, getStatusDescription().substring(0, 100) );
            }
            else
            {
                row.setValue(2, getStatusDescription() );
            }
        }
        
        return mr;
    }    
    
    
   /**
    * <dl>
    * <dt><B>RETURNS:</B></dt>
    * <dd>  One row of metrics: URL, FILE, PAGE_TOTAL_TIME, TOTAL_SIZE, REDIRECT_TIME, CONNECT_TIME, FIRST_BYTE_TIME, BASE_PAGE_TIME, IMAGE_TIME, IMAGE_SIZE,
    *       RESPONSE_CODE, STATUS, STATUS_DESC, HOST_NAME, DOMAIN, IP_ADDRESS, OS_NAME, OS_VERSION, TIMESTAMP &nbsp; </dd>
    * </dl>      
    * @return MetricResult of metrics
    */
    public MetricResult getFullResult()
    {
        ValueRow row = null;
        MetricResult mr = new MetricResult();
        row = mr.addValueRow();
        String url = m_url.getProtocol() + "://" + m_url.getHost();
        if (m_url.getPort() != -1) 
        {
            url += ":" + m_url.getPort();
        }
        row.setValue(0, url);
        row.setValue(1, m_url.getFile());        
        // Timing and size columns 2 to 9 are filled only for non-zero status; otherwise they get
        // the one-argument setValue form instead of measured values.
        if (getStatus() != 0)
        {
            row.setValue(2, getTotalPageTime());
            row.setValue(3, getTotalSize());
            row.setValue(4, getRedirectTime());
            row.setValue(5, getConnectTime());
            row.setValue(6, getFirstByteTime());
            row.setValue(7, getBasePageTime());
            row.setValue(8, getTotalImageTime());
            row.setValue(9, getTotalImageSize());
        }
        else
        {
            row.setValue(2);
            row.setValue(3);
            row.setValue(4);
            row.setValue(5);
            row.setValue(6);
            row.setValue(7);
            row.setValue(8);
            row.setValue(9);        
        }
        row.setValue(10, Integer.toString(getConnectionObject().getRespCode()));
        row.setValue(11, Integer.toString(getStatus()));

        
        if (!getStatusDescription().trim().equals("")) 
        {
            if (getStatusDescription().length() > 100)
            {
                row.setValue(12, getStatusDescription().substring(0, 100));
            }
            else
            {
                row.setValue(12, getStatusDescription());
            }
        }

        // Host name, domain and IP come from the resolved host address; with no address columns 13
        // to 15 stay unset.
        if (getHostAddress() != null)
        {
            String h = getHostAddress().getHostName();
            String ip = getHostAddress().getHostAddress();
            row.setValue(13, h);
            // The domain is the host name after its first dot, e.g. "a.b.c" gives "b.c", provided
            // the name is non-blank, differs from the IP and has a dot after position 0.
            if (!h.trim().equals("") && !h.equals(ip) && h.indexOf(".") > 0)
            {
                row.setValue(14, h.substring(h.indexOf(".")+1));
            }
            else
            {
                // Otherwise the IP minus its last dotted part is used, e.g. "w.x.y.z" gives
                // "w.x.y".
                if ((ip != null) && (!ip.trim().equals("")) && (ip.lastIndexOf(".") > 0))
                {
                    row.setValue(14, ip.substring(0, ip.lastIndexOf(".")));
                }                
            }
            row.setValue(15, ip);
        }

        row.setValue(16, System.getProperty ("os.name"));
        row.setValue(17, System.getProperty ("os.version"));
        // Column 18 is the time the row was built, in epoch milliseconds, not the time of the
        // download.
        row.setValue(18, String.valueOf( System.currentTimeMillis() ) );
        
        return mr;

    }

    protected void finalize()
    throws Throwable
    {
        // Drops the references to the child vectors and page text before the parent's finalizer
        // runs.
        m_imgVec = null;
        m_frameVec = null;
        m_source = null;
        super.finalize();
    }
}
