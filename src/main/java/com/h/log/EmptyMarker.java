/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.h.log;

class EmptyMarker {
}
