/*
 * Collects the valid-if conditions and the ordered execution steps of a target and writes them
 * back out as one ExecutionDescriptor element. The five step kinds (GetTable, GetView, JoinTables,
 * Union, GroupBy) all go into one shared step vector in the order their add methods are called.
 * That call order is the order printXml emits them, after all valid-if conditions. init ignores
 * the element's attributes.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <code>ExecutionDescriptor</code> holds the valid-if conditions and the
 * execution steps of a target.
 */

public class ExecutionDescriptor implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "ExecutionDescriptor";

   private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("emd.targets");
   /**
    * Stays null until the first addValidIf call, so getValidIfs returns null, not an empty vector,
    * when no condition was added.
    */
   private Vector m_validIfs = null;
   /**
    * Mixed step types are kept in one vector so that their relative order survives to output.
    */
   private Vector m_execSteps = new Vector();

   public void init(Attributes atts) throws SAXException
   {
   }

   public Vector getValidIfs()
   {
      return m_validIfs;
   }

   public void addValidIf(ValidIf vf)
   {
      if (m_validIfs == null)
      {
         m_validIfs = new Vector();
      }
      m_validIfs.addElement( vf);
   }

   public void addGetTable( GetTable obj)
   {
      m_execSteps.addElement( obj);
   }

   public void addGetView( GetView obj)
   {
      m_execSteps.addElement( obj);
   }

   public void addJoinTables( JoinTables obj)
   {
      m_execSteps.addElement( obj);
   }

   public void addUnion( Union obj)
   {
      m_execSteps.addElement( obj);
   }

   public void addGroupBy( GroupBy obj)
   {
      m_execSteps.addElement( obj);
   }

   /**
    *  Prints this collection as XML to the print writer
    *  supplied.
    */
   public void printXml(XmlPrintWriter pw)
   {
      pw.beginTag( TAGNAME);
      pw.printXml( m_validIfs);
      // Steps are written after the valid-if conditions regardless of the order in which the two
      // kinds were added.
      pw.printXml( m_execSteps);

      // ends tag <ExecutionDescriptor> 
      pw.endTag( TAGNAME);
   }
}
