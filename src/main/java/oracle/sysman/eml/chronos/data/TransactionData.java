/*
 * Holds the editable settings of one monitored web transaction: its name and description, a
 * collection interval in minutes, a list of response-time metrics with warning and critical
 * thresholds, an ordered list of request steps and optional HTTP authentication credentials. Form
 * input arrives as strings, is validated into localized error text or a titleText/mainText
 * Hashtable, and only then replaces the stored values. Each setter that changes a compared value
 * raises a shared dirty flag through checkIsDirty, so a caller can tell whether anything changed.
 * The threshold setters rebuild the metric list as a whole, always as average, maximum and status
 * entries in that order.
 */
package oracle.sysman.eml.chronos.data;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 * Besides its own fields it relies on getString from MetricBaseObject to turn a bundle class name
 * and a key into display text.
 */
public class TransactionData extends MetricBaseObject
{
    private static final Category m_log = Category.getInstance("console.csm.target");

    /**
     * Short state codes that getStateStr turns into resource key names; any other code maps to
     * null there.
     */
    public static final String MONITORING = "M";
    public static final String NOT_MONITORING = "NM";
    public static final String STOPPING = "S";
    public static final String DELETING = "D";

    /**
     * The only two values setMetricType accepts; anything else is rejected and leaves the current
     * type in place.
     */
    public static final int HTTP_RESP_METRIC = 1;
    public static final int ICMP_PING_METRIC = 2;

    public static final int PING_NORMAL_MODE = 1;
    public static final int PING_EXTENDED_MODE = 2;

    /**
     * Starting values copied into every new Step's ping fields; Step setters can later change them
     * per step.
     */
    public static final int PING_DEF_NUM_PACK = 3;
    public static final int PING_DEF_MAX_TTL = 30;
    public static final int PING_DEF_TIMEOUT = 20;

    private String id = null;
    private String name = null;
    private String description = null;
    private int version;
    private boolean isRepresentative = false;
    private int defInterval;
    private String timeZoneRegion = "";
    private int timeZone = 0;
    /**
     * Metric entries in a fixed order once built by the threshold setters: avg_response_time,
     * max_response_time, status. Those setters swap in a new list rather than editing this one.
     */
    private ArrayList metricArray = new ArrayList();

    private String failureString = null;

    /**
     * Stays null until the first addStep or setSteps; null and an empty list both count as having
     * no steps.
     */
    private ArrayList steps = null;
    private ArrayList collItemList = null;

    private boolean isTxnDefined = false;
    /**
     * Shared change flag; code in this class only ever raises it, so it goes back to false only
     * when a caller passes false to setDirty.
     */
    private boolean isDirty = false;
    private boolean isEdit = false;

    private int metricType = HTTP_RESP_METRIC;

    /**
     * setAuthCredentials keeps these three all set or all null; copyAuthFromStep copies whatever
     * the first step holds, which may be partly null.
     */
    private String authRealm = null;
    private String authUser = null;
    private String authPasswd = null;

    /**
     * Sets interval 5 and thresholds 8000/12000. Since the interval starts at 0, checkIsDirty
     * compares "0" with "5" and the new object ends up dirty.
     */
    public TransactionData()
    {
        super();
        setDefaultInterval();
        setHttpDefaultWarnCritThreshold();
    }

    public TransactionData(String targetName, String type) throws InvalidArgumentException
    {
        super(targetName, type);
        setDefaultInterval();
        setHttpDefaultWarnCritThreshold();
    }

    public int getVersion()
    {
        return this.version;
    }

    public void setVersion(int inVersion)
    {
        this.version = inVersion;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String inName)
    {
        this.name = inName;
    }

    public String getId()
    {
        return this.id;
    }

    public void setId(String inId)
    {
        this.id = inId;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String inDesc)
    {
        // description is compared as text, so null and "" count as the same value and raise no
        // dirty flag.
        checkIsDirty(this.description, inDesc);
        this.description = inDesc;
    }

    public boolean getIsRepresentative()
    {
        return this.isRepresentative;
    }

    public String getIsRepresentativeText()
    {
        if (this.isRepresentative)
            return "true";

        return "false";
    }

    public void setIsRepresentative(boolean isRep)
    {
        this.isRepresentative = isRep;
    }

