/*
 * Gives US English lookups their own bundle class, built entirely on EmptyBundle.
 */
package oracle.sysman.resources;

public class TypesMsg_en_US extends EmptyBundle {

}
