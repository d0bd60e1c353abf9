/*
 * Loads and stores the clone variables of a product home in its clone.xml. read parses the file
 * into an instance, putting the SESSION element's variables into the instance itself and each COMP
 * element's into a component entry kept in file order. save writes the same structure back, the
 * home's own variables first and then each component's in the order held. A home without the file
 * reads as empty, so callers can read, add and save without a first-time case.
 */
package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The clone variables of a product home, kept in HOME/inventory/Clone/clone.xml:
 * <pre>
 * &lt;CLONE&gt;
 *   &lt;SESSION&gt;&lt;VAR NAME TYPE VAL|SECURE="T" COMPUTE_AT_CLONE USER_INPUT&gt;&lt;DESC LANG&gt;..&lt;/DESC&gt;&lt;/VAR&gt;&lt;/SESSION&gt;
 *   &lt;COMP NAME VER&gt;&lt;VAR ...&gt;&lt;/COMP&gt;
 * &lt;/CLONE&gt;
 * </pre>
 * Its own variables are the home's (session) ones; each component's are an OiiiCompCloneVars.
 */
public class OiiiCloneInfo extends OiiiCloneVars
{
   private final String m_homeLoc;
   /**
    * OiiiCompCloneVars in the order read or added; save writes them in this order.
    */
   private final Vector m_compVars = new Vector();

   public OiiiCloneInfo(String homeLoc)
   {
      m_homeLoc = homeLoc;
   }

   /** The clone file of the home. */
   public static File getCloneFile(String homeLoc)
   {
      // For a home at /u01/db this is /u01/db/inventory/Clone/clone.xml, with the platform's
      // separator.
      return new File(homeLoc, "inventory" + File.separator + "Clone" + File.separator + "clone.xml");
   }

   /** Reads the clone file of the home; a home without one has no clone variables. */
   public static OiiiCloneInfo read(String homeLoc) throws IOException
   {
      OiiiCloneInfo info = new OiiiCloneInfo(homeLoc);
      File f = getCloneFile(homeLoc);
      // A missing file, or a directory at that path, gives an empty instance rather than an error.
      if (!f.isFile())
         return info;
      try (InputStream in = new FileInputStream(f))
      {
         Element root = OiiiInstallXMLStreamReader.getReader().parse(in).getDocumentElement();
         for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
         {
            // Text, whitespace and comment nodes between elements are skipped, and tags other than
            // SESSION and COMP are ignored.
            if (!(n instanceof Element))
               continue;
            Element e = (Element)n;
            if ("SESSION".equals(e.getTagName()))
               readVars(e, info);
            else if ("COMP".equals(e.getTagName()))
            {
               // The file holds no platforms, so each component id takes the current platform's;
               // its name and version come from the NAME and VER attributes.
               OiiiCompCloneVars comp = new OiiiCompCloneVars(new OiiiCompInstallID(e.getAttribute("NAME"),
                  OiiiInstallXMLStreamReader.version(e.getAttribute("VER")), OiixPlatform.getCurrentPlatformVector()));
               readVars(e, comp);
               info.m_compVars.addElement(comp);
            }
         }
      }
      return info;
   }

   private static void readVars(Element owner, OiiiCloneVars vars) throws IOException
   {
      for (Node n = owner.getFirstChild(); n != null; n = n.getNextSibling())
      {
         // Only VAR children count; DESC elements are read below for their variable.
         if (!(n instanceof Element) || !"VAR".equals(n.getNodeName()))
            continue;
         Element e = (Element)n;
         // An absent attribute reads as an empty string, so a VAR without TYPE becomes a STRING,
         // and one without SECURE or COMPUTE_AT_CLONE is false for both.
         OiisVariable var = new OiisVariable(null, e.getAttribute("NAME"), typeOf(e.getAttribute("TYPE")));
         var.setSecure("T".equals(e.getAttribute("SECURE")));
         var.setComputeAtClone("T".equals(e.getAttribute("COMPUTE_AT_CLONE")));
         String val = e.getAttribute("VAL");
         // A list value is stored wrapped in braces: {a,b} becomes a,b before it is set.
         if (var.getType() == OiisVariable.STRINGLIST && val.startsWith("{") && val.endsWith("}"))
            val = val.substring(1, val.length() - 1);
         try
         {
            // a secure value is not in the file: it is known to come from it, empty
            var.setValueFromCloneXML(val);
         }
         catch (OiisVarSettingException ex)
         {
            // A value the variable rejects fails the whole read, with the variable's name in the
            // message.
            throw new IOException("Bad value of " + var.getName() + ": " + ex.getMessage());
         }
         // Each DESC child gives the description for the locale named by its LANG.
         for (Node d = e.getFirstChild(); d != null; d = d.getNextSibling())
            if (d instanceof Element && "DESC".equals(d.getNodeName()))
               var.setCloneDescription(new Locale(((Element)d).getAttribute("LANG")), d.getTextContent());
         vars.addVariable(var);
      }
   }

   private static int typeOf(String s)
   {
      // Tries each type code from STRING to STRINGLIST against its type name, ignoring case; no
      // match falls back to STRING.
      for (int t = OiisVariable.STRING; t <= OiisVariable.STRINGLIST; t++)
         if (OiisVariable.getTypeString(t).equalsIgnoreCase(s))
            return t;
      return OiisVariable.STRING;
   }

   /** Writes the clone file of the home. */
   public void save() throws IOException
   {
      File f = getCloneFile(m_homeLoc);
      // Creates inventory/Clone when it is missing; an existing file is overwritten.
      f.getParentFile().mkdirs();
      try (PrintWriter out = new PrintWriter(f))
      {
         out.println("<?xml version=\"1.0\" standalone=\"yes\" ?>");
         out.println("<CLONE>");
         writeXML(out);
         for (int i = 0; i < m_compVars.size(); i++)
            ((OiiiCompCloneVars)m_compVars.elementAt(i)).writeXML(out);
         out.println();
         out.println("</CLONE>");
      }
   }

   public String getHomeLocation()
   {
      return m_homeLoc;
   }

   /** The components' clone variables (OiiiCompCloneVars). */
   public Iterator getCompCloneVars()
   {
      return m_compVars.iterator();
   }

   public void addCompCloneVars(OiiiCompCloneVars vars)
   {
      m_compVars.addElement(vars);
   }

   /** The home's own clone variables (OiisVariable). */
   public Iterator getSessionCloneVars()
   {
      return iteratorForAllVars();
   }

   protected XMLElement getVarOwnerElement()
   {
      // The SESSION tag matches the one read looks for, so a saved file reads back into the home's
      // own variables.
      return new XMLElement("SESSION");
   }
}
