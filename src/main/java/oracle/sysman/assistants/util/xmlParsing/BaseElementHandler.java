package oracle.sysman.assistants.util.xmlParsing;
// SHELL
public class BaseElementHandler
{
}
