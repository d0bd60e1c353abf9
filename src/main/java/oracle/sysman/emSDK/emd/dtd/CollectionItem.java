package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CollectionItem is created one per collection. It has one or more
 * MetricColls. Each MetricColl represents a metric within this collection.
 * CollectionItem holds a reference to the target type and name.<br>
 */
public class CollectionItem implements Cloneable, XmlPrintable
{
  private static final Category m_log
    = Category.getInstance("emd.collector");
  
  static final String TAGNAME = "CollectionItem";
  
  private static final String ATTR_NAME = "NAME";
  private static final String ATTR_LEVEL = "LEVEL";
  private static final String ATTR_UPLOAD = "UPLOAD";
  private static final String ATTR_UPLOAD_ON_FETCH = "UPLOAD_ON_FETCH";
  private static final String ATTR_POSTLOAD_PROC = "POSTLOAD_PROC";
  private static final String ATTR_PRELOAD_PROC = "PRELOAD_PROC";
  private static final String ATTR_CONFIG = "CONFIG";
  private static final String ATTR_CONFIG_VER = "CONFIG_METADATA_VERSION";
  private static final String ATTR_TIMEOUT = "TIMEOUT";
  private static final String ATTR_COLLECT_WHEN_DOWN = "COLLECT_WHEN_DOWN";
  private static final String ATTR_COLLECT_WHEN_ALTSKIP="COLLECT_WHEN_ALTSKIP";
  private static final String ATTR_COMBINE_WITH_OTHER_COLLECTION = "COMBINE_WITH_OTHER_COLLECTION";
  private static final String ATTR_PROXY_TARGET_NAME = "PROXY_TARGET_NAME";
  private static final String ATTR_PROXY_TARGET_TYPE = "PROXY_TARGET_TYPE";
  private static final String ATTR_PROXY_TARGET_TZ = "PROXY_TARGET_TZ";
  private static final String ATTR_PROXY_TARGET_TZ_REGION
    = "PROXY_TARGET_TZ_REGION";
  private static final String ATTR_INIT_UPLOADS = "INITIAL_UPLOADS";
  private static final String ATTRV_YES = "YES";
  private static final String ATTRV_NO = "NO";
  private static final String METRIC_TO_DEPENDON = "Response";
  private static final String METCOLUMN_TO_DEPENDON = "Status";
  
  public static final int DEF_INITIAL_UPLOADS = 2;

  private String m_collName;

  /*
   * The collection level is a string that describes the level.
   */
  private String m_level;

  private boolean m_bUpload = true;

  /**
   * Number of collections per upload (value of the UPLOAD attribute).
   * 0 means no upload.
   */
  private int m_nCollsPerUpload = 1;

  private int m_nCollsCounter = 0;

  /**
   * Number of initial uploads; defaults to DEF_INITIAL_UPLOADS.
   */
  private int m_nInitUploads = DEF_INITIAL_UPLOADS;

  private boolean m_bUploadOnFetch = false;

  /**
   * This indicates if this collection holds CONFIG metadata.
   */
  private boolean m_bConfig = false;

  private String m_configVer = null;

  private String m_postloadProc = null;

  private String m_preloadProc = null;

  /**
   * Metric evaluation engine timeout for the collection
   */
  private int m_nTimeout = -1;

  /**
   * Flag to indicate whether the Metric evaluation Engine engine timeout
   * for the collection is defaulted by programmatic means or not.
   */
  private boolean m_bTimeoutDefaulted = true;

  /**
   * This value determines if the collection should go on even when the
   * target is DOWN.
   */
  private boolean m_bCollectWhenDown = false;

  /**
   * This value determines if the collection should go on even when
   * its meta-data is altered
   */
  private boolean m_bCollectWhenAltSkip = false;

  /**
   * This value determines if the collection item may be combined with
   * other collection items. If this value is false, the collection item
   * cannot be combined with other collection items. 
   */
  private boolean m_bCombineWithOtherCollection = true;

