package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import oracle.ewt.button.PushButton;

/**
 * Pushes a button when its key (typically Escape for the Cancel button) is pressed in the
 * component listened to.
 */
public class ButtonKeyListener extends KeyAdapter
{
    private final int m_keyCode;
    private final PushButton m_button;

    public ButtonKeyListener(int keyCode, PushButton button)
    {
        m_keyCode = keyCode;
        m_button = button;
    }

    public void keyPressed(KeyEvent e)
    {
        // A key already consumed elsewhere, another key, or a disabled button leaves the event
        // untouched.
        if (!e.isConsumed() && e.getKeyCode() == m_keyCode && m_button.isEnabled())
        {
            // Consumed before the push, so other ButtonKeyListeners on the component skip the same
            // press.
            e.consume();
            m_button.simulatePush();
        }
    }
}
