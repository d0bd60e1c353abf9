/*
 * Models a fixit job: a required non-empty type plus a table of properties keyed by property name.
 * The type comes from the String constructor or from init reading the TYPE attribute, and both
 * paths go through setType, which throws SAXException on a blank value. printXml writes the type
 * as an attribute and nests the properties one indent level deeper. clone gives the copy its own
 * property table.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <code>FixitJob</code> implements <code>FIXIT_JOB</code>
 * in <code>emd.dtd</code>.
 *
 */

public class FixitJob implements Cloneable, XmlPrintable
{
  static final String TAGNAME = "FixitJob";
  private static final String ATTR_TYPE = "TYPE";
  private String m_jobType;
  /**
   * Keyed by property name, so a name maps to at most one property; enumeration order is Hashtable
   * order, not insertion order.
   */
  private Hashtable m_taskProperties = new Hashtable();


  /**
   * Constructs empty <code>FixitJob</code>
   */

  FixitJob()
  {
  }

  /**
   * Constructs <code>FixitJob</code> with given <code>Type</code>
   */

  public FixitJob(String type) throws SAXException
  {
    this();
    setType(type);
  }

  public String getType()
  {
    return m_jobType;
  }

  public void setType(String type) throws SAXException
  {

    // Runs for both the constructor and init, so a job built through either always has a non-empty
    // type; the no-argument constructor leaves it null.
    if(type ==null || type.equals(""))
    {
      throw   new SAXException("TYPE"+"can't be null");
    }

    m_jobType = type;

  }

  public Enumeration getProperties()
  {
      return m_taskProperties.elements();
  }

  public void removeAllProperties()
  {
      m_taskProperties.clear();
  }

  void init(Attributes attribs) throws SAXException
  {
    setType(attribs.getValue(ATTR_TYPE));
  }

  public Property addProperty(Property p)
  {
    // Hashtable.put replaces any property with the same name and returns the replaced one, or null
    // if the name is new; a null name or property throws NullPointerException.
    return (Property) m_taskProperties.put(p.getName(), p);
  }

  public Property removeProperty(String propertyName)
  {
    return (Property) m_taskProperties.remove(propertyName);
  }

  public void printXml(XmlPrintWriter pw)
  {
    // Starts tag <FixitJob 
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TYPE, m_jobType);
    pw.println('>');
    pw.indentIn();
    pw.printXml(getProperties());
    pw.indentOut();
    // Ends tag <FixitJob> 
    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  protected Object clone() throws CloneNotSupportedException
  {
      FixitJob clonedFixitJob = (FixitJob)super.clone();
      // Without a fresh table, super.clone would share the original's table, so adds or removes on
      // the clone would change the original; the Property objects themselves are still shared.
      clonedFixitJob.m_taskProperties = new Hashtable();

      // Copy each of the properties into the clone's own table
      for(Enumeration e=getProperties();e.hasMoreElements();)
          {
          Property p = (Property)e.nextElement();
          clonedFixitJob.addProperty(p);
          }
      return(clonedFixitJob);
  }
}
