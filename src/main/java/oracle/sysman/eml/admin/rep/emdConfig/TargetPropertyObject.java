/*
 * Immutable holder for one target property's name, type and value strings, all fixed by the
 * constructor and returned unchanged by the getters; any of them may be null.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

public class TargetPropertyObject{

  private String m_propName = null;
  private String m_propType = null;
  private String m_propValue = null;

  public TargetPropertyObject(String propName, String propType, String propValue){
    m_propName = propName;
    m_propType = propType;
    m_propValue = propValue;
  }

  public String getPropertyName(){
    return m_propName;
  }

  public String getPropertyType(){
    return m_propType;
  }

  public String getPropertyValue(){
    return m_propValue;
  }

}
