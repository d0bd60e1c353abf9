/*
 * Holds the host's name, its address and the list of its network interfaces (OipchNIC).
 */
package oracle.sysman.oip.oipc.oipch;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's name, address and network interfaces (OipchNIC).
 */
public class OipchNetworkDetails
{
   private String m_hostName;
   private String m_hostAddress;
   private List m_nics = new ArrayList();

   public String getHostName()
   {
      return m_hostName;
   }

   public void setHostName(String s)
   {
      m_hostName = s;
   }

   public String getHostAddress()
   {
      return m_hostAddress;
   }

   public void setHostAddress(String s)
   {
      m_hostAddress = s;
   }

   public List getHostNICs()
   {
      // Returns the stored list itself, so adding to it changes these details.
      return m_nics;
   }

   public void setHostNICs(List nics)
   {
      // Keeps the caller's list rather than a copy. A null here makes getHostNICs return null.
      m_nics = nics;
   }
}
