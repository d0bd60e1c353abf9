/*
 * A fixed 10 by 10 lightweight component that draws a check image stretched to its current size,
 * but only once showImage has been called; setImageToDoneCheck swaps the image for the done
 * variant.
 */
package oracle.ops.wizardext;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWComponent;

class Arrow extends LWComponent
{  
   private java.awt.Image         m_image   = 
      ImageUtils.getImageResource(this.getClass(), "images/check.gif");
   private boolean m_bShowImage = false;

   public java.awt.Dimension getMinimumSize()
   {
      return new java.awt.Dimension(10, 10);
   }
   
   public void showImage()
   {
      m_bShowImage  = true;
   }
      
   public java.awt.Dimension getPreferredSize()
   {
      return new java.awt.Dimension(10, 10);
   }

   public void paintInterior(java.awt.Graphics g)
   {
      // Before showImage is called the component paints nothing, yet it still takes its 10 by 10
      // space.
      if (m_bShowImage == true)
      {
         g.drawImage(m_image, 0, 0, getSize().width, getSize().height, this);
         g.setColor(java.awt.Color.black);
      }    
   }
   
   public void setImageToDoneCheck()
   {
   	  m_image = ImageUtils.getImageResource(this.getClass(), 
      	                                           "images/checkdone.gif");
   }   
}
