package oracle.sysman.vtx;

/**
 * A window that can be made pseudo modal: while a pseudo modal child of it is shown, its proxy
 * keeps it from taking input, though the child itself is not modal (so other windows stay
 * usable).
 */
public interface VtxPseudoModalParent
{
    /**
     * Children are added through this proxy, which disables the window.
     */
    public VtxPseudoModalProxy getPseudoModalProxy();
}
