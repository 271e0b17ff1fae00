// Stand-in for the MPAndroidChart library (not the real one), written for this app: only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * Chart legend; the stand-in chart draws none.
 */
public class Legend extends ComponentBase {
}
