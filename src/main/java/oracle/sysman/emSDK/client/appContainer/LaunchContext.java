package oracle.sysman.emSDK.client.appContainer;

import java.awt.Frame;

/**
 * What a launching console hands to the application it starts: the selected object, its target,
 * the connection and credentials to use, and the frame to center on.
 */
public class LaunchContext
{
    /**
     * Plain fields, all null until the launcher fills them; readers must handle any of them being
     * unset.
     */
    public Frame frame = null;
    public Object client = null;
    public Object credentials = null;
    public Object data = null;
    public String selectionIdentifier = null;
    public String selectionType = null;
    public String targetIdentifier = null;
    public String targetType = null;
}
