/*
 * Drop targets decide whether a selection may land on a named target or on another selection, and
 * perform the drop.
 */
package oracle.sysman.vtaGallery.dragDrop;

public interface VtaDropTargetListener 
{
   public boolean isDropAllowed (String targetName, VtaDragDropSelection s);

   public boolean isDropAllowed (VtaDragDropSelection s, VtaDragDropSelection t);
   
   public boolean drop (VtaDragDropSelection s, VtaDragDropSelection t);
}
