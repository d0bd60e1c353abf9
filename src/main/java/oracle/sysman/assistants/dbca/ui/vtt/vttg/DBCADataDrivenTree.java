package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.event.MouseEvent;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;

/**
 * Tree that ignores all mouse input while disabled and never opens popup menus.
 */
public class DBCADataDrivenTree
  extends DataDrivenTree
{

  /*
  * Override the processMouseEvent() method to suppress mouse clicks 
  * when the component is disabled. Processing popup triggers is also suppressed.
  */
  protected void processMouseEvent(MouseEvent evt)
  {
    /*
      * If the component is disabled then ignore all mouse events.
      */
    if (!isEnabled())
    {
      return;
    }

    /*
      * Consume the popup trigger instead of processing it.
      */

    if (evt.isPopupTrigger())
    {
      // Consuming the popup trigger keeps the superclass from showing a context menu.
      evt.consume();
    }
    else
    {
      super.processMouseEvent(evt);
    }

  }

}
