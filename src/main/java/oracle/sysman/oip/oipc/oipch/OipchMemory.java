package oracle.sysman.oip.oipc.oipch;

/**
 * An amount of memory: a size and its unit (0 bytes, 1 KB, 2 MB, 3 GB).
 */
public class OipchMemory implements OipchIComparable, OipchIDisplayable
{
   private long m_size;
   private int m_unit;

   public void setSize(long size, int unit)
   {
      m_size = size;
      m_unit = unit;
   }

   /** The size in bytes. */
   public long getBytes()
   {
      // The unit counts factors of 1024: size 2 in unit 3 is 2147483648 bytes.
      long b = m_size;
      for (int i = 0; i < m_unit; i++)
         b *= 1024;
      return b;
   }

   /** 1 equal, 2 less, 4 more (in bytes), 8 for anything else. */
   public int compare(Object other)
   {
      if (!(other instanceof OipchMemory))
         return 8;
      long a = getBytes(), b = ((OipchMemory) other).getBytes();
      // Compared in bytes, so 1 GB in unit 3 equals 1024 MB in unit 2.
      return a == b ? 1 : a < b ? 2 : 4;
   }

   public String getDisplayName()
   {
      // Whole MB, rounded down: 2147479552 bytes shows as 2047MB.
      return (getBytes() / (1024 * 1024)) + "MB";
   }
}
