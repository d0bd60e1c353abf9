package oracle.sysman.eml.admin.rep.blackout;

/**
************************************************************

 This is a ResourceBundle for American English language.

************************************************************
**/
public class BlackoutResourceBundle_en extends BlackoutResourceBundle
{
}
