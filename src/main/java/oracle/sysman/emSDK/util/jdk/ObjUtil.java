package oracle.sysman.emSDK.util.jdk;

/**
 * Object helpers.
 */
public class ObjUtil
{
    private ObjUtil()
    {
    }

    /**
     * True when both are null or the first equals the second.
     */
    public static boolean equals(Object a, Object b)
    {
        // Uses a's equals, so swapping the arguments may change the answer.
        return a == null ? b == null : a.equals(b);
    }
}
