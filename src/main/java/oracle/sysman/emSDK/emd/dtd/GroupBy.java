/*
 * Describes a grouping step over a named source table, with both NAME and FROM_TABLE required by
 * init. The grouping keys (By) and the output columns (aggregate and computed) are gathered
 * through the add methods. printXml writes the opening tag with both attributes, then every By,
 * then every column, then the closing tag.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <code>GroupBy</code> implements <code>GROUP_BY</code> in
 * <code>emd.dtd</code>.
 *
 */

public class GroupBy implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "GroupBy";
   private static final String ATTR_NAME = "NAME";
   private static final String ATTR_FROM_TABLE = "FROM_TABLE";

   private String m_name = null;
   private String m_fromTable = null;
   /**
    * Grouping keys, kept in add order.
    */
   private Vector m_bys = new Vector();
   /**
    * Aggregate and computed columns share this vector, so their mutual add order is what printXml
    * emits.
    */
   private Vector m_columns = new Vector();

   public void init(Attributes attribs) throws SAXException
   {
      m_name = attribs.getValue(ATTR_NAME);
      if ((m_name == null) || m_name.equals(""))
      {
         throw new SAXException("GroupBy given null attribute value for " + ATTR_NAME);
      }
      m_fromTable = attribs.getValue(ATTR_FROM_TABLE);
      if ((m_fromTable == null) || m_fromTable.equals(""))
      {
         throw new SAXException("GroupBy given null attribute value for " + ATTR_FROM_TABLE);
      }
   }

   public void addBy( By by)
   {
      m_bys.add( by);
   }

   public void addAggregateColumn( AggregateColumn ac)
   {
      m_columns.add( ac);
   }

   public void addComputeColumn( ComputeColumn cc)
   {
      m_columns.add( cc);
   }

   /**
    *  Prints this collection as XML to the print writer
    *  supplied.
    */
   
   public void printXml(XmlPrintWriter pw)
   {
      pw.print('<');
      pw.print( TAGNAME);
      pw.printAttr( ATTR_NAME, m_name);
      pw.printAttr( ATTR_FROM_TABLE, m_fromTable);
      pw.println(">");

      // All By elements precede all columns in the output, whatever order the add calls came in.
      pw.printXml( m_bys);
      pw.printXml( m_columns);

      pw.endTag( TAGNAME);
   }
}
