package oracle.sysman.emSDK.client.integration;

import oracle.sysman.vxx.VxxTypes;

/**
 * What the client knows of the registered object types.
 */
public class Registration
{
    /** True for the type of a container node (a folder of objects of one type). */
    public static boolean isContainerType(String type)
    {
        // A null type is never a container type.
        return type != null && VxxTypes.isContainerType(type);
    }
}
