package oracle.sysman.assistants.util.step.dboption;
// SHELL
public class DatabaseOption
{
}
