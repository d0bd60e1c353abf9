package oracle.sysman.oii.oiio.oiiof;

import java.io.File;
import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * Gets the installer's source files (from a stage on this host, the network or a web server)
 * to this host. A loader whose sources cannot be read in place copies each file into its
 * temporary location first; the others give the file's own path.
 */
public abstract class OiiofFileLoader
{
   private boolean m_bCopyToTemp;
   private String m_tempRoot;
   private int m_count;

   /** bCopyToTemp: each file is copied into tempRoot before use. */
   protected OiiofFileLoader(boolean bCopyToTemp, String tempRoot)
   {
      m_bCopyToTemp = bCopyToTemp;
      m_tempRoot = tempRoot != null ? tempRoot : System.getProperty("java.io.tmpdir");
   }

   /** The root the source files are taken from. */
   public abstract String getSourceRoot();

   /** Copies the source file (relative to the source root) to localLoc; returns where it is. */
   public abstract String fetchImpl(String remoteLoc, String localLoc) throws IOException, OiifbCancelException;

   /** A new file name in the temporary location. */
   protected synchronized String getTempLoc()
   {
      // The directory is made first so a file can be written under the name; mkdirs does nothing
      // when the directory exists.
      new File(m_tempRoot).mkdirs();
      String name;
      do
      {
         // The time plus a per-loader counter; the lock keeps two threads from taking the same
         // counter value, and names already on disk are skipped.
         name = OiixPathOps.concatPath(m_tempRoot, "oiiof" + System.currentTimeMillis() + "_" + (m_count++) + ".tmp");
      }
      while (new File(name).exists());
      return name;
   }

   /** A local path of the source file: its own, or that of a copy in the temporary location. */
   public String getLocalCopy(String srcLoc) throws IOException, OiifbCancelException
   {
      // When reading in place, the file must exist under the source root, else IOException, and no
      // copy is made.
      if (!m_bCopyToTemp)
      {
         File f = new File(OiixPathOps.getNativeForm(OiixPathOps.concatPath(getSourceRoot(), srcLoc)));
         if (!f.exists())
            throw new IOException(f.getPath() + " does not exist");
         return f.getPath();
      }
      // A null destination makes the loader choose a temporary location.
      return fetchImpl(srcLoc, null);
   }

   /** Copies the source file to dest (a temporary location when null); returns where it is. */
   public String getLocalCopyToDest(String srcLoc, String dest) throws IOException, OiifbCancelException
   {
      // Always copies, even for a loader that reads in place.
      return fetchImpl(srcLoc, dest);
   }

   /** A local path of a native library of the source. */
   public String fetchDllFile(String sourceDir, String dllFile) throws IOException, OiifbCancelException
   {
      return getLocalCopy(OiixPathOps.concatPath(sourceDir, dllFile));
   }
}
