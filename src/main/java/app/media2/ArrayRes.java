/*
 * Holds a single compile-time int constant, array_sort_value, and nothing else.
 */
package app.media2;

public final class ArrayRes {
  public static final int array_sort_value = 2130903043;
}
