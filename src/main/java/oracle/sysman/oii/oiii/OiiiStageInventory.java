package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * The components a stage (its products file) offers, by id.
 */
public class OiiiStageInventory
{
   private final String m_productsFile;
   private final Map m_comps;

   public OiiiStageInventory(String productsFile) throws IOException
   {
      m_productsFile = productsFile;
      m_comps = OiiiStageXMLReader.readStage(productsFile);
   }

   public String getProductsFile()
   {
      return m_productsFile;
   }

   /** The stage's entry of the component of that id (name and version), null when it has none. */
   public OiiiStageCompInvEntry getStageCompInvEntry(OiiiCompInstallID id)
   {
      // Looked up by the id's equals and hashCode.
      return (OiiiStageCompInvEntry) m_comps.get(id);
   }

   /** The top-level components (OiiiStageCompInvEntry), in the order of the products file. */
   public Vector getTopLevelComps()
   {
      // A new vector on each call. Its order is the iteration order of the map from readStage.
      Vector v = new Vector();
      for (Iterator it = m_comps.values().iterator(); it.hasNext();)
      {
         OiiiStageCompInvEntry e = (OiiiStageCompInvEntry) it.next();
         if (e.isTopLevel())
            v.addElement(e);
      }
      return v;
   }
}
