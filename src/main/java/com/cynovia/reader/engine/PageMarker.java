/*
 * Empty marker interface that declares no methods.
 */
package com.cynovia.reader.engine;

interface PageMarker {
}
