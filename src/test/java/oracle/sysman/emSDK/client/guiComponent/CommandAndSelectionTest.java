package oracle.sysman.emSDK.client.guiComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.ActionEvent;

import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionComponent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.guiComponent.selection.SelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

import org.junit.Test;

/**
 * What the navigator's commands rest on: a menu item's action becomes the command of the item's
 * id; the selection is the one of the component that had the focus last; a CORBA exception's
 * message is its reason.
 */
public class CommandAndSelectionTest
{
    @Test
    public void menuItemActionIssuesItsCommandId()
    {
        MenuCommandItem item = new MenuCommandItem(4512, "Switch Logfile");
        CommandEvent e = new CommandEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "ignored"));
        assertEquals(4512, e.getCommandId());
        assertSame(item, e.getSource());
        assertEquals(-1, new CommandEvent(new ActionEvent("x", ActionEvent.ACTION_PERFORMED, "REFRESH")).getCommandId());
    }

    @Test
    public void selectionFollowsTheCurrentComponent()
    {
        ClientRuntime rt = new ClientRuntime();
        final EMSelection ts = new EMSelection("oracle_sysman_tablespace", "USERS");
        EMSelectionComponent tree = new EMSelectionComponent()
        {
            public EMSelection[] getSelectedItems()
            {
                return new EMSelection[] { ts };
            }
        };
        EMSelectionManager em = EMSelectionManager.getInstance(rt);
        assertSame(em, rt.getResource("EMSDK_EM_SEL_MGR_RSC"));
        assertEquals(0, em.getAllSelections().length);
        em.setCurrentSelectionComponent(tree);
        SelectionManager sm = SelectionManager.getInstance(rt);
        sm.selectionChanged();
        Selection[] s = sm.getAllSelections();
        assertEquals(1, s.length);
        assertEquals("USERS", s[0].getID());
    }

    /** A CORBA user exception has no message; its reason field is shown. */
    public static class ReasonException extends Exception
    {
        public String reason;

        public ReasonException(String reason)
        {
            this.reason = reason;
        }
    }

    @Test
    public void exceptionMessageFallsBackToReason()
    {
        assertEquals("ORA-01109: database not open", ExceptionAlert.getSafeExceptionMessage(new ReasonException("ORA-01109: database not open")));
        assertEquals(IllegalStateException.class.getName(), ExceptionAlert.getSafeExceptionMessage(new IllegalStateException()));
    }
}
