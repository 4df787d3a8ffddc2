/*
 * Builds and drives a tree of Swing widgets from XML binding objects that describe a dialog's
 * layout. The constructor walks the layout's child bindings and turns each into a subclass
 * instance through the static factory, so the whole wrapper tree exists before any widget does.
 * Callers then create the widgets (create, createView, createChildren), bind data elements
 * (setDialogDataRef), load layout and data (loadAll, refresh), attach an event handler (advise)
 * and save input back (saveAll). Each id is the parent's id plus a dot plus the layout name.
 * Enablement comes from the data flags and from links parsed out of each layout's requires list.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.ActionParams;
import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.dialog.DialogPane;
import com.siemens.lanbeto.concert.tsc.gui.helper.ColoredTitledBorder;
import com.siemens.lanbeto.concert.tsc.gui.impl.duration.DurationPickerImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.JTabbedPaneEx;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.TableImpl;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Accelerator;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.AlignmentXEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.AlignmentYEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Bitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Button;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ButtonGroup;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CheckBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComboBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentBorderEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CustomComponent;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimePicker;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DropDownButton;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DurationPicker;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.EmbeddedDialog;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ExpandingSpacer;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FixedSpacer;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.HorizontalAlignmentEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.HorizontalBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.IconView;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Label;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ListBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MultiLineText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.OverlayPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Panel;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.PanelType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ProgressBar;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.RadioButton;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Separator;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SidebarPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SingleLineText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Slider;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SplitPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TabbedPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Table;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ToolbarTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Tree;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TriStateCheckBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.VerticalBox;
import com.siemens.lanbeto.concert.tsc.jaxb.tree.TreeWalker;
import com.siemens.lanbeto.concert.tsc.jaxb.tree.WalkIF;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class of all UI components
 */
public abstract class ComponentImpl implements ComponentIF, MouseListener
{
	/**
	 * Shared by every instance; the debug calls below trace construction, loading and enablement
	 * per component id.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(ComponentImpl.class.getName());

	/**
	 * Used to group radio buttons
	 */
	public static class IdButtonGroup extends javax.swing.ButtonGroup
	{
		private static final long serialVersionUID = 1L;
		private String gid;
		
		/**
		 * Keeps the group id given at construction so getId can return it; the Swing grouping
		 * itself comes from the superclass.
		 */
		public IdButtonGroup(String gid)
		{
			this.gid = gid;
		}
		
		public String getId() { return gid; }			
	}

	/**
	 * Convert XML binding object to UI component (factory)
	 */
	public static ComponentImpl createImplObjectFromXMLBindingObject(DialogContext context, Object obj, String parentId) 
	{
		// Subclasses are picked in a fixed order by instanceof, and the first type that matches
		// wins.
		LOG.debug("createImplObjectFromXMLBindingObject obj.tag="+obj.getClass().getSimpleName()+" parentId="+parentId);

		if (obj instanceof DialogLayout) {
			DialogLayout dialog = (DialogLayout)obj;
			return new DialogLayoutImpl(context, dialog, parentId);
		}
		if (obj instanceof Button) {
			Button button = (Button)obj;
			return new ButtonImpl(context, button, parentId);
		}
		if (obj instanceof DropDownButton) {
			DropDownButton button = (DropDownButton)obj;
			return new DropDownButtonImpl(context, button, parentId);
		}
		if (obj instanceof ButtonGroup) {
			ButtonGroup buttonGroup= (ButtonGroup)obj;
			return new ButtonGroupImpl(context, buttonGroup, parentId);
		}
		if (obj instanceof Accelerator) {
			Accelerator accelerator = (Accelerator)obj;
			return new AcceleratorImpl(context, accelerator, parentId);
		}
		if (obj instanceof Label) {
			Label label = (Label)obj;
			return new LabelImpl(context, label, parentId);
		}
		if (obj instanceof SingleLineText) {
			SingleLineText text = (SingleLineText)obj;
			return new SingleLineTextImpl(context, text, parentId);
		}
		if (obj instanceof MultiLineText) {
			MultiLineText text = (MultiLineText)obj;
			return new MultiLineTextImpl(context, text, parentId);
		}
		if (obj instanceof Panel) {
			Panel panel = (Panel)obj;
			return new PanelImpl(context, panel, parentId);
		}
		if (obj instanceof TabbedPane) {
			TabbedPane pane = (TabbedPane)obj;
			return new TabbedPaneImpl(context, pane, parentId);
		}
		if (obj instanceof OverlayPane) {
			OverlayPane pane = (OverlayPane)obj;
			return new OverlayPaneImpl(context, pane, parentId);
		}
		// Horizontal and vertical boxes both map to BoxImpl, which receives the binding object and
		// can tell the two apart.
		if (obj instanceof HorizontalBox) {
			HorizontalBox box = (HorizontalBox)obj;
			return new BoxImpl(context, box, parentId);
		}
		if (obj instanceof VerticalBox) {
			VerticalBox box = (VerticalBox)obj;
			return new BoxImpl(context, box, parentId);
		}
		if (obj instanceof FixedSpacer) {
			FixedSpacer spacer = (FixedSpacer)obj;
			return new FixedSpacerImpl(context, spacer, parentId);
		}
		if (obj instanceof ExpandingSpacer) {
			ExpandingSpacer spacer = (ExpandingSpacer)obj;
			return new ExpandingSpacerImpl(context, spacer, parentId);
		}
		if (obj instanceof RadioButton) {
			RadioButton button = (RadioButton)obj;
			return new RadioButtonImpl(context, button, parentId);
		}
		if (obj instanceof CheckBox) {
			CheckBox checkBox = (CheckBox)obj;
			return new CheckBoxImpl(context, checkBox, parentId);
		}
		if (obj instanceof TriStateCheckBox) {
			TriStateCheckBox checkBox = (TriStateCheckBox)obj;
			return new TriStateCheckBoxImpl(context, checkBox, parentId);
		}
		if (obj instanceof ComboBox) {
			ComboBox comboBox = (ComboBox)obj;
			return new ComboBoxImpl(context, comboBox, parentId);
		}
		if (obj instanceof ListBox) {
			ListBox listBox = (ListBox)obj;
			return new ListBoxImpl(context, listBox, parentId);
		}
		if (obj instanceof ProgressBar) {
			ProgressBar progressBar = (ProgressBar)obj;
			return new ProgressBarImpl(context, progressBar, parentId);
		}
		if (obj instanceof Slider) {
			Slider slider = (Slider)obj;
			return new SliderImpl(context, slider, parentId);
		}
		if (obj instanceof DateTimePicker) {
			DateTimePicker picker = (DateTimePicker)obj;
			return new DateTimePickerImpl(context, picker, parentId);
		}
		if (obj instanceof DurationPicker) {
			DurationPicker durationPicker = (DurationPicker)obj;
			return new DurationPickerImpl(context, durationPicker, parentId);
		}
		if (obj instanceof Bitmap) {
			Bitmap bitmap = (Bitmap)obj;
			return new BitmapImpl(context, bitmap, parentId);
		}
		if (obj instanceof Tree) {
			Tree tree = (Tree)obj;
			return new TreeImpl(context, tree, parentId);
		}
		if (obj instanceof Table) {
			Table table = (Table)obj;
			return new TableImpl(context, table, parentId);
		}
		if (obj instanceof Separator) {
			Separator separator = (Separator)obj;
			return new SeparatorImpl(context, separator, parentId);
		}
		if (obj instanceof CustomComponent) {
			CustomComponent customComponent = (CustomComponent)obj;
			return new CustomComponentImpl(context, customComponent, parentId);
		}
		if (obj instanceof IconView) {
			IconView iconView = (IconView)obj;
			return new IconViewImpl(context, iconView, parentId);
		}
		if (obj instanceof SplitPane) {
			SplitPane splitPane = (SplitPane)obj;
			return new SplitPaneImpl(context, splitPane, parentId);
		}
		if (obj instanceof SidebarPane) {
			SidebarPane sidebarPane = (SidebarPane)obj;
			return new SidebarPaneImpl(context, sidebarPane, parentId);
		}
		if (obj instanceof EmbeddedDialog) {
			EmbeddedDialog embeddedDialog = (EmbeddedDialog)obj;
			return new EmbeddedDialogImpl(context, embeddedDialog, parentId);
		}
		
		// An unknown binding type yields null; addChild ignores null, so such an element simply
		// leaves no wrapper in the tree.
		LOG.error("createImplObjectFromXMLBindingObject unknown component type: " + obj.getClass().getName());
		return null;
	}
	
