/*
 * Builds an OipchSystem for the local Linux host by running its update steps in a fixed order,
 * each filling one kind of fact. Facts come from /proc, /etc/inittab, the systemd default-target
 * link, and the output of runlevel and id, read through the static run helper that
 * OipchSolarisSystemCreator reuses. Each step catches its own read or parse failures, so a missing
 * source leaves only that fact unset.
 */
package oracle.sysman.oip.oipc.oipch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the system facts of a Linux host from /proc (processors, swap), the system's
 * commands (runlevel, id) and the JVM.
 */
public class OipchLinuxSystemCreator extends OipchSystemCreator
{
   public OipchLinuxSystemCreator(int iPlatID)
   {
      super(iPlatID);
   }

   protected OipchSystem createSystem()
   {
      OipchSystem oSystem = new OipchSystem();
      updateCPUInfo(oSystem);
      updateMemoryInfo(oSystem);
      updateSwapSpaceInfo(oSystem);
      updateEnvVarsInfo(oSystem);
      updateClusterInfo(oSystem);
      updateNetworkDetails(oSystem);
      updateRunlevels(oSystem);
      // The user is the one the JVM runs as, taken from the user.name property.
      updateUserAndGroup(oSystem, System.getProperty("user.name"));
      return oSystem;
   }

   /** The output lines of a command; none when it cannot run. */
   static List run(String[] cmd)
   {
      List out = new ArrayList();
      try
      {
         // Standard error is merged into the output, so a failing command can still return lines,
         // such as its error text. Callers check the format of each line before using it.
         Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
         BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
         String line;
         while ((line = br.readLine()) != null)
            out.add(line);
         p.waitFor();
      }
      catch (IOException | InterruptedException e)
      {
         // the fact stays unknown
      }
      return out;
   }

   private void updateCPUInfo(OipchSystem oSystem)
   {
      try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo")))
      {
         String line;
         while ((line = br.readLine()) != null)
            if (line.startsWith("cpu MHz"))
            {
               OipchCPU cpu = new OipchCPU();
               // The value after the colon is cut to whole MHz. For example, "cpu MHz : 2394.454"
               // gives 2394. One CPU is added for each such line; a value that does not parse ends
               // the scan but keeps the CPUs already added.
               cpu.setSpeedInMhz((long) Double.parseDouble(line.substring(line.indexOf(':') + 1).trim()));
               oSystem.addCPU(cpu);
            }
      }
      catch (IOException | NumberFormatException e)
      {
         // no processor facts
      }
   }

   private void updateSwapSpaceInfo(OipchSystem oSystem)
   {
      try (BufferedReader br = new BufferedReader(new FileReader("/proc/meminfo")))
      {
         String line;
         while ((line = br.readLine()) != null)
            if (line.startsWith("SwapTotal:"))
            {
               OipchMemory swap = new OipchMemory();
               // The ten characters of "SwapTotal:" are skipped and the first word is taken in
               // unit 1 (KB). For example, "SwapTotal: 2097148 kB" gives 2097148 KB, which is
               // 2147479552 bytes.
               swap.setSize(Long.parseLong(line.substring(10).trim().split("\\s+")[0]), 1);
               oSystem.setSwapSpace(swap);
            }
      }
      catch (IOException | NumberFormatException e)
      {
         // no swap facts
      }
   }

   /**
    * The current runlevel from `runlevel` ("N 5"), the default one from /etc/inittab's
    * initdefault entry, else from the systemd default target (graphical 5, multi-user 3).
    */
   private void updateRunlevels(OipchSystem oSystem)
   {
      List out = run(new String[] { "runlevel" });
      if (!out.isEmpty())
      {
         String[] f = ((String) out.get(0)).trim().split("\\s+");
         // The current runlevel is set only for output like "N 5": two fields, the second a single
         // digit. Output such as "unknown" or an error line is ignored.
         if (f.length == 2 && f[1].matches("\\d"))
            oSystem.setCurrentRunlevel(f[1]);
      }
      String def = null;
      try
      {
         List lines = Files.readAllLines(new File("/etc/inittab").toPath());
         for (int i = 0; i < lines.size(); i++)
         {
            // An inittab line "id:3:initdefault:" splits into id, 3, initdefault, so the default
            // becomes "3". If several lines match, the last one wins.
            String[] f = ((String) lines.get(i)).split(":");
            if (f.length >= 3 && f[2].equals("initdefault"))
               def = f[1];
         }
      }
      catch (IOException e)
      {
         // no inittab
      }
      if (def == null)
      {
         try
         {
            String target = Files.readSymbolicLink(new File("/etc/systemd/system/default.target").toPath()).toString();
            // For example, a link to graphical.target gives "5". Any target that is neither
            // graphical nor multi-user leaves the default unset. readSymbolicLink fails with an
            // IOException when the file is not a link.
            def = target.contains("graphical") ? "5" : target.contains("multi-user") ? "3" : null;
         }
         catch (IOException | UnsupportedOperationException e)
         {
            // no systemd default target
         }
      }
      if (def != null)
         oSystem.setDefaultRunlevel(def);
   }

   /** Adds the user with its groups (from `id -Gn user`) to the system. */
   public OipchUser updateUserAndGroup(OipchSystem oSystem, String userName)
   {
      OipchUser user = new OipchUser(userName);
      List out = run(new String[] { "id", "-Gn", userName });
      List gids = run(new String[] { "id", "-G", userName });
      if (!out.isEmpty())
      {
         String[] names = ((String) out.get(0)).trim().split("\\s+");
         // Group names and ids are paired by position across the two id runs. For example,
         // "oinstall dba" with "54321 54322" gives oinstall=54321 and dba=54322. A missing or
         // unparsable id stays -1.
         String[] ids = gids.isEmpty() ? new String[0] : ((String) gids.get(0)).trim().split("\\s+");
         for (int i = 0; i < names.length; i++)
         {
            int gid = -1;
            try
            {
               gid = i < ids.length ? Integer.parseInt(ids[i]) : -1;
            }
            catch (NumberFormatException e)
            {
               // unknown id
            }
            OipchGroup g = new OipchGroup(names[i], gid);
            user.addGroup(g);
            oSystem.addGroup(g);
         }
      }
      // The user is added even when no groups were found.
      oSystem.addUser(user);
      return user;
   }
}
