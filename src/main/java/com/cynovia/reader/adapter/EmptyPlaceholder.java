/*
 * An empty class with no fields or methods.
 */
package com.cynovia.reader.adapter;

class EmptyPlaceholder {
}
