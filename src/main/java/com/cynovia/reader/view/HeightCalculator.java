/*
 * Strategy for working out a view height from a given height.
 */
package com.cynovia.reader.view;

interface HeightCalculator {

    int computeHeight(int height);

}
