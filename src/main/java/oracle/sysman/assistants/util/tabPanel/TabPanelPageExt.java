package oracle.sysman.assistants.util.tabPanel;
// SHELL
public class TabPanelPageExt
{
}
