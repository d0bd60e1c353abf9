/*
 * Sub-object property sheet that keeps the Host passed to its constructor, so code holding a
 * DBCAPropertySheet can reach it. The image loader and parent go to the base class.
 */
package oracle.sysman.assistants.dbca.ui.vto;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoPSParent;
import oracle.sysman.vto.VtoSubObjectPropertySheet;

public class DBCAVtoSubObjectPropertySheet extends VtoSubObjectPropertySheet implements DBCAPropertySheet
{
    private Host m_host;

    public DBCAVtoSubObjectPropertySheet(Host host, ImageLoader imgLoader, VtoPSParent parent)
    {
        super(imgLoader, parent);
        m_host = host;
    }

    public Host getHost()
    {
        return m_host;
    }
}
