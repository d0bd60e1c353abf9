package oracle.sysman.emSDK.admObj;

/**
 * Base class of component attributes.
 */
public class ComponentAttributes extends BaseAttributes
{
}
