package oracle.sysman.vt.euser.lio.lioa;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.resources.LioMsgID;

/**
 * The wallet sign-in program: its frame holds the sign-in component (LioaComponent), which opens
 * the user's wallet or downloads it from the directory. It starts through WebApplication with
 * this class's name.
 */
public class LioaApp extends WebApplication
{
    public void init()
    {
        super.init();
        // The frame starts at 480 by 440.
        setFrameSize(480, 440);
        // The title is read from the Lio message bundle, not fixed in code.
        setApplicationName(MessageBundle.getMessageBundle("Lio").getMessage(LioMsgID.APP_TITLE, false));
        addApplicationComponent(new LioaComponent(this));
    }
}
