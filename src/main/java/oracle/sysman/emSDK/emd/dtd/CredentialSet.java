/*
 * Holds one CredentialSet element: its required NAME and CREDENTIAL_TYPE, an optional CONTEXT,
 * USAGE and CONTEXT_TYPE stored as small integer ids, an optional Display, and an ordered list of
 * CredentialSetColumn children. It is filled either by the parsing handler through init and the
 * add and set methods, or directly through the five-argument constructor, and printXml writes it
 * back out as XML.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <!ELEMENT CredentialSet (Display?, CredentialSetColumn*)>
 * <!ATTLIST CredentialSet NAME CDATA #REQUIRED>
 * <!ATTLIST CredentialSet CREDENTIAL_TYPE CDATA #REQUIRED>
 * <!ATTLIST CredentialSet USAGE (MONITORING | PREFERRED_CRED | SYSTEM) "MONITORING">
 * <!ATTLIST CredentialSet CONTEXT_TYPE (TARGET | CONTAINER | COLLECTION) "TARGET">
 * <!ATTLIST CredentialSet CONTEXT CDATA>
 */
public class CredentialSet implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "CredentialSet";
   private static final Category m_log = Category.getInstance("emSDK.dtd");

   private static final String ATTR_NAME = "NAME";
   private static final String ATTR_CREDTYPE = "CREDENTIAL_TYPE";
   private static final String ATTR_USAGE = "USAGE";
   private static final String ATTR_CTXTTYPE = "CONTEXT_TYPE";
   private static final String ATTR_CTXT = "CONTEXT";

   /**
    * Usage ids are indexes into USAGES, so these values must follow the array order: MONITORING 0,
    * PREFERRED_CRED 1, SYSTEM 2.
    */
   private static final int USAGEID_MONITORING = 0;
   private static final int USAGEID_PREFCRED = 1;
   private static final int USAGEID_SYSTEM = 2;

   /**
    * Context type ids index into CTXTTYPES in the same way: TARGET 0, CONTAINER 1, COLLECTION 2.
    */
   private static final int CTXTTYPEID_TARGET = 0;
   private static final int CTXTTYPEID_CONTAINER = 1;
   private static final int CTXTTYPEID_COLLECTION = 2;

   private static final String USAGE_MONITORING="MONITORING";
   private static final String USAGE_PREFCRED="PREFERRED_CRED";
   private static final String USAGE_SYSTEM="SYSTEM";

   private static final String CTXTTYPE_TARGET="TARGET";
   private static final String CTXTTYPE_CONTAINER="CONTAINER";
   private static final String CTXTTYPE_COLLECTION="COLLECTION";

   /**
    * Lookup tables shared by the id parsers and printXml; reordering them changes the meaning of
    * every stored id.
    */
   private static final String[] USAGES=
   {
      USAGE_MONITORING,
         USAGE_PREFCRED,
         USAGE_SYSTEM
   };

   private static final String[] CTXTTYPES=
   {
      CTXTTYPE_TARGET,
         CTXTTYPE_CONTAINER,
         CTXTTYPE_COLLECTION
   };

   private String m_name = null;
   private String m_credType = null;
   private String m_context = null;
   /**
    * These defaults stand when no attribute is given: MONITORING and TARGET.
    */
   private int m_usageId = USAGEID_MONITORING;
   private int m_ctxtTypeId = CTXTTYPEID_TARGET;
   private Display m_display = null;
   private Vector m_setCols = new Vector();

   public CredentialSet()
   {
   }


   /**
    * Converts usage and context type with the same rules as parsing, but does not check that name
    * or credType are non-empty.
    */
   public CredentialSet(String name, String credType, String context, String usage, String contextType)
   {
      m_name = name;
      m_credType = credType;
      m_context = context;
      m_usageId = getUsageId(usage);
      m_ctxtTypeId = getCtxtTypeId(contextType);
   }


   /**
    * Reads all attributes first, then rejects a missing or empty NAME or CREDENTIAL_TYPE with
    * SAXException, checking NAME first; CONTEXT may stay null.
    */
   public void init(Attributes atts) throws SAXException
   {
      m_name = atts.getValue(ATTR_NAME);
      m_credType = atts.getValue(ATTR_CREDTYPE);
      m_context = atts.getValue(ATTR_CTXT);
      m_usageId = getUsageId(atts.getValue(ATTR_USAGE));
      m_ctxtTypeId = getCtxtTypeId(atts.getValue(ATTR_CTXTTYPE));

      if ((m_name == null)||(m_name.equals("")))
      {
	 throw new SAXException("Invalid value for " + ATTR_NAME + " in " + CredentialSet.TAGNAME);
      }
      if ((m_credType == null) ||(m_credType.equals("")))
      {
	 throw new SAXException("Invalid value for " + ATTR_CREDTYPE + " in " + CredentialSet.TAGNAME);
      }
   }

   /**
    * Maps a usage string to its index in USAGES by exact, case-sensitive match, and null, empty or
    * unknown values yield MONITORING. For example, "SYSTEM" gives 2 while "system" gives 0. The
    * result is always 0 to 2, which keeps the array lookup in printXml in range.
    */
   public static int getUsageId(String usage)
   {
      int usageId = USAGEID_MONITORING;

      if ((usage == null) || (usage.length() == 0))
      {
	 return usageId;
      }

      for(int iter = 0; iter < USAGES.length; ++iter)
      {
	 if(USAGES[iter].equals(usage))
	 {
	    usageId = iter;
	    break;
	 }
      }
      return usageId;
   }

   /**
    * Works the same way for context types: "COLLECTION" gives 2, and null, empty or unmatched
    * values give TARGET, which is 0.
    */
   public static int getCtxtTypeId(String ctxtType)
   {
      int ctxtTypeId = CTXTTYPEID_TARGET;

      if ((ctxtType == null) || (ctxtType.length() == 0))
      {
	 return ctxtTypeId;
      }

      for(int iter = 0; iter < CTXTTYPES.length; ++iter)
      {
	 if( CTXTTYPES[iter].equals(ctxtType))
	 {
	    ctxtTypeId = iter;
	    break;
	 }
      }
      return ctxtTypeId;
   }

   public String getName()
   {
      return m_name;
   }

   public String getCredType()
   {
      return m_credType;
   }

   public int getUsage()
   {
      return m_usageId;
   }

   public int getContextType()
   {
      return m_ctxtTypeId;
   }

   public String getContext()
   {
      return m_context;
   }

   /**
    * Returns the field's own list, so changes made by callers affect what printXml writes.
    */
   public Vector getCredentialSetColumns()
   {
      return m_setCols;
   }

   public void addCredentialSetColumn(CredentialSetColumn setCol)
   {
      m_setCols.addElement(setCol);
   }

   public void setDisplay(Display display)
   {
      m_display = display;
   }

   public Display getDisplay()
   {
      return m_display;
   }

   /**
    * Writes usage and context type back as names, so a value that was unrecognised on input comes
    * out as the default; an unknown USAGE, for example, is written as MONITORING. The Display
    * comes first, then the set columns in the order they were added.
    */
   public void printXml(XmlPrintWriter pw)
   {
      pw.print('<');
      pw.print(TAGNAME);
      pw.printAttr(ATTR_NAME, m_name);
      pw.printAttr(ATTR_CREDTYPE, m_credType);
      pw.printAttr(ATTR_CTXT, m_context);
      pw.printAttr(ATTR_USAGE, USAGES[m_usageId]);
      pw.printAttr(ATTR_CTXTTYPE, CTXTTYPES[m_ctxtTypeId]);
      pw.println('>');
      pw.printXml(m_display);
      pw.printXml(m_setCols);
      pw.endTag(TAGNAME);
   }
}
