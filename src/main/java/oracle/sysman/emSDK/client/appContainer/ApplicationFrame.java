package oracle.sysman.emSDK.client.appContainer;

import oracle.ewt.lwAWT.BufferedFrame;

/**
 * The frame a WebApplication always runs in.
 */
public class ApplicationFrame extends BufferedFrame
{
    public ApplicationFrame(String title)
    {
        // Only the title is passed; the buffering comes from BufferedFrame.
        super(title);
    }
}
