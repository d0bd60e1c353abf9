/*
 * Declares a public subclass of EmptyBundle that adds no members of its own.
 */
package oracle.sysman.resources;

public class TEMPLATE extends EmptyBundle {}
