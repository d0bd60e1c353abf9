/*
 * Describes a view taken from a named source table, with both NAME and FROM_TABLE required by
 * init. Filters, In clauses and columns are gathered through the add methods into three vectors.
 * printXml writes the opening tag with both attributes, then all filters, then all In clauses,
 * then all columns.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <code>GetView</code> implements <code>GET_VIEW</code> in
 * <code>emd.dtd</code>.
 *
 */

public class GetView implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "GetView";
   private static final String ATTR_NAME = "NAME";
   private static final String ATTR_FROM_TABLE = "FROM_TABLE";

   private String m_name = null;
   private String m_fromTable = null;
   private Vector m_filters = new Vector();
   /**
    * In clauses are printed after all filters, whatever order the two were added in.
    */
   private Vector m_ins = new Vector();
   /**
    * Plain and computed columns share this vector, so their mutual add order is kept on output.
    */
   private Vector m_columns = new Vector();

   public void init(Attributes attribs) throws SAXException
   {
      // A missing or empty NAME aborts parsing with SAXException; FROM_TABLE below is checked the
      // same way.
      m_name = attribs.getValue(ATTR_NAME);
      if ((m_name == null) || m_name.equals(""))
      {
         throw new SAXException("GetView given null attribute value for " + ATTR_NAME);
      }
      m_fromTable = attribs.getValue(ATTR_FROM_TABLE);
      if ((m_fromTable == null) || m_fromTable.equals(""))
      {
         throw new SAXException("GetView given null attribute value for " + ATTR_FROM_TABLE);
      }
   }

   public void addFilter( GetViewFilter filter)
   {
      m_filters.add( filter);
   }

   public void addIn( In in)
   {
      m_ins.add( in);
   }

   public void addColumn( Column c)
   {
      m_columns.add( c);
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

      pw.printXml( m_filters);
      pw.printXml( m_ins);
      pw.printXml( m_columns);

      pw.endTag( TAGNAME);
   }
}
