// Stand-in for the Vault plugin's permission service, not the real one: the stand-in server registers one at start.
package net.milkbowl.vault.permission;

public class Permission {
}