	/**
	 * Convert horizontal text alignment 
	 */
	public static int convertHorizontalAlignment(ComponentType commonAttributes) 
	{		
		// A missing alignment, or a value matched by none of the five checks, falls through to
		// CENTER.
		HorizontalAlignmentEnum alignment = commonAttributes.getHorizontalAlignment(); 
		if (alignment == HorizontalAlignmentEnum.LEFT)  return SwingConstants.LEFT;			
		if (alignment == HorizontalAlignmentEnum.CENTER) return SwingConstants.CENTER;
		if (alignment == HorizontalAlignmentEnum.RIGHT)  return SwingConstants.RIGHT;
		if (alignment == HorizontalAlignmentEnum.LEADING) return SwingConstants.LEADING;
		if (alignment == HorizontalAlignmentEnum.TRAILING) return SwingConstants.TRAILING;
		return SwingConstants.CENTER;
	}
	
	/**
	 * Set the title justification of a titled border from the CONCERT horizontal alignment
	 */
	public static void setBorderTitleJustification(HorizontalAlignmentEnum horizontalAlignment, TitledBorder titledBorder) 
	{
		// A null alignment leaves the border's current justification unchanged; any other value
		// maps one to one onto the TitledBorder constant with the same name.
		if (horizontalAlignment==null) return;
		if (horizontalAlignment==HorizontalAlignmentEnum.LEFT) titledBorder.setTitleJustification(TitledBorder.LEFT);			
		else if (horizontalAlignment==HorizontalAlignmentEnum.CENTER) titledBorder.setTitleJustification(TitledBorder.CENTER);
		else if (horizontalAlignment==HorizontalAlignmentEnum.RIGHT) titledBorder.setTitleJustification(TitledBorder.RIGHT);
		else if (horizontalAlignment==HorizontalAlignmentEnum.LEADING) titledBorder.setTitleJustification(TitledBorder.LEADING);
		else if (horizontalAlignment==HorizontalAlignmentEnum.TRAILING) titledBorder.setTitleJustification(TitledBorder.TRAILING);
	}



	/** XML binding object */
	protected ComponentType dialogLayout;
	/** XML binding object with textual data */
	protected InputType dialogdataRef;
	
	/** unique component id */
	protected String id;
	/** data changed but not yet saved to xml tree */
	private boolean dirty;
	/** true if select functionality is active */
	private boolean selectable;
	/** true if component is selected */
	private boolean selected;
	/** dialog context */
	protected DialogContext context;
	/** Java windowing component */
	protected Component component;
	/** event handler */
	protected ViewEventIF eventHandler;
	/** event handler parameter */
	protected Object eventParam;
	/** used to restore default background (select action) */
	protected Color defaultBackgroundColor;
	/** used to restore default opaqueness (select action) */
	protected boolean defaultOpaqueness; 
	/** parent component */
	protected ComponentImpl parent;
	/** row or column orientation */
	protected int axis = BoxLayout.X_AXIS;
	/** enabled by data */
	private boolean enabledByData = true;
	/** enabled by GUI */
	private boolean enabledByGUI = true;
	
	/**
	 * When true, loadCommonLayoutAttributes skips the minimum, maximum and preferred sizes from
	 * the layout and applies only border, alignment and enablement.
	 */
	protected boolean ignoreComponentSizes = false;

	/** specifies which components are enabled by this component */
	protected Vector<ComponentImpl> enableContributeTo = new Vector<ComponentImpl>();
	/** specifies which components are required to be enabled for this component */
	protected Vector<ComponentImpl> enableDependingOn = new Vector<ComponentImpl>();
	/** specifies which components must be disabled for this component */
	protected Vector<ComponentImpl> enableDependingOnInverted = new Vector<ComponentImpl>();

	/** child components */
	protected Vector<ComponentImpl> children = new Vector<ComponentImpl>(); 
	
	/**
	 * Default constructor
	 */
	protected ComponentImpl() 
	{
	}

	/**
	 * Regular constructor
	 */
	public ComponentImpl(DialogContext context, String clazz, ComponentType dialogLayout, String parentId) 
	{
		// The context is stored before the children are built, because each child receives it from
		// this.context in the loop below.
		this.context = context;
		this.dialogLayout = dialogLayout;
		// The root receives an empty parentId and its id is just its name; otherwise, for example,
		// parent "main" and name "ok" give "main.ok". findComponent and makeAbsolutId depend on
		// this dotted form.
		if (parentId.length() > 0) {
			id = parentId + '.' + dialogLayout.getName();
		}
		else {
			id = dialogLayout.getName();
		}
		LOG.debug("ComponentImpl class="+clazz+" id="+id+" layout.tag="+((Object)dialogLayout).getClass().getSimpleName());
		
		// Children are built eagerly and recursively here, each with this id as its parentId, so
		// one constructor call yields the whole wrapper subtree in document order.
		List<?> childComponents = TreeWalker.getChildComponents(dialogLayout);
		if (childComponents != null) {
			for (Object childComponent : childComponents) {
				ComponentImpl compChild = ComponentImpl.createImplObjectFromXMLBindingObject(this.context, childComponent, id);
				addChild(compChild);
			}
		}
	}

