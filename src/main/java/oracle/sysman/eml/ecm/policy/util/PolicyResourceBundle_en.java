package oracle.sysman.eml.ecm.policy.util;

/**
 * English policy resource bundle; all entries come from PolicyResourceBundle.
 */
public class PolicyResourceBundle_en extends PolicyResourceBundle
{
}
