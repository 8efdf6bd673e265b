/*
 * Empty final class with no fields, methods or runtime behaviour.
 */
package app.dordanix.logic;

public final class DordaNixApplication_ComponentTreeDeps {
}