  /**The name of the target of which metrics have to be collected by the
   * proxy agent
   */
  private String m_proxyTargetName = null;
  
  /**The type of the target of which metrics have to be collected by the
   * proxy agent
   */
  private String m_proxyTargetType = null;
  
  /**The timezone offset (UTC) of the target of which metrics have to be
   * collected by the proxy agent
   */
  private int m_proxyTargetTZ = -1;

  /** Timezone region of the proxy target; when present it is used
   *  instead of the PROXY_TARGET_TZ offset.
   */
  private String m_proxyTargetTZRegion = null;

  private Vector m_metricColls = new Vector();

  private java.util.Vector m_validIfs = null;
   
  private Schedule m_schedule;
  
  private String m_targetType, m_targetName;
  private String m_lastSampleTime;
  // see setTargetName method of this class
  
  private String m_name;

  public CollectionItem(String targetType, String collName)
  {
    m_targetType = targetType;
    m_targetName = null;
    m_collName = collName;
    /* this is the default behavior */
    m_nCollsPerUpload = 1;
    m_nCollsCounter = 0;

    m_schedule = null;
    m_nTimeout=-1;
    m_bTimeoutDefaulted=true;
  }

  /**
   * Reads the attributes of a CollectionItem element. A NAME that is absent or empty makes the
   * parse fail. Every other attribute is optional and falls back to the defaults noted below.
   */
  void init(Attributes attribs) throws SAXException
  {
    String strProxyTargetTZ = null;
    
    m_collName = attribs.getValue(ATTR_NAME);
    if (m_collName == null || m_collName.equals(""))
      throw new SAXException("NAME can't be null");

    m_level = attribs.getValue(ATTR_LEVEL);

    String strUpload = attribs.getValue(ATTR_UPLOAD);
    if (strUpload != null) {
      try {
        // A numeric UPLOAD value is taken as the number of collections per upload. For example,
        // "3" prints back as "3", and "0" prints back as NO, yet m_bUpload stays true here.
        m_nCollsPerUpload = Integer.parseInt(strUpload);
        m_bUpload = true;
      }
      catch (NumberFormatException ex) {
        // A value that is neither a number, YES nor NO is only logged. m_bUpload keeps its current
        // value and the count becomes 1 or 0 to match it.
        if (!strUpload.equals(ATTRV_YES) && !strUpload.equals(ATTRV_NO))
          m_log.warn("Invalid value" + strUpload +
            "for UPLOAD for collection = " + m_collName);
        else {
          if (strUpload.equals(ATTRV_NO)) m_bUpload = false;
        }
        m_nCollsPerUpload = m_bUpload ? 1 : 0;
      }
    }
    String strInitUploads = attribs.getValue(ATTR_INIT_UPLOADS);
    if (strInitUploads != null) {
      try {
        m_nInitUploads = Integer.parseInt(strInitUploads);
      }
      catch (NumberFormatException ex) {
        m_log.warn("Invalid value" + strInitUploads +
          "for INITIAL_UPLOADS for collection = " + m_collName);
      }
    }
    // LEVEL is read a second time with the same key, so the value from line 171 is simply
    // overwritten with the same result.
    m_level = attribs.getValue(ATTR_LEVEL);

    String strUOF = attribs.getValue(ATTR_UPLOAD_ON_FETCH);
    // Boolean.valueOf gives true only for "true" in any case. A missing attribute, "YES" or
    // anything else gives false.
    m_bUploadOnFetch = Boolean.valueOf(strUOF).booleanValue();

    String strConfig = attribs.getValue(ATTR_CONFIG);
    m_bConfig = Boolean.valueOf(strConfig).booleanValue();

    m_configVer = attribs.getValue(ATTR_CONFIG_VER);

    m_postloadProc = attribs.getValue(ATTR_POSTLOAD_PROC);
    m_preloadProc = attribs.getValue(ATTR_PRELOAD_PROC);

    String strCollectWhenDown = attribs.getValue(ATTR_COLLECT_WHEN_DOWN);
    m_bCollectWhenDown = Boolean.valueOf(strCollectWhenDown).booleanValue();
	
	String strCollectWhenAltSkip=attribs.getValue(ATTR_COLLECT_WHEN_ALTSKIP);
	m_bCollectWhenAltSkip=Boolean.valueOf(strCollectWhenAltSkip).booleanValue();
	
    String strCombineWithOtherCollection = 
	  attribs.getValue(ATTR_COMBINE_WITH_OTHER_COLLECTION);
    // Unlike the other flags, a missing COMBINE_WITH_OTHER_COLLECTION defaults to true, which
    // matches the field's initial value.
    if (strCombineWithOtherCollection != null)
	  m_bCombineWithOtherCollection = 
	    Boolean.valueOf(strCombineWithOtherCollection).booleanValue();
	else
	  m_bCombineWithOtherCollection = true;

    // set the timeout property
    String metricEvalTimeout = attribs.getValue(ATTR_TIMEOUT);
    // An absent or empty TIMEOUT, or one that does not parse, leaves the timeout at -1 and marked
    // as defaulted, so printXml will not write it.
    if (metricEvalTimeout == null || metricEvalTimeout.length() == 0)
    {
      m_nTimeout = -1;
      m_bTimeoutDefaulted = true;
    }
    else
    {
      try
      {
        m_nTimeout = Integer.parseInt(metricEvalTimeout);
        m_bTimeoutDefaulted = false;
      }
      catch (NumberFormatException ex)
      {
        m_log.warn("Invalid value" + metricEvalTimeout +
          "for TIMEOUT for collection = " + m_collName +
          ". hence defaulting to -1");
        m_nTimeout = -1;
        m_bTimeoutDefaulted = true;
      }
    }

    m_proxyTargetName = attribs.getValue(ATTR_PROXY_TARGET_NAME);
    m_proxyTargetType = attribs.getValue(ATTR_PROXY_TARGET_TYPE);
    m_proxyTargetTZRegion = attribs.getValue(ATTR_PROXY_TARGET_TZ_REGION);
    // A time zone region takes precedence. The numeric PROXY_TARGET_TZ is read only when no region
    // is given. A value that is not a number throws NumberFormatException out of init.
    if(m_proxyTargetTZRegion == null || m_proxyTargetTZRegion.length() == 0)
    {
       strProxyTargetTZ = attribs.getValue(ATTR_PROXY_TARGET_TZ);
       if ( strProxyTargetTZ != null )
         m_proxyTargetTZ = Integer.parseInt(strProxyTargetTZ);
    }

    // for proxy related config, either all have to be provided
    // or none.
    if ((m_proxyTargetName != null || m_proxyTargetType != null 
            || m_proxyTargetTZRegion != null || m_proxyTargetTZ != -1)
        && (m_proxyTargetName == null || m_proxyTargetType == null 
            || (m_proxyTargetTZRegion == null && strProxyTargetTZ == null)))
      throw new SAXException("CollectionItem PROXY properties not all " +
       "provided for " + m_collName);
  }

  
  public String getTargetName()
  {
    return m_targetName;
  }
  
  
  public String getTargetType()
  {
    return m_targetType;
  }

