/*
 * Property sheet that carries a Host and saves edits in one of two ways. Objects still being
 * created go through the base onOK, and existing objects go through updateDataSource. Modified
 * flags are reset only when the save is reported as successful.
 */
package oracle.sysman.assistants.dbca.ui.vto;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoDBPropertySheet;

public class DBCAVtoPropertySheet extends VtoDBPropertySheet implements DBCAPropertySheet
{
    private Host m_host;

    public DBCAVtoPropertySheet(ImageLoader imgLoader, Host host)
    {
        super(imgLoader);
        m_host = host;
    }

    protected void addButtons()
    {
        // The base buttons are added only while the object is being created, so sheets for
        // existing objects show none of them.
        if(getObject().isCreating())
            super.addButtons();
    }

    public Host getHost()
    {
        return m_host;
    }

    /**
     * Returns false when updateDataSource reports failure or throws; an exception is printed and
     * counts as failure, so modified flags are kept.
     */
    public boolean saveContents()
    {
        boolean success = true;
        updateModified();
        if (isModified()) {
            if(getObject().isCreating())
            {
                // success stays true on this branch, so the modified flags are reset after onOK.
                super.onOK();
            }
            else
            {
                try {
                    success = updateDataSource(true);
                } catch(Exception e) {
                    success = false;
                    e.printStackTrace();
                }
            }
        }
        if(success)
            resetModified();
        return success;
    }
}