    /**
     * Returns null when the name is non-empty; otherwise a table with titleText and mainText, the
     * same shape that setCollectionDefaults returns.
     */
    public Hashtable validateGenProps()
    {
        Hashtable errors = null;

        if ((this.name == null) || (this.name.length() <= 0))
        {
            errors = new Hashtable();
            errors.put("titleText", getString(WebsiteResourceBundle.class.getName(), "ERROR_TEXT"));
            errors.put("mainText", getString(WebsiteResourceBundle.class.getName(), "TXN_NAME_EMPTY_MSG"));
        }

        return errors;
    }

    /**
     * Only checks the isTxnDefined flag, not whether any steps exist.
     */
    public Hashtable validateTxnSteps()
    {
        Hashtable errors = null;

        if (getIsTxnDefined() == false)
        {
            errors = new Hashtable();
            errors.put("titleText", getString(WebsiteResourceBundle.class.getName(), "ERROR_TEXT"));
            errors.put("mainText", getString(WebsiteResourceBundle.class.getName(), "TXN_NOT_DEFINED_MSG"));
        }

        return errors;
    }

    /**
     * A value of 0 means no interval has been set and gives null; otherwise the decimal text, e.g.
     * 5 gives "5".
     */
    public String getDefaultInterval()
    {
        if (this.defInterval == 0)
            return null;
        
        return Integer.toString(this.defInterval);
    }

    public String setDefaultInterval()
    {
        return setDefaultInterval(Integer.toString(5));
    }

    /**
     * Returns null on success or a localized message; the stored interval is left unchanged on any
     * failure. Examples: "abc" or "-3" give the invalid-value text followed by " :abc" or " :-3";
     * "10" stores 10. Input is not trimmed, so " 5" fails to parse.
     */
    public String setDefaultInterval(String inInterval)
    {
        String errMsg = null;
        int value = -1;

        if ((inInterval == null) || inInterval.equals(""))
        {
            errMsg = getString(WebsiteResourceBundle.class.getName(), "COLL_INTERVAL_VALUE_EMPTY");
        }

        if (errMsg != null)
            return errMsg;

        try
        {
            value = Integer.parseInt(inInterval);
        }
        catch (NumberFormatException e)
        {
            errMsg = new StringBuffer().append(getString(WebsiteResourceBundle.class.getName(), "INVALID_COLL_INTERVAL_VALUE_MSG")).append(" :").append(inInterval).toString();
                            
        }

        if (errMsg != null)
            return errMsg;

        if (value <= 0)
        {
            errMsg = new StringBuffer().append(getString(WebsiteResourceBundle.class.getName(), "INVALID_COLL_INTERVAL_VALUE_MSG")).append(" :").append(inInterval).toString();
        }

        if (errMsg != null)
            return errMsg;

        // Compares as strings, so entering the same number again does not raise the dirty flag.
        checkIsDirty(Integer.toString(this.defInterval), Integer.toString(value));
        this.defInterval = value;
        return errMsg;
    }

    public String getTimeZoneRegion()
    {
        return this.timeZoneRegion;
    }

    public void setTimeZoneRegion( String timeZoneRegion )
    {
        if ( timeZoneRegion != null )
        {
            this.timeZoneRegion = timeZoneRegion;
        }
    }

    /**
     * Linear scan returning the first metric whose column equals colName; a null or unknown name
     * gives null.
     */
    public Metric getMetric(String colName)
    {
        int i = 0;
        Metric metric = null;

        if (m_log.isDebugEnabled())
            m_log.debug("Metric array size " + this.metricArray.size());
        for (i = 0; i < this.metricArray.size(); i++)
        {
            metric = (Metric) this.metricArray.get(i);
            if (metric.getColumn().equals(colName))
            {
                if (m_log.isDebugEnabled())
                    m_log.debug("Metric found");
                return metric;
            }

        }
        return null;
    }

    /**
     * Result is Float text of the stored value, e.g. 8000.0f gives "8000.0", which is the form
     * setCollectionDefaults compares against.
     */
    public String getDefaultWarnThreshold(String colName)
    {
        if ((colName == null) || (colName.length() <= 0))
            return null;

        int i = 0;
        Metric metric = getMetric(colName);
        
        if (metric != null)
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Warning thresholds " + (new Float(metric.getWarningThresh())).toString());
            return (new Float(metric.getWarningThresh())).toString();
        }

