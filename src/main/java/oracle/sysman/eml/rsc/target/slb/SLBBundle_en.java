/*
 * Empty subclass of SLBBundle; it inherits everything and overrides nothing.
 */
package oracle.sysman.eml.rsc.target.slb;

public class SLBBundle_en extends SLBBundle
{
}
