package oracle.sysman.oip.oipc.oipch;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The reference host of a product: what a host must have to take it, read from a reference file:
 * <pre>
 * &lt;REFHOST&gt;
 *   &lt;SYSTEM DEFAULT_RUNLEVEL="3,5" CURRENT_RUNLEVEL="3,5"/&gt;
 *   &lt;OS NAME="Red Hat Enterprise Linux" PLATID="46" VERSION="4"&gt;
 *     &lt;PACKAGE NAME="make" VERSION="3.79"/&gt; &lt;PATCH ID="..."/&gt;
 *   &lt;/OS&gt; ...
 * &lt;/REFHOST&gt;
 * </pre>
 * one OS element for each certified version.
 */
public class OipchRefHost
{
   /**
    * One OipchLinuxOS per OS element, in the file's order.
    */
   private List m_oses = new ArrayList();
   private OipchSystem m_system;

   /** Reads the reference file. */
   public static OipchRefHost read(String file) throws Exception
   {
      OipchRefHost ref = new OipchRefHost();
      // A missing file or a parse error is thrown to the caller as it comes.
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)).getDocumentElement();
      // Tags are searched at any depth; only the first SYSTEM element counts.
      NodeList sys = root.getElementsByTagName("SYSTEM");
      if (sys.getLength() > 0)
      {
         Element s = (Element) sys.item(0);
         ref.m_system = new OipchSystem();
         if (s.hasAttribute("DEFAULT_RUNLEVEL"))
            ref.m_system.setDefaultRunlevel(s.getAttribute("DEFAULT_RUNLEVEL"));
         if (s.hasAttribute("CURRENT_RUNLEVEL"))
            ref.m_system.setCurrentRunlevel(s.getAttribute("CURRENT_RUNLEVEL"));
      }
      NodeList oses = root.getElementsByTagName("OS");
      for (int i = 0; i < oses.getLength(); i++)
      {
         Element e = (Element) oses.item(i);
         // An absent attribute reads as ""; a missing or non-numeric PLATID throws
         // NumberFormatException.
         OipchLinuxOS os = new OipchLinuxOS(e.getAttribute("NAME"), new OipchVersion(e.getAttribute("VERSION")),
                                            Integer.parseInt(e.getAttribute("PLATID")));
         NodeList pkgs = e.getElementsByTagName("PACKAGE");
         // PACKAGE elements anywhere inside this OS; one without VERSION accepts any version.
         for (int j = 0; j < pkgs.getLength(); j++)
            os.addPackage(new OipchPackage(((Element) pkgs.item(j)).getAttribute("NAME"),
                                           ((Element) pkgs.item(j)).getAttribute("VERSION")));
         NodeList patches = e.getElementsByTagName("PATCH");
         for (int j = 0; j < patches.getLength(); j++)
            os.addPatch(new OipchPatch(((Element) patches.item(j)).getAttribute("ID")));
         ref.m_oses.add(os);
      }
      return ref;
   }

   /** The certified OS versions (OipchVersion), in the file's order. */
   public Iterator getOSVersions()
   {
      List v = new ArrayList();
      for (int i = 0; i < m_oses.size(); i++)
         v.add(((OipchOS) m_oses.get(i)).getOSVersion());
      return v.iterator();
   }

   /** The reference OS of a version (the first whose version equals it), null when none. */
   public OipchOS getOSForVersion(OipchVersion v)
   {
      for (int i = 0; i < m_oses.size(); i++)
      {
         OipchOS os = (OipchOS) m_oses.get(i);
         // The first OS comparing equal (code 1) wins; a later one with the same version is never
         // returned.
         if (os.getOSVersion().compare(v) == 1)
            return os;
      }
      return null;
   }

   /** The reference system (its runlevels), null when the file gives none. */
   public OipchSystem getSystem()
   {
      return m_system;
   }
}
