/*
 * A menu item with a check mark that carries a command id, the object type it was made for and the
 * selections it is enabled for. Each change of the check mark, whether set or cleared, is passed
 * to the item's action listeners as an action event.
 */
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.CheckboxMenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A right-mouse menu item with a check mark (its state), issuing a command when it changes.
 */
public class CheckBoxMenuCommandItem extends CheckboxMenuItem implements PopupMenuCommand
{
    private final int m_commandId;
    private final String m_type;
    private final int m_enableFlags;

    public CheckBoxMenuCommandItem(int commandId, String label, String type, int enableFlags)
    {
        super(label);
        m_commandId = commandId;
        m_type = type;
        m_enableFlags = enableFlags;
        // The command is the id as decimal text, so getCommand() and each event's command agree:
        // id 42 gives "42".
        setActionCommand(String.valueOf(commandId));
        // A check mark change is the item's action: its action listeners hear it.
        addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // The event's command is read when the event fires, so it follows any later
                // setActionCommand call.
                ActionEvent ae = new ActionEvent(CheckBoxMenuCommandItem.this, ActionEvent.ACTION_PERFORMED,
                                                 getActionCommand());
                // Listeners are fetched per event, so those added after construction hear changes
                // too.
                ActionListener[] ls = getActionListeners();
                for (int i = 0; i < ls.length; i++)
                    ls[i].actionPerformed(ae);
            }
        });
    }

    public int getCommandId()
    {
        return m_commandId;
    }

    public String getCommand()
    {
        return String.valueOf(m_commandId);
    }

    public String getType()
    {
        return m_type;
    }

    public int getEnableFlags()
    {
        return m_enableFlags;
    }
}
