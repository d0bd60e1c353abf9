package oracle.sysman.assistants.util.wizard;
// SHELL
public class WizardObject
{
}
