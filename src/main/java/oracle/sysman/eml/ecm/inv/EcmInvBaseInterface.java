/*
 * Contract for inventory table providers: columns, pull-down label, table creation, parameter
 * maps, config type, block size, page title and client count.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.Map;

import oracle.cabo.ui.UINode;

public interface EcmInvBaseInterface
{
  public String[] getColumnNames();
  public String getPullDownLabel();
  public UINode createInventoryTable();
  public Map getParamsMap();
  public String getConfigType();
  public Map getCommonParams();
  public void setBlockSize(int blockSize);
  public String getPageTitle();
  public int getNumClients();

}