  public Schedule getSchedule()
  {
    return m_schedule;
  }

  public void setSchedule(Schedule schedule)
  {
    m_schedule = schedule;
  }

  public String getCollName()
  {
    return m_collName;
  }

  public String getLevel()
  {
    return m_level;
  }

  public void setUpload(boolean isUpLoad)
  {
    m_bUpload = isUpLoad;
  }

  public boolean isUpload()
  {
    return m_bUpload;
  }

  public int getUploadFreq()
  {
    return m_nCollsPerUpload;
  }

  public int getInitUploads()
  {
    return m_nInitUploads;
  }

  public void setInitUploads(int initUploads)
  {
    m_nInitUploads = initUploads;
  }

  public void setUploadOnFetch(boolean upLoadOnFetch)
  {
    m_bUploadOnFetch = upLoadOnFetch;
  }

  public boolean shouldUploadOnFetch()
  {
    return m_bUploadOnFetch;
  }

  public void setConfig(boolean config)
  {
    m_bConfig = config;
  }

  public boolean isConfig()
  {
    return m_bConfig;
  }
  
  public void setConfigVer(String configVer)
  {
    m_configVer = configVer;
  }
  
  public String getConfigVer()
  {
    return m_configVer;
  }
  
  public void setPostloadProc(String postloadProc)
  {
    m_postloadProc = postloadProc;
  }

