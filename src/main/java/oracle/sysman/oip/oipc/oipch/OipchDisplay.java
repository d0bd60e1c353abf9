package oracle.sysman.oip.oipc.oipch;

/**
 * The host's display: its colour depth in bits.
 */
public class OipchDisplay
{
   /**
    * 0 until set; 24 bits gives 16,777,216 colours.
    */
   private int m_colors;

   public int getColors()
   {
      return m_colors;
   }

   public void setColors(int bits)
   {
      m_colors = bits;
   }
}
