/*
 * The tool bar id passed to the constructor is also the command id. The command name is that
 * number as a decimal string.
 */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Image;

import oracle.ewt.graphics.SynthesizingImageSet;
import oracle.ewt.toolBar.ToolBarButton;

/**
 * A tool bar button that issues the command of its id.
 */
public class ToolBarCommandButton extends ToolBarButton implements CommandItem
{
    public ToolBarCommandButton(int commandId, Image image)
    {
        // The single image becomes a synthesized image set.
        super(commandId, new SynthesizingImageSet(image, 0));
    }

    public int getCommandId()
    {
        return getID();
    }

    public String getCommand()
    {
        return String.valueOf(getID());
    }
}
