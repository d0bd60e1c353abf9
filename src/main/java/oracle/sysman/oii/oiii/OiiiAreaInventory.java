package oracle.sysman.oii.oiii;

/**
 * The inventory of an area (see OiiiTargetAreaControl).
 */
public abstract class OiiiAreaInventory
{
}
