/*
 * Names a target as prefix:targetName, for example Oracle:db1, and setting the target name
 * re-encodes the full name at once.
 */
package oracle.sysman.wbem.util;

public class TargetNaming extends BaseNaming {

    public TargetNaming() { this(DEFAULT_PREFIX); }
    public TargetNaming(String prefix)
    {
        super(prefix,2);
    }

    public final String getTargetName() { return parts[1]; }
    public final void setTargetName(String target) { parts[1] = target; encode(); }

}
