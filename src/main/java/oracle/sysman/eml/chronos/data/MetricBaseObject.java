package oracle.sysman.eml.chronos.data;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.TargetContext;

import org.apache.log4j.Category;

/**
 * A base class for a set of objects that will be used for displaying metric charts
 */
public abstract class MetricBaseObject
{

    /* log4j category object, to be used for logging in this class */
    private static final Category m_log = Category.getInstance("console.csm.target");

    /* BeaconResourceBundle class name, to be used in ResourceBundle lookups */
    private static final String  beaconClassName = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle").getName();

    /* target info is restricted to target name, id, and type. Context type added */
    protected Locale mLocale   = Locale.getDefault();

    /**
     * Shared by every target accessor below, so replacing it through setTargetContext changes what
     * all of them read and write.
     */
    private TargetContext mTargetContext;

    /**
     * Read and written only through the shared reference, so a subclass or caller holding it sees
     * every later put; entries are overwritten, never cleared.
     */
    protected Hashtable errHashTable = new Hashtable();
    protected Hashtable infoHashTable = new Hashtable();
    /**
     * The error flag sits apart from errHashTable and is reset only by setInformationMessageBox,
     * so stale entries can outlive a cleared flag.
     */
    protected boolean error = false;

    /* all to be used for modern charts */
    private String metricName = null;
    private String timePeriod = null;
    private String resultCount = null;
    private String metricAxis = null;
    /**
     * Starts empty rather than null so getBasePath never puts the text "null" into a URL.
     */
    private String contextPath = "";
    private String servletPath = "";



    /** Constructor
    * @param - name - target name
    * @param  - type - target type
    */
    public MetricBaseObject(String name, String type) throws InvalidArgumentException
    {
      // Name and type go through TargetContext, which can reject them with
      // InvalidArgumentException.
      mTargetContext = new TargetContext(name, type);
    }

    public MetricBaseObject()
    {
      mTargetContext = new TargetContext();
    }

    /** Populates the target id
    * @param - tgtId - target id
    */
    public void setTargetId(String tgtId)
    {
      mTargetContext.setTargetId(tgtId);
    }

    /** Returns the target id
    * @return - target id
    */
    public String getTargetId()
    {
      return mTargetContext.getTargetId();
    }

    /** Populates the target name
    * @param - tgtName - target name
    */
    public void setTargetName(String tgtName) throws InvalidArgumentException
    {
      mTargetContext.setTargetName(tgtName);
    }

    /** Returns the target name
    * @return - target name
    */
    public String getTargetName()
    {
      return mTargetContext.getTargetName();
    }

    /** Populates the target type
    * @param - tgtType - target type
    */
    public void setTargetType(String tgtType) throws InvalidArgumentException
    {
      mTargetContext.setTargetType(tgtType);
    }

    /** Returns the target type
    * @return - target type
    */
    public String getTargetType()
    {
      return mTargetContext.getTargetType();
    }

    /** Populates the context type
    * @param - ctxType - context type
    */
    public void setContextType(String ctxType)
    {
      mTargetContext.setContextType(ctxType);
    }

    /** Returns the context type
    * @return - context type
    */
    public String getContextType()
    {
      return mTargetContext.getContextType();
    }

    public void setTargetContext(TargetContext newTargetContext)
    {
      mTargetContext = newTargetContext;
    }

    public TargetContext getTargetContext()
    {
      return mTargetContext;
    }

    /** Populates the context path
    * @param - contextPath - context path
    */
    public void setContextPath(String contextPath)
    {
      // A null is ignored rather than stored, keeping the earlier value and the non-null rule that
      // getBasePath needs.
      if(contextPath != null)
      {
        this.contextPath = contextPath;
      }
    }

    /** Returns the context path
    * @return contextPath - context path
    */
    public String getContextPath()
    {
      return contextPath;
    }

    /** Populates the servlet path
    * @param - servletPath - servlet path
    */
    public void setServletPath(String servletPath)
    {
      // Same null guard as setContextPath, for the same reason.
      if(servletPath != null)
      {
        this.servletPath = servletPath;
      }
    }

    /** Returns the servlet path
    * @return servletPath - servlet path
    */
    public String getServletPath()
    {
      return servletPath;
    }

    /** Constructs and returns the base URL
    * @return basePath - context path + servlet path + /
    */
    public String getBasePath()
    {
      StringBuffer basePath = new StringBuffer();
      // Nothing separates the two parts, so a context path "/BeaconApp" and a servlet path
      // "/BeaconServlet" give "/BeaconApp/BeaconServlet/"; the trailing slash lets callers append
      // a relative page path.
      basePath.append(contextPath).append(servletPath).append('/');
      return basePath.toString();
    }

    /** Populates the name of the metric to be associated with this chart
    * @param - inMetricName - a Metric name
    */
    public void setMetricName(String inMetricName)
    {
      metricName = inMetricName;
    }

    /** Returns the name of the metric associated with this chart
    * @return metricName - the metric name
    */
    public String getMetricName()
    {
      return metricName;
    }

