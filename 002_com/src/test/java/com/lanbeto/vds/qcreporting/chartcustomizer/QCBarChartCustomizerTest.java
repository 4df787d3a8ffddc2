/*
 * Applies the customizer to a JFreeChart bar chart and checks its styling: the legend and border
 * are removed, category labels are turned by 45 degrees, and items are labelled with their series
 * key. Each bar is painted by its value read as a quality percentage. The second test pins the
 * colour scale: 100 is green, 75 yellow-green, 50 yellow, 25 orange and 0 red, while values above
 * 100 and NaN are magenta.
 */
package com.lanbeto.vds.qcreporting.chartcustomizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Color;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.junit.Test;

/**
 * The customizer styles the report's quality bar chart, each bar (series = category) in the
 * colour of its quality.
 */
public class QCBarChartCustomizerTest {

    @Test
    public void barsColouredByQualityWithoutLegend() {
        DefaultCategoryDataset ds = new DefaultCategoryDataset();
        // Each bar is its own series named like its category, so series index equals bar index and
        // paint 0 belongs to value 100.
        ds.addValue(Double.valueOf(100), "A", "A");
        ds.addValue(Double.valueOf(25), "B", "B");
        ds.addValue(Double.valueOf(0), "C", "C");
        JFreeChart chart = ChartFactory.createBarChart("q", null, null, ds, PlotOrientation.VERTICAL, true, false, false);
        QCBarChartCustomizer c = new QCBarChartCustomizer();

        c.customize(chart, null);

        BarRenderer r = (BarRenderer) chart.getCategoryPlot().getRenderer();
        assertNull(chart.getLegend());
        assertFalse(chart.isBorderVisible());
        assertEquals(new Color(0, 255, 0), r.getSeriesPaint(0));
        assertEquals(new Color(255, 127, 0), r.getSeriesPaint(1));
        assertEquals(new Color(255, 0, 0), r.getSeriesPaint(2));
        assertEquals(CategoryLabelPositions.UP_45, chart.getCategoryPlot().getDomainAxis().getCategoryLabelPositions());
        // The generator gives the series key, here B for the item at row 1, column 1.
        assertEquals("B", r.getBaseItemLabelGenerator().generateLabel(ds, 1, 1));
    }

    @Test
    public void colourScale() {
        QCBarChartCustomizer c = new QCBarChartCustomizer();
        assertEquals(new Color(255, 255, 0), c.guete2color(50));
        assertEquals(new Color(127, 255, 0), c.guete2color(75));
        // Just above 100 is already outside the scale and gets the same colour as NaN.
        assertEquals(new Color(255, 0, 255), c.guete2color(100.5));
        assertEquals(new Color(255, 0, 255), c.guete2color(Double.NaN));
    }
}
