package oracle.sysman.vdiBaseComps;

/**
 * An operation processed within the OMS, by the manager it is scheduled for; it never goes out
 * to an agent.
 */
public class VdiLocalOperation extends VdiOperation
{
    public VdiLocalOperation()
    {
    }

    /**
     * The fields are kept by VdiOperation; this class only fixes the interaction type.
     */
    public VdiLocalOperation(int id, String type, String subType, String target, String node,
                             String userName)
    {
        super(id, type, subType, target, node, userName);
    }

    /** "N": the operation stays local. */
    public String getInteractionType()
    {
        return "N";
    }
}
