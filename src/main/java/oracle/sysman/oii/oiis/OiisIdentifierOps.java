package oracle.sysman.oii.oiis;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.oii.oiix.OiixFileOps;

/**
 * Variable references in installer strings: %NAME% stands for the value of the variable NAME.
 */
public class OiisIdentifierOps
{
   private static final String DELIM = "%";

   /**
    * The string with each %NAME% whose variable the context holds, with a value, replaced by that
    * value (a string list by its items joined with commas); other references stay as written.
    */
   public static String instantiateString(String s, OiisCompContext context)
   {
      if (s == null || context == null)
         return s;
      Map vars = new HashMap();
      OiixFileOps.getVariablesFromString(s, vars, DELIM);
      for (Iterator it = vars.keySet().iterator(); it.hasNext();)
      {
         String key = (String) it.next();
         // The keys still hold the delimiters, and substring drops them: "%ORACLE_HOME%" looks up
         // ORACLE_HOME.
         OiisVariable v = context.getVariable(key.substring(1, key.length() - 1));
         Object value = v == null ? null : v.getValue();
         if (value instanceof String[])
            value = String.join(",", (String[]) value);
         // Replacing the value of a key that is already present is no structural change, so the
         // key iterator stays valid.
         vars.put(key, value);
      }
      return OiixFileOps.processString(s, vars, DELIM);
   }
}