	/**
	 * Check if data is changed but not yet saved to xml tree
	 */
	public boolean isDirty()
	{
		return dirty;
	}
	
	/**
	 * Default for components with no mnemonic; getMnemonic returns 0 to match.
	 */
	public boolean hasMnemonic()
	{
		return false;
	}
	
	public int getMnemonic()
	{
		return 0;
	}

	/**
	 * Get XML binding object for dialog structure from UI component
	 */
	public ComponentType getDialogLayout()
	{
		return dialogLayout;
	}

	/**
	 * Get XML binding object for dialog data from UI component
	 */
	public InputType getDialogData()
	{
		return dialogdataRef;
	}

	/**
	 * Replaces only the binding reference; children, id and widget stay as they were.
	 */
	public void setDialogLayout(ComponentType dialogLayout)
	{
		this.dialogLayout = dialogLayout;
	}

	/**
	 * Package-private so that only addChild sets the back link; getImplRoot, makeAbsolutId and
	 * create follow it upward.
	 */
	void setParent(ComponentImpl parent)
	{
		this.parent = parent;
	}

  /**
   * Appends in order and links the child back to this node; a null child, such as the factory's
   * result for an unknown type, is dropped.
   */
  public void addChild(ComponentImpl child)
  {
  	if (child != null) {
  	  children.add(child);
  	  child.setParent(this);
  	}
  }

  public int getChildCount()
  {
  	return children.size();
  }

  /**
   * An index outside 0..size-1 returns null rather than throwing.
   */
  public ComponentImpl getChildAt(int i)
  {
  	if (i >= 0 && i < children.size()) {
  		return children.get(i);
  	}
  	return null;
  }
  
	/**
	 * Set the selection state; in design mode a selectable component is highlighted.
	 */
	public void setSelected(boolean selected, boolean setChildren, Color color)
	{
		// The flag is always stored; colouring happens only in design mode for components made
		// selectable in create.
		LOG.debug("setSelected id="+id+" selected="+selected);
		this.selected = selected;
		// Selecting paints the given colour and forces opacity so the colour shows; deselecting
		// restores the values captured at the end of loadAll.
		if (context.isDesignMode() && selectable) {
			if (selected) {
				// change color
				component.setBackground(color);
				if (component instanceof JComponent) {				
					((JComponent)component).setOpaque(true);
				}
			}
			else {
				// restore default values
				component.setBackground(defaultBackgroundColor);
				if (component instanceof JComponent) {
					((JComponent)component).setOpaque(defaultOpaqueness);
				}
			}
		}
		// With setChildren the same state and colour go to the whole subtree, depth first.
		if (setChildren) {
			for (int i=0; i<children.size(); i++) {
				ComponentImpl childComponent = children.get(i);
				childComponent.setSelected(selected, setChildren, color);
			}
		}
	}
	
	/**
	 * Returns true if component is selected (used for displaying design mode).
	 */
	public boolean isSelected()
	{
		return selected;
	}

	public String getId() { return id; }

	/**
	 * Each child creates its widget with this component as its parent, so create must have set
	 * component first.
	 */
	public void createChildren()
	{
		for (int i=0; i<children.size(); i++) {
			ComponentImpl childComponent = children.get(i);
			childComponent.createView(component);
		}
	}
	
	/**
	 * Only a HorizontalBox with a toolbar type set to something other than NONE counts as a
	 * toolbar; every other case returns null, which the rest of the class treats as "not a
	 * toolbar".
	 */
	protected ToolbarTypeEnum getToolbarType()
	{
		if (dialogLayout instanceof HorizontalBox) {						
			HorizontalBox horizontalBox = (HorizontalBox)dialogLayout;
			if (horizontalBox.isSetToolbarType() && horizontalBox.getToolbarType()!=ToolbarTypeEnum.NONE) {
				return horizontalBox.getToolbarType();
			}
		}
		return null;
	}

  /**
   * Stores the widget and the selectable flag and then places the widget in its container, with a
   * different placement for each kind of container.
   */
  public void create(Component container, Component component, boolean selectable)
  {
  	if (component != null) {
  		LOG.debug("create id="+id+" component.class="+component.getClass().getName()+" selectable="+selectable);
  	} 
  	else {
  		LOG.debug("create id="+id+" selectable="+selectable);
  	}
  							
  	// Stored before placement so that later steps such as tab adding use this.component.
  	this.component = component;
  	this.selectable = selectable;
  	
  	// A split pane takes two children: the first goes top or left, a later one bottom or right
  	// depending on orientation.
  	if (container instanceof JSplitPane) {
  		JSplitPane splitPane = (JSplitPane)container;
  		if (splitPane.getOrientation()==JSplitPane.VERTICAL_SPLIT) {
  			// split pane with two horizontal panes on top of each other
  	  	if (splitPane.getTopComponent() == null) {
  		  	splitPane.setTopComponent(component);	
  	  	}
  	  	else {
  	  		splitPane.setBottomComponent(component);					    	  		
  	  	}
  		}
  		else {
  			if (splitPane.getLeftComponent() == null) {
  	  		splitPane.setLeftComponent(component);	
  	  	}
  	  	else {
  	  		splitPane.setRightComponent(component);					    	  		
  	  	}
  		}
  	}
  	else {
	  	// Nothing is added when either side is null or the container is the component itself.
	  	if (component != null && container != null && container != component)
	  	{
	    	// normal case: add component to component container
	  		DialogPane dialogPane = null;
	  		// Toolbar placement needs the operation dialog's pane; without one, dialogPane stays
	  		// null and the toolbar branches below are skipped.
	  		if (getImplRoot().getOperationDialog()!=null) {
	  			dialogPane = getImplRoot().getOperationDialog().getDialog().getDialogPane();
	  		}
	  		// Only panels become tabs, titled with the layout name; any other widget in a tabbed
	  		// pane falls through to the branches below.
	  		if (container instanceof JTabbedPaneEx && component instanceof JPanel) {
	  			// add tab, otherwise component will not be visible
	  			JTabbedPaneEx tabbedPane = (JTabbedPaneEx)container;
	  			String name = dialogLayout.getName();
	  			tabbedPane.addPanel((JPanel)this.component, name);	
	  		}
	  		else if (parent!=null && parent.getToolbarType()!=null && dialogPane!=null) {
	  			// Children of a toolbar box go into the dialog pane's toolbar of that type instead
	  			// of the box's own container.
	  			dialogPane.getToolbar(parent.getToolbarType()).add(this.component);
	  		}
	  		else if (getToolbarType()!=null && dialogPane!=null) {
	  			// a toolbar box itself is not added to the container
	  		}
	  		else {
	  			((Container)container).add(this.component);
	  		}
	  	}
  	}
  } // create

