/*
 * Holds the four strings that identify one metric collection: target name, target type, metric
 * name and collection name. The constructor sets them once and there are no setters, so the
 * getters always return the values that were passed in.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

public class CollectionIdObj
{
  // ---------------------------- INSTANCE VARIABLES ------------------------
  
  private String m_targetName;
  private String m_targetType;
  private String m_metricName;
  private String m_collectionName;

  // ------------------------------ CONSTRUCTORS  ---------------------------
  public CollectionIdObj(String targetName, 
    String targetType, String metricName, String collectionName)
  {
    // Stores the arguments exactly as given, with no null or empty check, so any getter may return
    // null.
    m_targetName      = targetName;
    m_targetType      = targetType;
    m_metricName      = metricName;
    m_collectionName  = collectionName;
  } // CollectionIdObj Constructor
  
  // -------------------------------- METHODS --------------------------------
   public String getTargetName()
  {
    return m_targetName;
  } // getTargetName

  public String getTargetType()
  {
    return m_targetType;
  } // getTargetType

  public String getMetricName()
  {
    return m_metricName;
  } // getMetricName

  public String getCollectionName()
  {
    return m_collectionName;
  } // getCollectionName

} // CollectionIdObj
