/*
 * Holds one piece of evidence for a detected SQL problem: the entity or plan step it points at,
 * the attribute label, an importance and a confidence. The shorter constructors fill in default
 * labels. Only importance and confidence can be changed after construction.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

public class SqlProblemFactor implements SqlProblemConstants
{

  /**
   * Shown callers pass either a SqlEntity or a SqlPlanStepEntity, so the field is typed as Object.
   */
  private Object m_indicator    = null;
  private String m_attribute    = "";
  private String m_importance   = "";
  private String m_confidence   = "";

  public SqlProblemFactor(Object indicator, String attribute, String importance, String confidence)
  {
    m_indicator = indicator;
    m_attribute = attribute;
    m_importance = importance;
    m_confidence = confidence;
  }

  /**
   * Defaults confidence to PROBLEMATIC.
   */
  public SqlProblemFactor(Object indicator, String attribute, String importance)
  {
    this(indicator, attribute, importance, CONFIDENCE_PROBLEMATIC);
  }

  /**
   * Defaults to NOTICE importance and UNMEASURABLE confidence, as used for objects that lack
   * statistics.
   */
  public SqlProblemFactor(Object indicator, String attribute)
  {
    this(indicator, attribute, IMPORTANCE_NOTICE, CONFIDENCE_UNMEASURABLE);
  }

  ///////////////////////////////////////////////////////////////////////////////
  // Property methods...

  public Object getIndicator()
  {
    return m_indicator;
  }

  public String getAttribute()
  {
    return m_attribute;
  }

  public String getImportance()
  {
    return m_importance;
  }

  public void setImportance(String importance)
  {
    m_importance = importance;
  }

  public String getConfidence()
  {
    return m_confidence;
  }

  public void setConfidence(String confidence)
  {
    m_confidence = confidence;
  }

}
