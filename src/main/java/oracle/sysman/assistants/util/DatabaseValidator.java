package oracle.sysman.assistants.util;

/**
 * The database an assistant works on, as the shared steps see it through
 * StepContext.getDatabaseValidator(): the upgrade assistant's database; none for the creation
 * assistant.
 */
public interface DatabaseValidator
{
}
