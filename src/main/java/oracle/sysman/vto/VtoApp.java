/*
 * Exposes an application's property sheet manager and admin-object event adapter.
 */
package oracle.sysman.vto;

public interface VtoApp
{
  VtoPSManager getVtoPSManager();
  VtoAdminObjectEventAdapter getVtoEventAdapter();
}
