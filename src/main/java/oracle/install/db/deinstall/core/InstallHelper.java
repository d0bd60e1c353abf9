/*
 * Checks paths, copies and deletes files, finds this host's name and runs shell command lines.
 * Each method stands alone and keeps no state, so they may be called in any order.
 */
package oracle.install.db.deinstall.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File, host and command helpers of the deinstall tool.
 */
public class InstallHelper
{
   public boolean directoryExists(String dir)
   {
      // A null path gives false rather than an exception, and so does a path that names a file.
      return dir != null && new File(dir).isDirectory();
   }

   public boolean fileExists(String file)
   {
      return file != null && new File(file).isFile();
   }

   /** A valid directory exists and can be read. */
   public boolean isValidDir(String dir)
   {
      return directoryExists(dir) && new File(dir).canRead();
   }

   public void copyFile(String src, String dest) throws IOException
   {
      // An existing destination is replaced; a missing source or a missing parent folder of the
      // destination raises IOException.
      Files.copy(new File(src).toPath(), new File(dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
   }

   /** Deletes the directory with all it holds; true when it is gone. */
   public boolean deleteDir(File dir)
   {
      File[] children = dir.listFiles();
      for (int i = 0; children != null && i < children.length; i++)
      {
         // Links to directories are deleted as links and never entered, so what they point to is
         // left alone.
         if (children[i].isDirectory() && !Files.isSymbolicLink(children[i].toPath()))
            deleteDir(children[i]);
         else
            children[i].delete();
      }
      // Failed child deletions are not reported one by one, but they leave the directory
      // non-empty, so its delete fails and the result is false; a directory that never existed
      // gives true.
      return dir.delete() || !dir.exists();
   }

   public String getLocalHostName()
   {
      try
      {
         // The canonical name may be fully qualified; any lookup failure gives "localhost".
         return InetAddress.getLocalHost().getCanonicalHostName();
      }
      catch (IOException e)
      {
         return "localhost";
      }
   }

   /**
    * Runs the command line; with bWait the call waits for it to end, and with bPrintOutput its
    * output is printed. Returns the exit code, or -1 when it could not run (0 when not waited).
    */
   public int executeCmdLine(String cmdLine, boolean bWait, boolean bPrintOutput)
   {
      try
      {
         // Windows hosts run the line through cmd /c and all others through /bin/sh -c, so the
         // line may use that shell's syntax.
         boolean windows = System.getProperty("os.name").startsWith("Windows");
         Process p = new ProcessBuilder(windows ? new String[] { "cmd", "/c", cmdLine }
                                                : new String[] { "/bin/sh", "-c", cmdLine })
            .redirectErrorStream(true).start();
         // Output, with stderr merged in, is read to its end whenever it is printed or waited for,
         // which keeps the child from stalling on a full pipe; with bPrintOutput alone the call
         // still blocks until the output ends but returns 0.
         if (bPrintOutput || bWait)
         {
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line; (line = in.readLine()) != null; )
               if (bPrintOutput)
                  System.out.println(line);
         }
         return bWait ? p.waitFor() : 0;
      }
      catch (Exception e)
      {
         // Any failure, including an interrupt while waiting, is printed and reported as -1.
         System.out.println(e.getMessage());
         return -1;
      }
   }
}
