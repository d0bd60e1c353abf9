/*
 * Contract for popup menu command handlers, which receive a SystemCommandAdapter.
 */
package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;

/**
 * Popup Menu Command Interface
 */


public interface VttCommandHandler
{
  public void setAdapter(SystemCommandAdapter adapter);
}
