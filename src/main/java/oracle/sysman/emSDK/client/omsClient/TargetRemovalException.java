/*
 * Joins the per-target reasons of the server's removal exception into one message.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdn.VdnTargetRemovalException;

/**
 * Some targets could not be removed: the reason of each.
 */
public class TargetRemovalException extends OmsClientException
{
    public TargetRemovalException(VdnTargetRemovalException e)
    {
        super(_message(e));
    }

    private static String _message(VdnTargetRemovalException e)
    {
        StringBuffer sb = new StringBuffer();
        // A null reasons array gives an empty message, and reasons are joined by newlines, e.g.
        // reasons A and B give A, a newline, then B.
        for (int i = 0; e.reasons != null && i < e.reasons.length; i++)
        {
            if (i > 0)
                sb.append('\n');
            sb.append(e.reasons[i].reason);
        }
        return sb.toString();
    }
}
