/*
 * Supplies two PrimeFaces chart models, a vertical bar chart and a stacked horizontal one, filled
 * with fixed sample figures for loans and deposits by month. init builds both once after
 * construction, and the getters return those same instances for the page to render. Nothing is
 * read from a database or changed later. With no scope annotation the bean takes JSF's default
 * request scope, so both models are rebuilt on every request.
 */
package main_package;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;

import org.primefaces.model.chart.Axis;
import org.primefaces.model.chart.AxisType;
import org.primefaces.model.chart.BarChartModel;
import org.primefaces.model.chart.ChartSeries;
import org.primefaces.model.chart.HorizontalBarChartModel;

@ManagedBean
public class ChartView implements Serializable {
     
     
    private BarChartModel barModel;
 
    private HorizontalBarChartModel horizontalBarModel;
     
  
    
    /**
     * Called automatically after construction, so both getters return the built models.
     */
    @PostConstruct
    public void init() {
        createBarModels();
    }
    
    /**
     * Categories come from the string labels; calling set again with the same label would
     * overwrite that category's earlier value.
     */
    private BarChartModel initBarModel() {
        BarChartModel model = new BarChartModel();
 
        ChartSeries loan = new ChartSeries();
        loan.setLabel("Loan");
        loan.set("Jan", 120);
        loan.set("Feb", 120);
        loan.set("March", 100);
        loan.set("Apr", 44);
        loan.set("May", 150);
        loan.set("June", 25);
 
        ChartSeries deposit = new ChartSeries();
        deposit.setLabel("deposit");
        deposit.set("Jan", 52);
        deposit.set("Feb", 60);
        deposit.set("March",110);
        deposit.set("APR", 135);
        deposit.set("MAY", 120);
        deposit.set("June", 120);
 
        model.addSeries(loan);
        model.addSeries(deposit);
 
        model.setAnimate(true);
        // Hex codes without '#', applied in the order the series were added, so loan gets 00bcd4
        // and deposit CDDC39.
        model.setSeriesColors("00bcd4,CDDC39");
        
        return model;
    }
    
    /**
     * Each builder fills its own field and shares no state with the other, so the order of the two
     * calls does not matter.
     */
    private void createBarModels() {
        createBarModel();
        createHorizontalBarModel();
    }
     
    private void createBarModel() {
        barModel = initBarModel();
 
        barModel.setTitle("");
        barModel.setLegendPosition("ne");
 
        Axis xAxis = barModel.getAxis(AxisType.X);
        xAxis.setLabel("Loan/Deposit");
         
        Axis yAxis = barModel.getAxis(AxisType.Y);
        yAxis.setLabel("Total");
        // Fixed scale from 0 to 200; the largest sample value, 150 for May, fits, but larger
        // figures would go past the fixed maximum.
        yAxis.setMin(0);
        yAxis.setMax(200);
    }
        
   
    private void createHorizontalBarModel() {
        horizontalBarModel = new HorizontalBarChartModel();
 
        ChartSeries loan = new ChartSeries();
        loan.setLabel("Loan");
        loan.set("Jan", 50);
        loan.set("Feb", 50);
        loan.set("March", 96);
        loan.set("APR", 44);
        loan.set("MAY", 55);
        loan.set("JUNE", 25);
        
        
        ChartSeries deposit = new ChartSeries();
        deposit.setLabel("Deposit");
        deposit.set("JAN", 52);
        deposit.set("FEB", 52);
        deposit.set("MARCH", 60);
        deposit.set("APR", 82);
        deposit.set("MAY", 35);
        deposit.set("JUNE", 120);
       
        
 
        horizontalBarModel.addSeries(loan);
        horizontalBarModel.addSeries(deposit);
 
        horizontalBarModel.setTitle("Horizontal and Stacked");
        horizontalBarModel.setLegendPosition("e");
        // Stacked bars add the series within a category, e.g. APR shows 44 + 82 = 126, which must
        // stay within the X-axis maximum of 200 set below.
        horizontalBarModel.setStacked(true);
         
        // In a horizontal chart the values run along X, so the numeric range is set here and the
        // category label goes on Y.
        Axis xAxis = horizontalBarModel.getAxis(AxisType.X);
        xAxis.setLabel("Total");
        xAxis.setMin(0);
        xAxis.setMax(200);
         
        Axis yAxis = horizontalBarModel.getAxis(AxisType.Y);
        yAxis.setLabel("Loan/Deposit");
    }
    
    

	

	/**
	 * Returns the instance built in init; it is null only if init has not run.
	 */
	public BarChartModel getBarModel() {
        return barModel;
    }

  
    public HorizontalBarChartModel getHorizontalBarModel() {
        return horizontalBarModel;
    }
}
