package oracle.sysman.vtx;

/**
 * The positions a button row or column layout justifies its buttons to. The values are
 * compared by identity, so only the constants here exist.
 */
public final class VtxOrientation
{
    public static final VtxOrientation LEFT   = new VtxOrientation("LEFT");
    public static final VtxOrientation CENTER = new VtxOrientation("CENTER");
    public static final VtxOrientation RIGHT  = new VtxOrientation("RIGHT");
    public static final VtxOrientation TOP    = new VtxOrientation("TOP");
    public static final VtxOrientation BOTTOM = new VtxOrientation("BOTTOM");

    private final String name;

    /**
     * Private, so the five constants are the only instances and comparing with == is enough.
     */
    private VtxOrientation(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
