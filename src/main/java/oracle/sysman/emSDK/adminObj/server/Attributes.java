package oracle.sysman.emSDK.adminObj.server;

import java.io.Serializable;

/**
 * Base class of the attribute sets of server objects: a plain, serializable set of fields, of
 * which the object keeps a copy as its original state. Unlike the attribute sets of the client
 * admin objects (admObj.Attributes), its copy can fail with CloneNotSupportedException, which
 * ServerObjectImpl and the attribute classes deriving from it handle.
 */
public class Attributes implements Cloneable, Serializable
{
    /**
     * Null until set; a copy shares the same String, which cannot change.
     */
    public String name = null;

    /**
     * Field by field; a subclass with arrays or collections copies them itself or shares them with
     * the original.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
