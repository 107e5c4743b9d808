/*
 * Declares sx0 as an empty final class with no members.
 */
package k8;

public final class sx0 {}
