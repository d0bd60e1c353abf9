package oracle.sysman.oip.oipc.oipch;

/**
 * Builds the system facts of a Solaris host: the Unix facts as on Linux, the current runlevel
 * from `who -r`.
 */
public class OipchSolarisSystemCreator extends OipchLinuxSystemCreator
{
   public OipchSolarisSystemCreator(int iPlatID)
   {
      super(iPlatID);
   }

   protected OipchSystem createSystem()
   {
      // The Linux steps run first; "who -r" then replaces the current runlevel.
      OipchSystem oSystem = super.createSystem();
      java.util.List out = run(new String[] { "who", "-r" });
      if (!out.isEmpty())
      {
         String[] f = ((String) out.get(0)).trim().split("\\s+");
         // "run-level 3" gives 3; the bound keeps a trailing "run-level" from reading past the
         // end.
         for (int i = 0; i + 1 < f.length; i++)
            if (f[i].equals("run-level"))
               oSystem.setCurrentRunlevel(f[i + 1]);
      }
      return oSystem;
   }
}
