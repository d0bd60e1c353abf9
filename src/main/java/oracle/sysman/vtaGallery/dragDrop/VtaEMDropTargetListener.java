/*
 * Contract for EM-aware drop handlers: they check EMSelection sources against targets and perform
 * drops with a context holding frame and credential. They release resources in cleanUp.
 */
package oracle.sysman.vtaGallery.dragDrop;

import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;

public interface VtaEMDropTargetListener 
{
   public String getApplicationName ();
   public boolean isDropAllowed (String targetName, EMSelection source);
   public boolean isDropAllowed (EMSelection source, EMSelection target);
   public boolean drop (EMSelection source, EMSelection target, VtaEMDropTargetContext context);
   public void cleanUp (VtaEMDropTargetContext context);
}