    /** Populates the time period for the chart
    * @param - inTimePeriod - the time period of the selection
    */
    public void setTimePeriod(String inTimePeriod)
    {
       timePeriod = inTimePeriod;
    }

    /** Returns the time period associated with this chart
    * @return timePeriod - the time period
    */
    public String getTimePeriod()
    {
        return timePeriod;
    }

    /** Populates the number of results to return for this chart
    * @param - inResultCount  - number of results to be returned
    */
    public void setResultCount(String inResultCount)
    {
      // Kept as a string; no numeric check is made here.
      resultCount =  inResultCount;
    }

    /** Returns how many results should be returned for this chart
    * @return resultCount - the number of results
    */
    public String getresultCount()
    {
      return resultCount;
    }

    /** Populates which axis the given metric will be mapped to on the chart
    * @param - inMetricAxis  - axis to which the metric will be mapped
    */
    public void setMetricAxis(String inMetricAxis)
    {
      metricAxis = inMetricAxis;
    }

    /** Returns which axis to map this metric to
    * @return metricAxis - the axis that this metric is mapped to
    */
    public String getMetricAxis()
    {
      return metricAxis;
    }

    /**
    * Sets the locale for this request based on the one in the servletRequest.
    * @param request - the servlet request for this call.
    */
    public void setLocaleFromRequest(HttpServletRequest request)
    {
      /* use the NLSUtil  */
      mLocale= NLSUtil.getClientLocale(request);
    }

    /**
    * Sets the locale for this request.
    * @param mLocale - Locale for this request.
    */
    public void setLocale(Locale mLocale)
    {
      // A null locale is stored as given.
      this.mLocale = mLocale;
    }

    /**
    * gets the locale for this request.
    */
    public Locale getLocale()
    {
      return mLocale;
    }

    /**
    * gets a string from a resource bundle
    *
    * @param className - Name of the class name.
    * @param key       - Key of the resource.
    * @return The resource value corresponding to the key.
    */
    public String getString(String className, String key)
    {
       String value = null;
       // A null class name or key yields null instead of a lookup.
       if (className != null && key != null)
       {
           try
           {
               // The bundle is resolved for the current mLocale on each call, so a later setLocale
               // changes what following lookups return.
               value = ResourceBundle.getBundle( className, mLocale ).getString(key);
           }
           catch (MissingResourceException ex)
           {
               // A missing bundle or key is logged and null is returned, so callers must accept
               // null text.
               m_log.error("Missing Resource " + ex.getMessage(),ex);
           }
       }
       return value;
    }

    /* The following 4 methods are for displaying the error dialog box */
    /**
    * sets an error in the title and message
    *
    * @param - title - title for error dialog
    * @param - msg - error message for error dialog
    */
    public void setError(String title, String msg)
    {
        error = true;
        // A second call overwrites the earlier title and message, so only the latest error is
        // shown.
        errHashTable.put("errTitle", title);
        errHashTable.put("errMsg", msg);
    }

    /**
    * sets an error by providing the msg id. The title is the default error title.
    *
    * @param - msgId - message id for error dialog
    */
    public void setError(String msgId)
    {
        error = true;
        // Title and message both come from the beacon bundle for the current locale; a message
        // id with no bundle entry is shown as the id itself.
        errHashTable.put("errTitle", getString(beaconClassName, "ERROR"));
        String msg = getString(beaconClassName, msgId);
        errHashTable.put("errMsg", msg != null ? msg : msgId);
    }
    /**
    * @return  - String that indicate if we are generating an error dialog box
    */
    public String getError()
    {
        if(error)
        {
           // Returned as text so a page can use it directly as a flag value.
           return "true";
        }
        else
        {
           return "false";
        }
    }

    /** Sets an application error with the given message
    * @param - errMsg  - error message
    */
    public void setErrorMsg(String errMsg)
    {
        error = true;
        errHashTable.put("errTitle", getString(beaconClassName, "ERROR"));
        errHashTable.put("errMsg", errMsg);
    }

    /**
    * sets an internal error
    */
    public void setInternalError()
    {
        error = true;
        errHashTable.put("errTitle", getString(beaconClassName, "ERROR"));
        errHashTable.put("errMsg",  getString(beaconClassName, "INTERNAL_ERR"));
    }


    /** Displays informational message box
    * @param - titleText - message box title
    * @param - mainText  - informational message
    */
    public void setInformationMessageBox(String titleText, String mainText)
    {
        // Showing an info box clears the error flag but leaves errHashTable entries in place.
        error = false;
        infoHashTable.put("titleText", titleText);
        infoHashTable.put("mainText",  mainText);
    }

    /**
    * @return  - Hashtable that contains the title and text for the informational message box
    */
    public Hashtable getInformationMessageBoxData()
    {
        return infoHashTable;
    }

    /**
     * Loads a class by its name.
     * @param className name of the class to get
     * @return the loaded class
     * @throws NoClassDefFoundError if the class was not found.
     */
    private static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Turns a checked lookup failure into an Error, so a missing bundle class fails static
            // initialization of the class rather than later lookups.
            throw new NoClassDefFoundError(e.getMessage());
        }

    }


  }