  public String getPostloadProc()
  {
    return m_postloadProc;
  }

  public void setPreloadProc(String preloadProc)
  {
    m_preloadProc = preloadProc;
  }
  
  public String getPreloadProc()
  {
    return m_preloadProc;
  }

  public int getTimeout()
  {
    return m_nTimeout;
  }
  /**
   * Setting the timeout explicitly marks it as not defaulted, so printXml will write TIMEOUT even
   * when the value is -1.
   */
  public void setTimeout(int timeout)
  {
    m_nTimeout = timeout;
    m_bTimeoutDefaulted = false;
  }
  
  /**
   * Sets only the numeric offset. A region set earlier is kept, and printXml gives the region
   * precedence.
   */
  public void setProxyCollProps(String proxyTargetName, String proxyTargetType, 
                                      int proxyTargetTZ)
  {
    m_proxyTargetName = proxyTargetName;
    m_proxyTargetType = proxyTargetType;
    m_proxyTargetTZ = proxyTargetTZ;
  }

  public void setProxyCollProps(String proxyTargetName, String proxyTargetType, 
                                   String proxyTargetTZRegion)
  {
    m_proxyTargetName = proxyTargetName;
    m_proxyTargetType = proxyTargetType;
    m_proxyTargetTZRegion = proxyTargetTZRegion;
  }
  
  public String getProxyTargetName()
  {
    return m_proxyTargetName;
  }
  
  public String getProxyTargetType()
  {
    return m_proxyTargetType;
  }
  
  public int getProxyTargetTZ()
  {
    return m_proxyTargetTZ;
  }

  // support for region
  public String getProxyTargetTZRegion()
  {
    return m_proxyTargetTZRegion;
  }
  
