/*
 * Inherits everything from EcmEnglishMessages and adds nothing, so English lookups match it.
 */
package oracle.sysman.eml.ecm;

public class EcmEnglishMessages_en extends EcmEnglishMessages
{}
