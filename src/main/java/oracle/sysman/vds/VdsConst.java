package oracle.sysman.vds;

/**
 * VdsConst - constants which define version numbers.
 *
 **/

public class VdsConst
{
    /**
     * This is a compile-time constant that is inlined into callers. They must be recompiled if it
     * changes.
     */
    public static final int REPOSITORY_VERSION = 6;

} /* end class VdsConst */
