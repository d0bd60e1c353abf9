package oracle.sysman.oii.oiii;

/**
 * A dotted version such as 10.2.0.1.0; missing trailing parts count as 0.
 */
public class OiiiVersion
{
   private final String m_ver;
   private final int[] m_parts;

   public OiiiVersion(String ver)
   {
      this(ver, false);
   }

   /** With bLenient, parts that are not numbers count as 0 instead of failing. */
   public OiiiVersion(String ver, boolean bLenient)
   {
      m_ver = ver.trim();
      String[] parts = m_ver.split("\\.");
      m_parts = new int[parts.length];
      for (int i = 0; i < parts.length; i++)
      {
         try
         {
            // Each part is trimmed before parsing, so "10 . 2" reads as 10 and 2. In lenient mode
            // a part that fails keeps the array's default 0, so 10.x.1 becomes 10, 0, 1.
            m_parts[i] = Integer.parseInt(parts[i].trim());
         }
         catch (NumberFormatException nfe)
         {
            if (!bLenient)
               throw new IllegalArgumentException("Bad version \"" + ver + "\"");
         }
      }
   }

   public String getVerString()
   {
      return m_ver;
   }

   private int compareTo(OiiiVersion other)
   {
      for (int i = 0; i < Math.max(m_parts.length, other.m_parts.length); i++)
      {
         int a = i < m_parts.length ? m_parts[i] : 0;
         int b = i < other.m_parts.length ? other.m_parts[i] : 0;
         if (a != b)
            return a < b ? -1 : 1;
      }
      return 0;
   }

   public boolean laterThan(OiiiVersion other)
   {
      return laterThan(other, false);
   }

   /** With bOrEqual, an equal version counts as later too. */
   public boolean laterThan(OiiiVersion other, boolean bOrEqual)
   {
      int c = compareTo(other);
      return c > 0 || (bOrEqual && c == 0);
   }

   public boolean equals(Object o)
   {
      return o instanceof OiiiVersion && compareTo((OiiiVersion)o) == 0;
   }

   public int hashCode()
   {
      return m_ver.hashCode();
   }

   public String toString()
   {
      return m_ver;
   }
}
