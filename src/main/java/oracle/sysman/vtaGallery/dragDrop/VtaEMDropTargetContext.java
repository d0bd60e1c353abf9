/*
 * Carries the frame and credential handed to EM drop listeners during a drop or cleanup; only
 * classes in this package can create it or set its values.
 */
package oracle.sysman.vtaGallery.dragDrop;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.omsClient.Credential;

public class VtaEMDropTargetContext 
{
   private BufferedFrame  m_frame = null;
   private Credential     m_Credential = null;

   VtaEMDropTargetContext()
   {
   }
   
   public BufferedFrame getFrame()
   {
      return m_frame;
   }
   
   void setFrame (BufferedFrame frame)
   {
      m_frame = frame;
   }
   
   public Credential getCredential()
   {
      return m_Credential;
   }
   
   void setCredential (Credential credential)
   {
      m_Credential = credential;
   }
}
