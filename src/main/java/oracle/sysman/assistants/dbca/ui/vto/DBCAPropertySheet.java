/*
 * Gives callers the Host that a DBCA property sheet was built for.
 */
package oracle.sysman.assistants.dbca.ui.vto;

import oracle.sysman.assistants.dbca.backend.Host;

public interface DBCAPropertySheet
{
    public Host getHost();
}
