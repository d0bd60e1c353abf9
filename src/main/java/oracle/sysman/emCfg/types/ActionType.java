package oracle.sysman.emCfg.types;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of an action of a configuration aggregate, by name ("configuration", "purging:drastic",
 * "custom:OuiCA" ...); one instance a name, names compared without case.
 */
public final class ActionType
{
   /**
    * Must stay above the constants: static fields initialize in textual order, and getType needs
    * the map when CONFIGURATION is made.
    */
   private static final Map s_types = new HashMap();

   public static final ActionType CONFIGURATION = getType("configuration");
   public static final ActionType PURGING_DRASTIC = getType("purging:drastic");

   private final String m_name;

   private ActionType(String name)
   {
      m_name = name;
   }

   public static synchronized ActionType getType(String name)
   {
      // The stored name is the lowercase one, so getType("Configuration") returns CONFIGURATION
      // itself and types compare with ==.
      String key = name.toLowerCase();
      ActionType t = (ActionType) s_types.get(key);
      if (t == null)
      {
         t = new ActionType(key);
         s_types.put(key, t);
      }
      return t;
   }

   public String getName()
   {
      return m_name;
   }

   public String toString()
   {
      return m_name;
   }
}
