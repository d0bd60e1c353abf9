package oracle.sysman.oip.oipc.oipch;

import java.util.List;

/**
 * Represents a Unix disk partition
 *
 */
public class OipchUnixPartition extends OipchPartition
{
  private String m_sMount;

  private String m_sDevice;

  private String m_sType;

  private List m_oMountParams;

  /**
   * Returns the device for this partition
   * @return
   */
  public String getDevice()
  {
    return m_sDevice;
  }

  /**
   * Sets the device for this unix partition
   * @param sDev
   */
  public void setDevice(String sDev)
  {
    m_sDevice = sDev;
  }

  /**
   * Gets the mount point for this partition
   * @return
   */
  public String getMount()
  {
    return m_sMount;
  }

  /**
   * Sets the mount point for this partition
   * @param sMt
   */
  public void setMount(String sMt)
  {
    this.m_sMount = sMt;
  }

  /**
   * List of <code>OipchUnixMountParameter</code>s
   * @return
   */
  public List getParams()
  {
    return m_oMountParams;
  }

  /**
   * Sets the list of <code>OipchUnixMountParameter</code>
   * 
   * @param oParams
   */
  public void setParams(List oParams)
  {
    m_oMountParams = oParams;
  }
  /**
   * Returns the type for this Unix partition
   * @return
   */
  public String getType()
  {
    return m_sType;
  }
  
  /**
   * Sets the type for this partition
   * @param sType
   */
  public void setType(String sType)
  {
    m_sType = sType;
  }
  /**
   * Returns the string representation for debugging
   */
  public String toString()
  {
    // Builds "device=<dev>[:mount point=<mt>][:mount params=<list>]"; the mount point section is
    // left out when null, the params section when the list is null or empty.
    StringBuffer sb = new StringBuffer();
    String[] args =
    { getDevice() };
    sb.append("device=" + getDevice());
    String sMount = getMount();
    if (sMount != null)
    {
      String[] mtArgs =
      { sMount };
      sb.append(":");
      sb.append("mount point=" + (sMount));
    }
    List oParams = getParams();
    if (oParams != null && oParams.size() > 0)
    {
      sb.append(":");
      sb.append("mount params=");
      int iSize = oParams.size();
      for (int i = 0; i < iSize; i++)
      {
        // Each element must be an OipchUnixMountParameter, or the cast throws ClassCastException;
        // getParams/setParams do not enforce this.
        OipchUnixMountParameter oParam = (OipchUnixMountParameter) oParams.get(i);
        String sName = oParam.getName();
        // The separator is written before the kind check, so a false boolean parameter still
        // leaves its comma, e.g. "a=1,,b".
        if (i != 0)
        {
          sb.append(",");
        }
        if (oParam instanceof OipchUnixNumberMountParameter)
        {
          // A number parameter must hold a Long value here; any other value type throws
          // ClassCastException.
          String sVal = ((Long) oParam.getValue()).toString();
          sb.append(sName);
          sb.append("=");
          sb.append(sVal);

        }
        else if (oParam instanceof OipchUnixStringMountParameter)
        {
          String sVal = (String) oParam.getValue();
          sb.append(sName);
          sb.append("=");
          sb.append(sVal);
         
        }
        else if (oParam instanceof OipchUnixBooleanMountParameter)
        {
          boolean bVal = ((Boolean) oParam.getValue()).booleanValue();
          // A boolean parameter appears as its bare name only when true, e.g. "ro"; when false it
          // writes nothing.
          if(bVal == true)
          {
            sb.append(sName);
          }
        }

      }
    }
    return sb.toString();
  }
}
