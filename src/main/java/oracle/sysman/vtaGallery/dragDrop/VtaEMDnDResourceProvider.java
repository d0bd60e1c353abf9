/*
 * Supplies the frame and credential that the adapter copies into each drop context, plus the
 * shared drop-target adapter.
 */
package oracle.sysman.vtaGallery.dragDrop;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.omsClient.Credential;

public interface VtaEMDnDResourceProvider 
{
   public BufferedFrame getFrame();
   public Credential    getCredential();
   public VtaEMDropTargetAdapter getEMDropTargetAdapter();
}
