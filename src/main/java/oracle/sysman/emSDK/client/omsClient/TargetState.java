package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdn.VdnTargetState;

/**
 * A target's event state as the management server reports it (1 unmonitored, 2 and 15 up, 20
 * warning, 25 alert, 35 down).
 */
public class TargetState
{
    public final String name;
    public final String type;
    private final int m_state;

    public TargetState(String name, String type, int state)
    {
        this.name = name;
        this.type = type;
        m_state = state;
    }

    public int getState()
    {
        return m_state;
    }

    /** The client form of the server's states. */
    public static TargetState[] toVtk(VdnTargetState[] states)
    {
        // A null array gives an empty result, never null.
        TargetState[] res = new TargetState[(states == null) ? 0 : states.length];
        for (int i = 0; i < res.length; i++)
            res[i] = new TargetState(states[i].target.name, states[i].target.type, states[i].state);
        return res;
    }

    /** The name of a state: UNMONITORED, UP, WARNING, ALERT or DOWN. */
    public static String getStateName(int state)
    {
        switch (state)
        {
        // Both 2 and 15 count as up.
        case 2:
        case 15:
            return "UP";
        case 20:
            return "WARNING";
        case 25:
            return "ALERT";
        case 35:
            return "DOWN";
        // Any code not listed, 1 included, is named UNMONITORED.
        default:
            return "UNMONITORED";
        }
    }
}
