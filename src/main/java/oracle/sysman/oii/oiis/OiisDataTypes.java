package oracle.sysman.oii.oiis;

import java.util.ArrayList;
import java.util.List;

/**
 * The data types of installer variables (String, Number, Boolean, StringList) and the text forms
 * of their values. A string list is written {"a","b"}; a boolean T/F or true/false.
 */
public class OiisDataTypes
{
   /**
    * The ids 1 to 4 match the type constants of OiisVariable (STRING 1, NUMBER 2, BOOLEAN 3,
    * STRINGLIST 4).
    */
   public static final OiisDataTypes STRING = new OiisDataTypes("String", 1);
   public static final OiisDataTypes NUMBER = new OiisDataTypes("Number", 2);
   public static final OiisDataTypes BOOL = new OiisDataTypes("Boolean", 3);
   public static final OiisDataTypes STRINGLIST = new OiisDataTypes("StringList", 4);

   private String m_name;
   private int m_id;

   private OiisDataTypes(String name, int id)
   {
      m_name = name;
      m_id = id;
   }

   public String getName()
   {
      return m_name;
   }

   /** The type number variables use: 1 string, 2 number, 3 boolean, 4 string list. */
   public int getID()
   {
      return m_id;
   }

   /** The type of that name (case ignored, BOOL for Boolean too), null when there is none. */
   public static OiisDataTypes getType(String name)
   {
      OiisDataTypes[] all = { STRING, NUMBER, BOOL, STRINGLIST };
      // A null name ends the loop at once, so a null name gives null.
      for (int i = 0; name != null && i < all.length; i++)
         if (all[i].m_name.equalsIgnoreCase(name) || (all[i] == BOOL && name.equalsIgnoreCase("BOOL")))
            return all[i];
      return null;
   }

   /**
    * The items of a string list written {"a","b"} (quotes optional, blanks around items dropped);
    * a text without braces is read as a comma-separated list. "{}" and "" give an empty list.
    */
   public static String[] getStringListObject(String s)
   {
      List out = new ArrayList();
      if (s == null)
         return new String[0];
      s = s.trim();
      // Braces are stripped only when both are present; "{a" is read as the single item "{a".
      if (s.startsWith("{") && s.endsWith("}"))
         s = s.substring(1, s.length() - 1);
      StringBuffer cur = new StringBuffer();
      // "any" marks an item that had quotes, so "" is kept as an empty item while blanks between
      // two commas are dropped: {"a", ,""} gives a and the empty string.
      boolean quoted = false, any = false;
      for (int i = 0; i < s.length(); i++)
      {
         char c = s.charAt(i);
         if (c == '"')
         {
            // Quote marks are never kept in an item, and a comma between quotes stays part of the
            // item.
            quoted = !quoted;
            any = true;
         }
         else if (c == ',' && !quoted)
         {
            if (any || cur.toString().trim().length() > 0)
               out.add(cur.toString().trim());
            cur.setLength(0);
            any = false;
         }
         else
            cur.append(c);
      }
      if (any || cur.toString().trim().length() > 0)
         out.add(cur.toString().trim());
      return (String[]) out.toArray(new String[out.size()]);
   }

   /** The text form of a string list: {"a","b"}. */
   public static String getStringListString(String[] list)
   {
      StringBuffer sb = new StringBuffer("{");
      for (int i = 0; list != null && i < list.length; i++)
      {
         if (i > 0)
            sb.append(',');
         sb.append('"').append(list[i]).append('"');
      }
      return sb.append('}').toString();
   }

   /** The value of the text for the type named sType: a String, Integer, Boolean or String[]. */
   public static Object getValueObject(String value, String sType)
   {
      OiisDataTypes t = getType(sType);
      // An unknown type name is treated like String, and the text is returned unchanged.
      if (t == null || t == STRING)
         return value;
      if (t == NUMBER)
         return Integer.valueOf(value.trim());
      if (t == BOOL)
         return Boolean.valueOf(value.trim().equalsIgnoreCase("T") || value.trim().equalsIgnoreCase("true"));
      return getStringListObject(value);
   }

   public String toString()
   {
      return m_name;
   }
}
