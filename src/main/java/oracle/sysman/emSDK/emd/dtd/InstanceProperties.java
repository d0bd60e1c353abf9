package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;

/**
 *  this class is used to wrap all the dynamic properties for a gov instance etc  ..
 * This is an element of a Target definition.
 */
public class InstanceProperties implements XmlPrintable
{
   public static final String TAGNAME = "InstanceProperties";

   /**
    * Public fields: callers can read or replace these lists directly, bypassing the add methods.
    */
   public Vector m_properties; // instanceProperty
   public Vector m_dynQueries; // dynamicProperties


   /**
    * Contructor
    */
   public InstanceProperties()
   {
      m_properties = new Vector();
      m_dynQueries = new Vector();
   }

   public void addInstanceProperty(InstanceProperty ip)
   {
      m_properties.add(ip);
   }

   public void addDynQuery( DynamicProperties dp)
   {
      m_dynQueries.add( dp);
   }

   public void init(Attributes a)
   {
   }

   public Vector getProperties()
   {
      return(m_properties);
   }

   public Vector getDynQueries()
   {
      return(m_dynQueries);

   }

   /**
    *  Prints this collection as XML to the print writer
    *  supplied.
    */
   public void printXml(XmlPrintWriter pw)
   {
      pw.beginTag( TAGNAME);
      // Every instance property prints before any dynamic query, regardless of the order they were
      // added.
      pw.printXml(m_properties);
      pw.printXml(m_dynQueries);
      pw.endTag( TAGNAME);
   }




}
