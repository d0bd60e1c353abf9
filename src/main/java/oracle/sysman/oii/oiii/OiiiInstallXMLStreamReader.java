/*
 * Turns the inventory's XML into model objects. parse yields a DOM; readHomes builds an
 * OiiiOracleHomeInfo from each HOME element; readComps merges the COMP elements of TL_LIST and
 * COMP_LIST into one entry per id; readOneoffs builds each interim patch with its references, bugs
 * and files. OiiiInstallInventory parses a comps.xml once and passes the same Document to
 * readComps and then readOneoffs. The helpers version, time and locale turn attribute text into
 * values, mapping blank text to version "0" or a null date rather than failing.
 */
package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oii.oiix.OiixPlatform;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the inventory's XML files from a stream: the central inventory's home list
 * (&lt;HOME NAME LOC TYPE IDX CRS REMOVED&gt; with &lt;NODE_LIST&gt;) and a product home's comps.xml:
 * <pre>
 * &lt;PRD_LIST&gt;
 *   &lt;TL_LIST&gt;&lt;COMP NAME="oracle.server" VER="10.2.0.1.0"/&gt;&lt;/TL_LIST&gt;
 *   &lt;COMP_LIST&gt;
 *     &lt;COMP NAME VER [TYP="1|2|4"] [BASE_VER] [EXT_NAME] [DESC] [LANGS="en,fr"] [INST_LOC]
 *           [INSTALL_TIME="yyyy-MM-dd HH:mm:ss"] [INSTALLER_VER]&gt;
 *       &lt;DEP NAME VER [HOME_IDX]/&gt; ... [&lt;PSET NAME VER [HOME_IDX]/&gt;]
 *     &lt;/COMP&gt;
 *   &lt;/COMP_LIST&gt;
 *   &lt;ONEOFF_LIST&gt;
 *     &lt;ONEOFF ID [DESC] [ROLLBACK="T|F"] [INSTALL_TIME]&gt;
 *       &lt;REF NAME VER [HOME_IDX]/&gt; &lt;BUG NUMBER/&gt; &lt;FILE PATH&gt;[&lt;FILE PATH/&gt;]&lt;/FILE&gt;
 *     &lt;/ONEOFF&gt;
 *   &lt;/ONEOFF_LIST&gt;
 * &lt;/PRD_LIST&gt;
 * </pre>
 * A component listed only under TL_LIST counts as installed too; those under TL_LIST are the
 * top-level ones. TYP 2 is a patch (of the component's BASE_VER), 4 a patch set.
 */
public class OiiiInstallXMLStreamReader
{
   /**
    * The pattern time parses INSTALL_TIME with; a new SimpleDateFormat is built on every call
    * rather than shared.
    */
   static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

   private static OiiiInstallXMLStreamReader s_reader;

   protected OiiiInstallXMLStreamReader()
   {
   }

   /**
    * Created on first call; synchronized so that concurrent first calls still share a single
    * instance.
    */
   public static synchronized OiiiInstallXMLStreamReader getReader()
   {
      if (s_reader == null)
         s_reader = new OiiiInstallXMLStreamReader();
      return s_reader;
   }

   /** The document in the stream; a stream that is no XML is an IOException. */
   public Document parse(InputStream in) throws IOException
   {
      try
      {
         return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      }
      catch (IOException ioe)
      {
         // IOExceptions from the stream pass through unchanged.
         throw ioe;
      }
      catch (Exception e)
      {
         // Any other failure, such as a parser configuration or SAX error, is wrapped with its
         // cause, so callers deal with one checked type.
         throw new IOException(e.getMessage(), e);
      }
   }

   /** The homes (OiiiOracleHomeInfo) of a central inventory file. */
   public Vector readHomes(InputStream in) throws IOException
   {
      Vector v = new Vector();
      // getElementsByTagName searches the whole document in order, so HOME elements at any depth
      // are read.
      NodeList homes = parse(in).getElementsByTagName("HOME");
      for (int i = 0; i < homes.getLength(); i++)
         v.addElement(new OiiiOracleHomeInfo((Element)homes.item(i)));
      return v;
   }

   /** The components (OiiiInstallCompInvEntry and its kinds) of a home's comps.xml. */
   public Vector readComps(InputStream in, int homeIndex, String homeLoc) throws IOException
   {
      return readComps(parse(in), homeIndex, homeLoc);
   }

   Vector readComps(Document doc, int homeIndex, String homeLoc)
   {
      Vector v = new Vector();
      // Matches COMP elements under TL_LIST, COMP_LIST or any other parent, in document order.
      NodeList list = doc.getElementsByTagName("COMP");
      for (int i = 0; i < list.getLength(); i++)
      {
         Element comp = (Element)list.item(i);
         // Only a direct TL_LIST parent makes the component top-level.
         boolean bTopLevel = comp.getParentNode() != null && "TL_LIST".equals(comp.getParentNode().getNodeName());
         OiiiInstallCompInvEntry entry = readComp(comp, homeIndex, homeLoc);
         int at = -1;
         // v keeps at most one entry per id, so at most one position can match here.
         for (int j = 0; j < v.size(); j++)
            if (((OiiiCompInvEntry)v.elementAt(j)).getCompInstallID().equals(entry.getCompInstallID()))
               at = j;
         // Trace: a TL_LIST reference to oracle.server is seen first, so it is added and flagged
         // top-level; its COMP_LIST entry later replaces it and keeps the flag. In the reverse
         // order the reference only sets the flag on the full entry. A second COMP_LIST entry for
         // the same id replaces the first.
         if (at < 0)
         {
            v.addElement(entry);
            at = v.size() - 1;
         }
         else if (!bTopLevel)
         {
            // the full entry replaces the top-level reference
            boolean bWasTop = ((OiiiCompInvEntry)v.elementAt(at)).isTopLevel();
            v.setElementAt(entry, at);
            // The new entry starts out not top-level, so the flag the replaced entry had is copied
            // over after the swap.
            entry.setTopLevel(bWasTop);
         }
         if (bTopLevel)
            ((OiiiCompInvEntry)v.elementAt(at)).setTopLevel(true);
      }
      return v;
   }

   private OiiiInstallCompInvEntry readComp(Element comp, int homeIndex, String homeLoc)
   {
      // Every id built here gets the current platform's vector, whatever the file says.
      Vector plats = OiixPlatform.getCurrentPlatformVector();
      String name = comp.getAttribute("NAME");
      OiiiVersion ver = version(comp.getAttribute("VER"));
      // A missing TYP means a plain component; a TYP that is not a number throws
      // NumberFormatException.
      int type = comp.hasAttribute("TYP") ? Integer.parseInt(comp.getAttribute("TYP").trim()) : OiiiCompInstallID.COMPONENT;
      Vector langs = new Vector();
      // An absent LANGS attribute reads as "", which splits into one blank code that the trim
      // check drops; "en, fr" yields two locales.
      String[] codes = comp.getAttribute("LANGS").split(",");
      for (int i = 0; i < codes.length; i++)
         if (codes[i].trim().length() > 0)
            langs.addElement(locale(codes[i].trim()));
      Vector deps = new Vector();
      OiiiCompIdOhPair pSet = null;
      for (Node n = comp.getFirstChild(); n != null; n = n.getNextSibling())
      {
         if (!(n instanceof Element))
            continue;
         Element e = (Element)n;
         // Without HOME_IDX, the referenced component is taken to be in the same home.
         int idx = e.hasAttribute("HOME_IDX") ? Integer.parseInt(e.getAttribute("HOME_IDX").trim()) : homeIndex;
         // Only DEP and PSET children are read; if there are several PSET children, the last one
         // wins.
         if ("DEP".equals(e.getTagName()))
            deps.addElement(new OiiiCompIdOhPair(new OiiiCompInstallID(e.getAttribute("NAME"),
                                                 version(e.getAttribute("VER")), plats), idx));
         else if ("PSET".equals(e.getTagName()))
            pSet = new OiiiCompIdOhPair(new OiiiCompInstallID(e.getAttribute("NAME"), version(e.getAttribute("VER")),
                                                              plats, OiiiCompInstallID.PATCHSET), idx);
      }
      // INST_LOC, when present, overrides homeLoc, which can be null when the caller knows no home
      // for the index.
      String loc = comp.hasAttribute("INST_LOC") ? comp.getAttribute("INST_LOC") : homeLoc;
      Date time = time(comp.getAttribute("INSTALL_TIME"));
      OiiiVersion instVer = version(comp.getAttribute("INSTALLER_VER"));
      String extName = comp.getAttribute("EXT_NAME");
      String desc = comp.getAttribute("DESC");
      // TYP 2 gives a patch whose id also carries BASE_VER, and TYP 4 gives a patch set; any other
      // value, 1 included, gives a plain component.
      if (type == OiiiCompInstallID.PATCH)
         return new OiiiInstallPatchInvEntry(new OiiiPatchInstallID(name, ver, plats, version(comp.getAttribute("BASE_VER"))),
                                             extName, desc, langs, deps, loc, time, instVer, pSet);
      if (type == OiiiCompInstallID.PATCHSET)
         return new OiiiInstallPatchSetInvEntry(new OiiiCompInstallID(name, ver, plats, type), extName, desc, langs,
                                                deps, loc, time, instVer);
      return new OiiiInstallCompInvEntry(new OiiiCompInstallID(name, ver, plats, type), extName, desc, langs, deps,
                                         loc, time, instVer);
   }

   /** The interim patches (OiiiInstallOneoffInvEntry) of a home's comps.xml. */
   Vector readOneoffs(Document doc, int homeIndex)
   {
      Vector v = new Vector();
      // ONEOFF elements are found at any depth.
      NodeList list = doc.getElementsByTagName("ONEOFF");
      for (int i = 0; i < list.getLength(); i++)
      {
         Element o = (Element)list.item(i);
         Vector refs = new Vector();
         Vector bugs = new Vector();
         Vector files = new Vector();
         for (Node n = o.getFirstChild(); n != null; n = n.getNextSibling())
         {
            if (!(n instanceof Element))
               continue;
            Element e = (Element)n;
            if ("REF".equals(e.getTagName()))
               refs.addElement(new OiiiCompIdOhPair(new OiiiCompInstallID(e.getAttribute("NAME"),
                  version(e.getAttribute("VER")), OiixPlatform.getCurrentPlatformVector()),
                  e.hasAttribute("HOME_IDX") ? Integer.parseInt(e.getAttribute("HOME_IDX").trim()) : homeIndex));
            else if ("BUG".equals(e.getTagName()))
               bugs.addElement(e.getAttribute("NUMBER"));
            else if ("FILE".equals(e.getTagName()))
               addFiles(e, null, files);
         }
         // Only ROLLBACK="F", in any case, marks a patch as not rollbackable, so an absent
         // attribute or "T" gives true.
         v.addElement(new OiiiInstallOneoffInvEntry(new OiiiOneoffInstallID(o.getAttribute("ID")), o.getAttribute("DESC"),
                                                    !"F".equalsIgnoreCase(o.getAttribute("ROLLBACK")),
                                                    time(o.getAttribute("INSTALL_TIME")), refs, bugs, files));
      }
      return v;
   }

   /** The patched files: the innermost FILE elements, each with its archives as owners. */
   private void addFiles(Element file, OiiiFileMapFileEntry owner, Vector files)
   {
      // Trace: FILE lib/libx.a holding FILE obj.o adds only obj.o, with the libx.a entry as its
      // owner; a FILE with no FILE children is added itself.
      OiiiFileMapFileEntry entry = new OiiiFileMapFileEntry(file.getAttribute("PATH"), owner);
      boolean bMembers = false;
      for (Node n = file.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element && "FILE".equals(n.getNodeName()))
         {
            addFiles((Element)n, entry, files);
            bMembers = true;
         }
      if (!bMembers)
         files.addElement(entry);
   }

   static OiiiVersion version(String s)
   {
      // Blank or missing text is read as version "0".
      return new OiiiVersion(s == null || s.trim().length() == 0 ? "0" : s, true);
   }

   static Date time(String s)
   {
      // A missing time gives null.
      if (s == null || s.trim().length() == 0)
         return null;
      try
      {
         return new SimpleDateFormat(TIME_FORMAT).parse(s.trim());
      }
      catch (ParseException pe)
      {
         // Text that does not fit TIME_FORMAT also gives null, the same as a missing time.
         return null;
      }
   }

   static Locale locale(String code)
   {
      String[] parts = code.split("_");
      // "en_US" gives Locale("en", "US") and "fr" gives Locale("fr"); any parts after the second
      // are dropped.
      return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
   }
}
