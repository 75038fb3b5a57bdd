/* Stand-in for Description (MPAndroidChart): the chart's description, which can be switched off. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
