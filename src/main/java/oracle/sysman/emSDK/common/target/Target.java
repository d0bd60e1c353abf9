package oracle.sysman.emSDK.common.target;

/**
 * A managed target: its name and its type (e.g. "oracle_sysman_database").
 */
public class Target implements java.io.Serializable
{
    public String name;
    public String type;

    public Target(String name, String type)
    {
        this.name = name;
        this.type = type;
    }
}
