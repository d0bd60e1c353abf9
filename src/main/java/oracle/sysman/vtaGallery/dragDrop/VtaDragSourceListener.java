/*
 * A drag source reports its allowed actions and hears of completed drops.
 */
package oracle.sysman.vtaGallery.dragDrop;

public interface VtaDragSourceListener 
{
   public int getSourceActions ();
   public void dropOccurred (int dropAction);
}
