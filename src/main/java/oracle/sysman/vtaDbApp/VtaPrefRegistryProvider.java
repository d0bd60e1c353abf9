/*
 * Supplies the VtaPrefRegistry through which preferences are read and written.
 */
package oracle.sysman.vtaDbApp;

public interface VtaPrefRegistryProvider
{
  public VtaPrefRegistry getPrefRegistry();
}
