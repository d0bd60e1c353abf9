package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.util.StringUtils;

/**
 * Labels carry their mnemonic as a marker ("&amp;File"). The toolkit's labels, buttons and check
 * boxes take the marker when their text is set; this turns the markers of menus and menu items
 * (and of any item inside a container) into mnemonics.
 */
public class MnemonicUtils
{
    /** The label without its marker ("&amp;File" gives "File"). */
    public static String getUnannotatedLabel(String label)
    {
        return StringUtils.stripMnemonic(label);
    }

    /**
     * Recurses through a menu's items, nested menus and the children of containers. Objects that
     * are none of these are left alone.
     */
    public static void processMnemonic(Object o)
    {
        if (o instanceof LWMenu)
        {
            // The menu's own label is processed before its items.
            _processButton((AbstractButton)o);
            Component[] items = ((LWMenu)o).getSubMenu().getContent().getComponents();
            for (int i = 0; i < items.length; i++)
                processMnemonic(items[i]);
        }
        else if (o instanceof AbstractButton)
        {
            _processButton((AbstractButton)o);
        }
        else if (o instanceof Container)
        {
            Component[] children = ((Container)o).getComponents();
            for (int i = 0; i < children.length; i++)
                processMnemonic(children[i]);
        }
    }

    private static void _processButton(AbstractButton b)
    {
        String text = b.getText();
        int index = StringUtils.getMnemonicIndex(text);
        // Text without a marker is left unchanged.
        if (index < 0)
            return;
        // The shown text loses its marker. The character at the index becomes the key and is
        // underlined.
        String plain = StringUtils.stripMnemonic(text);
        b.setText(plain);
        b.setMnemonic(plain.charAt(index));
        b.setDisplayedMnemonicIndex(index);
    }
}
