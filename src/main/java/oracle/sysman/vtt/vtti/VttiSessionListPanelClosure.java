/*
 * Row-selection listener that hands each selection to setButtonStatus on the panel it was built
 * with.
 */
package oracle.sysman.vtt.vtti;

import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectAdapter;

class VttiSessionListPanelClosure extends TableRowSelectAdapter
{
    private final VttiSessionListPanel panel;

    VttiSessionListPanelClosure(VttiSessionListPanel vttisessionlistpanel)
    {
        panel = vttisessionlistpanel;
    }

    public void rowSelected(TableEvent tableevent)
    {
        panel.setButtonStatus();
    }
}
