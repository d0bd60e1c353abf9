package oracle.sysman.eml.ecm.cloneHome;

import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlParseable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A CloneVariableList contains all of the information in a varList element as
 * defined in the Clone Variable List dtd.
 */
public class CloneVariableList extends ArrayList
  implements XmlParseable
{
  //===>Static Members
  public static final String TAGNAME="varList";

  //===>Instance Members
  private int m_secureParamCount=0;

  //===>Construction
  /**
   * Constructs a new empty CloneVariableList object.
   */
  public CloneVariableList()
  {
  }

  //===>Public Methods
  /*========================================================================
  * CloneVariableList() - XmlParseable interface
  *========================================================================*/
  public void init( Attributes atts )
      throws SAXException
  { /*No-op*/ }

  /**
   * Adds the given variable.
   * @param var Variable to add.
   */
  public void addVariable( CloneVariable var )
  {
    // The secure count is kept only here; elements added through the inherited ArrayList methods
    // are never counted.
    add(var);
    if(var.isSecure())
      m_secureParamCount++;
  }

  /**
   * Returns the list of variables.
   * @return Variable list.
   */
  public CloneVariableList getVariables()
  {
    // Returns this same list, not a copy, so changes made by the caller change this object.
    return this;
  }

  /**
   * Returns the variable at the given index.
   * @param index Position in the list.
   * @return Variable at that position.
   */
  public CloneVariable getVariable( int index )
  {
    return (CloneVariable)get(index);
  }

  /**
   * Gets the number of non-secure parameters.
   * @return Number of non-secure parameters.
   */
  public int getClearParamCount()
  {
    // Correct only while every element went through addVariable; otherwise the clear count
    // includes uncounted secure variables.
    return size()-m_secureParamCount;
  }

  /**
   * Gets the number of secure parameters.
   * @return Number of secure parameters.
   */
  public int getSecureParamCount()
  {
    return m_secureParamCount;
  }
}
