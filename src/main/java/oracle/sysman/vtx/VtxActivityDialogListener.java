/*
 * Callbacks a VtxActivityDialog makes: run the work, or cancel it.
 */
package oracle.sysman.vtx;

public interface VtxActivityDialogListener
{
   public void onExecute();
   public void onCancelExecute();
}
