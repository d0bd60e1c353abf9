/*
 * Declares the en_US bundle of the VtaImg family, adding no members to EmptyBundle.
 */
package oracle.sysman.resources;

public class VtaImg_en_US extends EmptyBundle {
}
