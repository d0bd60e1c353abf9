/*
 * Holds a help parameter's name and value.
 */
package oracle.sysman.vto.vtoi;

public class VtoiHelpParam
{
    String name;
    String value;
}
