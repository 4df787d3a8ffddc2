/*
 * Restyles a JFreeChart bar chart built by JasperReports before it is drawn. The chart border and
 * legend are removed, and every bar is labelled vertically with its series key. Each series is
 * coloured by passing one dataset value through guete2color, which maps the range 0..100 onto a
 * red-yellow-green scale. The axis fonts and the category label layout are also adjusted.
 */
package com.lanbeto.vds.qcreporting.chartcustomizer;

import java.awt.Color;
import java.awt.Font;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.TextAnchor;

public class QCBarChartCustomizer implements JRChartCustomizer {
    /**
     * The label is the row key of the series and ignores the value, so every bar shows the name of
     * its series rather than its number.
     */
    static class LabelGenerator extends StandardCategoryItemLabelGenerator {
        private static final long serialVersionUID = 1L;

        public String generateLabel(CategoryDataset dataset, int series, int category)
        {
        	return dataset.getRowKey(series).toString();
        }
    }
	@Override
	public void customize(JFreeChart chart, JRChart jasperChart) {
		chart.setBorderVisible(false);
		chart.removeLegend();

		Font font = new Font("Arial", Font.BOLD, 9);
        final BarRenderer renderer = (BarRenderer) chart.getCategoryPlot().getRenderer();
        renderer.setDrawBarOutline(false);
        renderer.setItemMargin(0.1); // 10 Prozent lassen
        renderer.setItemLabelsVisible(true);
        renderer.setBaseItemLabelGenerator(new LabelGenerator());
        // A positive bar gets its label inside the bar near its top, rotated by -π/2 so the text
        // runs vertically; the fallback position set below places the label outside, above the
        // bar.
        ItemLabelPosition positiveLabelPosition =
        		new ItemLabelPosition(
        				ItemLabelAnchor.INSIDE12, TextAnchor.CENTER_RIGHT, 
        				TextAnchor.CENTER_RIGHT, -Math.PI/2.);
        renderer.setPositiveItemLabelPosition(positiveLabelPosition, true);
        renderer.setItemLabelFont(font);
        ItemLabelPosition fallbackLabelPosition =
        		new ItemLabelPosition(
        				ItemLabelAnchor.OUTSIDE12, TextAnchor.CENTER_LEFT, 
        				TextAnchor.CENTER_LEFT, -Math.PI/2.);
        renderer.setPositiveItemLabelPositionFallback(fallbackLabelPosition);

        final CategoryPlot plot = chart.getCategoryPlot();        
        CategoryAxis domainAxis = plot.getDomainAxis();

        plot.setRenderer(renderer);
        // An absent or empty dataset leaves the series paints unchanged; for column index i,
        // series i takes its colour from the value at row i, column i, cast to Double.
        if(plot.getDataset()!=null && plot.getDataset().getColumnCount()>0){
        	for(int i=0; i<plot.getDataset().getColumnCount(); i++){
        		renderer.setSeriesPaint(i, guete2color(((Double) plot.getDataset().getValue(i, i))));
        	}
        }
        domainAxis.setLabelFont(font);
        // Category names are tilted by 45°, and the high line and width limits let long names wrap
        // over many lines.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setCategoryLabelPositionOffset(1);
        domainAxis.setMaximumCategoryLabelLines(100);
        domainAxis.setMaximumCategoryLabelWidthRatio(100);
        
        final NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setLabelFont(new Font("Sanserif", Font.BOLD, 12));
	}
	
	/**
	 * Linear ramp: 0 gives red (255,0,0), 50 gives yellow (255,255,0) and 100 gives green
	 * (0,255,0); for example, 25 gives g = 25/50*255 = 127, so (255,127,0), and 75 gives r = 127,
	 * so (127,255,0); values outside 0..100, and NaN, for which both comparisons fail, give
	 * magenta (255,0,255).
	 */
	public Color guete2color(double guete){
		int r = 0, g = 0, b = 0;
		if(guete>=0 && guete <=100){
			if(guete<=50){
				r = 255;
				g = (int) (guete/50*255);
				b = 0;
			}else {
				r = (int) ((100-guete)/50*255);
				g = 255;
				b = 0;
			}
		}else{
			r = 255;
			g = 0;
			b = 255;
		}
		return new Color(r, g, b);
	}
}