  /**
   * The handler and parameter are stored first; a null handler stops here, so the mouse listener
   * and the children are left as they were, and unadvise is the call that clears a whole subtree.
   */
  public void advise(ViewEventIF eventHandler, Object param, boolean preview)
  {
  	this.eventHandler = eventHandler;
  	eventParam = param;
  	if (eventHandler == null) return; // nothing to do :-)

  	// Clicks are listened for only in design mode on selectable widgets; mouseClicked passes them
  	// to the handler.
  	if (context.isDesignMode() && selectable && this.component != null) {
  		// register select button event
  		component.addMouseListener(this);
  	}
  	
  	// Every descendant gets the same handler, parameter and preview flag.
  	for (int i=0; i<children.size(); i++) {
  		ComponentImpl childComponent = children.get(i);
			childComponent.advise(eventHandler, param, preview);
  	}
  }
  
  /**
   * Clears the handler fields and the mouse listener on this node and on each descendant.
   */
  public void unadvise()
  {
    eventHandler = null;
    eventParam = null;

    if (component != null) {
    	// AWT ignores removal of a listener that was never added, so this runs even when advise
    	// registered nothing.
    	component.removeMouseListener(this);
    }
  	
  	for (int i=0; i<children.size(); i++) {
  		ComponentImpl childComponent = children.get(i);
  		childComponent.unadvise();
  	}
  }
  
	/**
	 * Relies on advise having stored a handler; it sends a SUBMIT_DROP action carrying only the
	 * dropped text in its ActionParams.
	 */
	public void submitDropText(String actionId, String dropText)
	{
		ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_DROP;
		ActionParams actionParams = new ActionParams(); 
		actionParams.setDropText(dropText);
		eventHandler.actionPerformed(eventParam, dialogLayout, this, id, actionType, actionId, 
	      actionParams, null, false, false);
	}
	
	/**
	 * Called only when the layout sets alignmentX; values that match no check leave the widget's
	 * alignment untouched.
	 */
	private static void setAlignmentX(JComponent component, ComponentType commonAttributes)
	{
		LOG.debug("setAlignmentX");
  	AlignmentXEnum alignment = commonAttributes.getAlignmentX(); 
  	if (alignment == AlignmentXEnum.LEFT) component.setAlignmentX(Component.LEFT_ALIGNMENT);
  	else if (alignment == AlignmentXEnum.CENTER) component.setAlignmentX(Component.CENTER_ALIGNMENT);
  	else if (alignment == AlignmentXEnum.RIGHT) component.setAlignmentX(Component.RIGHT_ALIGNMENT);
	}

	/**
	 * Same rules as setAlignmentX, using the layout's alignmentY value on the vertical axis.
	 */
	private static void setAlignmentY(JComponent component, ComponentType commonAttributes)
	{
		LOG.debug("setAlignmentY");
  	AlignmentYEnum alignment = commonAttributes.getAlignmentY(); 
  	if (alignment == AlignmentYEnum.TOP) component.setAlignmentY(Component.TOP_ALIGNMENT);
  	else if (alignment == AlignmentYEnum.CENTER) component.setAlignmentY(Component.CENTER_ALIGNMENT);
  	else if (alignment == AlignmentYEnum.BOTTOM) component.setAlignmentY(Component.BOTTOM_ALIGNMENT);
	}
	
	/**
	 * Builds an outer border from the layout's border kind and, when a positive margin is set,
	 * wraps it around an empty inner border.
	 */
	private void setBorder(JComponent component, ComponentType commonAttributes)
	{
		LOG.debug("setBorder");
		Border outsideBorder = null;
		// With no border kind set, outsideBorder stays null.
		if (commonAttributes.isSetBorder()) {
	  	ComponentBorderEnum border = commonAttributes.getBorder(); 
	  	if (border == ComponentBorderEnum.ETCHED) {
	  		outsideBorder = BorderFactory.createEtchedBorder();
	  	}
	  	else if (border == ComponentBorderEnum.LINE) {
	  		outsideBorder = BorderFactory.createLineBorder(Color.black);
	  	}
			else if (border == ComponentBorderEnum.LOWERED_BEVEL) {
				outsideBorder = BorderFactory.createLoweredBevelBorder();
			}
	  	else if (border == ComponentBorderEnum.RAISED_BEVEL) {
	  		outsideBorder = BorderFactory.createRaisedBevelBorder();
	  	}
	  	else if (border == ComponentBorderEnum.TITLED) {
		  	// A titled border takes its colour and font from the client configuration, and a
		  	// missing text gives an empty title.
		  	Color color = context.getClientConfig().getColor("Border");
	  		if (commonAttributes.isSetText()) {
	  			outsideBorder = new ColoredTitledBorder(commonAttributes.getText(), color);
	  		}
	  		else {
	  			outsideBorder = new ColoredTitledBorder("", color);
	  		}
	  		((TitledBorder)outsideBorder).setTitleFont(context.getClientConfig().getFont("Normal"));
	  		
	  		setBorderTitleJustification(commonAttributes.getHorizontalAlignment(), (TitledBorder)outsideBorder);
	  	}
		}
		// Only panel types and button groups carry a layout margin; for any other type the margin
		// stays 0.
		int margin = 0;
		if ((Object)commonAttributes instanceof PanelType) {
			if (((PanelType)(Object)commonAttributes).isSetLayoutMargin()) margin =  ((PanelType)(Object)commonAttributes).getLayoutMargin();
		}
		if (commonAttributes instanceof ButtonGroup) {
			if (((ButtonGroup)commonAttributes).isSetLayoutMargin()) margin =  ((ButtonGroup)commonAttributes).getLayoutMargin();
		}
		// A margin of 4, say, puts 4 pixels of empty space on each side inside the outer border,
		// which may be null.
		if (margin > 0) { // margin
			Border insideBorder = BorderFactory.createEmptyBorder(margin,margin,margin,margin);
			component.setBorder(BorderFactory.createCompoundBorder(outsideBorder, insideBorder));						
		}
		else {
			// With no margin and no border kind set, the widget keeps whatever border it already
			// had.
			if (commonAttributes.isSetBorder()) {
				component.setBorder(outsideBorder);
			}
		}
	}

