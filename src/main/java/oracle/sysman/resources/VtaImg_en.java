/*
 * Declares the en bundle of the VtaImg family, adding no members to EmptyBundle.
 */
package oracle.sysman.resources;

public class VtaImg_en extends EmptyBundle {
}
