package oracle.sysman.eml.ecm.cloneHome;

import java.io.File;
import java.io.FilenameFilter;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixPlatform;

public class CentralClonerStage 
{
  public static final String DB_HOME_TYPE = "db";
  public static final String IAS_HOME_TYPE = "ias";

  private static final String DB_VERSION_PREFIX = "9.2.";
  private static final String IAS_VERSION_PREFIX = "9.0.4.";

  private String m_ouiPlatformId;
  private String m_homeType;
  private String m_homeVersionPrefix;

  /**
   * homeType must be DB_HOME_TYPE or IAS_HOME_TYPE; it fixes the version prefix that
   * supportsVersions filters on.
   */
  public CentralClonerStage(String homeType, String ouiPlatformId)
  {
    m_homeType = homeType;
    if (DB_HOME_TYPE.equals(homeType)) m_homeVersionPrefix = DB_VERSION_PREFIX;
    else if (IAS_HOME_TYPE.equals(homeType)) m_homeVersionPrefix = IAS_VERSION_PREFIX;
    else throw new IllegalArgumentException();

    m_ouiPlatformId = ouiPlatformId;
    // A non-numeric id or a platform that validatePlatform rejects both surface as
    // IllegalArgumentException.
    try 
    {
      OiixPlatform.validatePlatform(Integer.parseInt(ouiPlatformId)); 
    }
    catch (Throwable t)
    {
      throw new IllegalArgumentException();      
    }
  }

  /**
   *  Return the path to the cloner stage file of this home type
   *  for the platform with this OUI platform ID, or null unless
   *  exactly one such file is found.
   */
  public String getPath()
  {
    // Builds ORACLE_HOME/sysman/clonerStage/<homeType>/p<platformId>, e.g. .../clonerStage/db/p46.
    String clonerStageDir = 
      new StringBuffer()
        .append(System.getProperty("ORACLE_HOME", null)).append(File.separator)
        .append("sysman").append(File.separator)
        .append("clonerStage").append(File.separator)
        .append(m_homeType).append(File.separator)
        .append("p").append(m_ouiPlatformId)
        .toString();

    final String[] clonerStagePaths = new File(clonerStageDir).list(new FilenameFilter()
        {
          public boolean accept(File dir, String candidateName)
          {
            // The match is a substring test, so the prefix may appear anywhere in the name.
            final String name = new File(candidateName).getName();
            final String clonerStagePrefix = "ClonerStage_9.";
            return name.indexOf(clonerStagePrefix) != -1;
          }
        });
    // A missing directory (list returns null), no match, or several matches all give null.
    return (null != clonerStagePaths && 1 == clonerStagePaths.length ?
            new StringBuffer().append(clonerStageDir).append(File.separator).append(clonerStagePaths[0]).toString()
            : null);
  }

  /**
   *  Extract the full yyyy.d.q.mmm string from the local cloner
   *  stage file name and return it.  If there are any problems,
   *  returns null.
   */
  public String getHighestSupportedVersion()
  {
    String hsv = null;
    String clonerStagePath = getPath();
    if (null != clonerStagePath) 
    {
      final String clonerName = new File(clonerStagePath).getName();
      hsv = clonerName.substring(clonerName.indexOf('_') + 1, clonerName.lastIndexOf('.'));    //$NON-NLS-1$
    }
    return hsv;
  }

  /**
   *  Compute the total zip + expanded size of the clonerStage
   *  file and return it in KB.  If there's a problem, return -1.
   */
  public long getZipPlusExpandedSize()
  {
    long csSize = -1;
    String clonerStagePath = getPath();
    if (null != clonerStagePath) 
    {
      csSize = new File(clonerStagePath).length();
      csSize *= 3L;  //predict that inflated file will be twice the size of compressed one
      /* round to the nearest KB */
      csSize = (csSize + 512) / 1024;
    }
    return csSize;
  }

  /**
   *  Is the highest version supported by this local clonerStage
   *  at least as recent as the specified version?
   */
  public boolean supportsVersion(String version)
  {
    boolean isSupported = false;
    final String highestSupportedVersion = getHighestSupportedVersion();    
    if (null != highestSupportedVersion)
    {
      try
      {
        // Any parse or compare failure leaves isSupported false.
        OiiiVersion homeVersion = new OiiiVersion(version, true);
        OiiiVersion highestClonerVersion = new OiiiVersion(highestSupportedVersion, true);    
        // The version is supported when it is equal to or earlier than the cloner's highest
        // version.
        isSupported = !homeVersion.laterThan(highestClonerVersion, false);
      }
      catch (Throwable t)
      {
        // ignore => failed
      }
    }
    return isSupported;
  }

  
  /**
   *  Do we have a cloner stage that is capable of cloning all 
   *  given versions of this home type?
   *
   *  The versionList must be a comma- or space-separated list.
   *  Versions not starting with this home type's version prefix
   *  are skipped.  Returns false if no version matches the prefix
   *  or any matching version is not supported.
   */
  public boolean supportsVersions(String versionList)
  {
    // Starting false means an empty list, or one with no version matching the prefix, returns
    // false.
    boolean allSupported = false;

    StringTokenizer st = new StringTokenizer(versionList, " ,"); //$NON-NLS-1$
    while (st.hasMoreTokens())
    {
      final String version = st.nextToken();
      if (!version.startsWith(m_homeVersionPrefix)) continue;

      allSupported = supportsVersion(version);
      // The loop stops at the first unsupported version, so the result is false as soon as one
      // fails.
      if (!allSupported) break;
    }
    return allSupported;
  }
}
