package oracle.sysman.oii.oiip.osd.unix;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.oii.oiil.OiilNativeException;

/**
 * Unix process and user facts for the installer, done in Java and with the id command. A Java
 * program cannot change its own environment: setenv keeps the value for getenv and for the
 * programs the installer starts (getEnvironment).
 */
public class OiipuUnixOps
{
   /**
    * Overrides of the process environment; a name mapped to null is unset.
    */
   private static final Map s_env = new HashMap();

   public static synchronized String getenv(String name)
   {
      // containsKey rather than get, so an unset (null) entry hides the process's own value.
      return s_env.containsKey(name) ? (String)s_env.get(name) : System.getenv(name);
   }

   /** name=value; an empty value unsets the variable. */
   public static synchronized void setenv(String setting)
   {
      // A setting with no '=' or a leading '=' is ignored. "A=b=c" sets A to "b=c"; "A=" unsets A.
      int eq = setting.indexOf('=');
      if (eq > 0)
         s_env.put(setting.substring(0, eq), eq == setting.length() - 1 ? null : setting.substring(eq + 1));
   }

   /** The variables set through setenv, for the environment of started programs. */
   public static synchronized Map getEnvironment()
   {
      // A copy, so later setenv calls do not change it; unset names are present with null values.
      return new HashMap(s_env);
   }

   public static String getCurrentWorkingDir()
   {
      return System.getProperty("user.dir");
   }

   /** Changes the directory that relative paths of this program resolve against; 0 on success. */
   public static int changeDir(String dirName) throws OiilNativeException
   {
      File dir = new File(dirName);
      if (!dir.isDirectory())
         throw new OiilNativeException("No such directory: " + dirName);
      System.setProperty("user.dir", dir.getAbsolutePath());
      return 0;
   }

   /**
    * Returns null when id cannot start, exits non-zero or the wait is interrupted. The output is
    * trimmed and decoded with the default charset.
    */
   private static String id(String[] args)
   {
      String[] cmd = new String[args.length + 1];
      cmd[0] = "id";
      System.arraycopy(args, 0, cmd, 1, args.length);
      try
      {
         Process p = new ProcessBuilder(cmd).start();
         // Reading all output before waitFor keeps id from blocking on a full pipe.
         String out = new String(p.getInputStream().readAllBytes()).trim();
         return p.waitFor() == 0 ? out : null;
      }
      catch (Exception e)
      {
         return null;
      }
   }

   /** The groups of the current user. */
   public static String[] getUnixGroups()
   {
      String out = id(new String[] { "-Gn" });
      return out == null || out.length() == 0 ? new String[0] : out.split("\\s+");
   }

   /** The primary group of the user. */
   public static String ssgetCurrentGroupOfUserux(String user)
   {
      return id(new String[] { "-gn", user });
   }

   public static int ssgetUidux()
   {
      String out = id(new String[] { "-u" });
      // -1 when id fails.
      return out == null ? -1 : Integer.parseInt(out);
   }

   public static String ssgetUidNameux()
   {
      return id(new String[] { "-un" });
   }

   /** The group the user works under now: the current primary group for this user. */
   public static String ssgetCurrentActiveUserGroupux(String user)
   {
      // For the current user, id without a name reports the process's group, which can differ from
      // the user's default group (e.g. after newgrp).
      if (user != null && user.equals(System.getProperty("user.name")))
         return id(new String[] { "-gn" });
      return ssgetCurrentGroupOfUserux(user);
   }
}
