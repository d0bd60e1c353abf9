/*
 * Reads source files in place under a root on this host, because the base class is given a false
 * copy flag. fetchImpl copies one file, named relative to that root, to a given path or to a fresh
 * temporary name, and returns that destination.
 */
package oracle.sysman.oii.oiio.oiiof;

import java.io.File;
import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * Source files on this host's file system: read in place; copies keep the files' permissions
 * when asked to.
 */
public class OiiofLocalFileLoader extends OiiofFileLoader
{
   private String m_sourceRoot;
   private boolean m_bRetainPerm;

   public OiiofLocalFileLoader(String sourceRoot, String tempLoc, boolean bRetainPerm)
   {
      super(false, tempLoc);
      m_sourceRoot = sourceRoot;
      m_bRetainPerm = bRetainPerm;
   }

   public String getSourceRoot()
   {
      return m_sourceRoot;
   }

   public String fetchImpl(String remoteLoc, String localLoc) throws IOException, OiifbCancelException
   {
      String dest = localLoc != null ? localLoc : getTempLoc();
      String src = OiixPathOps.getNativeForm(OiixPathOps.concatPath(m_sourceRoot, remoteLoc));
      // Only a regular file is copied; a directory or a missing path raises an IOException.
      if (!new File(src).isFile())
         throw new IOException(src + " does not exist");
      OiixFileOps.copyFile(src, dest, true, m_bRetainPerm);
      return dest;
   }
}