  /**
   * Writes the element back out. UPLOAD is written as NO for 0, YES for 1, or the number when
   * above 1. INITIAL_UPLOADS is written only when it differs from DEF_INITIAL_UPLOADS.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_collName);
    pw.printAttr(ATTR_LEVEL, m_level);
    if(m_nCollsPerUpload == 0)
       pw.printAttr(ATTR_UPLOAD, ATTRV_NO);
    else if(m_nCollsPerUpload == 1)
       pw.printAttr(ATTR_UPLOAD, ATTRV_YES);
    else if (m_nCollsPerUpload > 1)
       pw.printAttr(ATTR_UPLOAD, Integer.toString(m_nCollsPerUpload));
    if (m_nInitUploads != DEF_INITIAL_UPLOADS)
    pw.printAttr(ATTR_INIT_UPLOADS, Integer.toString(m_nInitUploads));
    pw.printAttr(ATTR_UPLOAD_ON_FETCH, m_bUploadOnFetch, false);
    pw.printAttr(ATTR_CONFIG, m_bConfig, false);
    pw.printAttr(ATTR_CONFIG_VER, m_configVer);
    pw.printAttr(ATTR_COLLECT_WHEN_DOWN, m_bCollectWhenDown, false);
	pw.printAttr(ATTR_COLLECT_WHEN_ALTSKIP, m_bCollectWhenAltSkip, false);
	pw.printAttr(ATTR_COMBINE_WITH_OTHER_COLLECTION, 
				 m_bCombineWithOtherCollection, true);
    pw.printAttr(ATTR_POSTLOAD_PROC, m_postloadProc);
    pw.printAttr(ATTR_PRELOAD_PROC, m_preloadProc);
    if(m_bTimeoutDefaulted == false)
      pw.printAttr(ATTR_TIMEOUT, Integer.toString(m_nTimeout));

    // Proxy attributes are written only when a proxy name is set. The region is preferred over the
    // numeric offset.
    if(m_proxyTargetName != null)
    {
      pw.printAttr(ATTR_PROXY_TARGET_NAME, m_proxyTargetName);
      pw.printAttr(ATTR_PROXY_TARGET_TYPE, m_proxyTargetType);
      if(m_proxyTargetTZRegion != null)
        pw.printAttr(ATTR_PROXY_TARGET_TZ_REGION, m_proxyTargetTZRegion);
      else
        pw.printAttr(ATTR_PROXY_TARGET_TZ, m_proxyTargetTZ);
    }
    pw.println(">");
    pw.indentIn();

    // Children are written in this order: valid-ifs, schedule, then the metric collections in
    // insertion order.
    pw.printXml(m_validIfs);
    
    pw.printXml(m_schedule);

    Enumeration metrics = m_metricColls.elements();
    while(metrics.hasMoreElements())
    {
      MetricColl metricColl = (MetricColl)(metrics.nextElement());
      pw.printXml(metricColl);
    }

    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  /**
   * Only the upload flag, the schedule and the metric collections are compared. Name, level,
   * timeout and the proxy fields do not affect equality, and hashCode is not overridden.
   */
  public boolean equals(Object o)
  {
    if (! (o instanceof CollectionItem))
      return false;

    CollectionItem that = (CollectionItem) o;
    
    if (m_bUpload != that.m_bUpload)
    {
      m_log.debug("CollectionItems differ in UPLOAD");
      return false;
    }

    if (m_schedule != that.m_schedule
        && (m_schedule == null || ! m_schedule.equals(that.m_schedule)))
    {
      m_log.debug("CollectionItems differ in SCHEDULE");
      return false;
    }
    
    int numMetColls = this.m_metricColls.size();
    int thatNumMetColls = that.m_metricColls.size();
    if(numMetColls != thatNumMetColls)
    {
      m_log.debug("CollectionItems differ in # of metric colls");
      return false;
    }
    
    Enumeration metrics = m_metricColls.elements();
    while(metrics.hasMoreElements())
    {
      MetricColl thiscolli = (MetricColl)(metrics.nextElement());
      // Metric collections are matched by name rather than position, so the order in which they
      // were added does not matter. Because the sizes are already equal and names are unique, this
      // check is enough.
      MetricColl thatcolli = that.getMetricColl(thiscolli.getMetricName());
      if(!ObjUtil.equals(thiscolli, thatcolli))

      {
        m_log.debug("CollectionItems differ in metric coll " +
                    thiscolli.getMetricName());
        return false;
      }
    }
    
    return true;
  }

  public Enumeration getMetricCollsEn()
  {
    return m_metricColls.elements();
  }

  /**
   * This method is to find out if a CollItem has any metriccolls. 
   * returns true if the CollItem has no MetricColls.
   */
  boolean hasNoMetricColls()
  {
    return m_metricColls.isEmpty();
  }
  
  /** 
   * Should this collection item be collected even when the target is 
   * DOWN ?
   */
  public boolean shouldCollectWhenDown()
  {
    return m_bCollectWhenDown;
  }
  
  /** 
   * Should this collection item be collected even when its meta-data
   * is altered and ACS=skip?
   */
  public boolean shouldCollectWhenAltSkip()
  {
    return m_bCollectWhenAltSkip;
  }
  
  /**
   * Set whether this collection should go on besides the target 
   * being DOWN.
   */
  public void setCollectWhenDown(boolean collectWhenDown)
  {
    m_bCollectWhenDown = collectWhenDown;
  }
  
  /**
   * Set whether this collection should go on even when its 
   * meta data gets altered
   */
  public void setCollectWhenAltSkip(boolean collectWhenAltSkip)
  {
    m_bCollectWhenAltSkip = collectWhenAltSkip;
  }
  
   