	/**
	 * Add space between each child of a panel
	 */
	private void loadPanelAttributes()
	{
    // Inserts or removes rigid spacers between a panel's child widgets according to layoutSpacing;
    // it runs from loadAll, so repeated loads must reach the same result.
    LOG.debug("setSpacing");
    // Runs only when the widget can hold children and the layout is a panel type.
    if ((component instanceof Container) && (Object)dialogLayout instanceof PanelType) {
    	// Toolbar boxes are skipped because create never adds them to this container, so they
    	// cannot take part in the spacing.
    	ArrayList<ComponentImpl> addedChildren = new ArrayList<ComponentImpl>();
    	for (ComponentImpl childComponentImpl : children) {
  			if (childComponentImpl.getToolbarType()==null) {
  				addedChildren.add(childComponentImpl);
  			}
    	}
    	
			Container container = (Container)component;
      PanelType panelAttributes = (PanelType)(Object)dialogLayout;
      
		  // A positive spacing inserts gaps; a spacing that is unset or 0 removes gaps left by an
		  // earlier load.
		  if (panelAttributes.isSetLayoutSpacing() && panelAttributes.getLayoutSpacing()>0) {
		  	// create spacing
		  	int spacing = panelAttributes.getLayoutSpacing();
		  	// The gap lies along the layout axis: spacing 6 on X_AXIS gives a 6x0 area, on Y_AXIS
		  	// a 0x6 area.
		  	Dimension dim = new Dimension(spacing, 0);
		  	if (axis == BoxLayout.Y_AXIS) {
		  		dim = new Dimension(0, spacing);
		  	}
		   	// Starts at the second child because a gap only ever goes before a child, never before
		   	// the first.
		   	for (int i=1; i<addedChildren.size(); i++) {
		   		ComponentImpl childComponentImpl = addedChildren.get(i);
		   		Component childComponent = childComponentImpl.getComponent();
		   		Component previousComponent = Util.getPreviousComponent(childComponent);
		   		ComponentImpl previousChildComponentImpl = addedChildren.get(i-1);
		   		// No gap is added after an explicit spacer, or when Util finds no component before
		   		// this child.
		   		if (previousComponent != null && 
		   				!(previousChildComponentImpl instanceof FixedSpacerImpl) && 
		   				!(previousChildComponentImpl instanceof ExpandingSpacerImpl)) {
		   			// must add filler
		   			if (!(previousComponent instanceof Box.Filler)) {
		   				// When the component before this child is not yet a filler, a rigid area
		   				// is inserted at this child's index, which puts it just before the child.
		   				int index = Util.getIndexOfComponent(childComponent);
		   				if (index != -1) {
				   			container.add(Box.createRigidArea(dim), index);	   					
		   				}
		   			}
		   			else {
		   				// is Filler, component changed?
		   				if (previousChildComponentImpl.getComponent() != previousComponent) {
		   					// A filler that does not belong to the previous child was inserted by
		   					// an earlier load, so it is reshaped to the current spacing instead of
		   					// adding a second one.
		   					Box.Filler filler = (Box.Filler)previousComponent;
		   					filler.changeShape(dim, dim, dim);
		   				}		   						   				
		   			}
		   		} 
		   	}   	
		  }
		  else {
		  	// remove spacing
		  	for (int i=1; i<addedChildren.size(); i++) {
		   		// A filler before a child that is not the previous child's own widget is a gap
		   		// from an earlier load and is removed.
		   		ComponentImpl childComponentImpl = addedChildren.get(i);
		   		ComponentImpl previousChildComponentImpl = addedChildren.get(i-1);
		   		Component childComponent = childComponentImpl.getComponent();
		   		Component previousComponent = Util.getPreviousComponent(childComponent);
		   		if (previousChildComponentImpl.getComponent() != previousComponent && previousComponent != null) {
		   			if (previousComponent instanceof Box.Filler) {
		       		int index = Util.getIndexOfComponent(previousComponent);
		       		container.remove(index);	   					
		       	}
		   		}
		   	}
		  }
    }
	}

	public Component getComponent() { return component; }

	public abstract void loadDialogData(boolean updateData, UserSettings userSettings);

