/*
 * Holds the host's available memory, physical memory and swap space, each as an OipchMemory. Each
 * stays null until its setter is called.
 */
package oracle.sysman.oip.oipc.oipch;

/**
 * The host's available and physical memory and its swap space.
 */
public class OipchMemoryDetails
{
   /**
    * Compare these values with OipchMemory.compare, which works in bytes, so sizes given in
    * different units still compare correctly.
    */
   private OipchMemory m_available;
   private OipchMemory m_physical;
   private OipchMemory m_swap;

   public OipchMemory getAvailableMemory()
   {
      return m_available;
   }

   public void setAvailableMemory(OipchMemory m)
   {
      m_available = m;
   }

   public OipchMemory getPhysicalMemory()
   {
      return m_physical;
   }

   public void setPhysicalMemory(OipchMemory m)
   {
      m_physical = m;
   }

   public OipchMemory getSwapSpace()
   {
      return m_swap;
   }

   public void setSwapSpace(OipchMemory m)
   {
      m_swap = m;
   }
}