        return null;
    }

    public String getDefaultCritThreshold(String colName)
    {
        if ((colName == null) || (colName.length() <= 0))
            return null;

        int i = 0;
        Metric metric = getMetric(colName);

        if (metric != null)
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Critical thresholds " + (new Float(metric.getCriticalThresh())));
            return (new Float(metric.getCriticalThresh())).toString();
        }

        return null;
    }
    
    /**
     * Skips leading avg_response_time entries and reads the next one; with the usual order that is
     * the max_response_time warning. If the list is empty or holds only average entries,
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    public String getHttpDefaultWarnThreshold()
    {
        int i = 0;
        // skip to the first metric that is not the average response time
        Metric metric = (Metric) this.metricArray.get(i++);
        while (metric.getColumn().equals("avg_response_time"))
        {
            metric = (Metric) this.metricArray.get(i++);
        }
        
        return (new Float(metric.getWarningThresh())).toString();       
    }
    
    public String getHttpDefaultCritThreshold()
    {
        int i = 0;
        
        Metric metric = (Metric) this.metricArray.get(i++);
        while (metric.getColumn().equals("avg_response_time"))
        {
            metric = (Metric) this.metricArray.get(i++);
        }
        
        return (new Float(metric.getCriticalThresh())).toString();
        
    }
    
    /**
     * Stored thresholds are 1000 times what the form shows; e.g. "8000.0" is shown as "8.0". A
     * missing metric shows as an empty string.
     */
    public String getDisplayAvgWarnThreshold()
    {
        String dbthresh = getDefaultWarnThreshold("avg_response_time");
        if(dbthresh == null)
            return "";
        
        return String.valueOf( Float.parseFloat(dbthresh) / 1000.0f ); 
    }
    
    public String getDisplayAvgCritThreshold()
    {
        String dbthresh = getDefaultCritThreshold("avg_response_time");
        if(dbthresh == null)
            return "" ;
        return String.valueOf( Float.parseFloat(dbthresh) / 1000.0f ); 
    }
    
    public String getDisplayMaxWarnThreshold()
    {
        String dbthresh = getDefaultWarnThreshold("max_response_time");
        if(dbthresh == null)
            return "";
        return String.valueOf( Float.parseFloat(dbthresh) / 1000.0f ); 
    }
    
    public String getDisplayMaxCritThreshold()
    {
        String dbthresh = getDefaultCritThreshold("max_response_time");
        if(dbthresh == null)
            return "";
        return String.valueOf( Float.parseFloat(dbthresh) / 1000.0f ); 
    }
    
    /**
     * Validates both strings and stores them as given, without the factor of 1000 that
     * setCollectionDefaults applies. Returns the validation text on failure, else null with the
     * dirty flag raised.
     */
    public String setHttpDefaultWarnCritThreshold(String warnThresh, String critThresh)
    {        
        String errMsg = null;
        float warnThresInt, critThresInt;
        
        errMsg = validateThresholds(warnThresh, critThresh);
        if (errMsg != null )
                return errMsg;
            
        if (m_log.isDebugEnabled())
            m_log.debug("Thresholds: " + warnThresh + ", " + critThresh);

        // Cannot throw here, because validateThresholds has already parsed both strings.
        warnThresInt =  Float.parseFloat(warnThresh);
        critThresInt =  Float.parseFloat(critThresh);
        
        setHttpDefaultWarnCritThreshold(warnThresInt, critThresInt);  
        setDirty(true);
       
        return null;
    }
    
    /**
     * Replaces the whole metric list, so repeated calls never pile up entries. The average and
     * maximum metrics both get the same two thresholds. The dirty flag is not touched.
     */
    public String setHttpDefaultWarnCritThreshold(float warnThreshInt, float critThreshInt)
    {        
        truncateMetricArray();

        Metric metric = new Metric();
        metric.setName("http_response");
        metric.setColumn("avg_response_time"); 
        metric.setWarningThresh(warnThreshInt); 
        metric.setCriticalThresh(critThreshInt);
        metric.setOperator("GT");

        addMetric(metric);
            
        metric = new Metric();
        metric.setName("http_response");
        metric.setColumn("max_response_time"); 
        metric.setWarningThresh(warnThreshInt); 
        metric.setCriticalThresh(critThreshInt);
        metric.setOperator("GT");

        addMetric(metric); 
        
        metric = new Metric();
        metric.setName("http_response");
        metric.setColumn("status"); 
        // The status metric always gets 0/0 with operator EQ, whatever thresholds were passed.
        metric.setWarningThresh(0); 
        metric.setCriticalThresh(0);
        metric.setOperator("EQ");

        addMetric(metric);       

        return null;
    }
    
    /**
     * 8000 and 12000 appear on the form as 8.0 and 12.0 after the division by 1000.
     */
    public String setHttpDefaultWarnCritThreshold()
    {        
        return this.setHttpDefaultWarnCritThreshold(8000.0f, 12000.0f);  
    }
    
    /**
     * Assigns a fresh list instead of clearing, so a list obtained earlier from getMetricArray
     * keeps its old entries.
     */
    public void truncateMetricArray()
    {
        this.metricArray = new ArrayList();
    }

  /**
   * Keeps the caller's list itself, so later changes through either reference are seen by both.
   */
  public void setMetricArray( ArrayList metricArray )
  {
    this.metricArray = metricArray;
  }

  public ArrayList getMetricArray()
  {
    return this.metricArray;
  }

  public void addMetric( Metric newMetric )
  {
    this.metricArray.add( newMetric );
  }

  /**
   * Applies interval, average and maximum thresholds and the failure string from one form. Errors
   * from every part are joined into one mainText. Thresholds are stored only when both pairs
   * validate, while the interval is applied on its own. Returns null when nothing failed.
   */
  public Hashtable setCollectionDefaults( CollectionUIData data )
  {
    String errMsg = null;
    Hashtable errors = null;
    
    // An interval error is kept for the end and does not stop threshold processing.
    errMsg = setDefaultInterval(data.getInterval());
    if (m_log.isDebugEnabled())
      m_log.debug("setInterval return message " + errMsg);

    String err = null;

    if (m_log.isDebugEnabled())
      m_log.debug("Setting Average warn and Crit Threshs " + data.getAvgWarnThreshold() +
                                        " & " + data.getAvgCritThreshold());

    err = validateThresholds( data.getAvgWarnThreshold(), data.getAvgCritThreshold());

    if (m_log.isDebugEnabled())
      m_log.debug("Error message " + err);

    if (m_log.isDebugEnabled())
      m_log.debug("Setting maximum warn and Crit Threshs " + data.getMaxWarnThreshold() +
                                          " & " + data.getMaxCritThreshold());
    // Both threshold pairs are always validated, so the user sees the errors of each pair
    // together.
    if( err != null )
    {
      String maxErr = validateThresholds( data.getMaxWarnThreshold(), data.getMaxCritThreshold());
      if (maxErr != null)
        err += maxErr;
    }
    else
      err = validateThresholds( data.getMaxWarnThreshold(), data.getMaxCritThreshold());

    if (m_log.isDebugEnabled())
      m_log.debug("Error message " + err);
  
    if ( err == null )
    {
      // stored thresholds are the entered values times 1000
      checkIsDirty(getDefaultWarnThreshold("avg_response_time"), 
                   String.valueOf( Float.parseFloat(data.getAvgWarnThreshold()) * 1000.0f));

      // Once one difference has been found, the remaining comparisons are skipped because the flag
      // is already set.
      if(!getDirty())
        checkIsDirty(getDefaultCritThreshold("avg_response_time"), 
                   String.valueOf( Float.parseFloat(data.getAvgCritThreshold()) * 1000.0f));
      
      if(!getDirty())
        checkIsDirty(getDefaultWarnThreshold("max_response_time"), 
                               String.valueOf( Float.parseFloat(data.getMaxWarnThreshold()) * 1000.0f));
      
      if(!getDirty())
        checkIsDirty(getDefaultCritThreshold("max_response_time"), 
                             String.valueOf( Float.parseFloat(data.getMaxCritThreshold()) * 1000.0f));



      // Rebuilt from scratch in the same order as the float setter; e.g. an entry of 2.5 seconds
      // is stored as 2500.0.
      truncateMetricArray();

      if (m_log.isDebugEnabled())
        m_log.debug("Adding Average metric");
      Metric metric = new Metric();
      metric.setName("http_response");
      metric.setColumn("avg_response_time");
      metric.setWarningThresh(Float.parseFloat(data.getAvgWarnThreshold()) * 1000.0f);
      metric.setCriticalThresh(Float.parseFloat(data.getAvgCritThreshold()) * 1000.0f);
      metric.setOperator("GT");

      addMetric(metric);

      if (m_log.isDebugEnabled())
        m_log.debug("Adding Maximum metric");

      metric = new Metric();
      metric.setName("http_response");
      metric.setColumn("max_response_time");
      metric.setWarningThresh(Float.parseFloat(data.getMaxWarnThreshold()) * 1000.0f);
      metric.setCriticalThresh(Float.parseFloat(data.getMaxCritThreshold()) * 1000.0f);
      metric.setOperator("GT");

      addMetric(metric);

      if (m_log.isDebugEnabled())
        m_log.debug("Adding Status metric");

      metric = new Metric();
      metric.setName("http_response");
      metric.setColumn("status");
      metric.setWarningThresh(0.0f);
      metric.setCriticalThresh(0.0f);
      metric.setOperator("EQ");

      addMetric(metric);
    }

    // Interval error first, then threshold errors, joined with no separator.
    if (errMsg != null)
    {
      if (err != null)
        errMsg += err;
    }
    else
      errMsg = err;

    // Applied even when validation failed, so the failure string changes regardless of other
    // errors.
    setFailureString(data.getFailureString());

    if ((errMsg != null) && (errMsg.length() > 0))
    {
      errors = new Hashtable();
      errors.put("titleText", getString(WebsiteResourceBundle.class.getName(), "ERROR_TEXT"));
      errors.put("mainText", errMsg);
    }

    if (m_log.isDebugEnabled())
    {
          m_log.debug("Avg Warn Thres " + getDefaultWarnThreshold("avg_response_time"));
          m_log.debug("Avg Crit Thres " + getDefaultCritThreshold("avg_response_time"));
          m_log.debug("Max Warn Thres " + getDefaultWarnThreshold("max_response_time"));
          m_log.debug("Max Crit Thres " + getDefaultCritThreshold("max_response_time"));
    }
    

    return errors;
  }

    /**
     * Returns null when both values are usable, otherwise the localized text of the first stage
     * that fails. The stages run in order: empty, not a number, not above zero, warning above
     * critical. Messages within one stage are joined. Example: warn "12", crit "8" passes the
     * first three stages and returns the warn-less-than-crit text with " :12".
     */
    private String validateThresholds( String warn, String crit)
    {
        String errMsg = "";
           
        if (warn == null || "".equals(warn))
        {
            errMsg = getString(WebsiteResourceBundle.class.getName(), "WARN_THRESHOLD_EMPTY");
        }
        if (crit == null || "".equals(crit))
        {
            errMsg += getString(WebsiteResourceBundle.class.getName(), "CRIT_THRESHOLD_EMPTY");
        }
        
        if (errMsg.length() > 0)
            return errMsg;
        
        // Placeholders; they are never compared unless both parses succeeded.
        float warning = -1f;
        float critical = -1f;
           
        try
        {
            warning = Float.parseFloat(warn);
        }
        catch (NumberFormatException e)
        {
            errMsg = new StringBuffer().append(getString(WebsiteResourceBundle.class.getName(), "INVALID_WARN_THRESHOLD_VALUE_MSG")).append(" :").append(warn).toString();
        }
    
        try
        {
           critical = Float.parseFloat(crit);
        }
        catch (NumberFormatException e)
        {
            errMsg += (getString(WebsiteResourceBundle.class.getName(), "INVALID_CRIT_THRESHOLD_VALUE_MSG") + " :")+ crit;
        }
    
        if (errMsg.length() > 0)
            return errMsg;
        
    
        // Zero is rejected as well as negative values.
        if (warning <= 0)
        {
            errMsg = getString(WebsiteResourceBundle.class.getName(), "THRESHOLD_GREATER_THAN_ZERO_MSG") + " :" + warn;
        }
        
        if (critical <= 0)
        {
            errMsg += getString(WebsiteResourceBundle.class.getName(), "THRESHOLD_GREATER_THAN_ZERO_MSG") + " :" + crit;
        }
        
        if (errMsg.length() > 0)
            return errMsg;
        
        // Equal warning and critical values are accepted.
        if (warning > critical)
        {
            errMsg += getString(WebsiteResourceBundle.class.getName(), "WARN_LESS_THAN_CRIT_MSG") + " :" + warn;
        }
        
        if (errMsg.length() > 0)
        {
            return errMsg;
        }
        else
        {
            return null;
        }
    }   

    /**
     * Empties the list in place before dropping it, so a list obtained earlier from getSteps is
     * emptied too.
     */
    public void clearSteps()
  {
    if (this.steps == null)
      return;

    if (this.steps.size() == 0)
    {
      this.steps = null;
      return;
    }

    this.steps.clear();
    this.steps = null;
  }

  /**
   * A null step is ignored; otherwise the list is created on demand and the transaction is marked
   * dirty.
   */
  public void addStep(Step step)
  {
    if (step == null)
      return;

    if (this.steps == null)
      this.steps = new ArrayList();

    if (m_log.isDebugEnabled())
      m_log.debug("Setting the dirty flag ON****");
    setDirty(true);

    this.steps.add(step);
  }

  public String getFailureString()
  {
    return this.failureString;
  }

  public void setFailureString(String str)
  {
    checkIsDirty(this.failureString, str);
    this.failureString = str;
  }

  public ArrayList getSteps()
  {
    return this.steps;
  }

    /**
     * Stores the caller's list itself and marks the transaction dirty even if it is the same list.
     */
    public void setSteps(ArrayList inSteps)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Setting the dirty flag ON****");
    setDirty(true);

    this.steps = inSteps;
  }

  /**
   * Out-of-range indexes and a missing list both give null instead of an exception.
   */
  public Step getStepAt(int index)
  {
    if (this.steps == null)
      return null;

    if ((index >= 0) && (index < this.steps.size()))
      return (Step)this.steps.get(index);
    else
      return null;
  }

  public int getNumberOfSteps()
  {
    if (this.steps == null)
      return 0;

    return this.steps.size();
  }

  public boolean getIsTxnDefined()
  {
    return this.isTxnDefined;
  }

    /**
     * Raises the dirty flag on every call, even when the value does not change.
     */
    public void setIsTxnDefined(boolean txnDefined)
    {
            if (m_log.isDebugEnabled())
      m_log.debug("Setting the dirty flag ON****");
    setDirty(true);

    this.isTxnDefined = txnDefined;
  }

  /**
   * Returns a resource key name, not display text; unknown codes and null give null.
   */
  public static String getStateStr(String state)
  {
    if (state == null)
      return null;

    String retStr = null;

    if (state.equals(MONITORING))
    {
      retStr = "MONITORING_STATE";
    }
    else if (state.equals(TransactionData.NOT_MONITORING))
    {
      retStr = "NOT_MONITORING_STATE";
    }
    else if (state.equals(TransactionData.STOPPING))
    {
      retStr = "STOPPING_STATE";
    }
    else if (state.equals(TransactionData.DELETING))
    {
      retStr = "DELETING_STATE";
    }

    return retStr;
  }

  public boolean getDirty()
  {
    return this.isDirty;
  }

  /**
   * Also the only way to clear the flag, which the checks in this class never do.
   */
  public void setDirty(boolean dirty)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Setting the dirty flag ON****");
    this.isDirty = dirty;

  }

  public int getMetricType()
  {
    return metricType;
  }

  public boolean isValidMetricType(int metType)
  {
    if ((metType != HTTP_RESP_METRIC) && (metType != ICMP_PING_METRIC))
      return false;

    return true;
  }

  public boolean setMetricType(int metType)
  {
    if (!isValidMetricType(metType))
      return false;

    this.metricType = metType;
    return true;

  }

  /**
   * All three values empty or null clears any stored credentials. Only some of them set is
   * rejected with false. The fixed masked password text "******" keeps the stored password, also
   * when realm or user change. Returns true only when something was stored or cleared.
   */
  public boolean setAuthCredentials(String realm, String user, String pwd)
  {
    boolean doUpdate = false;

    // validate inputs
    if (((realm != null) && (realm.length() != 0)) || ((user != null) && (user.length() != 0)) || ((pwd != null) && (pwd.length() != 0)))
    {
      if ((realm == null) || (realm.length() <= 0) || (user == null) || (user.length() <= 0) || (pwd == null) || (pwd.length() <= 0))
      {
        return false;
      }

      // See if we really want to update the credentials
      if (((this.authRealm == null) || (this.authUser == null) || (this.authPasswd == null)))
      {
        doUpdate = true;
      }
      else if (!this.authRealm.equals(realm) || !this.authUser.equals(user))
      {
        doUpdate = true;
      }
      else if (!pwd.equals(this.authPasswd) && !pwd.equals("******"))
      {
        // password entry has changed
        doUpdate = true;
      }

      if (doUpdate)
      {
        this.authRealm = realm;
        this.authUser = user;
        // When no password is stored yet, even the masked text is stored as given.
        if ((this.authPasswd == null) || !pwd.equals("******"))
          this.authPasswd = pwd;
        this.isDirty = true;
      }
    }
    else
    {
      // resetting credentials
      if ((this.authRealm != null) || (this.authUser != null) || (this.authPasswd != null))
      {
        this.authRealm = null;
        this.authUser = null;
        this.authPasswd = null;
        this.isDirty = true;
        return true;
      }
    }

    return doUpdate;
  }

  public String getAuthRealm()
  {
    return authRealm;
  }

  public String getAuthUser()
  {
    return authUser;
  }

  /**
   * An empty stored password counts as no password.
   */
  public boolean haveAuthPasswd()
  {
    if ((this.authPasswd == null) || (this.authPasswd.length() <= 0))
      return false;

    return true;
  }

  /**
   * Reads credentials only from the first step and does not raise the dirty flag.
   */
  public void copyAuthFromStep()
  {
    if (getNumberOfSteps() > 0)
    {
      Step tmpstep = this.getStepAt(0);
      if (tmpstep != null)
      {
        this.authRealm = tmpstep.getAuthRealm();
        this.authUser = tmpstep.getAuthUser();
        this.authPasswd = tmpstep.getAuthPasswd();
      }
    }

  }

  /**
   * Writes the transaction's current credentials into every non-null step, null values included,
   * without raising the dirty flag.
   */
  public void addAuthToSteps()
  {
    if (this.steps != null)
    {
      int numsteps = this.steps.size();
      for (int i = 0; i < numsteps; i++)
      {
        Step step = (Step)this.steps.get(i);
        if (step != null)
        {
          step.setAuthRealm(this.authRealm);
          step.setAuthUser(this.authUser);
          step.setAuthPasswd(this.authPasswd);
        }

      }
    }

  }

    /**
     * Treats null and "" as equal, then compares text exactly. The flag is only ever raised here,
     * never cleared. Example: "5" against "5" leaves it alone, "" against null leaves it alone,
     * "5" against "" raises it.
     */
    private void checkIsDirty(String origValue, String newValue)
    {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Inside checkIsDirty*****");
      m_log.debug("Original Value " + origValue);
      m_log.debug("New Value " + newValue);
    }

    if ((origValue == null) || origValue.equals(""))
    {
      if ((newValue == null) || newValue.equals(""))
      {
      }
      else
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Original value is null, but not the new value");
          m_log.debug("Setting the dirty flag ON****");
        }
        setDirty(true);
      }
    }
    else
    {
      if ((newValue == null) || newValue.equals(""))
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Original value is not null, but the new value is null");
          m_log.debug("Setting the dirty flag ON****");
        }
        setDirty(true);
      }
      else if (!origValue.equals(newValue))
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Original value is not equal to  new value ");
          m_log.debug("Setting the dirty flag ON****");
        }
        setDirty(true);
      }
    }
  }

  /**
   * Same test as getNumberOfSteps() > 0.
   */
  public boolean haveSteps()
  {
    if ((this.steps == null) || (this.steps.size() <= 0))
      return false;

    return true;
  }

  /**
   * Builds a filled-in example: name, description, interval 5, default thresholds, a failure
   * string and the defined flag are written directly, skipping the dirty checks.
   */
  public static TransactionData getDummyTransaction()
  {
    TransactionData dummy = new TransactionData();

    dummy.name = "Sample Transaction";
    dummy.description = "Sample Transaction";
    dummy.defInterval = 5;
    dummy.setHttpDefaultWarnCritThreshold();
    dummy.failureString = "Error ";

    dummy.isTxnDefined = true;

    ArrayList steps = null;

    // The loop runs for i = 0 through 10, adding eleven steps, and every addStep raises the dirty
    // flag.
    for (int i = 0; i <= 10; i++)
    {
      try
      {
        // Any exception from the constructor is swallowed and that step is skipped.
        Step step = new Step("http://www.sample-site.example/url_" + i + "/", 300);
        dummy.addStep(step);
      }
      catch (Exception e)
      {
      }
    }

    return dummy;
  }

  /**
   * One request in the transaction: URL, method, optional POST data and headers, per-step
   * credentials, hints and ping settings, all kept as plain fields without checks.
   */
  public static class Step
  {
    public static final char GET = 'G';
    public static final char POST = 'P';

    private String URL = null;
    private String postData = null;
    private String headers = null;
    private String authRealm = null;
    private String authUser = null;
    private String authPasswd = null;
    private String targetFrame = null;
    private int requestMode;
    /**
     * A blank character marks that no anchor hint is set.
     */
    private char anchorHint = ' ';
    private String hiddenInputHint;
    private String pingHostname = null;
    private int pingMode = PING_NORMAL_MODE;
    private int pingNumPackets = PING_DEF_NUM_PACK;
    private int pingMaxTtl = PING_DEF_MAX_TTL;
    private int pingTimeout = PING_DEF_TIMEOUT;
    /**
     * New steps default to GET until setMetod changes it.
     */
    private char method = GET;

    public Step()
    {
    }

    /**
     * The request mode is stored as given, without range checks.
     */
    public Step(String url, int reqMode) throws Exception
    {
      setURL(url);
      setRequestMode(reqMode);
    }

    public String getURL()
    {
      return this.URL;
    }

    public void setURL(String inUrl)
    {
      this.URL = inUrl;
    }

    public String getPostData()
    {
      return this.postData;
    }

    public void setPostData(String inData)
    {
      this.postData = inData;
    }

    public char getMethod()
    {
      return this.method;
    }

    public void setMethod(char inMethod)
    {
      this.method = inMethod;
    }

    public String getHeaders()
    {
      return this.headers;
    }

    public void setHeaders(String data)
    {
      this.headers = data;
    }

    public String getAuthRealm()
    {
      return authRealm;
    }

    public void setAuthRealm(String data)
    {
      this.authRealm = data;
    }

    public String getAuthUser()
    {
      return authUser;
    }

    public void setAuthUser(String data)
    {
      this.authUser = data;
    }

    public String getAuthPasswd()
    {
      return authPasswd;
    }

    public void setAuthPasswd(String data)
    {
      this.authPasswd = data;
    }

        public String getTargetFrame()
        {           
            return this.targetFrame;  
        }
        
        public void setTargetFrame(String data)
        {
            this.targetFrame = data;  
        }

    public int getRequestMode()
    {
      return requestMode;
    }

    public void setRequestMode(int mode)
    {
      this.requestMode = mode;
    }

    public char getAnchorHint()
    {
      return anchorHint;
    }

    public void setAnchorHint(char hint)
    {
      this.anchorHint = hint;
    }

    public String getHiddenInputHint()
    {
      return hiddenInputHint;
    }

    public void setHiddenInputHint(String hint)
    {
      this.hiddenInputHint = hint;
    }
    
    public void setPingHostname(String hostname)
    {
      this.pingHostname = hostname;
    }

    public String getPingHostname()
    {
      return pingHostname;
    }

    public void setPingMode(int mode)
    {
      this.pingMode = mode;
    }

    public int getPingMode()
    {
      return pingMode;
    }

    public void setPingNumPackets(int numPackets)
    {
      this.pingNumPackets = numPackets;
    }

    public int getPingNumPackets()
    {
      return pingNumPackets;
    }

    public void setPingMaxTtl(int maxTtl)
    {
      this.pingMaxTtl = maxTtl;
    }

    public int getPingMaxTtl()
    {
      return pingMaxTtl;
    }

    public void setPingTimeout(int timeout)
    {
      this.pingTimeout = timeout;
    }

    public int getPingTimeout()
    {
      return pingTimeout;
    }
            

  }

  /**
   * An inner, non-static class: creating one needs an enclosing TransactionData instance, as the
   * threshold setters do with new Metric().
   */
  public class Metric
  {
    private String name;
    private String column;
    private float warningThres;
    private float criticalThres;
    private String operator;

    public void setName(String name)
    {
      this.name = name;
    }

    public String getName()
    {
      return this.name;
    }

    public void setColumn(String column)
    {
      this.column = column;
    }

    public String getColumn()
    {
      return this.column;
    }

    public void setWarningThresh(float warningThres)
    {
       this.warningThres = warningThres;
    }

    public float getWarningThresh()
    {
      return this.warningThres;
    }

    public void setCriticalThresh(float criticalThres)
    {
      this.criticalThres = criticalThres;
    }

    public float getCriticalThresh()
    {
      return this.criticalThres;
    }

    public void setOperator(String operator)
    {
      this.operator = operator;
    }

    /**
     * 0 maps to GT and every other value maps to EQ.
     */
    public void setIntOperator(int operator)
    {
      if (operator == 0)
        this.operator = "GT";
      else
        this.operator = "EQ";
    }

    public String getOperator()
    {
      return this.operator;
    }

    /**
     * GT gives 0 and anything else gives 1. A metric whose operator was never set throws
     * NullPointerException here.
     */
    public int getIntOperator()
    {
      if (this.operator.equals("GT"))
        return 0;
      else
        return 1;
    }
  }
}
