/*
 * Declares an empty final public class with no fields, methods or constructors.
 */
package com.fenvolio.skydrivesearcher;

public final class EmptyHolder {
}
