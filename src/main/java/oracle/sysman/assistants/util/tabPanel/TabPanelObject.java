package oracle.sysman.assistants.util.tabPanel;
// SHELL
public class TabPanelObject
{
}
