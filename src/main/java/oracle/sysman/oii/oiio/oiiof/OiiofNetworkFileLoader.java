package oracle.sysman.oii.oiio.oiiof;

import java.io.File;
import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * Source files on a network file system (oracle.installer.sourceType=network): each is copied
 * into the temporary location before use, so the install does not depend on the share.
 */
public class OiiofNetworkFileLoader extends OiiofFileLoader
{
   private String m_sourceRoot;

   public OiiofNetworkFileLoader(String sourceRoot, String tempLoc)
   {
      super(true, tempLoc);
      m_sourceRoot = sourceRoot;
   }

   public String getSourceRoot()
   {
      return m_sourceRoot;
   }

   public String fetchImpl(String remoteLoc, String localLoc) throws IOException, OiifbCancelException
   {
      // With no localLoc the copy goes to the temporary location, and that path is what is
      // returned.
      String dest = localLoc != null ? localLoc : getTempLoc();
      // remoteLoc is resolved against the source root and put into the platform's native path form
      // before the check.
      String src = OiixPathOps.getNativeForm(OiixPathOps.concatPath(m_sourceRoot, remoteLoc));
      // A missing source, or a directory at that path, fails here rather than in the copy.
      if (!new File(src).isFile())
         throw new IOException(src + " does not exist");
      OiixFileOps.copyFile(src, dest, true, true);
      return dest;
   }
}