	public abstract void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups);
	
	public abstract void createView(Component parent);
	
	/**
	 * Applies sizes, border and alignment to Swing widgets and always resets enabledByData from
	 * the layout's enabled flag, true when the flag is unset.
	 */
	private void loadCommonLayoutAttributes(ComponentType commonAttributes)
	{
		LOG.debug("loadCommonLayoutAttributes");
		if (component instanceof JComponent) {
  		JComponent jcomponent = (JComponent)component;
    	// Each size is applied only when both its width and its height are set; a width alone is
    	// ignored.
    	if (!ignoreComponentSizes) {
    		if (commonAttributes.isSetMinimumWidth() && commonAttributes.isSetMinimumHeight()) {
      		jcomponent.setMinimumSize(new Dimension(commonAttributes.getMinimumWidth(), commonAttributes.getMinimumHeight()));  		
      	}
    		if (commonAttributes.isSetMaximumWidth() && commonAttributes.isSetMaximumHeight()) {
      		jcomponent.setMaximumSize(new Dimension(commonAttributes.getMaximumWidth(), commonAttributes.getMaximumHeight()));  		
      	}
      	if (commonAttributes.isSetPreferredWidth() && commonAttributes.isSetPreferredHeight()) {
      		jcomponent.setPreferredSize(new Dimension(commonAttributes.getPreferredWidth(), commonAttributes.getPreferredHeight()));  		
      	}    	
    	}

  		setBorder(jcomponent, commonAttributes);
			if (commonAttributes.isSetAlignmentX()) {
				setAlignmentX(jcomponent, commonAttributes);
			}
			if (commonAttributes.isSetAlignmentY()) {
				setAlignmentY(jcomponent, commonAttributes);
			}			    		
		}
    if (commonAttributes.isSetEnabled()) {
    	enabledByData = commonAttributes.isEnabled();
    }
    else {
    	enabledByData = true;
    }
	}
	
	/**
	 * Data attributes can override the layout: an explicit enabled flag in the data wins,
	 * otherwise the layout's flag applies, and a null data element changes nothing.
	 */
	private void loadCommonDataAttributes(InputType inputType)
	{
		LOG.debug("loadCommonDataAttributes");
		if (inputType==null) return;
    if (inputType.isSetEnabled()) {
    	enabledByData = inputType.isEnabled();
    }
    else {
    	// Falls back to the layout's value, so a layout with no enabled flag counts as enabled.
    	enabledByData = !dialogLayout.isSetEnabled() || dialogLayout.isEnabled();
    }
    // Visibility is changed only when the data sets invisible; otherwise the widget keeps its
    // current state.
    if (inputType.isSetInvisible()) {
    	component.setVisible(!inputType.isInvisible());
    	// The gap filler before the widget is hidden or shown with it, so a hidden widget leaves
    	// no empty spacing behind.
    	Component previousComponent = Util.getPreviousComponent(component);
    	if (previousComponent instanceof Box.Filler) {
    		previousComponent.setVisible(!inputType.isInvisible());
    	}
    }
	}
	
	/**
	 * Read data from XML tree and put them into visual UI component
	 */
	@Override
	public void loadAll(boolean updateChildren, boolean dirty, Hashtable<String, IdButtonGroup> buttonGroups, UserSettings userSettings)
  {
		// Order matters: layout attributes, then the subclass layout, then data attributes, which
		// may override the layout's enabled state, then the subclass data, then spacing.
		LOG.debug("loadAll id="+id+" updateChildren="+updateChildren);
		loadCommonLayoutAttributes(dialogLayout);
		loadDialogLayout(buttonGroups);
		loadCommonDataAttributes(dialogdataRef);
		loadDialogData(true, userSettings);
    // Spacing runs after loadDialogLayout, because it inspects the positions of child widgets that
    // already exist in the container.
    if ((Object)dialogLayout instanceof PanelType) {
      loadPanelAttributes();
    }
    // All nodes visited get the same dirty value that was passed in.
    this.dirty = dirty;
  	if (updateChildren) {
	  	for (int i=0; i<children.size(); i++) {
				ComponentImpl childComponent = children.get(i);
				childComponent.loadAll(updateChildren, dirty, buttonGroups, userSettings);
	  	}
  	}
  	// Background and opacity are captured only after loading, so deselecting in setSelected
  	// restores the loaded look rather than a look from before loading.
  	if (component != null) {
			defaultBackgroundColor = component.getBackground();
			defaultOpaqueness = component.isOpaque();
  	}
  }
	
	/**
	 * Reload textual data from dialogdata into UI component
	 */
	public void refresh()
  {
		// Unlike loadAll, refresh reloads data only; layout attributes and spacing stay as they
		// are, and loadDialogData receives false and no user settings.
		LOG.debug("refresh id="+id);
		loadCommonDataAttributes(dialogdataRef);
		loadDialogData(false, null);
  	for (int i=0; i<children.size(); i++) {
  		ComponentImpl childComponent = children.get(i);
  		InputType inputType = childComponent.getDialogData();
  		// A child whose data sets dontRefresh is skipped together with its whole subtree.
  		boolean dontRefresh = inputType!=null && inputType.isSetDontRefresh() && inputType.isDontRefresh(); 
  		if (!dontRefresh) {
  			childComponent.refresh();    			
  		}
  	}
  }

	/**
	 * Validate input content of UI component
	 * @return error object if incorrect or null if no error
	 */
	public ErrorItem validateAllData(boolean validateChildren)
	{
		LOG.debug("validateAllData");
    // A disabled component is not validated, and neither are its children.
    if (!isEnabled()) {
      return null;
    }
  	// Checks depth first and returns the first error found, so at most one ErrorItem is reported
  	// even when several fields are wrong.
  	ErrorItem error = validateData();
  	if (error != null) {
  		return error;
  	}
  	if (validateChildren) {
    	for (int i=0; i<children.size(); i++) {
    		ComponentImpl childComponent = children.get(i);
    		ErrorItem childError = childComponent.validateAllData(validateChildren);
    		if (childError != null) {
    			return childError;
    		}
    	}
  	}
  	return null;
	}

	/**
	 * Validate input content of UI component
	 * @return error object if incorrect or null if no error
	 */
	public ErrorItem validateData()
	{
		// Default: nothing to check; subclasses with input override it.
		LOG.debug("validateData");
		return null;
	}

	/**
	 * Copy data from visual UI component to XML tree
	 */
	public void saveAll(boolean saveChildren, boolean dirty) 
	{ 
		// Saves this node before its children and sets the dirty flag to the value passed in.
		LOG.debug("saveAll");
  	saveData();
  	this.dirty = dirty;
  	if (saveChildren) {
    	for (int i=0; i<children.size(); i++) {
    		ComponentImpl childComponent = children.get(i);
    		childComponent.saveAll(saveChildren, dirty);
    	}
  	}
	}

	/**
	 * Copy data from visual UI component to XML tree
	 */
	public void saveData()
	{
		// Default does nothing; components that hold input override it.
		LOG.debug("saveData");
	}

	/**
	 * Resolve the dialog data element referenced by the layout, for this component and its children.
	 */
	public void setDialogDataRef(DialogData dialogData)
	{
		// dialogdataRef is cleared first, so a reference that is missing or does not resolve
		// leaves it null instead of keeping a stale element.
		ComponentType commonAttributes = dialogLayout;
		dialogdataRef = null;
		if (commonAttributes.isSetDialogDataElementRef()) {
			String ref = commonAttributes.getDialogDataElementRef();
			// The reference is looked up from the dialog data root with an empty starting path;
			// anything that is not an InputType is logged and ignored.
			Object dataElement = Util.findDialogData(dialogData, "", ref);
			if (dataElement instanceof InputType) {
				dialogdataRef = (InputType)dataElement;				
			}
			else {
				LOG.error("setDialogDataRef could not find dialogdataRef="+ref);
			}
		}
		else {
			// Only the root layout with no reference of its own binds the whole dialog data; any
			// other component without a reference gets null.
			if (dialogLayout instanceof DialogLayout) {
				dialogdataRef = dialogData;
			}
		}
		// Each child resolves its own reference against the same root, not against this node's
		// element.
		for (int i=0; i<children.size(); i++) {
			ComponentImpl childComponent = children.get(i);
			childComponent.setDialogDataRef(dialogData);
		}
	}

	public DialogLayoutImpl getImplRoot() 
	{
		// Returns the nearest DialogLayoutImpl, this node included, or null when there is none up
		// the chain.
		ComponentImpl root = this;
		while (root != null) {
			if (root instanceof DialogLayoutImpl) {
				return (DialogLayoutImpl)root;
			}
			root = root.parent;
		}
		return null;
	}
	
	public String makeAbsolutId(String relativeId)
	{
		// Both prefixes end in a literal backslash: ".\" names a sibling and "..\" goes up from
		// the parent.
		String currentPattern = ".\\";
	  String parentPattern = "..\\";
	  
	  // For ".\name" the text is passed to StringUtil.replace with the parent's id and a dot; with
	  // parent "dlg.box" the result is "dlg.box.name".
	  if (relativeId.startsWith(currentPattern)) {
	  	if (parent != null) {
	  		return StringUtil.replace(relativeId, currentPattern, parent.id+'.');
	  	}
	  	else {
	  		LOG.error("makeAbsolutId parent is null, id="+relativeId);
	  		return id;
	  	}
	  }

	  // test for .. prefix, e.g. ..\Datum
	  try {
		  // Each "..\" moves one level up, starting at the grandparent: for a component under
		  // "dlg.box", "..\x" becomes "dlg.x".
		  if (relativeId.startsWith(parentPattern)) {
		  	String absoluteId = relativeId;
		  	// Each loop pass stores the id of the current level and then moves one parent up, so n
		  	// prefixes end at the nth ancestor.
		  	ComponentImpl currentComponent = this.parent.parent;
		  	while (relativeId.startsWith(parentPattern)) {
		  		absoluteId = currentComponent.id;
		  		relativeId = relativeId.substring(parentPattern.length());
		  		currentComponent = currentComponent.parent;
		  	} 
		  	// concatenate parent id with rest relativeId
		  	if (absoluteId.length() > 0) {
		  		// An ancestor with an empty id adds no leading dot.
		  		return absoluteId + '.' + relativeId;
		  	}
		  	else {
		  		return relativeId;
		  	}
		  }
	  }
	  catch(Exception ex) {
	  	// Any exception, such as walking above the root, is logged, and the relative text as
	  	// stripped so far is returned.
	  	LOG.error("makeAbsolutId invalid id="+relativeId);
	  	return relativeId;
	  }
						  
	  return relativeId;
	}
	
	public ComponentImpl findComponent(String id)
	{
		// Compares the full dotted id, searching this node and then its children depth first; the
		// first match wins.
		if (this.id.equals(id)) {
			return this;
		}
		for (int i=0; i<children.size(); i++) {
	  	ComponentImpl compImpl = children.get(i);
	  	compImpl = compImpl.findComponent(id);
	  	if (compImpl != null) {
	  		return compImpl;
	  	}
		}
		return null;
	}
	
	public ComponentImpl findComponentByDialogDataRef(String id)
	{
		// Matches the raw reference string in the layout, not the resolved data element, with the
		// same depth-first, first-match search as findComponent.
		String dialogDataElementRef = dialogLayout.getDialogDataElementRef();
		if (dialogDataElementRef!=null && dialogDataElementRef.equals(id)) {
			return this;
		}
		for (int i=0; i<children.size(); i++) {
	  	ComponentImpl compImpl = children.get(i);
	  	compImpl = compImpl.findComponentByDialogDataRef(id);
	  	if (compImpl != null) {
	  		return compImpl;
	  	}
		}
		return null;
	}

	public Object findParent(InputType inputType)
	{
		  if (dialogdataRef == null) {
		  	return null;
		  }
			// The one-element array lets the anonymous walker store its result; it stays null when
			// this component has no data or no match is found.
			final Object result[] = new Object[1];
	 		// Matching is by reference, not equals; the callback returns false once it records the
	 		// parent.
	 		TreeWalker.walk(dialogdataRef, new WalkIF() {
				public boolean walk(Object object, Object parent, String rolename) {
	    		if (object == inputType) {
	    			result[0] = parent;
	    			return false;
	    		}
	    		return true;
				}
	 		});
	 		return result[0];
	}
	
	/**
	 * Initialize input focus.
	 * @return true if widget has initial focus
	 */
	public boolean setInitialFocus()
	{
		// The first component in depth-first order whose layout sets initialFocus true gets focus,
		// and true ends the search.
		ComponentType commonAttributes = this.dialogLayout;
		if (commonAttributes.isSetInitialFocus() && commonAttributes.isInitialFocus()) {
			setFocus(null);
			return true;
		}
		for (int i=0; i<children.size(); i++) {
			ComponentImpl childComponent = children.get(i);
			boolean result = childComponent.setInitialFocus();
			if (result) {
				return true;
			}
		}
		return false;
	}
	
	public void doDefaultButtonAction()
	{
		LOG.debug("doDefaultButtonAction");
		// Clicks the root pane's default button; when the pane has none, the error is only logged.
		if (component instanceof JComponent) {
			JComponent jcomponent = (JComponent)component;
			JRootPane root = jcomponent.getRootPane();
			JButton defaultButton = root.getDefaultButton();
			if (defaultButton != null) {
				defaultButton.doClick();
			}
			else {
				LOG.error("doDefaultButtonAction default button undefined");
			}
		}
		
	}
	
	/**
	 * Clears all three link lists in this subtree, so createEnableLinks can rebuild them without
	 * duplicates.
	 */
	public void clearEnableLinks()
	{
		enableDependingOn.clear();
		enableDependingOnInverted.clear();
		enableContributeTo.clear();
	  for (int i=0; i<children.size(); i++) {
	  	ComponentImpl childComponent = children.get(i);
	  	childComponent.clearEnableLinks();
	  }
	}
	
	public void createEnableLinks()
	{
		if (dialogLayout.isSetRequires()) {
			// The requires list is split on commas without trimming, and a leading "!" inverts an
			// entry: "a,!b" needs a enabled and b not GUI-enabled.
			String requires[] = dialogLayout.getRequires().split(",");
			for (int i=0; i<requires.length; i++) {
				boolean inverted = false;
				String requiresId = requires[i];
				if (requiresId.startsWith("!")) {
					requiresId = requiresId.substring(1);
					inverted = true;
				}
				// Relative forms such as ".\x" and "..\x" are resolved against this node's
				// position first.
				requiresId = makeAbsolutId(requiresId);
				// The server names a required component below the dialog layout (018
				// XMLComponentType.getRolename), without the layout's name that begins the ids here.
				if (getImplRoot().findComponent(requiresId) == null) {
					// For example, with root id "dlg" an unresolved "field" becomes "dlg.field"
					// before the second lookup.
					requiresId = getImplRoot().id + '.' + requiresId;
				}
				// A component that names itself is skipped, so it never depends on itself.
				if (!requiresId.equals(this.id)) {
					ComponentImpl compImpl = getImplRoot().findComponent(requiresId);
					if (compImpl != null) {
						if (inverted) {
							enableDependingOnInverted.add(compImpl);
						}
						else {
							enableDependingOn.add(compImpl);
						}
						// The back link lets updateEnabledFromGUI find dependents when the
						// required component changes state.
						compImpl.enableContributeTo.add(this);
					}
					else {
						LOG.error("createEnableLinks can't find id="+this.id+" ref="+requiresId);
					}					
				}
			}			
		}
	  for (int i=0; i<children.size(); i++) {
	  	ComponentImpl childComponent = children.get(i);
	  	childComponent.createEnableLinks();
	  }
	}
	
	public void initializeEnabled(boolean includeChildren)
	{
		// Children are always visited; includeChildren is only passed on.
		setComponentEnabledRecursive(component, isEnabled());
	  for (int i=0; i<children.size(); i++) {
	  	ComponentImpl childComponent = children.get(i);
	  	childComponent.initializeEnabled(includeChildren); 
	  }
	}
	
	private void setComponentEnabledRecursive(Component comp, boolean enabled)
	{
		// A scroll pane is switched through its viewport view, and other non-panel widgets through
		// setEnabled on the component.
		if (comp instanceof JScrollPane) {
			((JScrollPane)component).getViewport().getView().setEnabled(enabled);
		}
		else if (comp instanceof JPanel) {
			// For a panel only radio buttons and check boxes at any depth, and scroll panes
			// directly inside it, are switched; the panel itself keeps its state.
			JPanel panel = (JPanel)component;
			Vector<Component> buttons = getButtons(panel);
			for (int i=0; i<buttons.size(); i++) {
				((JComponent)buttons.get(i)).setEnabled(enabled);
			}
			Vector<Component> scrollpanes = getScrollpanes(panel);
			for (int i=0; i<scrollpanes.size(); i++) {
				((JScrollPane)scrollpanes.get(i)).getViewport().getView().setEnabled(enabled);
			}
		}
		else if (component != null) {
			component.setEnabled(enabled);
		}
	}	
	
	/**
	 * Set enabled state of GUI
	 */
	protected void setEnabledFromGui(boolean enabled)
	{
		// Sets the GUI flag without notifying dependents; updateEnabledFromGUI is the call that
		// also re-initializes them.
		enabledByGUI = enabled;
	}
	
	public void setEnabledByData(boolean enabled)
	{
		enabledByData = enabled;
	}
	
	protected boolean isEnabled()
	{
		// Disabled data wins over everything; after that every required component must be enabled
		// and GUI-enabled, and every inverted one enabled but not GUI-enabled.
		if (!enabledByData) {
			LOG.debug("isEnabled id="+id+" component disabled by data");
			return false;
		}
		// The check calls isEnabled on each required component, so a disabled component disables
		// the whole chain below it.
		for (int i=0; i<enableDependingOn.size(); i++) {
			ComponentImpl dependingOn = enableDependingOn.get(i);
			if (!dependingOn.isEnabled()) {
				LOG.debug("isEnabled id="+id+" component disabled by required component "+dependingOn.id);
				return false;
			}
			else if (!dependingOn.enabledByGUI) {
				LOG.debug("isEnabled id="+id+" component disabled by required component GUI "+dependingOn.id);
				return false;
			}
		}
		// Inverted links: an enabled required component that is on in the GUI, such as a checked
		// box, disables this one.
		for (int i=0; i<enableDependingOnInverted.size(); i++) {
			ComponentImpl dependingOn = enableDependingOnInverted.get(i);
			if (!dependingOn.isEnabled()) {
				LOG.debug("isEnabled id="+id+" component disabled by required component "+dependingOn.id);
				return false;
			}
			else if (dependingOn.enabledByGUI) {
				LOG.debug("isEnabled id="+id+" component disabled by required component GUI "+dependingOn.id);
				return false;
			}
		}
		return true;		
	}
	
	protected void updateEnabledFromGUI(boolean enabled)
	{
		// Nothing happens when the value is unchanged, so repeated events do not re-initialize
		// dependents.
		if (this.enabledByGUI != enabled) {
			this.enabledByGUI = enabled;
			for (int i=0; i<enableContributeTo.size(); i++) {
				ComponentImpl contributeTo = enableContributeTo.get(i);
				// Each dependent recomputes isEnabled and applies it to its widgets and to its own
				// children.
				contributeTo.initializeEnabled(false);
			}			
		}
	}
	
	public void collectSizeGroups(Map<String, List<Component>> groups)
	{
	  // The base class only forwards to its children; components in a size group add themselves in
	  // their own override.
	  for (int i=0; i<children.size(); i++) {
	  	ComponentImpl childComponent = children.get(i);
	  	childComponent.collectSizeGroups(groups);
	  }
	}
	
	public void setFocus(Object hint)
	{
		LOG.debug("setFocus hint="+hint);
		// The hint is only logged here; subclasses may use it to pick a sub-widget.
		component.requestFocus();
	}
	
	public boolean isSubmitOnSelect()
	{
		 // False unless the layout both sets submitOnSelect and sets it true.
		 return dialogLayout.isSetSubmitOnSelect() && dialogLayout.isSubmitOnSelect();
	}
	
	public void startup()
	{
	  // The base class forwards startup and shutdown to its children in order; subclasses add
	  // their own work.
	  for (int i=0; i<children.size(); i++) {
	  	ComponentImpl childComponent = children.get(i);
	  	childComponent.startup();
	  }		
	}
	
	public void shutdown()
	{
	  for (int i=0; i<children.size(); i++) {
	  	ComponentImpl childComponent = children.get(i);
	  	childComponent.shutdown();
	  }
	}
	
	public void saveSettings(UserSettings userSettings)
	{
	  for (int i=0; i<children.size(); i++) {
	  	ComponentImpl childComponent = children.get(i);
	  	childComponent.saveSettings(userSettings);
	  }
	}

  public Vector<Component> getButtons(Container container)
  {
  	// Radio buttons and check boxes are collected without looking inside them, and any other
  	// container is searched recursively at any depth.
  	Vector<Component> buttons = new Vector<Component>();  	
  	for (int i=0; i<container.getComponentCount(); i++) {
  		if (container.getComponent(i) instanceof JRadioButton || container.getComponent(i) instanceof JCheckBox) {
  			buttons.add(container.getComponent(i));
  		}
  		else if (container.getComponent(i) instanceof Container){
  			buttons.addAll(getButtons((Container)container.getComponent(i)));
  		}
  	}
  	return buttons;
  }
  
  public Vector<Component> getScrollpanes(Container container)
  {
  	// Unlike getButtons, this looks only at direct children and does not descend.
  	Vector<Component> scrollpanes = new Vector<Component>();  	
  	for (int i=0; i<container.getComponentCount(); i++) {
  		if (container.getComponent(i) instanceof JScrollPane) {
  			scrollpanes.add(container.getComponent(i));
  		}
  	}
  	return scrollpanes;
  }

	public void sendActionPerformed(ActionTypeEnum actionType, String actionId)
	{
		// Relies on advise having stored a handler; no ActionParams are sent and the text argument
		// is empty.
		eventHandler.actionPerformed(eventParam, dialogLayout, this, this.id, 
				actionType, actionId, 
				null, "", false, false);
	}

	public SpellCheckComponentIF[] getSpellCheckComponents()
	{
		// Default: no spell-checkable parts; callers must handle null.
		return null;
	}

	@Override
  public void mouseClicked(MouseEvent event)
	{
		// Registered only by advise, in design mode on selectable widgets, so clicks reach the
		// handler only in those cases.
		eventHandler.mouseClicked(component, dialogLayout, this, this.id, event);
	}
	
	@Override
  public void mouseEntered(MouseEvent e)
	{
	}
	
	@Override
  public void mouseExited(MouseEvent e)
	{
	}
	
	@Override
  public void mousePressed(MouseEvent e)
	{
	}
	
	@Override
  public void mouseReleased(MouseEvent e)
	{
	}
	
	public String toString()
	{
		// The class name plus the dotted id, as it appears in the debug log lines.
		return getClass().getName()+" "+this.id;
	}
	
}
