package oracle.ops.mgmt.cluster;

/**
 * A release of the cluster software; the configuration layout differs between releases. A new
 * Version is the current release (10.2).
 */
public class Version
{
   private final int[] m_parts;

   public Version()
   {
      this(new int[] { 10, 2, 0, 0, 0 });
   }

   private Version(int[] parts)
   {
      m_parts = parts;
   }

   public static Version get101Version()
   {
      return new Version(new int[] { 10, 1, 0, 0, 0 });
   }

   public static Version get92Version()
   {
      return new Version(new int[] { 9, 2, 0, 0, 0 });
   }

   public boolean equals(Object o)
   {
      // Equal when the dotted forms match, e.g. two get101Version() results both give
      // "10.1.0.0.0".
      return o instanceof Version && toString().equals(o.toString());
   }

   public int hashCode()
   {
      // Hashed on the same string that equals compares, so the two stay consistent.
      return toString().hashCode();
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < m_parts.length; i++)
         sb.append(i > 0 ? "." : "").append(m_parts[i]);
      return sb.toString();
   }
}
