package oracle.sysman.eml.ecm.policy.util;

/**
 * String translation class for policy framework - English
 */
public class PolicyMsg_en extends PolicyMsg {}
