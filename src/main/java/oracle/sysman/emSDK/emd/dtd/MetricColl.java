/*
 * Models one metric's collection settings as read from and printed back to XML: item properties,
 * filters, an optional row limit and conditions. It also keeps the last keys, the per-key
 * condition states and the last error from earlier evaluation. The parser calls init for the
 * metric name, and the add methods grow lazily created vectors. Equality looks only at the four
 * settings, so restoreLastState reuses saved states only when the conditions match. Condition
 * lookups need setMetric to have been called, since they ask the linked Metric whether it is
 * simple.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  Holds the collection settings of a single metric: item properties,
 *  filters, row limit and conditions, together with the last known
 *  state of the metric.
 */


public class MetricColl implements
                           Cloneable,
                           XmlPrintable
{
  // Class for logger
  private static final Category               m_log =
    Category.getInstance("emd.collector");

  /**
   * Element name that printXml both opens and closes.
   */
  static final String         TAGNAME = "MetricColl";
  private static final String ATTR_NAME = "NAME";
  private static final String METRIC_TO_DEPENDON = "Response";
  private static final String METCOLUMN_TO_DEPENDON = "Status";
   
  private String              m_metricName;
  private String              m_collName;
  private LimitRows           m_limitRows = null;
  private Vector              m_conditions;
  private Vector              m_itemProperties;
  private Vector              m_filters;
  private String m_targetType;
  private String m_targetName; 
  private String m_lastSampleTime;
  /**
   * Parallel to m_lastState: m_lastState[i] holds the states for key m_lastKeys[i], one entry per
   * condition in the order of m_conditions, as dump reads them by [key][condition].
   */
  private String[] m_lastKeys;
  /**
   * When non-null, findLastState sets entry i to true each time key i is looked up.
   */
  private boolean[] m_lastKeysInCurrentKeyList;
  private MetricState[][] m_lastState;
  private final static int ERR_STORED_LENGTH = 256;
  private final static String INIT_ERR_MSG = "";
  /**
   * Reset to this empty message when restoreLastState finds that the conditions changed.
   */
  private String m_lastError = INIT_ERR_MSG;

  // Reference to the corresponding Metric object.
  private Metric  m_metric = null;

  // Name returned by toString, used in tracing
  private String m_name;
  // Request
  private MetricQuery m_req;

  /**
   *   Constructor that sets up a collection together with a previously saved last state.
   */
  public MetricColl (String target_type,String target_name, String coll_name, String metric_name,
                 String last_time, String[] last_keys, Vector items, MetricState[][] last_state,
                 String last_error)
                 throws IOException
  {
    // Passed references are stored as they are; the items vector becomes the condition list, while
    // filters and item properties stay null until something is added.
    m_targetType = target_type;
    m_targetName = target_name;
    m_collName   = coll_name;
    m_metricName = metric_name;
    m_lastSampleTime = last_time;
    m_lastKeys = last_keys;
    m_conditions = items;
    m_lastState = last_state;
    m_lastError = last_error;
  }

  /**
   * Constructor without target name, conditions or last state
   */
  public MetricColl (String target_type,
                     String collection_name, String metric_name)
  {
    m_targetType = target_type;
    m_targetName = null;
    m_collName = collection_name;
    m_metricName = metric_name;
    m_lastKeys = null;
    m_conditions = null;
    m_limitRows = null;
    m_lastState = null;
    // Unlike the other constructor, filters and item properties start as empty vectors rather than
    // null.
    m_filters = new Vector ();
    m_itemProperties = new Vector ();
  }

  /**
   *  Used by the Parser
   */
  void init(Attributes attribs) throws SAXException {
    // Reads the metric name from the element's attributes; a missing or empty NAME makes the parse
    // fail.
    m_metricName = attribs.getValue(ATTR_NAME);
   
    if(m_metricName == null || m_metricName.equals("")) {
      throw new SAXException("NAME can't be null");
    }
  }

  public String getTargetName (){
    return m_targetName;
  }

  public String getTargetType(){
    return m_targetType;
  }

  public String getMetricName() {
    return(m_metricName);
  }
  /**
   * Get name of collection
   */
  public String getCollName()  {
    return m_collName;
  }

  /**
   * @return the display label of the associated metric
   */
  public String getMetricDisplayName() {
    // Throws NullPointerException if setMetric has not been called with a Metric.
    return getMetric().getDisplayLabel();
     
  }

  public LimitRows getLimitRows() {
    return m_limitRows;
  }

  public void setLimitRows(LimitRows limitRows) {
    m_limitRows = limitRows;
  }

  public Vector getConditions() {
    return(m_conditions);
  }

  public Vector getFilters() {
    return(m_filters);
  }

  /**
   * A null argument is ignored, so m_conditions stays null if it was; the vector is created on the
   * first real condition.
   */
  public void addCondition(Condition condition) throws SAXException {
    if(condition != null) {
      if(m_conditions == null) {
        m_conditions = new Vector();
      }

      m_conditions.addElement(condition);
    }
  }

  
  public void addFilter(Filter filter) throws SAXException {
    if(filter != null) {
      if(m_filters == null) {
        m_filters = new Vector();
      }

      m_filters.addElement(filter);
    }
  }

  public void removeAllConditions() throws SAXException {
    if(m_conditions != null) {
      m_conditions.clear();
      // Leaves the list null rather than empty, the same state as before any addCondition call.
      m_conditions = null;
    }
  }
 
  // ITEMPROPERTY - START
 
  public Vector getItemProperties() {
    return(m_itemProperties);
  }
 
  public ItemProperty getItemProperty(String prop_name) {
    return getItemProperty(m_itemProperties, prop_name);
  }
 
  /**
   * Searches whatever vector is supplied, not only this object's own; returns null when the name
   * is absent or the vector is null.
   */
  public ItemProperty getItemProperty(Vector myProps, String prop_name) {
    ItemProperty retVal = null;
    int index = getItemPropertyIndex(myProps, prop_name);
    if (index != -1) {
      retVal = (ItemProperty) myProps.elementAt(index);
    }
    return(retVal);
  }
 
  /**
   * Linear scan that stops at the first match, so later entries with a duplicate name are never
   * found; -1 means not found or no vector.
   */
  public int getItemPropertyIndex(Vector myProps, String prop_name) {
    int numProps = (myProps != null)?
                   myProps.size():0;
    int retIndex = -1;
    for (int i=0; i<numProps; i++) {
      ItemProperty item = (ItemProperty) myProps.elementAt(i);
      // Each element must have a non-null name, or this call throws.
      if (item.getName().equals(prop_name)) {
        retIndex = i;
        break;
      }
    }
    return(retIndex);
  }
 
  public void addItemProperty(ItemProperty dimProperty) {
    if (dimProperty == null)
      return;
    if (m_itemProperties == null) {
      m_itemProperties = new Vector();
    }
    m_itemProperties.addElement(dimProperty);
  }
  // ITEMPROPERTY - END


  public void printXml(XmlPrintWriter pw) {
    // Child elements go out in a fixed order: item properties, filters, row limit, conditions.
    pw.printIndent();
    pw.print('<');
    pw.print(this.TAGNAME);
    pw.printAttr(ATTR_NAME, m_metricName);
    pw.println(">");

    pw.indentIn();
    pw.printXml(m_itemProperties);
    pw.printXml(m_filters);
    pw.printXml(m_limitRows);
    pw.printXml(m_conditions);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(this.TAGNAME);
  }

  /**
   * Only the four settings are compared; names, target and last state are ignored, so collections
   * for different metrics with the same settings are equal. Each mismatch is logged at debug
   * before returning.
   */
  public boolean equals(Object o) {
    if ( !(o instanceof MetricColl) )
      return false;
    
    MetricColl that = (MetricColl)o;
 
    if (!ObjUtil.equals(this.m_itemProperties, that.m_itemProperties))
    {
      m_log.debug("MetricColls differ in PROPERTIES");
      return false;
    }
    if (!ObjUtil.equals(this.m_filters      , that.m_filters      ))
    {
      m_log.debug("MetricColls differ in FILTERS");
      return false;
    }
    if (!ObjUtil.equals(this.m_limitRows    , that.m_limitRows    ))
    {
      m_log.debug("MetricColls differ in LIMITROWS");
      return false;
    }
    if (!ObjUtil.equals(this.m_conditions   , that.m_conditions   ))
    {
      m_log.debug("MetricColls differ in CONDITIONS");
      return false;
    }
    
    return true;
  }

  protected Object clone() throws CloneNotSupportedException {
    // super.clone copies every field by reference, including last keys, states and the Metric
    // link; only the settings are replaced with new vectors of cloned elements, so editing the
    // copy's settings leaves this object unchanged.
    MetricColl new_item = (MetricColl)super.clone();
 
    if (m_itemProperties != null) {
      new_item.m_itemProperties = new Vector(m_itemProperties.size());
      for(int i=0; i<m_itemProperties.size(); i++){
        ItemProperty f   = (ItemProperty) m_itemProperties.elementAt(i);
        new_item.m_itemProperties.addElement(f.clone());
      }
    }
 
    if (m_filters != null) {
      new_item.m_filters = new Vector(m_filters.size());
      for(int i=0; i<m_filters.size(); i++){
        Filter f  = (Filter) m_filters.elementAt(i);
        new_item.m_filters.addElement(f.clone());
      }
    }
    
    if (m_limitRows != null)
      new_item.m_limitRows = (LimitRows)m_limitRows.clone();
 
    if (m_conditions != null) {
      new_item.m_conditions = new Vector();
      for(int i=0; i<m_conditions.size(); i++){
        Condition c = (Condition) m_conditions.elementAt(i);
        new_item.m_conditions.addElement(c.clone());
      }
    }
    
    return new_item;
  }
  /**
   *   Find condition in conditions for supplied columnName. For a simple
   *   metric the first condition is returned.
   */
  Condition findCondition(String columnName)
  {
    
    Condition cond = null;
    // A null or empty list returns before m_metric is used, so only this case works without a
    // linked Metric.
    if ((m_conditions == null) || (m_conditions.size() == 0)) {
      return null;
    }
    
    // For a simple metric the first condition is used whatever columnName is; otherwise the first
    // condition whose column name equals columnName is returned, and columnName must be non-null.
    if (m_metric.isSimpleMetric()) {
      return (Condition)m_conditions.elementAt(0);  // Should be only one
    }
    
    for (int j = 0; j < m_conditions.size(); j++) {
      cond = (Condition)m_conditions.elementAt(j);
      if (columnName.equals(cond.getColumnName())) {
        return cond;
      }
    }
    return null;
  }

  /**
   *   Find condition position in conditions for supplied columnName. For a
   *   simple metric 0 is returned.
   */
  int findConditionPos(String columnName)
  {
    // Mirrors findCondition but returns the index: 0 for a simple metric, -1 when there are no
    // conditions or none matches.
    if ((m_conditions == null) || (m_conditions.size() == 0)) {
      return -1;
    }
    
    if (m_metric.isSimpleMetric()) {
      return 0;  // Should be only one
    }
    
    for (int j = 0; j < m_conditions.size(); j++) {
      Condition cond = (Condition)m_conditions.elementAt(j);
      if (columnName.equals(cond.getColumnName())) {
        return j;
      }
    }
    return -1;
  }

  // Dump debug info
  public void dump()
  {
    
    // Writes to standard output rather than the logger.
    String msg = "NAME=" + m_targetName + ", TYPE=" + m_targetType
                                          + ", METRIC=" + m_metricName + " Timestamp= " + m_lastSampleTime;
    System.out.println(msg);
    if (m_conditions != null) {
      for (int i=0; i<m_conditions.size(); i++) {
        ((Condition)m_conditions.elementAt(i)).dump();
      }
      
      // Key states are printed only when conditions exist; each line lists the last code of every
      // condition for one key, so m_lastState needs a row per key and a column per condition.
      for (int i=0; i<(m_lastKeys == null ? 0 : m_lastKeys.length); i++) {
        msg = "";
        if (m_lastKeys != null)
          msg += "  keyValue = " + m_lastKeys[i];
        msg += " states = ";
        for(int j=0; j< m_conditions.size(); j++) {
          msg = msg + (m_lastState[i][j]).m_lastCode + " ";
        }
        System.out.println(msg);
      }
    }
  }

  
 MetricState[] findLastState(String keyValue) 
 { 
   // Returns the state row of the first matching key and, if tracking is on, marks that key as
   // seen; null when no state is stored or no key matches.
   if ((m_lastState == null) || (m_lastState.length == 0)) {
      return null;
    }
    for (int i = 0; i < m_lastKeys.length; i++) {
    if (ObjUtil.equals(m_lastKeys[i],keyValue)) {
      if (m_lastKeysInCurrentKeyList != null)
    m_lastKeysInCurrentKeyList[i] = true;
      return m_lastState[i];
    }
    }

   return null;
  }


  /**
   * Restore the last state for "this" from one which has been
   * loaded from the static statecache.
   * If the Conditions don't match, the last state is not compatible
   * and we cannot restore any info
   *
   * @param tempItem  the statecache'd item from which we are getting our last state
   */
  public void restoreLastState(MetricColl tempItem)
  {
   m_log.debug("In restoreLastState for " + this);
    // Cached keys and states are reused only when the condition lists are equal, because each
    // state column belongs to a condition position; otherwise both are cleared and the error is
    // reset.
    if (ObjUtil.equals(this.m_conditions, tempItem.m_conditions)) {
      m_log.debug("restoreLastState for " + this + " match, error is " + (tempItem.m_lastError == null?"":"not ") + "null");
      setLastState(tempItem.m_lastKeys, tempItem.m_lastState);
      this.m_lastError = tempItem.m_lastError;
    } else {
      setLastState(null, null);
      this.m_lastError = INIT_ERR_MSG;
    }
  }

  /**
   * Keys and states are assigned together under this object's lock.
   */
  private synchronized void setLastState(String[] keys, MetricState[][] state) {
    m_lastState = state ;
    m_lastKeys = keys;
  }

  /**
   * Return the Metric object associated with this.
   */
  public Metric getMetric()
  {
    return m_metric;
  }

  /**
   * sets the Metric object associated with this.
   */
  public void setMetric(Metric metric)
  {
    m_metric = metric;
  }
  
  /**
   * Also rebuilds the toString name from type, target, collection and metric names; toString
   * returns null until this is called.
   */
  public void setTargetName(String targName){
      m_targetName = targName;
      m_name = "Metric(" + m_targetType + "," + m_targetName + "," +
      m_collName + "," + m_metricName + ")";
  }
  
  public String toString() {
    return m_name;
  }
 
  /**
   *  In case when applicable transfer first limiting Rows to new Vector, so only those are 
   *  uploaded and processed
   */
  private Vector applyLimit(Vector valueRows)
  {
    // checkLimit gives the number of rows to keep; a negative value, or one at least the row
    // count, returns the input vector itself. Example: a limit of 5 on 8 rows copies rows 0 to 4
    // into a new vector, while 10 on 8 rows returns the input.
    Vector data = null;
    int numOfRows = -1;
    if (m_limitRows != null) {
      numOfRows = m_limitRows.checkLimit();
      if((numOfRows >= 0) && (numOfRows < valueRows.size())) {
        data = new Vector(numOfRows);
        for(int i=0 ; i< numOfRows ; i++)
          data.addElement(valueRows.elementAt(i));
        m_log.debug(" Allowing only first "  + String.valueOf(m_limitRows.getLimitTo()) + " rows for upload.");
        return data;
      } else
       return valueRows;  // Number of limit rows is greater or equal the actual size, so all rows could be uploaded
    } else
    return valueRows;  // no limit is set, all rows could be uploaded     
  }
}
