/*
 * Holds a host's operating system and system facts, and builds them for the machine the code runs
 * on. The system facts come from the registered OipchSystemCreator, or are an empty OipchSystem
 * when none is registered. On Linux the name and version come from the distribution's release
 * file, and the package list from the package manager.
 */
package oracle.sysman.oip.oipc.oipch;

/**
 * The host the prerequisite checks run on: its operating system and system facts.
 */
public class OipchHost
{
   private OipchOS m_os;
   private OipchSystem m_system;

   public OipchHost(OipchOS os, OipchSystem system)
   {
      m_os = os;
      m_system = system;
   }

   public OipchOS getOS()
   {
      return m_os;
   }

   public OipchSystem getSystem()
   {
      return m_system;
   }

   /**
    * This host: its operating system (on Linux the distribution's NAME and VERSION_ID of
    * /etc/os-release, with the packages rpm or dpkg lists) and its system facts.
    */
   public static OipchHost createLocalHost()
   {
      int plat = oracle.sysman.oii.oiix.OiixPlatform.getCurrentPlatform();
      OipchSystemCreator creator = OipchSystemCreator.getCreator();
      OipchSystem system = creator == null ? new OipchSystem() : creator.getSystem();
      // Hosts other than Linux keep the JVM's os.name and os.version and get no package list.
      if (!System.getProperty("os.name").toLowerCase().startsWith("linux"))
         return new OipchHost(new OipchOS(System.getProperty("os.name"), new OipchVersion(System.getProperty("os.version")),
                                          plat), system);
      String name = "Linux", version = System.getProperty("os.version");
      try
      {
         // When the file cannot be read, the kernel's version from os.version and the name "Linux"
         // are kept.
         java.util.List lines = java.nio.file.Files.readAllLines(new java.io.File("/etc/os-release").toPath());
         for (int i = 0; i < lines.size(); i++)
         {
            String line = (String) lines.get(i);
            if (line.startsWith("NAME="))
               name = line.substring(5).replace("\"", "");
            else if (line.startsWith("VERSION_ID="))
               version = line.substring(11).replace("\"", "");
         }
      }
      catch (java.io.IOException e)
      {
         // the kernel's name and version stand
      }
      OipchLinuxOS os = new OipchLinuxOS(name, new OipchLinuxOSVersion(version), plat);
      java.util.List pkgs = OipchLinuxSystemCreator.run(new String[] { "rpm", "-qa", "--queryformat", "%{NAME} %{VERSION}\\n" });
      // dpkg-query is tried only when rpm lists nothing, so on a host with both, only the rpm
      // packages are kept.
      if (pkgs.isEmpty())
         pkgs = OipchLinuxSystemCreator.run(new String[] { "dpkg-query", "-W", "-f=${Package} ${Version}\\n" });
      for (int i = 0; i < pkgs.size(); i++)
      {
         String[] f = ((String) pkgs.get(i)).trim().split("\\s+");
         // Lines that do not split into exactly a name and a version are skipped.
         if (f.length == 2)
            os.addPackage(new OipchPackage(f[0], f[1]));
      }
      return new OipchHost(os, system);
   }
}
