package oracle.sysman.assistants.dbma.backend;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class to store and process a list of supported verions of a database product
 * given as a comma-separated list; a trailing "+" on the last version means
 * that version and all higher ones.
 */
public class SupportedVersions
{
  public static final String HIGHER_VERSIONS_MARKER  = "+";
  Vector  m_versions;

  /**
   * Parses the list; entries are trimmed, and an empty string gives an empty list, which supports
   * nothing. For "9.2, 10.1+" the list becomes "9.2", "10.1" and a higher-than entry for "10.1".
   */
  public SupportedVersions(String versions)
                          throws IllegalArgumentException
  {
    if(versions == null)
    {
      throw  new IllegalArgumentException();
    }

    StringTokenizer  verTokens  = new StringTokenizer(versions, ",");
    m_versions  = new Vector();

    while(verTokens.hasMoreTokens())
    {
      m_versions.addElement(verTokens.nextToken().trim());
    }

    if(m_versions.size() > 0)
    {
      String  lastVersion  = (String)m_versions.elementAt(m_versions.size() - 1);

      // Only the last entry is checked for the marker; a marker on any other entry stays part of
      // its text.
      if(lastVersion.endsWith(HIGHER_VERSIONS_MARKER))
      {
        lastVersion  = lastVersion.substring(0,
                                                   lastVersion.length() -
                                                        HIGHER_VERSIONS_MARKER.length());
        m_versions.setElementAt(lastVersion, (m_versions.size() - 1));
        // The marker entry is a different type and is told apart by the ClassCastException in the
        // loops below.
        m_versions.addElement(new VersionHigherThan(lastVersion));
      }

      m_versions.trimToSize();
    }
  }

  /**
   * Returns true if the specified DB version is supported by this object
   * The db version should be of the format major_number.minor_number.dot_number.patch_number
   * Anything following this format is allowed to make it future-proof
   */
  public boolean isVersionSupported(String dbVersion)
  {
    if(dbVersion == null)
    {
      return  false;
    }

    for(int i = 0; i < m_versions.size(); i++)
    {
      try // If one of the valid versions
      {
        String  version  = (String)m_versions.elementAt(i);

        if(dbVersion.startsWith(version))
        {
          return  true;
        }
      }
      catch(ClassCastException  e)
      {
        // Entry from the higher-versions marker: any version at or above
        // the base version is supported
        VersionHigherThan  versionHigherThan = (VersionHigherThan)m_versions.elementAt(i);
        String  version  = versionHigherThan.m_baseVersion;

        if(OracleDBVersion.compareVersion(dbVersion, version) >= 0)
        {
          return  true;
        }
      }
    }

    return  false;
  }

  /**
   * This method converts the supported versions into a human readable
   * message. Each version is formatted with toVersionMsg(String), using
   * the following names:
   * Version     Display
   * 7.x.y       => 7
   * 8.0.x.y     => 8
   * 8.1.x.y     => 8i
   * 9.x.y       => 9i
   * 10.x.y      => 10g
   * A higher-versions entry is shown as an "onward" suffix.
   */
  public String  toVersionMsg()
  {
    ResourceBundle  msgBundle  =
                          BackendResource.getBackendResource().getMessageResource();
    StringBuffer  versionMsg  = new StringBuffer();

    for(int i = 0; i < m_versions.size(); i++)
    {
      // Items in the middle are comma separated; the last item is preceded by the "and" text, also
      // when it is the only one.
      if((i > 0) && (i < (m_versions.size() - 1)))
      {
        versionMsg.append(", ");
      }
      else if(i == (m_versions.size() - 1))
      {
        versionMsg.append(" " + msgBundle.getString("DB_VERSIONS_AND") + " ");
      }

      try // If one of the valid versions
      {
        String  version  = (String)m_versions.elementAt(i);

        versionMsg.append(toVersionMsg(version));
      }
      catch(ClassCastException  e)
      {
        // Entry from the higher-versions marker: append the "onward" text
        VersionHigherThan  versionHigherThan = (VersionHigherThan)m_versions.elementAt(i);
        String  version  = versionHigherThan.m_baseVersion;

        // The base version is already shown by the entry before, so only the onward text is added.
        versionMsg.append(" " + msgBundle.getString("DB_VERSIONS_ONWARD"));
      }
    }

    return  versionMsg.toString();
  }

  /**
   * This method converts the DB version to user-friendly String
   */
  public static String  toVersionMsg(String version)
  {
    ResourceBundle  msgBundle
                                =
        BackendResource.getBackendResource().getMessageResource();
    String[] msgArgs  = new String[2];

    // Order matters: "8.0" and "8.1" are tested before the general prefixes. "10" also starts with
    // neither "7" nor "9", but a version such as "11" matches no case and leaves the first
    // argument null.
    if(version.startsWith("7"))
    {
      msgArgs[0]  = "7";
    }
    else if(version.startsWith("8.0"))
    {
      msgArgs[0]  = "8";
    }
    else if(version.startsWith("8.1"))
    {
      msgArgs[0]  = "8i";
    }
    else if(version.startsWith("9"))
    {
      msgArgs[0]  = "9i";
    }
    else if(version.startsWith("10"))
    {
      msgArgs[0]  = "10g";
    }

    msgArgs[1]  = version;

    return MessageFormat.format(
               msgBundle.getString("DB_VERSIONS_ORACLE"), msgArgs);
  }

  class VersionHigherThan
  {
    String  m_baseVersion;

    public VersionHigherThan(String  baseVersion)
    {
      m_baseVersion = baseVersion;
    }
  }
}
