package oracle.sysman.vto;

import java.text.MessageFormat;

import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * What the database object commands share: the question asked before the selected objects are
 * removed.
 */
public class VtoDBObjectCommandHandler
{
    private static MessageBundle m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");

    /**
     * "Remove <type> <name>?" for one selected object (its type named from the Vxx type), "Remove
     * these <n> items?" for more.
     */
    public static String getAlertMessageForRemoveObject(EMSelectionManager selectionManager, int vxxType)
    {
        EMSelection[] selections = (selectionManager == null) ? null : selectionManager.getAllSelections();
        int count = (selections == null) ? 0 : selections.length;
        if (count > 1)
            return MessageFormat.format(m_vtoMsgBundle.getMessage("3050", false),
                                        new Object[] { String.valueOf(count) });
        String name = (count == 1) ? selections[0].getID() : "";
        String typeName = VxxTypeConstants.typeIndextoDisplayNameLCase(vxxType);
        if (typeName != null && typeName.length() > 0)
            name = typeName + " " + name;
        return MessageFormat.format(m_vtoMsgBundle.getMessage("3051", false), new Object[] { name });
    }
}
