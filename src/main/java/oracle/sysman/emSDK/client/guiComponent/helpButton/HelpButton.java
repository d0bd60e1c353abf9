package oracle.sysman.emSDK.client.guiComponent.helpButton;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedApplet;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The Help button of dialogs and panels: pushing it shows the help topic of the button (when set),
 * else of the nearest component or window that has one, with the help provider of its window (or
 * of the window's owners).
 */
public class HelpButton extends PushButton implements ActionListener
{
    public HelpButton()
    {
        super(MessageBundle.getMessageBundle("Vta").getMessage("3001", false));
        // The button listens to itself, so every push shows help.
        addActionListener(this);
    }

    /** The book of the button's topic, as the panels hand it on (a module name). */
    public void setHelpBook(Object book)
    {
        // Any other object is passed on as its text; null stays null.
        setHelpBook(book == null ? null : book.toString());
    }

    public void actionPerformed(ActionEvent e)
    {
        showHelp();
    }

    /** Shows the topic; false when no topic or no provider is found. */
    public boolean showHelp()
    {
        String topic = null;
        String book = null;
        HelpProvider provider = null;
        // Climbs through parents. At a window it moves to the window's owner, so a dialog can use
        // the provider of the frame that owns it. The walk stops when there is no parent or owner.
        for (Component c = this; c != null; c = (c instanceof Window) ? ((Window)c).getOwner() : c.getParent())
        {
            // The nearest component with a topic wins, and its book goes with it even when the
            // book is null.
            if (topic == null && c instanceof LWComponent)
            {
                topic = ((LWComponent)c).getHelpTopic();
                if (topic != null)
                    book = ((LWComponent)c).getHelpBook();
            }
            if (c instanceof BufferedFrame)
            {
                BufferedFrame f = (BufferedFrame)c;
                // A frame's or dialog's own topic is used only when no component inside it had
                // one.
                if (topic == null)
                {
                    topic = f.getHelpTopic();
                    book = f.getHelpBook();
                }
                // The nearest provider wins.
                if (provider == null)
                    provider = f.getHelpProvider();
            }
            else if (c instanceof BufferedDialog)
            {
                BufferedDialog d = (BufferedDialog)c;
                if (topic == null)
                {
                    topic = d.getHelpTopic();
                    book = d.getHelpBook();
                }
                if (provider == null)
                    provider = d.getHelpProvider();
            }
            else if (c instanceof BufferedApplet && provider == null)
            {
                // An applet supplies only a provider, never a topic.
                provider = ((BufferedApplet)c).getHelpProvider();
            }
        }
        // Without a provider or a topic nothing is shown. Otherwise the answer is the provider's.
        return provider != null && topic != null && provider.showTopic(book, topic);
    }
}
