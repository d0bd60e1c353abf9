/*
 * Declares the English bundle variant, inheriting all of its behaviour from EmptyBundle.
 */
package oracle.sysman.resources;

public class TypesMsg_en extends EmptyBundle  {

}
