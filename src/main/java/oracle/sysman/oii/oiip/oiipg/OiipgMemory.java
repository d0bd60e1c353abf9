package oracle.sysman.oii.oiip.oiipg;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The host's physical memory, in bytes: from /proc/meminfo where the host has it, else from the
 * operating system bean of the JVM.
 */
public class OiipgMemory
{
   /**
    * Values in /proc/meminfo are in kB, so "MemTotal: 16384 kB" gives 16777216. Returns -1 when
    * the file, the key or the number is missing.
    */
   private static long meminfo(String key)
   {
      try (BufferedReader br = new BufferedReader(new FileReader("/proc/meminfo")))
      {
         String line;
         // The ':' makes the key match as a whole name, not as the prefix of a longer one.
         while ((line = br.readLine()) != null)
            if (line.startsWith(key + ":"))
            {
               String[] f = line.substring(key.length() + 1).trim().split("\\s+");
               return Long.parseLong(f[0]) * 1024L;
            }
      }
      catch (IOException | NumberFormatException e)
      {
         // fall back to the JVM's figures
      }
      return -1;
   }

   private static com.sun.management.OperatingSystemMXBean bean()
   {
      return (com.sun.management.OperatingSystemMXBean) java.lang.management.ManagementFactory.getOperatingSystemMXBean();
   }

   public static long getTotalPhysicalMemory()
   {
      long m = meminfo("MemTotal");
      return m >= 0 ? m : bean().getTotalMemorySize();
   }

   public static long getAvailablePhysicalMemory()
   {
      long m = meminfo("MemAvailable");
      // Where MemAvailable is absent, MemFree is used instead.
      if (m < 0)
         m = meminfo("MemFree");
      return m >= 0 ? m : bean().getFreeMemorySize();
   }
}
