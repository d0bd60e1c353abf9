/*
 * Gives British English lookups their own bundle class, built entirely on EmptyBundle.
 */
package oracle.sysman.resources;

public class TypesMsg_en_GB extends EmptyBundle {

}
