package oracle.sysman.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

/**
 * Tree item data for a tablespace
 */

class TSItemData extends TreeItemData
{

    /**
     * Flag indicating if tablespace is in undo mode
     */
    public boolean isUndo;


}