 /** 
   * Can this collection item be combined with other collection 
   * items ?
   */
  public boolean canBeCombined()
  {
    return m_bCombineWithOtherCollection;
  }
  
  /**
   * Set whether this collection item can be combined with
   * other collection items
   */
  public void setCombineWithOtherCollection(
    boolean combineWithOtherCollection)
  {
    m_bCombineWithOtherCollection = combineWithOtherCollection;
  }
  
  
  /**
   * Caller should not change the attributes values because they are direct
   * references into the structure. Make copies when planning to change them
   */
  public MetricColl getMetricColl(String metricName)
  {
    MetricColl coll = null;
    int pos = findMetricCollPos(metricName);
    if (pos != -1)
      coll = (MetricColl) m_metricColls.get(pos);
    return coll;
  }

  public void removeMetricColl(String metricName)
  {
    int pos = findMetricCollPos(metricName);
    if (pos != -1)
    {
      m_metricColls.remove(pos);
    }
  }

  /**
   * Returns the MetricColl with same name as that of collName
   */
  public MetricColl getDefaultMetricColl()
  {
    return getMetricColl(m_collName);
  }

  /**
   * Returns false and leaves the list unchanged when a metric collection with the same name is
   * already present, so names stay unique.
   */
  public boolean addMetricColl(MetricColl metricColl)
  {
    String metricName = metricColl.getMetricName();
    boolean retVal = findMetricCollPos(metricName) == -1;
    if(retVal)
      m_metricColls.add(metricColl);
    return retVal;
  }

  private int findMetricCollPos(String metricName)
  {
    int iter = 0, numColls = 0, pos = -1;
    MetricColl colli;

    // A null name never matches anything, so lookups and removals with null do nothing.
    if (metricName == null)
      return pos;
    numColls = m_metricColls.size();
    for(iter = 0; iter < numColls; iter ++)
    {
      colli = (MetricColl) m_metricColls.elementAt(iter);
      if(metricName.equals(colli.getMetricName()))
      {
        pos = iter;
        break;
      }
    }
    return pos;
  }

  public Vector getValidIfs()
  {
    return m_validIfs;
  }

  /**
   * The valid-if list is created lazily, so getValidIfs returns null until the first one is added.
   */
  public void addValidIf(ValidIf vf)
  {
    if (m_validIfs == null)
      m_validIfs = new Vector();

    m_validIfs.addElement(vf);
  }

  /**
   * The schedule and each metric collection are cloned deeply. The valid-if vector and the strings
   * are still shared with the original.
   */
  protected Object clone() throws CloneNotSupportedException
  {
    CollectionItem new_item = (CollectionItem)super.clone();
    if (m_schedule!=null)
      new_item.m_schedule = (Schedule)m_schedule.clone();

    new_item.m_metricColls = new Vector();
    Enumeration metrics = m_metricColls.elements();
    while(metrics.hasMoreElements())
    {
      //clone each metricColl
      MetricColl metricColl = (MetricColl)(metrics.nextElement());
      new_item.addMetricColl((MetricColl)metricColl.clone());
    }
    return new_item;
  }

  void dump()
  {
    String msg = "NAME=" + m_targetName + ", TYPE=" + m_targetType + 
      ", COLLECTION=" + m_collName + " Timestamp= " + m_lastSampleTime;
    System.out.println(msg);
    Enumeration metrics = m_metricColls.elements();
    while(metrics.hasMoreElements())
    {
      MetricColl metric = (MetricColl)(metrics.nextElement());
      metric.dump();
    }
  }

  /**
   * Set the targetname for this collection and all its metric collections.
   */
  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
    m_name = "Metric("+m_targetType+","+m_targetName+","+
             m_collName+")";
    Enumeration metrics = m_metricColls.elements();
    while(metrics.hasMoreElements())
    {
      MetricColl coll = (MetricColl)(metrics.nextElement());
      coll.setTargetName(targetName);
    }
  }


  public String toString()
  {
    return m_name;
  }
}
