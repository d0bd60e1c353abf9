package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * An Oracle home: its folder and the tools in it.
 */
public class OracleHome
{
  private String m_path;

  public OracleHome(String path)
  {
    m_path = path;
  }

  public String getPath()
  {
    return m_path;
  }

  public String getBinDir()
  {
    return m_path + File.separator + "bin";
  }

  /**
   * The tool that prints the size of a raw device.
   */
  public String getRawUtlCmd()
  {
    return getBinDir() + File.separator + "dbfsize";
  }

  /**
   * The command that resets the local cluster synchronization services configuration.
   */
  public String getCSSResetCommand()
  {
    return getBinDir() + File.separator + "localconfig reset";
  }

  /**
   * Whether Enterprise Edition is installed in this home: the home's inventory of components
   * (inventory/ContentsXML/comps.xml) names the EE install type.
   */
  public boolean hasEELicense()
  {
    File comps = new File(m_path + File.separator + "inventory" + File.separator + "ContentsXML"
                          + File.separator + "comps.xml");
    if (!comps.isFile())
      return false;
    try
    {
      BufferedReader in = new BufferedReader(new FileReader(comps));
      try
      {
        String line;
        while ((line = in.readLine()) != null)
        {
          if (line.indexOf("INST_TYPE") >= 0 && line.indexOf("NAME=\"EE\"") >= 0)
            return true;
        }
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      return false;
    }
    return false;
  }

  public String toString()
  {
    return m_path;
  }
}
