package oracle.sysman.oii.oiis;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The install types (dependency modes) of a component: each type (OiisDepMode) with the
 * dependencies (OiiiCompIdOhPair) it installs.
 */
public class OiisDepInfo
{
   /**
    * Insertion order is kept, so the first mode added is the default one.
    */
   private final Map m_modes = new LinkedHashMap();
   private final Map m_deps = new LinkedHashMap();

   public void addDepMode(OiisDepMode mode, Vector dependees)
   {
      // A mode whose internal name was added before replaces the earlier mode and its dependees,
      // but keeps the earlier mode's place in the order.
      m_modes.put(mode.getInternalName(), mode);
      m_deps.put(mode.getInternalName(), dependees);
   }

   /** The install type of that internal name, null when the component has none such. */
   public OiisDepMode getDepMode(String internalName)
   {
      return internalName == null ? null : (OiisDepMode) m_modes.get(internalName);
   }

   /** The component's first install type (the one taken when none is chosen), null when it has none. */
   public OiisDepMode getDefaultDepMode()
   {
      return m_modes.isEmpty() ? null : (OiisDepMode) m_modes.values().iterator().next();
   }

   /** The dependencies the install type installs, null when there is no such type. */
   public Vector getDependees(String internalName)
   {
      return internalName == null ? null : (Vector) m_deps.get(internalName);
   }
}
