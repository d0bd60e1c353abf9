/*
 * Supplies a fixed table of key and English text pairs to Java's resource bundle lookup, which
 * calls getContents and answers each key from the pairs in contents.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Base (English) strings for the security pages: the login password change and the registration
 * passwords (RpwAdminData). Its translations are the sibling SecResBundle_xx classes; a key that
 * a translation leaves out is looked up here.
 */
public class SecResBundle extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its key map, on the first lookup in this
   * bundle, rather than on every getString call.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so a caller that changed an element
    // would change the text that every later bundle built from it serves.
    return contents;
  }

  /**
   * Each row is a key followed by its text, and ListResourceBundle requires both to be non-null.
   * Pages and the SecResBundle_xx translations find a text only by its key, so renaming a key
   * makes those lookups fail; a translation that lacks a key falls back to the text here. Rows are
   * grouped by page, login password first and then registration passwords.
   */
  static final Object[][] contents = {
    // Begin Login Password here
    {"OLD_PASSWORD", "Current Password"},
    {"OLD_PASSWORD_IS_EMPTY", "The current password was not entered."},
    {"PASSWORD", "New Password"},
    {"CONFIRM_PASSWORD", "Confirm Password"},
    {"PASSWORD_IS_EMPTY", "A new password was not entered."},
    {"ENTER_NON_EMPTY_PASSWORD", "Please enter a password."},
    {"PASSWORD_IS_TOO_LONG", "The password is too long. "},
    {"ENTER_PASSWORD_30_CHARS_LONG", "Enter a password that is no longer than 30 characters."},
    {"PASSWORD_IS_TOO_SHORT", "The password is too short."},
    {"ENTER_PASSWORD_5_CHARS_LONG", "Enter a password that is at least 5 characters long."},
    {"PASSWORDS_DONT_MATCH", "The password and the confirmed password do not match."},
    {"CONFIRM_YOUR_PASSWORD_AGAIN", "Confirm your password again"},
    {"PASSWORD_DOESNT_CONTAIN_NUMBERS", "The password does not contain any numbers."},
    {"ENTER_PASSWORD_CONTAINS_NUMBER", "Enter a password that contains at least one number."},
    {"YOUR_PASSWORD_CHANGED", "Your password has been changed."},
    {"CHANGE_PASSWORD", "Change Password"},
    {"INSTRUCTIONAL_CHANGE_PWD", "Enter and confirm the new password for the ias_admin user. "},
    {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", "The new password must be between 5 and 30 characters long, and one of the characters must be a number."},
    {"OLD_PASSWORD_WRONG", "The operation failed because the current password was entered incorrectly."},
    {"OP_FAILED", "The operation failed."},
    {"OK", "OK"},
    {"CANCEL", "Cancel"},
    {"PREFERENCES", "Preferences"},
    {"NOTE_CLUSTER", "Note: changing the current user's password affects only the host in the current URL, where the EMD runs; in a cluster, the change is not propagated to the other instances."},

    // Begin Registration Passwords here
    {"COLUMN1", "Password Index"},
    {"COLUMN2", "Description"},
    {"COLUMN3", "Type"},
    {"COLUMN4", "Expiration Date"},
    {"RPW_TITLE", "Oracle Enterprise Manager - Registration Passwords"},
    {"RPW_HEADER", "Registration Passwords"},
    {"RPW_INSTR", "Registration passwords are used by administrators to secure the Oracle Agents with the OMSs that use this repository. When you define a registration password you can give an expiration date, after which the password is no longer valid, or specify that the password may be used only once and is then removed from the repository automatically."},
    {"REMOVE", "Remove"},
    {"ADD_PWD", "Add Registration Password"},
    {"NONE", "No passwords found"},
    {"CONFIRM_HEADER", "Confirmation"},
    {"DELETE_CONFIRM", "Are you sure you want to remove this registration password from the repository?"},
    {"NO", "No"},
    {"YES", "Yes"},
    {"NOTE", "Note: passwords of type 'persistent' can be used by several agents; passwords of type 'one-time' are removed after an agent has used them to register."},
    {"PERSISTENT", "Persistent"},
    {"ONE_TIME", "One-time"},
    {"EDIT", "Edit"},
    {"EDIT_RPW", "Edit Registration Password"},
    {"NO_EXPIRE", "No expiration date"},
    {"NEW_PWD", "New Password"},
    {"CONFIRM_NEW_PWD", "Confirm New Password"}
  };
}
