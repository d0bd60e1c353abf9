package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.util.Locale;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoader;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * A session's access to its source: the stage whose products file the session installs from
 * (FROM_LOCATION), read through a file loader (a stage on this host, the network or a web server),
 * and its stage inventory.
 */
public class OiiiSourceAccess
{
   private final String m_productsFile;
   private final OiiofFileLoader m_loader;
   private OiiiStageInventory m_stageInventory;

   public OiiiSourceAccess(String productsFile, String tempLoc) throws IOException
   {
      m_productsFile = productsFile;
      // The loader is rooted at the products file's directory; paths given to it are relative to
      // that directory.
      m_loader = OiiofFileLoaderFactory.createFileLoader(OiixPathOps.getParentDir(productsFile), tempLoc);
   }

   /** The products file this access is made for. */
   public String getProductsFile()
   {
      return m_productsFile;
   }

   /** The components of the stage, read the first time. */
   public synchronized OiiiStageInventory getStageInventory()
   {
      // Read once under the lock. A failed read leaves the field null, so the next call tries
      // again.
      if (m_stageInventory == null)
      {
         try
         {
            m_stageInventory = new OiiiStageInventory(m_loader.getLocalCopy(OiixPathOps.getFileName(m_productsFile)));
         }
         catch (IOException | OiifbCancelException e)
         {
            // Wrapped unchecked, so callers of this getter need not declare the loader's
            // exceptions.
            throw new IllegalStateException("Cannot read the products file " + m_productsFile + ": " + e.getMessage(), e);
         }
      }
      return m_stageInventory;
   }

   /**
    * A local copy of the stage's summary file dir/file.extn in the user's language
    * (file_&lt;language&gt;[_&lt;country&gt;].extn), else in the default one; null when the stage has none.
    */
   public String fetchSummaryFile(String dir, String file, String extn)
   {
      if (dir == null || file == null)
         return null;
      // A null or empty extension adds no dot.
      String suffix = (extn == null || extn.length() == 0) ? "" : "." + extn;
      Locale l = Locale.getDefault();
      // For locale de_DE, file "summary" and extn "txt", this tries summary_de_DE.txt, then
      // summary_de.txt, then summary.txt. With no country, the first name ends in "_" before the
      // extension.
      String[] names = { file + "_" + l.getLanguage() + "_" + l.getCountry() + suffix, file + "_" + l.getLanguage() + suffix,
                         file + suffix };
      for (int i = 0; i < names.length; i++)
      {
         try
         {
            // The first name that loads wins. A failure is logged at trace level and the next name
            // is tried.
            return m_loader.getLocalCopy(OiixPathOps.concatPath(dir, names[i]));
         }
         catch (IOException | OiifbCancelException e)
         {
            OiiolTextLogger.appendText("No summary file " + names[i] + ": " + e.getMessage(), OiiolTextLogger.LOG_TRACE);
         }
      }
      return null;
   }
}
