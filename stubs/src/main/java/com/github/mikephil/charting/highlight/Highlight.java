/* Stand-in for Highlight (MPAndroidChart): a selected entry; the charts here highlight nothing. */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
